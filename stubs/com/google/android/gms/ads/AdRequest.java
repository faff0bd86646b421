package com.google.android.gms.ads;

/** Stand-in for AdMob's ad request (play-services-ads): carries nothing, reaches no service. */
public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    protected AdRequest(Builder builder) { }

    public static class Builder {
        public AdRequest build() { return new AdRequest(this); }
    }
}
