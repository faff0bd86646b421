/*
 * Launches a FetchMediaJob for the tracker, spec and listener in a scope built from the given
 * context plus a new job from v48.g, and returns that job.
 */
package unnamed;

public abstract class WorkConstraintsTracking {

    public static final String TAG = Logger4.g("WorkConstraintsTracker");

    public static final yg3 startTracking(so1 tracker, us7 spec, f71 context, uo4 listener) {
        tracker.getClass();
        context.getClass();
        listener.getClass();
        yg3 job = v48.g();
        CoroutineLauncher.G(m26.d(context.plus(job)), null, new FetchMediaJob(tracker, spec, listener, null, 0), 3);
        return job;
    }
}
