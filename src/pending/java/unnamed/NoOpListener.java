/*
 * Implements the ads listener interface with both callbacks left empty, so every event it receives
 * is ignored.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzdgv;
import com.google.android.gms.internal.ads.zzflo;

public final class NoOpListener implements zzdgv {
    @Override
    public final void p(zzcbv value) {
    }

    @Override
    public final void g0(zzflo value) {
    }
}
