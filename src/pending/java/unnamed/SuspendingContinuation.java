/*
 * A continuation that, when resumed, stores the result, sets the top bit of suspendState, and
 * re-enters owner.a with itself as the continuation.
 */
package unnamed;

public final class SuspendingContinuation extends c61 {
    public final bs owner;
    public Object lastInput;
    public int suspendState;
    public u33 continuation;

    public SuspendingContinuation(bs owner, c61 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastInput = obj;
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.a(null, null, this);
    }
}
