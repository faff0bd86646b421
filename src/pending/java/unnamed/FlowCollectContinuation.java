/*
 * Continuation frame that stores the value it resumes with and re-enters flow.emit, passing itself
 * as the continuation.
 */
package unnamed;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final StateFlowEmitter flow;

    public Object savedValue;
    public Object result;
    public int labelState;

    public FlowCollectContinuation(StateFlowEmitter flow, Continuation2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of labelState before emit is called again with a null value and this
        // frame.
        labelState |= 0x80000000;
        return flow.emit(null, this);
    }
}
