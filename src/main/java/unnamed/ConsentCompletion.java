package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.ump.FormError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Runs when consent gathering ends (kind 0): starts the ads SDK if consent allows ads, and lets the launch ad go on. */
public final class ConsentCompletion implements Function1<FormError, Unit> {
    public final int kind;

    public ConsentCompletion(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(FormError error) {
        if (error != null) {
            Log.w("_TAG_AdsConsent", "consent gathering failed: " + error.getErrorCode() + " " + error.getMessage());
        }
        Context context = UiGlobals.appContext;
        if (context != null && ConsentSdk.Companion.getInstance(context).consentInfo.a()) {
            MobileAdsInitializer.initialize(context);
        }
        CarouselAdLauncher.resolveConsent();
        return Unit.INSTANCE;
    }
}
