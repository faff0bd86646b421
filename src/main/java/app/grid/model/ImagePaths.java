/*
 * Groups a thumbnail path, an original path and a numeric id for one image. Both paths must be
 * non-null; note that the constructor takes them as thumb, original, id.
 */
package app.grid.model;

import kotlin.jvm.internal.Intrinsics;

public final class ImagePaths {
    private String original;
    private int id;
    private String thumb;

    public ImagePaths(String thumb, String original, int id) {
        Intrinsics.checkNotNullParameter(thumb, "thumb");
        Intrinsics.checkNotNullParameter(original, "original");
        this.thumb = thumb;
        this.original = original;
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    public final String getOriginal() {
        return this.original;
    }

    public final String getThumb() {
        return this.thumb;
    }
}
