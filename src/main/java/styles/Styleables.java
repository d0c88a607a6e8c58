/*
 * Attribute arrays for obtainStyledAttributes. A reader's index into the returned TypedArray is
 * the attribute's position here, so reordering an array changes which attribute each index reads.
 */
package styles;

import com.lorlabex.amortiza.R;

/**
 * Styleable attribute arrays in the order their readers index them (the aapt run here orders the
 * library's own styleables differently).
 */
public final class Styleables {
    /** 0 layout, 1 buttonIconDimen, 2 buttonPanelSideLayout, 3 listItemLayout, 4 listLayout,
     * 5 multiChoiceItemLayout, 6 showTitle, 7 singleChoiceItemLayout. */
    public static final int[] ALERT_DIALOG = {
            android.R.attr.layout, R.attr.buttonIconDimen, R.attr.buttonPanelSideLayout, R.attr.listItemLayout,
            R.attr.listLayout, R.attr.multiChoiceItemLayout, R.attr.showTitle, R.attr.singleChoiceItemLayout};

    private Styleables() {
    }
}
