/*
 * Bundles a UUID, a SelectionMode and an insertion-ordered set of entries in final fields that the
 * constructor sets once.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.UUID;

public final class Selection2 {
    public final UUID id;
    public final SelectionMode mode;
    public final LinkedHashSet entries;

    public Selection2(UUID uuid, SelectionMode selectionMode, LinkedHashSet linkedHashSet) {
        this.id = uuid;
        this.mode = selectionMode;
        this.entries = linkedHashSet;
    }
}
