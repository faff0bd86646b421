/*
 * Handles a successful consent info update. It sets the consent information's g to false while
 * holding d's monitor, then asks the User Messaging Platform to load and show the consent form if
 * one is required. The dismissal callback receives the form's outcome and forwards it to the
 * completion.
 */
package unnamed;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/** The consent info update succeeded (kind 2): show the consent form if one is required. */
public final class ConsentRequest implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final ConsentSdk sdk;
    public final Activity activity;
    public final ConsentCallback onDismissed;

    public ConsentRequest(int kind, ConsentSdk sdk, Activity activity, ConsentCallback onDismissed) {
        this.kind = kind;
        this.sdk = sdk;
        this.activity = activity;
        this.onDismissed = onDismissed;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        synchronized (sdk.consentInfo.d) {
            sdk.consentInfo.g = false;
        }
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, onDismissed);
    }
}
