package unnamed;

/**
 * Base of the marker interface EmptyMarker2; no caller uses a member of either, so it declares none.
 */
public interface ResourceBase {
}
