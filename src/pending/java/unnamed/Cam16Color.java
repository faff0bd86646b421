/*
 * Converts between ARGB colors and CAM16 appearance values. fromArgb linearizes the channels,
 * multiplies them through XYZ and cone matrices, adapts them with the default viewing conditions
 * and compresses the responses. It then derives hue, lightness, chroma and polar components from
 * the result. fromJch fills the same fields from a given lightness, chroma and hue.
 * toArgbWithParams and toArgb run the inverse path. They differ in parameter type, matrix source
 * and float or double constants. Instances hold only final fields.
 */
package unnamed;

import android.graphics.Color;

public final class Cam16Color {
  public final float brightness;
  public final float chroma;
  /**
   * Both fromArgb and fromJch pass mstar·cos(hue) into this slot and mstar·sin(hue) into
   * saturation.
   */
  public final float colorfulness;
  public final float hue;
  public final float lightness;
  public final float saturation;

  public Cam16Color(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation) {
    this.hue = hue;
    this.chroma = chroma;
    this.lightness = lightness;
    this.brightness = brightness;
    this.colorfulness = colorfulness;
    this.saturation = saturation;
  }

  // Converts an ARGB color into appearance coordinates under the default viewing conditions.
  public static Cam16Color fromArgb(int argb) {
    ViewConditions viewConditions = ViewConditions.DEFAULT;
    // Each 0–255 channel is linearized before the matrix products. Matrix columns weight red,
    // green and blue in that order.
    float red = CoroutineRunner.linearized(Color.red(argb));
    float green = CoroutineRunner.linearized(Color.green(argb));
    float blue = CoroutineRunner.linearized(Color.blue(argb));
    float[][] rgbToXyz = CoroutineRunner.SRGB_TO_XYZ;
    float[] xRow = rgbToXyz[0];
    float x = xRow[2] * blue + (xRow[1] * green + xRow[0] * red);
    float[] yRow = rgbToXyz[1];
    float y = yRow[2] * blue + (yRow[1] * green + yRow[0] * red);
    float[] zRow = rgbToXyz[2];
    float z = zRow[2] * blue + (zRow[1] * green + zRow[0] * red);
    float[][] xyzToCone = CoroutineRunner.XYZ_TO_CAM16RGB;
    float[] rRow = xyzToCone[0];
    float coneR = rRow[2] * z + (rRow[1] * y + rRow[0] * x);
    float[] gRow = xyzToCone[1];
    float coneG = gRow[2] * z + (gRow[1] * y + gRow[0] * x);
    float[] bRow = xyzToCone[2];
    float coneB = bRow[2] * z + (bRow[1] * y + bRow[0] * x);
    float[] rgbFactors = viewConditions.rgbFactors;
    float flRoot = viewConditions.luminanceAdaptationRoot;
    float surround = viewConditions.surroundFactor;
    float whiteResponse = viewConditions.whiteResponse;
    // The per-channel rgbFactors from the viewing conditions scale the cone values before
    // compression.
    float adaptedR = rgbFactors[0] * coneR;
    float adaptedG = rgbFactors[1] * coneG;
    float adaptedB = rgbFactors[2] * coneB;
    float luminanceAdaptation = viewConditions.luminanceAdaptation;
    // The magnitude is taken before pow, so a negative adapted value never produces NaN. The sign
    // is put back below with signum.
    float scaledR = (float) Math.pow(Math.abs(adaptedR) * luminanceAdaptation / 100.0, 0.42);
    float scaledG = (float) Math.pow(Math.abs(adaptedG) * luminanceAdaptation / 100.0, 0.42);
    float scaledB = (float) Math.pow(Math.abs(adaptedB) * luminanceAdaptation / 100.0, 0.42);
    // The compression saturates toward ±400. For example, a scaled value of 27.13 gives
    // 400·27.13/54.26 = 200.
    float responseR = Math.signum(adaptedR) * 400.0f * scaledR / (scaledR + 27.13f);
    float responseG = Math.signum(adaptedG) * 400.0f * scaledG / (scaledG + 27.13f);
    float responseB = Math.signum(adaptedB) * 400.0f * scaledB / (scaledB + 27.13f);
    double responseBValue = responseB;
    float redGreen = (float) (responseG * -12.0 + responseR * 11.0 + responseBValue) / 11.0f;
    float yellowBlue = (float) (responseR + responseG - responseBValue * 2.0) / 9.0f;
    float greenScaled = responseG * 20.0f;
    float hueDenominator = (21.0f * responseB + (responseR * 20.0f + greenScaled)) / 20.0f;
    float achromatic = (responseR * 40.0f + greenScaled + responseB) / 20.0f;
    // atan2 yields −180 to 180 degrees, so −90 becomes 270 and the hue ends up in [0, 360).
    float hue = (float) Math.atan2(yellowBlue, redGreen) * 180.0f / 3.1415927f;
    if (hue < 0.0f) {
      hue += 360.0f;
    } else if (hue >= 360.0f) {
      hue -= 360.0f;
    }
    float hueRadians = 3.1415927f * hue / 180.0f;
    // Lightness is 100·(A·backgroundFactor/whiteResponse)^(exponent·surround). It reaches 100 when
    // A·backgroundFactor equals whiteResponse.
    float lightness = (float) Math.pow(achromatic * viewConditions.backgroundFactor / whiteResponse, viewConditions.exponent * surround) * 100.0f;
    Math.sqrt(lightness / 100.0f);
    float whitePlusFour = whiteResponse + 4.0f;
    // Combines a hue-dependent term, where hues below 20.14 are shifted by 360 degrees, with the
    // induction factors and the opponent magnitude divided by hueDenominator + 0.305.
    float t = (float) (Math.cos((hue < 20.14 ? 360.0f + hue : hue) * 3.141592653589793 / 180.0 + 2.0) + 3.8)
        * 0.25f * 3846.1538f * viewConditions.chromaticInduction * viewConditions.chromaticFactor
        * (float) Math.sqrt(yellowBlue * yellowBlue + redGreen * redGreen) / (hueDenominator + 0.305f);
    float alpha = (float) Math.pow(1.64 - Math.pow(0.29, viewConditions.backgroundRatio), 0.73) * (float) Math.pow(t, 0.9);
    // Chroma is alpha·sqrt(L/100), so a lightness of 0 always yields chroma 0.
    float chroma = alpha * (float) Math.sqrt(lightness / 100.0);
    Math.sqrt(alpha * surround / whitePlusFour);
    // Applies log compression to flRoot·chroma. Zero chroma gives mstar 0, and therefore both
    // polar components are 0.
    float mstar = (float) Math.log(flRoot * chroma * 0.0228f + 1.0f) * 43.85965f;
    double hueRadiansValue = hueRadians;
    float astar = mstar * (float) Math.cos(hueRadiansValue);
    float bstar = mstar * (float) Math.sin(hueRadiansValue);
    // The fourth argument is 1.7·L/(0.007·L+1); for example, L = 100 gives 170/1.7 = 100.
    return new Cam16Color(hue, chroma, lightness, 1.7f * lightness / (0.007f * lightness + 1.0f), astar, bstar);
  }

