/*
 * Keeps one cached app-open ad in static fields and decides when it may be loaded and shown.
 * loadAd answers at once when a fresh ad is cached, queues its callbacks while a load is running,
 * and otherwise starts a load only if consent allows, parking it on MobileAdsInitializer when
 * adsReady is false. showAd uses the cached ad only when no other ad is up, no suppression is held
 * and the post-close cooldown has passed; a miss may schedule a delayed reload.
 * armHandOffSuppression and releaseHandOffSuppression adjust suppressionCount as a pair.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

public abstract class AppOpenAdManager {
    /**
     * Cleared by showAd just before the ad is shown, so the same instance is not shown again from
     * the cache.
     */
    public static AppOpenAd ad;
    /**
     * Set when loadAd dispatches a load; while true, later loadAd calls queue their callbacks
     * instead of starting a second load.
     */
    public static boolean loading;
    public static boolean showing;
    /**
     * SystemClock.elapsedRealtime value taken when the cached ad was loaded; isAdAvailable
     * measures freshness from it.
     */
    public static long loadedAtMillis;
    /**
     * showAd refuses to show while this is above zero; releaseHandOffSuppression keeps it from
     * going below zero.
     */
    public static int suppressionCount;
    /**
     * Makes the hand-off hold idempotent: arming only increments suppressionCount when this is
     * false, and releasing only decrements it when this is true.
     */
    public static boolean handOffArmed;
    /** Set by the Application once the launch app-open ad flow is installed. */
    public static boolean enabled;
    /**
     * Callbacks from loadAd calls made while a load was running; flushPending runs one of the two
     * queues and empties both.
     */
    public static final ArrayList pendingLoaded = new ArrayList<>();
    public static final ArrayList pendingFailed = new ArrayList<>();

    // A loaded ad counts as fresh for four hours.
    public static boolean isAdAvailable() {
        return ad != null && SystemClock.elapsedRealtime() - loadedAtMillis < 14400000L;
    }

    /**
     * onLoaded runs at once when a fresh ad is cached, and onFailed runs at once when consent does
     * not allow ads; loadCallback is only handed on to AdLoadAction.
     */
    public static void loadAd(Context context, AdCallback onLoaded, AdCallback onFailed, AdCallback loadCallback) {
        // Fails with NullPointerException here when context is null, before any state is touched.
        context.getClass();
        // Requires UiGlobals.config to be set before any load; otherwise the call fails through
        // Checks.throwUninitialized.
        CarouselEditorConfig config = UiGlobals.config;
        if (config == null) {
            Checks.throwUninitialized("config");
            throw null;
        }
        if (config == null) {
            Checks.throwUninitialized("config");
            throw null;
        }
        // With a fresh ad cached no load starts; if onLoaded is null the call does nothing at all.
        if (isAdAvailable()) {
            if (onLoaded != null) {
                onLoaded.invoke();
                return;
            }
        } else if (loading) {
            // A load is already running; its result is delivered to the queued callbacks.
            if (onLoaded != null) {
                pendingLoaded.add(onLoaded);
            }
            if (onFailed != null) {
                pendingFailed.add(onFailed);
                return;
            }
        } else {
            // Consent-first: ad work only starts once the consent policy allows it.
            if (ConsentSdk.Companion.getInstance(context).consentInfo.a()) {
                // Set before the load is dispatched, so calls that arrive meanwhile, even before
                // the SDK is ready, take the queuing branch.
                loading = true;
                // AdLoadAction receives the application context rather than the caller's, so an
                // Activity passed in is not held by the pending load.
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                AdLoadAction loadAction = new AdLoadAction(loadCallback, applicationContext, onLoaded, onFailed, 0);
                // If the SDK is ready the load runs now; otherwise it waits in
                // MobileAdsInitializer.pendingLoads and initialization is requested.
                if (MobileAdsInitializer.adsReady) {
                    loadAction.invoke();
                    return;
                }
                MobileAdsInitializer.pendingLoads.add(loadAction);
                MobileAdsInitializer.initialize(applicationContext);
                return;
            }
            if (onFailed != null) {
                onFailed.invoke();
            }
        }
    }

    /**
     * Posts a DelayedLoadAction on MobileAdsInitializer's main handler to run 4000 ms later; each
     * call posts another one.
     */
    public static void scheduleLoad(Context context) {
        context.getClass();
        Context applicationContext = context.getApplicationContext();
        DelayedLoadAction loadAction = new DelayedLoadAction(applicationContext, 0);
        MobileAdsInitializer.mainHandler.postDelayed(new RunnableAdapter(25, loadAction), 4000L);
    }

    public static void releaseHandOffSuppression() {
        if (!handOffArmed) {
            return;
        }
        handOffArmed = false;
        int count = suppressionCount - 1;
        // Clamped so the count never goes negative: if suppressionCount is already 0, count is -1
        // and 0 is stored.
        suppressionCount = count >= 0 ? count : 0;
        Log.d("AppOpenAds", "hand-off suppression released");
    }

    /**
     * Runs only the callbacks queued for the given outcome; both queues are cleared, so callbacks
     * waiting on the other outcome are dropped.
     */
    public static void flushPending(boolean loaded) {
        ArrayList failed = pendingFailed;
        ArrayList succeeded = pendingLoaded;
        List list = CollectionUtils.toList(loaded ? succeeded : failed);
        succeeded.clear();
        failed.clear();
        for (Function0 callback : (List<Function0>) list) {
            callback.invoke();
        }
    }

    /**
     * Returns true only when the ad was handed to show(); every skip path logs its reason and
     * returns false.
     */
    public static boolean showAd(Activity activity, final AdCallback callback) {
        CarouselEditorConfig config = UiGlobals.config;
        if (config == null) {
            Checks.throwUninitialized("config");
            throw null;
        }
        if (config == null) {
            Checks.throwUninitialized("config");
            throw null;
        }
        if (ServiceLocator2.adShowing || suppressionCount > 0) {
            Log.d("AppOpenAds", "show skipped: gate=" + ServiceLocator2.adShowing
                    + " suppressions=" + suppressionCount);
            return false;
        }

        // Anti-burst cooldown: never show within 10s of another ad's close.
        long gapMs = SystemClock.elapsedRealtime() - ServiceLocator2.lastAdClosedAt;
        // A lastAdClosedAt of 0 means no ad has closed yet, so the cooldown is not applied; e.g. a
        // close 3000 ms ago gives gapMs 3000 and the show is skipped.
        if (ServiceLocator2.lastAdClosedAt != 0L && gapMs < 10000L) {
            Log.d("AppOpenAds", "show skipped: another ad closed " + gapMs
                    + "ms ago (cooldown)");
            return false;
        }

        // Only show a fresh, cached ad; otherwise schedule a load and skip.
        AppOpenAd ad = AppOpenAdManager.ad;
        // An expired ad is treated like a missing one and is dropped from the cache below.
        if (ad == null || !isAdAvailable()) ad = null;
        if (ad == null) {
            Log.d("AppOpenAds", "show skipped: no fresh ad loaded");
            AppOpenAdManager.ad = null;
            // No reload is scheduled while showing is true.
            if (!showing) scheduleLoad(activity);
            return false;
        }

        Log.i("AppOpenAds", "showing app-open ad");
        // Cache and gate change before show(), so a showAd call made while this ad is up finds
        // adShowing set and returns false.
        AppOpenAdManager.ad = null;
        ServiceLocator2.adShowing = true;
        Context applicationContext = activity.getApplicationContext();
        // Registered before show() so this show's full-screen events reach AdDismissCallback with
        // the caller's callback.
        ad.setFullScreenContentCallback(new AdDismissCallback(applicationContext, callback, 0));
        ad.show(activity);
        return true;
    }

    public static void armHandOffSuppression() {
        if (handOffArmed) {
            return;
        }
        handOffArmed = true;
        suppressionCount++;
        Log.d("AppOpenAds", "hand-off suppression armed (share/open-in-app)");
    }
}
