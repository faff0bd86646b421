/*
 * Function that copies a BorderSpec to a new offset and size and rebuilds its editor state from
 * sourceState. The nested copy of sourceState adjusts stroke width, one fraction argument and the
 * border style, which takes its flip flags from sourceState's crop.
 */
package unnamed;

public final class StyleCopyFunction implements Function1 {
    /**
     * Origin and extent become the copy's Offset2 and CanvasSize.
     */
    public final float originX;
    public final float originY;
    public final float extentX;
    public final float extentY;
    public final BorderStyle baseStyle;
    public final EditorObject sourceState;
    public final boolean forceHalfFraction;
    public final boolean useSourceFraction;

    public StyleCopyFunction(float originX, float originY, float extentX, float extentY, BorderStyle baseStyle, EditorObject sourceState, boolean forceHalfFraction, boolean useSourceFraction) {
        this.originX = originX;
        this.originY = originY;
        this.extentX = extentX;
        this.extentY = extentY;
        this.baseStyle = baseStyle;
        this.sourceState = sourceState;
        this.forceHalfFraction = forceHalfFraction;
        this.useSourceFraction = useSourceFraction;
    }

    @Override
    public final Object invoke(Object obj) {
        BorderSpec self = (BorderSpec) obj;
        Offset2 newOffset = new Offset2(this.originX, this.originY);
        CanvasSize newSize = new CanvasSize(this.extentX, this.extentY);
        // Stroke width becomes 0 only when the source has width 3.0 together with that exact
        // stroke colour value; otherwise it is kept. The fraction is 0.5 when forced. Otherwise it
        // is the source cornerRadius if useSourceFraction is set and that radius is below 0.5,
        // else 0; for example, 0.3 stays 0.3 and 0.7 gives 0.
        BorderSpec result = BorderSpec.copy(
            self,
            null,
            newOffset,
            newSize,
            0.0f,
            0.0f,
            false,
            false,
            EditorObject.copyWith(this.sourceState, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, (this.sourceState.strokeWidth == 3.0f && this.sourceState.strokeColor == 4294967295L) ? 0.0f : this.sourceState.strokeWidth, 0.0f, false, 0.0f, null, this.forceHalfFraction ? 0.5f : (this.useSourceFraction ? (this.sourceState.cornerRadius < 0.5f ? this.sourceState.cornerRadius : 0.0f) : 0.0f), false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, BorderStyle.copyWith(this.baseStyle, 0.0f, 0.0f, 0.0f, 0.0f, this.sourceState.crop.flipHorizontal, this.sourceState.crop.flipVertical, 15), 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -537141249, -1, -1, 1048575),
            121
        );
        return result;
    }
}
