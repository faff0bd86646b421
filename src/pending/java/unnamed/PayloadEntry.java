/*
 * Immutable record that pairs a payload with its descriptor and an encoder.
 */
package unnamed;

public final class PayloadEntry implements PayloadRecord {
    public final PayloadDescriptor descriptor;
    public final Object payload;
    public final FlowBuilder encoder;

    public PayloadEntry(PayloadDescriptor payloadDescriptor, Object obj, FlowBuilder flowBuilder) {
        // Throws NullPointerException on a null payload; the descriptor and encoder are not
        // checked.
        obj.getClass();
        this.descriptor = payloadDescriptor;
        this.payload = obj;
        this.encoder = flowBuilder;
    }
}
