/*
 * Parcel creator with two modes chosen by a. Mode 0 rebuilds an hx4 from a stored value and a
 * policy code. Any other mode returns t.b when the parcelled super state is null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class gx4 implements Parcelable.ClassLoaderCreator {
   public final int a;

   public gx4(int a) {
      this.a = a;
   }

   public static hx4 a(Parcel parcel, ClassLoader loader) {
      // A null loader falls back to the class loader of gx4 before the value is read.
      Object value = parcel.readValue(loader == null ? gx4.class.getClassLoader() : loader);
      int restored = parcel.readInt();
      hk6 policy;
      // Codes 0, 1 and 2 map to three policies. Any other code is passed to ze0.l with a message
      // naming it, and null is returned.
      switch (restored) {
         case 0:
            policy = ic4.y;
            break;
         case 1:
            policy = gt0.D;
            break;
         case 2:
            policy = ic4.B;
            break;
         default:
            ze0.l(ir4.l(restored, "Unsupported MutableState policy ", " was restored"));
            return null;
      }
      return new hx4(value, policy);
   }

   @Override
   public final Object createFromParcel(Parcel source) {
      switch (a) {
         case 0:
            return a(source, null);
         default: {
            s state = null;
            // A non-null super state goes to ze0.l with a message. The method without a loader
            // reads it using a null loader.
            if (source.readParcelable(null) == null) {
               state = t.b;
            } else {
               ze0.l("superState must be null");
            }
            return state;
         }
      }
   }

   @Override
   public final Object[] newArray(int size) {
      // The array element type follows the mode: hx4 for mode 0 and t otherwise.
      switch (a) {
         case 0:
            return new hx4[size];
         default:
            return new t[size];
      }
   }

   @Override
   public final Object createFromParcel(Parcel source, ClassLoader loader) {
      switch (a) {
         case 0:
            return a(source, loader);
         default: {
            s state;
            if (source.readParcelable(loader) == null) {
               state = t.b;
            } else {
               ze0.l("superState must be null");
               state = null;
            }
            return state;
         }
      }
   }
}
