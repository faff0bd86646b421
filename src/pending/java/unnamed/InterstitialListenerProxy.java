/*
 * Turns interstitial ad callbacks into AdEvent records tagged "interstitial" and carrying the ad
 * id read from the holder when the callback fires. C (plain code) and X (code from the error
 * object) both report onAdFailedToLoad. d, f and z report loaded, opened and closed, and g, h and
 * m do nothing.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzbg;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzebw;
import com.google.android.gms.internal.ads.zzecd;

public final class InterstitialListenerProxy extends zzbg {
    public final zzecd adHolder;
    public final zzebw eventSink;

    public InterstitialListenerProxy(zzecd adHolder, zzebw eventSink) {
        this.eventSink = eventSink;
        this.adHolder = adHolder;
    }

    @Override
    public final void C(int errorCode) {
        long j = this.adHolder.a;
        AdEvent adEvent = new AdEvent("interstitial");
        adEvent.adId = j;
        adEvent.eventName = "onAdFailedToLoad";
        adEvent.errorCode = errorCode;
        this.eventSink.b(adEvent);
    }

    @Override
    public final void X(zze errorInfo) {
        long j = this.adHolder.a;
        int i = errorInfo.a;
        AdEvent adEvent = new AdEvent("interstitial");
        adEvent.adId = j;
        adEvent.eventName = "onAdFailedToLoad";
        adEvent.errorCode = i;
        this.eventSink.b(adEvent);
    }

    @Override
    public final void d() {
        long j = this.adHolder.a;
        AdEvent adEvent = new AdEvent("interstitial");
        adEvent.adId = j;
        adEvent.eventName = "onAdLoaded";
        this.eventSink.b(adEvent);
    }

    @Override
    public final void f() {
        long j = this.adHolder.a;
        AdEvent adEvent = new AdEvent("interstitial");
        adEvent.adId = j;
        adEvent.eventName = "onAdOpened";
        this.eventSink.b(adEvent);
    }

    @Override
    public final void g() {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i() {
        // Unlike the other events, the click is serialized here and the string goes to the sink's
        // field a instead of through b.
        long j = this.adHolder.a;
        AdEvent adEvent = new AdEvent("interstitial");
        adEvent.adId = j;
        adEvent.eventName = "onAdClicked";
        String str = adEvent.serialize();
        this.eventSink.a.b(str);
    }

    @Override
    public final void m() {
    }

    @Override
    public final void z() {
        long j = this.adHolder.a;
        AdEvent adEvent = new AdEvent("interstitial");
        adEvent.adId = j;
        adEvent.eventName = "onAdClosed";
        this.eventSink.b(adEvent);
    }
}
