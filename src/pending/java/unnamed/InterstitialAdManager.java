/*
 * Keeps at most one loaded interstitial per ad unit id in static maps and decides whether to load
 * or show one. loadAd returns early if the unit has an ad under 55 minutes old, a load is in
 * flight, or consent is missing. Otherwise it marks the unit pending and either runs the load now
 * or queues it behind MobileAdsInitializer. showAd checks a chain of conditions and logs the first
 * reason to skip. If none applies, it takes the ad out of the map, sets the shared full-screen
 * flag and shows the ad; if showing throws, it runs the fallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.internal.ads.zzbtd;

import java.util.HashMap;
import java.util.HashSet;

public final class InterstitialAdManager {

    /**
     * Maps the id from MobileAdsInitializer.getAdUnitId to its LoadedAd, whose loadedAt is an
     * elapsedRealtime timestamp.
     */
    public static final HashMap loadedAds = new HashMap();
    /**
     * Holds unit ids whose load has been started, so a second loadAd call for the same unit
     * returns early.
     */
    public static final HashSet pendingLoads = new HashSet();
    
    public static void loadAd(Context context, AdUnit adUnit) {
        // A missing config throws before any ad state is read or changed.
        CarouselEditorConfig config = UiHelpers.cachedState;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        String unitId = MobileAdsInitializer.getAdUnitId(adUnit);
        LoadedAd existing = (LoadedAd) loadedAds.get(unitId);
        // a loaded ad stays usable for 55 minutes
        if (existing != null && SystemClock.elapsedRealtime() - existing.loadedAt < 3300000L) {
            return;
        }
        // An ad 55 minutes old or older is dropped here so that a new one can be loaded.
        if (existing != null) {
            loadedAds.remove(unitId);
        }
        if (pendingLoads.contains(unitId)
              ||
              !ServiceRegistry.INSTANCE.forContext(context).consent.isGranted()
        ) {
            return;
        }
        // The id is marked pending before the load starts, so calls arriving while it runs or
        // waits in the queue do nothing.
        pendingLoads.add(unitId);
        // The action gets the application context, so a queued load does not keep the caller's
        // Activity.
        Context applicationContext = context.getApplicationContext();
        
        ActionDispatcher5 action = new ActionDispatcher5(15, adUnit, applicationContext, unitId);
        if (MobileAdsInitializer.adsReady) {
            action.invoke();
        } else {
            // The action is queued before initialize is called.
            MobileAdsInitializer.pendingLoads.add(action);
            MobileAdsInitializer.initialize(applicationContext);
        }
    }

    public static void showAd(Activity activity, AdUnit adUnit) {
        DefaultLocalProvider bindingNode = new DefaultLocalProvider(7);
                
        CarouselEditorConfig config = UiHelpers.cachedState;
        String skip = null;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }

        // The ad is only looked up here; it leaves the map only when it has expired or when every
        // check below passes.
        LoadedAd existing = (LoadedAd) loadedAds.get(MobileAdsInitializer.getAdUnitId(adUnit));
        if (existing == null) {
            skip = "none loaded";
        } else if (SystemClock.elapsedRealtime() - existing.loadedAt < 3300000L) {
            if (!(Boolean) LaunchGate.open.getValue()) {
                skip = "launch gate closed";
            } else if (ServiceLocator2.fullScreenShowing) {
                skip = "another full-screen ad is up";
            } else {
                long sinceLastAd = SystemClock.elapsedRealtime() - ServiceLocator2.lastAdShownAt;
                // A lastAdShownAt of 0 means no ad has been shown yet. At 42500 ms since the last
                // ad, the skip reason carries 42 seconds.
                if (ServiceLocator2.lastAdShownAt != 0L && sinceLastAd < 60000L) {
                    skip = StringHelpers.wrapNumber("cooldown (", " s since the last ad)", sinceLastAd / 1000L);
                } else if (!activity.isFinishing() && !activity.isDestroyed()) {
                    LifecycleOwner owner;
                    if (activity instanceof LifecycleOwner) {
                        owner = (LifecycleOwner) activity;
                    } else {
                        owner = null;
                    }
                    Lifecycle lifecycle;
                    if (owner != null) {
                        lifecycle = owner.getLifecycle();
                    } else {
                        lifecycle = null;
                    }
                    // An activity that is not a LifecycleOwner passes this check; one that is must
                    // be at least RESUMED.
                    if (lifecycle != null && lifecycle.getCurrentState().compareTo(LifecycleState.RESUMED) < 0) {
                        skip = "activity not resumed (" + lifecycle.getCurrentState() + ")";
                    }
                } else {
                    skip = "activity finishing";
                }
            }
        } else {
            loadedAds.remove(MobileAdsInitializer.getAdUnitId(adUnit));
            skip = "loaded ad expired";
        }
        if (skip != null) {
            Log.d("InterstitialAds", "show " + adUnit + " skipped: " + skip + "; continuing without ad");
            return;
        }

        // Taking the ad out of the map means each loaded ad is shown at most once.
        LoadedAd loadedAd = (LoadedAd) (InterstitialAdManager.loadedAds.remove(MobileAdsInitializer.getAdUnitId(adUnit)));
        if (loadedAd != null) {
            zzbtd ad = loadedAd.ad;
            Log.i("InterstitialAds", "showing " + adUnit + " interstitial");
            // The flag is set before showing, so another showAd call in the meantime skips with
            // "another full-screen ad is up".
            ServiceLocator2.fullScreenShowing = true;
                    
            FlagHolder flag = new FlagHolder();
            ShowFallback fallback = new ShowFallback(flag, bindingNode, 5);
             
            // The same fallback goes to the ShowCallback through ad.c and to the failure path
            // below.
            ad.c(new ShowCallback(adUnit, fallback, 1));
            
            Object outcome;
            try {
                ad.e(activity);
                outcome = Unit.INSTANCE;
            }
            catch (Throwable th) {
                // A throw from ad.e becomes a Failure, so a failed show is logged and handled here
                // instead of propagating.
                outcome = new Failure(th);
            }
            Throwable error = Result.exceptionOrNull(outcome);
            if (error != null) {
                Log.w("InterstitialAds", adUnit + " interstitial show threw", error);
                // The full-screen flag is cleared before the fallback runs, so later shows are not
                // blocked.
                ServiceLocator2.fullScreenShowing = false;
                fallback.invoke();
            }
        }
        
    }
}
