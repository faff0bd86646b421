/*
 * A continuation for a suspending StateMachine.resume call; result holds the value delivered on
 * resumption and label holds the step.
 */
package unnamed;

public final class SuspendResumeState extends ContinuationImpl {
    public Object pendingValue;
    public final StateMachine owner;
    public Object result;
    public int label;

    public SuspendResumeState(StateMachine stateMachine, ContinuationImpl continuation) {
        super(continuation);
        this.owner = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
