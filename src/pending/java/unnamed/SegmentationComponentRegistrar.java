/*
 * Exposes a singleton registrar. Its class initializer builds three chained zzbz values keyed by
 * zzcd.class, setting field a to 1, 2 and 3 in turn. encode casts its arguments to zzcq and
 * EncoderContext.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzbz;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcq;

public final class SegmentationComponentRegistrar implements ComponentRegistrar2 {
    public static final SegmentationComponentRegistrar INSTANCE = new SegmentationComponentRegistrar();

    static {
        zzbz first = new zzbz(0);
        first.a = 1;
        // Each step puts the previous builder's built value into a one-entry map keyed by
        // zzcd.class and creates the next builder from that map.
        zzbz second = MiscUtils.builderFor(MiscUtils.singletonClassMapBh(zzcd.class, first.a()));
        second.a = 2;
        zzbz third = MiscUtils.builderFor(MiscUtils.singletonClassMapBh(zzcd.class, second.a()));
        third.a = 3;
        MiscUtils.wrapUnmodifiable(MiscUtils.singletonClassMapBh(zzcd.class, third.a()));
    }

    @Override // unnamed.ComponentRegistrar2
    public final void encode(Object obj, Object obj2) {
        zzcq message = (zzcq) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
