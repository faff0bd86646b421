/*
 * Pairs a kind code with a list of items; the no-argument form gives kind 1 holding one null item,
 * and the ArrayList form gives kind 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SelectionState {
    public final int kind;
    public final List items;

    public SelectionState() {
        this.kind = 1;
        this.items = Collections.singletonList(null);
    }

    public SelectionState(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    public SelectionState(ArrayList arrayList) {
        this.kind = 0;
        this.items = arrayList;
    }
}
