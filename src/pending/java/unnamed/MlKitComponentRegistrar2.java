/*
 * Provides a shared registrar. Its static initializer builds ten zzae builders in order, giving
 * them the numbers 1 to 10 through field a. From the second on, each builder comes from
 * createEmptyAdMap over a single-entry map from zzai.class to the previous builder's a() result,
 * so each step nests the one before. The tenth result is passed to wrapUnmodifiable.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzim;

public final class MlKitComponentRegistrar2 implements ComponentRegistrar2 {
    /**
     * A single shared instance; the class holds no per-instance fields.
     */
    public static final MlKitComponentRegistrar2 INSTANCE = new MlKitComponentRegistrar2();

    static {
        zzae builder1 = new zzae();
        builder1.a = 1;
        zzae builder2 = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMap(zzai.class, builder1.a()));
        builder2.a = 2;
        zzae builder3 = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMap(zzai.class, builder2.a()));
        builder3.a = 3;
        zzae builder4 = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMap(zzai.class, builder3.a()));
        builder4.a = 4;
        zzae builder5 = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMap(zzai.class, builder4.a()));
        builder5.a = 5;
        zzae builder6 = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMap(zzai.class, builder5.a()));
        builder6.a = 6;
        zzae builder7 = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMap(zzai.class, builder6.a()));
        builder7.a = 7;
        zzae builder8 = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMap(zzai.class, builder7.a()));
        builder8.a = 8;
        zzae builder9 = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMap(zzai.class, builder8.a()));
        builder9.a = 9;
        zzae builder10 = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMap(zzai.class, builder9.a()));
        builder10.a = 10;
        MiscUtils.wrapUnmodifiable(MiscUtils.singletonClassMap(zzai.class, builder10.a()));
    }

    @Override
    public final void apply(Object obj, Object obj2) {
        zzim value = (zzim) obj;
        ComponentContainer componentContainer = (ComponentContainer) obj2;
        throw null;
    }
}
