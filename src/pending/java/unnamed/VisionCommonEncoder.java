/*
 * Singleton ComponentRegistrar2 whose static initializer chains three zzae builders: each has
 * field a set to 1, 2 and then 3 and is mapped under zzai.class, the first two maps feed
 * MiscUtils.createEmptyAdMap to get the next builder, and the last map is wrapped with
 * wrapUnmodifiable.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzbh;

public final class VisionCommonEncoder implements ComponentRegistrar2 {
    public static final VisionCommonEncoder INSTANCE = new VisionCommonEncoder();

    static {
        zzae builder = new zzae();
        builder.a = 1;
        builder = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMapO(zzai.class, builder.a()));
        builder.a = 2;
        builder = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMapO(zzai.class, builder.a()));
        builder.a = 3;
        MiscUtils.wrapUnmodifiable(MiscUtils.singletonClassMapO(zzai.class, builder.a()));
    }

    @Override
    public final void encode(Object value, Object context) {
        zzbh payload = (zzbh) value;
        ComponentContainer componentContainer = (ComponentContainer) context;
        throw null;
    }
}
