/*
 * Line-height span whose adjusted ascent and descent are worked out once, from the first line it
 * sees, and then reused for every line. topRatio of -1 splits the extra space in proportion to the
 * font's own ascent and descent. The trim flags let the first line keep the font's top and the
 * last line keep the font's bottom. Mode decides how a target smaller than the font is handled.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * A {@link LineHeightSpan} that resizes lines to a fixed line height and distributes
 * the difference above and below the text according to a top ratio.
 */
public final class TopRatioLineHeightSpan implements LineHeightSpan {
    /**
     * How far the first line's top and the last line's bottom moved from the font metrics; both
     * are 0 when mode 1 keeps the font metrics and in the mode 2 shrink branch.
     */
    public int firstAscentDiff;
    public int lastDescentDiff;
    public final float lineHeight;
    public final int endIndex;
    public final boolean trimFirstLineTop;
    public final boolean trimLastLineBottom;
    public final float topRatio;
    public final int mode;
    /**
     * Integer.MIN_VALUE in firstAscent marks the metrics as not yet computed.
     */
    public int firstAscent;
    public int ascent;
    public int descent;
    public int lastDescent;

    public TopRatioLineHeightSpan(float lineHeight, int endIndex, boolean trimFirstLineTop, boolean trimLastLineBottom,
            float topRatio, int mode) {
        this.lineHeight = lineHeight;
        this.endIndex = endIndex;
        this.trimFirstLineTop = trimFirstLineTop;
        this.trimLastLineBottom = trimLastLineBottom;
        this.topRatio = topRatio;
        this.mode = mode;
        firstAscent = Integer.MIN_VALUE;
        ascent = Integer.MIN_VALUE;
        descent = Integer.MIN_VALUE;
        lastDescent = Integer.MIN_VALUE;
        // Accepts 0 to 1 inclusive or exactly -1; any other value goes to
        // Checks.throwIllegalArgument.
        if (0.0F <= topRatio && topRatio <= 1.0F || topRatio == -1.0F) {
            return;
        }
        Checks.throwIllegalArgument("topRatio should be in [0..1] range or -1");
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanStartVertical, int currentLineHeight,
            Paint.FontMetricsInt fm) {
        int fmDescent = fm.descent;
        int fmAscent = fm.ascent;
        // Lines whose font height is zero or negative are left unchanged.
        if (fmDescent - fmAscent > 0) {
            boolean isFirstLine = start == 0;
            boolean isLastLine = end == endIndex;
            int mode = this.mode;
            boolean trimLastLineBottom = this.trimLastLineBottom;
            boolean trimFirstLineTop = this.trimFirstLineTop;
            // A single line that is both first and last, with both trims on, keeps the font's
            // metrics unless mode is 2.
            if (!isFirstLine || !isLastLine || !trimFirstLineTop || !trimLastLineBottom || mode == 2) {
                // The metrics are computed once and reused for every line
                if (firstAscent == Integer.MIN_VALUE) {
                    // The target height is lineHeight rounded up, so 119.2 becomes 120.
                    int targetHeight = (int) (float) Math.ceil(lineHeight);
                    int diff = targetHeight - (fmDescent - fmAscent);
                    // In mode 1, a target no taller than the font keeps the font's own ascent and
                    // descent.
                    if (mode == 1 && diff <= 0) {
                        int newAscent = ascent = fm.ascent;
                        int newDescent = descent = fm.descent;
                        firstAscent = newAscent;
                        lastDescent = newDescent;
                        firstAscentDiff = 0;
                        lastDescentDiff = 0;
                    } else {
                        float ratio = topRatio;
                        if (ratio == -1.0F) {
                            // A ratio of -1 splits the space in proportion to the font's ascent;
                            // ascent -80 and descent 20 give 0.8.
                            ratio = Math.abs((float) fm.ascent) / (fm.descent - fm.ascent);
                        }
                        // Growing gives the descent the (1 - ratio) share and shrinking takes the
                        // ratio share from it. Example: font -80/20, target 120, ratio 0.8 gives
                        // diff 20, descent 24 and ascent -96; a target of 90 gives diff -10,
                        // descent 12 and ascent -78.
                        int descentDiff = (int) (float) (diff <= 0 ? Math.ceil(diff * ratio)
                                : Math.ceil((1.0F - ratio) * diff));
                        int originalDescent = fm.descent;
                        int adjustedDescent = descentDiff + originalDescent;
                        descent = adjustedDescent;
                        int adjustedAscent = adjustedDescent - targetHeight;
                        ascent = adjustedAscent;
                        // In mode 0, or when the line grows, a trimmed first line gets the font's
                        // ascent back and a trimmed last line gets the font's descent back. With
                        // the example above and no trim, firstAscentDiff is -80 - (-96) = 16.
                        if (mode == 0 || diff >= 0) {
                            if (trimFirstLineTop) {
                                adjustedAscent = fm.ascent;
                            }
                            firstAscent = adjustedAscent;
                            if (trimLastLineBottom) {
                                adjustedDescent = originalDescent;
                            }
                            lastDescent = adjustedDescent;
                            firstAscentDiff = fm.ascent - adjustedAscent;
                            lastDescentDiff = adjustedDescent - originalDescent;
                        } else if (mode == 2) {
                            int currentAscent = fm.ascent;
                            firstAscent = trimFirstLineTop ? Math.max(currentAscent, adjustedAscent)
                                    : Math.min(currentAscent, adjustedAscent);
                            int currentDescent = fm.descent;
                            int computedDescent = descent;
                            lastDescent = trimLastLineBottom ? Math.min(currentDescent, computedDescent)
                                    : Math.max(currentDescent, computedDescent);
                            firstAscentDiff = 0;
                            lastDescentDiff = 0;
                        }
                    }
                }
                // Every call rewrites the metrics: the line starting at 0 gets firstAscent, the
                // line ending at endIndex gets lastDescent, and other lines get the shared values.
                fm.ascent = isFirstLine ? firstAscent : ascent;
                fm.descent = isLastLine ? lastDescent : descent;
            }
        }
    }
}
