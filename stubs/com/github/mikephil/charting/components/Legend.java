// Stand-in for MPAndroidChart's Legend (the library is not served here): its form, alignments and
// orientation are kept as set; the stand-in draws the legend as a column of labelled squares at the top.
package com.github.mikephil.charting.components;

/**
 * Form, alignments and orientation are ints here, but enums in MPAndroidChart.
 */
public final class Legend extends ComponentBase {
    public int l;
    public int g;
    public int h;
    public int i;
    /** Drawn inside the chart's content. */
    public boolean j;
}
