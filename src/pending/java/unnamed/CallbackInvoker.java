/*
 * A one-argument callback that checks its argument and runs the wrapped Notifier when one is
 * present. Both kind branches run identical code.
 */
package unnamed;

public final class CallbackInvoker implements Function1 {
    public final int kind;
    public final NotifierSource callback;

    public CallbackInvoker(NotifierSource obj, int i) {
        this.kind = i;
        this.callback = obj;
    }

    /**
     * The cast throws ClassCastException for an argument that is not a CallbackArgument, and
     * getClass throws NullPointerException for null, both before any notifier runs. A null
     * callback just returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        ((CallbackArgument) obj).getClass();
        switch (this.kind) {
            case 0:
                Notifier notifier = (Notifier) this.callback;
                if (notifier != null) {
                    notifier.run();
                }
                return Unit.INSTANCE;
            default:
                Notifier notifier2 = (Notifier) this.callback;
                if (notifier2 != null) {
                    notifier2.run();
                }
                return Unit.INSTANCE;
        }
    }
}
