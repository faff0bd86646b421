package unnamed;

import java.util.Objects;

/** Crop of a layer's media: zoom, offset (fractions of the frame), rotation and flips. */
public final class BorderStyle {
    public final float scale;
    public final float offsetX;
    public final float offsetY;
    public final float rotation;
    public final boolean flipHorizontal;
    public final boolean flipVertical;

    public BorderStyle(float scale, float offsetX, float offsetY, float rotation, boolean flipHorizontal, boolean flipVertical) {
        this.scale = scale;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
    }

    /** Each set bit of mask takes the default (scale 1, offsets and rotation 0, no flips). */
    public BorderStyle(float scale, float offsetX, float offsetY, float rotation, int mask) {
        this((mask & 1) != 0 ? 1f : scale, (mask & 2) != 0 ? 0f : offsetX, (mask & 4) != 0 ? 0f : offsetY,
                (mask & 8) != 0 ? 0f : rotation, false, false);
    }

    /** A copy where each set bit of mask keeps the source's value (1 scale, 2 offsetX, 4 offsetY, 8 rotation, 16 and 32 the flips). */
    public static BorderStyle copy$default(BorderStyle source, float scale, float offsetX, float offsetY, float rotation,
                                           boolean flipHorizontal, boolean flipVertical, int mask) {
        return new BorderStyle((mask & 1) != 0 ? source.scale : scale, (mask & 2) != 0 ? source.offsetX : offsetX,
                (mask & 4) != 0 ? source.offsetY : offsetY, (mask & 8) != 0 ? source.rotation : rotation,
                (mask & 16) != 0 ? source.flipHorizontal : flipHorizontal, (mask & 32) != 0 ? source.flipVertical : flipVertical);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BorderStyle)) return false;
        BorderStyle b = (BorderStyle) o;
        return Float.compare(scale, b.scale) == 0 && Float.compare(offsetX, b.offsetX) == 0
                && Float.compare(offsetY, b.offsetY) == 0 && Float.compare(rotation, b.rotation) == 0
                && flipHorizontal == b.flipHorizontal && flipVertical == b.flipVertical;
    }

    @Override
    public int hashCode() {
        return Objects.hash(scale, offsetX, offsetY, rotation, flipHorizontal, flipVertical);
    }
}
