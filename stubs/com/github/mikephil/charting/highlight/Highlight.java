// Stand-in for MPAndroidChart's Highlight (the library is not served here): the touched value and its data set.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.data.Entry;

public final class Highlight {
    public final int dataSetIndex;
    /**
     * MPAndroidChart's Highlight keeps x and y, not an Entry.
     */
    public final Entry entry;

    public Highlight(int dataSetIndex, Entry entry) {
        this.dataSetIndex = dataSetIndex;
        this.entry = entry;
    }
}
