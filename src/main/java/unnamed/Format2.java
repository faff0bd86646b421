package unnamed;

import java.util.List;

/**
 * Image export format, stored by name under "image_format" (SettingsRepository). Written from its
 * callers, which name only PNG.
 */
public enum Format2 {
    PNG;

    public static final List<Format2> entries = List.of(values());
}
