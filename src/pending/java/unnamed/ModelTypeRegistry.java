/*
 * A singleton registrar whose static block builds a chain of twelve field descriptors on
 * zzai.class, with tags 1 through 12. Each step sets the tag on the current zzae, passes its a()
 * result to describe, and takes the next zzae from FieldDescriptors.next. registerComponents
 * receives its value as a zzlo and its context as an EncoderContext.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.internal.mlkit_vision_common.zzlo;

public final class ModelTypeRegistry implements ComponentRegistrar2 {
  /**
   * A single shared instance; the class has no instance fields.
   */
  public static final ModelTypeRegistry INSTANCE = new ModelTypeRegistry();

  // Builds the field descriptors for tags 1 to 12.
  static {
    // The order matters: tag n must be set on its zzae before that object's a() is passed to
    // describe, and next then yields the object for tag n+1.
    zzae property1 = new zzae();
    property1.a = 1;
    zzae property2 = FieldDescriptors.next(FieldDescriptors.describe(zzai.class, property1.a()));
    property2.a = 2;
    zzae property3 = FieldDescriptors.next(FieldDescriptors.describe(zzai.class, property2.a()));
    property3.a = 3;
    zzae property4 = FieldDescriptors.next(FieldDescriptors.describe(zzai.class, property3.a()));
    property4.a = 4;
    zzae property5 = FieldDescriptors.next(FieldDescriptors.describe(zzai.class, property4.a()));
    property5.a = 5;
    zzae property6 = FieldDescriptors.next(FieldDescriptors.describe(zzai.class, property5.a()));
    property6.a = 6;
    zzae property7 = FieldDescriptors.next(FieldDescriptors.describe(zzai.class, property6.a()));
    property7.a = 7;
    zzae property8 = FieldDescriptors.next(FieldDescriptors.describe(zzai.class, property7.a()));
    property8.a = 8;
    zzae property9 = FieldDescriptors.next(FieldDescriptors.describe(zzai.class, property8.a()));
    property9.a = 9;
    zzae property10 = FieldDescriptors.next(FieldDescriptors.describe(zzai.class, property9.a()));
    property10.a = 10;
    zzae property11 = FieldDescriptors.next(FieldDescriptors.describe(zzai.class, property10.a()));
    property11.a = 11;
    zzae property12 = FieldDescriptors.next(FieldDescriptors.describe(zzai.class, property11.a()));
    property12.a = 12;
    // The twelfth descriptor goes to finish instead of next, which ends the chain.
    FieldDescriptors.finish(FieldDescriptors.describe(zzai.class, property12.a()));
  }

  @Override
  public final void registerComponents(Object value, Object context) {
    zzlo model = (zzlo) value;
    EncoderContext encoderContext = (EncoderContext) context;
    throw null;
  }
}
