/*
 * Returns the value held in zu5.a on every call.
 */
package unnamed;

public final class SerializerHolder {
    public final vj3 serializer() {
        return zu5.a;
    }
}
