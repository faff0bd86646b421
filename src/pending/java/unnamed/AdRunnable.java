/*
 * Defers a call to the loader's b.i with a fixed event id and delay, so the pair can be posted as
 * a Runnable and applied later on whichever thread runs it.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaex;
import com.google.android.gms.internal.ads.zzfm;

public final class AdRunnable implements Runnable {
    public final zzaex adLoader;
    public final int eventId;
    public final long delayMs;

    public AdRunnable(int eventId, long delayMs, zzaex adLoader) {
        this.adLoader = adLoader;
        this.eventId = eventId;
        this.delayMs = delayMs;
    }

    @Override
    public final void run() {
        zzaex adLoader = this.adLoader;
        String tag = zzfm.a;
        adLoader.b.i(this.eventId, this.delayMs);
    }
}
