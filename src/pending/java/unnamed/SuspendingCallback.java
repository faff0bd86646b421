/*
 * Continuation for EntryLoader.load. On each resume it keeps the result, marks the label as
 * resumed and calls load again with itself; pending holds state that load keeps between
 * suspensions.
 */
package unnamed;

public final class SuspendingCallback extends ContinuationImpl {
    public LoadRequest pending;
    public Object result;
    public int label;
    public final EntryLoader owner;

    public SuspendingCallback(EntryLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The high bit tells load() that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
