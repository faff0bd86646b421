/*
 * Singleton ValueEncoder. Its static initializer runs seven zzbz builders in a chain, setting each
 * builder's a field to 1 through 7. Each builder's a() result goes into a single-entry map keyed
 * by zzcd.class.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzbz;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcp;

public final class ProtoTagRegistry implements ValueEncoder {
    public static final ProtoTagRegistry INSTANCE = new ProtoTagRegistry();

    static {
        zzbz builder1 = new zzbz(0);
        builder1.a = 1;
        // createEmptyZzbz only copies the map and returns a new zzbz(0), so each builder starts
        // fresh and earlier results are not kept.
        zzbz builder2 = MiscUtils.createEmptyZzbz(MiscUtils.mapOfSegmentationTag(zzcd.class, builder1.a()));
        builder2.a = 2;
        zzbz builder3 = MiscUtils.createEmptyZzbz(MiscUtils.mapOfSegmentationTag(zzcd.class, builder2.a()));
        builder3.a = 3;
        zzbz builder4 = MiscUtils.createEmptyZzbz(MiscUtils.mapOfSegmentationTag(zzcd.class, builder3.a()));
        builder4.a = 4;
        zzbz builder5 = MiscUtils.createEmptyZzbz(MiscUtils.mapOfSegmentationTag(zzcd.class, builder4.a()));
        builder5.a = 5;
        zzbz builder6 = MiscUtils.createEmptyZzbz(MiscUtils.mapOfSegmentationTag(zzcd.class, builder5.a()));
        builder6.a = 6;
        zzbz builder7 = MiscUtils.createEmptyZzbz(MiscUtils.mapOfSegmentationTag(zzcd.class, builder6.a()));
        builder7.a = 7;
        // The final map is copied and wrapped but not stored, so the class keeps no builder
        // output.
        MiscUtils.wrapUnmodifiable(MiscUtils.mapOfSegmentationTag(zzcd.class, builder7.a()));
    }

    @Override
    public final void encode(Object object, Object context) {
        zzcp message = (zzcp) object;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
