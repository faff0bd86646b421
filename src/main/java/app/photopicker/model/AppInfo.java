/*
 * An immutable holder for an installed app's package name, display name, component to launch and
 * icon. Every field is set once in the constructor and only read through getters.
 */
package app.photopicker.model;

import android.content.ComponentName;
import android.graphics.drawable.Drawable;

public final class AppInfo {
    /**
     * Names the activity to start, as distinct from the bare package name.
     */
    private final ComponentName componentName;
    private final Drawable icon;
    private final String appName;
    private final String packageName;


    public AppInfo(String packageName, String appName, ComponentName componentName, Drawable icon) {
        this.packageName = packageName;
        this.appName = appName;
        this.componentName = componentName;
        this.icon = icon;
    }

    public final ComponentName getComponentName() {
        return this.componentName;
    }

    public final Drawable getIcon() {
        return this.icon;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final String getAppName() {
        return this.appName;
    }
}
