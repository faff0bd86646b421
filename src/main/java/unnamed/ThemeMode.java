package unnamed;

import java.util.List;

/**
 * The app's theme choice, stored by name under "theme_mode" (SettingsRepository). Written from its
 * callers: the settings theme sheet lists the entries in this order with the labels system, light, dark.
 */
public enum ThemeMode {
    System, Light, Dark;

    public static final List<ThemeMode> entries = List.of(values());
}
