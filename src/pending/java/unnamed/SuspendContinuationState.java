/*
 * Continuation frame for SuspendingCalls.run: each resume stores the result, marks label and
 * re-enters run with this frame.
 */
package unnamed;

public final class SuspendContinuationState extends c61 {
    public Object result;
    public int label;

    public SuspendContinuationState(a61 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit leaves the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        SuspendingCalls.run(null, this);
        return o71.COROUTINE_SUSPENDED;
    }
}
