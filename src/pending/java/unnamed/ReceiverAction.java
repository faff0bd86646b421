/*
 * Acts as a no-argument function reference whose kind chooses which method to call on the receiver
 * held by the base class. Kinds 0 to 13 all call clearPending on a StyleApplier receiver. Kind 14
 * and any other value call reset on a ToolState receiver. Every path returns Unit.INSTANCE.
 */
package unnamed;

public final class ReceiverAction extends FunctionReferenceBase implements Function0 {
    public final int kind;

    /**
     * Forwards its arguments to FunctionReferenceBase in a reordered sequence and keeps only the
     * last int as kind, so a last argument of 14 builds a reset action.
     */
    public ReceiverAction(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, i2, cls, obj, str, str2);
        this.kind = i3;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // A receiver that is not a StyleApplier throws ClassCastException here, even though
            // the base class accepts any object.
            case 0:
            ((StyleApplier) this.receiver).clearPending();
                return unit;
            case 1:
            ((StyleApplier) this.receiver).clearPending();
                return unit;
            case 2:
            ((StyleApplier) this.receiver).clearPending();
                return unit;
            case 3:
            ((StyleApplier) this.receiver).clearPending();
                return unit;
            case 4:
            ((StyleApplier) this.receiver).clearPending();
                return unit;
            case 5:
            ((StyleApplier) this.receiver).clearPending();
                return unit;
            case 6:
            ((StyleApplier) this.receiver).clearPending();
                return unit;
            case 7:
            ((StyleApplier) this.receiver).clearPending();
                return unit;
            case 8:
            ((StyleApplier) this.receiver).clearPending();
                return unit;
            case 9:
            ((StyleApplier) this.receiver).clearPending();
                return unit;
            case 10:
            ((StyleApplier) this.receiver).clearPending();
                return unit;
            case 11:
            ((StyleApplier) this.receiver).clearPending();
                return unit;
            case 12:
            ((StyleApplier) this.receiver).clearPending();
                return unit;
            case 13:
            ((StyleApplier) this.receiver).clearPending();
                return unit;
            // From kind 14 upward, the receiver is cast to ToolState instead.
            case 14:
            ((ToolState) this.receiver).reset();
          return unit;
            default:
            ((ToolState) this.receiver).reset();
          return unit;
        }
    }
}
