/*
 * Dialog click handler that deletes one loan: it ignores which button was pressed and starts a
 * DeleteLoan job for the stored id on the list view model's scope.
 */
package app.ui.events;

import android.content.DialogInterface;

import com.lorlabex.amortiza.ui.loans.LoanListFragment;

import java.util.Objects;

import app.loan.DeleteLoan;
import app.loan.LoanFormViewModel;
import kotlinx.coroutines.Dispatchers;
import util.Common;
import androidx.lifecycle.ViewModelKt;

public final class LoanDeleteClickListener implements DialogInterface.OnClickListener {
    public final LoanListFragment fragment;
    public final long loanId;

    public LoanDeleteClickListener(LoanListFragment loanListFragment, long loanId) {
        this.fragment = loanListFragment;
        this.loanId = loanId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        LoanListFragment loanListFragment = this.fragment;
        long loanId = this.loanId;
        int listVersion = LoanListFragment.version;
        Common.checkNotNullParameter(loanListFragment, "this$0");
        LoanFormViewModel listViewModel = loanListFragment.getListViewModel();
        Objects.requireNonNull(listViewModel);
        // viewModelScope ties the job to the view model, so it keeps running after the dialog
        // closes and is cancelled only when the view model is cleared; Dispatchers.IO keeps the
        // work off the main thread.
        Common.launch(ViewModelKt.getViewModelScope(listViewModel), Dispatchers.getIO(), 0, new DeleteLoan(listViewModel, loanId, null), 2, null);
    }
}
