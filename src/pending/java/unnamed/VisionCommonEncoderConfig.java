/*
 * Singleton encoder for zzjf values. Its static block sets field a to 1, 2, 3 and 4 on successive
 * zzae builders. Each result of a() goes, in a single-entry map keyed by zzai.class, to MiscUtils,
 * which yields the next builder; the last map is passed to MiscUtils.wrapUnmodifiable. encode
 * writes nothing to the container.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzjf;

public final class VisionCommonEncoderConfig implements ComponentRegistrar2 {
   public static final VisionCommonEncoderConfig INSTANCE = new VisionCommonEncoderConfig();

   static {
      zzae first = new zzae();
      first.a = 1;
      zzai property = first.a();
      zzae builder = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMapO(zzai.class, property));
      builder.a = 2;
      property = builder.a();
      builder = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMapO(zzai.class, property));
      builder.a = 3;
      property = builder.a();
      builder = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMapO(zzai.class, property));
      builder.a = 4;
      property = builder.a();
      MiscUtils.wrapUnmodifiable(MiscUtils.singletonClassMapO(zzai.class, property));
   }

   @Override
   public final void encode(Object value, Object context) {
      zzjf event = (zzjf)value;
      ComponentContainer container = (ComponentContainer)context;
      RuntimeException error = null;
      // Any call that gets past the casts ends in NullPointerException, because the thrown
      // reference is null.
      throw error;
   }
}
