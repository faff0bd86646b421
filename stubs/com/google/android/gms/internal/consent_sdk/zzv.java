package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import unnamed.ExecutorHolder;

/** Stand-in for UMP's consent info request task (zzv): there is no consent server, so the request fails. */
public final class zzv implements Runnable {
    private final ConsentInformation.OnConsentInfoUpdateFailureListener failure;

    public zzv(ExecutorHolder executor, Activity activity, Object parameters,
               ConsentInformation.OnConsentInfoUpdateSuccessListener success,
               ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        this.failure = failure;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() ->
                failure.onConsentInfoUpdateFailure(new FormError(2, "consent stand-in: no consent server")));
    }
}
