/*
 * Composable content lambda that either renders or skips. When it renders, it reuses a remembered
 * FrameContent that is rebuilt only when the bitmap, either offset or the w37 value changes. It
 * then draws that content through EditorObjectUtils.renderContent with a full-alpha fill modifier.
 * The other captured values go into FrameContent but do not trigger a rebuild.
 */
package unnamed;

import android.graphics.Bitmap;

public final class FrameDrawer implements ep2 {

    public final Bitmap bitmap;
    public final float currentOffsetX;
    public final float currentOffsetY;
    public final w37 currentPromptText;
    public final dx4 currentTokenCount;
    public final ue4 isFilePickerOpen;
    public final ex4 readyContinuation;
    public final m47 textStyle;

    public FrameDrawer(float f, float f2, ue4 mutableState, dx4 animatedFloat, ex4 intCounter, w37 colorFilter, m47 textStyle, Bitmap bitmap) {
        this.bitmap = bitmap;
        this.currentOffsetX = f;
        this.currentOffsetY = f2;
        this.currentPromptText = colorFilter;
        this.currentTokenCount = animatedFloat;
        this.isFilePickerOpen = mutableState;
        this.readyContinuation = intCounter;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        b11 composer2 = (b11) composer;
        int intValue = (Integer) flags;
        // False only when the low two bits of flags are exactly 2. For example flags 2 or 6 give
        // false, and 0, 1 or 3 give true.
        boolean shouldRun = (intValue & 3) != 2;
        aq2 composerImpl = (aq2) composer2;
        if (composerImpl.S(intValue & 1, shouldRun)) {
            oa4 composed = ColorModifiers.alpha(FillModifier.INSTANCE, 1.0f);
            Bitmap bitmap = this.bitmap;
            float f = this.currentOffsetX;
            float f2 = this.currentOffsetY;
            w37 colorFilter = this.currentPromptText;

            // The remembered content is rebuilt when the bitmap, offsets or filter change.
            boolean changed = composerImpl.h(bitmap);
            // Uses non-short-circuit | so every check runs even after an earlier one has reported
            // a change.
            boolean changed2 = changed | composerImpl.c(f);
            boolean changed3 = changed2 | composerImpl.c(f2);
            boolean changed4 = changed3 | composerImpl.f(colorFilter);
            Object rememberedValue = composerImpl.P();
            if (changed4 || rememberedValue == Composer2.EMPTY) {
                // A change only in isFilePickerOpen, currentTokenCount, readyContinuation or
                // textStyle keeps the earlier FrameContent with its old references.
                FrameContent frameContent = new FrameContent(f, f2, this.isFilePickerOpen, this.currentTokenCount, this.readyContinuation, colorFilter, this.textStyle, bitmap);
                composerImpl.l0(frameContent);
                rememberedValue = frameContent;
            }
            EditorObjectUtils.renderContent(6, composerImpl, (qo2) rememberedValue, composed);
        } else {
            composerImpl.V();
        }
        return mf7.a;
    }
}
