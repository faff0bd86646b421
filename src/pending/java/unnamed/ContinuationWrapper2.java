/*
 * Resumes FrameCacheState.load after a suspension: invokeSuspend saves the incoming result, sets
 * the top bit of label and calls load again with this continuation, returning the suspension
 * marker unchanged or wrapping any other value in a Result.
 */
package unnamed;

/**
 * Continuation for the suspending call of {@link FrameCacheState#load}.
 */
public final class ContinuationWrapper2 extends ContinuationImpl {
  public Object result;
  public int label;
  public final FrameCacheState publicContinuation;

  public ContinuationWrapper2(FrameCacheState publicContinuation, ContinuationImpl continuation) {
    super(continuation);
    this.publicContinuation = publicContinuation;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= 0x80000000;
    Object r = this.publicContinuation.load(null, null, null, this);
    if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return r;
    }
    return new Result(r);
  }
}
