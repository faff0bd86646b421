/*
 * Growable long array in which values is the storage and size counts the used slots;
 * ensureCapacity grows the storage and toArray returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayBuilder extends BuilderChecks {
    public int size;
    public long[] values;

    @Override
    public final Object toArray() {
        long[] copyOf = Arrays.copyOf(this.values, this.size);
        return copyOf;
    }

    @Override
    public final void ensureCapacity(int i) {
        long[] current = this.values;
        if (current.length < i) {
            // The new length is the larger of the request and double the current length. With
            // length 8, a request for 10 gives 16 and a request for 20 gives 20.
            int length = current.length * 2;
            if (i < length) {
                i = length;
            }
            long[] copyOf = Arrays.copyOf(current, i);
            this.values = copyOf;
        }
    }

    @Override
    public final int size() {
        return this.size;
    }
}
