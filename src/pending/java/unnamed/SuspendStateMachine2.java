package unnamed;

public final class SuspendStateMachine2 extends c61 {
    /**
     * The result from the last suspend point.
     */
    public Object result;

    /**
     * The label after the last suspension.
     */
    public int label;

    public AnimationScope flow;

    public SuspendStateMachine2(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this frame as resumed, so execution continues from the saved
        // label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return ContinuationHelper.execute(null, this);
    }
}
