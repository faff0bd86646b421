/*
 * Exposes one shared instance. Its static setup sets field a on a builder to 1 and wraps the built
 * value in a one-entry map keyed by zzai. It repeats this with the returned object for 2 and 3.
 * process casts its two arguments to the encoded value and its context, then throws, so it never
 * returns.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzav;

public final class ComponentRegistrarImpl implements ComponentRegistrar2 {
   public static final ComponentRegistrarImpl INSTANCE = new ComponentRegistrarImpl();

   static {
      zzae builder = new zzae();
      builder.a = 1;
      builder = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMapO(zzai.class, builder.a()));
      builder.a = 2;
      builder = MiscUtils.createEmptyAdMap(MiscUtils.singletonClassMapO(zzai.class, builder.a()));
      builder.a = 3;
      MiscUtils.wrapUnmodifiable(MiscUtils.singletonClassMapO(zzai.class, builder.a()));
   }

   public void process(Object value, Object context) {
      zzav encoded = (zzav)value;
      EncodingContext encodingContext = (EncodingContext)context;
      throw null;
   }
}
