package unnamed;

/**
 * The app's service configuration (keys and ids) that the Application sets at start.
 */
public final class ConfigHolder {
    public static final ConfigHolder INSTANCE = new ConfigHolder();
    public static ConfigSettings settings;
    public static FileSource config;

    private ConfigHolder() {}
}
