/*
 * A named function whose a() ignores its arguments and returns itself when functionType is 0 or 1,
 * and a new zzah holding 0.0 for any other value.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzah;
import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzg;

import java.util.List;

public final class DefaultValueFunction extends zzai {

    /**
     * Set once from the constructor's int; only the values 0 and 1 are told apart from the rest.
     */
    public final int functionType;

    public DefaultValueFunction(String str, int i) {
        super(str);
        this.functionType = i;
    }

    @Override // com.google.android.gms.internal.measurement.zzai
    public final zzao a(zzg zzg, List list) {
        zzao result = this;
        switch (functionType) {
            case 0:
                return result;
            case 1:
                return result;
            default:
                result = new zzah(Double.valueOf(0.0d));
                return result;
        }
    }
}
