/*
 * Encodes a subject segmentation error record into a component container as two named fields. The
 * static block builds one descriptor per field, each annotated through a zzbz builder set to 1 or
 * 2, and encode writes the record's field a under errorCode and field b under
 * subjectSegmenterOptions. INSTANCE is the shared encoder.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzbz;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzqz;

import java.io.IOException;
import java.util.HashMap;

public final class SubjectSegmenterErrorEncoder implements ComponentRegistrar2 {
    public static final FieldDescriptor errorCodeDescriptor;
    public static final SubjectSegmenterErrorEncoder INSTANCE = new SubjectSegmenterErrorEncoder();
    public static final FieldDescriptor subjectSegmenterOptionsDescriptor;

    static {
        // The builder numbers, 1 and 2, set the two descriptors' annotations apart.
        zzbz builder = new zzbz(0);
        builder.a = 1;
        HashMap hashMap = MiscUtils.singletonClassMapBh(zzcd.class, builder.a());
        errorCodeDescriptor = new FieldDescriptor("errorCode", DelayHelper.withAnnotations(hashMap));
        zzbz builder2 = new zzbz(0);
        builder2.a = 2;
        HashMap hashMap2 = MiscUtils.singletonClassMapBh(zzcd.class, builder2.a());
        subjectSegmenterOptionsDescriptor = new FieldDescriptor("subjectSegmenterOptions", DelayHelper.withAnnotations(hashMap2));
    }

    @Override // unnamed.ComponentRegistrar2
    public final void encode(Object obj, Object obj2) throws IOException {
        zzqz zzqzVar = (zzqz) obj;
        ComponentContainer componentContainer = (ComponentContainer) obj2;
        componentContainer.add(errorCodeDescriptor, zzqzVar.a);
        componentContainer.add(subjectSegmenterOptionsDescriptor, zzqzVar.b);
    }
}
