/*
 * Base for brush input models. Each instance owns a native model through a NativeHolder that is
 * given the native free function for later release. The static block builds the property metadata
 * for the native pointer and shared helper objects.
 */
package unnamed;

import androidx.ink.brush.InputModelNative;

public abstract class InputModel {
   public static final Property[] properties;
   public static final BrushFactory sharedHelper;
   public static final DeferredDefault defaultBuilder;
   public final NativeHolder nativeModel;

   public InputModel(Function0 varargs) {
      // The function reference to free(J)V is what the holder uses to release the native pointer.
      this.nativeModel = new NativeHolder(varargs, new FunctionReference(1, InputModelNative.a, InputModelNative.class, "free", "free(J)V", 0, 8));
   }

   static {
      Property pointerProperty = new NativePointerProperty(InputModel.class, "nativePointer", "getNativePointer$androidx_ink_ink_brush()J", 0);
      properties = new Property[]{ pointerProperty };
      sharedHelper = new BrushFactory(18);
      InputModelKind defaultKind = InputModelKinds.DEFAULT;
      IndexedLambda factory = new IndexedLambda(20);
      defaultBuilder = new DeferredDefault(factory);
   }
}
