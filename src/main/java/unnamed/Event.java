package unnamed;

import java.util.List;

/**
 * Video export quality, stored by name under "video_quality" (SettingsRepository). Written from its
 * callers: the settings quality sheet lists the entries in this order as normal, medium, high.
 */
public enum Event {
    Normal, Medium, High;

    public static final List<Event> entries = List.of(values());
}
