package com.google.android.gms.internal.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's internal message builder (play-services-ads): b is the
 * message being built, l() readies it for writing, n() hands it out.
 */
public class zzifg {
    public Object b;

    public zzifg(Object message) {
        this.b = message;
    }

    public void l() {
    }

    public Object n() {
        return b;
    }
}
