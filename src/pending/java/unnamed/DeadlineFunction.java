/*
 * Applies a stored deadline to a request: the result of zzaxa.b(deadline) is passed to
 * request.a.b, giving an empty Optional, or Optional.of(zzavk.b) when that call throws zzawq.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzavk;
import com.google.android.gms.internal.ads.zzawq;
import com.google.android.gms.internal.ads.zzaws;
import com.google.android.gms.internal.ads.zzawv;
import com.google.android.gms.internal.ads.zzaxa;

import java.util.Optional;

public final class DeadlineFunction implements zzaws {
    public final long deadline;

    public DeadlineFunction(long deadline) {
        this.deadline = deadline;
    }

    @Override
    public final Object apply(Object obj) {
        // The argument must be a zzawv, or this cast throws ClassCastException.
        zzawv request = (zzawv) obj;
        long deadline = this.deadline;
        try {
            // Lets the compiler accept the catch below.
            if (false) {
                throw (zzawq) null;
            }
            request.a.b(zzaxa.b(deadline));
            return Optional.empty();
        } catch (zzawq e) {
            return Optional.of(zzavk.b);
        }
    }
}
