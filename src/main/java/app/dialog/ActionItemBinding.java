/*
 * Wraps only the row's root layout, fixed at construction, with no references to child views.
 */
package app.dialog;

import android.widget.LinearLayout;

/**
 * The view binding of an action row, whose root is a LinearLayout (ActionViewHolder's item view).
 */
public final class ActionItemBinding {
    public final LinearLayout root;

    public ActionItemBinding(LinearLayout root) {
        this.root = root;
    }
}
