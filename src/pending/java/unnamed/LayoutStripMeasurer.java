/*
 * Measures a strip of items along one axis, laid out in lanes. It reuses or rebuilds a cached
 * subcomposition result and converts padding and spacing to pixels according to orientation. It
 * restores the first index and offset of each lane from the saved scroll position. Those values go
 * with the pending scroll delta to Preconditions3.measureItems, and the result is written back
 * into the shared LayoutNodeState.
 */
package unnamed;

import java.util.List;

public final class LayoutStripMeasurer implements LayoutMeasurable {
   /**
    * Shared with other code: measure reads triggers, pinned items, scroll position and layout info
    * from it and ends by handing it the new result.
    */
   public final LayoutNodeState nodeState;
   public final Orientation orientation;
   /**
    * Keeps the last constraints, density and subcomposition result between measure calls; measure
    * mutates it.
    */
   public final MeasureCache measureCache;
   /**
    * Invoked once per measure pass to obtain the current ItemsProvider.
    */
   public final Function0 contentProvider;
   public final Insets paddingValues;
   public final float spacing;
   public final CoroutineScope2 arrangement;
   public final MeasureContext measureContext;

   public LayoutStripMeasurer(LayoutNodeState nodeState, Orientation orientation, MeasureCache measureCache, ContentFactory contentProvider, Insets paddingValues, float spacing, CoroutineScope2 arrangement, MeasureContext measureContext) {
      this.nodeState = nodeState;
      this.orientation = orientation;
      this.measureCache = measureCache;
      this.contentProvider = contentProvider;
      this.paddingValues = paddingValues;
      this.spacing = spacing;
      this.arrangement = arrangement;
      this.measureContext = measureContext;
   }

