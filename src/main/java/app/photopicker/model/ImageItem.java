/*
 * An immutable record of a picked image: its name, file path and folder. SelectedPhotoAdapter2
 * loads the thumbnail from the path.
 */
package app.photopicker.model;

public final class ImageItem {
    private String name;
    private String path;
    private String folder;

    public ImageItem(String name, String path, String folder) {
        this.name = name;
        this.path = path;
        this.folder = folder;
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
