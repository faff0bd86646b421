/*
 * Zero-argument callback that returns the result of Oa.a on the held owner: with the string
 * "IncompleteLogFinalizer" when mode is 0, and without it for any other mode.
 */
package unnamed;

import com.inmobi.media.Oa;

public final class LogFinalizerSupplier implements oo2 {
    public final int mode;
    public final Oa owner;

    public LogFinalizerSupplier(Oa oa, int i) {
        super();
        this.mode = i;
        this.owner = oa;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Oa owner = this.owner;
        switch (mode) {
            case 0:
                return Oa.a(owner, "IncompleteLogFinalizer");
            default:
                return Oa.a(owner);
        }
    }
}
