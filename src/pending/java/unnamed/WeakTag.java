/*
 * Weak reference to a TagTarget that keeps its tag strongly reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakTag extends WeakReference {
    public final Object tag;

    public WeakTag(TagTarget referent, Object obj) {
        super(referent);
        this.tag = obj;
    }
}
