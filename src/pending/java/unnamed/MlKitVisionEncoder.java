/*
 * A single shared encoder registered as a ComponentRegistrar2. Its static block builds two
 * annotation descriptors on the zzai annotation type through DescriptorUtils, tagged 1 and 2.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzlg;

public final class MlKitVisionEncoder implements ComponentRegistrar2 {
    public static final MlKitVisionEncoder INSTANCE = new MlKitVisionEncoder();

    static {
        zzae firstTag = new zzae();
        firstTag.a = 1;
        // The second builder is derived from the first descriptor and then retagged, so the tag
        // number must be set before each build.
        zzae secondTag = DescriptorUtils.toTagBuilder(DescriptorUtils.withAnnotation(zzai.class, firstTag.a()));
        secondTag.a = 2;
        DescriptorUtils.build(DescriptorUtils.withAnnotation(zzai.class, secondTag.a()));
    }

    @Override
    public final void encode(Object object, Object object2) {
        zzlg event = (zzlg) object;
        EncoderContext encoderContext = (EncoderContext) object2;
        throw null;
    }
}
