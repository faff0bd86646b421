/*
 * An action bound to a MutableState2 flag. The integer given at construction decides whether
 * invoking the action sets the flag, clears it or returns its current value.
 */
package unnamed;

public final class FlagSetterAction implements NoArgFunction {
    public final int type;
    public final MutableState2 state;

    public FlagSetterAction(MutableState2 state, int type) {
        this.type = type;
        this.state = state;
    }

    // Even ids set the flag, odd ids clear it, any other id reads the held value
    @Override
    public final Object invoke() {
        int type = this.type;
        UnitValue unit = UnitValue.INSTANCE;
        MutableState2 state = this.state;
        // Cases 0 to 6 alternate true and false, starting with true. Values of 7 and above, and
        // negative values, reach the default branch, which casts the held value to StateContent.
        switch (type) {
            case 0:
                state.setValue(Boolean.TRUE);
                return unit;
            case 1:
                state.setValue(Boolean.FALSE);
                return unit;
            case 2:
                state.setValue(Boolean.TRUE);
                return unit;
            case 3:
                state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                state.setValue(Boolean.TRUE);
                return unit;
            case 5:
                state.setValue(Boolean.FALSE);
                return unit;
            case 6:
                state.setValue(Boolean.TRUE);
                return unit;
            default:
                return (StateContent) state.getValue();
        }
    }
}
