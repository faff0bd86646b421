/*
 * Holds a single zzuo value in one public final field.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzuo;

public final class AdConfigHolder {
    public final zzuo config;

    public AdConfigHolder(zzuo config) {
        this.config = config;
    }
}
