// Stand-in for MPAndroidChart's ComponentBase (the library is not served here): what every part of a chart
// has: shown or not, its offset, text size and text colour.
package o2;

public abstract class ComponentBase {
    /** Shown. */
    public boolean a = true;
    /** Vertical offset in pixels. */
    public float c;
    /** Text size in pixels. */
    public float d = x2.g_2.d(10f);
    /** Text colour. */
    public int e = 0xFF000000;
}
