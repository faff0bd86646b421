/*
 * Boolean supplier that always returns the flag given to its constructor.
 */
package unnamed;

import com.welmero.instagrids.MainActivity;

public final class DebugFlag
implements BooleanSupplier {
    /**
     * Fixed when the object is built; isEnabled returns it as is.
     */
    public final boolean enabled;

    public DebugFlag(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        int n = MainActivity.defaultValue;
        return this.enabled;
    }
}
