package com.google.android.gms.ads.rewarded;

/** Stand-in for AdMob's reward (play-services-ads). */
public interface RewardItem {
    int getAmount();

    String getType();
}
