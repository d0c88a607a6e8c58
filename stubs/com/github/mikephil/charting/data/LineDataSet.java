// Stand-in for MPAndroidChart's LineDataSet (the library is not served here): a line's entries with
// its circle colour, line width, circle radius, highlight colour and circle hole colour.
package com.github.mikephil.charting.data;

import java.util.List;

public final class LineDataSet extends DataSet {
    public int circleColor = 0xFF000000;
    public float lineWidth = 1f;
    public float circleRadius = 4f;
    public int t;
    public int C = 0xFFFFFFFF;

    public LineDataSet(List values, String label) {
        super(values, label);
    }

    public void j(int color) {
        this.circleColor = color;
    }

    /** Line width in dp. */
    public void l(float width) {
        // Stored as given, whereas MPAndroidChart caps the width at 10 dp and converts it to
        // pixels.
        this.lineWidth = width;
    }

    /** Circle radius in dp. */
    public void k(float radius) {
        this.circleRadius = radius;
    }
}
