package unnamed;

/** One entry of assets/fonts.json: its title and its font file ids on iOS and Android. */
public final class FontEntry {
    public final String title;
    public final String iosId;
    public final String androidId;

    public FontEntry(String title, String iosId, String androidId) {
        this.title = title;
        this.iosId = iosId;
        this.androidId = androidId;
    }
}
