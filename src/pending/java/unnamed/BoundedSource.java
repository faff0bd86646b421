/*
 * Reads bytes from a shared CursorReader at this source's own position into a SegmentBuffer.
 * Several sources can share one reader, whose lock guards an open count. A source closes the
 * reader's handle only when its own close drops that count to zero while the reader is already
 * marked closed. The position advances only by bytes actually delivered.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class BoundedSource implements ClosableResource {
    public final CursorReader sharedFile;
    public long position;
    public boolean closed;

    public BoundedSource(CursorReader sharedFile, long position) {
        this.sharedFile = sharedFile;
        this.position = position;
    }

    @Override
    public final void close() throws IOException {
        CursorReader reader = this.sharedFile;
        if(this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock lock = reader.lock;
        lock.lock();
        try {
            if(--reader.openCount != 0) {
                return;
            }
            if(!reader.closed) {
                return;
            }
        }
        finally {
            lock.unlock();
        }
        // Reached only when the count hit zero and the reader was already closed; the handle is
        // closed after the lock is released, while holding the reader's monitor.
        synchronized(reader) {
            reader.handle.close();
        }
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        sink.getClass();
        if(this.closed) {
            Logger5.failState("closed");
            return 0L;
        }
        long start = this.position;
        if(byteCount < 0L) {
            Logger5.failArgument(StringBuilderUtil.prefixed(byteCount, "byteCount < 0: "));
            return 0L;
        }
        long end = byteCount + start;
        long bytesRead = byteCount;
        long offset = start;
        while(true) {
            if(offset >= end) {
                bytesRead = offset - start;
                break;
            }
            BufferSegment segment = sink.writableSegment(1);
            byte[] data = segment.data;
            int limit = segment.limit;
            // Each pass reads no more than the segment's free space: with limit 8000 and 1000
            // bytes still wanted, min(1000, 192) gives 192.
            int toRead = ((int)Math.min(end - offset, 8192 - limit));
            int result = this.sharedFile.readAt(offset, data, limit, toRead);
            if(result != -1) {
                segment.limit += result;
                offset += ((long)result);
                sink.size += ((long)result);
            }
            else {
                // At end of input, a segment that received nothing is unlinked and recycled so the
                // sink is not left holding an empty segment.
                if(segment.pos == segment.limit) {
                    sink.head = segment.pop();
                    SegmentRecycler.recycle(segment);
                }
                // Bytes read before the end are still reported; -1 is returned only when nothing
                // at all was read.
                if(start != offset) {
                    bytesRead = offset - start;
                    break;
                }
                bytesRead = -1L;
                break;
            }
        }
        // A -1 result leaves the position where it was.
        if(bytesRead != -1L) {
            this.position += bytesRead;
        }
        return bytesRead;
    }

    @Override
    public final Poolable timeout() {
        return Poolable.NONE;
    }
}
