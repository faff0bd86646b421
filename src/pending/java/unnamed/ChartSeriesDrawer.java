/*
 * Runs as a draw callback. invoke receives a DrawScope2 and finds the selected element among
 * HandleGeometryKt.collectSelectedItems for the current StripDocument and drag state. It then maps
 * the element's position into canvas space through the column layout, scale and scroll offset.
 * During a move it first paints snap guides read from the drag state. If the element is focused
 * and highlightFn yields an ElementTransform, it paints the untransformed outline, the transformed
 * frame and connector segments between them; otherwise it paints one frame. Each canvas save is
 * paired with DrawSupport.restoreTransform in a finally block, and points and sizes travel as two
 * floats packed into one long.
 */
package unnamed;

import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Draws the selection frame, resize handles, snap guides and connector lines of the selected element.
 */
public final class ChartSeriesDrawer implements qo2 {
   /**
    * Key of the element to decorate; when null, invoke draws nothing at all.
    */
   public final String selectedKey;
   /**
    * When this equals selectedKey, invoke also draws nothing.
    */
   public final String compareKey;
   public final ChartLayout layout;
   public final ChartMetrics metrics;
   public final HandleDragState dragState;
   public final qo2 labelSizeFn;
   /**
    * When equal to selectedKey the element counts as focused: top and bottom bars are hidden and
    * highlightFn may supply a transform.
    */
   public final String focusedKey;
   /**
    * May be null; consulted only for a focused element, and a null result means no transformed
    * frame and no connectors.
    */
   public final qo2 highlightFn;
   /**
    * Optional; when null, the vertical padding simply reuses the horizontal padding.
    */
   public final ep2 secondaryLabelFn;
   public final qo2 enableTopFn;
   public final qo2 enableBottomFn;
   public final qo2 enableCenterFn;
   /**
    * boxWidth and boxHeight bound the rectangle handed to connector snapping, shrunk by 14dp on
    * every side.
    */
   public final float boxWidth;
   public final float boxHeight;
   /**
    * Holds the StripDocument and is read afresh on every invoke, so document changes appear on the
    * next draw.
    */
   public final MutableState2 dataProvider;
   public final long primaryColor;
   public final qo2 boundsFn;
   public final long highlightColor;
   /**
    * Optional HandleSet overrides: selectedLabelState for the untransformed outline and the
    * connector start corners, labelState for the drawn frame; a null value makes the code compute
    * the set with HandleGeometryKt.computeSnapLines.
    */
   public final MutableState2 selectedLabelState;
   public final MutableState2 labelState;

   public ChartSeriesDrawer(
      String selectedKey,
      String compareKey,
      ChartLayout layout,
      ChartMetrics metrics,
      HandleDragState dragState,
      qo2 labelSizeFn,
      String focusedKey,
      qo2 highlightFn,
      ep2 secondaryLabelFn,
      qo2 enableTopFn,
      qo2 enableBottomFn,
      qo2 enableCenterFn,
      float boxWidth,
      float boxHeight,
      MutableState2 dataProvider,
      long primaryColor,
      qo2 boundsFn,
      long highlightColor,
      MutableState2 selectedLabelState,
      MutableState2 labelState
   ) {
      this.selectedKey = selectedKey;
      this.compareKey = compareKey;
      this.layout = layout;
      this.metrics = metrics;
      this.dragState = dragState;
      this.labelSizeFn = labelSizeFn;
      this.focusedKey = focusedKey;
      this.highlightFn = highlightFn;
      this.secondaryLabelFn = secondaryLabelFn;
      this.enableTopFn = enableTopFn;
      this.enableBottomFn = enableBottomFn;
      this.enableCenterFn = enableCenterFn;
      this.boxWidth = boxWidth;
      this.boxHeight = boxHeight;
      this.dataProvider = dataProvider;
      this.primaryColor = primaryColor;
      this.boundsFn = boundsFn;
      this.highlightColor = highlightColor;
      this.selectedLabelState = selectedLabelState;
      this.labelState = labelState;
   }

