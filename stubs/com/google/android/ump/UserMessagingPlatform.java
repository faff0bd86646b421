package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzj;

/**
 * Stand-in for UMP (User Messaging Platform consent SDK). There is no consent server: every info
 * update fails, no form is shown, and canRequestAds() stays false, so no ads are requested.
 */
public final class UserMessagingPlatform {
    private static zzj info;

    private UserMessagingPlatform() {}

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (info == null) info = new zzj();
        return info;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }
}
