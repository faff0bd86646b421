/*
 * Resume state for EditorScreen.runSuspend: invokeSuspend stores the result, sets the top bit of
 * suspendMarker, and calls runSuspend with three nulls and this continuation.
 */
package unnamed;

public final class SuspendingFunctionContinuation extends ContinuationImpl {
    public Throwable throwable;
    public Object result;
    public int suspendMarker;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendMarker |= Integer.MIN_VALUE;
        return EditorScreen.runSuspend(null, null, null, this);
    }

    public SuspendingFunctionContinuation(Continuation2 completion) {
        super(completion);
    }
}
