/*
 * Reports padding for each side by forwarding to whatever value is currently held in a mutable
 * state object. The state starts as zero insets on every side. Each method reads the state's
 * current value, casts it to Navigator and delegates the matching call.
 */
package unnamed;

public final class PaddingValuesState implements Navigator {
    public final MutableState values;

    public PaddingValuesState() {
        // All four sides start at zero until the state's value is replaced.
        Insets safeInsets = new Insets(0.0f, 0.0f, 0.0f, 0.0f);
        this.values = StateFactory.mutableStateOf(safeInsets);
    }

    @Override
    public final float calculateTopPadding() {
        // The cast requires the stored value to implement Navigator.
        return ((Navigator) this.values.getValue()).calculateTopPadding();
    }

    @Override
    public final float calculateLeftPadding(LayoutDirection layoutDirection) {
        return ((Navigator) this.values.getValue()).calculateLeftPadding(layoutDirection);
    }

    @Override
    public final float calculateRightPadding(LayoutDirection layoutDirection) {
        return ((Navigator) this.values.getValue()).calculateRightPadding(layoutDirection);
    }

    @Override
    public final float calculateBottomPadding() {
        return ((Navigator) this.values.getValue()).calculateBottomPadding();
    }
}
