/*
 * Holder for an extra-payment row that keeps the row binding and, once bound, its payment. The
 * delete icon gets a kind-0 click handler that reads this holder's payment when tapped, so the row
 * must be bound before a tap.
 */
package app.loans.list;

import android.widget.ImageView;

import com.lorlabex.amortiza.data.ExtraPayment;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import viewbinding.ListItemExtraPaymentBinding;

public final class ExtraPaymentHolder extends ViewHolder {
    public ExtraPayment extraPayment;
    public ListItemExtraPaymentBinding binding;

    public ExtraPaymentHolder(ExtraPaymentClickListener itemClickListener, ListItemExtraPaymentBinding binding) {
        super(binding.getRoot());
        m4.b_2.o(itemClickListener, "itemClickListener");
        this.binding = binding;
        ImageView image = binding.extraPaymentDelete;
        image.setOnClickListener(new ItemClickHandler(itemClickListener, this, 0));
    }
}
