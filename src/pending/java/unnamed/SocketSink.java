/*
 * Sends buffered segments to a socket's output stream, flushes it, and half-closes or closes the
 * socket, bounding each blocking call with a Timeout built on the same socket. Every stream call
 * sits between startTimeout and exitTimeout. When exitTimeout returns true, an IOException becomes
 * a timeout exception and even a successful call fails. close coordinates through the
 * AtomicInteger held in the shared source state with anything else closing the same socket.
 * Checked exceptions leave every method through sneakyThrow.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements SourceHandle {
    public final OutputStream out;
    public final Timeout timeout;
    public final FrameCacheState source;

    public SocketSink(FrameCacheState source) throws IOException {
        this.source = source;
        Socket socket = (Socket) source.socket;
        this.out = socket.getOutputStream();
        this.timeout = new Timeout(socket);
    }

    @Override
    public final void write(SendBuffer sendBuffer, long j) {
        try {
            sendBuffer.getClass();
            Intrinsics.checkOffsetAndCount(sendBuffer.size, 0L, j);
            while (j > 0L) {
                Timeout timeout = this.timeout;
                timeout.throwIfReached();
                Segment head = sendBuffer.head;
                head.getClass();
                // Writes at most the readable bytes of the head segment. With j = 150 and 100
                // readable bytes, this pass writes 100 and recycles the head, and the next pass
                // writes 50 from the following segment.
                int toCopy = (int) Math.min(j, head.limit - head.pos);
                timeout.startTimeout();
                try {
                    try {
                        this.out.write(head.data, head.pos, toCopy);
                    } catch (IOException e) {
                        // exitTimeout must follow every startTimeout; its result decides between
                        // wrapping e in a timeout exception and rethrowing e as is.
                        throw timeout.exitTimeout() ? timeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable e) {
                    timeout.exitTimeout();
                    throw e;
                }
                if (timeout.exitTimeout()) {
                    throw timeout.newTimeoutException(null);
                }
                // Position and sizes advance only after a successful write, so on failure the
                // buffer still holds the unsent bytes of this segment.
                int pos = head.pos += toCopy;
                long written = toCopy;
                j -= written;
                sendBuffer.size -= written;
                // A fully drained segment is unlinked before it is recycled, so the buffer never
                // points at a pooled segment.
                if (pos == head.limit) {
                    sendBuffer.head = head.pop();
                    SegmentPool.recycle(head);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void close() {
        try {
            OutputStream outputStream = this.out;
            FrameCacheState frameCacheState = this.source;
            Timeout timeout = this.timeout;
            timeout.startTimeout();
            alreadyClosed: {
                nothingToShutDown: {
                    try {
                        try {
                            AtomicInteger atomicInteger = (AtomicInteger) frameCacheState.state;
                            Socket socket = (Socket) frameCacheState.socket;
                            atomicInteger.getClass();
                            // Bit 0 marks this sink as closed; once both bits are set the whole socket is closed.
                            while (true) {
                                int current = atomicInteger.get();
                                int next;
                                // Bit 0 already set means this sink was closed before; next = 0
                                // exits without touching the socket, so repeated close calls do
                                // nothing.
                                if ((current & 1) != 0) {
                                    next = 0;
                                } else {
                                    next = current | 1;
                                    if (!atomicInteger.compareAndSet(current, next)) {
                                        continue;
                                    }
                                }
                                if (next != 0) {
                                    // Example: state 2 becomes 3 here, so the socket is closed
                                    // outright; state 0 becomes 1, and only the output side is
                                    // shut.
                                    if (next != 3) {
                                        // Flushing first sends pending bytes before the output
                                        // side is shut; a socket that is already closed, or whose
                                        // output is already shut, needs nothing more.
                                        if (!socket.isClosed() && !socket.isOutputShutdown()) {
                                            outputStream.flush();
                                            try {
                                                socket.shutdownOutput();
                                                break;
                                            } catch (UnsupportedOperationException e) {
                                                // A socket that doesn't support shutdownOutput falls
                                                // back to closing the stream, which for a
                                                // java.net.Socket stream also closes the socket.
                                                outputStream.close();
                                                break;
                                            }
                                        }
                                        break nothingToShutDown;
                                    }
                                    socket.close();
                                    break;
                                }
                                break alreadyClosed;
                            }
                        } catch (IOException e) {
                            throw timeout.exitTimeout() ? timeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        timeout.exitTimeout();
                        throw e;
                    }
                    if (timeout.exitTimeout()) {
                        throw timeout.newTimeoutException(null);
                    }
                    return;
                }
                // The early-exit paths leave the timeout without checking its result, so they
                // never raise a timeout exception.
                timeout.exitTimeout();
                return;
            }
            timeout.exitTimeout();
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final void flush() {
        try {
            Timeout timeout = this.timeout;
            timeout.startTimeout();
            try {
                try {
                    this.out.flush();
                } catch (IOException e) {
                    throw timeout.exitTimeout() ? timeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                timeout.exitTimeout();
                throw e;
            }
            if (timeout.exitTimeout()) {
                throw timeout.newTimeoutException(null);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final Poolable timeout() {
        return this.timeout;
    }

    @Override
    public final String toString() {
        return "sink(" + ((Socket) this.source.socket) + ')';
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the unchecked cast lets a
        // checked exception pass unchanged; the return type exists only so callers can write
        // throw.
        throw (T) thrown;
    }
}
