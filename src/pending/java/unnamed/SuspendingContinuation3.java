package unnamed;

/**
 * Holds the resume value for ContentRenderer.run, which is re-entered with this object whenever
 * the suspended call resumes.
 */
public final class SuspendingContinuation3 extends ContinuationImpl {
    public Object result;
    public int suspendFlags;

    public SuspendingContinuation3(Continuation2 continuation2) {
        super(continuation2);
    }

    // Stores the result, marks the continuation as resumed and re-enters the suspended call.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.suspendFlags |= Integer.MIN_VALUE;
        ContentRenderer.run(this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
