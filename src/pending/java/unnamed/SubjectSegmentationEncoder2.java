/*
 * Exposes one shared instance, created in the static initializer. That initializer also sets field
 * a of a zzbz builder to 1, builds a one-entry map keyed by zzcd.class from builder.a(), and
 * passes the map to MiscUtils.wrapUnmodifiable.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzbz;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzpj;

import java.util.Map;

public final class SubjectSegmentationEncoder2 implements ComponentRegistrar2 {
    public static final SubjectSegmentationEncoder2 INSTANCE;

    static {
        zzbz builder;
        builder = new zzbz(0);
        INSTANCE = new SubjectSegmentationEncoder2();
        builder.a = 1;
        Map segClassMap = MiscUtils.singletonClassMapBh(zzcd.class, builder.a());
        MiscUtils.wrapUnmodifiable(segClassMap);
    }

    @Override
    public final void encode(Object context, Object encoder) {
        zzpj ctxObj = (zzpj) context;
        ComponentContainer encoderObj = (ComponentContainer) encoder;
        throw null;
    }
}
