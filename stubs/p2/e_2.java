// Stand-in for MPAndroidChart's Entry (R8 name; the library is not served here): one point of a line.
package p2;

public final class e_2 extends x2.c_2 {
    public e_2(float x, float y) {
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
