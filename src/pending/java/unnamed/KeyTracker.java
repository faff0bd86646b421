/*
 * Pairs a KeySource with two HashSets, pendingKeys and completedKeys, both created empty by the
 * constructor.
 */
package unnamed;

import java.util.HashSet;

public final class KeyTracker {
    public final KeySource source;
    public final HashSet pendingKeys;
    public final HashSet completedKeys;

    public KeyTracker(KeySource source) {
        this.source = source;
        this.pendingKeys = new HashSet();
        this.completedKeys = new HashSet();
    }
}
