/*
 * Frame callback for an animation. Given the frame time as a Long, it builds a frame scope from
 * the stored initial value, the clock's converter and target value, the interpolator and a new
 * state callback. DrawUtils.updateAnimationFrame then advances that scope with the frame duration,
 * the config and the finish callback, and the scope is published through the shared accumulator.
 */
package unnamed;

public final class FrameLambda implements UnaryCallback {
    public final Accumulator resultHolder;
    public final Object initialValue;
    public final FrameAnimation clock;
    public final VelocityVector interpolator;
    public final AnimationStateRef config;
    public final float frameDuration;
    public final UnaryCallback onFinished;

    public FrameLambda(final Accumulator resultHolder, final Object initialValue, final FrameAnimation clock,
                       final VelocityVector interpolator, final AnimationStateRef config,
                       final float frameDuration, final UnaryCallback onFinished) {
        this.resultHolder = resultHolder;
        this.initialValue = initialValue;
        this.clock = clock;
        this.interpolator = interpolator;
        this.config = config;
        this.frameDuration = frameDuration;
        this.onFinished = onFinished;
    }

    @Override
    public final Object invoke(final Object frameTime) {
        // The argument must be a Long or the cast throws; the same time is passed twice to the
        // scope and again to the update.
        long endTime = (Long) frameTime;
        FrameAnimation clock = this.clock;
        ValueConverter converter = clock.getConverter();
        Object target = clock.getTargetValue();
        StateCallback state = new StateCallback(1, this.config);
        AnimationFrameScope scope = new AnimationFrameScope(
                this.initialValue,
                converter,
                this.interpolator,
                endTime, target, endTime, state
        );
        DrawUtils.updateAnimationFrame(
                scope, endTime, this.frameDuration,
                clock, this.config, this.onFinished
        );
        // Stored only after the update, so whoever reads the holder sees the advanced scope.
        this.resultHolder.value = scope;
        return UnitValue.INSTANCE;
    }
}
