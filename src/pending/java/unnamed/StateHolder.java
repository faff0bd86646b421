/*
 * Extends ListUtils2 with two StateStore instances, created fresh per holder.
 */
package unnamed;

public final class StateHolder extends ListUtils2 {
    public final StateStore primaryStore = new StateStore();
    public final StateStore secondaryStore = new StateStore();
}
