/*
 * Turns a byte buffer into a v84 result, choosing the layout by the type given at construction.
 * Any type other than 0 reads two strings, two numbers and a trailing byte payload through mx4 and
 * wraps them in one t12. Type 0 accepts only buffers whose first byte is 116, then walks a section
 * of entries through an ip0 reader, each entry holding a run of tag-length records. An entry whose
 * records supply both a tag 2 text and a tag 21 text yields a bl pairing its id with the joined
 * text. Type 0 returns null when no entry qualifies.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

public final class BufferParser extends tm5
{
    /**
     * Fixed per instance: 0 selects the entry-section layout and every other value the
     * string-and-number layout.
     */
    public final int type;
    
    public BufferParser(final int type) {
        super();
        this.type = type;
    }
    
    @Override
    public final v84 c(final x84 inputBuffer, final ByteBuffer byteBuffer) {
        switch (this.type) {
            default: {
                // byteBuffer.array() needs an array-backed buffer; for any other buffer it throws
                // UnsupportedOperationException.
                final mx4 reader = new mx4(byteBuffer.array(), byteBuffer.limit());
                final String firstText = reader.o();
                // getClass() acts as a null check, so a null string read here throws
                // NullPointerException before anything is built.
                firstText.getClass();
                final String secondText = reader.o();
                secondText.getClass();
                final long firstNumber = reader.n();
                final long secondNumber = reader.n();
                // Whatever follows the two strings and two numbers becomes the payload: the range
                // reader.b to reader.c of reader.a, copied so the t12 does not share the reader's
                // array.
                final byte[] payload = Arrays.copyOfRange(reader.a, reader.b, reader.c);
                return new v84(new t84[] { new t12(firstText, secondText, firstNumber, secondNumber, payload) });
            }
            case 0: {
                final byte tableId = byteBuffer.get();
                v84 result = null;
                // Any first byte other than 116 makes this case return null without reading
                // further.
                if (tableId == 116) {
                    final byte[] array = byteBuffer.array();
                    final int limit = byteBuffer.limit();
                    final ip0 bitReader = new ip0(array, limit);
                    bitReader.t(12);
                    final int sectionLength = bitReader.i(12);
                    // The last 4 bytes counted by the section length are left out of the entry
                    // loop; a length of 30 read at offset 3 gives an end of 29.
                    final int sectionEnd = bitReader.f() + sectionLength - 4;
                    bitReader.t(44);
                    bitReader.u(bitReader.i(12));
                    bitReader.t(16);
                    final ArrayList list = new ArrayList();
                    // Each pass handles one entry: after t(48) it reads the entry id and a length
                    // whose end, loopEnd, bounds the record loop.
                    while (bitReader.f() < sectionEnd) {
                        bitReader.t(48);
                        final int entryId = bitReader.i(8);
                        bitReader.t(4);
                        final int loopLength = bitReader.i(12);
                        final int loopEnd = bitReader.f() + loopLength;
                        String prefix = null;
                        String suffix = null;
                        // Each record is a tag byte, a length byte and its payload
                        while (bitReader.f() < loopEnd) {
                            final int tag = bitReader.i(8);
                            final int length = bitReader.i(8);
                            final int tagEnd = bitReader.f() + length;
                            // For tag 2, only a body whose value read by i(16) is 3 is scanned for
                            // text; other tag 2 bodies are passed over.
                            if (tag == 2) {
                                final int kind = bitReader.i(16);
                                bitReader.t(8);
                                if (kind == 3) {
                                    while (bitReader.f() < tagEnd) {
                                        final int textLength = bitReader.i(8);
                                        final Charset charset = StandardCharsets.US_ASCII;
                                        final byte[] textBytes = new byte[textLength];
                                        bitReader.l(textLength, textBytes);
                                        // When one body holds several texts, each overwrites
                                        // prefix, so the last one wins; the count-prefixed items
                                        // after each text are skipped through u.
                                        prefix = new String(textBytes, charset);
                                        final int skipCount = bitReader.i(8);
                                        for (int j = 0; j < skipCount; ++j) {
                                            bitReader.u(bitReader.i(8));
                                        }
                                    }
                                }
                            }
                            else if (tag == 21) {
                                final Charset charset = StandardCharsets.US_ASCII;
                                final byte[] textBytes = new byte[length];
                                bitReader.l(length, textBytes);
                                suffix = new String(textBytes, charset);
                            }
                            // Moving to tagEnd * 8 after every record lines the reader up on the
                            // next record whether its body was fully read, partly read or, for
                            // other tags, not read at all.
                            bitReader.q(tagEnd * 8);
                        }
                        bitReader.q(loopEnd * 8);
                        // Entries missing either text are dropped; with both, prefix "ab" and
                        // suffix "cd" give "abcd".
                        if (prefix != null && suffix != null) {
                            final String combined = prefix.concat(suffix);
                            list.add(new bl(entryId, combined));
                        }
                    }
                    // An empty list gives null rather than an empty v84.
                    if (!list.isEmpty()) {
                        result = new v84(list);
                    }
                }
                return result;
            }
        }
    }
}
