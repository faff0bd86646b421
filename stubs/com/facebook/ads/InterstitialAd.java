/* Plain stand-in for Facebook Audience Network's InterstitialAd: it never loads, so it is never shown. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) { }
    public void setAdListener(InterstitialAdListener listener) { this.listener = listener; }
    @Override public void loadAd() { }
    public boolean isAdLoaded() { return false; }
    public boolean show() { return false; }
    @Override public void destroy() { listener = null; }
}
