/*
 * Tracks loading through two flags held in LoadingFlags and runs refresh work on the stored
 * Scheduler.
 */
package unnamed;

public final class ProgressController {
    public final LoadingFlags loadingFlags;
    public final Scheduler source;
    public vg0 pendingJob;

    public ProgressController(Scheduler scope) {
        this.source = scope;
        this.loadingFlags = new LoadingFlags(Boolean.FALSE);
    }

    public final void stopLoading() {
        LoadingFlags flags = this.loadingFlags;
        flags.secondary.setValue(Boolean.FALSE);
    }

    /**
     * Loading while either flag is true; stopLoading clears only secondary, so primary alone can
     * keep this true.
     */
    public final boolean isLoading() {
        return ((Boolean) this.loadingFlags.primary.getValue()).booleanValue()
                || ((Boolean) this.loadingFlags.secondary.getValue()).booleanValue();
    }

    /**
     * Wraps a ProgressStepLambda in a ProgressBlockLambda and runs it as a CoroutineTask on the
     * stored scheduler.
     */
    public final Object refresh(CoroutineDispatchers dispatchers, bv6 continuation) {
        ProgressStepLambda action = new ProgressStepLambda(this, null, 3);
        ProgressBlockLambda block = new ProgressBlockLambda(this, action, dispatchers, null, 3);
        Scheduler scheduler = this.source;
        scheduler.getClass();

        CoroutineTask task = new CoroutineTask(dispatchers, scheduler, block, null, 9);
        Object out = m26.A(task, continuation);
        // Returns COROUTINE_SUSPENDED when m26.A suspends, otherwise mf7.a.
        return out == o71.COROUTINE_SUSPENDED ? out : mf7.a;
    }
}
