/*
 * Builds the same static chain as the zzox encoder, but with five zzbz builders numbered 1 to 5;
 * the last map is wrapped by wrapUnmodifiable and then dropped. encode casts value to zzom and
 * context to ComponentContainer, throwing ClassCastException on other types. Otherwise it ends by
 * throwing, so it never returns normally.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzbz;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzom;

public final class SegmentationResultEncoder implements ComponentRegistrar2 {

    public static final SegmentationResultEncoder INSTANCE = new SegmentationResultEncoder();

    static {
        // The first builder comes from the constructor and the other four from createEmptyZzbz.
        zzbz builder1 = new zzbz(0);
        builder1.a = 1;
        zzbz builder2 = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMapBh(zzcd.class, builder1.a()));
        builder2.a = 2;
        zzbz builder3 = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMapBh(zzcd.class, builder2.a()));
        builder3.a = 3;
        zzbz builder4 = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMapBh(zzcd.class, builder3.a()));
        builder4.a = 4;
        zzbz builder5 = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMapBh(zzcd.class, builder4.a()));
        builder5.a = 5;
        MiscUtils.wrapUnmodifiable(MiscUtils.singletonClassMapBh(zzcd.class, builder5.a()));
    }

    @Override
    public final void encode(Object value, Object context) {
        zzom message = (zzom) value;
        ComponentContainer componentContainer = (ComponentContainer) context;
        throw null;
    }
}
