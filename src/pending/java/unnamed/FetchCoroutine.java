/*
 * Continuation state for CoroutineUtils.fetch. On resume it stores the result, sets the sign bit
 * of label and calls fetch again, passing itself.
 */
package unnamed;

public final class FetchCoroutine extends ContinuationImpl {
    public Object result;
    public int label;
    public AnimationScope flow;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CoroutineUtils.fetch(null, this);
    }

    public FetchCoroutine(Continuation2 continuation) {
        super(continuation);
    }
}
