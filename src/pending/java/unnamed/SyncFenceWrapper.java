/*
 * Adapts an Android SyncFence to FenceHandle, passing signal time, an unbounded wait and close
 * straight to the wrapped fence.
 */
package unnamed;

import android.hardware.SyncFence;

public final class SyncFenceWrapper implements FenceHandle {
    public final SyncFence fence;

    public SyncFenceWrapper(SyncFence syncFence) {
        this.fence = syncFence;
    }

    @Override
    public final long getSignalTime() {
        return this.fence.getSignalTime();
    }

    @Override
    public final boolean awaitSignal() {
        return this.fence.awaitForever();
    }

    @Override
    public final void close() {
        this.fence.close();
    }
}
