/*
 * Carries the state of KeyedResourceGate.acquire across a suspension; invokeSuspend records the
 * resumed result, sets the top bit of label and calls acquire again with null and this
 * continuation.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationBase {
    public GateLock lock;
    public GateEntry entry;
    public Object result;
    public int label;
    public final KeyedResourceGate gate;

    public OwnerContinuation(KeyedResourceGate gate, ContinuationBase completion) {
        super(completion);
        this.gate = gate;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.gate.acquire(null, this);
    }
}
