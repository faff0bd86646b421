/*
 * When called, with or without an error, pushes the current consentInformation.a() value into
 * canRequestAdsFlow. It then logs that value together with the error's two fields, or "none".
 */
package unnamed;

import android.util.Log;

public final class PrivacyOptionsCallback implements q31 {
    public final AdsConsentManager manager;

    public PrivacyOptionsCallback(AdsConsentManager manager, id6 id) {
        this.manager = manager;
    }

    @Override
    public final void a(xk2 error) {
        AdsConsentManager manager = this.manager;
        manager.canRequestAdsFlow.j(null, manager.consentInformation.a());
        Log.d("_TAG_AdsConsent", "privacy options dismissed: error=" + (error != null ? error.a + " " + error.b : "none") + " canRequestAds=" + manager.consentInformation.a());
    }
}
