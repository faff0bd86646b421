package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Loads the app-open ad (kind 0), caches it and tells the waiting callbacks. */
public final class AdLoadAction implements Function0<Unit> {
    public final AdCallback loadCallback;
    public final Context context;
    public final AdCallback onLoaded;
    public final AdCallback onFailed;
    public final int kind;

    public AdLoadAction(AdCallback loadCallback, Context context, AdCallback onLoaded, AdCallback onFailed, int kind) {
        this.loadCallback = loadCallback;
        this.context = context;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        AppOpenAd.load(context, MobileAdsInitializer.getAdUnitId(AdFormat.APP_OPEN), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        AppOpenAdManager.ad = ad;
                        AppOpenAdManager.loadedAtMillis = SystemClock.elapsedRealtime();
                        AppOpenAdManager.loading = false;
                        if (loadCallback != null) loadCallback.invoke();
                        if (onLoaded != null) onLoaded.invoke();
                        AppOpenAdManager.flushPending(true);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        Log.d("AppOpenAds", "load failed: " + error.getMessage());
                        AppOpenAdManager.loading = false;
                        if (onFailed != null) onFailed.invoke();
                        AppOpenAdManager.flushPending(false);
                    }
                });
        return Unit.INSTANCE;
    }
}
