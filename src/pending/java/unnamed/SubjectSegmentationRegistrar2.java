/*
 * Singleton registrar whose static initializer chains three zzbz builders, setting field a to 1, 2
 * and 3, each time passing zzcd.class with the built value to MiscUtils.singletonClassMapBh.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzbz;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzdq;

public final class SubjectSegmentationRegistrar2 implements ComponentRegistrar2 {
    public static final SubjectSegmentationRegistrar2 INSTANCE = new SubjectSegmentationRegistrar2();

    static {
        // Each result feeds MiscUtils.nextBuilder, so values are built strictly in order 1, 2, 3.
        zzbz builder1 = new zzbz(0);
        builder1.a = 1;
        zzbz builder2 = MiscUtils.nextBuilder(MiscUtils.singletonClassMapBh(zzcd.class, builder1.a()));
        builder2.a = 2;
        zzbz builder3 = MiscUtils.nextBuilder(MiscUtils.singletonClassMapBh(zzcd.class, builder2.a()));
        builder3.a = 3;
        MiscUtils.wrapUnmodifiable(MiscUtils.singletonClassMapBh(zzcd.class, builder3.a()));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        zzdq value = (zzdq) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