   @Override
   public final Object invoke(Object scopeArg) {
      ReadableState labelState = this.labelState;
      DrawScope2 scope = (DrawScope2) scopeArg;
      // Value taken from HandleGeometryKt.defaultSize and used as the guide color when a snap lies
      // near an edge.
      long snapColor = HandleGeometryKt.defaultSize;
      // Throws NullPointerException when scopeArg is null, before anything is drawn.
      scope.getClass();
      String selectedKey = this.selectedKey;
      if (selectedKey != null && !selectedKey.equals(this.compareKey)) {
         StripDocument document = (StripDocument) this.dataProvider.getValue();
         HandleDragState dragState = this.dragState;
         ArrayList items = HandleGeometryKt.collectSelectedItems(document, dragState);
         SelectedItem item = null;
         int itemCount = items.size();
         // Linear search keeps the first item whose border id matches selectedKey; if none
         // matches, nothing further is drawn.
         for (int index = 0; index < itemCount; index++) {
            SelectedItem candidate = (SelectedItem) items.get(index);
            if (Intrinsics.areEqual(candidate.border.id, selectedKey)) {
               item = candidate;
               break;
            }
         }

         if (item != null) {
            float rotation = item.rotation;
            CanvasSize itemSize = item.size;
            BorderSpec border = item.border;
            Offset2 position = item.position;
            float positionX = position.x;
            ChartLayout layout = this.layout;
            float columnWidth = layout.columnWidth;
            float top = layout.startY;
            float columnPitch = layout.columnPitch;
            float startX = layout.startX;
            float scale = layout.scale;
            // index of the column that holds the element
            float column = RangesKt.coerceIn((int) (float) Math.floor(positionX / columnWidth), 0, layout.columnCount - 1);
            // The column is the floored quotient clamped to 0..columnCount-1; e.g. x 250,
            // columnWidth 100, columnCount 2 gives floor(2.5) = 2, clamped to 1, so columnX =
            // columnPitch + startX.
            float columnX = column * columnPitch + startX;
            ChartMetrics metrics = this.metrics;
            float scrolledX = columnX - metrics.scroll.getOffset();
            // The offset inside the column is scaled and added to the scrolled column start; with
            // x 250, column 1, columnWidth 100 and scale 2 that is 150 * 2 = 300 past scrolledX,
            // more than one column width because the column was clamped.
            float originX = (position.x - column * columnWidth) * scale + scrolledX;
            // The vertical position has no column split; only the scale and the layout top apply.
            float originY = position.y * scale + top;
            HandleType mode = dragState.getMode();
            long primaryColor = this.primaryColor;
            // Guides are drawn only in Moving mode and before the frames, so the frames paint over
            // them.
            if (mode == HandleType.Moving) {
               // snap guide lines while the element is dragged
               float guideX = columnX - metrics.scroll.getOffset();
               float guideWidth = scope.dpToPx(1.0F);
               // snapX is in unscaled column-local units; a null value means no vertical guide
               // this frame.
               Float snapX = (Float) dragState.snapX.getValue();
               if (snapX != null) {
                  float snapValue = snapX.floatValue();
                  float lineX = snapValue * scale + guideX;
                  long color;
                  // isNearEdge compares the snap value with the column width; near an edge the
                  // guide takes snapColor, otherwise primaryColor.
                  if (HandleGeometryKt.isNearEdge(snapValue, columnWidth)) {
                     color = snapColor;
                  } else {
                     color = primaryColor;
                  }

                  // Packs x into the high 32 bits and y into the low 32 bits; the mask stops a
                  // negative y bit pattern from sign-extending over x.
                  long lineStart = (long) Float.floatToRawIntBits(lineX) << 32
                        | Float.floatToRawIntBits(top) & 0xffffffffL;
                  // The vertical guide spans the full content height, starting at the layout top.
                  float lineBottom = top + layout.contentHeight;
                  DrawScope2.drawLineDefault(scope, color, lineStart,
                        (long) Float.floatToRawIntBits(lineX) << 32
                        | Float.floatToRawIntBits(lineBottom) & 0xffffffffL, guideWidth, 0, null, 496);
               }

               Float snapY = (Float) dragState.snapY.getValue();
               if (snapY != null) {
                  float snapValue = snapY.floatValue();
                  // The horizontal guide starts at the column start and runs contentWidth; its
                  // edge test uses columnHeight instead of columnWidth.
                  float lineY = snapValue * scale + top;
                  DrawScope2.drawLineDefault(scope,
                        HandleGeometryKt.isNearEdge(snapValue, layout.columnHeight) ? snapColor : primaryColor,
                        (long) Float.floatToRawIntBits(guideX) << 32
                        | Float.floatToRawIntBits(lineY) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(guideX + layout.contentWidth) << 32
                        | Float.floatToRawIntBits(lineY) & 0xffffffffL, guideWidth, 0, null, 496);
               }
            }

            // Horizontal padding is 8.5dp plus the per-border size returned by labelSizeFn, both
            // converted to pixels.
            float padding = scope.dpToPx(8.5F);
            float paddingX = scope.dpToPx(((DpValue) this.labelSizeFn.invoke(border)).value) + padding;
            boolean focused = selectedKey.equals(this.focusedKey);
            // resetBorder is the value passed to highlightFn and boundsFn; BorderSpec.copyDefault
            // builds it from the item's border and size.
            BorderSpec resetBorder = BorderSpec.copyDefault(item.border, null, null, item.size, 0.0F, 0.0F, false, false,
                  null, 251);
            qo2 highlightFn;
            ElementTransform transform;
            // transform is non-null only when the element is focused, highlightFn exists and
            // highlightFn returns a value.
            if (focused && (highlightFn = this.highlightFn) != null) {
               transform = (ElementTransform) highlightFn.invoke(resetBorder);
            } else {
               transform = null;
            }

            float width;
            // The frame size follows the transform's size when there is one, otherwise the item's
            // own size, and is then scaled to canvas pixels.
            if (transform != null) {
               width = transform.size.width;
            } else {
               width = itemSize.width;
            }

            float scaledWidth = width * scale;
            float scaledHeight = (transform != null ? transform.size.height : itemSize.height) * scale;
            ep2 secondaryLabelFn = this.secondaryLabelFn;
            float paddingY;
            // secondaryLabelFn receives the scaled height converted back to dp; its result is
            // turned into pixels and 8.5dp is added.
            if (secondaryLabelFn != null) {
               float innerPadding = scope.dpToPx(8.5F);
               float heightDp = scope.pxToDp(scaledHeight);
               paddingY = scope.dpToPx(((DpValue) secondaryLabelFn.invoke(border, new DpValue(heightDp))).value)
                     + innerPadding;
            } else {
               paddingY = paddingX;
            }

            qo2 enableTopFn = this.enableTopFn;
            // Top and bottom bars are suppressed for a focused element, whatever the enable
            // callbacks return.
            boolean showTop = (Boolean) enableTopFn.invoke(border) && !focused;
            qo2 enableBottomFn = this.enableBottomFn;
            boolean showBottom;
            if ((Boolean) enableBottomFn.invoke(border) && !focused) {
               showBottom = true;
            } else {
               showBottom = false;
            }

            qo2 enableCenterFn = this.enableCenterFn;
            // Because transform is set only when focused, showCenter for a focused element is true
            // exactly when a transform exists.
            boolean showCenter = focused ? transform != null : ((Boolean) enableCenterFn.invoke(border)).booleanValue();
            // The rotate handle is hidden only for a focused element that has no transform.
            boolean showRotateHandle = !(focused && transform == null);
            qo2 boundsFn = this.boundsFn;
            long highlightColor = this.highlightColor;
            ReadableState selectedLabelState = this.selectedLabelState;
            // Runs only when a transform exists; it draws the outline and handles in
            // Colors.handleFill instead of primaryColor.
            if (transform != null) {
               // outline of the element before the pending transform
               DrawContextHolder context = scope.getDrawContext();
               long savedSize = context.getSize();
               // The save is paired with DrawSupport.restoreTransform and savedSize in the finally
               // block, which runs whether drawing completes or throws.
               context.getCanvas().save();
               try {
                  DrawTransform drawTransform = (DrawTransform) context.transform;
                  drawTransform.translate(originX, originY);
                  drawTransform.rotate(0L, rotation);
                  float itemWidth = itemSize.width;
                  float itemHeight = itemSize.height;
                  Rect2 bounds;
                  // Falls back to the whole item rectangle when boundsFn is null or returns null.
                  if (boundsFn == null || (bounds = (Rect2) boundsFn.invoke(resetBorder)) == null) {
                     bounds = new Rect2(0.0F, 0.0F, itemWidth, itemHeight);
                  }

                  float rawLeft = bounds.left;
                  // Bounds are shifted so the item center becomes the origin, then scaled; e.g.
                  // width 100, bounds.left 10 and scale 2 give (10 - 50) * 2 = -80.
                  float left = (rawLeft - itemWidth / 2.0F) * scale;
                  float rawTop = bounds.top;
                  float topEdge = (rawTop - itemHeight / 2.0F) * scale;
                  float right = DrawSupport.scaledEdge(bounds.right, rawLeft, scale, left);
                  float bottom = DrawSupport.scaledEdge(bounds.bottom, rawTop, scale, topEdge);
                  long topLeft = (long) Float.floatToRawIntBits(left) << 32
                        | Float.floatToRawIntBits(topEdge) & 0xffffffffL;
                  float frameWidth = right - left;
                  float frameHeight = bottom - topEdge;
                  HandleGeometryKt.drawDashedOutline(scope, topLeft,
                        (long) Float.floatToRawIntBits(frameWidth) << 32
                        | Float.floatToRawIntBits(frameHeight) & 0xffffffffL, Colors.handleFill, highlightColor);
                  // Bars are placed on the frame center line, while corner handles sit on the
                  // edges.
                  float centerX = (left + right) / 2.0F;
                  float centerY = (topEdge + bottom) / 2.0F;
                  float handleRadius = scope.dpToPx(6.0F);
                  HandleSet handles = (HandleSet) selectedLabelState.getValue();
                  if (handles == null) {
                     // A computed set here gets the half sizes of the bounds frame and the raw
                     // enable callbacks, not the focus-adjusted flags.
                     handles = HandleGeometryKt.computeSnapLines(frameWidth / 2.0F, frameHeight / 2.0F,
                           (Boolean) enableCenterFn.invoke(border), (Boolean) enableTopFn.invoke(border),
                           (Boolean) enableBottomFn.invoke(border), scope.dpToPx(23.0F), scope.dpToPx(17.0F));
                  }

                  float barWidth = scope.dpToPx(7.0F);
                  float barHeight = scope.dpToPx(26.0F);
                  // Side bars are 7dp wide and 26dp tall, centered vertically on the frame and
                  // horizontally on each chosen edge, with a corner radius of half their width.
                  ArrayList sideBars = om.g0(new Float[]{handles.showLeft ? Float.valueOf(left) : null,
                        handles.showRight ? Float.valueOf(right) : null});
                  int sideCount = sideBars.size();
                  for (int index = 0; index < sideCount; index++) {
                     float barX = ((Number) sideBars.get(index)).floatValue();
                     long fill = Colors.handleFill;
                     float halfBar = barWidth / 2.0F;
                     DrawScope2.drawRoundRectDefault(scope, fill,
                           (long) Float.floatToRawIntBits(barX - halfBar) << 32
                           | Float.floatToRawIntBits(centerY - barHeight / 2.0F) & 0xffffffffL,
                           (long) Float.floatToRawIntBits(barWidth) << 32
                           | Float.floatToRawIntBits(barHeight) & 0xffffffffL,
                           (long) Float.floatToRawIntBits(halfBar) << 32
                           | Float.floatToRawIntBits(halfBar) & 0xffffffffL, null, 240);
                  }

                  // Top and bottom bars swap those dimensions: 26dp long and 7dp thick, centered
                  // horizontally on the frame.
                  float barLength = scope.dpToPx(26.0F);
                  float barThickness = scope.dpToPx(7.0F);
                  ArrayList edgeBars = om.g0(new Float[]{handles.showTop ? Float.valueOf(topEdge) : null,
                        handles.showBottom ? Float.valueOf(bottom) : null});
                  int edgeCount = edgeBars.size();
                  for (int index = 0; index < edgeCount; index++) {
                     float barY = ((Number) edgeBars.get(index)).floatValue();
                     long fill = Colors.handleFill;
                     float halfThickness = barThickness / 2.0F;
                     DrawScope2.drawRoundRectDefault(scope, fill,
                           (long) Float.floatToRawIntBits(centerX - barLength / 2.0F) << 32
                           | Float.floatToRawIntBits(barY - halfThickness) & 0xffffffffL,
                           (long) Float.floatToRawIntBits(barLength) << 32
                           | Float.floatToRawIntBits(barThickness) & 0xffffffffL,
                           (long) Float.floatToRawIntBits(halfThickness) << 32
                           | Float.floatToRawIntBits(halfThickness) & 0xffffffffL, null, 240);
                  }

                  // Only the sign of each packed corner component matters here: a negative value
                  // picks left or top, anything else picks right or bottom.
                  for (nn4 corner : (List<nn4>) handles.corners) {
                     long packed = corner.a;
                     float cornerX = Float.intBitsToFloat((int) (packed >> 32)) < 0.0F ? left : right;
                     float cornerY = Float.intBitsToFloat((int) (packed & 0xffffffffL)) < 0.0F ? topEdge : bottom;
                     long center = (long) Float.floatToRawIntBits(cornerX) << 32
                           | Float.floatToRawIntBits(cornerY) & 0xffffffffL;
                     // Each corner handle is a highlight ring 1.5dp larger, drawn first, with a
                     // smaller filled circle on top.
                     DrawScope2.drawCircleDefault(scope, highlightColor, handleRadius + scope.dpToPx(1.5F), center, null, 120);
                     DrawScope2.drawCircleDefault(scope, Colors.handleFill, handleRadius, center, null, 120);
                  }
               } finally {
                  DrawSupport.restoreTransform(context, savedSize);
               }
            }

            DrawContextHolder context = scope.getDrawContext();
            long savedSize = context.getSize();
            context.getCanvas().save();
            float halfWidth;
            float halfHeight;
            try {
               // The drawn frame gets the item translation and rotation; with a transform, its
               // scaled offset and extra rotation are stacked on top.
               DrawTransform drawTransform = (DrawTransform) context.transform;
               drawTransform.translate(originX, originY);
               drawTransform.rotate(0L, rotation);
               if (transform != null) {
                  Offset2 offset = transform.offset;
                  drawTransform.translate(offset.x * scale, offset.y * scale);
                  drawTransform.rotate(0L, transform.rotation);
               }

               // Half extents include the padding; e.g. width 100, scale 2 and paddingX 20 give
               // halfWidth 120, a frame from -120 spanning 240 pixels. These values are reused for
               // connector snapping below.
               halfWidth = scaledWidth / 2.0F + paddingX;
               halfHeight = scaledHeight / 2.0F + paddingY;
               float leftEdge = -halfWidth;
               float topEdge = -halfHeight;
               HandleGeometryKt.drawDashedOutline(scope,
                     (long) Float.floatToRawIntBits(leftEdge) << 32
                     | Float.floatToRawIntBits(topEdge) & 0xffffffffL,
                     (long) Float.floatToRawIntBits(halfWidth * 2.0F) << 32
                     | Float.floatToRawIntBits(halfHeight * 2.0F) & 0xffffffffL, primaryColor, highlightColor);
               float handleRadius = scope.dpToPx(6.0F);
               HandleSet handles = (HandleSet) labelState.getValue();
               if (handles == null) {
                  // Center handles are requested only when transform is null, which together with
                  // showCenter means only for an unfocused element whose enableCenterFn is true.
                  handles = HandleGeometryKt.computeSnapLines(halfWidth, halfHeight, showCenter && transform == null,
                        showTop, showBottom, scope.dpToPx(23.0F), scope.dpToPx(17.0F));
               }

               float barWidth = scope.dpToPx(7.0F);
               float barHeight = scope.dpToPx(26.0F);
               // Sides lie at -halfWidth and halfWidth, and the bars are centered on y = 0, the
               // frame center.
               ArrayList sideBars = om.g0(new Float[]{handles.showLeft ? Float.valueOf(leftEdge) : null,
                     handles.showRight ? Float.valueOf(halfWidth) : null});
               int sideCount = sideBars.size();
               for (int index = 0; index < sideCount; index++) {
                  float barX = ((Number) sideBars.get(index)).floatValue();
                  float halfBar = barWidth / 2.0F;
                  DrawScope2.drawRoundRectDefault(scope, primaryColor,
                        (long) Float.floatToRawIntBits(barX - halfBar) << 32
                        | Float.floatToRawIntBits(-barHeight / 2.0F) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(barWidth) << 32
                        | Float.floatToRawIntBits(barHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(halfBar) << 32
                        | Float.floatToRawIntBits(halfBar) & 0xffffffffL, null, 240);
               }

               float barLength = scope.dpToPx(26.0F);
               float barThickness = scope.dpToPx(7.0F);
               ArrayList edgeBars = om.g0(new Float[]{handles.showTop ? Float.valueOf(topEdge) : null,
                     handles.showBottom ? Float.valueOf(halfHeight) : null});
               int edgeCount = edgeBars.size();
               for (int index = 0; index < edgeCount; index++) {
                  float barY = ((Number) edgeBars.get(index)).floatValue();
                  float halfThickness = barThickness / 2.0F;
                  DrawScope2.drawRoundRectDefault(scope, primaryColor,
                        (long) Float.floatToRawIntBits(-barLength / 2.0F) << 32
                        | Float.floatToRawIntBits(barY - halfThickness) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(barLength) << 32
                        | Float.floatToRawIntBits(barThickness) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(halfThickness) << 32
                        | Float.floatToRawIntBits(halfThickness) & 0xffffffffL, null, 240);
               }

               for (nn4 corner : (List<nn4>) handles.corners) {
                  long packed = corner.a;
                  // Here the corner components scale the half extents instead of choosing an edge,
                  // so a component of -1 lands on the left or top edge and 1 on the right or
                  // bottom.
                  float cornerX = Float.intBitsToFloat((int) (packed >> 32)) * halfWidth;
                  float cornerY = Float.intBitsToFloat((int) (packed & 0xffffffffL)) * halfHeight;
                  long center = (long) Float.floatToRawIntBits(cornerX) << 32
                        | Float.floatToRawIntBits(cornerY) & 0xffffffffL;
                  DrawScope2.drawCircleDefault(scope, highlightColor, handleRadius + scope.dpToPx(1.5F), center, null, 120);
                  DrawScope2.drawCircleDefault(scope, primaryColor, handleRadius, center, null, 120);
               }

               if (showRotateHandle) {
                  // The rotate handle sits centered below the frame, 48dp past its edge when the
                  // bottom bar is shown and 26dp otherwise.
                  float handleY = halfHeight + scope.dpToPx(showBottom ? 48 : 26);
                  HandleGeometryKt.drawRotateHandle(scope,
                        (long) Float.floatToRawIntBits(0.0F) << 32
                        | Float.floatToRawIntBits(handleY) & 0xffffffffL, primaryColor, highlightColor);
               }
            } finally {
               DrawSupport.restoreTransform(context, savedSize);
            }

            if (transform != null) {
               // dashed connectors between the original corners and the transformed frame
               Offset2 offset = transform.offset;
               double radians = Math.toRadians(rotation);
               float cos = (float) Math.cos(radians);
               float sin = (float) Math.sin(radians);
               // axisX is the unit direction at the item rotation and axisY is its perpendicular;
               // at 90 degrees axisX is about (0, 1) and axisY about (-1, 0).
               long axisX = (long) Float.floatToRawIntBits(cos) << 32
                     | Float.floatToRawIntBits(sin) & 0xffffffffL;
               float normalX = -Float.intBitsToFloat((int) (axisX & 0xffffffffL));
               float normalY = Float.intBitsToFloat((int) (axisX >> 32));
               long axisY = (long) Float.floatToRawIntBits(normalX) << 32
                     | Float.floatToRawIntBits(normalY) & 0xffffffffL;
               // The transformed axes use the item rotation plus the transform rotation.
               double transformedRadians = Math.toRadians(rotation + transform.rotation);
               float transformedCos = (float) Math.cos(transformedRadians);
               float transformedSin = (float) Math.sin(transformedRadians);
               long transformedAxisX = (long) Float.floatToRawIntBits(transformedCos) << 32
                     | Float.floatToRawIntBits(transformedSin) & 0xffffffffL;
               float transformedNormalX = -Float.intBitsToFloat((int) (transformedAxisX & 0xffffffffL));
               float transformedNormalY = Float.intBitsToFloat((int) (transformedAxisX >> 32));
               long transformedAxisY = (long) Float.floatToRawIntBits(transformedNormalX) << 32
                     | Float.floatToRawIntBits(transformedNormalY) & 0xffffffffL;
               long origin = (long) Float.floatToRawIntBits(originX) << 32
                     | Float.floatToRawIntBits(originY) & 0xffffffffL;
               float itemWidth = itemSize.width;
               float itemHeight = itemSize.height;
               Rect2 bounds;
               // Recomputes the same bounds as the outline pass, so connector start points match
               // the corners drawn there.
               if (boundsFn == null || (bounds = (Rect2) boundsFn.invoke(resetBorder)) == null) {
                  bounds = new Rect2(0.0F, 0.0F, itemWidth, itemHeight);
               }

               float rawLeft = bounds.left;
               float left = (rawLeft - itemWidth / 2.0F) * scale;
               float rawTop = bounds.top;
               float boundsTop = (rawTop - itemHeight / 2.0F) * scale;
               float right = DrawSupport.scaledEdge(bounds.right, rawLeft, scale, left);
               float bottom = DrawSupport.scaledEdge(bounds.bottom, rawTop, scale, boundsTop);
               // Reads selectedLabelState as the outline pass did, so the connectors start at the
               // same corner set.
               HandleSet originalHandles = (HandleSet) selectedLabelState.getValue();
               if (originalHandles == null) {
                  originalHandles = HandleGeometryKt.computeSnapLines((right - left) / 2.0F, (bottom - boundsTop) / 2.0F,
                        (Boolean) enableCenterFn.invoke(border), (Boolean) enableTopFn.invoke(border),
                        (Boolean) enableBottomFn.invoke(border), scope.dpToPx(23.0F), scope.dpToPx(17.0F));
               }

               Iterable corners = (Iterable) originalHandles.corners;
               ArrayList cornerPoints = new ArrayList<>(ListUtils.sizeOrDefault(corners, 10));
               for (nn4 corner : (Iterable<nn4>) corners) {
                  long packed = corner.a;
                  float cornerX = Float.intBitsToFloat((int) (packed >> 32)) < 0.0F ? left : right;
                  float cornerY = Float.intBitsToFloat((int) (packed & 0xffffffffL)) < 0.0F ? boundsTop : bottom;
                  long point = (long) Float.floatToRawIntBits(cornerX) << 32
                        | Float.floatToRawIntBits(cornerY) & 0xffffffffL;
                  cornerPoints.add(new nn4(point));
               }

               // corners in canvas coordinates
               ArrayList worldCorners = new ArrayList<>(ListUtils.sizeOrDefault(cornerPoints, 10));
               int cornerCount = cornerPoints.size();
               for (int index = 0; index < cornerCount; index++) {
                  long local = ((nn4) cornerPoints.get(index)).a;
                  long world = nn4.j(nn4.j(origin, nn4.k(axisX, Float.intBitsToFloat((int) (local >> 32)))),
                        nn4.k(axisY, Float.intBitsToFloat((int) (local & 0xffffffffL))));
                  worldCorners.add(new nn4(world));
               }

               float handleRadius = scope.dpToPx(6.0F);
               float strokeWidth = scope.dpToPx(1.5F);
               // anchor is built from origin, the item axes and the transform offset scaled to
               // canvas pixels.
               long anchor = nn4.j(nn4.j(origin, nn4.k(axisX, offset.x * scale)), nn4.k(axisY, offset.y * scale));
               // margin is -14dp and inset +14dp, so the rectangle keeps 14dp inside each box
               // edge; e.g. boxWidth 400px at 3px per dp gives x from 42 to 358.
               float margin = -scope.dpToPx(14.0F);
               float inset = 0.0F - margin;
               // snapCorners receives the transformed axes, the padded half extents of the drawn
               // frame, the canvas corners and the inset rectangle, plus 22dp and 40dp in pixels;
               // each returned segment is drawn below.
               ArrayList segments = HandleGeometryKt.snapCorners(anchor, transformedAxisX, transformedAxisY, halfWidth,
                     halfHeight, worldCorners, new Rect2(inset, inset, this.boxWidth + margin, this.boxHeight + margin),
                     scope.dpToPx(22.0F), scope.dpToPx(40.0F));
               int segmentCount = segments.size();
               for (int index = 0; index < segmentCount; index++) {
                  LineSegment segment = (LineSegment) segments.get(index);
                  // The solid highlight line is drawn first and the dashed primary line over it,
                  // so the highlight shows in the dash gaps of 6dp on and 4.5dp off; both lines
                  // are skipped when nn4.d(end, start) is true.
                  if (!nn4.d(segment.end, segment.start)) {
                     DrawScope2.drawLineDefault(scope, highlightColor, segment.start, segment.end, strokeWidth, 0, null, 496);
                     long lineStart = segment.start;
                     long lineEnd = segment.end;
                     float[] intervals = {scope.dpToPx(6.0F), scope.dpToPx(4.5F)};
                     DrawScope2.drawLineDefault(scope, primaryColor, lineStart, lineEnd, strokeWidth, 0,
                           new PathEffectWrapper(new DashPathEffect(intervals, 0.0F)), 464);
                  }

                  // The end handle is drawn for every segment, even when that segment's lines are
                  // skipped.
                  DrawScope2.drawCircleDefault(scope, highlightColor, scope.dpToPx(1.5F) + handleRadius, segment.end, null, 120);
                  DrawScope2.drawCircleDefault(scope, primaryColor, handleRadius, segment.end, null, 120);
               }
            }
         }
      }

      return mf7.a;
   }
}
