// Stand-in for MPAndroidChart's DataSet (the library is not served here): a labelled list of entries
// with its colour, value text colours and value text size.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet {
    public final String label;
    public List o;
    public int color = 0xFF000000;
    public final List<Integer> b = new ArrayList<>();
    public float m;

    protected DataSet(List values, String label) {
        this.o = values;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return o.size();
    }

    public Entry getEntryForIndex(int index) {
        return (Entry) o.get(index);
    }

    /** Sets the line colour. */
    public void i(int color) {
        // Keeps a single colour, whereas MPAndroidChart clears its colour list and adds this one.
        this.color = color;
    }

    /** Called once the entries were replaced; the stand-in keeps no derived state. */
    public void a() {
    }
}
