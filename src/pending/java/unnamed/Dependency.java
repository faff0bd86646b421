/*
 * A value holder that pairs a CountDownLatch with a subscriber that can be null. Equality and
 * hashing use both fields.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import kotlin.jvm.internal.Intrinsics;

public final class Dependency {
    public final CountDownLatch latch;
    /**
     * Left mutable and part of hashCode, so changing it after the object is put in a hash-based
     * collection changes its hash.
     */
    public w71 subscriber;

    public Dependency(CountDownLatch latch) {
        this.latch = latch;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Dependency) {
                Dependency dependency = (Dependency) other;
                if (this.latch.equals(dependency.latch) && Intrinsics.areEqual(this.subscriber, dependency.subscriber)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.latch.hashCode() * 31;
        w71 subscriber = this.subscriber;
        // A null subscriber adds 0 to the hash.
        return result + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(latch=" + this.latch + ", subscriber=" + this.subscriber + ')';
    }
}
