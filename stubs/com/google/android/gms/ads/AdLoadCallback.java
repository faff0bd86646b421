package com.google.android.gms.ads;

/** Stand-in for AdMob's load callback base (play-services-ads). */
public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) { }
    public void onAdFailedToLoad(LoadAdError error) { }
}
