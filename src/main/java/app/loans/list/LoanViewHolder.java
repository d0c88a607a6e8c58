package app.loans.list;

import androidx.cardview.widget.CardView;

import com.lorlabex.amortiza.data.Loan;

import app.addloan.databinding.ListenerRegistry;

import app.recycler.ItemViewHolder;

public final class LoanViewHolder extends ItemViewHolder {
    public Loan loan;
    public ListenerRegistry binding;
    public static final int LOAN_VIEW_TYPE = 0;

    public LoanViewHolder(LoanClickListener itemClickListener, ListenerRegistry binding) {
        super((CardView) binding.root);
        m4.b_2.o(itemClickListener, "itemClickListener");
        this.binding = binding;
        ((CardView) this.binding.root).setOnClickListener(new ItemClickHandler(itemClickListener, this, 1));
        ((CardView) this.binding.root).setOnLongClickListener(new LoanLongClickListener(itemClickListener, this));
    }
}
