/*
 * Loan row holder whose item view is the binding's CardView root. That view gets a click handler
 * that navigates with the loan's id and a long-click handler that shows the loan menu. Both read
 * the loan field when the event fires, so binding must set it first.
 */
package app.loans.list;

import androidx.cardview.widget.CardView;

import com.lorlabex.amortiza.data.Loan;

import app.addloan.databinding.ListenerRegistry;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class LoanViewHolder extends ViewHolder {
    public Loan loan;
    public ListenerRegistry binding;
    public static final int LOAN_VIEW_TYPE = 0;

    public LoanViewHolder(LoanClickListener itemClickListener, ListenerRegistry binding) {
        super((CardView) binding.pendingListeners);
        m4.b_2.o(itemClickListener, "itemClickListener");
        this.binding = binding;
        ((CardView) this.binding.pendingListeners).setOnClickListener(new ItemClickHandler(itemClickListener, this, 1));
        ((CardView) this.binding.pendingListeners).setOnLongClickListener(new LoanLongClickListener(itemClickListener, this));
    }
}
