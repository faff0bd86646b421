/*
 * Exposes one shared instance built in the static initializer.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzat;

import java.util.Map;

public final class VisionCommonEncoder2 implements ComponentRegistrar2 {
    public static final VisionCommonEncoder2 INSTANCE;

    static {
        INSTANCE = new VisionCommonEncoder2();
        // Builds a chain of three one-entry maps keyed by zzai.class. Each zzae builder has field
        // a set to 1, 2 and then 3, and each later builder comes from createEmptyAdMap over the
        // previous map; only the last map reaches wrapUnmodifiable.
        zzae zzaeBuilder = new zzae();
        zzaeBuilder.a = 1;
        Map zzaeMap = MiscUtils.singletonClassMapO(zzai.class, zzaeBuilder.a());
        zzae builder3 = MiscUtils.createEmptyAdMap(zzaeMap);
        builder3.a = 2;
        Map zzaeMap2 = MiscUtils.singletonClassMapO(zzai.class, builder3.a());
        zzae builder4 = MiscUtils.createEmptyAdMap(zzaeMap2);
        builder4.a = 3;
        Map zzatAdMap = MiscUtils.singletonClassMapO(zzai.class, builder4.a());
        MiscUtils.wrapUnmodifiable(zzatAdMap);
    }

    @Override
    public final void encode(Object context, Object encoder) {
        zzat encoderObj = (zzat) context;
        ComponentContainer containerObj = (ComponentContainer) encoder;
        throw null;
    }
}
