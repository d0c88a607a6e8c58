/*
 * Keeps float versions of the Material colour utilities' D65 white point and L*-to-Y conversion,
 * with a constant matrix whose rows give CAM16 R, G and B from X, Y and Z.
 */
package app.color;

/**
 * Colour science of the color model: the D65 white point, Y from L*, and the XYZ to CAM16 RGB matrix.
 */
public final class ColorUtils {
    public static final float[] WHITE_POINT_D65;
    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    static {
        double[] white = com.google.android.material.color.utilities.ColorUtils.whitePointD65();
        WHITE_POINT_D65 = new float[] {(float) white[0], (float) white[1], (float) white[2]};
    }

    private ColorUtils() {
    }

    /** Relative luminance Y (0..100) of a lightness L*. */
    public static float yFromLstar(float lstar) {
        // The double result is narrowed to float, keeping about seven significant digits.
        return (float) com.google.android.material.color.utilities.ColorUtils.yFromLstar(lstar);
    }
}
