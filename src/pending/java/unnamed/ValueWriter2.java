/*
 * Closeable sink for indexed strings, bytes, longs and doubles, plus a bare int, with flush;
 * writeDouble takes the value before the index.
 */
package unnamed;

import java.io.Closeable;

public interface ValueWriter2 extends Closeable {
    void writeString(int index, String value);

    void writeBytes(int index, byte[] value);

    void writeLong(int index, long value);

    void flush();

    void writeDouble(double value, int index);

    void writeInt(int value);
}
