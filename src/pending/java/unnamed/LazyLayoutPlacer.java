/*
 * Tracks placement state per key for lazy layout items and drives their move, appear and disappear
 * animations; a second constructor reuses the same fields to bind a service and register a table
 * observer. updateItems is the core pass. It stores the new key-index map and treats every
 * registered key as moving away. It then walks the positioned items to create or update
 * ItemSlotStore entries and start move animations, and places items entering from outside the
 * viewport. Finally it measures or fades out keys that left and appends them to positionedItems.
 * The Object fields are cast to the types set by whichever constructor built the instance, so the
 * layout methods need the no-arg constructor and connect needs the service one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public final class LazyLayoutPlacer {
    public final Object children;
    public final Serializable started;
    public final Object pendingAttach;
    public final Object connection;
    /**
     * Index of the first positioned item from the latest updateItems pass, or 0 when that pass had
     * none; previous indices are compared with it to choose a side.
     */
    public int primaryCount;
    public final Object cache;
    public Object previousLayout;
    public final Object keySet;
    public Object pendingLeft;
    public final Object pendingRight;
    /**
     * In the layout role, this node's draw is invalidated whenever slots join or leave the
     * disappearing list; a null node is skipped.
     */
    public Object listener;

    /**
     * Releases every non-null slot of every stored ItemSlotStore, then empties the registry; does
     * nothing when the registry is already empty.
     */
    public void disposeAll() {
        CompositionKeyRegistry compositionKeyRegistry = (CompositionKeyRegistry) this.cache;
        if (compositionKeyRegistry.isNotEmpty()) {
            Object[] objArr = compositionKeyRegistry.values;
            long[] jArr = compositionKeyRegistry.metadata;
            int length = jArr.length - 2;
            if (length >= 0) {
                int i = 0;
                while (true) {
                    long j = jArr[i];
                    // Each metadata long holds eight one-byte slot markers; this test fails only
                    // when all eight bytes have the high bit set and the low bit clear, so groups
                    // with no occupied slot are skipped.
                    if (((~(j << 7)) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                        // Scans 8 slots per group except the last, where (~(i - length)) >>> 31 is
                        // 1 and only 7 are read; for example, i = length = 0 gives 8 - 1 = 7.
                        int i2 = 8 - ((~(i - length)) >>> 31);
                        for (int i3 = 0; i3 < i2; i3++) {
                            // A marker byte below 128 marks an occupied slot, whose value sits at
                            // index i * 8 + i3.
                            if ((j & 255) < 128) {
                                for (ChildSlot childSlot : ((ItemSlotStore) objArr[(i << 3) + i3]).slots) {
                                    if (childSlot != null) {
                                        childSlot.release();
                                    }
                                }
                            }
                            j >>= 8;
                        }
                        // Only the last group is short, so the scan stops there.
                        if (i2 != 8) {
                            break;
                        }
                    }
                    if (i == length) {
                        break;
                    } else {
                        i++;
                    }
                }
            }
            compositionKeyRegistry.clear();
        }
    }

    /**
     * Removes the key's store from the registry and releases its non-null slots; an unknown key
     * does nothing.
     */
    public void disposeItem(Object obj) {
        ItemSlotStore itemSlotStore = (ItemSlotStore) ((CompositionKeyRegistry) this.cache).remove(obj);
        if (itemSlotStore != null) {
            for (ChildSlot childSlot : itemSlotStore.slots) {
                if (childSlot != null) {
                    childSlot.release();
                }
            }
        }
    }

    /**
     * Layout role: the registry, the moving-away key set and the five scratch lists start empty,
     * and connection holds a DisplayingDisappearingItemsElement bound to this placer.
     */
    public LazyLayoutPlacer() {
        long[] jArr = ScatterMapDefaults.EMPTY_GROUP;
        this.cache = new CompositionKeyRegistry();
        EventHandlerSink eventHandlerSink = ScatterSetDefaults.EMPTY_SET;
        this.keySet = new EventHandlerSink();
        this.pendingRight = new ArrayList();
        this.started = new ArrayList();
        this.pendingLeft = new ArrayList();
        this.pendingAttach = new ArrayList();
        this.children = new ArrayList();
        this.connection = new DisplayingDisappearingItemsElement(this);
    }

    /**
     * Service role: str becomes cache and must be non-null, since getClass throws
     * NullPointerException on null; started begins true so that connect binds only once.
     */
    public LazyLayoutPlacer(Context context, String str, InvalidationTracker invalidationTracker) {
        str.getClass();
        this.cache = str;
        this.previousLayout = invalidationTracker;
        this.keySet = context.getApplicationContext();
        this.pendingRight = invalidationTracker.database.getCoroutineScope();
        this.started = new AtomicBoolean(true);
        this.pendingAttach = SubscriptionKt.sharedFlow(0, 0, OverflowMode.SUSPEND);
        String[] strArr = invalidationTracker.tableNames;
        this.children = new TaskHolder(this, strArr, false, 10);
        this.listener = new InvalidationCallback(this);
        this.connection = new AppUpdateHolder(0, this);
    }

    /**
     * Places all slots of an item as one block. target is the first offset with its main-axis part
     * set to i through PackedOffset.copy, and each slot gets target plus its own distance from
     * slot 0. For example, slots at 100 and 140 moved to i = -50 land at -50 and -10.
     */
    public static void setPlacement(SlotSource slotSource, int i, ItemSlotStore itemSlotStore) {
        long firstOffset = slotSource.getOffset(0);
        long target = slotSource.isVertical() ? PackedOffset.copy(0, i, 1, firstOffset) : PackedOffset.copy(i, 0, 2, firstOffset);
        int i2 = 0;
        for (ChildSlot childSlot : itemSlotStore.slots) {
            if (childSlot != null) {
                childSlot.rawOffset = PackedOffset.plus(target, PackedOffset.minus(slotSource.getOffset(i2), firstOffset));
            }
            i2++;
        }
    }

    /**
     * Adds the item's main-axis size with spacings to each lane it covers, from lane to lane +
     * span - 1, and returns the largest updated total, so iArr builds up a stack per lane. For
     * example, {10, 30, 0} with lane 0, span 2 and size 20 becomes {30, 50, 0} and returns 50;
     * lane + span beyond iArr.length throws.
     */
    public static int computeSpan(int[] iArr, SlotSource slotSource) {
        int lane = slotSource.getLane();
        int end = slotSource.getSpan() + lane;
        int iMax = 0;
        for (int i = lane; i < end; i++) {
            iArr[i] = iArr[i] + slotSource.getMainAxisSizeWithSpacings();
            iMax = Math.max(iMax, iArr[i]);
        }
        return iMax;
    }

    /**
     * Returns the slot at index i of the key's store, or null when the key has no store; i must
     * lie within that store's slots array.
     */
    public ChildSlot getPlaceable(int i, Object obj) {
        ItemSlotStore itemSlotStore = (ItemSlotStore) ((CompositionKeyRegistry) this.cache).get(obj);
        if (itemSlotStore != null) {
            return itemSlotStore.slots[i];
        }
        return null;
    }

    /**
     * Computes the bounding extent of the disappearing slots that have a layer, with width in the
     * high 32 bits and height in the low 32. Each component is the max of rawOffset plus layer
     * size. For example, slots at (10, 20) with size (30, 40) and at (0, 50) with size (5, 5) give
     * (40, 60). Starting from 0 keeps the result from going negative.
     */
    public long measureSize() {
        ArrayList arrayList = (ArrayList) this.children;
        int size = arrayList.size();
        long extent = 0;
        for (int i = 0; i < size; i++) {
            ChildSlot childSlot = (ChildSlot) arrayList.get(i);
            DrawLayer layer = childSlot.layer;
            if (layer != null) {
                int width = Math.max((int) (extent >> 32), (int) (childSlot.rawOffset >> 32) + (int) (layer.size >> 32));
                extent = Math.max((int) (extent & 4294967295L), (int) (childSlot.rawOffset & 4294967295L) + (int) (layer.size & 4294967295L))
                        & 4294967295L | (long) width << 32;
            }
        }
        return extent;
    }

    /**
     * Runs one placement pass over positionedItems and also extends that list with items animating
     * out of view; pass the new keyIndexMap on every call, since it becomes the previous map for
     * the next call.
     */
    public void updateItems(int consumedScroll, int layoutWidth, int layoutHeight, ArrayList positionedItems,
            KeyIndexMap keyIndexMap, ItemProvider itemProvider, boolean isVertical, boolean isLookingAhead,
            int laneCount, boolean hasLookaheadOccurred, int layoutMinOffset, int layoutMaxOffset,
            CoroutineScope2 coroutineScope, MeasureScope graphicsContext) {
        // The fields are cast to their layout types here, so an instance built by the service
        // constructor would throw ClassCastException.
        ArrayList disappearingSlots = (ArrayList) this.children;
        EventHandlerSink movingAwayKeys = (EventHandlerSink) this.keySet;
        ArrayList movingInFromEnd = (ArrayList) this.started;
        ArrayList movingInFromStart = (ArrayList) this.pendingRight;
        ArrayList movingAwayToEnd = (ArrayList) this.pendingAttach;
        ArrayList movingAwayToStart = (ArrayList) this.pendingLeft;
        CompositionKeyRegistry registry = (CompositionKeyRegistry) this.cache;
        KeyIndexMap previousKeyIndexMap = (KeyIndexMap) this.previousLayout;
        // The old map is kept for comparisons during this pass while the new one is stored for the
        // next pass.
        this.previousLayout = keyIndexMap;

        // Nothing to track when no item declares animation specs and nothing is tracked yet
        boolean hasAnimations = false;
        int itemCount = positionedItems.size();
        for (int itemIndex = 0; itemIndex < itemCount && !hasAnimations; itemIndex++) {
            SlotSource item = (SlotSource) positionedItems.get(itemIndex);
            int count = item.placeableCount();
            for (int k = 0; k < count; k++) {
                if (item.getParentData(k) instanceof AnimationSpecsNode) {
                    hasAnimations = true;
                    break;
                }
            }
        }
        if (!hasAnimations && registry.isEmpty()) {
            disposeAll();
            return;
        }

        // previousFirstIndex is the first visible index of the last pass; primaryCount is replaced
        // by this pass's first index, or 0 when no item is positioned.
        int previousFirstIndex = this.primaryCount;
        SlotSource firstItem = (SlotSource) ListAccess.firstOrNull(positionedItems);
        this.primaryCount = firstItem != null ? firstItem.getIndex() : 0;
        // Packs consumedScroll into the main-axis half: the low 32 bits when vertical and the high
        // 32 bits when horizontal, so 12 becomes 12 or 12L << 32.
        long scrollDelta = isVertical ? consumedScroll & 0xffffffffL : (long) consumedScroll << 32;
        // Moves are animated during a lookahead pass or when no lookahead has occurred; otherwise
        // existing stores are left untouched in the item loop, and moving-away items are
        // positioned without animateMove.
        boolean shouldAnimate = isLookingAhead || !hasLookaheadOccurred;

        // Every known key counts as moving away until it shows up among the positioned items
        Object[] keys = registry.keys;
        long[] metadata = registry.metadata;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // Same group scan as in disposeAll: groups with no occupied byte are skipped, and
                // the last group reads 7 slots and ends the loop.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                    for (int pos = 0; pos < slotsInGroup; pos++) {
                        if ((word & 0xffL) < 128L) {
                            movingAwayKeys.add(keys[(group << 3) + pos]);
                        }
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }

        int positionedCount = positionedItems.size();
        for (int itemIndex = 0; itemIndex < positionedCount; itemIndex++) {
            SlotSource item = (SlotSource) positionedItems.get(itemIndex);
            // Every key that is still positioned leaves the moving-away set, so only keys that
            // left the layout remain in it.
            movingAwayKeys.remove(item.getKey());
            boolean itemHasAnimations = false;
            int count = item.placeableCount();
            for (int k = 0; k < count; k++) {
                if (item.getParentData(k) instanceof AnimationSpecsNode) {
                    itemHasAnimations = true;
                    break;
                }
            }
            // Items without animation specs keep no store, and any store left from an earlier pass
            // is released.
            if (!itemHasAnimations) {
                disposeItem(item.getKey());
                continue;
            }
            ItemSlotStore store = (ItemSlotStore) registry.get(item.getKey());
            int previousIndex;
            if (previousKeyIndexMap != null) {
                previousIndex = previousKeyIndexMap.getIndex(item.getKey());
            } else {
                previousIndex = -1;
            }
            // An item counts as appearing only when a previous map exists and lacks its key; on
            // the first pass, with no previous map, nothing animates in.
            boolean isAppearing = previousIndex == -1 && previousKeyIndexMap != null;
            // A new store for an item that existed before at another index is queued as entering
            // from outside. It enters from the start when its previous index was below the last
            // pass's first index, for example previous 4 with first 10, and from the end
            // otherwise.
            if (store == null) {
                ItemSlotStore newStore = new ItemSlotStore(this);
                ItemSlotStore.updateAnimationDefault(newStore, item, coroutineScope, graphicsContext, layoutMinOffset, layoutMaxOffset);
                registry.put(item.getKey(), newStore);
                if (item.getIndex() != previousIndex && previousIndex != -1) {
                    if (previousIndex < previousFirstIndex) {
                        movingInFromStart.add(item);
                    } else {
                        movingInFromEnd.add(item);
                    }
                } else {
                    // Otherwise the new store is placed at the item's own main-axis offset, the
                    // low 32 bits when vertical and the high 32 otherwise, and its slots start
                    // their appearance animation if the item is appearing.
                    long offset = item.getOffset(0);
                    long mainAxis;
                    if (item.isVertical()) {
                        mainAxis = offset & 0xffffffffL;
                    } else {
                        mainAxis = offset >> 32;
                    }
                    setPlacement(item, (int) mainAxis, newStore);
                    if (isAppearing) {
                        for (ChildSlot slot : newStore.slots) {
                            if (slot != null) {
                                slot.animateAppearance();
                            }
                        }
                    }
                }
            } else if (shouldAnimate) {
                // Stored offsets are shifted by scrollDelta so they follow the scrolled content
                // before animateMove compares them with the new offsets; slots still holding the
                // constant offset are left as they are.
                ItemSlotStore.updateAnimationDefault(store, item, coroutineScope, graphicsContext, layoutMinOffset, layoutMaxOffset);
                for (ChildSlot slot : store.slots) {
                    if (slot != null && !PackedOffset.isEqual(slot.rawOffset, 9223372034707292159L)) {
                        slot.rawOffset = PackedOffset.plus(slot.rawOffset, scrollDelta);
                    }
                }
                // A key that returns while its slots are disappearing takes them off the
                // disappearing list and redraws the node before they animate in again.
                if (isAppearing) {
                    for (ChildSlot slot : store.slots) {
                        if (slot != null) {
                            if (slot.isDisappearing()) {
                                disappearingSlots.remove(slot);
                                DisplayingDisappearingItemsNode node = (DisplayingDisappearingItemsNode) this.listener;
                                if (node != null) {
                                    DrawInvalidation.invalidateDraw(node);
                                }
                            }
                            slot.animateAppearance();
                        }
                    }
                }
                animateMove(item, false);
            }
        }

        // laneOffsets holds the running main-axis extent of each lane while a group of off-screen
        // items is stacked.
        int[] laneOffsets = new int[laneCount];
        // Entering items are staged only when there is a previous map and moves are animated.
        if (shouldAnimate && previousKeyIndexMap != null) {
            if (!movingInFromStart.isEmpty()) {
                if (movingInFromStart.size() > 1) {
                    ListSorting.sortWith(movingInFromStart, new IndexComparator(previousKeyIndexMap, 2));
                }
                int count = movingInFromStart.size();
                for (int k = 0; k < count; k++) {
                    SlotSource item = (SlotSource) movingInFromStart.get(k);
                    // Items entering from the start stack backwards from layoutMinOffset: with a
                    // minimum of 0 and sizes of 50 in one lane, the first goes to -50 and the next
                    // to -100.
                    int mainAxisOffset = layoutMinOffset - computeSpan(laneOffsets, item);
                    Object found = registry.get(item.getKey());
                    // The store was registered earlier in this pass, so the lookup is non-null;
                    // getClass would throw on null.
                    found.getClass();
                    setPlacement(item, mainAxisOffset, (ItemSlotStore) found);
                    animateMove(item, false);
                }
                // The lane totals are refilled through ArrayFill.fillDefault before the next group
                // stacks.
                ArrayFill.fillDefault(laneOffsets, 0, 0, 6);
            }
            if (!movingInFromEnd.isEmpty()) {
                if (movingInFromEnd.size() > 1) {
                    ListSorting.sortWith(movingInFromEnd, new IndexComparator(previousKeyIndexMap, 0));
                }
                int count = movingInFromEnd.size();
                for (int k = 0; k < count; k++) {
                    SlotSource item = (SlotSource) movingInFromEnd.get(k);
                    // Items entering from the end stack forward from layoutMaxOffset: with a
                    // maximum of 800 and size 50 in one lane, computeSpan returns 50 and then 100,
                    // which places the items at 800 and 850.
                    int mainAxisOffset = computeSpan(laneOffsets, item) + layoutMaxOffset - item.getMainAxisSizeWithSpacings();
                    Object found = registry.get(item.getKey());
                    found.getClass();
                    setPlacement(item, mainAxisOffset, (ItemSlotStore) found);
                    animateMove(item, false);
                }
                ArrayFill.fillDefault(laneOffsets, 0, 0, 6);
            }
        }

        // Keys that are no longer positioned either keep animating out of view or get disposed
        Object[] awayKeys = movingAwayKeys.elements;
        long[] awayMetadata = movingAwayKeys.metadata;
        int lastAwayGroup = awayMetadata.length - 2;
        if (lastAwayGroup >= 0) {
            int group = 0;
            while (true) {
                long word = awayMetadata[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotsInGroup = 8 - (~(group - lastAwayGroup) >>> 31);
                    for (int pos = 0; pos < slotsInGroup; pos++) {
                        if ((word & 0xffL) < 128L) {
                            Object key = awayKeys[(group << 3) + pos];
                            ItemSlotStore store = (ItemSlotStore) registry.get(key);
                            if (store != null) {
                                // Index of the departed key in the new map; -1 means it is no
                                // longer in the data at all.
                                int index = keyIndexMap.getIndex(key);
                                // Span and lane are clamped to the current lane count; for
                                // example, laneCount 2 with span 3 and lane 1 gives span 2 and
                                // lane 0.
                                store.span = Math.min(laneCount, store.span);
                                store.lane = Math.min(laneCount - store.span, store.lane);
                                // A key still in the data is measured again with its stored
                                // constraints so it can animate out beyond the viewport, and
                                // markNonScrollable is called on the result.
                                if (index != -1) {
                                    MeasureConstraints constraints = store.constraints;
                                    constraints.getClass();
                                    long constraintsValue = constraints.value;
                                    SlotSource measured = itemProvider.getAndMeasure(index, store.lane, store.span, constraintsValue);
                                    measured.markNonScrollable();
                                    boolean placementRunning = false;
                                    for (ChildSlot slot : store.slots) {
                                        if (slot != null && (Boolean) slot.placementRunningState.getValue()) {
                                            placementRunning = true;
                                            break;
                                        }
                                    }
                                    // The item is disposed instead when no slot has a placement
                                    // animation running and its index equals the one from the
                                    // previous pass.
                                    if (!placementRunning && previousKeyIndexMap != null && index == previousKeyIndexMap.getIndex(key)) {
                                        disposeItem(key);
                                    } else {
                                        store.updateAnimation(measured, coroutineScope, graphicsContext, layoutMinOffset, layoutMaxOffset, store.crossAxisOffset);
                                        // Indices below this pass's first index leave toward the
                                        // start; all others leave toward the end.
                                        if (index < this.primaryCount) {
                                            movingAwayToStart.add(measured);
                                        } else {
                                            movingAwayToEnd.add(measured);
                                        }
                                    }
                                } else {
                                    // For a key gone from the data, each slot finishes, starts or
                                    // skips its fade-out, and stillVisible records whether any
                                    // slot is still disappearing.
                                    boolean stillVisible = false;
                                    int slotIndex = 0;
                                    for (ChildSlot slot : store.slots) {
                                        if (slot != null) {
                                            if (!slot.isDisappearing()) {
                                                // A slot whose disappearance has finished is
                                                // released and cleared from the store and from the
                                                // disappearing list, and the node is redrawn.
                                                if ((Boolean) slot.disappearedState.getValue()) {
                                                    slot.release();
                                                    store.slots[slotIndex] = null;
                                                    disappearingSlots.remove(slot);
                                                    DisplayingDisappearingItemsNode node = (DisplayingDisappearingItemsNode) this.listener;
                                                    if (node != null) {
                                                        DrawInvalidation.invalidateDraw(node);
                                                    }
                                                } else {
                                                    DrawLayer layer = slot.layer;
                                                    if (layer != null) {
                                                        JobCallback fadeOutSpec = slot.fadeOutSpec;
                                                        // A slot with a layer and a fade-out spec is marked
                                                        // as disappearing and gets a FadeOutLambda
                                                        // coroutine.
                                                        if (!slot.isDisappearing() && fadeOutSpec != null) {
                                                            slot.disappearingState.setValue(Boolean.TRUE);
                                                            CoroutineLauncher.launch(slot.scope, null, new FadeOutLambda(slot, fadeOutSpec, layer, null, 0), 3);
                                                        }
                                                    }
                                                    // Without a fade-out the slot is released at once;
                                                    // with one it joins the disappearing list, which
                                                    // measureSize reads, and the node is redrawn.
                                                    if (!slot.isDisappearing()) {
                                                        slot.release();
                                                        store.slots[slotIndex] = null;
                                                    } else {
                                                        disappearingSlots.add(slot);
                                                        DisplayingDisappearingItemsNode node = (DisplayingDisappearingItemsNode) this.listener;
                                                        if (node != null) {
                                                            DrawInvalidation.invalidateDraw(node);
                                                        }
                                                        stillVisible = true;
                                                    }
                                                }
                                            } else {
                                                stillVisible = true;
                                            }
                                        }
                                        slotIndex++;
                                    }
                                    // The store is dropped only when none of its slots is still
                                    // disappearing.
                                    if (!stillVisible) {
                                        disposeItem(key);
                                    }
                                }
                            }
                        }
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        break;
                    }
                }
                if (group == lastAwayGroup) {
                    break;
                }
                group++;
            }
        }

        // Items leaving toward the start stack backwards from the start edge: during lookahead
        // that edge is the first positioned item's main-axis offset, otherwise it is the store's
        // layoutMinOffset.
        if (!movingAwayToStart.isEmpty()) {
            if (movingAwayToStart.size() > 1) {
                ListSorting.sortWith(movingAwayToStart, new IndexComparator(keyIndexMap, 3));
            }
            int count = movingAwayToStart.size();
            for (int k = 0; k < count; k++) {
                SlotSource item = (SlotSource) movingAwayToStart.get(k);
                Object found = registry.get(item.getKey());
                found.getClass();
                ItemSlotStore store = (ItemSlotStore) found;
                int span = computeSpan(laneOffsets, item);
                int mainAxisStart;
                if (isLookingAhead) {
                    SlotSource first = (SlotSource) ListAccess.first(positionedItems);
                    long offset = first.getOffset(0);
                    mainAxisStart = (int) (first.isVertical() ? offset & 0xffffffffL : offset >> 32);
                } else {
                    mainAxisStart = store.layoutMinOffset;
                }
                // For example, with a start of 0 and sizes of 50, the first item goes to -50 and
                // the next to -100, each at its stored cross-axis offset.
                item.position(mainAxisStart - span, store.crossAxisOffset, layoutWidth, layoutHeight);
                if (shouldAnimate) {
                    animateMove(item, true);
                }
            }
            ArrayFill.fillDefault(laneOffsets, 0, 0, 6);
        }
        if (!movingAwayToEnd.isEmpty()) {
            if (movingAwayToEnd.size() > 1) {
                ListSorting.sortWith(movingAwayToEnd, new IndexComparator(keyIndexMap, 1));
            }
            int count = movingAwayToEnd.size();
            for (int k = 0; k < count; k++) {
                SlotSource item = (SlotSource) movingAwayToEnd.get(k);
                Object found = registry.get(item.getKey());
                found.getClass();
                ItemSlotStore store = (ItemSlotStore) found;
                int span = computeSpan(laneOffsets, item);
                // Items leaving toward the end stack from the store's layoutMaxOffset in the same
                // way as entering ones, for example at 800 and 850 for size 50.
                item.position(store.layoutMaxOffset - item.getMainAxisSizeWithSpacings() + span, store.crossAxisOffset, layoutWidth, layoutHeight);
                if (shouldAnimate) {
                    animateMove(item, true);
                }
            }
        }
        // Start-side items were placed nearest first, so reversing puts the farthest first and
        // keeps positionedItems ordered along the main axis before the end-side items are
        // appended.
        Collections.reverse(movingAwayToStart);
        positionedItems.addAll(0, movingAwayToStart);
        positionedItems.addAll(movingAwayToEnd);
        // The scratch lists and the key set are emptied for reuse by the next pass.
        movingInFromStart.clear();
        movingInFromEnd.clear();
        movingAwayToStart.clear();
        movingAwayToEnd.clear();
        movingAwayKeys.clear();
    }

    /**
     * Binds the service with the given intent and registers the TaskHolder as an
     * InvalidationTracker observer, but only on the first call: compareAndSet flips started from
     * true to false, so later calls do nothing. intent must be non-null, and flag 1 is
     * Context.BIND_AUTO_CREATE.
     */
    public void connect(Intent intent) {
        intent.getClass();
        Object obj = this.started;
        if (((AtomicBoolean) obj).compareAndSet(true, false)) {
            Context context = (Context) this.keySet;
            AppUpdateHolder appUpdateHolder = (AppUpdateHolder) this.connection;
            context.bindService(intent, appUpdateHolder, 1);
            InvalidationTracker invalidationTracker = (InvalidationTracker) this.previousLayout;
            TaskHolder taskHolder = (TaskHolder) this.children;
            taskHolder.getClass();
            Map map = invalidationTracker.observers;
            TableTracker tableTracker = invalidationTracker.tableTracker;
            // The holder's table names are resolved into the names and ids the observer entry
            // needs.
            Pair resolved = tableTracker.resolve((String[]) taskHolder.primary);
            String[] strArr = (String[]) resolved.first;
            int[] iArr = (int[]) resolved.second;
            ObserverEntry entry = new ObserverEntry(taskHolder, iArr, strArr);
            ReentrantLock reentrantLock = invalidationTracker.lock;
            reentrantLock.lock();
            ObserverEntry previous;
            // Under the tracker's lock, an existing entry for the holder is kept; otherwise the
            // new entry is put, and put then returns null.
            try {
                previous = map.containsKey(taskHolder) ? (ObserverEntry) ContentRenderer.getValue(taskHolder, map) : (ObserverEntry) map.put(taskHolder, entry);
            } finally {
                reentrantLock.unlock();
            }
            // Only a newly added observer makes the refresher start tracking its table ids.
            if (previous == null) {
                ((TableRefresher) tableTracker.refresher).onTablesAdded(iArr);
            }
        }
    }

    /**
     * Moves each slot's rawOffset to the item's new offset. When the slot had a differing earlier
     * offset and a placement spec exists, the jump is subtracted from the placement delta and an
     * animation is launched. For example, old y 100 and new y 160 with delta 0 give a total of
     * -60, which offsets the jump. z is stored as movingAway, and the key must have a store or
     * getClass throws.
     */
    public void animateMove(SlotSource slotSource, boolean z) {
        Object found = ((CompositionKeyRegistry) this.cache).get(slotSource.getKey());
        found.getClass();
        int i = 0;
        for (ChildSlot childSlot : ((ItemSlotStore) found).slots) {
            if (childSlot != null) {
                long j = slotSource.getOffset(i);
                long j2 = childSlot.rawOffset;
                if (!PackedOffset.isEqual(j2, 9223372034707292159L) && !PackedOffset.isEqual(j2, j)) {
                    long delta = PackedOffset.minus(j, j2);
                    JobCallback jobCallback = childSlot.placementSpec;
                    if (jobCallback != null) {
                        long totalDelta = PackedOffset.minus(((PackedOffset) childSlot.placementDeltaState.getValue()).packedValue, delta);
                        childSlot.setPlacementDelta(totalDelta);
                        childSlot.placementRunningState.setValue(Boolean.TRUE);
                        childSlot.movingAway = z;
                        CoroutineLauncher.launch(childSlot.scope, null, new TaskLambda(childSlot, jobCallback, totalDelta, null, 4), 3);
                    }
                }
                childSlot.rawOffset = j;
            }
            i++;
        }
    }
}
