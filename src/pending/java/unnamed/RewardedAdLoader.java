/*
 * Relays the outcome of one rewarded-ad load to a holder. On success the pending ad goes to the
 * holder's first callback; on error the error is logged and goes to the second. After either
 * outcome, or when v is called, all three fields are cleared, so later events are ignored until
 * they are set again.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.internal.ads.zzcdg;
import com.google.android.gms.internal.ads.zzfku;

public final class RewardedAdLoader extends zzcdg {
    public zzfku pendingAd;
    public AdHolder callback;
    public String adUnitId;

    public RewardedAdLoader() {
    }

    @Override
    public final void d() {
        AdHolder callback = this.callback;
        zzfku pendingAd = this.pendingAd;
        // Both fields must be set; otherwise the event is dropped and the fields are kept.
        if (pendingAd != null && callback != null) {
            callback.a.c(pendingAd);
            this.pendingAd = null;
            this.callback = null;
            this.adUnitId = null;
        }
    }

    @Override
    public final void u(zze error) {
        AdHolder callback = this.callback;
        zzfku pendingAd = this.pendingAd;
        // Same rule as success: without both a pending ad and a callback, the error is neither
        // logged nor delivered.
        if (pendingAd != null) {
            if (callback != null) {
                zzo.f("Failed to load rewarded ad with error: " + error.X0().toString() + ", adUnitId: " + this.adUnitId);
                callback.b.c(error);
                this.pendingAd = null;
                this.callback = null;
                this.adUnitId = null;
            }
        }
    }

    @Override
    public final void v(int i) {
        this.pendingAd = null;
        this.callback = null;
        this.adUnitId = null;
    }
}
