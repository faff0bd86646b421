/*
 * Runs one of two measurement-state updates chosen by mode, and writes the constructor's timestamp
 * in both. Mode 0 stores it as the session timeout and logs that. Any other mode resets analytics
 * state: it logs the reset, cancels a pending timeout task and restarts session timing, and
 * records the timestamp as the reset time. It also clears cached and session values in the
 * preferences, schedules client work on a fresh request and stores a flag on the service.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zznl;
import com.google.android.gms.measurement.internal.zzoc;
import com.google.android.gms.measurement.internal.zzr;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsTask implements Runnable {
    public final int mode;
    public final long timestamp;
    public final zzlj measurementService;

    /**
     * Modes other than 1 fail fast here on a null service.
     */
    public AnalyticsTask(zzlj measurementService, long timestamp, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.timestamp = timestamp;
                this.measurementService = measurementService;
                return;
            default:
                this.timestamp = timestamp;
                Objects.requireNonNull(measurementService);
                this.measurementService = measurementService;
                return;
        }
    }

    @Override
    public final void run() {
        long timestamp = this.timestamp;
        zzlj service = this.measurementService;
        switch (this.mode) {
            case 0: {
                zzic app = (zzic) service.a;
                AnalyticsPreferences prefs = app.e;
                zzic.j(prefs);
                prefs.sessionTimeout.set(timestamp);
                zzgu logger = app.f;
                zzic.l(logger);
                logger.m.b(timestamp, "Session timeout duration set");
                return;
            }
            default: {
                service.x();
                service.y();
                zzic app = (zzic) service.a;
                zzgu logger = app.f;
                zzic.l(logger);
                logger.m.a("Resetting analytics data (FE)");
                zzoc session = app.h;
                zzic.k(session);
                session.x();
                SeekState seekState = session.f;
                ((ScheduledTask) seekState.timeoutTask).cancel();
                // Start and last times get the same elapsedRealtime reading, so timing restarts
                // from zero at the reset.
                seekState.lastRealtime = seekState.startRealtime = SystemClock.elapsedRealtime();
                app.p().C();
                // Captured once, before the preferences change, and reused below for the enabled
                // state and for service.r.
                boolean measurementFlag = !app.f();

                AnalyticsPreferences prefs = app.e;
                zzic.j(prefs);
                prefs.resetTime.set(timestamp);
                zzic prefsApp = (zzic) prefs.a;
                AnalyticsPreferences currentPrefs = prefsApp.e;
                zzic.j(currentPrefs);
                // The value is read through the preferences' own app and cleared only when it is
                // non-empty.
                if (!TextUtils.isEmpty(currentPrefs.cachedAppId.get())) {
                    prefs.cachedAppId.set(null);
                }

                // Session start and engagement times are zeroed. The cached value, timestamp and
                // flag below are reset to null, 0 and null.
                prefs.sessionStartTime.set(0L);
                prefs.engagementTime.set(0L);
                if (!prefsApp.d.M()) {
                    prefs.setEnabledState(measurementFlag);
                }

                prefs.cachedValue.set(null);
                prefs.cachedTimestamp.set(0L);
                prefs.cachedFlag.set(null);
                zznl client = app.n();
                client.x();
                client.y();
                zzr request = client.O(false);
                client.K();
                ((zzic) client.a).m().B();
                client.M(new ServiceActionRunnable(client, request, false, 15));

                zzic.k(session);
                session.e.zza_7();

                // Set only after the client work is scheduled, using the value captured before the
                // reset.
                service.r = measurementFlag;
                app.n().B(new AtomicReference<>());
                return;
            }
        }
    }
}
