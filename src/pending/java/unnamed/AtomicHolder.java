/*
 * Keeps one process-wide AtomicReference, initially null, in a static field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicHolder {
   public static final AtomicReference pending = new AtomicReference((Object)null);
}
