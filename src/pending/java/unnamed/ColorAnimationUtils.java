/*
 * Animates a color toward a target through a remembered animation state, which is rebuilt only
 * when the color key changes.
 */
package unnamed;

public abstract class ColorAnimationUtils {
    public static final Callback DEFAULT_SPEC = ComposeHelpers.spring(0.0f, 0.0f, null, 7);

    public static final BooleanState animateColor(long color, Callback callback, Composer composer, int changedFlags, int defaults) {
        // Bit 2 of defaults swaps in DEFAULT_SPEC and bit 4 picks the label; for example, defaults
        // 6 gives DEFAULT_SPEC and "ColorAnimation".
        if ((defaults & 2) != 0) {
            callback = DEFAULT_SPEC;
        }
        String str = (defaults & 4) != 0 ? "ColorAnimation" : "starColor";
        ColorKey vector4D = ColorDefaults.colorKey(color);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        boolean changed = composerImpl.f(vector4D);
        Object next = composerImpl.P();
        if (changed || next == Composer2.EMPTY) {
            Empty animationState = new Empty(ColorConverter.TO_VECTOR, new ColorUpdater(9, ColorDefaults.colorKey(color)));
            composerImpl.l0(animationState);
            next = animationState;
        }
        // Shifting by 6 and masking with 57344 moves bits 7–9 of changedFlags to bits 13–15; for
        // example, 128 becomes 8192.
        return AnimateUtils.animateValue(new ColorDefaults(color), (Empty) next, callback, null, str, composerImpl, (changedFlags << 6) & 57344, 8);
    }
}
