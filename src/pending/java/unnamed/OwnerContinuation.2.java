package unnamed;

public final class OwnerContinuation extends ContinuationImpl {
    public Function1 block;
    public final AsyncOwner owner;
    public Object result;
    public int label;

    public OwnerContinuation(AsyncOwner asyncOwner, Continuation continuation) {
        super(continuation);
        this.owner = asyncOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this, null);
    }
}
