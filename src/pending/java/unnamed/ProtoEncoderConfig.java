/*
 * Holds a singleton ComponentRegistrar2 whose static setup builds five zzbz entries and whose a
 * method always throws.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzbz;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcn;

public final class ProtoEncoderConfig implements ComponentRegistrar2 {

    public static final ProtoEncoderConfig INSTANCE;

    static {
        INSTANCE = new ProtoEncoderConfig();
        // Each zzbz returned by MiscUtils.m gets the next number before it is built, so the
        // entries carry 1 through 5 in order. The result of the last MiscUtils.y call is
        // discarded.
        zzbz builder = new zzbz(0);
        builder.a = 1;
        zzbz builder2 = MiscUtils.m(MiscUtils.s(zzcd.class, builder.a()));
        builder2.a = 2;
        zzbz builder3 = MiscUtils.m(MiscUtils.s(zzcd.class, builder2.a()));
        builder3.a = 3;
        zzbz builder4 = MiscUtils.m(MiscUtils.s(zzcd.class, builder3.a()));
        builder4.a = 4;
        zzbz builder5 = MiscUtils.m(MiscUtils.s(zzcd.class, builder4.a()));
        builder5.a = 5;
        MiscUtils.y(MiscUtils.s(zzcd.class, builder5.a()));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // checks the argument types, then always fails
        zzcn deviceInfo = (zzcn) obj;
        yl4 context = (yl4) obj2;
        throw null;
    }
}
