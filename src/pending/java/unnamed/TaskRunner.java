/*
 * Groups the executor, client, settings and the reader and writer stream factories that tasks run
 * with. It adds no logic of its own.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskRunner {
    /**
     * The logger is named after TaskScheduler, so its output is filed under that class.
     */
    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());
    public final Executor executor;
    public final TaskClient client;
    public final TaskSettings settings;
    public final StreamFactory readerFactory;
    public final StreamFactory writerFactory;

    public TaskRunner(Executor executor, TaskClient client, TaskSettings settings, StreamFactory readerFactory, StreamFactory writerFactory) {
        this.executor = executor;
        this.client = client;
        this.settings = settings;
        this.readerFactory = readerFactory;
        this.writerFactory = writerFactory;
    }
}
