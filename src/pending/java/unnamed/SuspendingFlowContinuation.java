/*
 * Continuation tied to a ServiceHelper: on resumption it stores the result, sets the top bit of
 * label and calls awaitResult again with three null arguments and itself.
 */
package unnamed;

public final class SuspendingFlowContinuation extends c61 {
    public Object result;
    public final ServiceHelper owner;
    public int label;
    public FontKey stateHolder;

    public SuspendingFlowContinuation(ServiceHelper serviceHelper, c61 completion) {
        super(completion);
        this.owner = serviceHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.awaitResult(null, null, null, this);
    }
}
