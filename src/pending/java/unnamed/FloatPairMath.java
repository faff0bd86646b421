/*
 * Holds a Source built from a tag string, and a helper that subtracts one from the float in the
 * low 32 bits of a packed long while keeping the high 32 bits.
 */
package unnamed;

public abstract class FloatPairMath {

    public static final Source selectionHandleInfoTag = new Source("SelectionHandleInfo");

    public static final long subtractOneFromSecondFloat(long j) {
        long from = Float.floatToRawIntBits(Float.intBitsToFloat((int) (j >> 32)));
        // The mask stops the int's sign extension from spilling into the high half; for example, a
        // low float of 3.0 becomes 2.0 and the high half is unchanged.
        return Float.floatToRawIntBits(Float.intBitsToFloat((int) (j & 4294967295L)) - 1) & 4294967295L | (from << 32);
    }
}
