/*
 * Func0 that captures a dispatch request and, when invoked, forwards the callback, state, time and
 * direction to owner.dispatch, returning the unit value. Nothing runs until invoke, so the time
 * used is the one captured at construction, not the moment of invocation.
 */
package unnamed;

public final class DeferredCall implements Func0 {
    public final Dispatcher owner;
    public final Func0 callback;
    public final Argument dispatcherState;
    public final long time;
    public final DirectionMode direction;

    public DeferredCall(Dispatcher owner, Func0 callback, Argument dispatcherState, long time, DirectionMode direction) {
        this.owner = owner;
        this.callback = callback;
        this.dispatcherState = dispatcherState;
        this.time = time;
        this.direction = direction;
    }

    @Override
    public final Object invoke() {
        long time = this.time;
        DirectionMode direction = this.direction;
        owner.dispatch(callback, dispatcherState, time, direction);
        return UnitValue.INSTANCE;
    }
}
