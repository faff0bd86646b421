/*
 * Returns fixed timing values: 300 ms to enter, 400 ms to exit, no delay, and an offset of 16.
 */
package unnamed;

public final class AnimationTimings implements TimingSpec {

    @Override
    public final long enterDurationMillis() {
        return 300L;
    }

    @Override
    public final long exitDurationMillis() {
        return 400L;
    }

    @Override
    public final long delayMillis() {
        return 0L;
    }

    @Override
    public final float offset() {
        return 16.0f;
    }
}
