/*
 * Single entry activity that installs the splash screen, routes the launch or new intent, settles
 * the licence state, requests a consent info update, and sets Compose content to MainContent. It
 * reads UiGlobals.config, so the Application must have filled it first. Every outbound launch
 * override arms the app-open hand-off suppression before starting the target and releases it only
 * if the launch throws. onDestroy cancels the licence check, and any later onCreate may start a
 * fresh one because that block is not gated on saved state.
 */
package com.welmero.instagrids;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.consent_sdk.zzv;
import com.google.android.ump.ConsentRequestParameters;

import java.util.Queue;
import java.util.concurrent.Executor;

import kotlin.Unit;

import unnamed.AppOpenAdManager;
import unnamed.AtomicInt;
import unnamed.BaseActivity;
import unnamed.CarouselEditorConfig;
import unnamed.ConsentCallback;
import unnamed.ConsentCompletion;
import unnamed.ConsentErrorCallback;
import unnamed.ConsentRequest;
import unnamed.ConsentSdk;
import unnamed.ExecutorHolder;
import unnamed.InFlightState;
import unnamed.IntentHandler;
import unnamed.IntentRouter;
import unnamed.Intrinsics;
import unnamed.LicenceCheck;
import unnamed.LicenceState;
import unnamed.MainContentKt;
import unnamed.MathUtils;
import unnamed.UiGlobals;

public final class MainActivity extends BaseActivity {

    public static final int defaultValue;

