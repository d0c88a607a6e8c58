/*
 * Row holder whose item view is the binding's root, which must be a LinearLayout; the binding is
 * kept for later view access.
 */
package app.loans.list;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.dialog.ActionItemBinding;

public final class ActionViewHolder extends ViewHolder {
    public ActionItemBinding binding;

    public ActionViewHolder(ActionItemBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
