package com.google.android.gms.ads.initialization;

/** Stand-in for AdMob's init listener (see MobileAds). */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
