/*
 * Performs atomic updates to the listener list of a zzcu and to the value and waiter list of a
 * Bundle2 by locking on the object being changed. Each compare-and-set or swap is therefore atomic
 * with respect to other calls here that lock the same object. putNext and putThread are plain
 * writes without locking. The comparisons use reference identity, so a distinct object that is
 * merely equal does not match.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzcu;

public final class SynchronizedHelper extends ArcTextUtils {
    @Override
    public final void putNext(Handler2 handler, Handler2 handler2) {
        handler.next = handler2;
    }

    @Override
    public final void putThread(Handler2 handler, Thread thread) {
        handler.owner = thread;
    }

    @Override
    public final boolean casListeners(zzcu zzcuVar, Node node, Node node2) {
        // Writes node2 only when the current listener head is exactly the expected node, and
        // returns whether the write happened; casValue and casWaiters follow the same pattern.
        synchronized (zzcuVar) {
            if (zzcuVar.b != node) {
                return false;
            }
            zzcuVar.b = node2;
            return true;
        }
    }

    @Override
    public final boolean casValue(Bundle2 bundle2, Object obj, Object obj2) {
        synchronized (bundle2) {
            if (bundle2.value != obj) {
                return false;
            }
            bundle2.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean casWaiters(Bundle2 bundle2, Handler2 handler2, Handler2 handler22) {
        synchronized (bundle2) {
            if (bundle2.node != handler2) {
                return false;
            }
            bundle2.node = handler22;
            return true;
        }
    }

    // Replaces the waiter list with the EMPTY marker and returns the previous one.
    @Override
    public final Handler2 swapWaiters(zzcu zzcuVar) {
        Handler2 handler2;
        Handler2 handler22 = Handler2.EMPTY;
        synchronized (zzcuVar) {
            handler2 = zzcuVar.c;
            // When the list already holds EMPTY, nothing is written and EMPTY is returned;
            // swapListeners behaves the same way.
            if (handler2 != handler22) {
                zzcuVar.c = handler22;
            }
        }
        return handler2;
    }

    // Replaces the listener list with the EMPTY marker and returns the previous one.
    @Override
    public final Node swapListeners(zzcu zzcuVar) {
        Node node;
        Node node2 = Node.EMPTY;
        synchronized (zzcuVar) {
            node = zzcuVar.b;
            if (node != node2) {
                zzcuVar.b = node2;
            }
        }
        return node;
    }
}
