/*
 * Immutable holder of eight long values with value-based equality and hashing, so two instances
 * built from the same eight numbers compare equal and hash alike. The constructor sets each public
 * final field once, in declaration order.
 */
package unnamed;

public final class LongEightTuple {

    public final long background;
    public final long onBackground;
    public final long surface;
    public final long onSurface;
    public final long primary;
    public final long onPrimary;
    public final long secondary;
    public final long onSecondary;
    public LongEightTuple(long background, long onBackground, long surface, long onSurface, long primary, long onPrimary, long secondary, long onSecondary) {
        this.background = background;
        this.onBackground = onBackground;
        this.surface = surface;
        this.onSurface = onSurface;
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.secondary = secondary;
        this.onSecondary = onSecondary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the class is final, the instanceof test admits only LongEightTuple itself; null
        // and every other type give false.
        if (obj == null || !(obj instanceof LongEightTuple)) {
            return false;
        }
        LongEightTuple other = (LongEightTuple) obj;
        // Each field is compared in turn, stopping at the first mismatch.
        return this.background == other.background && this.onBackground == other.onBackground && this.surface == other.surface && this.onSurface == other.onSurface && this.primary == other.primary && this.onPrimary == other.onPrimary && this.secondary == other.secondary && this.onSecondary == other.onSecondary;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order as h = (hash(field) + h) * 31, starting from
        // hash(background) * 31, and adds hash(onSecondary) last without a multiply; int overflow
        // wraps. Example: with every field zero except onSecondary = 2 the result is 2, since
        // Long.hashCode of a small non-negative long is the value itself.
        return Long.hashCode(this.onSecondary) + hashStep(hashStep(hashStep(hashStep(hashStep(hashStep(Long.hashCode(this.background) * 31, 31, this.onBackground), 31, this.surface), 31, this.onSurface), 31, this.primary), 31, this.onPrimary), 31, this.secondary);
    }

    /**
     * One fold step: adds the long's hash to the running hash, then multiplies by factor.
     */
    private static int hashStep(int hash, int factor, long value) {
        return (Long.hashCode(value) + hash) * factor;
    }
}
