/*
 * Sends adapter data events to each registered AdapterDataObserver, walking mObservers from last
 * to first. Each range event becomes an update op, typed 1 for insert, 2 for remove, 4 for change
 * or 8 for move, added to the RecyclerView's pending list with its bit ORed into
 * existingUpdateTypes. markDirty runs only for the op that makes that list one long. A whole-data
 * change instead flags the view directly and may request layout. A state change only requests
 * layout, under conditions checked per observer.
 */
package unnamed;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class RecyclerViewDataObservable extends Observable
{
    public final boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    public final void notifyChanged() {
        for (int i = mObservers.size() - 1; i >= 0; --i) {
            final RecyclerView recyclerView = ((AdapterDataObserver)mObservers.get(i)).recyclerView;
            recyclerView.g(null);
            recyclerView.g0.f = true;
            recyclerView.U(true);
            // When updates are still pending, this call requests no layout.
            if (!recyclerView.e_3.hasPendingUpdates()) {
                recyclerView.requestLayout();
            }
        }
    }

    public final void notifyItemMoved(final int n, final int n2) {
        for (int i = mObservers.size() - 1; i >= 0; --i) {
            final AdapterDataObserver adapterDataObserver = (AdapterDataObserver)mObservers.get(i);
            final RecyclerView recyclerView = adapterDataObserver.recyclerView;
            recyclerView.g(null);
            final AdapterUpdateHelper helper = recyclerView.e_3;
            final ArrayList list = (ArrayList)helper.pendingUpdates;
            // Moving an item onto its own position adds no op, although g(null) has already run
            // for that observer.
            if (!(n != n2)) {
                continue;
            }
            list.add(helper.obtainUpdateOp(null, 8, n, n2));
            helper.existingUpdateTypes |= 0x8;
            // Only the op that makes the pending list one long triggers markDirty; later ops join
            // the same batch without another call.
            if (list.size() != 1) {
                continue;
            }
            adapterDataObserver.markDirty();
        }
    }

    public final void notifyItemRangeChanged(final int n, final int n2, final Object o) {
        for (int i = mObservers.size() - 1; i >= 0; --i) {
            final AdapterDataObserver adapterDataObserver = (AdapterDataObserver)mObservers.get(i);
            final RecyclerView recyclerView = adapterDataObserver.recyclerView;
            recyclerView.g(null);
            final AdapterUpdateHelper helper = recyclerView.e_3;
            final ArrayList list = (ArrayList)helper.pendingUpdates;
            // A count below 1 adds nothing; the payload o is carried only by change ops, and the
            // other event kinds pass null.
            if (n2 < 1) {
                continue;
            }
            list.add(helper.obtainUpdateOp(o, 4, n, n2));
            helper.existingUpdateTypes |= 0x4;
            if (list.size() != 1) {
                continue;
            }
            adapterDataObserver.markDirty();
        }
    }

    public final void notifyItemRangeInserted(final int n, final int n2) {
        for (int i = mObservers.size() - 1; i >= 0; --i) {
            final AdapterDataObserver adapterDataObserver = (AdapterDataObserver)mObservers.get(i);
            final RecyclerView recyclerView = adapterDataObserver.recyclerView;
            recyclerView.g(null);
            final AdapterUpdateHelper helper = recyclerView.e_3;
            final ArrayList list = (ArrayList)helper.pendingUpdates;
            if (n2 < 1) {
                continue;
            }
            list.add(helper.obtainUpdateOp(null, 1, n, n2));
            helper.existingUpdateTypes |= 0x1;
            if (list.size() != 1) {
                continue;
            }
            adapterDataObserver.markDirty();
        }
    }

    public final void notifyItemRangeRemoved(final int n, final int n2) {
        for (int i = mObservers.size() - 1; i >= 0; --i) {
            final AdapterDataObserver adapterDataObserver = (AdapterDataObserver)mObservers.get(i);
            final RecyclerView recyclerView = adapterDataObserver.recyclerView;
            recyclerView.g(null);
            final AdapterUpdateHelper helper = recyclerView.e_3;
            final ArrayList list = (ArrayList)helper.pendingUpdates;
            if (n2 < 1) {
                continue;
            }
            list.add(helper.obtainUpdateOp(null, 2, n, n2));
            helper.existingUpdateTypes |= 0x2;
            if (list.size() != 1) {
                continue;
            }
            adapterDataObserver.markDirty();
        }
    }

    public final void notifyStateChanged() {
        for (int i = mObservers.size() - 1; i >= 0; --i) {
            final RecyclerView recyclerView = ((AdapterDataObserver)mObservers.get(i)).recyclerView;
            // Layout is requested only when field d is non-null and m exists and reports
            // canRestoreState(); otherwise the observer is skipped.
            if (recyclerView.d != null) {
                final androidx.recyclerview.widget.d m = recyclerView.m;
                if (m == null) {
                    continue;
                }
                if (!m.canRestoreState()) {
                    continue;
                }
                recyclerView.requestLayout();
            }
        }
    }
}
