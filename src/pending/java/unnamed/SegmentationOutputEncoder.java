/*
 * Declares an encoder for the zzox message type whose static block chains eleven zzbz builders.
 * Each builder has its field a set to the next number from 1 to 11. Its a() result goes into a
 * single-entry map keyed by zzcd.class, and that map seeds the next builder through
 * createEmptyZzbz. The last map is passed to wrapUnmodifiable, and the result is kept nowhere.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzbz;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzox;

public final class SegmentationOutputEncoder implements ComponentRegistrar2 {
    public static final SegmentationOutputEncoder INSTANCE = new SegmentationOutputEncoder();

    static {
        // Only the first builder comes from the zzbz constructor; every later one comes from
        // createEmptyZzbz.
        zzbz builder1 = new zzbz(0);
        builder1.a = 1;
        zzbz builder2 = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMapBh(zzcd.class, builder1.a()));
        builder2.a = 2;
        zzbz builder3 = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMapBh(zzcd.class, builder2.a()));
        builder3.a = 3;
        zzbz builder4 = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMapBh(zzcd.class, builder3.a()));
        builder4.a = 4;
        zzbz builder5 = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMapBh(zzcd.class, builder4.a()));
        builder5.a = 5;
        zzbz builder6 = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMapBh(zzcd.class, builder5.a()));
        builder6.a = 6;
        zzbz builder7 = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMapBh(zzcd.class, builder6.a()));
        builder7.a = 7;
        zzbz builder8 = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMapBh(zzcd.class, builder7.a()));
        builder8.a = 8;
        zzbz builder9 = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMapBh(zzcd.class, builder8.a()));
        builder9.a = 9;
        zzbz builder10 = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMapBh(zzcd.class, builder9.a()));
        builder10.a = 10;
        zzbz builder11 = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMapBh(zzcd.class, builder10.a()));
        builder11.a = 11;
        MiscUtils.wrapUnmodifiable(MiscUtils.singletonClassMapBh(zzcd.class, builder11.a()));
    }

    @Override
    public final void encode(Object value, Object context) {
        // value must be a zzox and context a ComponentContainer, otherwise a ClassCastException is
        // thrown. After both casts the method throws, so it never returns normally.
        zzox message = (zzox) value;
        ComponentContainer componentContainer = (ComponentContainer) context;
        throw null;
    }
}
