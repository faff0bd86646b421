/*
 * Callback that, when w() fires, calls G() on whatever host.P() returns, and does nothing when P()
 * yields null.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzdej;

// Every type forwards to the host's G() when P() is present.
public final class ActionDispatcher4 implements zzdej {
    public final int type;
    /**
     * The host is read on every w() call, so the callback follows whatever P() returns at that
     * moment.
     */
    public final zzclm host;

    public ActionDispatcher4(zzclm host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override // com.google.android.gms.internal.ads.zzdej
    public final void w() {
        switch (this.type) {
            case 0:
                zzclm host0 = this.host;
                // P() is called once for the check and again for the call, so the guard holds only
                // if P() returns the same non-null object both times.
                if (host0.P() != null) {
                    host0.P().G();
                    return;
                }
                return;
            case 1:
                zzclm host1 = this.host;
                if (host1.P() != null) {
                    host1.P().G();
                    return;
                }
                return;
            default:
                zzclm hostOther = this.host;
                if (hostOther.P() != null) {
                    hostOther.P().G();
                    return;
                }
                return;
        }
    }
}