  /**
   * Builds the same fields as fromArgb without any color conversion. The caller supplies
   * lightness, chroma and hue, and the default viewing conditions supply flRoot for the polar
   * components.
   */
  public static Cam16Color fromJch(float lightness, float chroma, float hue) {
    ViewConditions viewConditions = ViewConditions.DEFAULT;
    float surround = viewConditions.surroundFactor;
    double lightnessRatio = lightness / 100.0;
    Math.sqrt(lightnessRatio);
    float whitePlusFour = viewConditions.whiteResponse + 4.0f;
    float colorfulness = viewConditions.luminanceAdaptationRoot * chroma;
    Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio) * viewConditions.surroundFactor / whitePlusFour);
    float mstar = (float) Math.log(colorfulness * 0.0228 + 1.0) * 43.85965f;
    double hueRadians = 3.1415927f * hue / 180.0f;
    float astar = mstar * (float) Math.cos(hueRadians);
    float bstar = mstar * (float) Math.sin(hueRadians);
    return new Cam16Color(hue, chroma, lightness, 1.7f * lightness / (0.007f * lightness + 1.0f), astar, bstar);
  }

  /**
   * Inverts fromArgb step by step, from lightness, chroma and hue back to XYZ and then ARGB. Every
   * adaptation value comes from params, so the result matches a round trip only when params equals
   * the conditions used to build the color.
   */
  public int toArgbWithParams(ViewingParams params) {
    float chroma = this.chroma;
    float lightness = this.lightness;
    // Guards against division by sqrt(0). Zero chroma or zero lightness gives alpha 0, and so t 0.
    float alpha = chroma == 0.0f || lightness == 0.0f ? 0.0f : chroma / (float) Math.sqrt(lightness / 100.0f);
    float backgroundRatio = params.backgroundRatio;
    float luminanceAdaptation = params.luminanceAdaptation;
    // Undoes alpha = (1.64 − 0.29^n)^0.73 · t^0.9 by dividing by the first factor and raising the
    // result to 1/0.9.
    float t = (float) Math.pow(alpha / (float) Math.pow(1.64f
        - (float) Math.pow(0.28999999165534973, backgroundRatio), 0.7300000190734863), 1.1111111640930176);
    float hueRadians = this.hue * 3.1415927f / 180.0f;
    float eHue = ((float) Math.cos(2.0f + hueRadians) + 3.8f) * 0.25f;
    // Inverts the lightness power law. A lightness of 100 gives achromatic equal to whiteResponse.
    float achromatic = params.whiteResponse * (float) Math.pow(lightness / 100.0f, 1.0f / params.surroundFactor / params.exponent);
    float p1 = eHue * 3846.1538f * params.chromaticInduction * params.chromaticFactor;
    float p2 = achromatic / params.backgroundFactor;
    double hueRadiansValue = hueRadians;
    float hueSin = (float) Math.sin(hueRadiansValue);
    float hueCos = (float) Math.cos(hueRadiansValue);
    // Solves for the opponent magnitude from t, the hue terms, p1 and p2. redGreen and yellowBlue
    // are its cosine and sine parts.
    float gamma = (0.305f + p2) * 23.0f * t / (t * 108.0f * hueSin + (11.0f * t * hueCos + p1 * 23.0f));
    float redGreen = hueCos * gamma;
    float yellowBlue = gamma * hueSin;
    float p2Scaled = p2 * 460.0f;
    // Recovers the three compressed responses as linear combinations of p2·460 and the opponent
    // values over 1403. Green and blue go through DelayHelper.interpolate with that same divisor.
    float responseR = (288.0f * yellowBlue + (451.0f * redGreen + p2Scaled)) / 1403.0f;
    float responseG = DelayHelper.interpolate(yellowBlue, 261.0f, p2Scaled - 891.0f * redGreen, 1403.0f);
    float responseB = DelayHelper.interpolate(yellowBlue, 6300.0f, p2Scaled - redGreen * 220.0f, 1403.0f);
    // Inverse compression: base = |r|·27.13/(400−|r|), clamped at 0, then raised to 1/0.42 ≈
    // 2.381. For example, r = 200 gives a base of 27.13.
    float baseR = Math.max(0.0f, Math.abs(responseR) * 27.13f / (400.0f - Math.abs(responseR)));
    float signR = Math.signum(responseR);
    float scale = 100.0f / luminanceAdaptation;
    float adaptedR = signR * scale * (float) Math.pow(baseR, 2.3809523582458496);
    float baseG = Math.max(0.0f, Math.abs(responseG) * 27.13f / (400.0f - Math.abs(responseG)));
    float adaptedG = Math.signum(responseG) * scale * (float) Math.pow(baseG, 2.3809523582458496);
    float baseB = Math.max(0.0f, Math.abs(responseB) * 27.13f / (400.0f - Math.abs(responseB)));
    float adaptedB = Math.signum(responseB) * scale * (float) Math.pow(baseB, 2.3809523582458496);
    float[] rgbFactors = params.rgbFactors;
    // Divides out the rgbFactors that fromArgb multiplied in.
    float coneR = adaptedR / rgbFactors[0];
    float coneG = adaptedG / rgbFactors[1];
    float coneB = adaptedB / rgbFactors[2];
    float[][] coneToXyz = ColorMatrices.CAM16RGB_TO_XYZ;
    float[] xRow = coneToXyz[0];
    float x = xRow[2] * coneB + (xRow[1] * coneG + xRow[0] * coneR);
    float[] yRow = coneToXyz[1];
    float y = yRow[2] * coneB + (yRow[1] * coneG + yRow[0] * coneR);
    float[] zRow = coneToXyz[2];
    return ColorConverter.xyzToArgb(x, y, coneB * zRow[2] + (coneG * zRow[1] + coneR * zRow[0]));
  }

  /**
   * Performs the same inverse as toArgbWithParams, but takes ViewConditions, uses double-precision
   * constants and reads the cone-to-XYZ matrix from CoroutineRunner.
   */
  public int toArgb(ViewConditions viewConditions) {
    float chroma = this.chroma;
    float lightness = this.lightness;
    double lightnessValue;
    float alpha;
    if (chroma != 0.0 && (lightnessValue = lightness) != 0.0) {
      alpha = chroma / (float) Math.sqrt(lightnessValue / 100.0);
    } else {
      alpha = 0.0f;
    }
    double alphaValue = alpha;
    float backgroundRatio = viewConditions.backgroundRatio;
    float luminanceAdaptation = viewConditions.luminanceAdaptation;
    float t = (float) Math.pow(alphaValue / Math.pow(1.64 - Math.pow(0.29, backgroundRatio), 0.73), 1.1111111111111112);
    double hueRadians = hue * 3.1415927f / 180.0f;
    float eHue = (float) (Math.cos(2.0 + hueRadians) + 3.8) * 0.25f;
    float achromatic = viewConditions.whiteResponse * (float) Math.pow(lightness / 100.0, 1.0 / viewConditions.surroundFactor / viewConditions.exponent);
    float p1 = eHue * 3846.1538f * viewConditions.chromaticInduction * viewConditions.chromaticFactor;
    float p2 = achromatic / viewConditions.backgroundFactor;
    float hueSin = (float) Math.sin(hueRadians);
    float hueCos = (float) Math.cos(hueRadians);
    float gamma = (0.305f + p2) * 23.0f * t / (t * 108.0f * hueSin + (11.0f * t * hueCos + p1 * 23.0f));
    float redGreen = hueCos * gamma;
    float yellowBlue = gamma * hueSin;
    float p2Scaled = p2 * 460.0f;
    float responseR = (288.0f * yellowBlue + (451.0f * redGreen + p2Scaled)) / 1403.0f;
    float responseG = DelayHelper.interpolate(yellowBlue, 261.0f, p2Scaled - 891.0f * redGreen, 1403.0f);
    float responseB = DelayHelper.interpolate(yellowBlue, 6300.0f, p2Scaled - redGreen * 220.0f, 1403.0f);
    float baseR = (float) Math.max(0.0, Math.abs(responseR) * 27.13 / (400.0 - Math.abs(responseR)));
    float signR = Math.signum(responseR);
    float scale = 100.0f / luminanceAdaptation;
    float adaptedR = signR * scale * (float) Math.pow(baseR, 2.380952380952381);
    float baseG = (float) Math.max(0.0, Math.abs(responseG) * 27.13 / (400.0 - Math.abs(responseG)));
    float adaptedG = Math.signum(responseG) * scale * (float) Math.pow(baseG, 2.380952380952381);
    float baseB = (float) Math.max(0.0, Math.abs(responseB) * 27.13 / (400.0 - Math.abs(responseB)));
    float adaptedB = Math.signum(responseB) * scale * (float) Math.pow(baseB, 2.380952380952381);
    float[] rgbFactors = viewConditions.rgbFactors;
    float coneR = adaptedR / rgbFactors[0];
    float coneG = adaptedG / rgbFactors[1];
    float coneB = adaptedB / rgbFactors[2];
    float[][] coneToXyz = CoroutineRunner.CAM16RGB_TO_XYZ;
    float[] xRow = coneToXyz[0];
    float x = xRow[2] * coneB + (xRow[1] * coneG + xRow[0] * coneR);
    float[] yRow = coneToXyz[1];
    float y = yRow[2] * coneB + (yRow[1] * coneG + yRow[0] * coneR);
    float[] zRow = coneToXyz[2];
    return ColorConverter.xyzToArgb(x, y, coneB * zRow[2] + (coneG * zRow[1] + coneR * zRow[0]));
  }
}
