/*
 * Singleton that returns the current process name from Application.getProcessName, failing with
 * NullPointerException if the platform returns null.
 */
package unnamed;

import android.app.Application;

public final class ProcessNameProvider {
    public static final ProcessNameProvider INSTANCE = new ProcessNameProvider();

    public final String getProcessName() {
        String string = Application.getProcessName();
        string.getClass();
        return string;
    }
}
