// Stand-in for MPAndroidChart's MPPointF (the library is not served here): a point of two floats.
package com.github.mikephil.charting.utils;

public class MPPointF {
    /**
     * Final here, but mutable and pooled in MPAndroidChart.
     */
    public final float x;
    public final float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
