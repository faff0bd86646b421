/*
 * Holds one image path, checked for null on construction; only the path is exposed.
 */
package app.grid.model;

import kotlin.jvm.internal.Intrinsics;

public final class ImageItem {
    private String imagePath;

    public ImageItem(int id, String imagePath) {
        Intrinsics.checkNotNullParameter(imagePath, "imagePath");
        this.imagePath = imagePath;
    }

    public final String getImagePath() {
        return this.imagePath;
    }
}
