package unnamed;

/**
 * The provider type ValueHolder holds; its users only store it and test it for null, so it has no
 * members.
 */
public interface StatePayload {
}
