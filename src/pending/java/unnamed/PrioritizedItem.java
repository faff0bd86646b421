/*
 * Wraps an entry with ranking attributes and gives these items a natural ordering, so collections
 * of them can be sorted. The attributes are a pin state, an integer priority, an optional Bundle
 * of extras and a flag. compareTo only casts its argument and then delegates to compareWith.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

public final class PrioritizedItem implements Comparable {

    public final EntryRecord item;

    public final Bundle extras;

    public final boolean pinned;

    public final int priority;

    public final boolean flagged;

    public PrioritizedItem(EntryRecord item, Bundle extras, boolean pinned, int priority, boolean flagged) {
        this.item = item;
        this.extras = extras;
        this.pinned = pinned;
        this.priority = priority;
        this.flagged = flagged;
    }

    // Orders by pinned, then priority, then presence and size of extras, then flagged
    public final int compareWith(PrioritizedItem other) {
        // Throws NullPointerException when other is null, before any field is compared.
        other.getClass();
        boolean otherFlagged = other.flagged;
        boolean otherPinned = other.pinned;
        BaseBundle otherExtras = other.extras;
        boolean selfPinned = pinned;
        // Mixed pin states are settled at once: a pinned item against an unpinned one returns 1,
        // and the reverse returns -1.
        if (!selfPinned || otherPinned) {
            if (selfPinned || !otherPinned) {
                // A higher priority compares greater, so an ascending sort puts it later;
                // priorities 3 against 5 give -2, which falls through to -1.
                int priorityDiff = priority - other.priority;
                if (priorityDiff > 0) {
                    return 1;
                }
                if (priorityDiff >= 0) {
                    BaseBundle ownExtras = extras;
                    // With equal priorities, an item with extras beats one without; when only the
                    // other item has extras, the next test fails and the method returns -1.
                    if (ownExtras != null && otherExtras == null) {
                        return 1;
                    }
                    if (ownExtras != null || otherExtras == null) {
                        // Both bundles exist here, and the bundle with more entries compares
                        // greater; when both are null, the comparison goes straight to the flag.
                        if (ownExtras != null) {
                            int size = ownExtras.size();
                            otherExtras.getClass();
                            int sizeDiff = size - otherExtras.size();
                            if (sizeDiff > 0) {
                                return 1;
                            }
                            if (sizeDiff < 0) {
                                return -1;
                            }
                        }
                        // The flag decides last: set beats unset, and equal flags give 0.
                        boolean selfFlagged = flagged;
                        if (selfFlagged && !otherFlagged) {
                            return 1;
                        }
                        if (selfFlagged || !otherFlagged) {
                            return 0;
                        }
                    }
                }
            }
            return -1;
        }
        return 1;
    }

    @Override
    public final int compareTo(Object o) {
        // An argument that is not a PrioritizedItem fails the cast with ClassCastException.
        return compareWith((PrioritizedItem) o);
    }
}
