/*
 * Holds one shared instance. Its static initializer builds seven values tagged with zzcd.class,
 * and its encode method casts both arguments and then throws.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzbz;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzck;

public final class SubjectSegmentationRegistrar implements ComponentRegistrar2 {
    public static final SubjectSegmentationRegistrar INSTANCE = new SubjectSegmentationRegistrar();

    static {
        // Each step assigns the next integer, 1 through 7, to the builder's field a and passes the
        // built value to CaseUtils.withTag with zzcd.class. CaseUtils.nextBuilder then supplies
        // the next builder, and the seventh value goes to CaseUtils.finish instead.
        zzbz spec1 = new zzbz(0);
        spec1.a = 1;
        zzbz on = CaseUtils.nextBuilder(CaseUtils.withTag(zzcd.class, spec1.a()));
        on.a = 2;
        zzbz intThreshold = CaseUtils.nextBuilder(CaseUtils.withTag(zzcd.class, on.a()));
        intThreshold.a = 3;
        zzbz delta = CaseUtils.nextBuilder(CaseUtils.withTag(zzcd.class, intThreshold.a()));
        delta.a = 4;
        zzbz mask = CaseUtils.nextBuilder(CaseUtils.withTag(zzcd.class, delta.a()));
        mask.a = 5;
        zzbz confidence = CaseUtils.nextBuilder(CaseUtils.withTag(zzcd.class, mask.a()));
        confidence.a = 6;
        zzbz category = CaseUtils.nextBuilder(CaseUtils.withTag(zzcd.class, confidence.a()));
        category.a = 7;
        CaseUtils.finish(CaseUtils.withTag(zzcd.class, category.a()));
    }

    @Override // unnamed.ComponentRegistrar2
    public final void encode(Object config, Object registry) {
        zzck where = (zzck) config;
        ComponentContainer where2 = (ComponentContainer) registry;
        // throw null raises NullPointerException, so encode never returns normally. Arguments of
        // other types fail the casts above with ClassCastException first.
        throw null;
    }
}
