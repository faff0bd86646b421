/*
 * Runnable that calls target.a() when run; kind 0 and every other kind make the same call, so kind
 * does not change what happens.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzejo;

public final class ExecutorTask2 implements Runnable
{
    public final int kind;
    public final zzejo target;

    public ExecutorTask2(final zzejo target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void run() {
        switch (this.kind) {
            default: {
                this.target.a();
                break;
            }
            case 0: {
                this.target.a();
                break;
            }
        }
    }
}
