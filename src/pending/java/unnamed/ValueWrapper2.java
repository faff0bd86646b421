/*
 * Holder of a variant number and a value that serves as both an event callback and a property
 * delegate. getValue returns the stored value whatever the variant is.
 */
package unnamed;

public final class ValueWrapper2 implements EventCallback, ValueProperty {
    public final int variant;
    public final Object value;

    public ValueWrapper2(int i, Object obj) {
        this.variant = i;
        this.value = obj;
    }

    /**
     * Fixes variant at 2 and stores only the value; the session and the long are not kept.
     */
    public ValueWrapper2(AdSession adSession, Object obj, long j) {
        this.variant = 2;
        this.value = obj;
    }

    @Override // unnamed.EventCallback
    public void invoke(Object obj) {
        AdEvent adEvent = (AdEvent) obj;
    }

    @Override // unnamed.ValueProperty
    public Object getValue(PropertyOwner thisRef) {
        int i = this.variant;
        return this.value;
    }
}
