/*
 * Holds the suspended state of owner.awaitGesture. On resume it stores the result, sets the sign
 * bit of label and calls awaitGesture again with itself as the continuation.
 */
package unnamed;

public final class RetryContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Gesture state;
    public final StateOwner owner;

    public RetryContinuation(StateOwner owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitGesture(null, this);
    }
}
