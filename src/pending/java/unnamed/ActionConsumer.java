/*
 * Consumer that casts each accepted object to zzwu and calls its zza(); any other type fails with
 * a ClassCastException.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzvr;
import com.google.android.gms.internal.measurement.zzwd;
import com.google.android.gms.internal.measurement.zzwu;

import java.util.function.Consumer;

public final class ActionConsumer implements Consumer {
    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        zzwu target = (zzwu) obj;
        // Reading this static field makes sure zzwd is initialized before zza() runs.
        zzvr unused = zzwd.f;
        target.zza();
    }
}
