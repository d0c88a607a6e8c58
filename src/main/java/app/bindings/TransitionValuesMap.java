package app.bindings;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A view-binding holder that the release build merged with others under one name (the kind says which); here the
 * binding of list_item_extra_payment: the row, its amount, its month and its delete icon.
 */
public final class TransitionValuesMap {
    public final ConstraintLayout root;
    public final TextView amountText;
    public final TextView dateText;
    public final ImageView deleteIcon;
    public final int kind;

    public TransitionValuesMap(ConstraintLayout root, TextView amountText, TextView dateText, ImageView deleteIcon, int kind) {
        this.root = root;
        this.amountText = amountText;
        this.dateText = dateText;
        this.deleteIcon = deleteIcon;
        this.kind = kind;
    }
}
