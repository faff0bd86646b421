/*
 * Marker interface that adds no members to ListenableTask.
 */
package unnamed;

public interface ScopedListener extends ListenableTask {
}
