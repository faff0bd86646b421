package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

/** androidx.lifecycle's ProcessLifecycleOwner under a renamed name: instance.registry = its Lifecycle. */
public final class ProcessLifecycle {
    public static final ProcessLifecycle instance = new ProcessLifecycle();
    public final Lifecycle registry = ProcessLifecycleOwner.get().getLifecycle();

    private ProcessLifecycle() {}
}
