package unnamed;

import com.google.android.gms.internal.ads.zzafa;

/**
 * Implements zzafa and declares no members of its own.
 */
public final class NoOpAdsListener implements zzafa {
}
