/*
 * Dispatcher whose shared DEFAULT instance applies a ComposeLambda2 wrapping the continuation to
 * the sink's target and then commits the sink; the other arguments are ignored.
 */
package unnamed;

public final class ScheduledAction extends BaseDispatcher {
    public static final ScheduledAction DEFAULT = new ScheduledAction(0, 0, 3);

    @Override
    public final void dispatch(DispatchArgs backgroundGhostActionArgs, DispatchContext dispatchContext, DispatchSink watchWorkoutEvent, DispatchTargets continuation, DispatchReporter suspendLambda) {
        watchWorkoutEvent.apply(watchWorkoutEvent.target, new ComposeLambda2(3, continuation));
        watchWorkoutEvent.commit();
    }

    public ScheduledAction(int i, int i2, int i3) {
        super(i, i2, i3);
    }

}
