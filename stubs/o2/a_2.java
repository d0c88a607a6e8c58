// Stand-in for MPAndroidChart's AxisBase (R8 name; the library is not served here): an axis's label formatter
// and its drawing flags, which are kept as set.
package o2;

import q2.c_2;

public abstract class a_2 extends ComponentBase {
    /** Label formatter; null draws the plain number. */
    public c_2 f;
    public boolean p;
    public boolean q;
    public boolean r;
    public float v;

    public String label(float value) {
        return f != null ? f.a(value, this) : String.valueOf(value);
    }
}
