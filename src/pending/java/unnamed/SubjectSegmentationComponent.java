/*
 * Exposes one shared registrar instance. The static block builds two zzbz objects, with a set to 1
 * and to 2, wraps each built result in a one-entry map keyed by zzcd, and keeps neither result.
 * encode casts its arguments and then throws a NullPointerException through throw null.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzbz;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzsi;

public final class SubjectSegmentationComponent implements ComponentRegistrar2 {

    public static final SubjectSegmentationComponent INSTANCE = new SubjectSegmentationComponent();

    static {
        zzbz firstBuilder = new zzbz(0);
        firstBuilder.a = 1;
        zzbz secondBuilder = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMap(zzcd.class, firstBuilder.a()));
        secondBuilder.a = 2;
        MiscUtils.wrapUnmodifiable(MiscUtils.singletonClassMap(zzcd.class, secondBuilder.a()));
    }

    @Override
    public final void encode(Object o, Object target) {
        zzsi message = (zzsi) o;
        ComponentContainer context = (ComponentContainer) target;
        throw null;
    }
}
