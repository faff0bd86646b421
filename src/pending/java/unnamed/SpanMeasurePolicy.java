/*
 * Builds measured items for a layout arranged in lanes. Each item's key and content type come from
 * the item provider. Its placeables are measured against constraints, and the result is wrapped in
 * a MeasuredLaneItem with the session's spacing, padding and item animator. createItem takes lane,
 * span and constraints from its caller. measureSpan derives them from a packed lane range and the
 * per-lane sizes and offsets in prefixSums. It fixes the cross-axis size and leaves the main axis
 * unbounded.
 */
package unnamed;

import java.util.List;

public final class SpanMeasurePolicy extends MeasuredItemFactory {
    public final MeasureSession spec;
    public final boolean vertical;
    public final ItemsProvider itemProvider;
    public final MeasureRequest contentMap;
    public final SubcompositionResult prefixSums;

    public SpanMeasurePolicy(MeasureSession spec, boolean vertical, ItemsProvider itemProvider, MeasureRequest contentMap, SubcompositionResult prefixSums) {
        super(3);
        this.spec = spec;
        this.vertical = vertical;
        this.itemProvider = itemProvider;
        this.contentMap = contentMap;
        this.prefixSums = prefixSums;
    }

    @Override
    public final SlotSource createItem(int index, int lane, int span, long constraints) {
        ItemsProvider provider = this.itemProvider;
        Object key = provider.getKey(index);
        Object contentType = provider.content.getContentType(index);
        List items = measurePlaceables(this.contentMap, index, constraints);
        MeasureSession measureSession = this.spec;
        return new MeasuredLaneItem(index, key, items, measureSession.isVertical, measureSession.mainAxisSpacing, lane, span, measureSession.beforeContentPadding, measureSession.afterContentPadding, contentType, measureSession.state.itemAnimator, constraints);
    }

    public final MeasuredLaneItem measureSpan(int index, long lanes) {
        ItemsProvider provider = this.itemProvider;
        Object key = provider.getKey(index);
        Object contentType = provider.content.getContentType(index);
        SubcompositionResult slots = this.prefixSums;
        int[] sizes = slots.sizes;
        int laneCount = sizes.length;
        // the high 32 bits hold the first lane, the low 32 bits the end lane
        int start = (int) (lanes >> 32);
        // A start past the last lane is clamped to it; example: start 5 with 4 lanes gives lane 3.
        // Only upper bounds are clamped, so callers must pass a non-negative start and an end
        // above it.
        int firstLane = laneCount - 1;
        if (start <= firstLane) {
            firstLane = start;
        }
        // The span uses the unclamped start. Example: 4 lanes with start 2 and end 6 give span 4,
        // which is cut to the 2 remaining lanes.
        int laneSpan = (int) (lanes & 0xffffffffL) - start;
        int remaining = laneCount - firstLane;
        if (laneSpan > remaining) {
            laneSpan = remaining;
        }
        int crossAxisSize;
        // A single lane uses its size directly. Several lanes run from the first lane's offset to
        // the end of the last lane, so any space between lanes is included. Example: offsets {0,
        // 110, 220}, sizes {100, 100, 100}, first lane 0 and span 3 give 220 + 100 - 0 = 320.
        if (laneSpan == 1) {
            crossAxisSize = sizes[firstLane];
        } else {
            int[] offsets = slots.offsets;
            int startOffset = offsets[firstLane];
            int lastLane = firstLane + laneSpan - 1;
            crossAxisSize = offsets[lastLane] + sizes[lastLane] - startOffset;
        }
        long constraints;
        if (this.vertical) {
            if (crossAxisSize < 0) {
                Checks.fail("width must be >= 0");
            }
            // Vertical items get an exact width equal to the cross size and a height from 0 to
            // Integer.MAX_VALUE; the other branch swaps the axes.
            constraints = SizeMath.createConstraints(crossAxisSize, crossAxisSize, 0, Integer.MAX_VALUE);
        } else {
            if (crossAxisSize < 0) {
                Checks.fail("height must be >= 0");
            }
            constraints = SizeMath.createConstraints(0, Integer.MAX_VALUE, crossAxisSize, crossAxisSize);
        }
        List items = measurePlaceables(this.contentMap, index, constraints);
        MeasureSession measureSession = this.spec;
        return new MeasuredLaneItem(index, key, items, measureSession.isVertical, measureSession.mainAxisSpacing, firstLane, laneSpan, measureSession.beforeContentPadding, measureSession.afterContentPadding, contentType, measureSession.state.itemAnimator, constraints);
    }
}
