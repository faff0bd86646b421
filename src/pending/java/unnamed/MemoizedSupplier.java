/*
 * A supplier that caches the first result its delegate returns. Double-checked locking on lock
 * makes concurrent first callers share one delegate call, and clearing delegate marks the cached
 * value as ready.
 */
package unnamed;

import com.google.android.gms.internal.playcore_hsdp.zzg;
import com.google.android.gms.internal.playcore_hsdp.zzk;

public final class MemoizedSupplier implements zzg {
    public final zzk lock = new zzk();
    /**
     * Volatile, and value is written before delegate is cleared, so any thread that sees null here
     * also sees the cached value.
     */
    public volatile zzg delegate;
    public Object value;

    public MemoizedSupplier(zzg delegate) {
        this.delegate = delegate;
    }

    @Override
    public final String toString() {
        Object description = this.delegate;
        // Once the value is computed the delegate is dropped, so the description shows the cached
        // value instead.
        if (description == null) {
            description = TextUtils2.concatThree("<supplier that returned ", String.valueOf(this.value), ">");
        }
        return TextUtils2.concatThree("Suppliers.memoize(", description.toString(), ")");
    }

    @Override
    public final Object zza_6() {
        if (this.delegate != null) {
            zzk monitor = this.lock;
            synchronized (monitor) {
                // Checked again under the lock, because another thread may have finished the call
                // while this one waited.
                if (this.delegate != null) {
                    Object result = this.delegate.zza_6();
                    this.value = result;
                    this.delegate = null;
                    return result;
                }
            }
        }
        return this.value;
    }
}
