/*
 * Starts ad SDK setup at most once per process and releases queued interstitial loads once
 * readiness is signalled. initialize claims initStarted and may copy the configured test device
 * hashes into the SDK's global request configuration. It then starts AdsInitTask on its own thread
 * and posts a ReadyRunnable to the main looper eight seconds later. onAdsReady sets adsReady once
 * and runs the callbacks waiting in pendingLoads at that moment. initialize and getAdUnitId both
 * read UiGlobals.config and throw if it has not been set.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.internal.client.zzeu;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the Mobile Ads SDK once and runs the interstitial loads that waited for it.
 */
public abstract class MobileAdsInitializer {
    private static final String INTERSTITIAL_UNIT_ID_FALLBACK = "ca-app-pub-0000000000000000/0000000000";
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    public static boolean adsReady = false;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ArrayList pendingLoads = new ArrayList<>();

    public static final void initialize(Context context) {
        // compareAndSet lets only the first caller go on, even among concurrent callers. The flag
        // is set before config is read, so if a call throws below, every later call returns here.
        if (!initStarted.compareAndSet(false, true)) {
            return;
        }
        // The init task gets the application context rather than the caller's, so it does not hold
        // on to a shorter-lived context such as an activity.
        Context applicationContext = context.getApplicationContext();
        CarouselEditorConfig carouselEditorConfig = UiGlobals.config;
        if (carouselEditorConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        AdConfig config = carouselEditorConfig.adMob;
        List testDeviceHashes = config.testDevices;
        // With no test hashes, the SDK's request configuration is left as it is.
        if (!testDeviceHashes.isEmpty()) {
            RequestConfiguration currentConfiguration = zzeu.d().j;
            RequestConfiguration.Builder builder = new RequestConfiguration.Builder();
            // start from the current configuration, then replace its test device list
            ArrayList currentTestDevices = currentConfiguration.a;
            ArrayList builderTestDevices = builder.a;
            builderTestDevices.clear();
            builderTestDevices.addAll(currentTestDevices);
            // This clears the list that was just filled from the current configuration, so the new
            // configuration holds only the configured hashes.
            ArrayList newTestDevices = builder.a;
            newTestDevices.clear();
            newTestDevices.addAll(testDeviceHashes);
            RequestConfiguration configuration = new RequestConfiguration(builder.a);
            zzeu settings = zzeu.d();
            Object lock = settings.h;
            synchronized (lock) {
                settings.j = configuration;
                if (settings.i == null) {}
            }
            Log.d("InterstitialAds", "test devices registered: " + testDeviceHashes);
        }
        // The SDK starts on a separate thread named MobileAdsInit, so initialize returns without
        // waiting for it.
        new Thread(new AdsInitTask(applicationContext, 0), "MobileAdsInit").start();
        // The runnable is posted whether or not the init thread has finished; 8000L is in
        // milliseconds.
        mainHandler.postDelayed(new ReadyRunnable(6), 8000L);
    }

    public static final String getAdUnitId(AdFormat adFormat) {
        CarouselEditorConfig carouselEditorConfig = UiGlobals.config;
        if (carouselEditorConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        AdConfig config = carouselEditorConfig.adMob;
        int ordinal = adFormat.ordinal();
        String idFront;
        switch (ordinal) {
            case 0 -> {
                idFront = config.unitIdFirst;
            }
            case 1 -> {
                idFront = config.unitIdSecond;
            }
            case 2 -> {
                idFront = config.unitIdThird;
            }
            // An unknown ordinal returns null and does not get the fallback id.
            default -> {
                Logger5.logUnexpectedFormat();
                return null;
            }
        }
        // XOR with true negates the test, so idFront is kept only when it is non-null and
        // non-blank. For example, null or "  " falls through to the fallback id.
        String id = ((idFront == null || StringChecks.isBlank(idFront)) ^ true) ? idFront : null;
        return id == null ? INTERSTITIAL_UNIT_ID_FALLBACK : id;
    }

    public static final void onAdsReady(String reason) {
        // Only the first signal drains the queue; a second call with another reason returns here.
        if (adsReady) {
            return;
        }
        adsReady = true;
        ArrayList loads = pendingLoads;
        Log.d("InterstitialAds", "ads ready (" + reason + "); running " + loads.size() + " waiting load(s)");
        // pendingLoads is cleared before any callback runs, and the loop walks the list that
        // copyList returned.
        List pending = CollectionUtils.copyList(loads);
        loads.clear();
        for (Object item : pending) {
            // The cast sits outside the try, so an item that is not a Function0 throws and stops
            // the remaining loads.
            Function0 element = (Function0) item;
            try {
                element.invoke();
            } catch (Throwable th) {
                // a failing load must not keep the others from running
                Log.e("InterstitialAds", "waiting load failed", th);
            }
        }
    }
}
