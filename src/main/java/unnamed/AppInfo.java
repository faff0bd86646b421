package unnamed;

/** The app's name, version and build, as the bug report prints them. */
public final class AppInfo {
    public final String name;
    public final String version;
    public final String build;

    public AppInfo(String name, String version, String build) {
        this.name = name;
        this.version = version;
        this.build = build;
    }
}
