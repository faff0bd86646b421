package com.google.android.gms.internal.ads;

/**
 * Stand-in for an internal message of the Google Mobile Ads SDK (play-services-ads), as the app's
 * merged coroutine class uses it: an entry that knows its own key (G).
 */
public class zzgbw {
    private final String key;

    public zzgbw(String key) {
        this.key = key;
    }

    public String G() {
        return key;
    }
}
