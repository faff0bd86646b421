/*
 * Immutable holder of ten derived floats, with one shared instance k computed once in the static
 * initializer from CoroutineLauncher.whitePoint and CoroutineLauncher.conversionMatrix. The
 * initializer turns the white point into three channel responses. It then derives an adaptation
 * degree, per-channel factors, a luminance factor, a background ratio, an exponent and an
 * induction value, and from these an achromatic value, and passes the results to the constructor.
 */
package unnamed;

public final class wl2 {
    public static final wl2 k;
    public final float a;
    public final float b;
    public final float c;
    public final float d;
    public final float e;
    public final float f;
    public final float[] g;
    public final float h;
    public final float i;
    public final float j;

    // Default instance derived from the reference white point and the conversion matrix.
    static {
        // whitePoint needs at least three entries, and conversionMatrix at least three rows of
        // three.
        float[] whitePoint = CoroutineLauncher.whitePoint;
        float adaptingLuminance = (float) (Math.pow(0.5689655172413793, 3.0) * 100.0 * 63.66197723675813 / 100.0);
        float[][] matrix = CoroutineLauncher.conversionMatrix;
        // Each channel's white response is one matrix row dotted with the white point; for
        // example, redWhite = m00·X + m01·Y + m02·Z.
        float whiteX = whitePoint[0];
        float[] row0 = matrix[0];
        float red0 = row0[0] * whiteX;
        float whiteY = whitePoint[1];
        float red1 = row0[1] * whiteY + red0;
        float whiteZ = whitePoint[2];
        float redWhite = row0[2] * whiteZ + red1;
        float[] row1 = matrix[1];
        float green0 = row1[0] * whiteX;
        float green1 = row1[1] * whiteY + green0;
        float greenWhite = row1[2] * whiteZ + green1;
        float[] row2 = matrix[2];
        float blue0 = whiteX * row2[0];
        float blue1 = whiteY * row2[1] + blue0;
        float blueWhite = whiteZ * row2[2] + blue1;
        float degree = (1.0F - (float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F) * 0.2777778F) * 1.0F;
        double degreeValue = degree;
        // The degree is clamped to the range 0 to 1: a computed 1.2 would become 1, and -0.1 would
        // become 0.
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Each factor blends 100 divided by the channel's white response with 1, weighted by the
        // degree. At degree 1 a white response of 95 gives about 1.0526; at degree 0 the factor is
        // 1.
        float redFactor = 100.0F / redWhite * degree + 1.0F - degree;
        float greenFactor = 100.0F / greenWhite * degree + 1.0F - degree;
        float blueFactor = 100.0F / blueWhite * degree + 1.0F - degree;
        float[] factors = {redFactor, greenFactor, blueFactor};
        // kValue is 1 over (5 times the adapting luminance plus 1), and k4 is its fourth power.
        // The luminance factor adds k4 times the luminance to 0.1 times the square of (1 minus k4)
        // times the cube root of 5 times the luminance.
        float kValue = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = kValue * kValue * kValue * kValue;
        float k4Complement = 1.0F - k4;
        float luminanceFactor = 0.1F * k4Complement * k4Complement * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        // The background ratio divides a fixed value by the white point's second component. The
        // exponent is its square root plus 1.48, and the induction value is 0.725 over its fifth
        // root.
        float backgroundRatio = (float) (Math.pow(0.5689655172413793, 3.0) * 100.0) / whitePoint[1];
        double backgroundRatioValue = backgroundRatio;
        float exponent = (float) Math.sqrt(backgroundRatioValue) + 1.48F;
        float induction = 0.725F / (float) Math.pow(backgroundRatioValue, 0.20000000298023224);
        // Each adapted response is factor times luminance factor times white response over 100,
        // raised to the 0.42 power.
        float[] adapted = {(float) Math.pow(factors[0] * luminanceFactor * redWhite / 100.0F, 0.41999998688697815),
                (float) Math.pow(factors[1] * luminanceFactor * greenWhite / 100.0F, 0.41999998688697815),
                (float) Math.pow(factors[2] * luminanceFactor * blueWhite / 100.0F, 0.41999998688697815)};
        float adaptedRed = adapted[0];
        float adaptedGreen = adapted[1];
        float adaptedBlue = adapted[2];
        // Each response x is compressed to 400x over (x plus 27.13), so x = 27.13 gives 200 and
        // large x approaches 400.
        float[] compressed = {adaptedRed * 400.0F / (adaptedRed + 27.13F), adaptedGreen * 400.0F / (adaptedGreen + 27.13F), 400.0F * adaptedBlue / (adaptedBlue + 27.13F)};
        // The achromatic value weights the compressed channels by 2, 1 and 0.05 and scales the sum
        // by the induction value.
        float weightedSum = compressed[0] * 2.0F + compressed[1];
        float achromatic = (compressed[2] * 0.05F + weightedSum) * induction;
        // Argument order: a is the background ratio, b the achromatic value, c and d both the
        // induction value, e and f fixed values, g the factors array, h the luminance factor, i
        // its fourth root and j the exponent.
        k = new wl2(backgroundRatio, achromatic, induction, induction, 0.69000006F, 1.0F, factors, luminanceFactor, (float) Math.pow(luminanceFactor, 0.25), exponent);
    }

    /**
     * Arguments are stored as given; g keeps the caller's array reference.
     */
    public wl2(float a, float b, float c, float d, float e, float f, float[] g, float h, float i, float j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
