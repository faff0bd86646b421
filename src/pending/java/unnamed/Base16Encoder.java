/*
 * Hex encoder that writes each byte as two uppercase digits. It uses a 512-entry lookup table that
 * the constructor builds once from a 16-character alphabet.
 */
package unnamed;

import java.io.IOException;

public final class Base16Encoder extends Encoding2 {
    /**
     * Slots 0–255 hold each byte's high-nibble digit; slot (byte | 0x100) holds its low-nibble
     * digit.
     */
    public final char[] hexDigits = new char[512];

    public Base16Encoder() {
        this(new Alphabet("base16()",
                new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'}));
    }

    private Base16Encoder(Alphabet alphabet) {
        super(alphabet, null);
        char[] cArray = alphabet.chars;
        int length = cArray.length;
        // The alphabet must have exactly 16 characters, because nibbles index it from 0 to 15.
        Preconditions3.checkArgument(length == 16);
        for (int i = 0; i < 256; ++i) {
            char[] cArray2 = this.hexDigits;
            cArray2[i] = cArray[i >>> 4];
            cArray2[i | 0x100] = cArray[i & 0xF];
        }
    }

    @Override
    public final void encodeTo(StringBuilder stringBuilder, byte[] byArray, int n) throws IOException {
        // Only the first n bytes are encoded, and n must not exceed the array length.
        Preconditions3.checkPositionIndexes(0, n, byArray.length);
        int n2 = 0;
        while (n2 < n) {
            // Masking turns a signed byte such as -1 into index 255, which produces "FF".
            int n3 = byArray[n2] & 0xFF;
            char[] cArray = this.hexDigits;
            stringBuilder.append(cArray[n3]);
            stringBuilder.append(cArray[n3 | 0x100]);
            ++n2;
        }
    }
}
