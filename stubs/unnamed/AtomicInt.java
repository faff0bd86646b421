package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * kotlinx.coroutines' StateFlowImpl as the decompiled code uses it: compareAndSet is its
 * updateState(expected, new), where a null expected value means "set unconditionally" (the value
 * setter). Hands on to a real MutableStateFlow, which Compose and coroutines can collect.
 */
public final class AtomicInt {
    public final MutableStateFlow<Object> flow;

    public AtomicInt(Object initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public Object getValue() {
        return flow.getValue();
    }

    public void setValue(Object value) {
        flow.setValue(value);
    }

    public boolean compareAndSet(Object expected, Object update) {
        if (expected == null) {
            flow.setValue(update);
            return true;
        }
        return flow.compareAndSet(expected, update);
    }
}
