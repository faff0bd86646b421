/*
 * Pool entry bound to one connection. On recycle it closes the connection with CANCEL and then, if
 * pongs has caught up with pings, counts another ping, sets a deadline one second ahead and
 * schedules a ping task on the connection's executor. throwIfTimedOut turns a true exit() into a
 * SocketTimeoutException.
 */
package unnamed;

import java.net.SocketTimeoutException;

public final class PingTimeoutTask extends RecyclablePoolEntry {
    public final Connection connection;

    public PingTimeoutTask(Connection connection) {
        this.connection = connection;
    }

    @Override // unnamed.RecyclablePoolEntry
    public final void onRecycle() {
        this.connection.closeWithError(ErrorCode.CANCEL);
        ConnectionState connectionState = this.connection.state;
        // Both counters and the deadline are read and changed only while holding the state's lock.
        synchronized (connectionState) {
            long j = connectionState.pongs;
            long j2 = connectionState.pings;
            // Example: pings 3 and pongs 2 returns without scheduling; pings 3 and pongs 3 raises
            // pings to 4 and schedules.
            if (j < j2) {
                return;
            }
            connectionState.pings = j2 + 1L;
            // 1000000000 nanoseconds is one second after the current System.nanoTime reading.
            connectionState.deadlineNanos = System.nanoTime() + 1000000000L;
        }
        // Runs outside the lock; the task name is the state's label followed by " ping".
        Scheduler.schedule(connectionState.executor, CoreUtils.appendTwoStrings(new StringBuilder(), connectionState.label, " ping"), new TaskDispatcher(4, connectionState));
    }

    public final void throwIfTimedOut() throws SocketTimeoutException {
        if (exit()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
