/*
 * A Request2 that carries one StatePayload in a public final field.
 */
package unnamed;

public final class ValueHolder implements Request2 {

    public final StatePayload provider;

    public ValueHolder(StatePayload provider) {
        this.provider = provider;
    }
}
