package unnamed;

/** One value of the app settings that SettingsRepository publishes and stores. Written from its callers. */
public final class SettingsData {
    public final ThemeMode themeMode;
    public final boolean dynamicColor;
    public final Event videoQuality;
    public final boolean askVideoQuality;
    public final Format2 imageFormat;

    public SettingsData(ThemeMode themeMode, boolean dynamicColor, Event videoQuality, boolean askVideoQuality,
                        Format2 imageFormat) {
        this.themeMode = themeMode;
        this.dynamicColor = dynamicColor;
        this.videoQuality = videoQuality;
        this.askVideoQuality = askVideoQuality;
        this.imageFormat = imageFormat;
    }
}
