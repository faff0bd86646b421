/*
 * Wraps an executor so that a refused submission goes to an owner future instead of the caller,
 * with an integer mode choosing how. Mode 1 forwards with no handling. Every other mode catches
 * RejectedExecutionException and passes it to the owner.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhbr;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class GuardedExecutor implements Executor {

    /**
     * Picks the branch in execute: 0 and any value other than 1 report rejections to owner, while
     * 1 lets them reach the caller.
     */
    public final int mode;
    public final Executor delegate;
    public final Object owner;


    public GuardedExecutor(Executor delegate, Object owner, int mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.owner = owner;
    }

    @Override
    public final void execute(Runnable command) {

        int mode = this.mode;
        Object ts = this.owner;
        Executor delegate = this.delegate;
        switch (mode) {
            case 0:
              // Mode 0 treats owner as a CancelableFuture and fails it with the rejection instead
              // of throwing.
              try {
                  delegate.execute(command);
              } catch (RejectedExecutionException e) {
                  ((CancelableFuture) ts).setException(e);

              }
                return;
            case 1:
                delegate.execute(command);
                return;

            default:
            // Any mode other than 0 or 1 treats owner as an AdsFuture and hands the rejection to
            // its d method.
            zzhbr future = (AdsFuture) ts;
                try {
                    delegate.execute(command);
                } catch (RejectedExecutionException e) {
                  future.d(e);
                }
                return;
        }
    }


}
