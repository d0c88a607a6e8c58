// Stand-in for MPAndroidChart's DataSet (R8 name; the library is not served here): a labelled list of entries
// with its colour, value text colours and value text size.
package p2;

import java.util.ArrayList;
import java.util.List;

public abstract class d {
    public final String label;
    public List o;
    public int color = 0xFF000000;
    public final List<Integer> b = new ArrayList<>();
    public float m;

    protected d(List values, String label) {
        this.o = values;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return o.size();
    }

    public e_2 getEntryForIndex(int index) {
        return (e_2) o.get(index);
    }

    /** Sets the line colour. */
    public void i(int color) {
        this.color = color;
    }

    /** Called once the entries were replaced; the stand-in keeps no derived state. */
    public void a() {
    }
}
