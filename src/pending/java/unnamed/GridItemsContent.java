/*
 * Composes a horizontal strip of page cells, one for each group of the strip document, and places
 * the document's laid-out items into every cell they overlap. An outer clipped box gets position
 * and draw callbacks built from the start, end and centre states. A padded, spaced row inside it
 * holds the cells. Each cell is clipped to rounded corners, draws itemContent, then draws every
 * visible item under a movable key of group index and item id, with an optional media preview and
 * the overlay content, and finally the optional header. Lambdas are cached in remembered slots and
 * rebuilt only when the inputs they are keyed on change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class GridItemsContent implements SuspendFunction2 {
    public final StripDocument items;
    public final HandleDragState itemFactory;
    public final StripLayout layoutSpec;
    public final QuadFunction header;
    public final ComposableLambda2 itemContent;
    /**
     * Used as the gap of the row's spaced arrangement between page cells.
     */
    public final float spacing;
    /**
     * Used as the corner radius for clipping each page cell.
     */
    public final float itemHeight;
    public final DensityConverter density;
    public final FloatState startX;
    public final FloatState endX;
    public final FloatState centerX;
    public final StripStyle style;
    /**
     * Passed to each item's placement lambda and checked as one of its remember keys.
     */
    public final String label;
    /**
     * Maps an item's BorderSpec to a MediaPreview. A null result means the item gets no preview
     * draw.
     */
    public final qo2 mediaLookup;
    public final ComposableLambda2 overlayContent;
    public final String tag;

    public GridItemsContent(
            FloatState startX,
            FloatState endX,
            FloatState centerX,
            StripLayout layoutSpec,
            StripStyle style,
            DensityConverter density,
            float spacing,
            StripDocument items,
            HandleDragState itemFactory,
            float itemHeight,
            ComposableLambda2 itemContent,
            QuadFunction header,
            String label,
            qo2 mediaLookup,
            ComposableLambda2 overlayContent,
            String tag)
    {
        this.startX = startX;
        this.endX = endX;
        this.centerX = centerX;
        this.layoutSpec = layoutSpec;
        this.style = style;
        this.density = density;
        this.spacing = spacing;
        this.items = items;
        this.itemFactory = itemFactory;
        this.itemHeight = itemHeight;
        this.itemContent = itemContent;
        this.header = header;
        this.label = label;
        this.mediaLookup = mediaLookup;
        this.overlayContent = overlayContent;
        this.tag = tag;
     }

    @Override
    public final Object invoke(Object p0, Object p1) {
        b11 rawComposer = (b11) p0;
        int changedFlags = (Integer) p1;
        TextKeyHolder layoutKey = AlignmentPresets.topStart;
        // When the two lowest change bits equal 2 and the composer agrees, the whole body is
        // skipped with skipToGroupEnd. For example, flags 2 gives shouldRun false and flags 3
        // gives true.
        boolean shouldRun = (changedFlags & 3) != 2;
        int firstFlag = changedFlags & 1;
        ActiveComposer composer = (ActiveComposer) rawComposer;
        FloatState startX = this.startX;
        StripLayout layoutSpec = this.layoutSpec;
        HandleDragState itemFactory = this.itemFactory;
        StripDocument items = this.items;
        ComposableLambda2 itemContent = this.itemContent;
        ComposableLambda2 overlayContent = this.overlayContent;
        DensityConverter density = this.density;
        if (composer.shouldExecute(firstFlag, shouldRun)) {
            Modifier3 modifier = Modifier3.EMPTY;
            Modifier4 e = ComposeUtils.clipToBounds(ColorModifiers.fillFraction(modifier, 1.0f));
            // Both PositionCallback variants (0 and 1) are created only when their slot still
            // holds the EMPTY sentinel. They capture the FloatState holders, and one becomes the
            // position callback while the other becomes the draw lambda.
            Object remembered = composer.rememberedValue();
            EmptySentinel empty = ComposeConstants.EMPTY;
            FloatState endX = this.endX;
            if (remembered == empty) {
                remembered = new PositionCallback(startX, endX, this.centerX, 0);
                composer.updateRememberedValue(remembered);
            }
            Modifier4 positioned = ModifierCallbacks.withCallback(e, (qo2) remembered);
            Object remembered2 = composer.rememberedValue();
            if (remembered2 == empty) {
                remembered2 = new PositionCallback(startX, endX, this.centerX, 1);
                composer.updateRememberedValue(remembered2);
            }
            Modifier4 boxModifier = DrawModifiers.withDrawLambda(positioned, (qo2) remembered2);
            LayoutPolicy boxPolicy = BoxPolicies.forAlignment(layoutKey, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            qz4 locals = composer.currentLocals();
            Modifier4 materialized = ComposeRoot.materialize(composer, boxModifier);
            ComposeNode composeNode = ComposeKeys.nodeConstructor;
            // Every node follows the same order: start a reusable node, create or reuse it, then
            // set the measure policy, locals, key hash and modifier. The outer box and the row
            // stay open through the group loop and are closed by the group-ending call after it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNode);
            } else {
                composer.useNode();
            }
            LineFactory.set(composer, ComposeKeys.setMeasurePolicy, boxPolicy);
            LineFactory.set(composer, ComposeKeys.setLocals, locals);
            LineFactory.updateKeyHash(composer, Integer.valueOf(keyHash), ComposeKeys.setKeyHash);
            LineFactory.applyHook(composer, ComposeKeys.keyHashHook);
            LineFactory.set(composer, ComposeKeys.setModifier, materialized);
            // The layout lambda is rebuilt whenever layoutSpec changes. The style lambda below is
            // keyed the same way on the style instance.
            boolean specChanged = composer.changed(layoutSpec);
            Object remembered3 = composer.rememberedValue();
            if (specChanged || remembered3 == empty) {
                remembered3 = new ModeLambda(14, layoutSpec);
                composer.updateRememberedValue(remembered3);
            }
            Modifier4 layoutModifier = ExposureIconCache.withLayout(modifier, (qo2) remembered3);
            VerticalAlignment centerVertically = AlignmentPresets.centerVertically;
            Modifier4 wrapped = ColorModifiers.wrapContentHeight(layoutModifier, centerVertically, true);
            boolean styleChanged = composer.changedInstance(this.style);
            Object remembered4 = composer.rememberedValue();
            if (styleChanged || remembered4 == empty) {
                remembered4 = new StyleLambda(3, this.style);
                composer.updateRememberedValue(remembered4);
            }
            Modifier4 styled = of3.G(wrapped, (ThreeArgFunction) remembered4);
            float padding = layoutSpec.padding;
            float scale = layoutSpec.scale;
            float pageWidth = layoutSpec.pageWidth;
            // Only horizontal padding is applied, taken from layoutSpec.padding in pixels and
            // converted to dp.
            Modifier4 padded = PaddingUtils.padding(styled, density.toDp(padding), 0.0f, 2);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(new SpacedArrangement(this.spacing, true, new AlignmentLambda(2)), centerVertically, composer, 48);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            qz4 locals2 = composer.currentLocals();
            Modifier4 materialized2 = ComposeRoot.materialize(composer, padded);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(composeNode);
            } else {
                composer.useNode();
            }
            LineFactory.set(composer, ComposeKeys.setMeasurePolicy, rowPolicy);
            LineFactory.set(composer, ComposeKeys.setLocals, locals2);
            KeyHashUpdater.apply(keyHash2, composer, ComposeKeys.setKeyHash, composer, ComposeKeys.keyHashHook);
            LineFactory.set(composer, ComposeKeys.setModifier, materialized2);
            // Every page cell has the same size, converted from the spec's pixel values to dp.
            float cellWidth = density.toDp(layoutSpec.cellWidth);
            float cellHeight = density.toDp(layoutSpec.cellHeight);
            // Item layout is computed once per composition and reused for every group, so each
            // item is tested against every page.
            ArrayList placedItems = StripItems.layoutItems(items, itemFactory);
            composer.startReplaceGroup(1466233418);
            Iterator it = items.groups.iterator();
            int i = 0;
            while (it.hasNext()) {
                int i2 = i + 1;
                // Guards the running index against int overflow before it is used as a group
                // index.
                if (i < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                LayoutGroup layoutGroup = (LayoutGroup) it.next();
                Modifier4 cellModifier = ComposeUtils.clip(ColorModifiers.size(modifier, cellWidth, cellHeight), FillModifier.rounded(this.itemHeight));
                LayoutPolicy cellPolicy = BoxPolicies.forAlignment(layoutKey, false);
                int keyHash3 = Long.hashCode(composer.compoundKeyHash);
                qz4 locals3 = composer.currentLocals();
                Modifier4 materialized3 = ComposeRoot.materialize(composer, cellModifier);
                ComposeNode composeNode2 = ComposeKeys.nodeConstructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(composeNode2);
                } else {
                    composer.useNode();
                }
                LineFactory.set(composer, ComposeKeys.setMeasurePolicy, cellPolicy);
                LineFactory.set(composer, ComposeKeys.setLocals, locals3);
                LineFactory.updateKeyHash(composer, Integer.valueOf(keyHash3), ComposeKeys.setKeyHash);
                LineFactory.applyHook(composer, ComposeKeys.keyHashHook);
                LineFactory.set(composer, ComposeKeys.setModifier, materialized3);
                ComposeConstants2 boxScope = ComposeConstants2.INSTANCE;
                // The cell's own content is composed before the items, so it sits beneath them.
                itemContent.invoke(boxScope, Integer.valueOf(i), composer, 6);
                composer.startReplaceGroup(1330766296);
                Iterator it2 = placedItems.iterator();
                while (it2.hasNext()) {
                    SelectedItem selectedItem = (SelectedItem) it2.next();
                    Offset2 offset2 = selectedItem.position;
                    BorderSpec borderSpec = selectedItem.spec;
                    CanvasSize canvasSize = selectedItem.size;
                    // Item x is in strip coordinates, and subtracting the page offset makes it
                    // page-local. For example, with pageWidth 400, x = 950 on page 2 gives left =
                    // 150.
                    float left = offset2.x - i * pageWidth;
                    // Half extents are taken from the item's size and rotation, so the overlap
                    // tests use the rotated bounds.
                    yt4 halfExtents = ListUtils3.halfExtents(canvasSize, selectedItem.rotation);
                    float halfWidth = ((Number) halfExtents.a).floatValue();
                    float halfHeight = ((Number) halfExtents.b).floatValue();
                    // Skip items that lie completely outside this page
                    if (left + halfWidth > 0.0f && left - halfWidth < pageWidth) {
                        // The same overlap test is applied vertically against the page height. An
                        // item that straddles two pages is composed in both cells and clipped by
                        // each.
                        float top = selectedItem.position.y;
                        if (top + halfHeight > 0.0f && top - halfHeight < layoutSpec.pageHeight) {
                            // The item's canvas size is multiplied by the spec scale to get its
                            // on-screen pixel size.
                            yt4 scaledSize = StripItems.toPair(canvasSize.width * scale, canvasSize.height * scale);
                            float scaledWidth = ((Number) scaledSize.a).floatValue();
                            float scaledHeight = ((Number) scaledSize.b).floatValue();
                            Integer groupIndex = i;
                            String id = borderSpec.id;
                            GroupReader reader = composer.reader;
                            int currentGroup = reader.currentGroup;
                            // The key combines the group index with the item id, so an item keeps
                            // its composition state when its position in the list changes. A key
                            // taken from the reader's current group is reused when keyFor matches
                            // it.
                            Object key = ComposeHelpers.keyFor(currentGroup < reader.currentEnd ? reader.groupObjectKey(reader.groups, currentGroup) : null, groupIndex, id);
                            if (key == null) {
                                key = new CompositeKey(groupIndex, id);
                            }
                            composer.startMovableGroup(1418456699, key);
                            Modifier4 itemModifier = ColorModifiers.size(ColorModifiers.wrapContentSize(modifier, layoutKey, true), density.toDp(scaledWidth), density.toDp(scaledHeight));
                            // The bitwise | makes every changed call run even after one returns
                            // true, which keeps the composer's slot reads in step. The placement
                            // lambda is rebuilt when any of these inputs or the label changes.
                            boolean inputsChanged = composer.changedFloat(left) | composer.changed(layoutSpec) | composer.changedFloat(scaledWidth) | composer.changedInstance(selectedItem) | composer.changedFloat(scaledHeight);
                            String label = this.label;
                            boolean anyChanged = inputsChanged | composer.changed(label);
                            Object remembered5 = composer.rememberedValue();
                            if (anyChanged || remembered5 == empty) {
                                ItemPlacementLambda placement = new ItemPlacementLambda(left, layoutSpec, scaledWidth, selectedItem, scaledHeight, label);
                                composer.updateRememberedValue(placement);
                                remembered5 = placement;
                            }
                            Modifier4 placedModifier = ModifierCallbacks.withCallback(itemModifier, (qo2) remembered5);
                            // A preview draw lambda is added only when the lookup returns a
                            // preview for this item's spec.
                            MediaPreview preview = (MediaPreview) this.mediaLookup.invoke(borderSpec);
                            if (preview != null) {
                                placedModifier = DrawModifiers.withDrawLambda(placedModifier, new ModeLambda(15, preview));
                            }
                            LayoutPolicy itemPolicy = BoxPolicies.forAlignment(layoutKey, false);
                            int keyHash4 = Long.hashCode(composer.compoundKeyHash);
                            qz4 locals4 = composer.currentLocals();
                            Modifier4 materialized4 = ComposeRoot.materialize(composer, placedModifier);
                            ComposeNode composeNode3 = ComposeKeys.nodeConstructor;
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(composeNode3);
                            } else {
                                composer.useNode();
                            }
                            LineFactory.set(composer, ComposeKeys.setMeasurePolicy, itemPolicy);
                            LineFactory.set(composer, ComposeKeys.setLocals, locals4);
                            LineFactory.updateKeyHash(composer, Integer.valueOf(keyHash4), ComposeKeys.setKeyHash);
                            LineFactory.applyHook(composer, ComposeKeys.keyHashHook);
                            LineFactory.set(composer, ComposeKeys.setModifier, materialized4);
                            // The overlay content receives the spec scale and the item's transform
                            // through provided locals, plus the item and the tag.
                            ComposeUtils.provideLocals(new ProvidedLocal[]{StripItems.movingPointer.provides(scale), StripItems.transformPointer.provides(selectedItem.transform)}, ComposableLambdaFactory.composableLambda(950423333, new OverlayLambda(9, overlayContent, selectedItem, this.tag), composer), composer, 56);
                            // The first call closes the item node and the second closes its
                            // movable group.
                            composer.end(true);
                            composer.end(false);
                        }
                    }
                }
                // Closes the replace group that wraps this cell's item loop.
                composer.end(false);
                QuadFunction header = this.header;
                // A replace group is opened even when there is no header, using a different key,
                // so that both paths leave the group structure balanced for the end call below.
                if (header == null) {
                    composer.startReplaceGroup(-1692282351);
                } else {
                    composer.startReplaceGroup(1330883568);
                    header.invoke(boxScope, Integer.valueOf(i), composer, 6);
                }
                composer.end(false);
                // Closes the page cell node opened at the top of this iteration.
                composer.end(true);
                i = i2;
            }
            // Closes the groups still open after the loop, including the row and the outer box.
            GroupCloser.endGroups(composer, false, true, true);
        } else {
            composer.skipToGroupEnd();
        }
        return mf7.a;
    }
}
