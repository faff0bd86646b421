/*
 * Continuation that, when resumed, records the result, sets the top bit of label and re-enters
 * PagerUtils.runAnimation with null and zero arguments and itself. Its other public fields are not
 * set in this class.
 */
package unnamed;

public final class SuspendingStateContinuation extends c61 {

    public ep2 state;

    public SuspendFunction2 sink;

    public NativeHolder trigger;

    public dr0 channel;

    public Channel2 job;

    public float progress;

    public Object result;

    public int label;

    public SuspendingStateContinuation(Continuation2 continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return
                PagerUtils.runAnimation(null, 0L, null, this);
    }
}
