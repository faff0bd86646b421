/*
 * Wraps a buffered source so that reads return decompressed bytes. The Inflater is given the
 * source's head segment array directly, and pendingInputBytes remembers how much of it was handed
 * over, so each read skips exactly what was consumed. The finished flag also serves as the closed
 * state: it makes close idempotent and makes read fail afterwards.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Incrementally inflates DEFLATE data using java.util.zip.Inflater.
 *
 * Each read call feeds compressed bytes from the upstream source's head segment to the Inflater
 * and appends the decompressed output to the caller's buffer. Returns -1 once the Inflater is
 * finished or needs a preset dictionary.
 */
public final class InflaterSource implements ClosableResource {

    /**
     * The bytes of the current head segment given to the Inflater that have not yet been skipped
     * from the source.
     */
    public int pendingInputBytes;

    public final BufferedSource source;

    /**
     * Set by close; read fails once it is true.
     */
    public boolean finished;

    public final Inflater inflater;

    public InflaterSource(BufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public void close() {
        // Returning early keeps end() and source.close() from running twice.
        if (finished) return;
        inflater.end();
        finished = true;
        source.close();
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        try {
            sink.getClass();
            if (!(byteCount >= 0L)) {
                Logger5.failArgument(StringBuilderUtil.concatWithLong(byteCount, "byteCount < 0: "));
                return 0L;
            }
            if (!(!finished)) {
                Logger5.failClosed("closed");
                return 0L;
            }
            if (byteCount == 0L) {
                return 0L;
            }

            while (true) {

                long result = 0L;
                if (byteCount != 0L) {
                    try {
                        BufferSegment tail = sink.writableSegment(1);
                        // Output is capped by byteCount and by the room left in the tail segment
                        // below offset 8192. Example: with tail.limit at 8000 and byteCount at
                        // 1000, at most 192 bytes are written.
                        int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);

                        // Feed the inflater from the source's head segment.
                        if (inflater.needsInput() && !source.exhausted()) {
                            // New input is handed over only after the Inflater has used up the
                            // previous chunk, and only while the source has more.
                            BufferSegment head = source.buffer.head;
                            head.getClass();
                            pendingInputBytes = head.limit - head.pos;
                            inflater.setInput(head.data, head.pos, pendingInputBytes);
                        }
                        int bytesInflated = inflater.inflate(tail.data, tail.limit, maxToCopy);

                        // Skips from the source only what inflate consumed. Example: 100 bytes
                        // pending with 30 still remaining in the Inflater skips 70 and leaves
                        // pendingInputBytes at 30.
                        if (pendingInputBytes != 0) {
                            int bytesRead = pendingInputBytes - inflater.getRemaining();
                            pendingInputBytes -= bytesRead;
                            source.skip(bytesRead);
                        }

                        if (bytesInflated > 0) {
                            tail.limit += bytesInflated;
                            sink.size += bytesInflated;
                            result = bytesInflated;
                        } else {
                            // A tail segment that is still empty after getting no output is
                            // removed from the sink and returned to the pool.
                            if (tail.pos == tail.limit) {
                                sink.head = tail.pop();
                                SegmentPool.recycle(tail);
                            }
                            result = 0L;
                        }
                    } catch (DataFormatException e) {
                        throw new IOException(e);
                    }
                }
                if (result > 0L) {
                    return result;
                }
                // Zero output while the stream is neither finished nor waiting for a dictionary
                // means more input is needed: the loop runs again, or fails if the source has
                // nothing left.
                if (!inflater.finished() && !inflater.needsDictionary()) {
                    if (source.exhausted()) {
                        throw new EOFException("source exhausted prematurely");
                    }
                    continue;
                }
                return -1L;
            }
        } catch (Throwable thrown) {
            // Rethrows the exception unchanged, including checked IOException and EOFException,
            // without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Poolable timeout() {
        // Delegates to the upstream source's timeout.
        return source.upstream.timeout();
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
