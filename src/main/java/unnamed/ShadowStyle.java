/*
 * Holds a layer's drop-shadow settings as an immutable value that is compared field by field.
 */
package unnamed;

import java.util.Objects;

/** Drop shadow of a layer (EditorObject.shadow), as the project JSON's "shadow" object holds it. */
public final class ShadowStyle {
    public final boolean enabled;
    /**
     * Packed ARGB colour in a long; the default 4278190080 is 0xFF000000.
     */
    public final long color;
    public final float opacity;
    public final float blur;
    public final float distance;
    public final float angle;

    public ShadowStyle(boolean enabled, long color, float opacity, float blur, float distance, float angle) {
        this.enabled = enabled;
        this.color = color;
        this.opacity = opacity;
        this.blur = blur;
        this.distance = distance;
        this.angle = angle;
    }

    /** The parser's defaults: disabled, opaque black, opacity 0.25, blur 20, distance 10, angle 90. */
    public ShadowStyle() {
        this(false, 4278190080L, 0.25f, 20f, 10f, 90f);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ShadowStyle)) return false;
        ShadowStyle s = (ShadowStyle) o;
        // Float.compare treats NaN as equal to itself and tells 0.0 apart from -0.0, which keeps
        // equals consistent with the boxed Floats that hashCode hashes.
        return enabled == s.enabled && color == s.color && Float.compare(opacity, s.opacity) == 0
                && Float.compare(blur, s.blur) == 0 && Float.compare(distance, s.distance) == 0
                && Float.compare(angle, s.angle) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(enabled, color, opacity, blur, distance, angle);
    }
}
