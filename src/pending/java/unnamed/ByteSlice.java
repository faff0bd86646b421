/*
 * A view of a byte range inside a larger array, with offsets and sizes relative to the start of
 * the range. Every index method adds offset to reach the backing array.
 */
package unnamed;

public final class ByteSlice extends de0 {
    public final int offset;
    public final int length;

    public ByteSlice(int offset, int length, byte[] bytes) {
        super(bytes);
        // The range is checked against the array length before any field is stored.
        de0.g(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte f(int index) {
        int n = this.length;
        // A single test covers both bounds: it is negative when index is below 0 or when index is
        // at least length. With length 4, index 4 gives 4 - 5 = -1, so it is rejected.
        if (((n - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(TextUtils2.concatWithInt(index, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(CoreUtils.joinIntPair(index, n, "Index > length: ", ", "));
        }
        return this.b[this.offset + index];
    }

    @Override
    public final void l(int offset, byte[] targetBytes) {
        byte[] bytes = this.b;
        int targetOffset = this.offset;
        // The number of bytes copied equals the parameter, read from the start of the slice.
        System.arraycopy(bytes, targetOffset, targetBytes, 0, offset);
    }
    @Override
    public final int m() {
        return this.offset;
    }

    @Override
    public final byte n(int index) {
        // Unlike f, this method does no bounds check.
        return this.b[this.offset + index];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
