/*
 * A view of length bytes that starts at offset inside a byte array held by LiteralBytes. byteAt
 * checks the index, internalByteAt does not, and size and getOffset report the window.
 */
package unnamed;

public final class ByteStringSlice extends LiteralBytes {
    public final int offset;
    public final int length;

    public ByteStringSlice(int offset, int length, byte[] bytes) {
        super(bytes);
        // The offset and offset + length are checked against the array length before the fields
        // are set, so a bad window fails at construction.
        ByteStrings.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int index) {
        int length = this.length;
        // One sign test covers both bounds, because the OR is negative when index < 0 or index + 1
        // > length; with length 4 and index 4, (4 - 5) | 4 is -1 | 4, which is below zero.
        if (((length - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(TextUtils2.concatWithInt(index, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(CoreUtils.joinIntPair(index, length, "Index > length: ", ", "));
        }
        return this.bytes[this.offset + index];
    }

    @Override
    public final byte internalByteAt(int index) {
        // Skips the bounds check, so callers must keep 0 <= index < length themselves.
        return this.bytes[this.offset + index];
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }
}
