/*
 * Lays out a sequence of paragraphs top to bottom under shared width, height and line limits, and
 * maps text offsets, lines and positions to the right paragraph. The constructor measures each
 * paragraph in turn with the lines and height still left, recording its text range, line range and
 * vertical span. Query methods find the owning paragraph by offset, line index or y coordinate.
 * They convert into that paragraph's local coordinates, delegate to its layout, and add the
 * paragraph's start offset, start line or top back.
 */
package unnamed;

import android.text.Layout;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ParagraphLayout {
    public final TextHolder intrinsics;
    public final int maxLines;
    /**
     * True when layout stopped early: a paragraph overflowed the line limit, or a paragraph other
     * than the last used up the limit exactly.
     */
    public final boolean didExceedMaxLines;
    /**
     * Sum of the laid-out paragraph heights. It can be larger than the constraint's max height,
     * since each paragraph is only given the remaining height as its own limit.
     */
    public final float height;
    /**
     * Taken from the constraint's max width, not from the measured text.
     */
    public final float width;
    public final int lineCount;
    /**
     * Only the paragraphs actually laid out. Paragraphs after the stopping point are absent, so
     * this can hold fewer entries than the intrinsics' info list.
     */
    public final ArrayList paragraphs;
    /**
     * One slot per placeholder in the intrinsics, in order. A slot is null when its placeholder
     * had no rectangle or its paragraph was not laid out.
     */
    public final ArrayList placeholderRects;

    /**
     * maxLines is a total across all paragraphs; each paragraph receives what is left of it.
     * Constraints must have zero minimum width and height.
     */
    public ParagraphLayout(TextHolder intrinsics, long constraints, int maxLines, int overflow) {
        this.intrinsics = intrinsics;
        this.maxLines = maxLines;
        if (ConstraintsUtil.minWidth(constraints) != 0 || ConstraintsUtil.minHeight(constraints) != 0) {
            PreconditionUtils.fail("Setting Constraints.minWidth and Constraints.minHeight is not supported, these should be the default zero values instead.");
        }

        ArrayList paragraphList = new ArrayList<>();
        ArrayList infoList = (ArrayList) intrinsics.infoList;
        int size = infoList.size();
        float currentHeight = 0.0F;
        int index = 0;
        int currentLineCount = 0;
        boolean exceeded;
        while (true) {
            if (index >= size) {
                exceeded = false;
                break;
            }
            IntrinsicsEntry entry = (IntrinsicsEntry) infoList.get(index);
            TextIntrinsics paragraphIntrinsics = entry.intrinsics;
            int maxWidth = ConstraintsUtil.maxWidth(constraints);
            int maxHeight;
            if (ConstraintsUtil.hasBoundedHeight(constraints)) {
                // Remaining height for this paragraph, never negative
                maxHeight = ConstraintsUtil.maxHeight(constraints) - (int) (float) Math.ceil(currentHeight);
                if (maxHeight < 0) {
                    maxHeight = 0;
                }
            } else {
                maxHeight = ConstraintsUtil.maxHeight(constraints);
            }
            long paragraphConstraints = ConstraintsFactory.create(0, maxWidth, maxHeight, 5);
            // Each paragraph gets the lines still unused. After 2 of 5 lines, for example, the
            // next paragraph may use at most 3.
            TextParagraph paragraph = new TextParagraph(paragraphIntrinsics, this.maxLines - currentLineCount, overflow, paragraphConstraints);
            float paragraphBottom = paragraph.getHeight() + currentHeight;
            LineLayout layout = paragraph.textLayout;
            int endLineIndex = currentLineCount + layout.lineCount;
            paragraphList.add(new ParagraphEntry(paragraph, entry.startIndex, entry.endIndex, currentLineCount, endLineIndex, currentHeight, paragraphBottom));
            // Layout continues only if the paragraph did not overflow and did not end exactly at
            // the line limit. Reaching the limit exactly is still fine for the last paragraph.
            // Example: maxLines 3, with a first paragraph of 3 lines followed by another
            // paragraph, stops here with the flag set.
            if (!layout.didExceedMaxLines && (endLineIndex != this.maxLines || index == CollectionHelpers.lastIndex((ArrayList) this.intrinsics.infoList))) {
                index++;
                currentLineCount = endLineIndex;
                currentHeight = paragraphBottom;
                continue;
            }
            // The paragraph that triggered the stop is kept, and its lines and height are counted.
            exceeded = true;
            currentLineCount = endLineIndex;
            currentHeight = paragraphBottom;
            break;
        }

        // With no paragraphs in the intrinsics, height and line count stay 0 and the flag stays
        // false.
        this.height = currentHeight;
        this.lineCount = currentLineCount;
        this.didExceedMaxLines = exceeded;
        this.paragraphs = paragraphList;
        this.width = ConstraintsUtil.maxWidth(constraints);
        ArrayList rects = new ArrayList<>(this.paragraphs.size());
        int paragraphCount = this.paragraphs.size();

        for (int i = 0; i < paragraphCount; i++) {
            ParagraphEntry entry = (ParagraphEntry) this.paragraphs.get(i);
            List localRects = entry.paragraph.placeholderRects;
            ArrayList paragraphRects = new ArrayList<>(localRects.size());
            int rectCount = ((Collection) localRects).size();

            for (int j = 0; j < rectCount; j++) {
                BoundsRect rect = (BoundsRect) localRects.get(j);
                // Paragraph-local rectangles are moved down by the paragraph's top so they are in
                // this layout's coordinates. Null entries stay null to keep their positions.
                paragraphRects.add(rect != null ? entry.translateByTop(rect) : null);
            }

            MutableCollectionHelpers.addAllTo(paragraphRects, rects);
        }

        // Pad with nulls for placeholders that were not laid out
        if (rects.size() < ((List) this.intrinsics.placeholders).size()) {
            // Example: five placeholders but only three rectangles from the laid-out paragraphs
            // gives two nulls appended, so indexes still line up with the placeholders.
            int missing = ((List) this.intrinsics.placeholders).size() - rects.size();
            ArrayList padding = new ArrayList<>(missing);

            for (int i = 0; i < missing; i++) {
                padding.add(null);
            }

            rects = IterableHelpers.plus(rects, padding);
        }

        this.placeholderRects = rects;
    }

    /**
     * Valid line indexes are 0 up to, but not including, lineCount.
     */
    public final void assertLineIndex(int lineIndex) {
        int lineCount = this.lineCount;
        if (!(lineIndex >= 0 && lineIndex < lineCount)) {
            PreconditionUtils.fail("lineIndex(" + lineIndex + ") is out of bounds [0, " + lineCount + ")");
        }
    }

    /**
     * Offsets past the text end map to the last laid-out paragraph, and negative offsets to the
     * first, so out-of-range input is clamped rather than rejected.
     */
    public final int getLineForOffset(int offset) {
        int length = ((AnnotatedText) this.intrinsics.content).text.length();
        ArrayList paragraphs = this.paragraphs;
        ParagraphEntry entry = (ParagraphEntry) paragraphs.get(offset >= length ? paragraphs.size() - 1 : offset < 0 ? 0 : CommonHelpers.findParagraphByIndex(offset, paragraphs));
        TextParagraph paragraph = entry.paragraph;
        int localOffset = entry.toLocalIndex(offset);
        return paragraph.textLayout.layout.getLineForOffset(localOffset) + entry.startLineIndex;
    }

    public final int getOffsetForPosition(long position) {
        // The position packs x as float bits in the high 32 bits and y in the low 32 bits.
        int yBits = (int) (position & 0xffffffffL);
        float y = Float.intBitsToFloat(yBits);
        ArrayList paragraphs = this.paragraphs;
        ParagraphEntry entry = (ParagraphEntry) paragraphs.get(CommonHelpers.findParagraphByY(paragraphs, y));
        int endIndex = entry.endIndex;
        int startIndex = entry.startIndex;
        // An empty paragraph has no glyphs to hit-test, so its start offset is returned directly.
        if (endIndex - startIndex == 0) {
            return startIndex;
        }
        TextParagraph paragraph = entry.paragraph;
        float x = Float.intBitsToFloat((int) (position >> 32));
        // y is made relative to the paragraph's top and repacked with the same x, then unpacked
        // again for the platform layout.
        float localY = Float.intBitsToFloat(yBits) - entry.top;
        long localPosition = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(localY) & 0xffffffffL;
        LineLayout layout = paragraph.textLayout;
        int localYInt = (int) Float.intBitsToFloat((int) (0xffffffffL & localPosition));
        // The platform layout works in integer pixels and includes top padding, so the truncated
        // local y is shifted by that padding. For example, y 130 in a paragraph at top 100 with
        // padding 2 queries vertical 28.
        int line = layout.layout.getLineForVertical(localYInt - layout.topPadding);
        float localX = Float.intBitsToFloat((int) (localPosition >> 32));
        // The line's horizontal padding is subtracted from x before the horizontal lookup, and the
        // result is shifted by the paragraph's start offset.
        return layout.layout.getOffsetForHorizontal(line, layout.getHorizontalPadding(line) * -1.0F + localX) + startIndex;
    }

    /**
     * Returns the packed text range covered by a rectangle, with the start in the high 32 bits and
     * the end in the low 32 bits. An empty result is PackedRange.ZERO.
     */
    public final long getRangeForRect(BoundsRect rect, int granularity, RectInclusionStrategy inclusionStrategy) {
        float top = rect.top;
        ArrayList paragraphs = this.paragraphs;
        int firstIndex = CommonHelpers.findParagraphByY(paragraphs, top);
        float firstBottom = ((ParagraphEntry) paragraphs.get(firstIndex)).bottom;
        float bottom = rect.bottom;
        // When the rectangle ends inside the paragraph at its top, or that paragraph is the last
        // one, only that paragraph is asked.
        if (!(firstBottom >= bottom) && firstIndex != paragraphs.size() - 1) {
            int lastIndex = CommonHelpers.findParagraphByY(paragraphs, bottom);
            long startRange = PackedRange.ZERO;
            long endRange;
            // First non-empty range from the top
            while (true) {
                endRange = PackedRange.ZERO;
                // This walks down from the top paragraph until one returns a non-empty range. If
                // none do, the empty range is returned.
                if (!PackedRange.rangesEqual(startRange, endRange) || firstIndex > lastIndex) {
                    break;
                }
                ParagraphEntry entry = (ParagraphEntry) paragraphs.get(firstIndex);
                startRange = entry.shiftOffset(entry.paragraph.getRangeForRect(entry.translateByNegativeTop(rect), granularity, inclusionStrategy), true);
                firstIndex++;
            }
            if (PackedRange.rangesEqual(startRange, endRange)) {
                return endRange;
            }
            long zero;
            // First non-empty range from the bottom
            while (true) {
                zero = PackedRange.ZERO;
                // This walks up from the bottom paragraph but stops before reaching paragraphs the
                // top scan already passed. If nothing is found, the top range is the answer.
                if (!PackedRange.rangesEqual(endRange, zero) || firstIndex > lastIndex) {
                    break;
                }
                ParagraphEntry entry = (ParagraphEntry) paragraphs.get(lastIndex);
                endRange = entry.shiftOffset(entry.paragraph.getRangeForRect(entry.translateByNegativeTop(rect), granularity, inclusionStrategy), true);
                lastIndex--;
            }
            if (PackedRange.rangesEqual(endRange, zero)) {
                return startRange;
            }
            // The result joins the start of the first range found from the top with the end of the
            // first range found from the bottom.
            return RangeFactory.pack((int) (startRange >> 32), (int) (0xffffffffL & endRange));
        }
        ParagraphEntry entry = (ParagraphEntry) paragraphs.get(firstIndex);
        return entry.shiftOffset(entry.paragraph.getRangeForRect(entry.translateByNegativeTop(rect), granularity, inclusionStrategy), true);
    }

    /**
     * The range start must be a valid character offset, and the end may equal the text length.
     */
    public final void fillBoundingBoxes(long range, float[] array) {
        this.assertOffset(PackedRange.start(range));
        this.assertEndOffset(PackedRange.end(range));
        MutableIntValue arrayStart = new MutableIntValue();
        arrayStart.value = 0;
        MutableFloatValue currentTop = new MutableFloatValue();
        // The array write position and the running top are held in mutable boxes. They carry over
        // from one paragraph's callback to the next as forEachParagraphInRange visits each
        // paragraph the range touches.
        BoundingBoxLambda callback = new BoundingBoxLambda(range, array, arrayStart, currentTop, 2);
        CommonHelpers.forEachParagraphInRange(this.paragraphs, range, callback);
    }

    /**
     * Returns the line's bottom from the owning paragraph, moved down by that paragraph's top.
     */
    public final float getLineBottom(int lineIndex) {
        this.assertLineIndex(lineIndex);
        ArrayList paragraphs = this.paragraphs;
        ParagraphEntry entry = (ParagraphEntry) paragraphs.get(CommonHelpers.findParagraphByLineIndex(lineIndex, paragraphs));
        TextParagraph paragraph = entry.paragraph;
        int localLine = lineIndex - entry.startLineIndex;
        return paragraph.textLayout.getLineBottom(localLine) + entry.top;
    }

    /**
     * Same mapping as getLineBottom, but for the top edge of the line.
     */
    public final float getLineTop(int lineIndex) {
        this.assertLineIndex(lineIndex);
        ArrayList paragraphs = this.paragraphs;
        ParagraphEntry entry = (ParagraphEntry) paragraphs.get(CommonHelpers.findParagraphByLineIndex(lineIndex, paragraphs));
        TextParagraph paragraph = entry.paragraph;
        int localLine = lineIndex - entry.startLineIndex;
        return paragraph.textLayout.getLineTop(localLine) + entry.top;
    }

    public final int getLineForVerticalPosition(float y) {
        ArrayList paragraphs = this.paragraphs;
        ParagraphEntry entry = (ParagraphEntry) paragraphs.get(CommonHelpers.findParagraphByY(paragraphs, y));
        int length = entry.endIndex - entry.startIndex;
        int startLine = entry.startLineIndex;
        // An empty paragraph has one line to report, its start line, without asking its layout.
        if (length == 0) {
            return startLine;
        }
        TextParagraph paragraph = entry.paragraph;
        float localY = y - entry.top;
        LineLayout layout = paragraph.textLayout;
        // The local y is truncated to int and adjusted for top padding before the platform lookup,
        // and the paragraph's start line is added.
        return layout.layout.getLineForVertical((int) localY - layout.topPadding) + startLine;
    }

    /**
     * With visibleEnd, the end excludes text hidden by end ellipsizing, or uses the helper's
     * visible line end. Otherwise it is the layout's line end.
     */
    public final int getLineEnd(int lineIndex, boolean visibleEnd) {
        this.assertLineIndex(lineIndex);
        ArrayList paragraphs = this.paragraphs;
        ParagraphEntry entry = (ParagraphEntry) paragraphs.get(CommonHelpers.findParagraphByLineIndex(lineIndex, paragraphs));
        TextParagraph paragraph = entry.paragraph;
        int localLine = lineIndex - entry.startLineIndex;
        LineLayout layout = paragraph.textLayout;
        int end;
        if (visibleEnd) {
            Layout staticLayout = layout.layout;
            // getEllipsisStart is relative to the line start, so the line start is added. Example:
            // line starting at 40 with the ellipsis starting at 12 gives local end 52.
            if (staticLayout.getEllipsisCount(localLine) > 0 && layout.ellipsize == TextUtils.TruncateAt.END) {
                int lineStart = staticLayout.getLineStart(localLine);
                end = staticLayout.getEllipsisStart(localLine) + lineStart;
            } else {
                TextHolder helper = layout.getLayoutHelper();
                Layout helperLayout = (Layout) helper.content;
                end = helper.toVisibleLineEnd(helperLayout.getLineEnd(localLine), helperLayout.getLineStart(localLine));
            }
        } else {
            end = layout.getLineEnd(localLine);
        }

        return end + entry.startIndex;
    }

    /**
     * Paints every laid-out paragraph inside one save/restore pair. Each paragraph draws at the
     * origin and the canvas is then moved down by its height, which stacks them.
     */
    public final void paint(DrawCanvas canvas, long color, ShadowSpec shadow, DecorationSpec decoration, DrawStyleSpec drawStyle) {
        canvas.save();
        ArrayList paragraphs = this.paragraphs;
        int size = paragraphs.size();

        for (int i = 0; i < size; i++) {
            ParagraphEntry entry = (ParagraphEntry) paragraphs.get(i);
            entry.paragraph.paint(canvas, color, shadow, decoration, drawStyle);
            canvas.translate(0.0F, entry.paragraph.getHeight());
        }

        // Restoring undoes the accumulated translations, so the caller's canvas transform is
        // unchanged afterwards.
        canvas.restore();
    }

    /**
     * A character offset must be in [0, length), so the text length itself is rejected here.
     */
    public final void assertOffset(int offset) {
        AnnotatedText text = (AnnotatedText) this.intrinsics.content;
        if (offset >= 0 && offset < text.text.length()) {
            return;
        }
        PreconditionUtils.fail(StringBuilders.startWith(offset, "offset(", ") is out of bounds [0, ").append(text.text.length()).append(')').toString());
    }

    /**
     * End offsets may equal the text length, so the bound is [0, length].
     */
    public final void assertEndOffset(int offset) {
        AnnotatedText text = (AnnotatedText) this.intrinsics.content;
        if (offset >= 0 && offset <= text.text.length()) {
            return;
        }
        PreconditionUtils.fail(StringBuilders.startWith(offset, "offset(", ") is out of bounds [0, ").append(text.text.length()).append(']').toString());
    }
}