   /**
    * Steps run in a fixed order: the cached result, the paddings, the session, the lane indices
    * and offsets, then measurement and writing the result back to state.
    */
   @Override
   public final MeasureResult measure(MeasureRequest request, long constraints) {
      MeasureScope scope = request.scope;
      float bottom = this.paddingValues.bottom;
      float top = this.paddingValues.top;
      LayoutNodeState state = this.nodeState;
      // The value is discarded; only the read matters here.
      state.remeasureTrigger.getValue();
      // Treated as lookahead if this state has already seen a lookahead pass or the scope is in
      // one now.
      boolean lookahead = state.hasLookaheadOccurred || scope.isLookingAhead();
      ExposureIconCache.checkConstraints(constraints, this.orientation);
      MeasureCache cache = this.measureCache;
      SubcompositionResult result;
      // Rebuilds when nothing is cached, or when the constraints or density differ from the last
      // call; identical constraints and density reuse the cached result unchanged.
      if (cache.result == null || !Constraints.areEqual(cache.lastConstraints, constraints) || cache.lastDensity != scope.getDensity()) {
         cache.lastConstraints = constraints;
         cache.lastDensity = scope.getDensity();
         result = (SubcompositionResult) cache.factory.invoke(request, new Constraints(constraints));
         cache.result = result;
      } else {
         result = cache.result;
         result.getClass();
      }

      boolean vertical = this.orientation == Orientation.Vertical;
      ItemsProvider itemsProvider = (ItemsProvider) this.contentProvider.invoke();
      LayoutDirection layoutDirection = scope.getLayoutDirection();
      float beforePadding;
      // Case 0 takes the main-axis leading padding from top; case 1 takes it from the start edge
      // for the current layout direction.
      switch (this.orientation.ordinal()) {
         case 0:
            beforePadding = top;
            break;
         case 1:
            beforePadding = PaddingUtils.startPadding(this.paddingValues, layoutDirection);
            break;
         default:
            Logger5.unreachable();
            return null;
      }

      int beforePaddingPx = scope.roundToPx(beforePadding);
      LayoutDirection afterLayoutDirection = scope.getLayoutDirection();
      float afterPadding;
      switch (this.orientation.ordinal()) {
         case 0:
            afterPadding = bottom;
            break;
         case 1:
            afterPadding = PaddingUtils.endPadding(this.paddingValues, afterLayoutDirection);
            break;
         default:
            Logger5.unreachable();
            return null;
      }

      int afterPaddingPx = scope.roundToPx(afterPadding);
      LayoutDirection crossLayoutDirection = scope.getLayoutDirection();
      float crossPadding;
      switch (this.orientation.ordinal()) {
         case 0:
            crossPadding = PaddingUtils.startPadding(this.paddingValues, crossLayoutDirection);
            break;
         case 1:
            crossPadding = top;
            break;
         default:
            Logger5.unreachable();
            return null;
      }

      int crossPaddingPx = scope.roundToPx(crossPadding);
      // Example: maxHeight 1000 in a vertical strip with 16 px before and 24 px after leaves 1000
      // - 16 - 24 = 960 px.
      int mainAxisAvailable = (vertical ? Constraints.maxHeight(constraints) : Constraints.maxWidth(constraints)) - beforePaddingPx - afterPaddingPx;
      // Packs the content offset as two ints: x in the high half, y in the low half.
      long contentOffset = vertical ? (long) crossPaddingPx << 32 | (long) beforePaddingPx & 4294967295L : (long) beforePaddingPx << 32 | (long) crossPaddingPx & 4294967295L;
      float startPadding = PaddingUtils.startPadding(this.paddingValues, scope.getLayoutDirection());
      // Start and end are summed before rounding, so 4.4 + 4.4 gives 9 px rather than 4 + 4.
      int horizontalPaddingPx = scope.roundToPx(PaddingUtils.endPadding(this.paddingValues, scope.getLayoutDirection()) + startPadding);
      int verticalPaddingPx = scope.roundToPx(bottom + top);
      List pinnedItems = ListUtils2.pinnedItems(itemsProvider, state.pinnedItems, state.boundsInfo);
      // Child constraints come from the incoming constraints and the total paddings, each clamped
      // by SizeMath against those constraints.
      long childConstraints = Constraints.copy(constraints, SizeMath.constrainWidth(horizontalPaddingPx, constraints), 0, SizeMath.constrainHeight(verticalPaddingPx, constraints), 0, 10);
      int spacingPx = scope.roundToPx(this.spacing);
      boolean lookingAhead = scope.isLookingAhead();
      PlacedResult layoutInfo = state.layoutInfo;
      LayoutScopeBase layoutScope = scope;
      // Bundles every measurement input so that measureItems gets them as one object.
      MeasureSession session = new MeasureSession(state, pinnedItems, itemsProvider, result, childConstraints, vertical, request, mainAxisAvailable, contentOffset, beforePaddingPx, afterPaddingPx, spacingPx, this.arrangement, lookahead, layoutInfo, this.measureContext);
      UnitCache position = state.scrollPosition;
      int[] indices = (int[]) position.indices;
      Object lastKey = position.lastKey;
      indices.getClass();
      Integer firstIndex = indices.length > 0 ? indices[0] : null;
      // Looks the stored key up among the items, starting the search from the first saved lane
      // index, or from 0 when no lanes are saved.
      int index = CloseUtils.findIndexByKey(firstIndex != null ? firstIndex : 0, itemsProvider, lastKey);
      // Lane indices are refilled only when the key's index is not already one of them.
      if (!ArrayUtils.contains(indices, index)) {
         ((NearestRangeState) position.nearestRange).update(index);
         // The current read observer is detached while fillIndices runs, and the finally block
         // restores it even if fillIndices throws.
         ResultState snapshot = ComposeUtilKt.currentSnapshot();
         Function1 observer = snapshot != null ? snapshot.readObserver() : null;
         ResultState previous = ComposeUtilKt.resetTransparentSnapshot(snapshot);

         try {
            indices = (int[]) ((SaveBitmapReference) position.fillIndices).invoke(index, indices.length);
         } finally {
            ComposeUtilKt.applyObserver(snapshot, previous, observer);
         }

         position.indices = indices;
         // The smallest lane index is published as the scroll position's index.
         int minIndex = UnitCache.minIndex(indices);
         ((IntState) position.indexState).setIntValue(minIndex);
      }

      int[] offsets = (int[]) position.offsets;
      int laneCount = session.laneCount;
      // A change in lane count rebuilds the index array and re-registers every lane in laneInfo
      // after resetting it.
      if (indices.length != laneCount) {
         LaneInfo laneInfo = session.laneInfo;
         laneInfo.reset();
         int[] resized = new int[laneCount];

         for (int lane = 0; lane < laneCount; ++lane) {
            int laneIndex;
            // A lane beyond the old array or marked -1 starts at 0 for lane 0; otherwise it starts
            // at one past the result of findPreviousIndex over the lanes already filled.
            if (lane >= indices.length || (laneIndex = indices[lane]) == -1) {
               if (lane == 0) {
                  laneIndex = 0;
               } else {
                  laneIndex = Preconditions3.findPreviousIndex((long) lane & 4294967295L, resized) + 1;
               }
            }

            resized[lane] = laneIndex;
            laneInfo.setLane(laneIndex, lane);
         }

         indices = resized;
      }

      // Example: old offsets [10, 20] with 4 lanes become [10, 20, 20, 20]; with 1 lane they
      // become [10].
      if (offsets.length != laneCount) {
         int[] resized = new int[laneCount];

         for (int lane = 0; lane < laneCount; ++lane) {
            int offset;
            if (lane < offsets.length) {
               offset = offsets[lane];
            } else {
               if (lane == 0) {
                  offset = 0;
               } else {
                  offset = resized[lane - 1];
               }
            }

            resized[lane] = offset;
         }

         offsets = resized;
      }

      int scrollDelta;
      // During lookahead, or before any lookahead has happened, the pending scroll amount is used;
      // otherwise the animation's current value is used, so the main pass follows the animation.
      if (lookingAhead || !state.hasLookaheadOccurred) {
         // Math.round rounds halves upward: 2.5 becomes 3 and -2.5 becomes -2.
         scrollDelta = Math.round(state.scrollToConsume);
      } else {
         scrollDelta = Math.round(((Number) ((AnimationState) state.scrollAnimator.animation).valueState.getValue()).floatValue());
      }

      PlacedResult measured = Preconditions3.measureItems(session, scrollDelta, indices, offsets, true);
      // The result is stored in state before it is returned, flagged with whether this pass is a
      // lookahead.
      state.applyMeasureResult(measured, layoutScope.isLookingAhead(), false);
      return measured;
   }
}
