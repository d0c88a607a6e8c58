// Stand-in for MPAndroidChart's LineData (the library is not served here): the data sets of a chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LineData {
    public final List<DataSet> i;

    public LineData(DataSet... dataSets) {
        this.i = new ArrayList<>(Arrays.asList(dataSets));
    }

    /** The number of data sets. */
    public int c() {
        return i.size();
    }

    /** The data set at the index. */
    public DataSet getDataSetByIndex(int index) {
        // An index out of range throws here, whereas MPAndroidChart's ChartData returns null.
        return i.get(index);
    }

    /** Called once the sets' entries changed; the stand-in keeps no derived state. */
    public void a() {
    }
}
