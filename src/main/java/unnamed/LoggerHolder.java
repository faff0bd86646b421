/*
 * The static initializer sets defaultValue to 0 and calls Logger.getLogger for this class,
 * discarding the logger.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class LoggerHolder {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        Logger.getLogger(LoggerHolder.class.getName());
    }
}
