package com.google.android.ump;

/** Stand-in for UMP's ConsentForm (User Messaging Platform consent SDK). */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
