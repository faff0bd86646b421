/*
 * Holds the saved locals and resume label of one loop call. On resumption it stores the result,
 * sets label's sign bit and re-enters the loop with null arguments and itself as the continuation.
 */
package unnamed;

// Continuation state for DrawUtils.runAnimationLoop.
public final class SuspendStateMachine extends c61 {

    public LoopTarget target;
    public LoopSpec spec;
    public qo2 block;
    public LoopHandle handle;
    public Object result;
    public int label;

    public SuspendStateMachine(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return DrawUtils.runAnimationLoop(null, null, 0L, null, this);
    }
}
