/*
 * Drives one app-open ad per launch. The process lifecycle observer decides in onStart whether
 * this start is a launch, the activity callbacks track the started and resumed activities, and the
 * ad is shown from onActivityResumed once AppOpenAdManager reports one available. All state sits
 * in static fields shared by these main-thread callbacks, and mainHandler arms the consent-wait
 * and ad-wait timers. A start counts as a launch only if onActivityCreated ran while the process
 * was still below STARTED, so foreground returns never request an ad. cancelPendingAd and
 * launchFlowOver mark the end of the flow.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

/**
 * Requests and shows the app-open ad on app launch only; foreground returns show none.
 */
public final class CarouselAdLauncher implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Delay before adTimeoutRunnable runs, which is 15 s after showLaunchAd, unless
     * tryShowLaunchAd or cancelPendingAd removes it first.
     */
    private static final long AD_TIMEOUT_MS = 15_000L;

    /**
     * Delay before consentWaitRunnable runs, which is 10 s after onStart starts a consent wait,
     * unless resolveConsent or cancelPendingAd removes it first.
     */
    private static final long CONSENT_WAIT_MS = 10_000L;

    private static final String TAG = "CarouselEditorRuntime";

    public static final CarouselAdLauncher INSTANCE = new CarouselAdLauncher();

    /**
     * Set on every activity start and resume, and cleared only when that same instance is
     * destroyed.
     */
    public static Activity currentActivity;

    /**
     * Cleared when that same instance pauses or is destroyed, so it is non-null only between a
     * resume and the next pause; tryShowLaunchAd shows the ad only in this activity.
     */
    public static Activity resumedActivity;

    /** The launch ad waits until consent is resolved. */
    public static boolean waitingForConsent;

    /** A launch ad has been requested and waits for a resumed activity to show in. */
    public static boolean launchAdPending;

    /** Set when an activity is created before the process has reached STARTED. */
    public static boolean launchStart;

    public static boolean launchAdShown;

    /** Set once the Application has registered this launcher (callbacks and process observer). */
    public static boolean installed;

    /** Set to true once the launch app-open ad flow is over. */
    public static final AtomicInt launchFlowOver =
            new AtomicInt(false);

    /**
     * Bound to the main looper, so both delayed runnables run on the same thread as the lifecycle
     * callbacks that post and remove them.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Posted by showLaunchAd; removed when the ad is handed to showAd or when the flow is
     * cancelled.
     */
    public static final LaunchAdTimeout adTimeoutRunnable = new LaunchAdTimeout(3);

    /**
     * Posted by onStart while consent is unresolved; removed by resolveConsent or cancelPendingAd.
     */
    public static final LaunchAdTimeout consentWaitRunnable = new LaunchAdTimeout(4);

    /**
     * Ends the launch flow: clears the pending flag, removes both timers and sets launchFlowOver.
     * Calling it again repeats the same writes, so duplicate calls are harmless.
     */
    public static void cancelPendingAd() {
        launchAdPending = false;
        mainHandler.removeCallbacks(adTimeoutRunnable);
        mainHandler.removeCallbacks(consentWaitRunnable);
        launchFlowOver.setValue(Boolean.TRUE);
    }

    public static void resolveConsent() {
        // Acts only after onStart has started a consent wait. The flag is cleared first, so repeat
        // calls do nothing.
        if (!waitingForConsent) return;
        waitingForConsent = false;
        mainHandler.removeCallbacks(consentWaitRunnable);
        // Reads the same consent check as onStart: if it now passes, the ad is requested as on a
        // normal launch; otherwise the flow ends without an ad.
        Context context = UiGlobals.appContext;
        if (context == null) Intrinsics.throwUninitializedPropertyAccessException("appContext");
        if (ConsentSdk.Companion.getInstance(context).consentInfo.a()) {
            Log.d(TAG, "consent resolved \u2014 requesting the launch app-open ad");
            showLaunchAd();
        } else {
            Log.d(TAG, "consent resolved without ads \u2014 no launch app-open ad");
            cancelPendingAd();
        }
    }

    /**
     * Sets the pending flag and arms the 15 s timeout before the load begins, so any activity
     * resume during the load can call tryShowLaunchAd and pick the ad up once it is available.
     */
    public static void showLaunchAd() {
        launchAdPending = true;
        mainHandler.postDelayed(adTimeoutRunnable, AD_TIMEOUT_MS);
        Context context = UiGlobals.appContext;
        if (context == null) Intrinsics.throwUninitializedPropertyAccessException("appContext");
        AppOpenAdManager.loadAd(context, new LaunchAdCallback(27), new LaunchAdCallback(28), new LaunchAdCallback(29));
    }

    /**
     * Shows a pending launch ad in the resumed activity once the ad is available.
     */
    public static void tryShowLaunchAd() {
        if (!launchAdPending) return;
        ServiceHelper host = UiGlobals.host;
        if (host == null) Intrinsics.throwUninitializedPropertyAccessException("host");
        // The same host state that makes onStart skip ads also cancels an ad that is already
        // pending.
        if (((Boolean) ((ObservableState) host.state).getValue())) {
            cancelPendingAd();
            return;
        }

        // If the ad is not loaded yet, or no activity is resumed, the request stays pending and
        // the next onActivityResumed tries again.
        if (AppOpenAdManager.isAdAvailable()) {
            Activity activity = resumedActivity;
            if (activity == null) return;
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                // Clears the pending flag and the timeout before showing, so a resume triggered
                // while the ad is on screen returns early instead of showing a second time.
                launchAdPending = false;
                mainHandler.removeCallbacks(adTimeoutRunnable);
                Object showed;
                // A throw from showAd is turned into the same Result.Failure shape, so the check
                // below handles both failure paths alike.
                try {
                    showed = AppOpenAdManager.showAd(activity, new LaunchAdCallback(26));
                } catch (Throwable th) {
                    showed = new kotlin.Result.Failure(th);
                }
                Throwable failure = showed instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) showed).exception : null;
                if (failure != null) {
                    Log.w(TAG, "launch app-open ad show failed", failure);
                    showed = Boolean.FALSE;
                }
                // A false result means nothing was shown, so the flow ends here; a true result
                // leaves launchFlowOver unchanged in this method.
                if (!(Boolean) showed) {
                    launchFlowOver.setValue(Boolean.TRUE);
                }
            }
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {}

    @Override
    public final void onStart(LifecycleOwner owner) {
        // Reads and clears the flag, so only the first process start after an early activity
        // creation counts as a launch.
        boolean isLaunch = launchStart;
        launchStart = false;

        if (UiGlobals.config == null) Intrinsics.throwUninitializedPropertyAccessException("config");
        boolean launchOrReturnAdAllowed = false;
        if (isLaunch) {
            ServiceHelper launchHost = UiGlobals.host;
            if (launchHost == null) Intrinsics.throwUninitializedPropertyAccessException("host");
            launchOrReturnAdAllowed = !((Boolean) ((ObservableState) launchHost.state).getValue());
        }

        // On a launch where the host state blocks ads, the flow is marked over at once so nothing
        // waits for an ad.
        if (isLaunch && !launchOrReturnAdAllowed) {
            launchFlowOver.setValue(Boolean.TRUE);
        }

        ServiceHelper host = UiGlobals.host;
        if (host == null) Intrinsics.throwUninitializedPropertyAccessException("host");
        // Example: on a cold launch with consent already given, showLaunchAd runs; with consent
        // missing, the 10 s wait starts and resolveConsent continues it; on a return from
        // background, isLaunch is false, so only a log line is written.
        if (! ((Boolean) ((ObservableState) host.state).getValue())) {
            Context context = UiGlobals.appContext;
            if (context == null) Intrinsics.throwUninitializedPropertyAccessException("appContext");
            if (!isLaunch) {
                Log.d(TAG, "foreground return \u2014 launch-only policy, no app-open ad");
            } else if (!ConsentSdk.Companion.getInstance(context).consentInfo.a()) {
                Log.d(TAG, "launch app-open ad waits for consent");
                waitingForConsent = true;
                mainHandler.postDelayed(consentWaitRunnable, CONSENT_WAIT_MS);
            } else {
                showLaunchAd();
            }
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}

    @Override
    public final void onDestroy(LifecycleOwner owner) {}

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // An activity created while the process lifecycle is still below STARTED sets the flag
        // that onStart reads at the next start.
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) < 0) launchStart = true;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) currentActivity = null;
        if (resumedActivity == activity) resumedActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumedActivity == activity) resumedActivity = null;
    }

    /**
     * The resume callback is the only shown path that retries a pending ad. The resumed activity
     * is recorded before tryShowLaunchAd reads it.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        resumedActivity = activity;
        AppOpenAdManager.releaseHandOffSuppression();
        tryShowLaunchAd();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * Updates currentActivity only; resumedActivity waits for onActivityResumed.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
