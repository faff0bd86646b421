/*
 * Records where one laid-out paragraph sits inside a larger text: its character span, its line
 * span and its vertical top and bottom. Its methods convert between paragraph-local and whole-text
 * coordinates. Rectangles are shifted by (0, top) or (0, -top), packed ranges are offset by
 * startIndex, and single indices are clamped and made local. equals compares the paragraph by
 * reference and every other field by value.
 */
package unnamed;

public final class ParagraphInfo {
    public final TextParagraph paragraph;
    /**
     * Character offsets in the whole text; toLocalIndex clamps to the closed span from startIndex
     * to endIndex.
     */
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    /**
     * Vertical bounds of the paragraph in whole-text coordinates; only top is used by the shift
     * methods.
     */
    public final float top;
    public final float bottom;

    public ParagraphInfo(TextParagraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    public final Rect2 translateByTop(Rect2 rect2) {
        // Packs the offset (0, top) with x's raw bits in the high 32 bits and y's bits masked into
        // the low 32, so a negative y cannot overwrite x.
        return rect2.shiftByPacked((long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(this.top) & 4294967295L);
    }

    public final long shiftOffset(long j, boolean z) {
        // With z set, the ZERO range is returned as-is instead of being moved by startIndex.
        if (z) {
            long zero = TextRange.ZERO;
            if (TextRange.isEqual(j, zero)) {
                return zero;
            }
        }
        int marker = TextRange.MARKER;
        int start = this.startIndex;
        // Takes start from the high 32 bits and end from the low 32, adds startIndex to each and
        // repacks them. For example, the local range (2, 5) in a paragraph starting at 40 becomes
        // (42, 45).
        return FontLoader.packRange(((int) (j >> 32)) + start, ((int) (j & 4294967295L)) + start);
    }

    public final Rect2 translateByNegativeTop(Rect2 box) {
        // Same packing as translateByTop but with -top, so applying one after the other leaves the
        // y offset at zero.
        float bottomNeg = -this.top;
        long packed = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(bottomNeg) & 4294967295L;
        return box.shiftByPacked(packed);
    }

    public final int toLocalIndex(int index) {
        int start = this.startIndex;
        // Clamps before subtracting, so any index maps into 0..length. With start 40 and end 60,
        // index 35 gives 0, 50 gives 10 and 70 gives 20.
        return MathUtils.coerceIn(index, start, this.endIndex) - start;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ParagraphInfo) {
                // Paragraphs match only when they are the same object; their equals method is not
                // called.
                if (this.paragraph != ((ParagraphInfo) other).paragraph) {
                    return false;
                }
                // Float.compare treats NaN as equal to itself and treats 0.0 and -0.0 as
                // different, unlike ==.
                if ((this.startIndex == ((ParagraphInfo) other).startIndex && this.endIndex == ((ParagraphInfo) other).endIndex && this.startLineIndex == ((ParagraphInfo) other).startLineIndex && this.endLineIndex == ((ParagraphInfo) other).endLineIndex) && Float.compare(this.top, ((ParagraphInfo) other).top) == 0 && Float.compare(this.bottom, ((ParagraphInfo) other).bottom) == 0) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds in the same seven fields that equals compares, starting from the paragraph hash
        // times 31 and adding the bottom hash last.
        return Float.hashCode(this.bottom) + StringBuilderUtil.hashFloat(this.top, TextUtils2.hashCombine(this.endLineIndex, TextUtils2.hashCombine(this.startLineIndex, TextUtils2.hashCombine(this.endIndex, TextUtils2.hashCombine(this.startIndex, this.paragraph.hashCode() * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        return DelayHelper.appendAndClose(new StringBuilder("ParagraphInfo(paragraph=").append(this.paragraph).append(", startIndex=").append(this.startIndex).append(", endIndex=").append(this.endIndex).append(", startLineIndex=").append(this.startLineIndex).append(", endLineIndex=").append(this.endLineIndex).append(", top=").append(this.top).append(", bottom="), this.bottom, ')');
    }
}
