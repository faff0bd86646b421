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

import com.google.android.gms.internal.consent_sdk.zzj;
import com.google.android.gms.internal.consent_sdk.zzv;

import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppOpenAdManager;
import unnamed.AtomicInt;
import unnamed.BackgroundTaskLambda;
import unnamed.BaseActivity;
import unnamed.CacheHolder;
import unnamed.CacheOwner;
import unnamed.CarouselEditorConfig;
import unnamed.ComposableLambda2;
import unnamed.ComposeHost;
import unnamed.ConsentCallback;
import unnamed.ConsentCompletion;
import unnamed.ConsentErrorCallback;
import unnamed.ConsentRequest;
import unnamed.ConsentSdk;
import unnamed.ContentLambda;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineLauncher;
import unnamed.DefaultDispatcher;
import unnamed.Dimension;
import unnamed.EmptyMarker;
import unnamed.ExecutorHolder;
import unnamed.FontStoreMapper;
import unnamed.GlobalScopes;
import unnamed.HeaderUtils;
import unnamed.InFlightState;
import unnamed.IntentHandler;
import unnamed.IntentRouter;
import unnamed.Intrinsics;
import unnamed.JobFactory;
import unnamed.JobHandle;
import unnamed.LayoutDefaults;
import unnamed.LicenceCheck;
import unnamed.LicenceState;
import unnamed.Lifecycle2;
import unnamed.LifecycleScope;
import unnamed.MainDispatchers;
import unnamed.MathUtils;
import unnamed.OverlayView;
import unnamed.ResultContract;
import unnamed.ResultHandler;
import unnamed.ResultLauncher;
import unnamed.SavedStateRegistryUtils;
import unnamed.ScopeContext;
import unnamed.ScopeHolder;
import unnamed.StockPhotosKt;
import unnamed.StyleApplier;
import unnamed.SuspendBlock;
import unnamed.SystemBarDefaults;
import unnamed.SystemBarStyle;
import unnamed.SystemBarStyler;
import unnamed.SystemBarStylerApi28;
import unnamed.SystemBarStylerApi29;
import unnamed.SystemBarStylerApi30;
import unnamed.SystemBarStylerApi35;
import unnamed.TaskContinuation;
import unnamed.UiHelpers;
import unnamed.WindowHelper;
import unnamed.WrapperAdapter;

public final class MainActivity extends BaseActivity {

    public static final int defaultValue;

    public final ResultLauncher resultLauncher = this.registerForActivityResult(new ResultContract(4), new ResultHandler(21));

    static {
        defaultValue = 0;
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontStoreMapper detectIsDarkTheme = new FontStoreMapper(20);
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, detectIsDarkTheme);
        int lightScrim = SystemBarDefaults.lightScrim;
        int darkScrim = SystemBarDefaults.darkScrim;
        FontStoreMapper detectIsDarkTheme3 = new FontStoreMapper(20);
        SystemBarStyle navigationBarStyle = new SystemBarStyle(lightScrim, darkScrim, detectIsDarkTheme3);
        Window window3 = this.getWindow();
        View window = window3.getDecorView();
        SystemBarStyler styler = SystemBarDefaults.styler;
        SystemBarStyler it;
        if (styler == null) {
            int s = Build.VERSION.SDK_INT;
            if (s >= 35) {
                it = new SystemBarStylerApi35();
            } else if (s >= 30) {
                it = new SystemBarStylerApi30();
            } else if (s >= 29) {
                it = new SystemBarStylerApi29();
            } else if (s >= 28) {
                it = new SystemBarStylerApi28();
            } else {
                it = new SystemBarStyler();
            }
            SystemBarDefaults.styler = it;
            styler = it;
        }
        StyleApplier applier = new StyleApplier(styler, statusBarStyle, navigationBarStyle, this, window, 1);

        // Add a hidden tracking view once, unless the decor view already has one.
        ViewGroup viewGroup = (ViewGroup) window;
        boolean trackingAdded = false;
        int index = 0;
        while (index < viewGroup.getChildCount()) {
            int index1 = index + 1;
            View v = viewGroup.getChildAt(index);
            if (v == null) throw new IndexOutOfBoundsException();
            if (v.getTag() instanceof SystemBarStyler) {
                trackingAdded = true;
                break;
            }
            index = index1;
        }
        if (!trackingAdded) {
            View placeholder = new OverlayView(1, viewGroup.getContext(), applier);
            placeholder.setTag(styler);
            placeholder.setVisibility(View.GONE);
            placeholder.setWillNotDraw(true);
            viewGroup.addView(placeholder);
        }

        applier.run();
        Window window2 = this.getWindow();
        styler.adjustCutoutMode(window2);
        if (Build.VERSION.SDK_INT >= 29) {
            WindowHelper.configure(this.getWindow());
        }

