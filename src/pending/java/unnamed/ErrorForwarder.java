/*
 * A job child node that never reports itself as cancelling and passes each cancellation cause to
 * its callback.
 */
package unnamed;

public final class ErrorForwarder extends JobChildNode {
  public final qo2 callback;

  public ErrorForwarder(qo2 callback) {
    this.callback = callback;
  }

  @Override
  public final boolean isCancelling() {
    return false;
  }

  @Override
  public final void onCancellation(Throwable cause) {
    this.callback.invoke(cause);
  }
}
