package app.photopicker.model;

/**
 * A picked image. Fields are set only in the constructor, and there are no setters.
 */
public final class ImageItem {
    private String name;
    private String path;
    private String folder;

    public ImageItem(String name, String pathFile, String pathFolder) {
        this.name = name;
        this.path = pathFile;
        this.folder = pathFolder;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getFolder() {
        return this.folder;
    }
}
