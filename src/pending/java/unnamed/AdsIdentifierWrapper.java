/*
 * Wraps a zzv value in a Counted whose count() always returns the same fixed constant.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzv;

public final class AdsIdentifierWrapper implements Counted {
    public final zzv wrappedAd;

    public AdsIdentifierWrapper(zzv docAd) {
        this.wrappedAd = docAd;
    }

    @Override
    public final int count() {
        return 1718776947;
    }
}
