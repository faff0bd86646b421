/*
 * Wraps a source so that each read is also passed to a cache sink. The sink is flushed after every
 * read and closed at end of stream. A read failure, or a close with data left, aborts the
 * connection instead. The closed flag lets only one of these three outcomes happen.
 */
package unnamed;

import java.io.IOException;

public final class ForwardingSource implements ClosableResource {

    public ForwardingSource(BufferedSource bufferedSource, Connection connection, CacheFailure cacheFailure) {
        this.source = bufferedSource;
        this.connection = connection;
        this.sink = cacheFailure;
    }

    public final BufferedSource source;
    public final Connection connection;
    public final CacheFailure sink;
    
    public boolean closed;

    @Override
    public final void close() throws IOException {
        if (!this.closed) {
            boolean discarded = false;
            try {
                // Only a false result from Util.tryClose leads to the abort below; an IOException
                // thrown from it also counts as false.
                discarded = Util.tryClose(this, 100);
            } catch (Exception e) {
                // only I/O failures are ignored here
                if (!(e instanceof IOException)) {
                    throw e;
                }
            }
            if (!discarded) {
                this.closed = true;
                this.connection.abort();
             }
         }
         // The wrapped source is closed on every call, even when this wrapper was already closed.
         this.source.close();
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        long bytesRead;
        try {
            bytesRead = this.source.read(sink, byteCount);
        } catch (Exception e) {
            // a failed read abandons the cache write
            if (e instanceof IOException && !this.closed) {
                this.closed = true;
                this.connection.abort();
            }
            // Every failure is rethrown; only an IOException also aborts the connection, and only
            // once.
            throw e;
        }
        // End of stream closes the cache sink instead of aborting, so the written data is kept.
        if (bytesRead == -1L) {
            if (!this.closed) {
                this.closed = true;
                this.sink.close();
            }
            return -1L;
        }
        // The offset is where the new bytes start in the caller's buffer: if it holds 150 bytes
        // after reading 50, the offset is 100.
        sink.write(this.sink.buffer, sink.size - bytesRead, bytesRead);
        this.sink.flush();
        return bytesRead;
    }
    
    @Override
    public final Poolable timeout() {
        return this.source.timeout();
    }
}
