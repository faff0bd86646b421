/*
 * Builds a caption cue from styled text, alignment, line and position anchors and an optional
 * window color, and keeps an index beside it.
 */
package unnamed;

import android.text.Layout;
import android.text.SpannableStringBuilder;

public final class CaptionLayout {
    public static final CaptionOrder DEFAULT_SPEC = new CaptionOrder(2);
    public final CaptionCue layout;
    public final int index;

    public CaptionLayout(SpannableStringBuilder spannableStringBuilder, Layout.Alignment alignment, float line, int lineAnchor, float position, int positionAnchor, boolean hasWindowColor, int windowColor, int index) {
        // Opaque black unless a window color was given.
        int color = hasWindowColor ? windowColor : -16777216;
        // Only the text, alignment, line, anchors, position and window settings vary; every other
        // cue argument is a fixed constant.
        CaptionCue b = new CaptionCue(spannableStringBuilder, alignment, null, null, line, 0, lineAnchor, position, positionAnchor, Integer.MIN_VALUE, -3.4028235E38f, -3.4028235E38f, -3.4028235E38f, hasWindowColor, color, Integer.MIN_VALUE, 0.0f);
        this.layout = b;
        this.index = index;
    }
}
