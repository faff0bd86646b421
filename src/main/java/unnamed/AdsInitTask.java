package unnamed;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/** Starts the Mobile Ads SDK off the main thread; when it reports ready, the waiting loads run on the main thread. */
public final class AdsInitTask implements Runnable {
    public final Context context;
    public final int kind;

    public AdsInitTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        MobileAds.initialize(context, status ->
                MobileAdsInitializer.mainHandler.post(() -> MobileAdsInitializer.onAdsReady("initialized")));
    }
}
