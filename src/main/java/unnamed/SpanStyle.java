/*
 * Immutable gradient fill: kind, colour list, angle and radius. isActive gates its use on at least
 * two colours. equals and hashCode cover all four fields, so two fills with the same values match.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** Gradient fill of a layer or of its text background; inactive when it holds fewer than two colours. */
public final class SpanStyle {
    public final GradientType type;
    public final List<Long> colors;
    public final float angle;
    public final float radius;

    public SpanStyle(GradientType type, List<Long> colors, float angle, float radius) {
        this.type = type;
        this.colors = colors;
        this.angle = angle;
        this.radius = radius;
    }

    /**
     * The default has no colours, so it starts inactive (linear, angle 90, radius 1).
     */
    public SpanStyle() {
        this(GradientType.Linear, Collections.emptyList(), 90f, 1f);
    }

    public boolean isActive() {
        return colors.size() >= 2;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SpanStyle)) return false;
        SpanStyle s = (SpanStyle) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as distinct from -0.0, unlike ==.
        return type.equals(s.type) && colors.equals(s.colors) && Float.compare(angle, s.angle) == 0
                && Float.compare(radius, s.radius) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, colors, angle, radius);
    }
}
