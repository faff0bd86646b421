/*
 * Singleton encoder for zzpg values; its static initializer chains three zzbz builders through
 * MiscUtils, each feeding a zzcd property.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzbz;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzpg;

public final class SubjectSegmentationEncoder implements ComponentRegistrar2 {
    public static final SubjectSegmentationEncoder INSTANCE = new SubjectSegmentationEncoder();

    static {
        // Each builder has its a set to 1, 2 and 3 in turn. The result of finishAndNext supplies
        // the next builder, and the third builder goes through finish alone.
        zzbz firstBuilder = new zzbz(0);
        firstBuilder.a = 1;
        zzbz secondBuilder = MiscUtils.finishAndNext(MiscUtils.withProperty(zzcd.class, firstBuilder.a()));
        secondBuilder.a = 2;
        zzbz thirdBuilder = MiscUtils.finishAndNext(MiscUtils.withProperty(zzcd.class, secondBuilder.a()));
        thirdBuilder.a = 3;
        MiscUtils.finish(MiscUtils.withProperty(zzcd.class, thirdBuilder.a()));
    }

    @Override
    public final void encode(Object obj, Object obj1) {
        zzpg value = (zzpg) obj;
        EncodingContext context = (EncodingContext) obj1;
        throw null;
    }
}
