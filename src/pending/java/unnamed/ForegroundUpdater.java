/*
 * Keeps a task executor, a foreground processor and the DAO that WorkDatabase.g() returns at
 * construction. Its class initializer calls Logger4.tag once with a fixed tag string.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class ForegroundUpdater {
    public final TaskExecutor taskExecutor;
    public final ForegroundProcessor foregroundProcessor;
    public final ForegroundDao foregroundDao;

    static {
        Logger4.tag("WMFgUpdater");
    }

    public ForegroundUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor, ForegroundProcessor foregroundProcessor2) {
        this.taskExecutor = taskExecutor;
        this.foregroundProcessor = foregroundProcessor2;
        this.foregroundDao = workDatabase.g();
    }
}
