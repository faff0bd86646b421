package com.google.android.gms.ads;

/** Stand-in for AdMob's full-screen ad callback (play-services-ads). */
public abstract class FullScreenContentCallback {
    public void onAdClicked() { }
    public void onAdDismissedFullScreenContent() { }
    public void onAdFailedToShowFullScreenContent(AdError error) { }
    public void onAdImpression() { }
    public void onAdShowedFullScreenContent() { }
}
