/*
 * Holds the attribute index tables used to read text appearances from a TypedArray. A reader
 * obtains a TypedArray with one of these arrays, and each entry's position is the index it reads.
 * getColorStateList resolves a color entry through Material's resource helper.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.google.android.material.resources.MaterialResources;
import com.lorlabex.amortiza.R;

public final class TextAppearanceAttributes {

    /**
     * Text appearance attributes in the order TextAppearance reads them: 0 textSize, 1 typeface,
     * 2 textStyle, 3 textColor, 4 textColorHint, 5 textColorLink, 6 shadowColor, 7-9 shadowDx, Dy,
     * Radius, 10 android:fontFamily, 11 textFontWeight, 12 fontFamily, 13 fontVariationSettings,
     * 14 textAllCaps.
     */
    public static final int[] TEXT_APPEARANCE_ATTRS = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor,
            android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor,
            android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily,
            android.R.attr.textFontWeight, R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps};

    /** 0 letterSpacing. */
    public static final int[] LETTER_SPACING_ATTRS = R.styleable.MaterialTextAppearance;

    public static ColorStateList getColorStateList(Context context, TypedArray attributes, int index) {
        // Delegates to MaterialResources, which loads the color from the entry's resource when it
        // has one and otherwise reads it from the array.
        return MaterialResources.getColorStateList(context, attributes, index);
    }

    private TextAppearanceAttributes() {
    }
}
