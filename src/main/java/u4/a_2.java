package u4;

import com.google.android.material.color.utilities.ColorUtils;

/** R8-merged statics. Colour science: the D65 white point, Y from L*, and the XYZ to CAM16 RGB matrix. */
public final class a_2 {
    public static final float[] t_3;
    public static final float[][] r = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    static {
        double[] white = ColorUtils.whitePointD65();
        t_3 = new float[] {(float) white[0], (float) white[1], (float) white[2]};
    }

    /** Relative luminance Y (0..100) of a lightness L*. */
    public static float F0(float lstar) {
        return (float) ColorUtils.yFromLstar(lstar);
    }
}
