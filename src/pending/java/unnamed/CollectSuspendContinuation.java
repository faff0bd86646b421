/*
 * Holds the saved state of a suspended collect call in its fields; when resumed, it re-enters the
 * owner's collect with only this frame and null for the other arguments.
 */
package unnamed;

public final class CollectSuspendContinuation extends ContinuationFrame {

    public int resultLabel;
    public CollectTarget target;
    public Object key;
    public AppHelpers helpers;
    public Accumulator firstAccumulator;
    public Accumulator secondAccumulator;
    public Accumulator thirdAccumulator;
    public Accumulator fourthAccumulator;
    public Object result;
    public final CollectOperation owner;

    public CollectSuspendContinuation(CollectOperation owner, ContinuationFrame completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit (0x80000000) of the label and leaves its lower bits as they were.
        this.resultLabel |= -2147483648;
        return this.owner.collect((CollectTarget)null, (Object)null, (AppHelpers)null, (Accumulator)null, this);
    }
}
