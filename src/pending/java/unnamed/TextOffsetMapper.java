/*
 * Computes constraints for a text area whose height depends on the offset argument. The first call
 * measures, with the resolved style and font loader, the height of a one-line sample and the extra
 * height a second line adds, and keeps both. Each call then turns the offset into a height clamped
 * to the incoming constraints, keeping their width bounds unchanged.
 */
package unnamed;

public final class TextOffsetMapper {
    public static TextOffsetMapper instance;
    public final LayoutDir density;
    public final StyleKey fontFamily;
    public final Scale layoutDirection;
    public final FontResolver fontLoader;
    /**
     * NaN marks "not yet measured"; both fields are filled together on the first mapOffset call
     * and reused after that.
     */
    public float measuredFontScale;
    public float measuredTextStart;
    public final StyleKey resolvedFont;

    public TextOffsetMapper(LayoutDir density, StyleKey fontFamily, Scale layoutDirection, FontResolver fontLoader) {
        this.density = density;
        this.fontFamily = fontFamily;
        this.layoutDirection = layoutDirection;
        this.fontLoader = fontLoader;
        this.resolvedFont = PacketParserBase.resolveStyle(this.fontFamily, this.density);
        this.measuredFontScale = Float.NaN;
        this.measuredTextStart = Float.NaN;
    }

    public final long mapOffset(int offset, long layoutConstraints) {
        int valueToSet;
        float textStart = this.measuredTextStart;
        float fontScale = this.measuredFontScale;
        // Measured once: height of one line, and the extra height each further line adds
        if (Float.isNaN(textStart) || Float.isNaN(fontScale)) {
            long constraints = SizeMath.createConstraints(0, 0, 0, 15);
            StyleKey resolved = this.resolvedFont;
            textStart = ParagraphFactory.measure(SampleText.ONE_LINE, resolved, constraints, this.layoutDirection, this.fontLoader, 1, 96).getHeight();
            // Both samples use the same constraints; the two-line height minus the one-line height
            // is the step for each further line.
            fontScale = ParagraphFactory.measure(SampleText.TWO_LINES, resolved, SizeMath.createConstraints(0, 0, 0, 15), this.layoutDirection, this.fontLoader, 2, 96).getHeight() - textStart;
            this.measuredTextStart = textStart;
            this.measuredFontScale = fontScale;
        }
        // Example: a first line of 20 and a step of 18 with offset 3 give round(20 + 36) = 56,
        // which is then clamped to the range from 0 to the max height. Offset 1 instead takes the
        // incoming minimum height, not the measured one.
        if (offset != 1) {
            valueToSet = Math.round(textStart + fontScale * (offset - 1));
            if (valueToSet < 0) {
                valueToSet = 0;
            }
            int maxX = ConstraintValues.maxHeight(layoutConstraints);
            if (valueToSet > maxX) {
                valueToSet = maxX;
            }
        } else {
            valueToSet = ConstraintValues.minHeight(layoutConstraints);
        }
        int maxY = ConstraintValues.maxHeight(layoutConstraints);
        // Width bounds pass through unchanged; the computed value becomes the minimum height and
        // the incoming maximum height is kept.
        return SizeMath.constraintsOf(ConstraintValues.minWidth(layoutConstraints), ConstraintValues.maxWidth(layoutConstraints), valueToSet, maxY);
    }
}