        CacheHolder cacheHolder = new CacheHolder(this);
        ((CacheOwner) cacheHolder.impl).clear();
        super.onCreate(savedInstanceState);
        Lifecycle2 lifecycle = this.getLifecycle();
        ScopeHolder holder = lifecycle.holder;
        LifecycleScope lifecycleScope;
        AtomicReference ref = (AtomicReference) holder.slot;
        // Create the lifecycle scope once; a concurrent winner's scope is reused.
        retry:
        while (true) {
            Object current = ref.get();
            if (current != null) {
                lifecycleScope = (LifecycleScope) current;
                break;
            }
            JobHandle job = JobFactory.createJob();
            DefaultDispatcher defaultDispatcher = CoroutineDispatchers.DEFAULT;
            ScopeContext scope = Dimension.createScope(job, MainDispatchers.INSTANCE.main);
            LifecycleScope lifecycleScope1 = new LifecycleScope(lifecycle, scope);
            do {
                if (ref.compareAndSet(null, lifecycleScope1)) {
                    defaultDispatcher = CoroutineDispatchers.DEFAULT;
                    CoroutineLauncher.launch(
                            lifecycleScope1,
                            MainDispatchers.INSTANCE.main,
                            new BackgroundTaskLambda(lifecycleScope1, null, 17),
                            2);
                    lifecycleScope = lifecycleScope1;
                    break retry;
                }
            } while (ref.get() == null);
        }
        CoroutineLauncher.launch(
                lifecycleScope,
                null,
                new SuspendBlock(this, null, 16),
                3);

        if (savedInstanceState == null) {
            IntentHandler intentHandler = IntentHandler.INSTANCE;
            IntentHandler.handle(this, this.getIntent());
        }
        if (savedInstanceState == null) {
            AtomicInt pending = IntentRouter.pending;
            IntentRouter.route(this.getIntent());
        }
        if (savedInstanceState == null && CoroutineLauncher.getPendingIntent(this) != null) {
            AppOpenAdManager.armHandOffSuppression();
        }

        byte[] keyBytes = LicenceCheck.keyBytes;
        LicenceState allowed = LicenceState.ALLOWED;
        AtomicInt atomicInt2 = LicenceCheck.state;
        Context appContext = this.getApplicationContext();
        if (appContext.getSharedPreferences("purchase", 0).getBoolean("is_licence_checked", false)) {
            // Install already verified: never re-run the network probe on this install.
            Log.d("_TAG_LicenceCheck", "install already verified -> Allowed");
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
        CarouselEditorConfig config = UiHelpers.config;
        if (config == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        ConsentSdk ump = ConsentSdk.Companion.getInstance(this);
        CarouselEditorConfig currentConfig = UiHelpers.config;
        if (currentConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        ConsentCallback contextRef = new ConsentCallback(1, onConsentDone);
        EmptyMarker adSlotId = new EmptyMarker(23);
        WrapperAdapter iabFilter = new WrapperAdapter(adSlotId);
        Log.d("_TAG_AdsConsent", "gatherConsent: requesting info update (debugGeography=false)");
        zzj infoFun = ump.consentInfo;
        ConsentRequest infoUpdate = new ConsentRequest(2, ump, this, contextRef);
        ConsentErrorCallback applicationContext = new ConsentErrorCallback(ump, contextRef, 10);
        synchronized (infoFun.d) {
            infoFun.g = true;
        }
        infoFun.i = iabFilter;
        ((Queue) infoFun.f.f.get()).add(System.currentTimeMillis());
        ExecutorHolder service = infoFun.b;
        zzv zzvTask = new zzv(service, this, iabFilter, infoUpdate, applicationContext);
        ((Executor) service.executor).execute(zzvTask);

        ContentLambda contentLambda = new ContentLambda(this, cacheHolder, 0);
        ComposableLambda2 content = new ComposableLambda2(contentLambda, true, -291371827);
        ViewGroup.LayoutParams layoutParams = LayoutDefaults.defaultParams;
        View root = this.getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup vg = (ViewGroup) root;
        // Reuse an existing compose host if the content view already has one.
        View child = vg.getChildAt(0);
        ComposeHost composeView = child instanceof ComposeHost ? (ComposeHost) child : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(content);
        } else {
            ComposeHost composableLambda = new ComposeHost(this);
            composableLambda.setParentCompositionContext(null);
            composableLambda.setContent(content);
            View lifecycleOwner = this.getWindow().getDecorView();
            if (HeaderUtils.findLifecycleOwner(lifecycleOwner) == null) {
                lifecycleOwner.setTag(R.id.view_tree_lifecycle_owner, this);
            }
            if (StockPhotosKt.findViewModelStoreOwner(lifecycleOwner) == null) {
                lifecycleOwner.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (SavedStateRegistryUtils.findSavedStateRegistryOwner(lifecycleOwner) == null) {
                lifecycleOwner.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            this.setContentView(composableLambda, LayoutDefaults.defaultParams);
        }
    }

    @Override
    public final void onDestroy() {
        LicenceCheck.cancel();
        if (this.isFinishing()) {
            TaskContinuation task = new TaskContinuation(this, null, 21);
            CoroutineLauncher.launch(
                    GlobalScopes.GLOBAL,
                    null,
                    task,
                    3);
        }
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        IntentHandler intentHandler = IntentHandler.INSTANCE;
        IntentHandler.handle(this, intent);
        IntentRouter.route(intent);
    }

    // Arm the hand-off guard before every outbound launch; release it if the launch fails.
    @Override
    public final void startActivity(Intent intent, Bundle options) {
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
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
