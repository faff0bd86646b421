/*
 * Holds the first reported error and rethrows it once 200 ms have passed since a window opened,
 * with the throwing call's error attached as suppressed. Until then each report only moves
 * nextCheckMs 50 ms ahead. The two report methods differ only in what may hold back opening the
 * window.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.internal.ads.zztw;

public final class DeferredErrorTimer {

    /**
     * Sentinel for an unset deadline or check time.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    public long deadlineMs = TIME_UNSET;
    public long nextCheckMs = TIME_UNSET;
    public Exception pendingException;

    public void reportError(Exception e) {
        long nowMs = SystemClock.elapsedRealtime();
        if (pendingException == null) {
            pendingException = e;
        }
        if (deadlineMs == TIME_UNSET) {
            boolean isAdPlaying = false;
            synchronized (ConsentState.lock) {
                if (ConsentState.pendingCount > 0) {
                    isAdPlaying = true;
                }
            }
            // While pendingCount is above zero the deadline stays unset, so the call never throws.
            // For example, reports at 1000 and 1210 ms with the count at zero throw on the second.
            if (!isAdPlaying) {
                deadlineMs = nowMs + 200L;
            }
        }
        if (deadlineMs != TIME_UNSET && nowMs >= deadlineMs) {
            // Guards against adding an exception as suppressed to itself, which Throwable rejects.
            if (pendingException != e) {
                pendingException.addSuppressed(e);
            }
            Exception toThrow = pendingException;
            pendingException = null;
            deadlineMs = TIME_UNSET;
            nextCheckMs = TIME_UNSET;
            throw sneakyThrow(toThrow);
        } else {
            nextCheckMs = nowMs + 50L;
        }
    }

    public void reportErrorChecked(Exception e) {
        long nowMs = SystemClock.elapsedRealtime();
        if (pendingException == null) {
            pendingException = e;
        }

        if (deadlineMs == TIME_UNSET && zztw.Y.get() <= 0) {
            deadlineMs = nowMs + 200L;
        }

        if (deadlineMs != TIME_UNSET && nowMs >= deadlineMs) {
            if (pendingException != e) {
                pendingException.addSuppressed(e);
            }
            Exception toThrow = pendingException;
            pendingException = null;
            deadlineMs = TIME_UNSET;
            nextCheckMs = TIME_UNSET;
            throw sneakyThrow(toThrow);
        } else {
            nextCheckMs = nowMs + 50L;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
