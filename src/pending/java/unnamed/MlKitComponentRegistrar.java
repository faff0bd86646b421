/*
 * Singleton encoder for zzhw messages. Its static block builds two class-keyed maps from zzae
 * builders, with tag values 1 and 2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzhw;

public final class MlKitComponentRegistrar implements ComponentRegistrar2 {
    public static final MlKitComponentRegistrar INSTANCE = new MlKitComponentRegistrar();

    static {
        zzae zzae = new zzae();
        zzae.a = 1;
        zzae zzae2 = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMapO(zzai.class, zzae.a()));
        zzae2.a = 2;
        MiscUtils.wrapUnmodifiable(MiscUtils.singletonClassMapO(zzai.class, zzae2.a()));
    }

    @Override
    public final void encode(Object obj, Object context) {
        // The casts throw ClassCastException if the arguments are not a zzhw and an
        // EncodingContext.
        zzhw message = (zzhw) obj;
        EncodingContext encodingContext = (EncodingContext) context;
        throw null;
    }
}
