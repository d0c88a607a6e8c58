// Stand-in for MPAndroidChart's LineData (R8 name; the library is not served here): the data sets of a chart.
package p2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class f_2 {
    public final List<d> i;

    public f_2(d... dataSets) {
        this.i = new ArrayList<>(Arrays.asList(dataSets));
    }

    /** The number of data sets. */
    public int c() {
        return i.size();
    }

    /** The data set at the index. */
    public d b(int index) {
        return i.get(index);
    }

    /** Called once the sets' entries changed; the stand-in keeps no derived state. */
    public void a() {
    }
}
