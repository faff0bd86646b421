/* Plain stand-in for Facebook Audience Network's NativeAd: it never loads. */
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private AdListener listener;

    public NativeAd(Context context, String placementId) { }
    public void setAdListener(AdListener listener) { this.listener = listener; }
    @Override public void loadAd() { }
    @Override public void destroy() { listener = null; }
}
