/*
 * Converts between a three-component color model and packed or full colors in two modes chosen by
 * variant. Mode 0 applies the L*a*b* formulas against ServiceLocator2.whitePoint, with L in [0,
 * 100] and a and b in [-128, 128]. Every other value simply clamps components to [-2, 2].
 * lowerBound and upperBound report the same ranges that the conversions clamp to.
 */
package unnamed;

public final class ColorSpaceConverter extends ColorSpaceBase {
    /**
     * 0 selects the L*a*b* path; any other value selects plain clamping.
     */
    public final int variant;

    public ColorSpaceConverter(int i, long j, int i2, String str) {
        super(i, j, str);
        this.variant = i2;
    }

    @Override
    public final float clampComponent(float x, float y, float z) {
        switch (this.variant) {
            case 0:
                // In mode 0 only x (as L) and z (as b) are used. f = (L + 16) / 116 minus b times
                // 0.005 is cubed above the 0.20689656 threshold, or mapped linearly below it, and
                // then scaled by whitePoint[2]; for example, L = 100 and b = 0 give f = 1 and
                // return whitePoint[2].
                float fClamp = x < 0.0f ? 0.0f : x;
                if (fClamp > 100.0f) {
                    fClamp = 100.0f;
                }
                float fClamp2 = z < -128.0f ? -128.0f : z;
                if (fClamp2 > 128.0f) {
                    fClamp2 = 128.0f;
                }
                float f = (fClamp + 16.0f) / 116.0f;
                float f2 = f - (fClamp2 * 0.005f);
                return (f2 > 0.20689656f ? f2 * f2 * f2 : 0.12841855f * (f2 - 0.13793103f)) * ServiceLocator2.whitePoint[2];
            default:
                // Other modes return z clamped to [-2, 2]; x and y are not used.
                float fClamp3 = z < -2.0f ? -2.0f : z;
                if (fClamp3 > 2.0f) {
                    return 2.0f;
                }
                return fClamp3;
        }
    }

    @Override
    public final float lowerBound(int component) {
        switch (this.variant) {
            case 0:
                // Component 0 is L, with a floor of 0; every other index, including out-of-range
                // ones, gets -128.
                return component == 0 ? 0.0f : -128.0f;
            default:
                return -2.0f;
        }
    }

    @Override
    public final long toColor(float f, float f2, float f3, float f4, ColorSpaceBase colorSpace) {
        float f5;
        float f9;
        float f10;
        switch (this.variant) {
            case 0:
                float[] fArr = ServiceLocator2.whitePoint;
                // Inputs are divided by the white point, put through the cube root above
                // 0.008856452 or the linear segment below it, and then combined into L, a and b.
                // Each is clamped to its range before fromXyza receives them together with f4
                // unchanged; for example, f2 equal to whitePoint[1] gives L = 100.
                float f6 = f / fArr[0];
                float f7 = f2 / fArr[1];
                float f8 = f3 / fArr[2];
                float cbrt = f6 > 0.008856452f ? (float) Math.cbrt(f6) : (f6 * 7.787037f) + 0.13793103f;
                float cbrt2 = f7 > 0.008856452f ? (float) Math.cbrt(f7) : (f7 * 7.787037f) + 0.13793103f;
                float cbrt3 = f8 > 0.008856452f ? (float) Math.cbrt(f8) : (f8 * 7.787037f) + 0.13793103f;
                f9 = (cbrt2 * 116.0f) - 16.0f;
                f10 = (cbrt - cbrt2) * 500.0f;
                float f11 = (cbrt2 - cbrt3) * 200.0f;
                if (f9 < 0.0f) {
                    f9 = 0.0f;
                }
                if (f9 > 100.0f) {
                    f9 = 100.0f;
                }
                if (f10 < -128.0f) {
                    f10 = -128.0f;
                }
                if (f10 > 128.0f) {
                    f10 = 128.0f;
                }
                if (f11 < -128.0f) {
                    f11 = -128.0f;
                }
                f5 = !(f11 > 128.0f) ? f11 : 128.0f;
                break;
            default:
                // Other modes pass the first three components through clamped to [-2, 2], while f4
                // is passed through without clamping.
                if (f < -2.0f) {
                    f = -2.0f;
                }
                if (f > 2.0f) {
                    f = 2.0f;
                }
                if (f2 < -2.0f) {
                    f2 = -2.0f;
                }
                if (f2 > 2.0f) {
                    f2 = 2.0f;
                }
                if (f3 < -2.0f) {
                    f3 = -2.0f;
                }
                f5 = f3 > 2.0f ? 2.0f : f3;
                f9 = f;
                f10 = f2;
                break;
        }
        return ColorUtils.fromXyza(f9, f10, f5, f4, colorSpace);
    }

    @Override
    public final long toPacked(float f, float f2, float f3) {
        long jFloatToRawIntBits;
        long j;
        switch (this.variant) {
            case 0:
                if (f < 0.0f) {
                    f = 0.0f;
                }
                if (f > 100.0f) {
                    f = 100.0f;
                }
                if (f2 < -128.0f) {
                    f2 = -128.0f;
                }
                if (f2 > 128.0f) {
                    f2 = 128.0f;
                }
                // Only the first two coordinates are rebuilt from the clamped L and a, because the
                // result packs just two floats. For example, L = 100 and a = 0 give f4 = f5 = 1,
                // so the outputs are whitePoint[0] and whitePoint[1].
                float f4 = (f + 16.0f) / 116.0f;
                float f5 = f4 + (f2 * 0.002f);
                float f7 = f5 > 0.20689656f ? f5 * f5 * f5 : (f5 - 0.13793103f) * 0.12841855f;
                float f8 = f4 > 0.20689656f ? f4 * f4 * f4 : (f4 - 0.13793103f) * 0.12841855f;
                float[] fArr = ServiceLocator2.whitePoint;
                float f10 = f7 * fArr[0];
                float f11 = f8 * fArr[1];
                jFloatToRawIntBits = Float.floatToRawIntBits(f10);
                j = Float.floatToRawIntBits(f11);
                break;
            default:
                if (f < -2.0f) {
                    f = -2.0f;
                }
                if (f > 2.0f) {
                    f = 2.0f;
                }
                if (f2 < -2.0f) {
                    f2 = -2.0f;
                }
                if (f2 > 2.0f) {
                    f2 = 2.0f;
                }
                jFloatToRawIntBits = Float.floatToRawIntBits(f);
                j = Float.floatToRawIntBits(f2);
                break;
        }
        // The first value fills the high 32 bits and the second the low 32 bits. Masking the low
        // half keeps a negative float's sign-extended bits from overwriting the high half.
        return (j & 4294967295L) | (jFloatToRawIntBits << 32);
    }

    @Override
    public final float upperBound(int component) {
        switch (this.variant) {
            case 0:
                // Mirrors lowerBound: 100 for component 0 and 128 for any other index in mode 0,
                // and 2 throughout in other modes.
                return component == 0 ? 100.0f : 128.0f;
            default:
                return 2.0f;
        }
    }
}
