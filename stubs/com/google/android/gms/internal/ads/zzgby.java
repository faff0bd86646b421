package com.google.android.gms.internal.ads;

/** Stand-in for the Google Mobile Ads SDK's internal builder of {@link zzgca} (play-services-ads). */
public class zzgby extends zzifg {
    public zzgby(zzgca message) {
        super(message);
    }
}
