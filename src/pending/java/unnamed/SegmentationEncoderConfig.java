/*
 * Singleton value encoder for one ML Kit subject segmentation event type. Its static block chains
 * four annotation builders, tagged 1 to 4, and registers the last annotation. Its encode method
 * casts both arguments to the event type and the component container before going further.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzbz;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzdf;

public final class SegmentationEncoderConfig implements ValueEncoder {
    public static final SegmentationEncoderConfig INSTANCE = new SegmentationEncoderConfig();

    static {
        zzbz property1 = new zzbz(0);
        // Each builder is tagged in turn, and the next builder is derived from the annotation the
        // previous one produces. The order of the steps therefore fixes the numbering 1, 2, 3, 4.
        property1.a = 1;
        zzbz property2 = MiscUtils.nextSegmentationBuilder(MiscUtils.segmentationAnnotated(zzcd.class, property1.a()));
        property2.a = 2;
        zzbz property3 = MiscUtils.nextSegmentationBuilder(MiscUtils.segmentationAnnotated(zzcd.class, property2.a()));
        property3.a = 3;
        zzbz property4 = MiscUtils.nextSegmentationBuilder(MiscUtils.segmentationAnnotated(zzcd.class, property3.a()));
        property4.a = 4;
        // registerField receives only the fourth annotation; the earlier three are passed only to
        // nextSegmentationBuilder.
        MiscUtils.registerField(MiscUtils.segmentationAnnotated(zzcd.class, property4.a()));
    }

    @Override // unnamed.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        // Both casts run first, so an argument of the wrong type fails with ClassCastException.
        zzdf event = (zzdf) obj;
        ComponentContainer componentContainer = (ComponentContainer) obj2;
        throw null;
    }
}
