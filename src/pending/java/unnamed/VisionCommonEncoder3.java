/*
 * Singleton encoder for one vision record type; encode casts both arguments and then throws a
 * NullPointerException. The static block builds a descriptor with value 1 and wraps it in an
 * unmodifiable single-entry class map.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzjh;

public final class VisionCommonEncoder3 implements ComponentRegistrar2 {
    public static final VisionCommonEncoder3 instance = new VisionCommonEncoder3();

    @Override
    public final void encode(Object value, Object objectEncoderContext) {
        zzjh obj = (zzjh) value;
        ComponentContainer context = (ComponentContainer) objectEncoderContext;
        throw null;
    }

    static {
        zzae zzaeVar = new zzae();
        zzaeVar.a = 1;
        MiscUtils.wrapUnmodifiable(
                MiscUtils.singletonClassMapO(zzai.class, zzaeVar.a())
        );
    }
}
