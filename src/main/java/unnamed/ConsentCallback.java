package unnamed;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/** The consent form's dismissal (kind 1): hands the outcome to the completion. */
public final class ConsentCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final int kind;
    public final ConsentCompletion onDone;

    public ConsentCallback(int kind, ConsentCompletion onDone) {
        this.kind = kind;
        this.onDone = onDone;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        onDone.invoke(error);
    }
}
