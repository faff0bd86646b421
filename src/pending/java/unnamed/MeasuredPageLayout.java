/*
 * Holds the result of measuring a scrollable list of PageItems: the visible items, the extra
 * leading and trailing items, padding, spacing, the first and last items, a fractional offset and
 * an index. It also wraps an inner LayoutResult. Width, height, alignment lines, ruler block and
 * place() all delegate to that inner result. copyWithDelta tries to apply a small scroll without
 * remeasuring. It checks that the layout has items, that the new index and offset stay in range,
 * and that the visible items stay inside the padded area. It then shifts every item in place and
 * returns a copy; if any check fails it returns null.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class MeasuredPageLayout implements LayoutResult {
    public final DensityConverter density;
    public final List items;
    /**
     * viewportStart plus viewportEnd is the extent that copyWithDelta uses both as the index bound
     * and as the offset divisor.
     */
    public final int viewportStart;
    public final int viewportEnd;
    public final int itemsBefore;
    public final LayoutOrientation arrangement;
    public final int beforeContentPadding;
    public final int afterContentPadding;
    public final int spacing;
    public final PageItem firstItem;
    public final PageItem lastItem;
    /**
     * copyWithDelta only produces copies where this value lies strictly between -0.5 and 0.5.
     */
    public final float currentOffset;
    public final int index;
    /**
     * Once true, it stays true in every copy made by copyWithDelta.
     */
    public final boolean reverse;
    public final PageAlignment alignment;
    public final LayoutResult measured;
    /**
     * An empty item list also makes copyWithDelta return null, whatever this flag says.
     */
    public final boolean isEmpty;
    public final List leadingItems;
    public final List trailingItems;
    public final CoroutineScope2 placement;
    public final long constraints;

    public MeasuredPageLayout(List items, int viewportStart, int viewportEnd, int itemsBefore, LayoutOrientation arrangement, int beforeContentPadding, int afterContentPadding, int spacing, PageItem firstItem, PageItem lastItem, float currentOffset, int index, boolean reverse, PageAlignment alignment, LayoutResult measured, boolean isEmpty, List leadingItems, List trailingItems, CoroutineScope2 placement, DensityConverter density, long constraints) {
        this.items = items;
        this.viewportStart = viewportStart;
        this.viewportEnd = viewportEnd;
        this.itemsBefore = itemsBefore;
        this.arrangement = arrangement;
        this.beforeContentPadding = beforeContentPadding;
        this.afterContentPadding = afterContentPadding;
        this.spacing = spacing;
        this.firstItem = firstItem;
        this.lastItem = lastItem;
        this.currentOffset = currentOffset;
        this.index = index;
        this.reverse = reverse;
        this.alignment = alignment;
        this.measured = measured;
        this.isEmpty = isEmpty;
        this.leadingItems = leadingItems;
        this.trailingItems = trailingItems;
        this.placement = placement;
        this.density = density;
        this.constraints = constraints;
    }

    @Override
    public void place() {
        this.measured.place();
    }

    @Override
    public final Map getLines() {
        return this.measured.getLines();
    }

    @Override
    public final UnaryFunction getRulerBlock() {
        return this.measured.getRulerBlock();
    }

    /**
     * Returns null when any check fails; on success it mutates the shared PageItems, so the
     * receiver's items move too.
     */
    public final MeasuredPageLayout copyWithDelta(int delta) {
        int extent = this.viewportStart + this.viewportEnd;
        if (!this.isEmpty) {
            List list = this.items;
            if (!list.isEmpty() && this.firstItem != null) {
                // Example: extent 1000, index 500 and delta 100 give newIndex 400, which is inside
                // [0, 1000).
                int newIndex = this.index - delta;
                if (newIndex >= 0 && newIndex < extent) {
                    float fraction = extent != 0 ? (float) delta / extent : 0.0f;
                    // Continuing the example: fraction 100/1000 = 0.1, so a currentOffset of 0.2
                    // becomes 0.1. That stays strictly inside (-0.5, 0.5), which the next check
                    // requires along with a non-null lastItem.
                    float newOffset = this.currentOffset - fraction;
                    if (this.lastItem != null && !(newOffset >= 0.5f) && !(newOffset <= -0.5f)) {
                        PageItem first = (PageItem) CollectionExtensions.first(list);
                        PageItem last = (PageItem) CollectionExtensions.last(list);
                        int after = this.afterContentPadding;
                        int before = this.beforeContentPadding;
                        // For a positive delta (or zero), both padding-minus-offset margins must
                        // exceed delta. Example: before 200, first.offset 50, after 300 and
                        // last.offset 100 give min(150, 200) = 150 > 100, so the shift is applied.
                        // For a negative delta, offset plus extent minus padding must exceed
                        // -delta.
                        if (delta < 0
                                ? Math.min(first.offset + extent - before, last.offset + extent - after) > -delta
                                : Math.min(before - first.offset, after - last.offset) > delta) {
                            // All three lists are shifted by the same delta so that visible,
                            // leading and trailing items stay aligned; the returned copy reuses
                            // these same list objects.
                            int size = ((Collection) list).size();
                            for (int i = 0; i < size; ++i) {
                                ((PageItem) list.get(i)).shift(delta);
                            }
                            List list2 = this.leadingItems;
                            int size2 = ((Collection) list2).size();
                            for (int i = 0; i < size2; ++i) {
                                ((PageItem) list2.get(i)).shift(delta);
                            }
                            List list3 = this.trailingItems;
                            int size3 = ((Collection) list3).size();
                            for (int i = 0; i < size3; ++i) {
                                ((PageItem) list3.get(i)).shift(delta);
                            }
                            // A positive delta turns reverse on; a zero or negative delta keeps
                            // the current value.
                            boolean newReverse = this.reverse || delta > 0;
                            // Only currentOffset, index and reverse differ from the receiver.
                            return new MeasuredPageLayout(this.items, this.viewportStart, this.viewportEnd, this.itemsBefore, this.arrangement, this.beforeContentPadding, this.afterContentPadding, this.spacing, this.firstItem, this.lastItem, newOffset, newIndex, newReverse, this.alignment, this.measured, this.isEmpty, this.leadingItems, this.trailingItems, this.placement, this.density, this.constraints);
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final int getHeight() {
        return this.measured.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.measured.getWidth();
    }

    /**
     * Packs width into the high 32 bits and height into the low 32 bits. The 0xFFFFFFFF mask keeps
     * a negative height from sign-extending over the width. Example: width 3 and height 5 give
     * 0x0000000300000005.
     */
    public final long packedSize() {
        LayoutResult measureResult = this.measured;
        return (long) measureResult.getWidth() << 32 | measureResult.getHeight() & 0xFFFFFFFFL;
    }

    public MeasuredPageLayout(int viewportStart, int viewportEnd, int itemsBefore, int beforeContentPadding, int afterContentPadding, int spacing, PageAlignment alignment, LayoutResult measured, CoroutineScope2 placement, DensityConverter density, long constraints) {
        // Builds a layout with no items: empty lists, Horizontal arrangement, null first and last
        // items, offset 0 and index 0. isEmpty is false, yet copyWithDelta still returns null
        // because the list is empty.
        this(EmptyItems.INSTANCE, viewportStart, viewportEnd, itemsBefore, LayoutOrientation.Horizontal, beforeContentPadding, afterContentPadding, spacing, null, null, 0.0f, 0, false, alignment, measured, false, EmptyItems.INSTANCE, EmptyItems.INSTANCE, placement, density, constraints);
    }
}
