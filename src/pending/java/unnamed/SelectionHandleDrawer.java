/*
 * Draws a handle track as up to five segments, based on four animated offsets in the range 0 to 1.
 * Each segment is drawn through SegmentDrawer.drawSegment, which receives a start and an end
 * fraction, one of the two long values, the draw height and the handle mode. A gap fraction t
 * separates segments next to an offset.
 */
package unnamed;

public final class SelectionHandleDrawer implements Function1 {

    public final int handleMode;
    public final float handleWidth;
    public final BooleanState startOffsetState;
    public final long startDuration;
    public final BooleanState endOffsetState;
    public final long endDuration;
    public final BooleanState middleOffsetState;
    public final BooleanState bottomOffsetState;

    public SelectionHandleDrawer(int i, float f, AnimatedFloatState animatedFloatState, long j, AnimatedFloatState animatedFloatState2, long j2, AnimatedFloatState animatedFloatState3, AnimatedFloatState animatedFloatState4) {
        this.handleMode = i;
        this.handleWidth = f;
        this.startOffsetState = animatedFloatState;
        this.startDuration = j;
        this.endOffsetState = animatedFloatState2;
        this.endDuration = j2;
        this.middleOffsetState = animatedFloatState3;
        this.bottomOffsetState = animatedFloatState4;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope2 drawScope = (DrawScope2) obj;
        // The draw height in pixels, passed unchanged to every segment as `max`.
        float max = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
        int i = this.handleMode;
        float f = this.handleWidth;
        // the packed size holds the width in the high and the height in the low 32 bits
        float t = (i != 0 && !(Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) > Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) ? f + drawScope.toDp(max) : f) / drawScope.toDp(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)));
        // With t = 0.05, a start offset of 0.3 draws 0.35 to 1, and an offset of 0 draws the whole
        // range from 0 to 1; an offset at or above 0.95 draws nothing.
        if (((Number) this.startOffsetState.getValue()).floatValue() < 1.0f - t) {
            SegmentDrawer.drawSegment(drawScope, ((Number) this.startOffsetState.getValue()).floatValue() > 0.0f ? ((Number) this.startOffsetState.getValue()).floatValue() + t : 0.0f, 1.0f, this.startDuration, max, this.handleMode);
        }
        // The span between the start and end offsets is drawn with endDuration only while start is
        // greater than end.
        if (((Number) this.startOffsetState.getValue()).floatValue() - ((Number) this.endOffsetState.getValue()).floatValue() > 0.0f) {
            SegmentDrawer.drawSegment(drawScope, ((Number) this.startOffsetState.getValue()).floatValue(), ((Number) this.endOffsetState.getValue()).floatValue(), this.endDuration, max, this.handleMode);
        }
        if (((Number) this.endOffsetState.getValue()).floatValue() > t) {
            // Runs from the middle offset plus t (or 0) to the end offset minus t, or to 1 once
            // end reaches 1. For example, middle 0.2 and end 0.7 give 0.25 to 0.65.
            SegmentDrawer.drawSegment(drawScope, ((Number) this.middleOffsetState.getValue()).floatValue() > 0.0f ? ((Number) this.middleOffsetState.getValue()).floatValue() + t : 0.0f, ((Number) this.endOffsetState.getValue()).floatValue() < 1.0f ? ((Number) this.endOffsetState.getValue()).floatValue() - t : 1.0f, this.startDuration, max, this.handleMode);
        }
        if (((Number) this.middleOffsetState.getValue()).floatValue() - ((Number) this.bottomOffsetState.getValue()).floatValue() > 0.0f) {
            SegmentDrawer.drawSegment(drawScope, ((Number) this.middleOffsetState.getValue()).floatValue(), ((Number) this.bottomOffsetState.getValue()).floatValue(), this.endDuration, max, this.handleMode);
        }
        if (((Number) this.bottomOffsetState.getValue()).floatValue() > t) {
            // The last segment starts at 0 and stops t before the bottom offset, or at 1 when that
            // offset is 1 or more.
            float floatValue = ((Number) this.bottomOffsetState.getValue()).floatValue() < 1.0f ? ((Number) this.bottomOffsetState.getValue()).floatValue() - t : 1.0f;
            SegmentDrawer.drawSegment(drawScope, 0.0f, floatValue, this.startDuration, max, this.handleMode);
        }
        return Unit.INSTANCE;
    }
}
