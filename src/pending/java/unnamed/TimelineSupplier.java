/*
 * Produces one result per call, chosen by kind. Kind 0 runs a Builder inside the traced
 * "dataBuilder" stage. Kind 1 runs a kind-2 instance of this class inside the traced "positioner"
 * stage. Kind 2 takes a scope from the owner and passes it through the factory's bind and at
 * calls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TimelineSupplier implements oo2 {

    public final Timeline owner;

    public final Emitter factory;

    public final int kind;

    public TimelineSupplier(Timeline owner, Emitter factory, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.factory = factory;
    }

    /**
     * Kinds 0 and 1 run their work inside a profiler trace. The task must leave its output in the
     * accumulator: an empty accumulator goes to
     * Intrinsics.throwUninitializedPropertyAccessException and then throws a NullPointerException.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Emitter factory = this.factory;
        Timeline owner = this.owner;
        switch (kind) {
            case 0: {
                DataSource stage = owner.dataStage;
                Builder builder = new Builder(1, factory);
                Accumulator accumulator = new Accumulator();
                owner.profiler.trace("dataBuilder", stage, new TaskDispatcher2(accumulator, builder, 1));
                // The value is read right after trace returns, so the task must have filled the
                // accumulator before then.
                Object result = accumulator.value;
                if (result == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("result");
                    throw null;
                }
                return (Result) result;
            }
            case 1: {
                DataSource stage = owner.positionStage;
                // Kind 1 hands the work to a new kind-2 supplier so that it runs inside the trace.
                TimelineSupplier positioner = new TimelineSupplier(owner, factory, 2);
                Accumulator accumulator = new Accumulator();
                owner.profiler.trace("positioner", stage, new TaskDispatcher2(accumulator, positioner, 1));
                Object result = accumulator.value;
                if (result == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("result");
                    throw null;
                }
                // A result of any other type fails here with ClassCastException.
                return (Rect2) result;
            }
            default: {
                // A scope is requested from the owner on every call and is not cached.
                tm3 scope = (tm3) owner.scopeProvider.invoke();
                return factory.bind(scope).at(scope.Q(0L));
            }
        }
    }
}
