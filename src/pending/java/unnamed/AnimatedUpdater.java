/*
 * Per-frame updaters whose behavior depends on kind. Kinds 0 and 1 come from the second
 * constructor and follow an AnimationState. Each frame they compute the change since the value
 * last stored in the shared Ref, push it to a frame or onChange callback, and stop the animation
 * when a limit or a shortfall is reached. Kind 2 is set only by the first constructor and rewrites
 * a BorderSpec. It passes the section's EditorObject through onChange and copies the result with
 * the canvas size, the target string and the threshold.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class AnimatedUpdater implements Function1 {
    public final int kind;
    public final Function1 onChange;
    public final Object owner;
    public final Object target;
    /**
     * For kinds 0 and 1 this is the limit that values are checked against and passed to
     * clampToLimit with; for kind 2 it is copied into the edited object.
     */
    public final float threshold;

    public AnimatedUpdater(CanvasSize canvasSize, Function1 onChange, String target, float threshold) {
        this.kind = 2;
        this.owner = canvasSize;
        this.onChange = onChange;
        this.target = target;
        this.threshold = threshold;
    }

    public AnimatedUpdater(float threshold, Ref ref, ChoreographerFrame frame, Function1 onChange, int kind) {
        this.kind = kind;
        this.threshold = threshold;
        this.owner = ref;
        this.target = frame;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj) {
        float consumed;
        Unit unit = Unit.INSTANCE;
        float limit = this.threshold;
        Object target = this.target;
        Function1 onChange = this.onChange;
        Object owner = this.owner;
        switch (this.kind) {
            case 0:
                Ref ref = (Ref) owner;
                ChoreographerFrame frame = (ChoreographerFrame) target;
                AnimationState animationState = (AnimationState) obj;
                // At or past the limit in magnitude, the delta is taken from the clamped value and
                // the animation is stopped. For example, a ref.value of 90 and a clamped result of
                // 100 emit 10 and then store 100.
                if (Math.abs(((Number) animationState.valueState.getValue()).floatValue()) >= Math.abs(limit)) {
                    float clamped = ComposeHelpers2.clampToLimit(((Number) animationState.valueState.getValue()).floatValue(), limit);
                    ComposeHelpers2.runAnimationFrame(animationState, frame, onChange, clamped - ref.value);
                    animationState.stop();
                    ref.value = clamped;
                } else {
                    // Below the limit the raw value is used, and storing it in ref.value keeps the
                    // next frame's delta incremental instead of cumulative.
                    ComposeHelpers2.runAnimationFrame(animationState, frame, onChange, ((Number) animationState.valueState.getValue()).floatValue() - ref.value);
                    ref.value = ((Number) animationState.valueState.getValue()).floatValue();
                }
                return unit;
            case 1:
                Ref ref2 = (Ref) owner;
                ChoreographerFrame frame2 = (ChoreographerFrame) target;
                AnimationState animationState2 = (AnimationState) obj;
                float clamped2 = ComposeHelpers2.clampToLimit(((Number) animationState2.valueState.getValue()).floatValue(), limit);
                float delta = clamped2 - ref2.value;
                // If the frame is cancelled, the animation is stopped and the consumed amount
                // counts as 0, so onChange still receives a value and ref is not advanced.
                try {
                    consumed = frame2.nextFrame(delta);
                } catch (CancellationException unused) {
                    animationState2.stop();
                    consumed = 0.0f;
                }
                onChange.invoke(Float.valueOf(consumed));
                // Stops when the consumer took noticeably less than offered (delta 10, consumed 9
                // gives a gap of 1, which is more than 0.5) or when clamping changed the value.
                if (Math.abs(delta - consumed) > 0.5f || clamped2 != ((Number) animationState2.valueState.getValue()).floatValue()) {
                    animationState2.stop();
                }
                // Only the consumed amount is added, so an unconsumed remainder shows up again in
                // the next delta.
                ref2.value += consumed;
                return unit;
            default:
                CanvasSize canvasSize = (CanvasSize) owner;
                String str = (String) target;
                BorderSpec section = (BorderSpec) obj;
                section.getClass();
                Object value = section.value;
                EditorObject object = value instanceof EditorObject ? (EditorObject) value : null;
                // A section whose value is not an EditorObject, including null, is returned
                // unchanged and onChange is not called.
                if (object == null) {
                    return section;
                }
                EditorObject editorObject = (EditorObject) onChange.invoke(object);
                // A null canvasSize keeps the section's own size. The target string fills two
                // fields of the copied object, and the threshold fills another.
                return BorderSpec.copy$default(section, null, null, canvasSize == null ? section.canvasSize : canvasSize, 0.0f, 0.0f, false, false, EditorObject.copyWith$default(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, str, str, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, this.threshold, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, false, 0L, 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1073742593, -1, -1, 1048575), 123);
        }
    }
}
