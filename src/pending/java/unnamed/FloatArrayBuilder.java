/*
 * Collects floats in a growable array and returns a copy trimmed to the used size.
 */
package unnamed;

import java.util.Arrays;

public final class FloatArrayBuilder extends n75 {
    public float[] data;
    public int size;

    @Override
    public final Object a() {
        return Arrays.copyOf(this.data, this.size);
    }

    @Override
    public final void b(int newCapacity) {
        if (this.data.length < newCapacity) {
            // Growth at least doubles the array: with length 8, a request for 10 gives 16, and a
            // request for 20 gives 20.
            int currentCapacity = this.data.length * 2;
            this.data = Arrays.copyOf(this.data, Math.max(currentCapacity, newCapacity));
        }
    }

    @Override
    public final int d() {
        return this.size;
    }
}
