/*
 * Two-stage Runnable. Kind 0 submits a kind-1 copy with the same row and column to the executor in
 * target's field b, and that copy calls target.b with the row reduced by one.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcun;

public final class RetryTask implements Runnable {
    public final int kind;
    public final zzcun target;
    public final int row;
    public final int column;

    /**
     * Argument order is target, row, column, kind; the kind comes last.
     */
    public RetryTask(zzcun zzcun_var, int i, int i2, int i3) {
        super();
        this.kind = i3;
        this.target = zzcun_var;
        this.row = i;
        this.column = i2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.column;
        int i3 = this.row;
        zzcun zzcun_var = this.target;
        switch (i) {
            case 0:
                RetryTask renamed = new RetryTask(zzcun_var, i3, i2, 1);
                zzcun_var.b.execute(renamed);
                return;
            default:
                // For example, row 3 and column 7 lead to b(2, 7).
                zzcun_var.b(i3 - 1, i2);
                return;
        }
    }
}
