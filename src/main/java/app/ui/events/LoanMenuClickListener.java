/*
 * Answers a pick from a list dialog for one loan. The picked label is compared with the edit,
 * delete, copy and split-copy labels, and the first match wins, so a label that matches none does
 * nothing. Edit navigates to the form, delete shows a confirmation whose positive button does the
 * deletion, and both copy options launch work on the view model's scope on the IO dispatcher.
 */
package app.ui.events;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelKt;

import com.lorlabex.amortiza.R;
import com.lorlabex.amortiza.ui.loans.LoanListFragment;

import app.loan.DuplicateLoan;
import app.loan.HalveLoanAmounts;
import app.loan.LoanFormViewModel;
import events.LoanAction;
import kotlinx.coroutines.Dispatchers;
import util.Common;
import androidx.navigation.fragment.NavHostFragment;

/**
 * The loan card's long-press menu: the picked label is told apart by the labels the menu was built with. Edit
 * opens the form for the loan, delete asks first, and the two copies are stored in the background.
 */
public final class LoanMenuClickListener implements DialogInterface.OnClickListener {
    public final String[] items;
    public final String edit;
    public final long loanId;
    public final LoanListFragment fragment;
    public final String delete;
    public final String copy;
    public final String copySplit;

    public LoanMenuClickListener(String[] items, String edit, long loanId, LoanListFragment fragment, String delete,
                                 String copy, String copySplit) {
        this.items = items;
        this.edit = edit;
        this.loanId = loanId;
        this.fragment = fragment;
        this.delete = delete;
        this.copy = copy;
        this.copySplit = copySplit;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is the index in the same array the dialog was built from.
        String item = items[which];
        // Fetched at click time, so the current view model is used.
        LoanFormViewModel viewModel = fragment.getListViewModel();
        if (item.equals(edit)) {
            NavHostFragment.findNavController(fragment).navigate(new LoanAction(loanId));
        } else if (item.equals(delete)) {
            // Nothing is deleted here; only the positive button's LoanDeleteClickListener acts,
            // and cancel just dismisses.
            new AlertDialog.Builder(fragment.requireActivity())
                    .setTitle(R.string.dialog_delete_loan_title)
                    .setMessage(R.string.dialog_delete_loan_message)
                    .setNegativeButton(R.string.dialog_cancel, DismissDialogListener.LOAN_LIST_FRAGMENT)
                    .setPositiveButton(R.string.dialog_delete, new LoanDeleteClickListener(fragment, loanId))
                    .create().show();
        } else if (item.equals(copy)) {
            // The suffix is read from the fragment before launch, so the background job gets a
            // string rather than the fragment. The job is tied to the view model's scope.
            Common.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0,
                    new DuplicateLoan(viewModel, fragment.getString(R.string.copy_suffix), loanId, null), 2, null);
        } else if (item.equals(copySplit)) {
            // Same as the copy branch, but runs HalveLoanAmounts.
            Common.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), 0,
                    new HalveLoanAmounts(viewModel, fragment.getString(R.string.copy_suffix), loanId, null), 2, null);
        }
    }
}
