package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for AdMob's RequestConfiguration under the field names the code reads (a = test device ids). */
public final class RequestConfiguration {
    public final ArrayList a;

    public RequestConfiguration(List testDeviceIds) {
        this.a = new ArrayList(testDeviceIds);
    }

    public static final class Builder {
        public final ArrayList a = new ArrayList();
    }
}
