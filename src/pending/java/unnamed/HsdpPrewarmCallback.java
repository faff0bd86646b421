/*
 * Receives the two callbacks of a prewarm service binder stub and forwards each one to the
 * reporter. The report carries the stored start time, the event name and a marker string.
 * Reporting happens only when the Boolean returned for zzbjg.ue is true; otherwise the callbacks
 * do nothing.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.internal.client.hsdp.IHsdpPrewarmServiceCallback;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbjg;

public final class HsdpPrewarmCallback extends IHsdpPrewarmServiceCallback.Stub {
    public final long startTimeMillis;
    public final String eventName;
    public final AdReporter reporter;

    public HsdpPrewarmCallback(AdReporter adReporter, String eventName, long startTimeMillis) {
        // The superclass gets the binder interface descriptor, which must match the remote
        // interface for calls to be dispatched here.
        super("com.google.android.gms.ads.internal.client.hsdp.IHsdpPrewarmServiceCallback");
        this.startTimeMillis = startTimeMillis;
        this.eventName = eventName;
        this.reporter = adReporter;
    }

    @Override
    public final void L3(Bundle bundle) {
        if (((Boolean) zzba.e.c.a(zzbjg.ue)).booleanValue()) {
            long j = this.startTimeMillis;
            // L3 reports with marker "1" and b0 with "0"; this is the only thing that tells the
            // two outcomes apart in the report.
            this.reporter.report(j, bundle, this.eventName, "1");
        }
    }

    @Override
    public final void b0(Bundle bundle) {
        if (((Boolean) zzba.e.c.a(zzbjg.ue)).booleanValue()) {
            long j = this.startTimeMillis;
            this.reporter.report(j, bundle, this.eventName, "0");
        }
    }
}
