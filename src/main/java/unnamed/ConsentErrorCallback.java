/*
 * Ends consent gathering when the consent info update fails. It sets the consent information's g
 * to false while holding d's monitor, then passes the error to the dismissal callback. That
 * callback hands the error to the completion, just as a closed form would.
 */
package unnamed;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/** The consent info update failed (kind 10): gathering ends with that error. */
public final class ConsentErrorCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentSdk sdk;
    public final ConsentCallback onDismissed;
    public final int kind;

    public ConsentErrorCallback(ConsentSdk sdk, ConsentCallback onDismissed, int kind) {
        this.sdk = sdk;
        this.onDismissed = onDismissed;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        synchronized (sdk.consentInfo.d) {
            sdk.consentInfo.g = false;
        }
        onDismissed.onConsentFormDismissed(error);
    }
}
