/*
 * Returns the shared GeneratedSerializer instance on every call to serializer.
 */
package unnamed;

public final class SerializableCompanion {
    public final KSerializer serializer() {
        return GeneratedSerializer.INSTANCE;
    }
}
