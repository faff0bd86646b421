/*
 * Holds eight untyped fields that each constructor fills with a different set of collaborators;
 * each method casts the fields back to the types its own role needs. Roles include building an ad
 * web view that loads a URL into a future, loading and expiring cached settings, assembling a
 * controller from defaults, producing an object from providers, posting work to a Handler, and
 * dispatching consent-form actions. A method works only on an instance made by its matching
 * constructor, because any other instance makes its casts throw ClassCastException.
 * handleConsentAction passes this instance as a handler to a task, and action names arrive at i.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zza;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbbd;
import com.google.android.gms.internal.ads.zzbif;
import com.google.android.gms.internal.ads.zzcgn;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzcmc;
import com.google.android.gms.internal.ads.zzcnw;
import com.google.android.gms.internal.ads.zzeaj;
import com.google.android.gms.internal.ads.zzelp;
import com.google.android.gms.internal.ads.zzfma;
import com.google.android.gms.internal.ads.zzhcf;
import com.google.android.gms.internal.consent_sdk.zzao;
import com.google.android.gms.internal.consent_sdk.zzbe;
import com.google.android.gms.internal.consent_sdk.zzbz;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.internal.consent_sdk.zzcc;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.google.android.gms.internal.consent_sdk.zzd;
import com.google.android.gms.internal.consent_sdk.zze;
import com.google.android.gms.internal.consent_sdk.zzg;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class ConsentManager implements hv7, zzd, zzhcf {
    /**
     * What each field holds depends on the constructor, whatever its name says: for example, this
     * one is the URL string for zza_3, an application Context for buildController, and a gv7
     * provider for get.
     */
    public final Object appContext;
    public Object settingsRef;
    public Object pendingTask;
    public final Object host;
    public final Object settingsParser;
    public final Object settingsCache;
    public final Object consentListener;
    public final Object webViewFactory;

    /**
     * Paired with zza_3: host holds the Context, appContext holds the URL to load, and the other
     * fields hold the web view's collaborators.
     */
    public ConsentManager(Context host, zzbbd settingsParser, VersionInfoParcel settingsCache, zza consentListener, zzelp webViewFactory, zzfma settingsRef, zzeaj pendingTask, String appContext) {
        this.host = host;
        this.settingsParser = settingsParser;
        this.settingsCache = settingsCache;
        this.consentListener = consentListener;
        this.webViewFactory = webViewFactory;
        this.settingsRef = settingsRef;
        this.pendingTask = pendingTask;
        this.appContext = appContext;
    }

    /**
     * Creates the web view from the stored collaborators and wraps it in a zzcgn future. It sets
     * field g on webView.P() to a yj8 built from that future before calling loadUrl, so that
     * object is in place before loading starts. It returns the future without waiting for the
     * load.
     */
    @Override
    public jx3 zza_3() {
        zzcmc factory = zzt.B.d;
        Context context = (Context) this.host;
        zzclm webView = zzcmc.a(context, new zzcnw(0, 0, 0), "", false, false, (zzbbd) this.settingsParser, null, (VersionInfoParcel) this.settingsCache, null, (zza) this.consentListener, new zzbif(), null, null, (zzelp) this.webViewFactory, (zzfma) this.settingsRef, (zzeaj) this.pendingTask);
        zzcgn future = new zzcgn(webView);
        webView.P().g = new yj8(future, 0);
        webView.loadUrl((String) this.appContext);
        return future;
    }

    /**
     * Paired with getCurrentSettings and loadCachedSettings: settingsRef becomes an
     * AtomicReference seeded from defaultsSource, and pendingTask holds a fresh
     * TaskCompletionSource inside its own AtomicReference.
     */
    public ConsentManager(Context context, hd6 request, o52 defaultsSource, xu4 parser, InkDrawer cache, sj1 fetcher, EntryMetadata metadata) {
        AtomicReference settings = new AtomicReference();
        this.settingsRef = settings;
        this.pendingTask = new AtomicReference(new TaskCompletionSource());
        this.appContext = context;
        this.host = request;
        this.settingsParser = parser;
        this.settingsCache = cache;
        this.consentListener = fetcher;
        this.webViewFactory = metadata;
        settings.set(qz8.e(defaultsSource));
    }

    /**
     * Keeps the application Context rather than the one passed in, so the instance does not hold
     * on to a shorter-lived Context such as an Activity.
     */
    public ConsentManager(Context context, l21 config, ForegroundProcessor foregroundProcessor, TaskExecutor taskExecutor, WorkDatabase workDatabase, us7 spec, ArrayList items) {
        this.pendingTask = new se7(1);
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
        this.settingsParser = foregroundProcessor;
        this.host = taskExecutor;
        this.settingsCache = config;
        this.consentListener = workDatabase;
        this.webViewFactory = spec;
        this.settingsRef = items;
    }

    /**
     * Copies each collaborator from config, and builds pendingTask from field n of the s33 held in
     * config.b, which buildController later reads through r52.a.
     */
    public ConsentManager(lq5 config) {
        this.appContext = config.a;
        this.host = config.b;
        this.settingsParser = config.c;
        this.settingsCache = config.d;
        this.consentListener = config.e;
        this.webViewFactory = config.f;
        this.settingsRef = config.g;
        this.pendingTask = new r52((s52) ((s33) config.b).n);
    }

    /**
     * Copies every field of the s33 defaults except the last, which it replaces with options built
     * from the r52 memory. Each collaborator left null is replaced with a default instance. For
     * example, an instance from the single-Context constructor has all of them null, so all five
     * defaults are used.
     */
    public oq5 buildController() {
        Context context = (Context) this.appContext;
        s33 defaults = (s33) this.host;
        r52 memory = (r52) this.pendingTask;
        s52 options = new s52(NavGraphBuilderHelper.M(memory.a));
        s33 merged = new s33(defaults.a, defaults.b, defaults.c, defaults.d, defaults.e, defaults.f, defaults.g, defaults.h, defaults.i, defaults.j, defaults.k, defaults.l, defaults.m, options);
        co3 parserLazy = (co3) this.settingsParser;
        if (parserLazy == null) {
            parserLazy = new dw6(new rj2(24));
        }
        co3 cacheLazy = (co3) this.settingsCache;
        if (cacheLazy == null) {
            cacheLazy = new dw6(new TaskDispatcher(8, this));
        }
        co3 listenerLazy = (co3) this.consentListener;
        if (listenerLazy == null) {
            listenerLazy = new dw6(new rj2(25));
        }
        Logger5 logger = (Logger5) this.webViewFactory;
        if (logger == null) {
            logger = Logger5.d;
        }
        ly0 components = (ly0) this.settingsRef;
        if (components == null) {
            EmptyItems emptyItems = EmptyItems.a;
            components = new ly0(emptyItems, emptyItems, emptyItems, emptyItems, emptyItems);
        }
        lq5 config = new lq5(context, merged, parserLazy, cacheLazy, listenerLazy, logger, components);
        return new oq5(config);
    }

    /**
     * Returns null when DelayHelper.a(2, i) is true, when nothing is cached, when the cached
     * settings have expired, or when reading or parsing throws. The expiry check is skipped when
     * DelayHelper.a(3, i) is true. Example: if settings.c is 1000 and the current time is 2000,
     * the settings count as expired and null is returned.
     */
    public tc6 loadCachedSettings(int i) {
        tc6 result = null;
        try {
            if (DelayHelper.a(2, i)) {
                return null;
            }
            JSONObject cachedJson = ((InkDrawer) this.settingsCache).F();
            if (cachedJson != null) {
                tc6 settings = ((xu4) this.settingsParser).v(cachedJson);
                logWithJson("Loaded cached settings: ", cachedJson);
                long currentTimeMillis = System.currentTimeMillis();
                if (!DelayHelper.a(3, i)) {
                    if (settings.c < currentTimeMillis) {
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", "Cached settings have expired.", null);
                        }
                        return null;
                    }
                }
                // The result is assigned only after every check passes, so an exception thrown
                // earlier leaves it null.
                result = settings;
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Returning cached settings.", null);
                }
            } else {
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", "No cached settings data found.", null);
                }
                return null;
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to get cached settings", e);
        }
        return result;
    }

    /**
     * Reads the reference created by the settings constructor; on an instance from any other
     * constructor the cast fails.
     */
    public tc6 getCurrentSettings() {
        return (tc6) ((AtomicReference) this.settingsRef).get();
    }

    /**
     * Resolves the context, host, parser, cache and settings providers right away through a(). The
     * listener, web view and task sources are wrapped in new gv7(su4(19, source)) instead, so a()
     * is not called on them here.
     */
    @Override
    public Object get() {
        Object contextInstance = ((gv7) this.appContext).a();
        Object hostInstance = ((gv7) this.host).a();
        Object parserInstance = ((gv7) this.settingsParser).a();
        Object cacheInstance = ((gv7) this.settingsCache).a();
        gv7 listenerSource = (gv7) this.consentListener;
        su4 listenerFactory = new su4(19, listenerSource);
        gv7 listenerProvider = new gv7(listenerFactory);
        ev7 webViewSource = (ev7) this.webViewFactory;
        su4 webViewFactoryCall = new su4(19, webViewSource);
        gv7 webViewProvider = new gv7(webViewFactoryCall);
        Object settingsInstance = ((gv7) this.settingsRef).a();
        gv7 taskSource = (gv7) this.pendingTask;
        su4 taskFactory = new su4(19, taskSource);
        return new iw7((bx7) contextInstance, (ThreadSafeDoubleMap) hostInstance, (ox7) parserInstance, (cw7) cacheInstance, listenerProvider, webViewProvider, (rv7) settingsInstance, new gv7(taskFactory));
    }

    /**
     * Each runnable is posted to the stored Handler, so it runs later on that Handler's thread
     * even when execute is called from that same thread.
     */
    @Override
    public Executor zza() {
        final Handler handler = (Handler) this.settingsParser;
        return runnable -> handler.post(runnable);
    }

    /**
     * Takes the action and args from the query of the received string; for example, a query with
     * action=dismiss yields "dismiss". The zzc task carries both this instance and the zzao from
     * webViewFactory as handlers, and runs on the holder's executor instead of on the caller's
     * thread.
     */
    public void handleConsentAction(String str) {
        Log.d("UserMessagingPlatform", "Receive consent action: ".concat(String.valueOf(str)));
        Uri uri = Uri.parse(str);
        String action = uri.getQueryParameter("action");
        String args = uri.getQueryParameter("args");
        zze executorHolder = (zze) this.consentListener;
        zzd[] handlers = {this, (zzao) this.webViewFactory};
        // Throws NullPointerException right here if no executor holder was stored.
        executorHolder.getClass();
        zzc task = new zzc(action, args, handlers);
        executorHolder.a.execute(task);
    }

    public static void logWithJson(String str, JSONObject jSONObject) {
        String json = jSONObject.toString();
        String message = str.concat(json);
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    /**
     * Returns false only for action names it does not know. A known action whose listener is
     * already gone breaks out of the switch and still returns true.
     */
    @Override
    public boolean i(String action, JSONObject args) {
        zzbe form = (zzbe) this.settingsRef;
        switch (action) {
            case "load_complete": {
                // getAndSet(null) hands the listener over only once, so a repeated load_complete
                // finds null and does nothing.
                he8 loadListener = (he8) form.j.getAndSet(null);
                if (loadListener == null) {
                    break;
                }
                if (!form.m && !form.n) {
                    zzcr tracker = form.f;
                    tracker.a((Queue) tracker.g.get(), 4, 5, null);
                }
                loadListener.a(form);
                return true;
            }
            case "configure_app_assets": {
                zzcc task = new zzcc(this);
                ((Executor) this.settingsCache).execute(task);
                return true;
            }
            // Always returns true: a missing handler activity is caught and only logged.
            case "browser": {
                String url = args.optString("url");
                if (TextUtils.isEmpty(url)) {
                    Log.d("UserMessagingPlatform", "Action[browser]: empty url.");
                }
                Uri uri = Uri.parse(url);
                if (uri.getScheme() == null) {
                    Log.d("UserMessagingPlatform", "Action[browser]: empty scheme: ".concat(String.valueOf(url)));
                }
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    ((zzbz) this.host).startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.d("UserMessagingPlatform", "Action[browser]: can not open url: ".concat(String.valueOf(url)), e);
                }
                return true;
            }
            case "dismiss": {
                // Example: "personalized" maps to 3 and "CONSENT_SIGNAL_NOT_REQUIRED" maps to 1;
                // any other string, including an empty one, maps to -1.
                String status = args.optString("status");
                // -1 marks a status the form does not know
                int consentStatus;
                switch (status) {
                    case "CONSENT_SIGNAL_NON_PERSONALIZED_ADS":
                    case "personalized":
                    case "CONSENT_SIGNAL_SUFFICIENT":
                    case "CONSENT_SIGNAL_PERSONALIZED_ADS":
                    case "non_personalized":
                        consentStatus = 3;
                        break;
                    case "CONSENT_SIGNAL_NOT_REQUIRED":
                        consentStatus = 1;
                        break;
                    default:
                        consentStatus = -1;
                        break;
                }
                // The dialog, form.b.a and the lifecycle callbacks are torn down before the
                // listener check, so the form closes even when no dismiss listener is registered.
                Dialog dialog = form.g;
                if (dialog != null) {
                    dialog.dismiss();
                    form.g = null;
                }
                form.b.a = null;
                fe8 lifecycleCallbacks = (fe8) form.l.getAndSet(null);
                if (lifecycleCallbacks != null) {
                    lifecycleCallbacks.b.a.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                }
                q31 dismissListener = (q31) form.k.getAndSet(null);
                if (dismissListener == null) {
                    break;
                }
                // An unknown status is reported as a zzg error both to the form and to the
                // listener. A known status is written with commit(), which is synchronous, before
                // the listener runs, so the listener can read the new value.
                if (consentStatus == -1) {
                    zzg error = new zzg(1, "We are getting something wrong with the webview.");
                    form.d(error);
                    dismissListener.a(error.a());
                } else {
                    form.c.b_3.edit().putInt("consent_status", consentStatus).commit();
                    dismissListener.a(null);
                }
                return true;
            }
            default:
                return false;
        }
        return true;
    }

    /**
     * Default instance for buildController: host is s33.o and every collaborator is null, so
     * buildController fills each one with its default.
     */
    public ConsentManager(Context context) {
        this.appContext = context.getApplicationContext();
        this.host = s33.o;
        this.settingsParser = null;
        this.settingsCache = null;
        this.consentListener = null;
        this.webViewFactory = null;
        this.settingsRef = null;
        this.pendingTask = new r52();
    }

    /**
     * Stores every argument unchanged, for callers that already hold the right objects for the
     * method they will call.
     */
    public ConsentManager(Object appContext, Object host, Object settingsParser, Object settingsCache, Object consentListener, Object webViewFactory, Object settingsRef, Object pendingTask) {
        this.appContext = appContext;
        this.host = host;
        this.settingsParser = settingsParser;
        this.settingsCache = settingsCache;
        this.consentListener = consentListener;
        this.webViewFactory = webViewFactory;
        this.settingsRef = settingsRef;
        this.pendingTask = pendingTask;
    }

    public ConsentManager(String appContext, String host, ArrayList settingsRef, String settingsParser, String settingsCache, String consentListener, String webViewFactory, CacheHolder pendingTask) {
        this.appContext = appContext;
        this.host = host;
        this.settingsRef = settingsRef;
        this.settingsParser = settingsParser;
        this.settingsCache = settingsCache;
        this.consentListener = consentListener;
        this.webViewFactory = webViewFactory;
        this.pendingTask = pendingTask;
    }
}
