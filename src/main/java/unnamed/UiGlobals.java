package unnamed;

import android.content.Context;

/**
 * The app-wide state the Application sets at start and its screens read: app context, config,
 * shared state and the purchase-aware host. Callers were written against these as members of
 * UiHelpers, a merged class of library copies that stays parked (src/pending), so they live here.
 */
public class UiGlobals {
    public static Context appContext;
    public static CarouselEditorConfig config;
    public static Object state;
    public static ServiceHelper host;
}
