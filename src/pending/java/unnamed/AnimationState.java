/*
 * Holds one animation's state: its current value in an observable mutable state, its velocity as a
 * vector, the last-frame and finish times and a running flag. The type converter links values and
 * vectors. Velocity is kept as a vector and converted back to a value on each read, which toString
 * also does.
 */
package unnamed;

public final class  AnimationState implements BooleanState {

    public final Empty typeConverter;
    public final MutableState valueState;
    public AnimationVector velocityVector;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;
    public boolean isRunning;

    public AnimationState(Empty typeConverter, Object initialValue, AnimationVector initialVelocityVector, int defaultMask) {
        // Bit 4 of defaultMask drops the given velocity so one is derived from the value; both
        // times start at Long.MIN_VALUE and isRunning at false.
        this(typeConverter, initialValue, (defaultMask & 4) != 0 ? null : initialVelocityVector, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public AnimationState(Empty typeConverter, Object initialValue, AnimationVector initialVelocityVector, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        this.typeConverter = typeConverter;
        this.valueState = StateFactory.mutableStateOf(initialValue);
        AnimationVector velocity;
        if (initialVelocityVector != null) {
            velocity = CoroutineLauncher.copyVector(initialVelocityVector);
        } else {
            // With no velocity given, the initial value is converted and then reset, so the
            // velocity vector has the value's shape.
            velocity = (AnimationVector) typeConverter.convertToVector.invoke(initialValue);
            velocity.reset();
        }

        this.velocityVector = velocity;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    @Override
    public Object getValue() {
        return this.valueState.getValue();
    }

    public final Object getVelocity() {
        return this.typeConverter.convertFromVector.invoke(this.velocityVector);
    }

    @Override
    public String toString() {
        return StringBuilderHelpers.appendAndFinish(new StringBuilder("AnimationState(value=").append(this.valueState.getValue())
                .append(", velocity=").append(this.getVelocity()).append(", isRunning=").append(this.isRunning)
                .append(", lastFrameTimeNanos=").append(this.lastFrameTimeNanos)
                .append(", finishedTimeNanos="), this.finishedTimeNanos, ')');
    }
}
