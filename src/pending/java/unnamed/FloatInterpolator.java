/*
 * A contract for a float animation curve: implementers give a duration in nanoseconds, plus the
 * value and the velocity at a given time, and toAnimationSpec wraps the curve in Channel3.
 */
package unnamed;

public interface FloatInterpolator extends AnimationSpecBase {
    @Override
    default TransitionResolver toAnimationSpec(Empty entersTransition) {
        return new Channel3(this);
    }

    default float interpolate(float start, float end, float initialVelocity) {
        // Computes the duration first, then evaluates the value at that full duration through
        // interpolateWithDuration.
        return interpolateWithDuration(start, end, initialVelocity, computeDurationNanos(start, end, initialVelocity));
    }

    long computeDurationNanos(float start, float end, float initialVelocity);

    float interpolateWithDuration(float start, float end, float initialVelocity, long nanos);

    float interpolateVelocity(float start, float end, float initialVelocity, long nanos);
}
