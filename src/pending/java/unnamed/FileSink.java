/*
 * Writes bytes from a segmented buffer to a FileOutputStream and passes close and flush straight
 * through to it. Every exception from the stream, checked or not, is rethrown unchanged through
 * sneakyThrow.
 */
package unnamed;

import java.io.FileOutputStream;

public final class FileSink implements SourceHandle {
    public final FileOutputStream out;
    public final Poolable timeout;

    public FileSink(FileOutputStream fileOutputStream, Poolable poolable) {
        this.out = fileOutputStream;
        this.timeout = poolable;
    }

    @Override
    public final void G0(wb0 source, long byteCount) {
        try {
            source.getClass();
            of3.s(source.b_3, 0L, byteCount);
            // Each pass writes at most one segment's unread bytes (c minus b). With segments
            // holding 6,000 and 8,000 unread bytes and byteCount 10,000, it writes 6,000 and then
            // 4,000.
            while (byteCount > 0) {
                // timeout.f() runs before every segment write, not once per call.
                this.timeout.f();
                e86 head = source.a;
                head.getClass();
                int toCopy = (int) Math.min(byteCount, head.c - head.b);
                this.out.write(head.a, head.b, toCopy);
                int pos = head.b + toCopy;
                head.b = pos;
                long copied = toCopy;
                byteCount -= copied;
                // b_3 shrinks with each write, so it keeps matching the bytes left in the
                // segments.
                source.b_3 -= copied;
                // A fully written segment is replaced as head by head.a() and passed to h86.a. A
                // partly written segment stays with its read index b advanced.
                if (pos == head.c) {
                    source.a = head.a();
                    h86.a(head);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        try {
            this.out.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            this.out.flush();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Poolable timeout() {
        return this.timeout;
    }

    public final String toString() {
        return "sink(" + this.out + ")";
    }

    // rethrows checked I/O exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
