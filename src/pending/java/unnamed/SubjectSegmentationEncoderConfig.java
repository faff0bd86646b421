/*
 * Singleton encoder for zzdh values. Its static block sets field a to 1, 2, 3 and 4 on successive
 * zzbz builders. Each result of a() goes, in a single-entry map keyed by zzcd.class, to MiscUtils,
 * which yields the next builder; the last map is passed to MiscUtils.wrapUnmodifiable. encode
 * writes nothing to the container.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzbz;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzcd;
import com.google.android.gms.internal.mlkit_vision_subject_segmentation.zzdh;

public final class SubjectSegmentationEncoderConfig implements ComponentRegistrar2 {
   public static final SubjectSegmentationEncoderConfig INSTANCE = new SubjectSegmentationEncoderConfig();

   static {
      zzbz first = new zzbz(0);
      first.a = 1;
      zzcd property = first.a();
      zzbz builder = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMapBh(zzcd.class, property));
      builder.a = 2;
      property = builder.a();
      builder = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMapBh(zzcd.class, property));
      builder.a = 3;
      property = builder.a();
      builder = MiscUtils.createEmptyZzbz(MiscUtils.singletonClassMapBh(zzcd.class, property));
      builder.a = 4;
      property = builder.a();
      MiscUtils.wrapUnmodifiable(MiscUtils.singletonClassMapBh(zzcd.class, property));
   }

   @Override
   public final void encode(Object value, Object context) {
      zzdh event = (zzdh)value;
      ComponentContainer container = (ComponentContainer)context;
      RuntimeException error = null;
      // Any call that gets past the casts ends in NullPointerException, because the thrown
      // reference is null.
      throw error;
   }
}
