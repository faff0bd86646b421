/*
 * Marker interface that adds no members of its own to FunctionBase.
 */
package unnamed;

public interface Marker extends FunctionBase {
}
