/*
 * Turns a Throwable into a fallback value. kind selects a numeric code, which is passed with the
 * throwable to reporter.d before a fallback is returned. Kinds 0 and 5, and any kind not in 0 to
 * 7, return zzggt.K(). Kinds 1 to 4, 6 and 7 return an empty byte array.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzggt;
import com.google.android.gms.internal.ads.zzgrh;
import com.google.android.gms.internal.ads.zzgub;

public final class FailureReporter implements zzgub {
    public final int kind;
    public final zzgrh reporter;

    public FailureReporter(zzgrh r, int kind) {
        this.kind = kind;
        this.reporter = r;
    }

    @Override
    public final Object apply(Object throwableObj) {
        // Any kind outside 0 to 7 uses the default branch. For example, kind 3 reports code 15309
        // and returns a zero-length byte array.
        int k = this.kind;
        // The input is cast to Throwable, so any other object fails with a ClassCastException
        // before anything is reported.
        Throwable t = (Throwable) throwableObj;
        Object out;
        switch (k) {
            case 0:
                this.reporter.d(15308, t); out = zzggt.K(); return out;
            case 1:
                this.reporter.d(15310, t); out = new byte[0]; return out;
            case 2:
                this.reporter.d(15310, t); out = new byte[0]; return out;
            case 3:
                this.reporter.d(15309, t); out = new byte[0]; return out;
            case 4:
                this.reporter.d(15309, t); out = new byte[0]; return out;
            case 5:
                this.reporter.d(15308, t); out = zzggt.K(); return out;
            case 6:
                this.reporter.d(20310, t); out = new byte[0]; return out;
            case 7:
                this.reporter.d(20309, t); out = new byte[0]; return out;
            default:
                this.reporter.d(20308, t); out = zzggt.K(); return out;
        }
    }
}
