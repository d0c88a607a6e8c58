/*
 * Handles the buttons of ReportFragment's dialogs, with the kind fixed at construction choosing
 * the action and the which index ignored. Kinds 0 and 3 and any other unlisted value call
 * launchRefresh on the report view model. Kind 1 starts DeleteLoanCoroutine on the IO dispatcher
 * for the id held by the fragment's loan model. Kinds 2 and 4 clear the fragment's initialized and
 * visible flags, which ReportClickListener uses as Cancel. That suppresses the save prompts of its
 * kinds 11 and 12 respectively.
 */
package app.ui.events;

import android.content.DialogInterface;

import app.loan.DeleteLoanCoroutine;
import app.loan.LoanViewModel;
import com.lorlabex.amortiza.ui.loans.ReportFragment;
import kotlinx.coroutines.Dispatchers;
import java.util.Objects;
import androidx.lifecycle.ViewModelKt;
import util.Common;

public final class ReportDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final ReportFragment fragment;

    public ReportDialogClickListener(ReportFragment reportFragment, int kind) {
        this.kind = kind;
        this.fragment = reportFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                fragment.getReportModel().launchRefresh();
                return;
            }
            case 1: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                LoanViewModel loanModel = fragment.getReportModel();
                // The id is read from getLoanModel while the deletion runs on the report model, so
                // both must refer to the same loan.
                long loanId = fragment.getLoanModel().loanId;
                Objects.requireNonNull(loanModel);
                // viewModelScope is cancelled when its view model is cleared, so the deletion does
                // not outlive the report view model.
                Common.launch(ViewModelKt.getViewModelScope(loanModel), Dispatchers.getIO(), 0, new DeleteLoanCoroutine(loanModel, loanId, null), 2, null);
                return;
            }
            case 2: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                // Once cleared, the installment button stops showing its save prompt for this
                // fragment.
                fragment.initialized = false;
                return;
            }
            case 3: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                fragment.getReportModel().launchRefresh();
                return;
            }
            case 4: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                // Once cleared, the extra-payment button stops showing its save prompt for this
                // fragment.
                fragment.visible = false;
                return;
            }
            default: {
                ReportFragment fragment = this.fragment;
                int icon = ReportFragment.increaseIcon;
                m4.b_2.o(fragment, "this$0");
                fragment.getReportModel().launchRefresh();
                return;
            }
        }
    }
}
