/*
 * Holds resume state for Exporter.export. invokeSuspend stores the result, sets the top bit of
 * suspendMarker, then passes itself back to owner.export.
 */
package unnamed;

/**
 * Continuation state of {@link Exporter#export}.
 */
public final class SuspendingContinuation2 extends ContinuationImpl {
    public Exporter L$0;
    public int label;
    public Object result;
    public int suspendMarker;
    public final Exporter owner;

    public SuspendingContinuation2(final Exporter owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendMarker |= Integer.MIN_VALUE;
        return this.owner.export(this);
    }
}
