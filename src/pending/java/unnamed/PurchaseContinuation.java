package unnamed;

public final class PurchaseContinuation extends ContinuationImpl {
    public AnimationScope owner;
    public ArcTextLayout state;
    public Flag collector;
    public Object result;
    public int label;

    public PurchaseContinuation(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags a resumed call; processGesture receives this continuation
        // along with the stored result.
        this.label |= Integer.MIN_VALUE;
        return PurchaseComposables.processGesture(null, null, null, null, this);
    }
}
