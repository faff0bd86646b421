/*
 * Process-wide startup that builds the shared objects the screens read. It installs a config
 * source, starts Firebase analytics and crash reporting when online, carries a premium flag
 * between preference files, creates the billing manager once, and assembles ad unit ids, a font
 * list from assets and an eraser model source chosen by installer into a CarouselEditorConfig. It
 * then publishes context, config, state and a billing-aware host into UiGlobals, which must be
 * filled before the ad launcher block reads them. At most once per process, it registers the ad
 * launcher for activity and process lifecycle events and may initialize mobile ads.
 */
package com.welmero.instagrids;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.welmero.instagrids.notifications.GridPostMessagingService;

import ist.composable.purchase.data.BillingManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.AppOpenAdManager;
import unnamed.AppSetup;
import unnamed.BillingHolder;
import unnamed.CarouselAdLauncher;
import unnamed.CarouselEditorConfig;
import unnamed.CloseUtils;
import unnamed.ConfigHolder;
import unnamed.ConfigSettings;
import unnamed.ConsentSdk;
import unnamed.CrashHelper;
import unnamed.Encodings;
import unnamed.EmptyItems;
import unnamed.EventTracker;
import unnamed.Failure;
import unnamed.FileFilter;
import unnamed.FileSource;
import unnamed.FontEntry;
import unnamed.Intrinsics;
import unnamed.ListUtils;
import unnamed.MathUtils;
import unnamed.MobileAdsInitializer;
import unnamed.ModelSource;
import unnamed.ObjectRemover;
import unnamed.ObservableState;
import unnamed.ProcessLifecycle;
import unnamed.ProductDef;
import unnamed.ProductType;
import unnamed.RemoteModelSource;
import unnamed.ServiceHelper;
import unnamed.StreamUtils;
import unnamed.StringChecks;
import unnamed.UiGlobals;

public final class GridPostApplication extends com.welmero.instagrids.app.ApplicationClass {

