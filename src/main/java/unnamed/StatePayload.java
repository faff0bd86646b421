package unnamed;

/**
 * The provider type ValueHolder holds, defined nowhere in the first commit; its users only store it
 * and test it for null, so it has no members.
 */
public interface StatePayload {
}
