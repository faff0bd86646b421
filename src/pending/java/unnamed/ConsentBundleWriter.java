/*
 * Writes three consent values held at construction into a Bundle passed to a(). The two strings
 * are always put, even when null. The nested bundle goes in only when it is present, so a null
 * userConsent leaves "iab_consent_info" untouched.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.ads.zzfdg;

public final class ConsentBundleWriter implements zzfdg {

    public final String consentString;
    public final String iabConsentInfo;
    public final Bundle userConsent;

    public ConsentBundleWriter(String consentString, String iabConsentInfo, Bundle userConsent) {
        this.consentString = consentString;
        this.iabConsentInfo = iabConsentInfo;
        this.userConsent = userConsent;
    }

    @Override
    public final void a(Object obj) {
        Bundle bundle = (Bundle) obj;
        bundle.putString("consent_string", this.consentString);
        bundle.putString("fc_consent", this.iabConsentInfo);
        if (this.userConsent != null) {
            bundle.putBundle("iab_consent_info", this.userConsent);
        }
    }
}
