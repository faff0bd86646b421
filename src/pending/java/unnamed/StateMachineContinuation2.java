/*
 * On resume, stores the result, sets label's sign bit and re-enters owner.dispatch with zero
 * arguments and itself as the continuation.
 */
package unnamed;

public final class StateMachineContinuation2 extends ContinuationImpl {

  public final StateMachine owner;
  public int label;
  public Object result;

  public StateMachineContinuation2(StateMachine owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return owner.dispatch(0L, 0L, this);
  }
}
