/*
 * Single shared instance that rejects a null transaction or surface control through getClass, then
 * passes both to TransactionUtils.apply.
 */
package unnamed;

import android.view.SurfaceControl;

public
final class SurfaceTransactionHelper2 {
    public static final SurfaceTransactionHelper2 instance = new SurfaceTransactionHelper2();

    public final void applyTransaction(SurfaceControl.Transaction transaction, SurfaceControl surfaceControl) {
        transaction.getClass();
        surfaceControl.getClass();
        TransactionUtils.apply(transaction, surfaceControl);
    }
}
