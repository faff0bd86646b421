package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.Collections;

/** Stand-in for AdMob's internal settings holder (zzeu) with the members the code touches: d() instance, h lock, j config. */
public final class zzeu {
    private static final zzeu INSTANCE = new zzeu();
    public final Object h = new Object();
    public Object i;
    public RequestConfiguration j = new RequestConfiguration(Collections.emptyList());

    public static zzeu d() {
        return INSTANCE;
    }
}