    /**
     * Registered as a field initializer, so it is in place before the activity reaches STARTED, as
     * the result API requires. It only logs the returned result code.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> Log.d("MainActivity", "result " + result.getResultCode()));

    static {
        defaultValue = 0;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge: transparent status bar, default scrims on the navigation bar, cutout mode (androidx.activity).
        EdgeToEdge.enable(this);

        // installSplashScreen must run before super.onCreate for the splash theme to be replaced
        // correctly.
        SplashScreen cacheHolder = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        // No job is launched on lifecycleScope: the body of SuspendBlock kind 16 is defined in no file.

        if (savedInstanceState == null) {
            IntentHandler intentHandler = IntentHandler.INSTANCE;
            IntentHandler.handle(this, this.getIntent());
        }
        if (savedInstanceState == null) {
            AtomicInt pending = IntentRouter.pending;
            IntentRouter.route(this.getIntent());
        }
        // When a pending intent is present after handling, suppression is armed up front, as the
        // launch overrides below do.
        if (savedInstanceState == null && IntentHandler.getPendingIntent(this) != null) {
            AppOpenAdManager.armHandOffSuppression();
        }

        byte[] keyBytes = LicenceCheck.keyBytes;
        LicenceState allowed = LicenceState.ALLOWED;
        AtomicInt atomicInt2 = LicenceCheck.state;
        Context appContext = this.getApplicationContext();
        if (appContext.getSharedPreferences("purchase", 0).getBoolean("is_licence_checked", false)) {
            // Install already verified: never re-run the network probe on this install.
            Log.d("_TAG_LicenceCheck", "install already verified -> Allowed");
            // compareAndSet only replaces a null state, so a verdict already recorded by a running
            // or earlier check is left as is.
            atomicInt2.compareAndSet(null, allowed);
        } else if (!MathUtils.isNetworkAvailable(appContext)) {
            // Offline: allow for now without remembering it.
            Log.d("_TAG_LicenceCheck", "offline -> Allowed (not remembered)");
            atomicInt2.compareAndSet(null, allowed);
        } else {
            // Start a check only when none is running and the state is still the initial one;
            // otherwise leave the running check and its verdict alone.
            Object value = LicenceCheck.inFlight;
            if (value == null) {
                Object value1 = atomicInt2.getValue();
                if (value1 instanceof InFlightState) {
                    LicenceCheck.start(appContext);
                } else {
                    Log.d("_TAG_LicenceCheck", "check already in flight or blocked (state=" + atomicInt2.getValue() + "); not restarting");
                }
            } else {
                Log.d("_TAG_LicenceCheck", "check already in flight or blocked (state=" + atomicInt2.getValue() + "); not restarting");
            }
        }

        // Request a consent info update on the consent SDK's executor.
        ConsentCompletion onConsentDone = new ConsentCompletion(0);
        CarouselEditorConfig config = UiGlobals.config;
        // Throws if the Application never published the config; this and the next check read the
        // same global.
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        ConsentSdk ump = ConsentSdk.Companion.getInstance(this);
        CarouselEditorConfig currentConfig = UiGlobals.config;
        if (currentConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        // One callback wraps the completion and is shared by the success request and the error
        // callback, so both outcomes end in the same completion.
        ConsentCallback contextRef = new ConsentCallback(1, onConsentDone);
        ConsentRequestParameters iabFilter = new ConsentRequestParameters.Builder().build();
        Log.d("_TAG_AdsConsent", "gatherConsent: requesting info update (debugGeography=false)");
        zzj infoFun = ump.consentInfo;
        ConsentRequest infoUpdate = new ConsentRequest(2, ump, this, contextRef);
        ConsentErrorCallback applicationContext = new ConsentErrorCallback(ump, contextRef, 10);
        // The flag is written under that object's lock, and the parameters and timestamp are
        // recorded before the task is submitted to the executor.
        synchronized (infoFun.d) {
            infoFun.g = true;
        }
        infoFun.i = iabFilter;
        ((Queue) infoFun.f.f.get()).add(System.currentTimeMillis());
        ExecutorHolder service = infoFun.b;
        zzv zzvTask = new zzv(service, this, iabFilter, infoUpdate, applicationContext);
        ((Executor) service.executor).execute(zzvTask);

        SplashScreen splashScreen = cacheHolder;
        ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance(-291371827, true,
                (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit>) (composer, changed) -> {
                    // The splash screen object is handed to MainContent together with the
                    // activity.
                    MainContentKt.MainContent(this, splashScreen, composer, 0);
                    return Unit.INSTANCE;
                }));
    }

    @Override
    public final void onDestroy() {
        // This also runs on configuration-change destruction, so a check cancelled here may be
        // restarted by the next onCreate if the state allows it.
        LicenceCheck.cancel();
        // No start-up job (TaskContinuation kind 21, StartupService on IO) is launched when finishing:
        // StartupService is defined in no file.
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent. Handling and routing
        // here are not gated, so each new intent is processed.
        this.setIntent(intent);
        IntentHandler intentHandler = IntentHandler.INSTANCE;
        IntentHandler.handle(this, intent);
        IntentRouter.route(intent);
    }

    // Arm the hand-off guard before every outbound launch; release it if the launch fails.
    @Override
    public final void startActivity(Intent intent, Bundle options) {
        // If the launch throws, for example when no activity matches, the guard is released so it
        // does not stay armed; the error is then rethrown unchanged.
        AppOpenAdManager.armHandOffSuppression();
        try {
            super.startActivity(intent, options);
        } catch (Throwable t) {
            AppOpenAdManager.releaseHandOffSuppression();
            throw t;
        }
    }

    @Override
    public final void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        AppOpenAdManager.armHandOffSuppression();
        try {
            super.startActivityForResult(intent, requestCode, options);
        } catch (Throwable t) {
            AppOpenAdManager.releaseHandOffSuppression();
            throw t;
        }
    }

    @Override
    public final void startIntentSenderForResult(IntentSender intent, int requestCode, Intent fillInIntent,
                                           int flagsMask, int flagsValues, int extraFlags, Bundle options) {
        AppOpenAdManager.armHandOffSuppression();
        try {
            super.startIntentSenderForResult(intent, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        } catch (Throwable t) {
            AppOpenAdManager.releaseHandOffSuppression();
            // startIntentSenderForResult can throw the checked SendIntentException. This override
            // declares none, so the throwable is rethrown through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so any throwable passes through unchanged. The
        // method never returns normally; its return type only lets callers write throw.
        throw (T) thrown;
    }

}
