package unnamed;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

/** The read-only view of SettingsRepository's state (kotlinx asStateFlow). Written from its caller. */
public final class SettingsFlow {
    public final StateFlow<Object> flow;

    public SettingsFlow(AtomicInt state) {
        this.flow = FlowKt.asStateFlow(state.flow);
    }

    public Object getValue() {
        return flow.getValue();
    }
}