    @Override
    public final void onCreate() {
        super.onCreate();

        ConfigHolder configHolder = ConfigHolder.INSTANCE;
        String androidAppId = Objects.requireNonNull(getString(R.string.app_name));
        // The third argument is the app_name string resource; requireNonNull makes onCreate fail
        // fast if that lookup ever yields null.
        FileSource cfg = new FileSource(
                "YOUR_API_KEY",
                "YOUR_APP_ID",
                androidAppId);
        // Keep the current settings and swap in the new config.
        ConfigSettings settings = ConfigHolder.settings;
        ConfigHolder.settings = settings;
        ConfigHolder.config = cfg;

        // Firebase only when the network is available.
        if (MathUtils.isNetworkAvailable(this)) {
            // Any Throwable, including a missing Firebase class, is swallowed so startup
            // continues. When offline this launch skips both calls entirely.
            try {
                FirebaseAnalytics.getInstance(this);
                CrashHelper.getInstance().init();
            } catch (Throwable ignored) {
                // Firebase not available — skip.
            }
        }

        int serviceDefault = GridPostMessagingService.defaultValue;

        AppSetup.setup(this);

        // One-time premium migration: if the old "billing" prefs say premium but the new
        // "purchase_prefs" has no entry yet, seed it true.
        SharedPreferences oldPrefs = getSharedPreferences("billing", 0);
        if (oldPrefs.contains("is_pro")) {
            SharedPreferences newPrefs = getSharedPreferences("purchase_prefs", 0);
            // The contains check on the new file means a value already written there, true or
            // false, is never overwritten. An old value of false is not copied either, so the new
            // file keeps no entry and readers see their default.
            if (!newPrefs.contains("is_pro") && oldPrefs.getBoolean("is_pro", false)) {
                newPrefs.edit().putBoolean("is_pro", true).apply();
                Log.i("LegacyProjects", "seeded premium from the old purchase cache");
            }
        }

        // Billing — inapp entitlements + subscription product ids.
        BillingHolder billingHolder = BillingHolder.INSTANCE;
        // Each id is paired with its Play Billing product type, "subs" or "inapp". The list is
        // only used if this call is the one that creates the manager.
        List<ProductDef> productDefs = ListUtils.listOf(
                new ProductDef("sku_monthly",             "subs",  ProductType.MONTHLY),
                new ProductDef("sku_yearly",              "subs",  ProductType.YEARLY),
                new ProductDef("sku_unlock_all_stickers", "inapp", ProductType.ONE_TIME),
                new ProductDef("remove_ads",              "inapp", ProductType.ONE_TIME)
        );
        BillingManager billingManager = BillingHolder.billingManager;
        // Double-checked creation: the unlocked read avoids locking once a manager exists, and the
        // second read under the holder's lock stops two threads from each building one. The local
        // then always refers to the single published instance.
        if (billingManager == null) {
            synchronized (billingHolder) {
                billingManager = BillingHolder.billingManager;
                if (billingManager == null) {
                    billingManager = new BillingManager(Objects.requireNonNull(getApplicationContext()), productDefs);
                    BillingHolder.billingManager = billingManager;
                }
            }
        }

        // Ads config — blank ids become null.
        String appOpenAdUnit = "YOUR_APP_OPEN_AD_UNIT_ID";
        if (StringChecks.isNullOrBlank("YOUR_APP_OPEN_AD_UNIT_ID")) {
            appOpenAdUnit = null;
        }
        // An empty or blank id becomes null, so AdConfig receives null rather than an empty string
        // for that slot.
        String interstitialAdUnit = "";
        if (StringChecks.isNullOrBlank("")) {
            interstitialAdUnit = null;
        }
        String nativeAdUnit = "YOUR_NATIVE_AD_UNIT_ID";
        if (StringChecks.isNullOrBlank("YOUR_NATIVE_AD_UNIT_ID")) {
            nativeAdUnit = null;
        }
        // The comma-separated list is split, each piece trimmed, and zero-length pieces dropped.
        // For example " a, ,b" gives "a", "", "b" after trimming and ends as ["a", "b"]. A source
        // with no ids gives an empty list.
        Iterable<String> rawIds = (Iterable<String>) StringChecks.split("", new char[]{','});
        ArrayList<String> trimmedIds = new ArrayList<>(ListUtils.collectionSizeOrDefault(rawIds, 10));
        for (String id : rawIds) {
            trimmedIds.add(StringChecks.trim(id).toString());
        }
        ArrayList<String> extraIds = new ArrayList<>();
        for (String id : trimmedIds) {
            if (id.length() > 0) {
                extraIds.add(id);
            }
        }
        AdConfig adCfg = new AdConfig(appOpenAdUnit, interstitialAdUnit, nativeAdUnit, extraIds);

        // Load fonts.json from assets
        List<FontEntry> fonts;
        try {
            // On a read failure the reader is closed with the original throwable attached and
            // rethrown; on success it is closed before parsing. Either way, a missing asset, a
            // read error or bad JSON lands in the outer catch and yields the empty font list.
            InputStream is = getAssets().open("fonts.json");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, Encodings.UTF_8), 8192);
            String json;
            try {
                json = StreamUtils.readText(reader);
            } catch (Throwable t) {
                CloseUtils.closeFinally(reader, t);
                throw t;
            }
            reader.close();
            JSONArray arr = new JSONArray(json);
            List<FontEntry> parsed = new ArrayList<>(arr.length());
            for (int i = 0; i < arr.length(); i++) {
                JSONObject fontJson = arr.getJSONObject(i);
                String title = fontJson.optString("title");
                String iosValue = fontJson.optString("ios");
                // optString returns "" for a missing key, so an absent or blank "ios" value is
                // stored as null.
                if (StringChecks.isNullOrBlank(iosValue)) iosValue = null;
                parsed.add(new FontEntry(
                        title,
                        iosValue,
                        fontJson.optString("android")
                ));
            }
            // Keep only fonts that have an Android file.
            List<FontEntry> filtered = new ArrayList<>();
            for (FontEntry font : parsed) {
                // Entries whose "android" value is missing or blank are dropped. For example
                // {"title":"A","ios":"x"} parses with android "" and is not kept.
                if (!StringChecks.isNullOrBlank(font.androidId)) filtered.add(font);
            }
            fonts = filtered;
        } catch (Throwable ignored) {
            // fonts.json missing or malformed — fall back to an empty list
            fonts = (List) EmptyItems.INSTANCE;
        }

        // Event tracker
        EventTracker eventTracker = new EventTracker();

        ObjectRemover objectRemover = ObjectRemover.INSTANCE;
        ObjectRemover.INSTANCE.setErrorHandler(new FileFilter(25));

        Object installer;
        try {
            PackageManager pm = getPackageManager();
            // API 30 and later use getInstallSourceInfo; older releases fall back to
            // getInstallerPackageName. Any failure, such as the package not being found, is
            // wrapped in a Failure instead of aborting startup.
            if (Build.VERSION.SDK_INT >= 30) {
                installer = pm.getInstallSourceInfo(getPackageName()).getInstallingPackageName();
            } else {
                installer = pm.getInstallerPackageName(getPackageName());
            }
        } catch (Throwable t) {
            // Unable to determine installer
            installer = new Failure(t);
        }

        // Eraser model source: Play-installed builds try the Play AI pack first with the server
        // as fallback; every other install uses the server.
        ModelSource modelSource;
        // A Failure is compared as null, so an unknown installer takes the server-only branch.
        // Only an exact match on the Play Store package name builds the chained source.
        if (Intrinsics.areEqual((String) (installer instanceof Failure ? null : installer), "com.android.vending")) {
            Log.i("PackSource", "eraser model: Play AI pack first (installed by Play), server after 3 failures");
            ServiceHelper playPack = new ServiceHelper(Objects.requireNonNull(getApplicationContext()),
                    "lama_model", "lama_fp32.onnx");
            RemoteModelSource server = new RemoteModelSource(Objects.requireNonNull(getApplicationContext()));
            // The chained source is given the asset-pack source first and the remote source
            // second.
            modelSource = new ServiceHelper(Objects.requireNonNull(getApplicationContext()), playPack, server);
        } else {
            Log.i("PackSource",
                    "eraser model: server (not installed by Play) "
                    .concat("https://models.example/lama/latest-android.json"));
            modelSource = new RemoteModelSource(Objects.requireNonNull(getApplicationContext()));
        }

        CarouselEditorConfig drawingConfig = new CarouselEditorConfig(
                adCfg, modelSource, fonts, eventTracker);

        // Shared UI state: app context, config, state and the purchase-aware host.
        Object state = null; // no shared state: AppHelpers, which holds it (stateEleven), is not built
        // The host wraps the billing manager; its observable state is read below to decide whether
        // ads may be initialized.
        ServiceHelper host = new ServiceHelper(this, billingManager);
        Context applicationContext = getApplicationContext();
        UiGlobals.appContext = applicationContext;
        UiGlobals.config = drawingConfig;
        UiGlobals.state = state;
        UiGlobals.host = host;

        // Installs the activity lifecycle callbacks and observes the app in the foreground.
        CarouselAdLauncher adLauncher = CarouselAdLauncher.INSTANCE;
        // appContext was assigned just above. The check throws the uninitialized-property error
        // only if it is still null.
        Context context = UiGlobals.appContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        // The static installed flag keeps the callbacks and observer from being registered twice
        // in one process.
        if (!CarouselAdLauncher.installed) {
            Context appContext = context.getApplicationContext();
            Application application;
            // Registration happens only when the context resolves to an Application; otherwise
            // nothing is registered and installed stays false.
            if (appContext instanceof Application) {
                application = (Application) appContext;
            } else {
                application = null;
            }
            if (application != null) {
                CarouselAdLauncher.installed = true;
                application.registerActivityLifecycleCallbacks(adLauncher);
                ProcessLifecycle.instance.registry.addObserver(adLauncher);
                AppOpenAdManager.enabled = true;
                ServiceHelper currentHost = UiGlobals.host;
                if (currentHost == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("host");
                    throw null;
                }
                // Init AdMob only when the host state is off and consent already allows ads.
                if (!(Boolean) ((ObservableState) currentHost.state).getValue()) {
                    if (UiGlobals.config == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("config");
                        throw null;
                    }
                    if (ConsentSdk.Companion.getInstance(application).consentInfo.a()) {
                        MobileAdsInitializer.initialize(application);
                    }
                }
            }
        }
    }

    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
