/*
 * Builds one zzaza instance from its builder at class initialization and exposes it as
 * DEFAULT_MESSAGE.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaza;
import com.google.android.gms.internal.ads.zzifg;

public final class ProtoDefaults {
    public static final zzaza DEFAULT_MESSAGE;

    static {
        zzifg builder = zzaza.G0();
        builder.l();
        ((zzaza) builder.b).W0("E");
        DEFAULT_MESSAGE = (zzaza) builder.n();
    }
}
