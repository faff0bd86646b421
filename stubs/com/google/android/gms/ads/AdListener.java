package com.google.android.gms.ads;

/** Stand-in for AdMob's banner listener (play-services-ads). */
public abstract class AdListener {
    public void onAdClicked() { }
    public void onAdClosed() { }
    public void onAdFailedToLoad(LoadAdError error) { }
    public void onAdImpression() { }
    public void onAdLoaded() { }
    public void onAdOpened() { }
}
