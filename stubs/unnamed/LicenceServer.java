package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the Play licensing server. It ALWAYS refuses: it answers NOT_LICENSED (561), or RETRY
 * (291) when {@link #refusal} is set so, with no signed data, so no answer can ever pass the check.
 */
public final class LicenceServer {
    /** The refusal the server gives: 561 (not licensed) or 291 (retry later). Never a licence. */
    public static volatile int refusal = 561;
    /** How many checks were asked. */
    public static final AtomicInteger requests = new AtomicInteger();

    private LicenceServer() {}

    public static final class Answer {
        public final int code;
        public final byte[] signedData;

        public Answer(int code, byte[] signedData) {
            this.code = code;
            this.signedData = signedData;
        }
    }

    public static Answer check(String packageName) {
        requests.incrementAndGet();
        return new Answer(refusal == 291 ? 291 : 561, null);
    }

    /** Nothing the stand-in sends is signed. */
    public static boolean verify(Answer answer, byte[] publicKey) {
        return false;
    }
}
