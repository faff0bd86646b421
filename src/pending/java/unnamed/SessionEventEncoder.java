/*
 * Encodes a session event as three named fields. Fields a, b and c of the event go under
 * "performance", "crashlytics" and "sessionSamplingRate", in that order. The keys and the single
 * instance are created once in the static initializer.
 */
package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements ComponentRegistrar2 {

    public static final SessionEventEncoder INSTANCE;
    public static final z92 crashlyticsKey;
    public static final z92 performanceKey;
    public static final z92 samplingRateKey;

    static {
        INSTANCE = new SessionEventEncoder();
        performanceKey = z92.c("performance");
        crashlyticsKey = z92.c("crashlytics");
        samplingRateKey = z92.c("sessionSamplingRate");
    }

    @Override
    public final void encode(Object event, Object encoder) throws IOException {
        ae1 sessionEvent = (ae1) event;
        yl4 container = (yl4) encoder;
        container.a(performanceKey, sessionEvent.a);
        container.a(crashlyticsKey, sessionEvent.b);
        container.f(samplingRateKey, sessionEvent.c);
    }
}
