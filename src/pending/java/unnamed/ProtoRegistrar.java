/*
 * Singleton encoder exposed as a ComponentRegistrar2 through INSTANCE; its static block builds
 * zzcd annotations numbered 1, 2 and 3 with zzbz builders, and encode casts its two arguments to
 * zzqq and EncoderContext.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzbz;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzqq;

public final class ProtoRegistrar implements ComponentRegistrar2 {
    public static final ProtoRegistrar INSTANCE = new ProtoRegistrar();

    static {
        zzbz builder = new zzbz(0);
        builder.a = 1;
        // Each number goes into the builder's a field before a() builds it; nextBuilder returns
        // the zzbz used for the next number, and the third result goes to MiscUtils.finish.
        zzbz next = MiscUtils.nextBuilder(MiscUtils.withAnnotation(zzcd.class, builder.a()));
        next.a = 2;
        zzbz last = MiscUtils.nextBuilder(MiscUtils.withAnnotation(zzcd.class, next.a()));
        last.a = 3;
        MiscUtils.finish(MiscUtils.withAnnotation(zzcd.class, last.a()));
    }

    @Override
    public final void encode(Object value, Object contextArg) {
        zzqq message = (zzqq) value;
        EncoderContext context = (EncoderContext) contextArg;
        throw null;
    }
}
