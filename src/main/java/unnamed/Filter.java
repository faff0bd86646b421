/*
 * Carries a layer's photo filter as an immutable value with five final fields, where equals and
 * hashCode compare all five, so two filters with the same settings count as one, for example as
 * map keys.
 */
package unnamed;

import java.util.Objects;

/** Photo filter of a layer: brightness, contrast, saturation, warmth and a preset index. */
public final class Filter {
    public final float brightness;
    public final float contrast;
    public final float saturation;
    public final float warmth;
    public final int preset;

    public Filter(float brightness, float contrast, float saturation, float warmth, int preset) {
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.warmth = warmth;
        this.preset = preset;
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof Filter)) return false;
        Filter f = (Filter) o;
        // Float.compare, unlike ==, treats NaN as equal to NaN and tells 0.0f from -0.0f, which
        // matches Objects.hash on the boxed floats.
        return Float.compare(brightness, f.brightness) == 0 && Float.compare(contrast, f.contrast) == 0
                && Float.compare(saturation, f.saturation) == 0 && Float.compare(warmth, f.warmth) == 0 && preset == f.preset;
    }

    @Override
    public int hashCode() {
        return Objects.hash(brightness, contrast, saturation, warmth, preset);
    }
}
