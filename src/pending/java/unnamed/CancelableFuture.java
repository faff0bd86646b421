/*
 * Reports cancellation when the stored value is a CancelledMarker.
 */
package unnamed;

public abstract class CancelableFuture extends FutureBase implements ScopedListener {
  @Override
  public final boolean isCancelled() {
    return this.value instanceof CancelledMarker;
  }
}
