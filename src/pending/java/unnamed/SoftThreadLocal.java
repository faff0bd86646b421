/*
 * ClassValue that gives each Class its own SoftRefHolder, created on first lookup with a
 * SoftReference to null.
 */
package unnamed;

import java.lang.ref.SoftReference;

public final class SoftThreadLocal extends ClassValue {
    @Override
    public final Object computeValue(Class type) {
        // Throws NullPointerException for a null type.
        type.getClass();
        SoftRefHolder softRefHolder = new SoftRefHolder();
        softRefHolder.reference = new SoftReference(null);
        return softRefHolder;
    }
}
