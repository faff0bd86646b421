/*
 * Holds a single shared instance of an encoder registration. The class initializer builds a
 * one-entry unmodifiable map keyed by the zzai class, and encode casts its arguments to zzji and
 * EncoderContext.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzji;

public final class MlKitVisionEncoder2 implements ComponentRegistrar2 {
    public static final MlKitVisionEncoder2 INSTANCE = new MlKitVisionEncoder2();

    static {
        zzae builder = new zzae();
        builder.a = 1;
        MiscUtils.wrapUnmodifiable(MiscUtils.singletonClassMapO(zzai.class, builder.a()));
    }

    @Override
    public final void encode(Object value, Object context) {
        zzji record = (zzji) value;
        EncoderContext encoderContext = (EncoderContext) context;
        throw null;
    }
}
