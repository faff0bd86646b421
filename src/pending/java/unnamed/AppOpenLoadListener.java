/*
 * Forwards the outcome of an app-open ad load to a zzeem delegate. A failure is converted with
 * zzeem.Q5 and passed to N5; a success hands the ad and the stored ad unit id to M5.
 */
package unnamed;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.zzeem;

import java.util.Objects;

public final class AppOpenLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final String adUnitId;
    public final zzeem delegate;

    public AppOpenLoadListener(zzeem delegate, String adUnitId) {
        this.adUnitId = adUnitId;
        // A null delegate throws NullPointerException here; adUnitId is not checked.
        Objects.requireNonNull(delegate);
        this.delegate = delegate;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.delegate.N5(zzeem.Q5(loadAdError));
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // Throws ClassCastException if the loaded object is not an AppOpenAd.
        AppOpenAd appOpenAd = (AppOpenAd) obj;
        this.delegate.M5(appOpenAd, this.adUnitId);
    }
}
