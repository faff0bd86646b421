package unnamed;

import java.util.concurrent.Executor;

/** UMP's internal holder of its background executor (part of the consent stand-in, see UserMessagingPlatform). */
public final class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}
