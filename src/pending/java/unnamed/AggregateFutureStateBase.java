/*
 * Base for state that keeps a volatile set of seen exceptions and a volatile remaining count, with
 * one static AtomicHelper picked at class load and shared by every instance.
 */
package unnamed;

import java.util.Set;
import java.util.logging.Level;

public abstract class AggregateFutureStateBase extends AbstractFutureBase {
    public static final LazyLogger logger = new LazyLogger(AggregateFutureStateBase.class, 3);
    public static final AtomicHelper atomicHelper;
    public volatile Set seenExceptions;
    public volatile int remaining;

    static {
        AtomicHelper b;
        Throwable th;
        // If building SafeAtomicHelper throws anything, SynchronizedAtomicHelper is used instead,
        // and the error is logged at SEVERE only after atomicHelper has been assigned.
        try {
            b = new SafeAtomicHelper();
            th = null;
        } catch (Throwable th2) {
            th = th2;
            b = new SynchronizedAtomicHelper();
        }
        atomicHelper = b;
        if (th != null) {
            logger.get().logp(Level.SEVERE, "com.google.common.util.concurrent.AggregateFutureState", "<clinit>", "SafeAtomicHelper is broken!", th);
        }
    }
}
