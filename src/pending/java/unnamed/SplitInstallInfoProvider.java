/*
 * Captures a Context and its package name at construction, alongside a static logger tagged with
 * the class name.
 */
package unnamed;

import android.content.Context;

public final class SplitInstallInfoProvider {
    public static final SplitLogger LOGGER = new SplitLogger("SplitInstallInfoProvider");
    public final Context context;
    public final String packageName;

    public SplitInstallInfoProvider(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
    }
}
