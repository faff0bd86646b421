/*
 * Function1 with two behaviours chosen by kind. Kind 0 emits an Offset's packed value to the
 * dispatcher together with AppHelpers.policyIdentity. Any other kind receives from a Channel2
 * through BoolUtils.receive, dispatches the result and then closes the channel.
 */
package unnamed;

public final class ResultHandler implements Function1 {
    public final Dispatcher target;

    public ResultHandler(Dispatcher dispatcher, int i) {
        super();
        this.kind = i;
        this.target = dispatcher;
    }

    @Override
    public final Object invoke(Object argument) {
        int id = this.kind;
        Dispatcher i = this.target;
        Unit unit = Unit.INSTANCE;
        switch (id) {
            case 0: {
                Offset hitTarget = (Offset) argument;
                i.emit(hitTarget.packedValue, AppHelpers.policyIdentity);
                return unit;
            }
            default: {
                Channel2 event = (Channel2) argument;
                i.dispatch(BoolUtils.receive(event, false));
                // The channel is closed only after its value has been dispatched.
                event.close();
                return unit;
            }
        }
    }

    public final int kind;

}
