package com.google.android.ump;

/** Stand-in for UMP's ConsentRequestParameters (User Messaging Platform consent SDK). */
public final class ConsentRequestParameters {
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
