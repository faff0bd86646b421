/*
 * Updates a CounterHolder while holding the lock on the holder itself, so callers that lock the
 * same holder see each change whole.
 */
package unnamed;

import java.util.Set;

public final class CounterUpdater extends ListUtils2 {
    @Override
    public final void setMembersIfAbsent(CounterHolder holder, Set set) {
        synchronized (holder) {
            if (holder.members == null) {
                holder.members = set;
            }
        }
    }

    @Override
    public final int decrementCount(CounterHolder holder) {
        int i;
        synchronized (holder) {
            i = holder.count - 1;
            holder.count = i;
        }
        return i;
    }
}
