/*
 * Holds the suspended locals of ObjectPool.process between resumptions; invokeSuspend stores the
 * resumed result and calls process again with a null first argument and this object as its
 * continuation.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapContinuation extends ContinuationBase {
    public LinkedHashMap map;
    public String key;
    public CapturedValue captured;
    public ObjectPool savedPool;
    public int index;
    public Object result;
    public int label;
    public final ObjectPool owner;

    public MapContinuation(ObjectPool owner, CallerContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label on re-entry while leaving its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
