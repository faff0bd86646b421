/*
 * Lifecycle states ordered from DESTROYED up to RESUMED, with ordinals rising in that order.
 */
package unnamed;

public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED;

    LifecycleState() {
    }
}
