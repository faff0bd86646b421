/*
 * No-argument function that dispatches on kind. Kind 0 returns the ShapeFill payload's valueAt for
 * the long argument; any other kind calls the Function1 payload with a ColorValue wrapping that
 * long and returns Unit.
 */
package unnamed;

public final class ThunkInvoker implements Function0 {
    public final Object payload;
    public final long argument;
    public final int kind;

    public ThunkInvoker(Object payload, long argument, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                long packedXY = argument;
                ShapeFill task = (ShapeFill) payload;
                return task.valueAt(packedXY);
            }
            default: {
                long packedRGB = argument;
                Function1 action = (Function1) payload;
                action.invoke(new ColorValue(packedRGB));
                return Unit.INSTANCE;
            }
        }
    }
}
