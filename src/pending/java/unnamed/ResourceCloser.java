/*
 * Holds a lock, an ordered map, an ordered set and a volatile sealed flag, plus a helper that
 * closes one resource without propagating its failure.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ResourceCloser {
    public final MonitorObject lock = new MonitorObject(20);
    public final LinkedHashMap resourcesByPriority = new LinkedHashMap<>();
    public final LinkedHashSet releasables = new LinkedHashSet<>();

    public volatile boolean sealed;

    /**
     * Null is ignored; an Exception from closing is reported and swallowed, while Errors still
     * propagate.
     */
    public static void closeQuietly(AutoCloseable autoCloseable) {
        if (autoCloseable == null) {
            return;
        }
        try {
            CoreUtils.closeResource(autoCloseable);
        } catch (Exception e) {
            ErrorReporter.report(e);
        }
    }
}
