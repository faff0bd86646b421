/*
 * Future that can also register a listener to run on a given executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableTask extends Future {
    public void addListener(Runnable listener, Executor executor);
}
