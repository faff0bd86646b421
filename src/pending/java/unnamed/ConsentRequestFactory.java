/*
 * Builds the parameter object for a consent-information request from the application, an activity
 * and optional debug settings. It fills in the app ID, debug flags, locale, device, screen, app
 * and SDK details. The builder reads manifest metadata and package info through the
 * PackageManager, and reads display cutouts from the activity's window insets. A missing
 * application ID stops the build with a zzg carrying code 3. Every throwable leaves through
 * sneakyThrow without being wrapped.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.google.android.gms.internal.consent_sdk.zzaq;
import com.google.android.gms.internal.consent_sdk.zzcf;
import com.google.android.gms.internal.consent_sdk.zzcg;
import com.google.android.gms.internal.consent_sdk.zzch;
import com.google.android.gms.internal.consent_sdk.zzci;
import com.google.android.gms.internal.consent_sdk.zzcj;
import com.google.android.gms.internal.consent_sdk.zzck;
import com.google.android.gms.internal.consent_sdk.zzcl;
import com.google.android.gms.internal.consent_sdk.zzct;
import com.google.android.gms.internal.consent_sdk.zzdb;
import com.google.android.gms.internal.consent_sdk.zzg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ConsentRequestFactory {
    /**
     * This field is cast to Application on each build; since the constructor accepts any Object, a
     * wrong type fails only at that point.
     */
    public final Object application;
    /**
     * This field is cast to zzaq during the build, and its a() result becomes the request's map
     * field e.
     */
    public final Object extrasProvider;

    public ConsentRequestFactory(Object obj, Object obj2) {
        this.application = obj;
        this.extrasProvider = obj2;
    }

    public zzcl buildRequestParameters(Activity activity, WrapperAdapter wrapperAdapter) {
        try {
            Application application2 = (Application) this.application;
            o22 debugSettings = (o22) wrapperAdapter.delegate;
            // With no settings from the adapter, defaults are built over the application context.
            // Their first argument is true when zzdb.a() holds or beVar.c contains zzct.a of
            // beVar.d.
            if (debugSettings == null) {
                Context context = application2;
                be beVar = new be(context);
                debugSettings = new o22(zzdb.a() || ((ArrayList) beVar.c).contains(zzct.a((Context) beVar.d)), beVar);
            }
            zzcl request = new zzcl();
            request.e = Collections.EMPTY_MAP;
            request.i = Collections.EMPTY_LIST;
            String str;
            // TextUtils.isEmpty(null) is true, so this test is always false and the manifest
            // lookup below is the path that runs.
            if (!TextUtils.isEmpty(null)) {
                str = null;
            } else {
                BaseBundle bundle3 = null;
                try {
                    // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                    // filled. A NameNotFoundException leaves the bundle null, and that ends in the
                    // missing-ID error.
                    bundle3 = application2.getPackageManager().getApplicationInfo(application2.getPackageName(), 128).metaData;
                } catch (PackageManager.NameNotFoundException unused) {
                }
                if (bundle3 != null) {
                    str = bundle3.getString("com.google.android.gms.ads.APPLICATION_ID");
                } else {
                    str = null;
                }
                if (TextUtils.isEmpty(str)) {
                    throw new zzg(3, "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
                }
            }
            request.a = str;
            List list;
            // Debug flags are sent only when the settings' flag a is set; otherwise the list is
            // empty.
            if (!debugSettings.a) {
                list = Collections.EMPTY_LIST;
            } else {
                ArrayList arrayList = new ArrayList();
                int i7 = debugSettings.b;
                // b picks at most one geography override: 1 is EEA, 2 is non-EEA, 3 is regulated
                // US state, 4 is other, and any other value adds none. The preview flag is always
                // appended. For example, b=2 gives [GEO_OVERRIDE_NON_EEA,
                // PREVIEWING_DEBUG_MESSAGES], and b=0 gives only [PREVIEWING_DEBUG_MESSAGES].
                if (i7 != 1) {
                    if (i7 != 2) {
                        if (i7 != 3) {
                            if (i7 == 4) {
                                arrayList.add(zzcg.GEO_OVERRIDE_OTHER);
                            }
                        } else {
                            arrayList.add(zzcg.GEO_OVERRIDE_REGULATED_US_STATE);
                        }
                    } else {
                        arrayList.add(zzcg.GEO_OVERRIDE_NON_EEA);
                    }
                } else {
                    arrayList.add(zzcg.GEO_OVERRIDE_EEA);
                }
                arrayList.add(zzcg.PREVIEWING_DEBUG_MESSAGES);
                list = arrayList;
            }
            request.i = list;
            request.e = ((zzaq) this.extrasProvider).a();
            request.d = Boolean.FALSE;
            request.c = Locale.getDefault().toLanguageTag();
            zzch deviceInfo = new zzch();
            // c is set to 1 here and to 2 below, so the object leaves with c equal to 2.
            deviceInfo.c = 1;
            int i8 = Build.VERSION.SDK_INT;
            deviceInfo.b = i8;
            deviceInfo.a = Build.MODEL;
            deviceInfo.c = 2;
            request.b = deviceInfo;
            Configuration configuration = application2.getResources().getConfiguration();
            application2.getResources().getConfiguration();
            zzcj screenInfo = new zzcj();
            List list2 = Collections.EMPTY_LIST;
            screenInfo.d = list2;
            // Width and height come in dp from the configuration, and density is the display scale
            // factor. For example, a 1080-pixel-wide screen at density 2.75 reports about 392 dp.
            screenInfo.a = configuration.screenWidthDp;
            screenInfo.b = configuration.screenHeightDp;
            screenInfo.c = (double) application2.getResources().getDisplayMetrics().density;
            // Cutouts are read only on API 28 and later. If the window, decor view, insets or
            // cutout is missing at any step, the list stays empty.
            if (i8 >= 28) {
                Window window = activity.getWindow();
                View decorView = window == null ? null : window.getDecorView();
                WindowInsets rootWindowInsets = decorView == null ? null : decorView.getRootWindowInsets();
                DisplayCutout displayCutout = rootWindowInsets == null ? null : rootWindowInsets.getDisplayCutout();
                if (displayCutout != null) {
                    CompatUtils.checkNotNull(displayCutout);
                    ArrayList arrayList2 = new ArrayList();
                    list2 = arrayList2;
                    // Null rectangles are skipped. Each remaining one is copied with top into a,
                    // left into b, right into c and bottom into d.
                    for (Rect rect : displayCutout.getBoundingRects()) {
                        if (rect != null) {
                            zzci cutoutRect = new zzci();
                            cutoutRect.b = rect.left;
                            cutoutRect.c = rect.right;
                            cutoutRect.a = rect.top;
                            cutoutRect.d = rect.bottom;
                            arrayList2.add(cutoutRect);
                        }
                    }
                }
            }
            screenInfo.d = list2;
            request.f = screenInfo;
            PackageInfo packageInfo = null;
            try {
                // If this lookup fails, packageInfo stays null and the version field is left
                // unset.
                packageInfo = application2.getPackageManager().getPackageInfo(application2.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException unused2) {
            }
            zzcf appInfo = new zzcf();
            appInfo.a = application2.getPackageName();
            CharSequence applicationLabel = application2.getPackageManager().getApplicationLabel(application2.getApplicationInfo());
            String str2;
            if (applicationLabel != null) {
                str2 = applicationLabel.toString();
            } else {
                str2 = null;
            }
            appInfo.b = str2;
            if (packageInfo != null) {
                // On API 28 and later the long version code is used; below that, the int
                // versionCode. Either is sent as a decimal string, such as "1042".
                appInfo.c = Long.toString(Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
            }
            request.g = appInfo;
            zzck sdkInfo = new zzck();
            sdkInfo.a = "4.0.0";
            request.h = sdkInfo;
            return request;
        } catch (Throwable th) {
            // Failures are rethrown with their original type, including the missing-ID zzg and
            // runtime errors from the platform calls.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(th).
        throw (T) th;
    }
}
