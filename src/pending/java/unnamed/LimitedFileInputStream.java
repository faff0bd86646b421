/*
 * Wraps a FileInputStream so that at most the initial byte count can be read through it. Both read
 * methods return -1 once remaining reaches zero, and close shuts the file stream and zeroes the
 * count so later reads stop at once.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedFileInputStream extends InputStream {
    public final FileInputStream fileStream;
    public long remaining;

    public LimitedFileInputStream(FileInputStream fileInputStream, long initialBytes) {
        this.fileStream = fileInputStream;
        this.remaining = initialBytes;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        this.fileStream.close();
        this.remaining = 0L;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        // The cap is at most length, so the int cast cannot overflow. For example, remaining 100
        // with length 4096 asks the file for only 100 bytes.
        int bytesToRead = (int) Math.min(length, this.remaining);
        int bytesRead = this.fileStream.read(buffer, offset, bytesToRead);
        if (bytesRead != -1) {
            this.remaining -= bytesRead;
        }
        return bytesRead;
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        // The count drops before the file read, so it drops even if that read returns -1.
        this.remaining--;
        return this.fileStream.read();
    }
}
