/*
 * Checks the transaction and the surface control for null, then passes them, with the value and
 * layer, to SurfaceCompat.setLayerState.
 */
package unnamed;

import android.view.SurfaceControl;

public final class SurfaceTransactionHelper {
   public static final SurfaceTransactionHelper INSTANCE = new SurfaceTransactionHelper();

   public final void applyLayerState(SurfaceControl.Transaction transaction, SurfaceControl control, float value, int layer) {
      transaction.getClass();
      control.getClass();
      SurfaceCompat.setLayerState(transaction, control, value, layer);
   }
}
