/*
 * Pairs a node id string with a caller-supplied list, both set once in the constructor and exposed
 * as public final fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NamedItems {
    public static final int STABILITY;
    public final String nodeId;
    public final List DEFAULT_VALUE;

    static {
        STABILITY = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public NamedItems(String nodeId, List filterslist) {
        this.nodeId = nodeId;
        // Keeps the caller's list reference as given, so later changes the caller makes to that
        // list show through this field.
        this.DEFAULT_VALUE = filterslist;
    }
}
