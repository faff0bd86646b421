package unnamed;

/** The service configuration: API key, app id and the Android app's id. */
public final class FileSource {
    public final String apiKey;
    public final String appId;
    public final String androidAppId;

    public FileSource(String apiKey, String appId, String androidAppId) {
        this.apiKey = apiKey;
        this.appId = appId;
        this.androidAppId = androidAppId;
    }
}
