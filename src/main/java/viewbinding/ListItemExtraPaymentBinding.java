/*
 * Holds one extra-payment row's root with its amount, date and delete views. Code filling a row
 * can set its texts and hook up the delete icon without searching the row again. The fields are
 * final and the public constructor sets them once.
 */
package viewbinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of list_item_extra_payment: the row's amount, its month and its delete icon.
 */
public final class ListItemExtraPaymentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView extraPaymentAmount;
    public final TextView extraPaymentDate;
    public final ImageView extraPaymentDelete;

    public ListItemExtraPaymentBinding(ConstraintLayout rootView, TextView extraPaymentAmount, TextView extraPaymentDate,
            ImageView extraPaymentDelete) {
        this.rootView = rootView;
        this.extraPaymentAmount = extraPaymentAmount;
        this.extraPaymentDate = extraPaymentDate;
        this.extraPaymentDelete = extraPaymentDelete;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
