/*
 * When run, passes its owner to one static Qm method chosen by tag: tag 0 calls c, tag 1 calls a,
 * and any other tag calls b.
 */
package unnamed;

import com.inmobi.media.Qm;

public final class InMobiActionRunnable implements Runnable {
    public final int tag;

    public final Qm owner;

    public InMobiActionRunnable(Qm owner, int tag) {
        this.tag=tag;
        this.owner=owner;
    }

    @Override
    public final void run() {

        Qm owner = this.owner;
        switch (tag) {
            case 0:
                Qm.c(owner);
                return;
            case 1:
                Qm.a(owner);
                return;
            default:
                Qm.b(owner);
                return;
        }
    }
}
