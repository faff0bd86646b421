/*
 * Maps string keys to doubles under the instance lock. A missing key reads as 0.0, and reset
 * stores an explicit 0.0.
 */
package unnamed;

import java.util.HashMap;

public final class ThreadSafeDoubleMap {
   public final HashMap values = new HashMap();

    public final double getValue(String key) {
        synchronized (this) {
            Double value = (Double) values.get(key);
            if(value != null) {
               return value.doubleValue();
            }
        }
        // A missing key returns 0.0, the same value a key reads just after reset.
        return (double)0.0F;
    }

    public final synchronized void reset(String key) {
        values.put(key, 0.0);
    }
}
