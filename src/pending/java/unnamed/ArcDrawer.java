package unnamed;

public final class ArcDrawer implements Function1 {
    public final AnimatedFloatState sweep;
    public final int mode;
    public final float startAngle;
    public final float strokeOffset;
    public final AnimatedFloatState offsetStart;
    public final AnimatedFloatState offsetEnd;
    public final long colorStart;
    public final StrokeStyle brush;
    public final long colorEnd;

    public ArcDrawer(AnimatedFloatState sweep, int mode, float startAngle, float strokeOffset, AnimatedFloatState offsetStart, AnimatedFloatState offsetEnd, long colorStart, StrokeStyle brush, long colorEnd) {
        this.sweep = sweep;
        this.mode = mode;
        this.startAngle = startAngle;
        this.strokeOffset = strokeOffset;
        this.offsetStart = offsetStart;
        this.offsetEnd = offsetEnd;
        this.colorStart = colorStart;
        this.brush = brush;
        this.colorEnd = colorEnd;
    }

    @Override
    public final Object invoke(Object obj) {
        long colorStart = this.colorStart;
        StrokeStyle brush = this.brush;
        long colorEnd = this.colorEnd;
        DrawScope2 scope = (DrawScope2) obj;
        // The sweep state holds a fraction of a full turn, so 0.25 becomes 90 degrees.
        float floatValue = ((Number) this.sweep.getValue()).floatValue() * 360.0f;
        float f = this.startAngle;
        // The stroke offset is added only in a non-zero mode when the height does not exceed the width
        if (this.mode != 0 && !(Float.intBitsToFloat((int) (0xffffffffL & scope.e())) > Float.intBitsToFloat((int) (scope.e() >> 32)))) {
            f += this.strokeOffset;
        }

        // Turns the length f into degrees of a circle whose circumference is S of the packed width
        // times π. For example, f = 10 with S = 100 gives 10 / 314.16 × 360 ≈ 11.5 degrees.
        float gapAngle = f / (float) (scope.S(Float.intBitsToFloat((int) (scope.e() >> 32))) * 3.141592653589793d) * 360.0f;
        float floatValue2 = ((Number) this.offsetStart.getValue()).floatValue();
        float floatValue3 = ((Number) this.offsetEnd.getValue()).floatValue() + floatValue2;
        long center = scope.getCenter();
        FileLookupState context = scope.getDrawContext();
        long saved = context.getDuration();
        // Saves the context state before transforming; the finally block passes the saved value
        // back so the transform is undone even if drawing throws.
        context.getCallback().i();
        try {
            ((HeaderBuilder) context.primary).scaleAroundPivot(center, floatValue3);
            // The first arc starts one gap past the sweep end and covers the rest of the circle
            // minus a gap on each side. The gap is capped at the sweep, so with sweep 90 and gap
            // 10 it starts at 100 and spans 250 degrees.
            ArcUtils.e(scope, Math.min(floatValue, gapAngle) + floatValue, 360.0f - floatValue - (Math.min(floatValue, gapAngle) * 2.0f), colorStart, brush);
            // The sweep arc always starts at 0 degrees and covers exactly the animated sweep.
            ArcUtils.e(scope, 0.0f, floatValue, colorEnd, brush);
        } finally {
            PathBuilderOffset.s(context, saved);
        }
        return Unit.a;
    }
}
