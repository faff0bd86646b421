/*
 * Saves a resumed value and re-enters a suspending gp3 call: invokeSuspend stores the result, sets
 * the label's sign bit and calls owner.e with nulls and this continuation.
 */
package unnamed;

public final class StateMachineContinuation extends c61 {
    public CoroutineDispatchers collector;
    public bv6 parentLambda;
    public Object result;
    public int label;
    public final gp3 owner;

    public StateMachineContinuation(gp3 owner, a61 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the state machine as resuming
        this.label |= Integer.MIN_VALUE;
        return this.owner.e(null, null, this);
    }
}
