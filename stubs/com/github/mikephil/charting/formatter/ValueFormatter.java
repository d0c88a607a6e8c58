// Stand-in for MPAndroidChart's ValueFormatter (the library is not served here): the text of an axis
// label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    /**
     * Abstract here, whereas MPAndroidChart's version defaults to getFormattedValue(value).
     */
    public abstract String getAxisLabel(float value, AxisBase axis);
}
