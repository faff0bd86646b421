/*
 * Declares a subtype of ResourceBase that adds no members of its own.
 */
package unnamed;

public interface EmptyMarker2 extends ResourceBase {
}
