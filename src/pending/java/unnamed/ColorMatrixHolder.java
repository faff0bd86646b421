/*
 * Wraps an Android color filter and exposes its color matrix as a float array, read lazily from a
 * ColorMatrixColorFilter and then cached. equals compares matrices through the getter, while
 * hashCode and toString read only the cached field, so they report 0 and "null" until
 * getColorMatrix has been called once.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

import java.util.Arrays;

public final class ColorMatrixHolder extends ColorFilterWrapper {
    public float[] colorMatrix;

    /**
     * On the first successful call, reads the matrix from the native filter and caches it. For any
     * other filter type it logs an error and returns null, and since nothing is cached, later
     * calls try again.
     */
    public final float[] getColorMatrix() {
        float[] matrix = this.colorMatrix;
        if (matrix == null) {
            android.graphics.ColorFilter filter = (android.graphics.ColorFilter) this.nativeFilter;
            if (filter instanceof android.graphics.ColorMatrixColorFilter) {
                ColorMatrix m = new ColorMatrix();
                ((ColorMatrixColorFilter) filter).getColorMatrix(m);
                matrix = m.getArray();
                this.colorMatrix = matrix;
            } else {
                Logger2.error("Unable to obtain ColorMatrix from Android ColorMatrixColorFilter. This method was " +
                        "invoked on an unsupported Android version");
                matrix = null;
            }
        }
        return matrix;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorMatrixHolder)) {
            return false;
        }
        // Arrays.equals treats two null arrays as equal, so two holders whose filters yield no
        // matrix compare equal.
        if (!Arrays.equals(this.getColorMatrix(), ((ColorMatrixHolder) other).getColorMatrix())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        float[] matrix = this.colorMatrix;
        return matrix != null ? Arrays.hashCode(matrix) : 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ColorMatrixColorFilter(");
        builder.append("colorMatrix=");
        float[] matrix = this.colorMatrix;
        builder.append(
                matrix == null ? "null" : "ColorMatrix(values=" + Arrays.toString(matrix) + ')'
        );
        builder.append(')');
        return builder.toString();
    }

    public ColorMatrixHolder(android.graphics.ColorFilter filter) {
        super(filter);
    }
}
