// Stand-in for MPAndroidChart's Entry (the library is not served here): one point of a line.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

/**
 * Immutable here, whereas MPAndroidChart's Entry has setX and setY.
 */
public final class Entry extends MPPointF {
    public Entry(float x, float y) {
        super(x, y);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public String toString() {
        return "Entry(x=" + x + ", y=" + y + ")";
    }
}
