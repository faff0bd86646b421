package unnamed;

import kotlin.jvm.functions.Function0;

/** The wall clock FeedbackManager reads: the current time in milliseconds. */
public final class SystemTimeSource implements Function0<Long> {
    public static final SystemTimeSource INSTANCE = new SystemTimeSource();

    private SystemTimeSource() {}

    @Override
    public Long invoke() {
        return System.currentTimeMillis();
    }
}
