/*
 * Waits on a set of futures in a fixed order and writes their results into the native ad object
 * produced by nativeAdFuture, then returns that object. Each field write happens in its own
 * synchronized block on the ad, so other threads that lock the ad see each value once it is set.
 * The template JSON supplies the mute reasons, the default mute reason and the template id that
 * decides whether the fallback future is awaited or stored unresolved.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbmg;
import com.google.android.gms.internal.ads.zzbmo;
import com.google.android.gms.internal.ads.zzbmv;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzcms;
import com.google.android.gms.internal.ads.zzdqr;
import com.google.android.gms.internal.ads.zzdtl;
import com.google.android.gms.internal.ads.zzdua;
import com.google.android.gms.internal.ads.zzduc;
import com.google.android.gms.internal.ads.zzeae;
import com.google.android.gms.internal.ads.zzgxm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NativeAdAssetsTask implements Callable {
    /**
     * Its d field is the event used for the timing report.
     */
    public final zzdtl adContext;
    public final ListenableTask nativeAdFuture;
    public final ListenableTask assetListFuture;
    public final ListenableTask mediaFuture;
    public final ListenableTask bannerFuture;
    public final ListenableTask iconFuture;
    public final JSONObject templateJson;
    public final ListenableTask webViewFuture;
    public final ListenableTask bundleFuture;
    public final ListenableTask secondWebViewFuture;
    public final ListenableTask fallbackFuture;
    public final ListenableTask assetsFuture;

    public NativeAdAssetsTask(
            zzdtl adContext, ListenableTask nativeAdFuture, ListenableTask assetListFuture,
            ListenableTask mediaFuture, ListenableTask bannerFuture, ListenableTask iconFuture,
            JSONObject templateJson, ListenableTask webViewFuture, ListenableTask bundleFuture,
            ListenableTask secondWebViewFuture, ListenableTask fallbackFuture,
            ListenableTask assetsFuture) {
        this.adContext = adContext;
        this.nativeAdFuture = nativeAdFuture;
        this.assetListFuture = assetListFuture;
        this.mediaFuture = mediaFuture;
        this.bannerFuture = bannerFuture;
        this.iconFuture = iconFuture;
        this.templateJson = templateJson;
        this.webViewFuture = webViewFuture;
        this.bundleFuture = bundleFuture;
        this.secondWebViewFuture = secondWebViewFuture;
        this.fallbackFuture = fallbackFuture;
        this.assetsFuture = assetsFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        zzdtl adContext = this.adContext;
        Future nativeAdFuture = this.nativeAdFuture;
        Future assetListFuture = this.assetListFuture;
        Future mediaFuture = this.mediaFuture;
        Future bannerFuture = this.bannerFuture;
        Future iconFuture = this.iconFuture;
        JSONObject templateJson = this.templateJson;
        Future webViewFuture = this.webViewFuture;
        Future bundleFuture = this.bundleFuture;
        Future secondWebViewFuture = this.secondWebViewFuture;
        ListenableTask fallbackFuture = this.fallbackFuture;
        Future assetsFuture = this.assetsFuture;
        // Before any future is awaited, and only while this flag reads true, a timestamped
        // loading-end marker is reported through the context's event.
        BooleanFlag flag = zzbjg.L2;
        if ((Boolean) zzba.e.c.a(flag)) {
            zzeae adEvent = adContext.d;
            MiscUtils.reportTimestamped(zzt.B, adEvent,
                    "rendering-native-assets-loading-end");
        }
        // Each get blocks until its future finishes; an ExecutionException from any of them ends
        // the call, leaving the fields written so far on the ad.
        zzdqr nativeAd = (zzdqr) nativeAdFuture.get();
        List assetList = (List) assetListFuture.get();
        synchronized (nativeAd) {
            nativeAd.e = assetList;
        }
        zzbmv mediaContent = (zzbmv) mediaFuture.get();
        synchronized (nativeAd) {
            nativeAd.s = mediaContent;
        }
        zzbmv bannerContent = (zzbmv) bannerFuture.get();
        synchronized (nativeAd) {
            nativeAd.t = bannerContent;
        }
        zzbmo iconContent = (zzbmo) iconFuture.get();
        synchronized (nativeAd) {
            nativeAd.c = iconContent;
        }
        // A missing mute object, or a missing or empty reasons array, stores the shared empty list
        // s.e. Otherwise each entry is converted with zzdua.f and null results are dropped: three
        // entries with one null conversion give a two-element list.
        JSONObject muteObject = templateJson.optJSONObject("mute");
        zzgxm reasons;
        if (muteObject == null) {
            ListFactory emptyFactory = zzgxm.b;
            reasons = com.google.android.gms.internal.ads.s.e;
        } else {
            JSONArray reasonArray = muteObject.optJSONArray("reasons");
            if (reasonArray != null && reasonArray.length() > 0) {
                ArrayList reasonList = new ArrayList<>();
                for (int index = 0; index < reasonArray.length(); index++) {
                    zzew reason = zzdua.f(reasonArray.optJSONObject(index));
                    if (reason != null) {
                        reasonList.add(reason);
                    }
                }
                reasons = zzgxm.y(reasonList);
            } else {
                ListFactory emptyFactory = zzgxm.b;
                reasons = com.google.android.gms.internal.ads.s.e;
            }
        }
        synchronized (nativeAd) {
            nativeAd.f = reasons;
        }
        // The mute object is read again here; the default reason stays null unless both mute and
        // its default_reason object exist.
        JSONObject muteOptions = templateJson.optJSONObject("mute");
        JSONObject defaultReasonObject;
        zzew defaultReason;
        if (muteOptions != null
                && (defaultReasonObject = muteOptions.optJSONObject("default_reason")) != null) {
            defaultReason = zzdua.f(defaultReasonObject);
        } else {
            defaultReason = null;
        }
        synchronized (nativeAd) {
            nativeAd.g = defaultReason;
        }
        zzclm primaryView = (zzclm) webViewFuture.get();
        // A null primary view leaves i, o and b unchanged; otherwise the view and the values from
        // its M() and g() are stored.
        if (primaryView != null) {
            synchronized (nativeAd) {
                nativeAd.i = primaryView;
            }
            View view = primaryView.M();
            synchronized (nativeAd) {
                nativeAd.o = view;
            }
            zzcms adChoices = primaryView.g();
            synchronized (nativeAd) {
                nativeAd.b = adChoices;
            }
        }
        // The bundle future's contents are merged into the Bundle returned by d() with putAll.
        nativeAd.d().putAll((Bundle) bundleFuture.get());
        zzclm secondaryView = (zzclm) secondWebViewFuture.get();
        // Only j and p are set from the secondary view, again skipped when it is null.
        if (secondaryView != null) {
            synchronized (nativeAd) {
                nativeAd.j = secondaryView;
            }
            View view = secondaryView.M();
            synchronized (nativeAd) {
                nativeAd.p = view;
            }
        }
        BooleanFlag templateFlag = zzbjg.o6;
        // optInt yields 0 for a missing template_id, which also counts as not 3. With the flag on
        // and any id but 3, the fallback future is stored unresolved together with a new zzcgo;
        // otherwise it is awaited and stored only when non-null.
        if ((Boolean) zzba.e.c.a(templateFlag)
                && templateJson.optInt("template_id") != 3) {
            synchronized (nativeAd) {
                nativeAd.m = fallbackFuture;
            }
            zzcgo templateContent = new zzcgo();
            synchronized (nativeAd) {
                nativeAd.n = templateContent;
            }
        } else {
            zzclm fallbackView = (zzclm) fallbackFuture.get();
            if (fallbackView != null) {
                synchronized (nativeAd) {
                    nativeAd.k = fallbackView;
                }
            }
        }
        // Assets of type 1 go through nativeAd.o with their c value, outside the lock; every other
        // type is put into the map v under the lock, and a null value removes the name instead.
        for (zzduc asset : (List<zzduc>) assetsFuture.get()) {
            int assetType = asset.a;
            String assetName = asset.b;
            if (assetType != 1) {
                zzbmg assetValue = asset.d;
                synchronized (nativeAd) {
                    AbstractMapBase map = nativeAd.v;
                    if (assetValue == null) {
                        map.remove(assetName);
                    } else {
                        map.put(assetName, assetValue);
                    }
                }
            } else {
                nativeAd.o(assetName, asset.c);
            }
        }
        return nativeAd;
    }
}
