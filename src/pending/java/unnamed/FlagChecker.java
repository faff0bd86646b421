/*
 * Tests a value with extra bits ORed in, and picks one of two default flag constants from that
 * test.
 */
package unnamed;

public final class  FlagChecker {
    public boolean isFlagEnabled(long value) {
        return FlagUtils.isSet(value | 0xb00L);
    }

    public long getDefaultFlags() {
        long flag = 4294967296L;
        if (!isFlagEnabled(flag)) {
            return 2864L;
        } else {
            return 4294970112L;
        }
    }

}
