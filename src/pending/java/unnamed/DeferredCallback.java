/*
 * Packs a target object, a boolean and a long into a Runnable so a single call can run later; the
 * variant chosen at construction decides which of the two target types receives the long and
 * boolean.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcif;
import com.google.android.gms.internal.ads.zzcix;

public final class DeferredCallback implements Runnable {
    public final int variant;
    public final Object target;
    public final boolean enabled;
    public final long value;

    public DeferredCallback(Object target, boolean enabled, long value, int variant) {
        this.variant = variant;
        this.target = target;
        this.enabled = enabled;
        this.value = value;
    }

    @Override
    public final void run() {
        int i = this.variant;
        long value = this.value;
        boolean enabled = this.enabled;
        Object target = this.target;
        // Variant 0 casts the target to zzcix and forwards through its c field; any other variant
        // casts it to zzcif and calls B on it directly, so a variant paired with the wrong target
        // type throws ClassCastException.
        switch (i) {
            case 0:
                ((zzcix) target).c.B(value, enabled);
                return;
            default:
                ((zzcif) target).B(value, enabled);
                return;
        }
    }
}
