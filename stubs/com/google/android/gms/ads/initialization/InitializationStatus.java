package com.google.android.gms.ads.initialization;

/** Stand-in for AdMob's init status (see MobileAds): no adapters. */
public final class InitializationStatus {
}
