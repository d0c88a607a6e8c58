/*
 * Row holder whose item view is the binding's root; the binding is kept for later use.
 */
package app.loans.list;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class FragmentViewHolder extends ViewHolder {
    public RowBinding fragment;

    public FragmentViewHolder(RowBinding frag) {
        super(frag.root);
        fragment = frag;
    }
}
