/*
 * Declares one method that converts a zzao value into a zzg value.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzg;

public interface ResultConverter {
    zzg convert(zzao value);
}
