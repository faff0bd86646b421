/*
 * Holds a WorkScheduler, a Counter clock and a scheduledWork map that starts empty, plus a log tag
 * built by Logger4.tagWithPrefix.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final String TAG = Logger4.tagWithPrefix("DelayedWorkTracker");
    public final WorkScheduler taskScheduler;
    public final Counter clock;
    public final HashMap scheduledWork;


    public DelayedWorkTracker(WorkScheduler taskScheduler, Counter clock, StrokeInputPool pool) {
        this.taskScheduler = taskScheduler;
        this.clock = clock;
        this.scheduledWork = new HashMap();
    }

}
