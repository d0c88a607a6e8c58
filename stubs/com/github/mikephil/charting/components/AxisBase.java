// Stand-in for MPAndroidChart's AxisBase (the library is not served here): an axis's label formatter
// and its drawing flags, which are kept as set.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    /** Label formatter; null draws the plain number. */
    public ValueFormatter f;
    public boolean p;
    public boolean q;
    public boolean r;
    public float v;

    public String label(float value) {
        // A null formatter prints String.valueOf here, whereas MPAndroidChart substitutes its
        // default formatter.
        return f != null ? f.getAxisLabel(value, this) : String.valueOf(value);
    }
}
