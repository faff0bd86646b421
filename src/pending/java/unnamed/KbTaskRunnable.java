/*
 * Runs one of three static kb operations on the given target, chosen by the action code. Codes 0
 * and 1 pick their own operations, and any other value falls through to the third.
 */
package unnamed;

import com.inmobi.media.kb;

public final class KbTaskRunnable implements Runnable {

    public final int action;
    public final kb target;

    public KbTaskRunnable(kb target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        kb target = this.target;
        switch (action) {
            case 0:
                kb.c(target);
                return;
            case 1:
                kb.a(target);
                return;
            default:
                kb.b(target);
                return;
        }
    }
}
