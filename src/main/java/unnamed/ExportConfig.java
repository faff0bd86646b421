package unnamed;

/** Names an export: the file-name prefix (e.g. "gridpost") and the gallery folder (e.g. "Grid Post"). */
public final class ExportConfig {
    public final String name;
    public final String folder;

    public ExportConfig(String name, String folder) {
        this.name = name;
        this.folder = folder;
    }
}
