/*
 * Runs a stored CallbackTarget with a stored ConsentManager when the Runnable is executed.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public final int switchId;
    public final ConsentManager argument;
    public final CallbackTarget target;

    public CallbackRunnable(CallbackTarget target, ConsentManager argument, int switchId) {
        this.switchId = switchId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.switchId) {
            case 0:
                this.target.handle(this.argument);
                return;
            default:
                this.target.handle(this.argument);
                return;
        }
    }
}
