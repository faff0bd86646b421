/*
 * Brush factory that produces an Android SweepGradient shader from a packed center offset and a
 * color list. createShader resolves the center against the drawing size, validates the colors and
 * builds the shader with no explicit stops. equals, hashCode and toString all use the same two
 * fields.
 */
package unnamed;

import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.List;

public final class SweepGradientShader extends ShapeBrushFactory {
    /**
     * Two 32-bit floats packed into one long, with x in the high half and y in the low half.
     */
    public final long center;
    public final List colors;

    public SweepGradientShader(long center, List colors) {
        this.center = center;
        this.colors = colors;
    }

    @Override
    public final Shader createShader(long size) {
        long generateOffset;
        long center = this.center;
        // An unspecified center falls back to the center of the given size
        if ((0x7fffffff7fffffffL & center) == 9205357640488583168L) {
            generateOffset = ResultUtils.center(size);
        } else {
            // An infinite coordinate takes the matching component of size, so x set to infinity on
            // a size of 200 by 100 yields x = 200 and places the center on the right edge.
            float center_x = Float.intBitsToFloat((int) (center >> 32));
            if (center_x == Float.POSITIVE_INFINITY) {
                center_x = Float.intBitsToFloat((int) (size >> 32));
            }
            float center_y = Float.intBitsToFloat((int) (center & 4294967295L));
            if (center_y == Float.POSITIVE_INFINITY) {
                center_y = Float.intBitsToFloat((int) (size & 4294967295L));
            }
            // Repacks the resolved floats; masking the y bits keeps a negative int from
            // sign-extending into the x half.
            generateOffset = (((long) Float.floatToRawIntBits(center_x)) << 32) | (4294967295L & ((long) Float.floatToRawIntBits(center_y)));
        }
        List colors = this.colors;
        // Stops are null both here and in the SweepGradient constructor, so the colors are spread
        // evenly around the sweep.
        ExceptionUtil.validateColorStops(colors, null);
        return new SweepGradient(Float.intBitsToFloat((int) (generateOffset >> 32)), Float.intBitsToFloat((int) (4294967295L & generateOffset)), ExceptionUtil.toColorArray(colors), null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SweepGradientShader)) {
            return false;
        }
        SweepGradientShader sweepGradientShader = (SweepGradientShader) obj;
        return PackedOffset.areEqual(this.center, sweepGradientShader.center) && this.colors.equals(sweepGradientShader.colors);
    }

    @Override
    public final int hashCode() {
        // Combines the center hash and the colors with multiplier 31, using the same fields that
        // equals compares.
        return CommonUtils.hashWith(Long.hashCode(this.center) * 31, 31, this.colors);
    }

    @Override
    public final String toString() {
        long center = this.center;
        // The center is printed only when it is specified, using the same mask test as
        // createShader.
        return TextUtils2.newBuilderString("SweepGradient(",
                (center & 0x7fffffff7fffffffL) != 9205357640488583168L ? "center=" + PackedOffset.describe(center) + ", " : "",
                "colors=").append(this.colors).append(", stops=null)").toString();
    }
}
