/*
 * Continuation that carries state for CoroutineMachines.run. On resumption it stores the incoming
 * value in result, sets the sign bit of state while keeping its other bits, and re-enters run with
 * null and zero arguments plus this object. Anything else run needs at that point has to come from
 * the fields here.
 */
package unnamed;

public final class CoroutineState extends ContinuationBase {
    public MutableState2 configMutable;
    public MutableState2 contextMutable;
    public int offset;
    public Object result;
    public int state;
    public DataStream stream;
    public MutableState2 valueMutable;

    public CoroutineState(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return CoroutineMachines.run(null, null, null, null, 0, this);
    }
}
