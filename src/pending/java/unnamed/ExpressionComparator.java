/*
 * Orders zzao values so that zzat instances sort last. The remaining values are compared either
 * through e() with compareTo or, when present, by calling the zzai evaluator with evalState and
 * both values.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzat;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class ExpressionComparator implements Comparator {
    public final zzai evaluator;
    public final zzg evalState;

    public ExpressionComparator(zzai evaluator, zzg evalState) {
        this.evaluator = evaluator;
        this.evalState = evalState;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        zzao first = (zzao) obj1;
        boolean firstIsUndefined = first instanceof zzat;
        zzao second = (zzao) obj2;

        // Two zzat values compare as equal, and a zzat against any other value returns 1, which
        // places it after that value.
        if (firstIsUndefined) {
            return !(second instanceof zzat) ? 1 : 0;
        }
        if (second instanceof zzat) {
            return -1;
        }

        // Without an evaluator, the natural ordering of the e() results decides.
        if (this.evaluator == null) {
            return first.e().compareTo(second.e());
        }

        List args = Arrays.asList(first, second);
        zzao result = this.evaluator.a(evalState, args);

        // The evaluator's result goes through zzh.h and is cast to int, and that sign decides the
        // order.
        return (int) zzh.h(result.h());
    }
}
