/*
 * Describes one saved color with its id, color string, favorite flag and creation time string.
 * Both strings must be non-null. The null checks report them as RGB_COLOR and CREATED_TIME,
 * matching the getters, so a failure message shows those names rather than the parameter names.
 */
package app.grid.model;

import kotlin.jvm.internal.Intrinsics;

public final class SavedColor {
    private String CREATED_TIME;
    private int id;
    private boolean favorite;
    private String RGB_COLOR;

    public SavedColor(int id, String rgbColor, boolean favorite, String createdTime) {
        Intrinsics.checkNotNullParameter(rgbColor, "RGB_COLOR");
        Intrinsics.checkNotNullParameter(createdTime, "CREATED_TIME");
        this.id = id;
        this.RGB_COLOR = rgbColor;
        this.favorite = favorite;
        this.CREATED_TIME = createdTime;
    }

    public final int getId() {
        return this.id;
    }

    public final String getCREATED_TIME() {
        return this.CREATED_TIME;
    }

    public final boolean getFavorite() {
        return this.favorite;
    }

    public final String getRGB_COLOR() {
        return this.RGB_COLOR;
    }
}
