/*
 * Zero-argument action that reads three FloatStates, turns them into a color, and passes that
 * color to the callback. The mode chooses how the color is built.
 */
package unnamed;

public final class DeferredCallback2 implements Function0 {
    public final int mode;
    public final Function1 callback;
    public final FloatState first;
    public final FloatState second;
    public final FloatState third;

    public DeferredCallback2(Function1 function1, FloatState z0, FloatState z1, FloatState z2, int mode) {
        this.mode = mode;
        this.callback = function1;
        this.first = z0;
        this.second = z1;
        this.third = z2;
    }

    @Override
    public final Object invoke() {
        int i = mode;
        Unit unit = Unit.INSTANCE;
        FloatState z2 = this.third;
        FloatState z1 = this.second;
        FloatState z0 = this.first;
        Function1 function1 = this.callback;
        // Mode 0 packs the three states with ColorMath.toPackedColor and wraps the result in a
        // ColorValue. Any other mode uses PickerHelpers.colorFrom instead. Both return Unit.
        switch (i) {
            case 0:
                long color = ColorMath.toPackedColor(z0, z1, z2);
                function1.invoke(new ColorValue(color));
                return unit;
            default:
                function1.invoke(PickerHelpers.colorFrom(z0, z1, z2));
                return unit;
        }
    }
}
