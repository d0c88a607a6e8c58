// Stand-in for MPAndroidChart's MPPointF (R8 name; the library is not served here): a point of two floats.
package x2;

public class c_2 {
    public final float x;
    public final float y;

    public c_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
