/*
 * Decompresses a whole gzip byte array into memory and records how many bytes are valid. The
 * second constructor wraps an array that is already filled, together with its valid length, so
 * data.length can exceed length.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

public final class GzipBuffer {
    public final byte[] data;
    public final int length;

    public GzipBuffer(byte[] array) throws IOException {
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(array);
        // The read window starts at 32 KiB. Each loop reads into the free tail, and a full buffer
        // is doubled before the next read.
        byte[] buffer = new byte[32768];
        GZIPInputStream gzipInputStream = new GZIPInputStream(byteArrayInputStream);
        int size = 0;
        try {
            while (true) {
                int read = gzipInputStream.read(buffer, size, buffer.length - size);
                if (read == -1) {
                    break;
                }
                size += read;
                // Buffer full: double it and keep reading.
                if (size == buffer.length) {
                    buffer = Arrays.copyOf(buffer, size * 2);
                }
            }
            // Zeroes the unused tail. For example, 40000 decompressed bytes leave a 65536-byte
            // array after one doubling, with bytes 40000 to 65535 set to 0.
            Arrays.fill(buffer, size, buffer.length, (byte) 0);
        } catch (Throwable e) {
            // On any failure the stream is closed through closeFinally with the cause, and then
            // the original throwable is rethrown.
            try {
                throw e;
            } finally {
                kotlin.io.CloseableKt.closeFinally(gzipInputStream, e);
            }
        }
        gzipInputStream.close();
        this.data = buffer;
        this.length = size;
    }

    public GzipBuffer(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }
}
