package unnamed;

import android.content.Context;

/**
 * The app-wide state the Application sets at start and its screens read: app context, config,
 * shared state and the purchase-aware host.
 */
public class UiGlobals {
    public static Context appContext;
    public static CarouselEditorConfig config;
    public static Object state;
    public static ServiceHelper host;
}
