/*
 * Singleton ComponentRegistrar2 whose static initializer builds a zzbz with field a set to 1 and
 * maps it under zzcd.class, gets a new zzbz from MiscUtils.createEmptyZzbz of that map, sets its a
 * to 2, maps it the same way and wraps that map with wrapUnmodifiable.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzbz;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzsr;

public final class SegmentationEncoder implements ComponentRegistrar2 {
    public static final SegmentationEncoder INSTANCE = new SegmentationEncoder();

    static {
        zzbz builder = new zzbz(0);
        builder.a = 1;
        builder = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMapBh(zzcd.class, builder.a()));
        builder.a = 2;
        MiscUtils.wrapUnmodifiable(MiscUtils.singletonClassMapBh(zzcd.class, builder.a()));
    }

    @Override
    public final void encode(Object value, Object context) {
        zzsr payload = (zzsr) value;
        ComponentContainer componentContainer = (ComponentContainer) context;
        throw null;
    }
}
