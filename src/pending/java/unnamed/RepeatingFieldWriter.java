/*
 * Writes the values from an iterator for a field into an output. kind 0 writes nothing, and every
 * other kind takes the writing path, which depends on flags of the field.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzabt;
import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzc;
import com.google.android.gms.internal.measurement.zzzo;

import java.util.Iterator;

public final class RepeatingFieldWriter implements zzzo {

    public final int kind;

    public RepeatingFieldWriter(int kind) {
        this.kind = kind;
    }

    private void discard(zzyl field, Iterator it, zzzc output) {
    }

    @Override
    public final void a(zzyl field, Iterator it, zzzc output) {
        switch(kind) {
            case 0:
                return;

            default:
                // When c is unset, only the "non repeating key" log message is produced and
                // nothing is written.
                if (field.c) {
                    // The element-by-element loop runs only when d is set and the value read
                    // through zzabt.b exceeds 20; each element is then paired with the field's a
                    // string. Otherwise the whole iterator is handed to field.a.
                    boolean z = field.d && ((zzabt) zzabt.b.get()).a > 20;
                    if (z) {
                        while (it.hasNext()) {
                            String str = field.a;
                            output.a(it.next(), str);
                        }
                        return;
                    } else {
                        field.a(it, output);
                        return;
                    }
                } else {
                    Logger5.log("non repeating key");
                    return;
                }
        }
    }
}
