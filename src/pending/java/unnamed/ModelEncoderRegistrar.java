/*
 * Singleton encoder for zzjg events into a yl4 context. Its static initializer builds a chain of
 * zzae descriptors tagged 1 through 5.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzjg;

public final class ModelEncoderRegistrar implements ComponentRegistrar2 {
    public static final ModelEncoderRegistrar INSTANCE = new ModelEncoderRegistrar();

    static {
        // Each step sets the tag number on a builder and builds it. It wraps the result in a
        // singleton map keyed by zzai.class and passes that map to createEmptyAdMap to get the
        // next builder; the fifth map is wrapped as unmodifiable.
        zzae builder1 = new zzae();
        builder1.a = 1;
        zzae builder2 = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMapO(zzai.class, builder1.a()));
        builder2.a = 2;
        zzae builder3 = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMapO(zzai.class, builder2.a()));
        builder3.a = 3;
        zzae builder4 = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMapO(zzai.class, builder3.a()));
        builder4.a = 4;
        zzae builder5 = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMapO(zzai.class, builder4.a()));
        builder5.a = 5;
        MiscUtils.wrapUnmodifiable(MiscUtils.singletonClassMapO(zzai.class, builder5.a()));
    }

    @Override // unnamed.ComponentRegistrar2
    public final void encode(Object obj, Object obj2) {
        zzjg event = (zzjg) obj;
        yl4 context = (yl4) obj2;
        throw null;
    }
}
