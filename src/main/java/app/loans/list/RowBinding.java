/*
 * Wraps only a row's root layout, fixed at construction, with no child view references.
 */
package app.loans.list;

import android.widget.LinearLayout;

/**
 * The binding that FragmentViewHolder takes: the row's root.
 */
public final class RowBinding {
    public final LinearLayout root;

    public RowBinding(LinearLayout root) {
        this.root = root;
    }
}
