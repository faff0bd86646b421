/*
 * Keeps view models in insertion order under their keys. clear empties the map and then calls
 * clear$lifecycle_viewmodel on each model. toString prints the simple name, the hex hash and the
 * keys.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewModelStore {
    public final LinkedHashMap viewModels = new LinkedHashMap();

    public final void clear() {
        LinkedHashMap entries = this.viewModels;
        // The copy is needed because entries is emptied before the loop; iterating entries itself
        // would visit nothing.
        Map snapshot = ContentRenderer.copyOf(entries);
        entries.clear();
        Iterator it = snapshot.values().iterator();
        while (it.hasNext()) {
            ((BaseViewModel) it.next()).clear$lifecycle_viewmodel();
        }
    }

    @Override
    public final String toString() {
        String simpleName = ClassNames.of(ViewModelStore.class).simpleName();
        // Falls back to the literal name when no simple name is available.
        if (simpleName == null) {
            simpleName = "ViewModelStore";
        }
        int hashCode = hashCode();
        ComposableLambdaFactory.validateRadix(16);
        String hex = Integer.toString(hashCode, 16);
        hex.getClass();
        return simpleName + "@" + hex + "(keys=" + CollectionUtils.copyToSet(this.viewModels.keySet()) + ")";
    }
}
