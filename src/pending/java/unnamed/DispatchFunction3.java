/*
 * Packs many small functions into one Function1. The kind set at construction picks a branch of
 * invoke, payload holds the value that branch captured, and p1 is cast to whatever that branch
 * expects. Branches cover layer and gradient drawing, packed offsets, serializer descriptors,
 * scroll-delta handling for three lazy layouts, gradient edits and simple predicates. Packed longs
 * hold the first value in the high 32 bits and the second in the low 32 bits, read back as floats
 * with Float.intBitsToFloat. A payload or argument of the wrong type fails with ClassCastException
 * at its cast.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.inmobi.media.Kb;

import java.util.ArrayList;
import java.util.List;

public final class DispatchFunction3 implements Function1
{
    /**
     * Selects the branch of invoke. Kinds 0 to 28 have their own cases, and any other value falls
     * to the default identity check.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must match the kind it is paired with.
     */
    public final Object payload;

    public DispatchFunction3(final int kind, final Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke(final Object p1) {
        // Each case returns its own result type, with Unit for branches run only for their side
        // effects, so callers must know which kind they built.
        switch (this.kind) {
            // Used for every kind without its own case: returns whether p1 is the very same
            // OptionKey instance as payload, by reference and not by equals.
            default: {
                final OptionKey option = (OptionKey)this.payload;
                final OptionKey other = (OptionKey)p1;
                return other == option;
            }
            case 28: {
                final RangeSpec range = (RangeSpec)this.payload;
                // Passes the constant 3 and the range's ends in the order second, then first.
                return RangeStyles.applyRange((StyledTarget)p1, 3, range.second, range.first);
            }
            case 27: {
                // Moves the marker's centre back by half of 52 dp, converted to pixels, on both
                // axes, giving the top-left of a 52 dp box centred on it; centre (100, 80) with 52
                // dp = 104 px gives (48, 28).
                final PositionedMarker marker = (PositionedMarker)this.payload;
                final DensityConverter density = (DensityConverter)p1;
                // x in the high 32 bits, y in the low 32 bits
                final long offset = (long)MathSupport.roundToInt(Float.intBitsToFloat((int)(marker.center >> 32)) - density.toPx(52.0F) / 2.0F) << 32
                        | MathSupport.roundToInt(Float.intBitsToFloat((int)(marker.center & 0xffffffffL)) - density.toPx(52.0F) / 2.0F)
                        & 0xffffffffL;
                return new PackedOffset(offset);
            }
            case 26: {
                final Gradient gradient = (Gradient)this.payload;
                final ScopeHolder scope = (ScopeHolder)p1;
                final DrawState drawState = scope.drawState;
                // Size is a packed pair, width high and height low, and the shader is built for
                // the rectangle from the origin to that size.
                final long size = drawState.size();
                final CanvasContext context = drawState.drawContext;
                final float width = Float.intBitsToFloat((int)(size >> 32));
                final float height = Float.intBitsToFloat((int)(drawState.size() & 0xffffffffL));
                final Shader shader = gradient.createShader(new RectF(0.0F, 0.0F, width, height));
                // Without a shader, the content is drawn as is and no layer is saved, so there is
                // nothing to restore.
                if (shader == null) {
                    scope.drawContent();
                }
                else {
                    // The inset equals the height, and both the layer and the filled rectangle
                    // reach that far past every edge; a 200 x 50 size gives a layer from (-50,
                    // -50) to (250, 100).
                    final float inset = Float.intBitsToFloat((int)(drawState.size() & 0xffffffffL));
                    final DrawCanvas canvas = context.canvas();
                    final float start = -inset;
                    final float right = Float.intBitsToFloat((int)(drawState.size() >> 32)) + inset;
                    final float bottom = Float.intBitsToFloat((int)(drawState.size() & 0xffffffffL)) + inset;
                    canvas.saveLayer(new RectBounds(start, start, right, bottom), PaintFactory.newPaint());
                    // Content is drawn into the saved layer first, and the shader rectangle is
                    // drawn after it into the same layer before restore.
                    scope.drawContent();
                    final ShaderFill fill = new ShaderFill(shader);
                    final long topLeft = (long)Float.floatToRawIntBits(start) << 32 | Float.floatToRawIntBits(start) & 0xffffffffL;
                    final float layerWidth = Float.intBitsToFloat((int)(drawState.size() >> 32));
                    final float doubleInset = inset * 2.0F;
                    final float layerHeight = Float.intBitsToFloat((int)(drawState.size() & 0xffffffffL)) + doubleInset;
                    // The rectangle starts at (-inset, -inset) and measures width + 2 * inset by
                    // height + 2 * inset (300 x 150 in the example above), so it covers the whole
                    // layer.
                    DrawScope.drawRect$default(scope, fill, topLeft,
                            (long)Float.floatToRawIntBits(layerWidth + doubleInset) << 32
                            | Float.floatToRawIntBits(layerHeight) & 0xffffffffL, 0.0F, null, 56);
                    context.canvas().restore();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                final BitmapHolder bitmap = (BitmapHolder)this.payload;
                final ScopeHolder scope = (ScopeHolder)p1;
                final DrawState drawState = scope.drawState;
                final CanvasContext outerContext = drawState.drawContext;
                // This outer layer spans the full size and is restored only at the end, after the
                // bitmap has been drawn into it.
                outerContext.canvas().saveLayer(Rects.fromOffsetAndSize(0L, drawState.size()), PaintFactory.newPaint());
                final float width = Float.intBitsToFloat((int)(drawState.size() >> 32));
                final float height = Float.intBitsToFloat((int)(drawState.size() & 0xffffffffL));
                final CanvasContext innerContext = drawState.drawContext;
                // The size is remembered so the inner save can be undone and the context size put
                // back, on the normal path or through DrawRestore.restoreState when drawContent
                // throws, which then rethrows.
                final long previousSize = innerContext.getSize();
                innerContext.canvas().save();
                // The content is clipped to the drawing area, so nothing it draws lands outside
                // it.
                try {
                    ((ClipTransform)innerContext.transform).clipRect(0.0F, 0.0F, width, height, 1);
                    scope.drawContent();
                }
                catch (Throwable e) {
                    DrawRestore.restoreState(innerContext, previousSize);
                    throw e;
                }
                innerContext.canvas().restore();
                innerContext.setSize(previousSize);
                // Each bitmap dimension is rounded up, raised to at least 1, then increased by 2;
                // a width of 10.2 gives 13 and a width of 0 gives 3.
                final int widthPx = (int)(float)Math.ceil(Float.intBitsToFloat((int)(drawState.size() >> 32)));
                final int paddedWidth = (widthPx < 1 ? 1 : widthPx) + 2;
                final int heightPx = (int)(float)Math.ceil(Float.intBitsToFloat((int)(drawState.size() & 0xffffffffL)));
                DrawScope.drawImage$default(scope, bitmap, 0L, 0L, -1L,
                        (long)paddedWidth << 32 | (heightPx >= 1 ? heightPx : 1) + 2 & 0xffffffffL, 0.0F, null, 6, 0, 742);
                outerContext.canvas().restore();
                return Unit.INSTANCE;
            }
            case 24: {
                // Rounds only the top-left corner of the bounds to whole pixels and packs it;
                // right and bottom are ignored.
                final Holder holder = (Holder)this.payload;
                final RectF bounds = holder.bounds;
                // x in the high 32 bits, y in the low 32 bits
                final long offset = (long)MathSupport.roundToInt(bounds.left) << 32 | MathSupport.roundToInt(bounds.top) & 0xffffffffL;
                return new PackedOffset(offset);
            }
            case 23: {
                final ShapeFill fill = (ShapeFill)this.payload;
                final DrawScope drawScope = (DrawScope)p1;
                DrawScope.drawRect$default(drawScope, fill, 0L, 0L, 0.0F, null, 126);
                return Unit.INSTANCE;
            }
            case 22: {
                final SealedClassSerializer serializer = (SealedClassSerializer)this.payload;
                final DescriptorBuilder builder = (DescriptorBuilder)p1;
                // Describes a sealed-class value as a string element "type" and an element "value"
                // whose descriptor is named after the base class, e.g.
                // kotlinx.serialization.Polymorphic<Shape>; annotations are then reset to the
                // empty list.
                DescriptorBuilder.element(builder, "type", StringDescriptor.DESCRIPTOR);
                DescriptorBuilder.element(builder, "value",
                        DescriptorFactory.build("kotlinx.serialization.Polymorphic<" + ((ClassReference)serializer.baseClass).getSimpleName() + ">",
                                DescriptorKind.VALUE_KIND, new SerialDescriptor[0]));
                builder.annotations = EmptyValues.LIST;
                return Unit.INSTANCE;
            }
            case 21: {
                final SerialDescriptor descriptor = (SerialDescriptor)this.payload;
                final int index = (Integer)p1;
                // Formats one element as "name: serialName", e.g. "id: kotlin.Int"; p1 must be an
                // Integer index into the descriptor's elements.
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }
            case 20: {
                final ContiguousItemsList items = (ContiguousItemsList)this.payload;
                final float delta = (Float)p1;
                final PagerScroller scroller = items.scrollBehavior;
                // Turns a pixel delta into whole item steps: 240 px with 100 px items gives 2.4,
                // rounded to 2. A zero item size gives 0 steps instead of dividing by zero, and
                // the target index is clamped before it is stored.
                final int steps = MathSupport.roundToInt(scroller.itemSize() != 0 ? delta / scroller.itemSize() : 0.0F);
                final int target = scroller.clampIndex(scroller.currentIndex() + steps);
                scroller.indexState.set(target);
                return Unit.INSTANCE;
            }
            case 19: {
                ListConsumer.accept((ListConsumer)this.payload, (List)p1);
                return Unit.INSTANCE;
            }
            case 18: {
                final EntryMapper mapper = (EntryMapper)this.payload;
                final NavEntry entry = (NavEntry)p1;
                final EntryContext context = entry.context;
                Destination destination = entry.target;
                if (destination == null) {
                    destination = null;
                }
                // Stays null when the entry has no destination or the mapper returns null. An
                // unchanged mapping returns the same entry, and a different one builds a new entry
                // through the factory, with the context arguments applied to the mapped
                // destination.
                Object result = null;
                if (destination != null) {
                    context.arguments();
                    final Destination mapped = mapper.map(destination);
                    if (mapped != null) {
                        if (mapped.equals(destination)) {
                            result = entry;
                        }
                        else {
                            result = mapper.factory().create(mapped, mapped.withArguments(context.arguments()));
                        }
                    }
                }
                return result;
            }
            case 17: {
                final Completer completer = (Completer)this.payload;
                completer.complete(null);
                return Unit.INSTANCE;
            }
            case 16: {
                final Dialog dialog = (AppDialog)this.payload;
                dialog.show();
                // Shows the dialog at once and returns an EffectHandle of kind 14 that holds it.
                return new EffectHandle(14, dialog);
            }
            case 15: {
                return ((ScrollProvider)this.payload).valueAt((Integer)p1);
            }
            case 14: {
                final LayoutNodeState state = (LayoutNodeState)this.payload;
                // The argument is negated here and the consumed amount is negated again on return,
                // so callers get consumption in their own sign.
                float delta = -(Float)p1;
                float consumed = 0.0F;
                final ValueState resultState = state.layoutResultState;
                // A negative delta proceeds only if forward scrolling is possible, and a positive
                // one only if backward scrolling is possible; otherwise 0 is returned.
                if ((!(delta < 0.0F) || state.canScrollForward()) && (!(delta > 0.0F) || state.canScrollBackward())) {
                    // Each call must start with at most half a pixel pending, because any leftover
                    // above that is cleared at the end of every call.
                    if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                        StateChecks.fail("entered drag with non-zero pending scroll");
                    }
                    // Deltas build up until their sum passes half a pixel; smaller amounts stay
                    // pending but still count as consumed.
                    if (Math.abs(state.pendingScroll += delta) > 0.5F) {
                        final float pending = state.pendingScroll;
                        // Fast path: shift the current layout by the rounded pixels instead of
                        // remeasuring, so 3.2 pending becomes a 3 px shift.
                        final int pixels = MathSupport.roundToInt(pending);
                        final NodeLayoutResult shifted = ((NodeLayoutResult)resultState.getValue()).shiftedBy(pixels, !state.lookaheadActive);
                        NodeLayoutResult result = null;
                        // The shift is used only if the secondary result, when one exists, can be
                        // shifted by the same pixels; a null from either falls through to
                        // remeasurement.
                        if (shifted != null) {
                            final NodeLayoutResult secondary = state.secondaryResult;
                            if (secondary != null) {
                                final NodeLayoutResult shiftedSecondary = secondary.shiftedBy(pixels, true);
                                if (shiftedSecondary != null) {
                                    state.secondaryResult = shiftedSecondary;
                                    result = shifted;
                                }
                            }
                            else {
                                result = shifted;
                            }
                        }
                        // Prefetch is told how much applyResult removed, measured as pending minus
                        // the new pendingScroll.
                        if (result != null) {
                            state.applyResult(result, state.lookaheadActive, true);
                            StateSignals.touch(state.remeasureTrigger);
                            state.notifyPrefetch(pending - state.pendingScroll, result);
                        }
                        else {
                            // With no usable shifted result, a remeasure is forced when a
                            // remeasurement handle exists, and prefetch gets the current value.
                            final Remeasurement remeasurement = state.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure();
                            }
                            state.notifyPrefetch(pending - state.pendingScroll, (NodeLayoutResult)resultState.getValue());
                        }
                    }
                    // Any leftover above half a pixel was not absorbed, so it is taken off the
                    // reported consumption and dropped; delta 3.2 with all 3.2 still pending
                    // reports 0.
                    if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                        delta -= state.pendingScroll;
                        state.pendingScroll = 0.0F;
                    }
                    consumed = delta;
                }
                return -consumed;
            }
            case 13: {
                return (ElementHolder)this.payload;
            }
            case 12: {
                final FlowTracker tracker = (FlowTracker)this.payload;
                // A missing tracker accepts every value.
                return tracker != null ? tracker.test(p1) : true;
            }
            case 11: {
                final Grid grid = (Grid)this.payload;
                // Follows the same accumulate, shift-or-remeasure sequence as kind 14, with the
                // same sign handling and half-pixel threshold.
                float delta = -(Float)p1;
                float consumed = 0.0F;
                if ((!(delta < 0.0F) || grid.canScrollForward()) && (!(delta > 0.0F) || grid.canScrollBackward())) {
                    if (!(Math.abs(grid.pendingScroll) <= 0.5F)) {
                        StateChecks.fail("entered drag with non-zero pending scroll");
                    }
                    // Unlike the other two scroll branches, this one marks a scroll as in progress
                    // and rounds with Math.round.
                    grid.scrollInProgress = true;
                    if (Math.abs(grid.pendingScroll += delta) > 0.5F) {
                        final float pending = grid.pendingScroll;
                        final int pixels = Math.round(pending);
                        final GridLayoutResult shifted = ((GridLayoutResult)grid.layoutResultState.getValue()).shiftedBy(pixels, !grid.lookaheadActive);
                        GridLayoutResult result = null;
                        if (shifted != null) {
                            final GridLayoutResult secondary = grid.secondaryResult;
                            if (secondary != null) {
                                final GridLayoutResult shiftedSecondary = secondary.shiftedBy(pixels, true);
                                if (shiftedSecondary != null) {
                                    grid.secondaryResult = shiftedSecondary;
                                    result = shifted;
                                }
                            }
                            else {
                                result = shifted;
                            }
                        }
                        if (result != null) {
                            grid.applyResult(result, grid.lookaheadActive, true);
                            StateSignals.touch(grid.remeasureTrigger);
                            grid.notifyPrefetch(pending - grid.pendingScroll, result);
                        }
                        else {
                            final Remeasurement remeasurement = grid.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure();
                            }
                            // Prefetch here gets currentLayoutResult() rather than the raw state
                            // value.
                            grid.notifyPrefetch(pending - grid.pendingScroll, grid.currentLayoutResult());
                        }
                    }
                    if (!(Math.abs(grid.pendingScroll) <= 0.5F)) {
                        delta -= grid.pendingScroll;
                        grid.pendingScroll = 0.0F;
                    }
                    consumed = delta;
                }
                return -consumed;
            }
            case 10: {
                final ScrollController controller = (ScrollController)this.payload;
                // Resolves the Integer index against the controller's own items list.
                return controller.resolve((Integer)p1, controller.items);
            }
            case 9: {
                // Wraps the payload in an EffectHandle of kind 13; kind 8 below does the same with
                // kind 11.
                return new EffectHandle(13, (EventTracker)this.payload);
            }
            case 8: {
                return new EffectHandle(11, (EventRecord)this.payload);
            }
            case 7: {
                final LazyListState state = (LazyListState)this.payload;
                // Same sequence as kind 14, applied to a LazyListState.
                float delta = -(Float)p1;
                float consumed = 0.0F;
                if ((!(delta < 0.0F) || state.canScrollForward()) && (!(delta > 0.0F) || state.canScrollBackward())) {
                    if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                        StateChecks.fail("entered drag with non-zero pending scroll");
                    }
                    if (Math.abs(state.pendingScroll += delta) > 0.5F) {
                        final float pending = state.pendingScroll;
                        final int pixels = MathSupport.roundToInt(pending);
                        final ListLayoutResult shifted = ((ListLayoutResult)state.layoutResultState.getValue()).shiftedBy(pixels, !state.lookaheadActive);
                        ListLayoutResult result = null;
                        if (shifted != null) {
                            final ListLayoutResult secondary = state.secondaryResult;
                            if (secondary != null) {
                                final ListLayoutResult shiftedSecondary = secondary.shiftedBy(pixels, true);
                                if (shiftedSecondary != null) {
                                    state.secondaryResult = shiftedSecondary;
                                    result = shifted;
                                }
                            }
                            else {
                                result = shifted;
                            }
                        }
                        if (result != null) {
                            state.applyResult(result, state.lookaheadActive, true);
                            StateSignals.touch(state.remeasureTrigger);
                            state.notifyPrefetch(pending - state.pendingScroll, result);
                        }
                        else {
                            final Remeasurement remeasurement = state.remeasurement;
                            if (remeasurement != null) {
                                remeasurement.forceRemeasure();
                            }
                            state.notifyPrefetch(pending - state.pendingScroll, state.currentLayoutResult());
                        }
                    }
                    if (!(Math.abs(state.pendingScroll) <= 0.5F)) {
                        delta -= state.pendingScroll;
                        state.pendingScroll = 0.0F;
                    }
                    consumed = delta;
                }
                return -consumed;
            }
            case 6: {
                return ((SelectionPredicate)this.payload).matches((Integer)p1);
            }
            case 5: {
                // Matches media items by id with null-safe equality, so two null ids count as
                // equal.
                return Intrinsics.areEqual(((KlipyMediaItem)p1).getId(), ((KlipyMediaItem)this.payload).getId());
            }
            case 4: {
                final StateHolder holder = (StateHolder)this.payload;
                final float value = (Float)p1;
                final StateCell state = holder.state;
                // Replaces the state's value with a ViewerState copy that takes the float p1;
                // every other argument is a null or false placeholder paired with the mask 447.
                state.updateState(null,
                        ViewerState.copy$default((ViewerState)state.getValue(), null, null, null, null, false, false, value, null, null, 447));
                return Unit.INSTANCE;
            }
            case 3: {
                return Kb.a((Kb)this.payload, (com.inmobi.media.f3)p1);
            }
            case 2: {
                final NodeWrapper node = (NodeWrapper)this.payload;
                final DrawContext context = (DrawContext)p1;
                // Converts dp to pixels by multiplying by the density, so 2 dp at density 3 gives
                // 6 px.
                final float stripHeightDp = ((DpValue)node.stripHeightState.current()).value;
                final float stripHeight = context.density() * stripHeightDp;
                final PathHolder outlinePath = PathSupport.newPath();
                final ShapeSpec shape = node.shape;
                // Uses the node's own shape, or else the default entry of the shape set read from
                // the node's locals, sized to the scope and its layout direction.
                final OutlineShape outline = (shape == null
                        ? ShapeLocals.shapeFor((ShapeSet)LocalReader.read(node, ShapeLocals.LOCAL_SHAPES), ShapeToken.DEFAULT)
                        : shape).createOutline(context.scope.size(), context.scope.getLayoutDirection(), context);
                // Each outline kind adds its rectangle, rounded rectangle or path to outlinePath;
                // any other kind hits noBranchMatched and the function returns null.
                if (outline instanceof RectOutline) {
                    PathHolder.addRect(outlinePath, ((RectOutline)outline).rect);
                }
                else if (outline instanceof RoundRectOutline) {
                    PathHolder.addRoundRect(outlinePath, ((RoundRectOutline)outline).roundRect);
                }
                else {
                    if (!(outline instanceof PathOutline)) {
                        WhenChecks.noBranchMatched();
                        return null;
                    }
                    PathHolder.addPath(outlinePath, ((PathOutline)outline).path);
                }
                // strip along the bottom edge, stripHeight pixels tall
                final PathHolder stripPath = PathSupport.newPath();
                // For a 48 px tall scope and a 6 px strip, the rectangle runs from y 42 to 48
                // across the full width.
                final float top = Float.intBitsToFloat((int)(context.scope.size() & 0xffffffffL)) - stripHeight;
                final float right = Float.intBitsToFloat((int)(context.scope.size() >> 32));
                final float bottom = Float.intBitsToFloat((int)(context.scope.size() & 0xffffffffL));
                // The left edge is the constant 0, so only top, right and bottom can be NaN here.
                if (Float.isNaN(0.0F) || Float.isNaN(top) || Float.isNaN(right) || Float.isNaN(bottom)) {
                    PathSupport.fail("Invalid rectangle, make sure no value is NaN");
                }
                RectF rect = stripPath.rect;
                // The path's RectF is created on first use and reused after that.
                if (rect == null) {
                    rect = new RectF();
                    stripPath.rect = rect;
                }
                rect.set(0.0F, top, right, bottom);
                stripPath.path.addRect(stripPath.rect, Path.Direction.CCW);
                final PathHolder clipPath = PathSupport.newPath();
                // Combines the strip and the outline with op mode 1 into a new path, which the
                // kind 9 draw lambda receives together with the node.
                clipPath.op(stripPath, outlinePath, 1);
                return context.drawWith(new DrawDispatchFunction(clipPath, node, 9));
            }
            case 1: {
                final Integer removedIndex = (Integer)this.payload;
                final Gradient gradient = (Gradient)p1;
                final ArrayList list = new ArrayList();
                int index = 0;
                // Copies every colour except the one at removedIndex, so [a, b, c] with index 1
                // gives [a, c]; an index outside the list removes nothing.
                for (final Object color : (Iterable)gradient.colors) {
                    final int next = index + 1;
                    // The counter turns negative only by int overflow past Integer.MAX_VALUE
                    // items, which ends in a throw.
                    if (index < 0) {
                        CollectionSupport.throwIndexOverflow();
                        throw null;
                    }
                    if (index != removedIndex.intValue()) {
                        list.add(color);
                    }
                    index = next;
                }
                return Gradient.copy$default(gradient, null, list, 0.0f, 0.0f, 13);
            }
            case 0: {
                final FillType fillType = (FillType)this.payload;
                final Gradient gradient = (Gradient)p1;
                // By ordinal, 2 gives Radial, 3 gives Sweep and any other value gives Linear.
                final int ordinal = fillType.ordinal();
                return Gradient.copy$default(gradient,
                        ordinal != 2 ? ordinal != 3 ? GradientType.Linear : GradientType.Sweep : GradientType.Radial,
                        null, 0.0f, 0.0f, 14);
            }
        }
    }

    // The second argument is not used.
    public DispatchFunction3(final Object payload, final Object ignored, final int kind) {
        this.kind = kind;
        this.payload = payload;
    }
}
