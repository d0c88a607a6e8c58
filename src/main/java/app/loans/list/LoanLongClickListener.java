/*
 * Long-click handler for loan rows that opens a titled dialog listing edit, delete, copy and
 * split-copy actions for the holder's current loan. The chosen entry is handled by
 * LoanMenuClickListener, which gets the labels, the loan id and the fragment.
 */
package app.loans.list;

import android.view.View;

import com.lorlabex.amortiza.R;
import com.lorlabex.amortiza.data.Loan;
import com.lorlabex.amortiza.ui.loans.LoanListFragment;

import androidx.appcompat.app.AlertDialog;

import app.ui.events.LoanMenuClickListener;

/**
 * Listen for item view long clicks.
 */
public final class LoanLongClickListener implements View.OnLongClickListener {
    public final LoanClickListener listener;
    public final LoanViewHolder owner;

    public LoanLongClickListener(
            LoanClickListener itemClickListener, LoanViewHolder viewHolder) {
        listener = itemClickListener;
        owner = viewHolder;
    }

    @Override
    public boolean onLongClick(View view) {
        final LoanClickListener itemClickListener =
                listener;
        final LoanViewHolder holder = owner;
        m4.b_2.o(itemClickListener, "$itemClickListener");
        m4.b_2.o(holder, "this$0");
        final Loan loan = holder.loan;
        // A holder that was never bound has a null loan, and throw null then raises
        // NullPointerException.
        if (loan == null) {
            m4.b_2.d1("loan");
            throw null;
        }
        final LoanListFragment fragment = (LoanListFragment) itemClickListener;
        final long loanId = loan.getLoanId();
        // Labels are read from the fragment's resources on each long click, and requireActivity
        // below throws if the fragment is not attached.
        final String edit = fragment.getString(R.string.menu_edit);
        final String delete = fragment.getString(R.string.menu_delete);
        final String copy = fragment.getString(R.string.menu_create_copy);
        final String copySplit = fragment.getString(R.string.menu_create_copy_split);
        // The array order sets the order in which the dialog lists the actions.
        final String[] items = {edit, delete, copy, copySplit};
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
        builder.setTitle(R.string.loan_title);
        final LoanMenuClickListener menuListener =
                new LoanMenuClickListener(items, edit, loanId, fragment, delete, copy, copySplit);
        builder.setItems(items, menuListener);
        builder.create().show();
        // Returning true consumes the long press, so the row's click handler does not also run.
        return true;
    }
}
