/*
 * Runs one of three actions on a FlowHolder, chosen by kind. Kind 0 cancels the running job and
 * writes back a copy of the listing UI state, 1 reloads, and any other value clears.
 */
package unnamed;

public final class ResetAction implements Function0 {
    public final int kind;
    public final FlowHolder owner;

    public ResetAction(FlowHolder flowHolder, int i) {
        this.kind = i;
        this.owner = flowHolder;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.a;
        FlowHolder flowHolder = this.owner;
        switch (i) {
            case 0:
                JobHandle jobHandle = flowHolder.job;
                // A null job is skipped, and the state update below happens either way.
                if (jobHandle != null) {
                    jobHandle.cancel(null);
                }
                AtomicInt atomicInt = flowHolder.uiState;
                atomicInt.j(null, ListingState.copy((ListingState) atomicInt.getValue(), null, null, null, null, false, false, 0.0f, null, null, 479));
                return unit;
            case 1:
                flowHolder.reload();
                return unit;
            default:
                flowHolder.clear();
                return unit;
        }
    }
}
