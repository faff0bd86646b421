package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentInformation;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.ExecutorHolder;

/**
 * Stand-in for UMP's ConsentInformation implementation (zzj) with the fields MainActivity touches:
 * b executor, d lock, f request log, g request-in-progress flag, i request parameters.
 */
public final class zzj implements ConsentInformation {
    public final ExecutorHolder b = new ExecutorHolder(Runnable::run);
    public final Object d = new Object();
    public final RequestLog f = new RequestLog();
    public boolean g;
    public Object i;

    /** No consent is ever obtained from the stand-in, so no ads may be requested. */
    public boolean a() {
        return false;
    }

    @Override
    public boolean canRequestAds() {
        return a();
    }

    public static final class RequestLog {
        public final AtomicReference<Queue<Long>> f = new AtomicReference<>(new ArrayDeque<>());
    }
}
