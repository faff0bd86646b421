/*
 * Singleton value encoder for one ML Kit vision event type. Its static block chains three
 * annotation builders, tagging them with the numbers 1, 2 and 3, and registers the last
 * annotation. Its encode method casts both arguments to the event type and the component container
 * before going further.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzjo;

public final class CommonEncoderConfig implements ValueEncoder {
    public static final CommonEncoderConfig INSTANCE = new CommonEncoderConfig();

    static {
        zzae property1 = new zzae();
        // The first builder is tagged 1. Each later builder is derived from the annotation of the
        // one before it and is then tagged with the next number.
        property1.a = 1;
        zzae property2 = MiscUtils.nextCommonBuilder(MiscUtils.commonAnnotated(zzai.class, property1.a()));
        property2.a = 2;
        zzae property3 = MiscUtils.nextCommonBuilder(MiscUtils.commonAnnotated(zzai.class, property2.a()));
        property3.a = 3;
        // registerField receives only the third annotation; the first two are passed only to
        // nextCommonBuilder.
        MiscUtils.registerField(MiscUtils.commonAnnotated(zzai.class, property3.a()));
    }

    @Override // unnamed.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        // Both casts run first, so an argument of the wrong type fails with ClassCastException.
        zzjo event = (zzjo) obj;
        ComponentContainer componentContainer = (ComponentContainer) obj2;
        throw null;
    }
}
