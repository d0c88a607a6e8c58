/*
 * Builds one shared set of default viewing parameters in a static initialiser and keeps each
 * derived value in a public final field. The initialiser reads a white point and a 3×3 matrix from
 * ColorUtils and turns the white into three channel responses. From these and a fixed luminance it
 * derives the adaptation and induction values, then passes them all to the constructor in a fixed
 * argument order.
 */
package app.color;

public final class ViewingConditions {
    public final float n;
    public final float aw;
    public final float nbb;
    public final float ncb;
    public final float surroundC;
    public final float surroundNc;
    /**
     * The constructor stores the caller's array itself, so later writes to that array show through
     * this field.
     */
    public final float[] dRgb;
    public final float fl;
    public final float flRoot;
    public final float z;

    public static final ViewingConditions DEFAULT;

    static {
        // Default conditions derived from the shared white point and conversion matrix.
        float[] whitePoint = ColorUtils.WHITE_POINT_D65;
        float luminance = (float) (ColorUtils.yFromLstar(50.0f) * 63.66197723675813d / 100.0d);
        float[][] matrix = ColorUtils.XYZ_TO_CAM16RGB;
        float whiteR = (whitePoint[0] * matrix[0][0]) + (whitePoint[1] * matrix[0][1]) + (whitePoint[2] * matrix[0][2]);
        float whiteG = (whitePoint[0] * matrix[1][0]) + (whitePoint[1] * matrix[1][1]) + (whitePoint[2] * matrix[1][2]);
        float whiteB = (whitePoint[0] * matrix[2][0]) + (whitePoint[1] * matrix[2][1]) + (whitePoint[2] * matrix[2][2]);
        // Both sides of the comparison are constants, so c is always 0.69.
        float c = 1.0f >= 0.9d ? 0.69f : 0.655f;
        float degree = (1.0f - ((float) Math.exp((-luminance - 42.0f) / 92.0f)) * 0.2777778f) * 1.0f;
        // Clamps degree into 0 to 1, so each factor below blends between 1 (degree 0) and 100
        // divided by the white channel (degree 1).
        if (degree > 1.0d) {
            degree = 1.0f;
        } else if (degree < 0.0d) {
            degree = 0.0f;
        }
        float[] rgbFactors = {(((100.0f / whiteR) * degree) + 1.0f) - degree, (((100.0f / whiteG) * degree) + 1.0f) - degree, (((100.0f / whiteB) * degree) + 1.0f) - degree};
        float k = 1.0f / ((5.0f * luminance) + 1.0f);
        float k4 = k * k * k * k;
        float k4Complement = 1.0f - k4;
        // k4 weights the two terms: as luminance grows, k shrinks, k4 falls toward 0 and the
        // cube-root term dominates.
        float adaptation = (0.1f * k4Complement * k4Complement * ((float) Math.cbrt(luminance * 5.0d))) + (k4 * luminance);
        float ratio = ColorUtils.yFromLstar(50.0f) / whitePoint[1];
        float exponent = ((float) Math.sqrt(ratio)) + 1.48f;
        float induction = 0.725f / ((float) Math.pow(ratio, 0.2d));

        float[] compressed = new float[3];
        compressed[0] = (float) Math.pow(rgbFactors[0] * adaptation * whiteR / 100.0d, 0.42d);
        compressed[1] = (float) Math.pow(rgbFactors[1] * adaptation * whiteG / 100.0d, 0.42d);
        compressed[2] = (float) Math.pow(rgbFactors[2] * adaptation * whiteB / 100.0d, 0.42d);

        float[] adapted = {(compressed[0] * 400.0f) / (compressed[0] + 27.13f), (compressed[1] * 400.0f) / (compressed[1] + 27.13f),
                (compressed[2] * 400.0f) / (compressed[2] + 27.13f)};
        // Red counts twice, green once and blue 0.05 times before the sum is scaled by induction.
        float achromatic = ((adapted[2] * 0.05f) + ((adapted[0] * 2.0f) + adapted[1])) * induction;
        // Argument order: n gets ratio, nbb and ncb both get induction, nc is 1, flRoot is the
        // fourth root of adaptation and z gets exponent.
        DEFAULT = new ViewingConditions(ratio, achromatic, induction, induction, c, 1.0f, rgbFactors, adaptation, (float) Math.pow(adaptation, 0.25d), exponent);
    }

    public ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.surroundC = c;
        this.surroundNc = nc;
        dRgb = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }
}
