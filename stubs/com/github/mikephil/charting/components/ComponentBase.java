// Stand-in for MPAndroidChart's ComponentBase (the library is not served here): what every part of a chart
// has: shown or not, its offset, text size and text colour.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    /** Shown. */
    public boolean a = true;
    /** Vertical offset in pixels. */
    public float c;
    /** Text size in pixels. */
    public float d = Utils.convertDpToPixel(10f);
    /** Text colour. */
    public int e = 0xFF000000;
}
