/*
 * A shared metadata object with no entries: a() reports 0, b and c throw IndexOutOfBoundsException
 * for every index, and d returns null for every key.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzj;

public final class EmptyMetadata extends zzzj {
   /**
    * One instance serves every caller, since the object holds no state.
    */
   public static final EmptyMetadata INSTANCE = new EmptyMetadata();

   @Override
   public final int a() {
      return 0;
   }

   @Override
   public final zzyl b(int index) {
      throw new IndexOutOfBoundsException("cannot read from empty metadata");
   }

   @Override
   public final Object c(int index) {
      throw new IndexOutOfBoundsException("cannot read from empty metadata");
   }

   @Override
   public final Object d(zzyl key) {
      return null;
   }
}
