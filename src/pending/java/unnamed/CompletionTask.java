/*
 * Runnable that, when run, reads a value from the wrapped ListenableTask through zzhbr.h and tries
 * to compare-and-set it into its owner in place of itself, calling zzhbr.p on that owner only when
 * the swap succeeds.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhbr;

public final class CompletionTask implements Runnable {
    @Override
    public final void run() {
        // Only complete the owner if this task is still its pending value
        if (this.owner.a == this) {
            ListenableTask future = this.future;
            zzhbr owner = this.owner;
            Object value = zzhbr.h(future);
            if (FutureAtomics.helper.casValue(owner, this, value)) {
                zzhbr.p(this.owner, false);
            }
        }
    }

    public CompletionTask(zzhbr owner, ListenableTask future) {
        this.owner = owner;
        this.future = future;
    }
    public final zzhbr owner;
    public final ListenableTask future;
}
