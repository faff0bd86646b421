/*
 * Splits an available length into as many cells as fit the minimum size, with at least one cell.
 */
package unnamed;

public final class MinSizeSpanSizer implements SpanSizer {
    public final float minSize;

    public MinSizeSpanSizer(float minSize) {
        this.minSize = minSize;
        // minSize must be greater than zero, otherwise an IllegalArgument error is raised; the
        // field is set before this check.
        if (Dp.compare(minSize, 0.0f) > 0) {
            return;
        }
        Preconditions2.throwIllegalArgument("invalid minSize");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof MinSizeSpanSizer) {
            return Dp.areEqual(this.minSize, ((MinSizeSpanSizer) obj).minSize);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.minSize);
    }

    @Override
    public final int[] cellSizes(DensityConverter densityConverter, int availableSize, int spacing) {
        // Counts cells as (available + spacing) / (minPx + spacing), with a floor of 1. For
        // available 100, spacing 10 and minPx 20 this gives 110 / 30 = 3 cells.
        // ColorUtils.distribute then spreads the length over them.
        return ColorUtils.distribute(availableSize, Math.max((availableSize + spacing) / (densityConverter.roundToPx(this.minSize) + spacing), 1), spacing);
    }
}
