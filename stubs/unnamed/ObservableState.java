package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** A readable state (Compose State / StateFlow.value as the decompiled code reads it): hands on to a StateFlow. */
public final class ObservableState {
    public final StateFlow<?> flow;

    public ObservableState(StateFlow<?> flow) {
        this.flow = flow;
    }

    public Object getValue() {
        return flow.getValue();
    }
}
