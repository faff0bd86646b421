package unnamed;

import android.content.Context;
import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** Ends an app-open ad show: opens the gate, stamps the close time, tells the caller and preloads the next ad. */
public final class AdDismissCallback extends FullScreenContentCallback {
    public final Context context;
    public final AdCallback callback;
    public final int kind;

    public AdDismissCallback(Context context, AdCallback callback, int kind) {
        this.context = context;
        this.callback = callback;
        this.kind = kind;
    }

    private void done() {
        ServiceLocator2.adShowing = false;
        ServiceLocator2.lastAdClosedAt = SystemClock.elapsedRealtime();
        AppOpenAdManager.showing = false;
        if (callback != null) callback.invoke();
        AppOpenAdManager.scheduleLoad(context);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenAdManager.showing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        done();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        done();
    }
}
