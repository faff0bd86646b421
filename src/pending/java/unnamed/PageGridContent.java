/*
 * Lays out and composes a horizontal strip of document pages inside the space that the incoming
 * constraints allow. On each run it reads the constraints, the document's canvas size and page
 * list, and density. From these it derives and remembers a maximum zoom, a minimum zoom and a
 * PageLayout for the current zoom and pan. It then composes a scaled page layer, a drawing canvas,
 * a full-size pointer-input box, and optionally an overlay and an anchored child. One
 * PageScrollState, one GestureSession, the zoom and pan float states and the pointer states are
 * created once and shared by the effects, the drawer and the pointer handler. Gestures can
 * therefore write the same zoom and pan states that key the layout, and the recomposition that
 * follows rebuilds it. Every remembered slot and group is read in a fixed order, so that order
 * must stay the same from one run to the next.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

/**
 * Content of the page strip: computes the page layout from the available constraints and wires up
 * the effects, drawing and pointer handling for it.
 */
public final class PageGridContent implements ThreeArgFunction {
    /**
     * Supplies the canvas size and the page list. pages.size() feeds the column clamp, the content
     * width, the layout page count and a pointer-input key.
     */
    public final StripDocument document;
    public final float pagePadding;
    public final float pageSpacing;
    /**
     * When null, the layout uses one column. Otherwise the value is clamped into 1..page count,
     * with a page count below 1 treated as 1.
     */
    public final Integer columnCount;
    /**
     * Optional. When it is non-null, invoke launches an effect tied to the gesture session that
     * reads the latest handler through an updated state.
     */
    public final TwoArgFunction interactionHandler;
    public final String documentId;
    public final OneArgFunction onTap;
    public final ThreeArgFunction onPageTap;
    public final OneArgFunction onDoubleTap;
    public final OneArgFunction onDragStart;
    public final OneArgFunction onDragEnd;
    public final OneArgFunction onLongPress;
    public final SixArgFunction onTransform;
    public final String label;
    public final FiveArgFunction onGesture;
    public final ZeroArgFunction onCancel;
    public final OneArgFunction onScroll;
    public final OneArgFunction onZoom;
    public final OneArgFunction onPress;
    public final OneArgFunction onRelease;
    public final OneArgFunction onHover;
    public final TwoArgFunction onDrag;
    public final ThreeArgFunction onSwipe;
    public final ThreeArgFunction onFling;
    public final OneArgFunction onPageChanged;
    public final OneArgFunction onSelection;
    public final String activeTool;
    public final boolean toolEnabled;
    public final OneArgFunction onStateChanged;
    public final ZeroArgFunction onDismiss;
    public final OneArgFunction onInteraction;
    /**
     * This field and the four observers after it are optional. Each non-null one launches its own
     * effect, keyed on the current layout.
     */
    public final OneArgFunction layoutObserver;
    public final OneArgFunction layoutUpdateObserver;
    public final OneArgFunction scrollObserver;
    public final OneArgFunction scrollChangeObserver;
    public final OneArgFunction scrollSettleObserver;
    /**
     * This target and the secondary one below are optional. Each non-null one launches an effect
     * keyed on that target, and the effect reads the layout through a state.
     */
    public final ScrollTarget scrollTarget;
    public final ScrollTarget secondaryScrollTarget;
    public final TwoArgFunction documentAction;
    /**
     * Passed to the drawer and the overlay. A change is detected with changedLong, which rebuilds
     * the drawer.
     */
    public final long primaryColor;
    public final TwoArgFunction drawDecoration;
    public final long secondaryColor;
    public final PageOverlay overlay;
    /**
     * Given in document canvas coordinates, where x runs across the pages laid side by side.
     * Dividing x by the canvas width gives the page index used to place anchorContent.
     */
    public final DocumentPoint anchorPoint;
    public final TwoArgFunction anchorContent;
    /**
     * This field and the slot and content fields after it are passed unchanged to the page layer
     * composed under the page-scale local.
     */
    public final float pageShadow;
    public final SlotContent pageBackground;
    public final FourArgFunction pageContent;
    public final OneArgFunction onPageEvent;
    public final SlotContent pageForeground;

    /**
     * Stores every argument as given, with no checks. Null is allowed for the optional callbacks,
     * targets, overlay and anchor, because invoke tests each of those before use.
     */
    public PageGridContent(StripDocument document, float pagePadding, float pageSpacing, Integer columnCount,
            TwoArgFunction interactionHandler, String documentId, OneArgFunction onTap, ThreeArgFunction onPageTap,
            OneArgFunction onDoubleTap, OneArgFunction onDragStart, OneArgFunction onDragEnd,
            OneArgFunction onLongPress, SixArgFunction onTransform, String label, FiveArgFunction onGesture,
            ZeroArgFunction onCancel, OneArgFunction onScroll, OneArgFunction onZoom, OneArgFunction onPress,
            OneArgFunction onRelease, OneArgFunction onHover, TwoArgFunction onDrag, ThreeArgFunction onSwipe,
            ThreeArgFunction onFling, OneArgFunction onPageChanged, OneArgFunction onSelection, String activeTool,
            boolean toolEnabled, OneArgFunction onStateChanged, ZeroArgFunction onDismiss,
            OneArgFunction onInteraction, OneArgFunction layoutObserver, OneArgFunction layoutUpdateObserver,
            OneArgFunction scrollObserver, OneArgFunction scrollChangeObserver, OneArgFunction scrollSettleObserver,
            ScrollTarget scrollTarget, ScrollTarget secondaryScrollTarget, TwoArgFunction documentAction,
            long primaryColor, TwoArgFunction drawDecoration, long secondaryColor, PageOverlay overlay,
            DocumentPoint anchorPoint, TwoArgFunction anchorContent, float pageShadow, SlotContent pageBackground,
            FourArgFunction pageContent, OneArgFunction onPageEvent, SlotContent pageForeground) {
        this.document = document;
        this.pagePadding = pagePadding;
        this.pageSpacing = pageSpacing;
        this.columnCount = columnCount;
        this.interactionHandler = interactionHandler;
        this.documentId = documentId;
        this.onTap = onTap;
        this.onPageTap = onPageTap;
        this.onDoubleTap = onDoubleTap;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.onLongPress = onLongPress;
        this.onTransform = onTransform;
        this.label = label;
        this.onGesture = onGesture;
        this.onCancel = onCancel;
        this.onScroll = onScroll;
        this.onZoom = onZoom;
        this.onPress = onPress;
        this.onRelease = onRelease;
        this.onHover = onHover;
        this.onDrag = onDrag;
        this.onSwipe = onSwipe;
        this.onFling = onFling;
        this.onPageChanged = onPageChanged;
        this.onSelection = onSelection;
        this.activeTool = activeTool;
        this.toolEnabled = toolEnabled;
        this.onStateChanged = onStateChanged;
        this.onDismiss = onDismiss;
        this.onInteraction = onInteraction;
        this.layoutObserver = layoutObserver;
        this.layoutUpdateObserver = layoutUpdateObserver;
        this.scrollObserver = scrollObserver;
        this.scrollChangeObserver = scrollChangeObserver;
        this.scrollSettleObserver = scrollSettleObserver;
        this.scrollTarget = scrollTarget;
        this.secondaryScrollTarget = secondaryScrollTarget;
        this.documentAction = documentAction;
        this.primaryColor = primaryColor;
        this.drawDecoration = drawDecoration;
        this.secondaryColor = secondaryColor;
        this.overlay = overlay;
        this.anchorPoint = anchorPoint;
        this.anchorContent = anchorContent;
        this.pageShadow = pageShadow;
        this.pageBackground = pageBackground;
        this.pageContent = pageContent;
        this.onPageEvent = onPageEvent;
        this.pageForeground = pageForeground;
    }

    /**
     * Runs once per composition of this content. It decides whether any work is needed and reads
     * or rebuilds each remembered value in a fixed sequence. It then launches the optional effects
     * and emits the layer, the canvas, the pointer box, the overlay and the anchor node. When
     * nothing requires a run, it skips to the end of the group. It always returns the unit
     * instance.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The three arguments are the constraints scope, the composer and an int bit mask of
        // change flags from the caller.
        ConstraintsScope scope = (ConstraintsScope) scopeArg;
        UiComposer composer = (UiComposer) composerArg;
        int changedFlags = (Integer) changedArg;
        long constraints = scope.constraints;
        // Bits 2 and 4 record whether the scope argument is known to be unchanged (2) or changed
        // (4). The check runs only when the caller left both bits clear.
        if ((changedFlags & 6) == 0) {
            changedFlags |= ((UiComposerImpl) composer).changed(scope) ? 4 : 2;
        }
        // Mask 0x13 keeps bits 16, 2 and 1. For example, flags 16 with an unchanged scope become
        // 18, so shouldRun is false and forceFlag is 0. Flags 0 with an unchanged scope become 2,
        // which is not 18, so shouldRun is true.
        boolean shouldRun = (changedFlags & 0x13) != 18;
        int forceFlag = changedFlags & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            // Density converts the padding, spacing and fixed dp sizes to pixels. A change in
            // density invalidates the zoom limits, the layout and the size callback below.
            DensityConverter density = (DensityConverter) composerImpl.consume(UiLocals.localDensity);
            // Each rememberedValue call reads the next remembered slot, and the empty marker means
            // the slot is new. Adding, removing or reordering any of these blocks would shift
            // every later slot onto the wrong value.
            Object scopeSlot = composerImpl.rememberedValue();
            EmptyMarker empty = ComposeConstants.empty;
            if (scopeSlot == empty) {
                // This coroutine scope is created once per slot and later handed to the pointer
                // handler.
                scopeSlot = EffectHelpers.createCompositionScope(composerImpl);
                composerImpl.updateRememberedValue(scopeSlot);
            }
            CompositionScope coroutineScope = (CompositionScope) scopeSlot;
            Object scrollSlot = composerImpl.rememberedValue();
            if (scrollSlot == empty) {
                // Created once and shared by the scroll effects, the layer, the drawer, the
                // pointer handler, the overlay and the anchor offset. Its offset is subtracted
                // when the anchor is placed.
                scrollSlot = new PageScrollState();
                composerImpl.updateRememberedValue(scrollSlot);
            }
            PageScrollState scrollState = (PageScrollState) scrollSlot;
            ContextHolder contextHolder = ComposeHelpers.currentContextHolder(composerImpl);
            boolean contextChanged = composerImpl.changed(contextHolder);
            Object observerSlot = composerImpl.rememberedValue();
            // The observer is rebuilt whenever the current context holder differs from the one
            // last seen, so it always wraps the current holder.
            if (contextChanged || observerSlot == empty) {
                observerSlot = new ScopeObserver(contextHolder);
                composerImpl.updateRememberedValue(observerSlot);
            }
            ScopeObserver scopeObserver = (ScopeObserver) observerSlot;
            float maxWidth = ConstraintsUtil.maxWidth(constraints);
            float maxHeight = ConstraintsUtil.maxHeight(constraints);
            Object zoomSlot = composerImpl.rememberedValue();
            // Zoom starts at 1 and the two pans start at 0. Their current values are among the
            // keys of the layout slot, so a write to any of them leads to a new PageLayout.
            FloatStateHolder zoom = (FloatStateHolder) (zoomSlot == empty
                    ? FloatStates.rememberFloatState(1.0F, composerImpl) : zoomSlot);
            Object panYSlot = composerImpl.rememberedValue();
            FloatStateHolder panY = (FloatStateHolder) (panYSlot == empty
                    ? FloatStates.rememberFloatState(0.0F, composerImpl) : panYSlot);
            Object panXSlot = composerImpl.rememberedValue();
            FloatStateHolder panX = (FloatStateHolder) (panXSlot == empty
                    ? FloatStates.rememberFloatState(0.0F, composerImpl) : panXSlot);
            Object pointerStartSlot = composerImpl.rememberedValue();
            if (pointerStartSlot == empty) {
                // The pointer start and current states both start as null. Both are handed to the
                // drawer and to the pointer handler.
                pointerStartSlot = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(pointerStartSlot);
            }
            ValueState pointerStartState = (ValueState) pointerStartSlot;
            Object pointerCurrentSlot = composerImpl.rememberedValue();
            if (pointerCurrentSlot == empty) {
                pointerCurrentSlot = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(pointerCurrentSlot);
            }
            ValueState pointerCurrentState = (ValueState) pointerCurrentSlot;
            Object pendingZoomSlot = composerImpl.rememberedValue();
            // A second set of zoom and pan states, also starting at 1, 0 and 0. The page layer and
            // the pointer handler receive this set, while the layout reads the first set.
            FloatStateHolder pendingZoom = (FloatStateHolder) (pendingZoomSlot == empty
                    ? FloatStates.rememberFloatState(1.0F, composerImpl) : pendingZoomSlot);
            Object pendingPanYSlot = composerImpl.rememberedValue();
            FloatStateHolder pendingPanY = (FloatStateHolder) (pendingPanYSlot == empty
                    ? FloatStates.rememberFloatState(0.0F, composerImpl) : pendingPanYSlot);
            Object pendingPanXSlot = composerImpl.rememberedValue();
            FloatStateHolder pendingPanX = (FloatStateHolder) (pendingPanXSlot == empty
                    ? FloatStates.rememberFloatState(0.0F, composerImpl) : pendingPanXSlot);
            Object activePointerSlot = composerImpl.rememberedValue();
            if (activePointerSlot == empty) {
                // Starts as null and is passed only to the pointer handler.
                activePointerSlot = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(activePointerSlot);
            }
            ValueState activePointerState = (ValueState) activePointerSlot;
            // Lower 32 bits of the packed window size hold the height.
            float containerHeight = (int) (((HostWindowInfo) composerImpl.consume(UiLocals.localWindowInfo))
                    .containerSize() & 0xffffffffL);
            // Integer copies of the constraint bounds are used only as change-detection keys.
            int widthKey = ConstraintsUtil.maxWidth(constraints);
            int heightKey = ConstraintsUtil.maxHeight(constraints);
            StripDocument document = this.document;
            CanvasSize canvasSize = document.canvasSize;
            float canvasWidth = canvasSize.width;
            float canvasHeight = canvasSize.height;
            List pages = document.pages;
            // The non-short-circuit | makes every changed call run on every pass. Each call
            // compares against and updates its own slot, so skipping one with || would misalign
            // the slots that follow.
            boolean baseChanged = composerImpl.changedInt(widthKey) | composerImpl.changedInt(heightKey)
                    | composerImpl.changed(canvasSize) | composerImpl.changed(density);
            float pagePadding = this.pagePadding;
            boolean maxZoomChanged = baseChanged | composerImpl.changedFloat(pagePadding)
                    | composerImpl.changedFloat(containerHeight);
            Object maxZoomSlot = composerImpl.rememberedValue();
            if (maxZoomChanged || maxZoomSlot == empty) {
                // Ratio of the window height to the fitted page height, at least 1.
                float padding = density.toPx(pagePadding) * 2.0F;
                float availableWidth = maxWidth - padding;
                float availableHeight = maxHeight - padding;
                float fitHeight = Math.min((availableHeight < 1.0F ? 1.0F : availableHeight) / canvasHeight,
                        (availableWidth < 1.0F ? 1.0F : availableWidth) / canvasWidth) * canvasHeight;
                // Example: width 1080, height 1920, padding 16px per side, canvas 800x1000 and
                // window height 2400. The available space is 1048x1888. The fit scale is
                // min(1.888, 1.31) = 1.31, giving a fit height of 1310 and a maximum zoom of
                // 2400/1310 ≈ 1.83.
                float ratio = containerHeight / (fitHeight < 1.0F ? 1.0F : fitHeight);
                maxZoomSlot = ratio < 1.0F ? 1.0F : ratio;
                composerImpl.updateRememberedValue(maxZoomSlot);
            }
            float maxZoom = ((Number) maxZoomSlot).floatValue();
            int widthKey2 = ConstraintsUtil.maxWidth(constraints);
            int heightKey2 = ConstraintsUtil.maxHeight(constraints);
            boolean minZoomBase = composerImpl.changedInt(widthKey2) | composerImpl.changedInt(heightKey2)
                    | composerImpl.changed(canvasSize) | composerImpl.changed(density)
                    | composerImpl.changedFloat(pagePadding);
            float pageSpacing = this.pageSpacing;
            // The minimum zoom depends on width, height, canvas, density, padding and spacing, but
            // not on the window height. Its keys leave out containerHeight.
            boolean minZoomChanged = minZoomBase | composerImpl.changedFloat(pageSpacing);
            Object minZoomSlot = composerImpl.rememberedValue();
            if (minZoomChanged || minZoomSlot == empty) {
                // Lower zoom limit relative to the fitted page width, clamped to [0.1, 1].
                float padding = density.toPx(pagePadding) * 2.0F;
                float availableWidth = maxWidth - padding;
                float availableHeight = maxHeight - padding;
                float fitWidth = Math.min((availableHeight < 1.0F ? 1.0F : availableHeight) / canvasHeight,
                        (availableWidth < 1.0F ? 1.0F : availableWidth) / canvasWidth) * canvasWidth;
                // Example: with the same inputs, the fit width is 1.31 × 800 = 1048. With 8px
                // spacing, (1080 − 17.6) / 3.2 ≈ 332, and 332 / 1048 ≈ 0.317, which lies inside
                // [0.1, 1] and is kept.
                minZoomSlot = MathUtils.clampFloat(
                        (maxWidth - density.toPx(pageSpacing) * 2.2F) / 3.2F / fitWidth, 0.1F, 1.0F);
                composerImpl.updateRememberedValue(minZoomSlot);
            }
            float minZoom = ((Number) minZoomSlot).floatValue();
            int widthKey3 = ConstraintsUtil.maxWidth(constraints);
            int heightKey3 = ConstraintsUtil.maxHeight(constraints);
            int pageCount = pages.size();
            // Reading the three float states here, during composition, makes the composition
            // depend on them. A pan or zoom write is then seen on the next run.
            float zoomValue = zoom.floatValue();
            float panYValue = panY.floatValue();
            float panXValue = panX.floatValue();
            boolean sizeChanged = composerImpl.changedInt(widthKey3) | composerImpl.changedInt(heightKey3)
                    | composerImpl.changed(canvasSize);
            boolean spacingChanged = composerImpl.changedInt(pageCount) | sizeChanged | composerImpl.changed(density)
                    | composerImpl.changedFloat(pagePadding) | composerImpl.changedFloat(pageSpacing);
            Integer columnCount = this.columnCount;
            boolean columnsChanged = spacingChanged | composerImpl.changed(columnCount);
            // Keys for the layout slot: the constraints, the canvas, the page count, density,
            // padding, spacing, the column count, zoom and both pans.
            boolean zoomChanged = composerImpl.changedFloat(zoomValue) | columnsChanged
                    | composerImpl.changedFloat(panYValue);
            boolean layoutChanged = composerImpl.changedFloat(panXValue) | zoomChanged;
            Object layoutSlot = composerImpl.rememberedValue();
            if (layoutChanged || layoutSlot == empty) {
                // Page layout for the current zoom and pan.
                float paddingPx = density.toPx(pagePadding);
                float spacingPx = density.toPx(pageSpacing);
                float doublePadding = paddingPx * 2.0F;
                float widthLeft = maxWidth - doublePadding;
                float availableWidth = widthLeft < 1.0F ? 1.0F : widthLeft;
                // The available width and height are each floored at 1 px, so the divisions below
                // never use a zero or negative size.
                float availableHeight = maxHeight - doublePadding;
                if (availableHeight < 1.0F) {
                    availableHeight = 1.0F;
                }
                int columns;
                // Example: columnCount 5 with 3 pages clamps to 3. columnCount 0 clamps to 1. With
                // no pages, the upper bound is raised to 1, so the result is 1.
                if (columnCount != null) {
                    int requestedColumns = columnCount;
                    int totalPages = pages.size();
                    columns = MathUtils.clampInt(requestedColumns, 1, totalPages < 1 ? 1 : totalPages);
                } else {
                    columns = 1;
                }
                // Columns only decide how many pages fit across at zoom 1. The scale fits one page
                // height, or `columns` page widths plus the gaps between them, whichever is
                // smaller.
                float rowWidth = availableWidth - (columns - 1) * spacingPx;
                float fitScale = Math.min(availableHeight / canvasHeight,
                        (rowWidth < 1.0F ? 1.0F : rowWidth) / (columns * canvasWidth));
                // Example: 2 columns, a 1048px available width and 8px spacing give a row width of
                // 1040. 1040 / 1600 = 0.65, which is smaller than 1.888, so the fit scale is 0.65.
                // At zoom 1 the pages are 520x650.
                float scale = zoom.floatValue() * fitScale;
                float pageWidth = canvasWidth * scale;
                float pageHeight = canvasHeight * scale;
                // All pages sit in one horizontal row. With 3 pages of width 520 and 8px spacing,
                // the content width is 1560 + 16 = 1576. An empty page list gives a gap count of
                // −1, which is raised to 0, so the width is 0.
                float pagesWidth = pages.size() * pageWidth;
                int gapCount = pages.size() - 1;
                float contentWidth = (gapCount < 0 ? 0 : gapCount) * spacingPx + pagesWidth;
                // Centers the row when it is narrower than the width, but never starts left of the
                // padding. With 1576px of content in 1080px of width, (1080 − 1576) / 2 = −248, so
                // startX becomes 16.
                float centeredX = Math.max(paddingPx, (maxWidth - contentWidth) / 2.0F);
                float panOffsetX;
                // The horizontal pan applies only while the content is narrower than the width. A
                // wider row pans through the scroll state instead.
                if (contentWidth < maxWidth) {
                    panOffsetX = PageLayoutDefaults.panOffset(panX.floatValue(), contentWidth, maxWidth);
                } else {
                    panOffsetX = 0.0F;
                }
                float startX = centeredX + panOffsetX;
                // Vertical centering is not floored, so a page taller than the height gets a
                // negative centeredY. The vertical pan is then added through panOffset.
                float centeredY = (maxHeight - pageHeight) / 2.0F;
                float startY = PageLayoutDefaults.panOffset(panY.floatValue(), pageHeight, maxHeight) + centeredY;
                int layoutPageCount = pages.size();
                float documentCanvasWidth = canvasSize.width;
                float documentCanvasHeight = canvasSize.height;
                // Converts fixed dp sizes into canvas units by dividing their pixel size by the
                // scale. At density 2.75 and scale 0.65, 2dp is 5.5px, or about 8.46 canvas units.
                float dp2InCanvas = density.toPx(2.0F) / scale;
                float dp3InCanvas = density.toPx(3.0F) / scale;
                float dp5InCanvas = density.toPx(5.0F) / scale;
                float dp8InCanvas = density.toPx(8.0F) / scale;
                float dp72Px = density.toPx(72.0F);
                float dp900Px = density.toPx(900.0F);
                // The stride between page origins is the page width plus the spacing, for example
                // 520 + 8 = 528.
                layoutSlot = new PageLayout(scale, pageWidth, pageHeight, spacingPx, startX, startY,
                        pageWidth + spacingPx, layoutPageCount, documentCanvasWidth, documentCanvasHeight, maxWidth,
                        maxHeight, contentWidth, dp2InCanvas, dp3InCanvas, dp5InCanvas, dp8InCanvas, dp72Px,
                        dp900Px);
                composerImpl.updateRememberedValue(layoutSlot);
            }
            PageLayout layout = (PageLayout) layoutSlot;
            Object sessionSlot = composerImpl.rememberedValue();
            if (sessionSlot == empty) {
                // The gesture session is created once and never rebuilt. The effects, the layer,
                // the drawer and the pointer handler all share this instance.
                sessionSlot = new GestureSession();
                composerImpl.updateRememberedValue(sessionSlot);
            }
            GestureSession gestureSession = (GestureSession) sessionSlot;
            TwoArgFunction interactionHandler = this.interactionHandler;
            if (interactionHandler != null) {
                // Each optional block opens a replace group with its own key, and the skipped
                // branch opens a group with the shared key 76303910. endGroup closes whichever
                // group was opened, so the group structure stays balanced either way.
                composerImpl.startReplaceGroup(103416510);
                ValueState handlerState = StateFactory.rememberUpdatedState(interactionHandler, composerImpl);
                boolean handlerChanged = composerImpl.changedInstance(gestureSession)
                        | composerImpl.changed(handlerState);
                Object effectSlot = composerImpl.rememberedValue();
                if (handlerChanged || effectSlot == empty) {
                    // The block is rebuilt when the session or the handler state changes. The
                    // effect itself is keyed on the gesture session.
                    effectSlot = new SharedSuspendBlock(gestureSession, handlerState, null, 19);
                    composerImpl.updateRememberedValue(effectSlot);
                }
                EffectHelpers.launchedEffectWithKey(composerImpl, (TwoArgFunction) effectSlot, gestureSession);
            } else {
                composerImpl.startReplaceGroup(76303910);
            }
            composerImpl.endGroup(false);
            // Wrapping the layout, the document and each callback in an updated state lets
            // long-lived effects and the pointer handler read the latest value without being
            // rebuilt for every new value.
            ValueState layoutState = StateFactory.rememberUpdatedState(layout, composerImpl);
            ValueState documentState = StateFactory.rememberUpdatedState(document, composerImpl);
            String documentId = this.documentId;
            ValueState documentIdState = StateFactory.rememberUpdatedState(documentId, composerImpl);
            ValueState onTapState = StateFactory.rememberUpdatedState(this.onTap, composerImpl);
            ValueState onPageTapState = StateFactory.rememberUpdatedState(this.onPageTap, composerImpl);
            ValueState onDoubleTapState = StateFactory.rememberUpdatedState(this.onDoubleTap, composerImpl);
            OneArgFunction onDragStart = this.onDragStart;
            ValueState onDragStartState = StateFactory.rememberUpdatedState(onDragStart, composerImpl);
            OneArgFunction onDragEnd = this.onDragEnd;
            ValueState onDragEndState = StateFactory.rememberUpdatedState(onDragEnd, composerImpl);
            ValueState onLongPressState = StateFactory.rememberUpdatedState(this.onLongPress, composerImpl);
            ValueState onTransformState = StateFactory.rememberUpdatedState(onTransform, composerImpl);
            String label = this.label;
            ValueState labelState = StateFactory.rememberUpdatedState(label, composerImpl);
            // The same TRUE value is wrapped in two separate updated states. Both are passed to
            // the pointer handler in different positions.
            Boolean trueValue = Boolean.TRUE;
            ValueState trueFlagState = StateFactory.rememberUpdatedState(trueValue, composerImpl);
            ValueState onGestureState = StateFactory.rememberUpdatedState(this.onGesture, composerImpl);
            ValueState onCancelState = StateFactory.rememberUpdatedState(onCancel, composerImpl);
            OneArgFunction onScroll = this.onScroll;
            ValueState onScrollState = StateFactory.rememberUpdatedState(onScroll, composerImpl);
            OneArgFunction onZoom = this.onZoom;
            ValueState onZoomState = StateFactory.rememberUpdatedState(onZoom, composerImpl);
            ValueState onPressState = StateFactory.rememberUpdatedState(this.onPress, composerImpl);
            ValueState onReleaseState = StateFactory.rememberUpdatedState(onRelease, composerImpl);
            ValueState onHoverState = StateFactory.rememberUpdatedState(this.onHover, composerImpl);
            ValueState onDragState = StateFactory.rememberUpdatedState(onDrag, composerImpl);
            ValueState onSwipeState = StateFactory.rememberUpdatedState(this.onSwipe, composerImpl);
            ValueState onFlingState = StateFactory.rememberUpdatedState(onFling, composerImpl);
            ValueState onPageChangedState = StateFactory.rememberUpdatedState(onPageChanged, composerImpl);
            OneArgFunction onSelection = this.onSelection;
            ValueState onSelectionState = StateFactory.rememberUpdatedState(onSelection, composerImpl);
            String activeTool = this.activeTool;
            ValueState activeToolState = StateFactory.rememberUpdatedState(activeTool, composerImpl);
            boolean toolEnabled = this.toolEnabled;
            ValueState toolEnabledState = StateFactory.rememberUpdatedState(toolEnabled, composerImpl);
            ValueState secondTrueFlagState = StateFactory.rememberUpdatedState(trueValue, composerImpl);
            // The current Android View comes from a composition local and is handed to the pointer
            // handler.
            View view = (View) composerImpl.consume(AndroidLocals.localView);
            OneArgFunction onStateChanged = this.onStateChanged;
            ValueState onStateChangedState = StateFactory.rememberUpdatedState(onStateChanged, composerImpl);
            Object boundsSlot = composerImpl.rememberedValue();
            if (boundsSlot == empty) {
                // The viewport bounds state starts as null. It is shared by the size callback on
                // the pointer box and by the document-keyed effect.
                boundsSlot = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(boundsSlot);
            }
            ValueState viewportBoundsState = (ValueState) boundsSlot;
            ValueState onDismissState = StateFactory.rememberUpdatedState(onDismiss, composerImpl);
            ValueState onInteractionState = StateFactory.rememberUpdatedState(onInteraction, composerImpl);
            OneArgFunction layoutObserver = this.layoutObserver;
            if (layoutObserver != null) {
                composerImpl.startReplaceGroup(106439134);
                ValueState observerState = StateFactory.rememberUpdatedState(layoutObserver, composerImpl);
                // The effect is rebuilt when the observer state or the layout changes. Variant 0
                // here and variant 1 in the next block share the LayoutChangeEffect type.
                boolean observerChanged = composerImpl.changed(observerState) | composerImpl.changed(layout);
                Object effectSlot = composerImpl.rememberedValue();
                if (observerChanged || effectSlot == empty) {
                    effectSlot = new LayoutChangeEffect(observerState, layout, null, 0);
                    composerImpl.updateRememberedValue(effectSlot);
                }
                EffectHelpers.launchedEffectWithKey(composerImpl, (TwoArgFunction) effectSlot, layout);
            } else {
                composerImpl.startReplaceGroup(76303910);
            }
            composerImpl.endGroup(false);
            OneArgFunction layoutUpdateObserver = this.layoutUpdateObserver;
            if (layoutUpdateObserver != null) {
                composerImpl.startReplaceGroup(106643734);
                ValueState observerState = StateFactory.rememberUpdatedState(layoutUpdateObserver, composerImpl);
                boolean observerChanged = composerImpl.changed(observerState) | composerImpl.changed(layout);
                Object effectSlot = composerImpl.rememberedValue();
                if (observerChanged || effectSlot == empty) {
                    effectSlot = new LayoutChangeEffect(observerState, layout, null, 1);
                    composerImpl.updateRememberedValue(effectSlot);
                }
                EffectHelpers.launchedEffectWithKey(composerImpl, (TwoArgFunction) effectSlot, layout);
            } else {
                composerImpl.startReplaceGroup(76303910);
            }
            composerImpl.endGroup(false);
            OneArgFunction scrollObserver = this.scrollObserver;
            if (scrollObserver != null) {
                composerImpl.startReplaceGroup(107149778);
                ValueState observerState = StateFactory.rememberUpdatedState(scrollObserver, composerImpl);
                // The three scroll observers use ScrollLayoutEffect variants 0, 1 and 2. Each is
                // rebuilt when the scroll state, the layout or its observer state changes.
                boolean observerChanged = composerImpl.changedInstance(scrollState) | composerImpl.changed(layout)
                        | composerImpl.changed(observerState);
                Object effectSlot = composerImpl.rememberedValue();
                if (observerChanged || effectSlot == empty) {
                    effectSlot = new ScrollLayoutEffect(scrollState, layout, observerState, null, 0);
                    composerImpl.updateRememberedValue(effectSlot);
                }
                EffectHelpers.launchedEffectWithKey(composerImpl, (TwoArgFunction) effectSlot, layout);
            } else {
                composerImpl.startReplaceGroup(76303910);
            }
            composerImpl.endGroup(false);
            OneArgFunction scrollChangeObserver = this.scrollChangeObserver;
            if (scrollChangeObserver != null) {
                composerImpl.startReplaceGroup(107726347);
                ValueState observerState = StateFactory.rememberUpdatedState(scrollChangeObserver, composerImpl);
                boolean observerChanged = composerImpl.changedInstance(scrollState)
                        | composerImpl.changed(observerState) | composerImpl.changed(layout);
                Object effectSlot = composerImpl.rememberedValue();
                if (observerChanged || effectSlot == empty) {
                    effectSlot = new ScrollLayoutEffect(scrollState, layout, observerState, null, 1);
                    composerImpl.updateRememberedValue(effectSlot);
                }
                EffectHelpers.launchedEffectWithKey(composerImpl, (TwoArgFunction) effectSlot, layout);
            } else {
                composerImpl.startReplaceGroup(76303910);
            }
            composerImpl.endGroup(false);
            OneArgFunction scrollSettleObserver = this.scrollSettleObserver;
            if (scrollSettleObserver != null) {
                composerImpl.startReplaceGroup(108406053);
                ValueState observerState = StateFactory.rememberUpdatedState(scrollSettleObserver, composerImpl);
                boolean observerChanged = composerImpl.changedInstance(scrollState) | composerImpl.changed(layout)
                        | composerImpl.changed(observerState);
                Object effectSlot = composerImpl.rememberedValue();
                if (observerChanged || effectSlot == empty) {
                    effectSlot = new ScrollLayoutEffect(scrollState, layout, observerState, null, 2);
                    composerImpl.updateRememberedValue(effectSlot);
                }
                EffectHelpers.launchedEffectWithKey(composerImpl, (TwoArgFunction) effectSlot, layout);
            } else {
                composerImpl.startReplaceGroup(76303910);
            }
            composerImpl.endGroup(false);
            ScrollTarget scrollTarget = this.scrollTarget;
            if (scrollTarget != null) {
                composerImpl.startReplaceGroup(109675503);
                // The effect receives layoutState rather than layout, so it reads the latest
                // layout through that state. It is launched with the target as its key.
                boolean targetChanged = composerImpl.changed(layoutState) | composerImpl.changed(scrollTarget)
                        | composerImpl.changedInstance(scrollState);
                Object effectSlot = composerImpl.rememberedValue();
                if (targetChanged || effectSlot == empty) {
                    effectSlot = new ScrollTargetEffect(layoutState, scrollTarget, scrollState, null, 0);
                    composerImpl.updateRememberedValue(effectSlot);
                }
                EffectHelpers.launchedEffectWithKey(composerImpl, (TwoArgFunction) effectSlot, scrollTarget);
            } else {
                composerImpl.startReplaceGroup(76303910);
            }
            composerImpl.endGroup(false);
            ScrollTarget secondaryScrollTarget = this.secondaryScrollTarget;
            if (secondaryScrollTarget != null) {
                composerImpl.startReplaceGroup(110186600);
                boolean targetChanged = composerImpl.changed(layoutState)
                        | composerImpl.changed(secondaryScrollTarget) | composerImpl.changedInstance(scrollState);
                Object effectSlot = composerImpl.rememberedValue();
                if (targetChanged || effectSlot == empty) {
                    effectSlot = new ScrollTargetEffect(layoutState, secondaryScrollTarget, scrollState, null, 1);
                    composerImpl.updateRememberedValue(effectSlot);
                }
                EffectHelpers.launchedEffectWithKey(composerImpl, (TwoArgFunction) effectSlot, secondaryScrollTarget);
            } else {
                composerImpl.startReplaceGroup(76303910);
            }
            composerImpl.endGroup(false);
            // A snapshot of the gesture session and the layout together key the gesture effect.
            GestureSnapshot gestureSnapshot = gestureSession.snapshot();
            boolean gestureChanged = composerImpl.changedInstance(gestureSession) | composerImpl.changed(labelState)
                    | composerImpl.changed(layout) | composerImpl.changedInstance(scrollState)
                    | composerImpl.changed(documentState) | composerImpl.changed(activeTool)
                    | composerImpl.changedBoolean(toolEnabled) | composerImpl.changedBoolean(true)
                    | composerImpl.changed(onFlingState);
            Object gestureEffectSlot = composerImpl.rememberedValue();
            if (gestureChanged || gestureEffectSlot == empty) {
                gestureEffectSlot = new GestureEffect(gestureSession, labelState, layout, scrollState, documentState,
                        activeTool, toolEnabled, onFlingState, null);
                composerImpl.updateRememberedValue(gestureEffectSlot);
            }
            EffectHelpers.launchedEffectWithTwoKeys(gestureSnapshot, layout, (TwoArgFunction) gestureEffectSlot,
                    composerImpl);
            ProvidedLocal pageScaleLocal = PageLayoutDefaults.localPageScale;
            float layoutScale = layout.scale;
            float layoutCanvasWidth = layout.canvasWidth;
            // Provides the layout's scale to everything composed inside the page layer. The layer
            // receives the second zoom and pan set, the layout, the scroll state and the page slot
            // contents.
            LocalsProvider.provide(pageScaleLocal.provides(layoutScale),
                    ComposableLambdas.rememberLambda(-1420834468,
                            new PageGridLayer(pendingZoom, pendingPanY, pendingPanX, layout, scrollState, density,
                                    pageSpacing, document, gestureSession, pageShadow, pageBackground, pageContent,
                                    activeTool, onPageEvent, pageForeground, documentId),
                            composerImpl),
                    composerImpl, 56);
            boolean documentChanged = composerImpl.changed(documentId) | composerImpl.changedInstance(document)
                    | composerImpl.changed(layout);
            Object documentEffectSlot = composerImpl.rememberedValue();
            if (documentChanged || documentEffectSlot == empty) {
                // Rebuilt on a change to the document id, the document instance or the layout, and
                // launched with those three values as its keys. It also receives the viewport
                // bounds state.
                documentEffectSlot = new DocumentKeyedEffect(documentId, document, layout, viewportBoundsState, null,
                        1);
                composerImpl.updateRememberedValue(documentEffectSlot);
            }
            EffectHelpers.launchedEffectWithThreeKeys(layout, document, documentId,
                    (TwoArgFunction) documentEffectSlot, composerImpl);
            TwoArgFunction documentAction = this.documentAction;
            if (documentAction != null) {
                composerImpl.startReplaceGroup(123974284);
                // The key array covers the layout, the document, the id and the action. The block
                // is additionally rebuilt when the gesture session or the scroll state instance
                // changes.
                Object[] actionKeys = {layout, document, documentId, documentAction};
                boolean actionChanged = composerImpl.changed(documentId) | composerImpl.changedInstance(document)
                        | composerImpl.changed(documentAction) | composerImpl.changedInstance(gestureSession)
                        | composerImpl.changedInstance(scrollState) | composerImpl.changed(layout);
                Object actionSlot = composerImpl.rememberedValue();
                if (actionChanged || actionSlot == empty) {
                    actionSlot = new DocumentActionEffect(documentId, document, documentAction, gestureSession,
                            scrollState, layout, null, 1);
                    composerImpl.updateRememberedValue(actionSlot);
                }
                EffectHelpers.launchedEffectWithKeys(actionKeys, (TwoArgFunction) actionSlot, composerImpl);
            } else {
                composerImpl.startReplaceGroup(76303910);
            }
            composerImpl.endGroup(false);
            BaseModifier baseModifier = BaseModifier.instance;
            // The canvas fills the whole of its parent's space.
            UiModifier canvasModifier = SizeModifiers.fillMaxSize(baseModifier, 1.0F);
            boolean drawBaseChanged = composerImpl.changed(documentId) | composerImpl.changed(activeTool)
                    | composerImpl.changed(documentState) | composerImpl.changedInstance(gestureSession)
                    | composerImpl.changed(layout) | composerImpl.changedInstance(scrollState);
            long primaryColor = this.primaryColor;
            boolean drawColorChanged = drawBaseChanged | composerImpl.changedLong(primaryColor)
                    | composerImpl.changed(onStateChanged) | composerImpl.changed(label)
                    | composerImpl.changed(onScroll);
            TwoArgFunction drawDecoration = this.drawDecoration;
            boolean drawCallbacksChanged = drawColorChanged | composerImpl.changed(drawDecoration)
                    | composerImpl.changed(onDragStart) | composerImpl.changed(onDragEnd)
                    | composerImpl.changed(onSelection) | composerImpl.changed(onZoom);
            long secondaryColor = this.secondaryColor;
            // The drawer is rebuilt when any of its inputs changes: the ids and tool, the
            // document, the session, the layout, the scroll state, the two colors, the callbacks
            // or the size.
            boolean drawChanged = drawCallbacksChanged | composerImpl.changedLong(secondaryColor)
                    | composerImpl.changedFloat(maxWidth) | composerImpl.changedFloat(maxHeight);
            Object drawSlot = composerImpl.rememberedValue();
            if (drawChanged || drawSlot == empty) {
                // The drawer receives the pointer current and start states that the pointer
                // handler also receives.
                drawSlot = new PageGridDrawer(documentId, activeTool, layout, scrollState, gestureSession,
                        onStateChanged, label, onScroll, drawDecoration, onDragStart, onDragEnd, onSelection,
                        maxWidth, maxHeight, documentState, primaryColor, onZoom, secondaryColor,
                        pointerCurrentState, pointerStartState);
                composerImpl.updateRememberedValue(drawSlot);
            }
            DrawCanvas.canvas(6, composerImpl, (OneArgFunction) drawSlot, canvasModifier);
            UiModifier pointerBaseModifier = SizeModifiers.fillMaxSize(baseModifier, 1.0F);
            boolean densityChanged = composerImpl.changed(density);
            Object sizeSlot = composerImpl.rememberedValue();
            if (densityChanged || sizeSlot == empty) {
                // The callback is rebuilt only when density changes. It is attached as a layout
                // callback to the pointer box and writes into the viewport bounds state.
                sizeSlot = new SizeCallback(density, viewportBoundsState, 0);
                composerImpl.updateRememberedValue(sizeSlot);
            }
            UiModifier measuredModifier = LayoutModifiers.withLayoutCallback(pointerBaseModifier,
                    (OneArgFunction) sizeSlot);
            // The pointer-input keys are the width and height bounds, the canvas size and the page
            // count.
            Object[] pointerKeys = new Object[4];
            pointerKeys[0] = ConstraintsUtil.maxWidth(constraints);
            pointerKeys[1] = ConstraintsUtil.maxHeight(constraints);
            Integer pageCountKey = pages.size();
            pointerKeys[2] = canvasSize;
            pointerKeys[3] = pageCountKey;
            // The handler is rebuilt when any of its inputs changes. Its inputs include both zoom
            // limits, padding and size, the scope observer, the view and every callback state.
            boolean handlerChanged = composerImpl.changed(layoutState) | composerImpl.changedInstance(coroutineScope)
                    | composerImpl.changedInstance(scrollState) | composerImpl.changed(documentState)
                    | composerImpl.changed(trueFlagState) | composerImpl.changed(documentIdState)
                    | composerImpl.changed(labelState) | composerImpl.changed(onScrollState)
                    | composerImpl.changed(onStateChangedState) | composerImpl.changed(onDragEndState)
                    | composerImpl.changed(onDragStartState) | composerImpl.changed(onSelectionState)
                    | composerImpl.changed(onZoomState) | composerImpl.changedFloat(maxWidth)
                    | composerImpl.changedFloat(maxHeight) | composerImpl.changedFloat(minZoom)
                    | composerImpl.changedFloat(maxZoom) | composerImpl.changed(onDismissState)
                    | composerImpl.changedInstance(gestureSession) | composerImpl.changed(onPressState)
                    | composerImpl.changed(onHoverState) | composerImpl.changed(onReleaseState)
                    | composerImpl.changed(activeToolState) | composerImpl.changed(toolEnabledState)
                    | composerImpl.changed(secondTrueFlagState) | composerImpl.changedInstance(view)
                    | composerImpl.changed(onDoubleTapState) | composerImpl.changed(onTransformState)
                    | composerImpl.changed(onSwipeState) | composerImpl.changed(onDragState)
                    | composerImpl.changed(onTapState) | composerImpl.changed(onPageTapState)
                    | composerImpl.changed(onPageChangedState) | composerImpl.changed(scopeObserver)
                    | composerImpl.changedFloat(pagePadding) | composerImpl.changedBoolean(false)
                    | composerImpl.changed(onGestureState) | composerImpl.changed(onFlingState)
                    | composerImpl.changed(onLongPressState) | composerImpl.changed(onInteractionState)
                    | composerImpl.changed(onCancelState);
            Object handlerSlot = composerImpl.rememberedValue();
            if (handlerChanged || handlerSlot == empty) {
                // The handler receives zoom, panY and panX, the same states that key the layout
                // slot. Zoom and pan changes made through them lead to a layout rebuild on the
                // next composition.
                handlerSlot = new PageGridPointerHandler(layoutState, coroutineScope, documentState, scrollState,
                        trueFlagState, documentIdState, labelState, onScrollState, onStateChangedState,
                        onDragEndState, onDragStartState, onSelectionState, minZoom, maxZoom, gestureSession,
                        onSwipeState, onDismissState, onDragState, onTapState, onPageTapState, pagePadding, maxWidth,
                        maxHeight, pendingZoom, pendingPanY, pendingPanX, onGestureState, view, onCancelState,
                        onZoomState, pointerStartState, pointerCurrentState, onPageChangedState, onDoubleTapState,
                        scopeObserver, zoom, panY, panX, activePointerState, activeToolState, toolEnabledState,
                        secondTrueFlagState, onFlingState, onHoverState, onPressState, onReleaseState,
                        onTransformState, onLongPressState, onInteractionState);
                composerImpl.updateRememberedValue(handlerSlot);
            }
            // The pointer box fills its parent and carries both the size callback and the pointer
            // input.
            Boxes.box(PointerInputModifiers.pointerInput(measuredModifier, pointerKeys,
                    (PointerInputEventHandler) handlerSlot), composerImpl, 0);
            PageOverlay overlay = this.overlay;
            if (overlay != null) {
                composerImpl.startReplaceGroup(225904051);
                // Composed only when an overlay is set. It receives the document, the layout, the
                // scroll state, the scope observer and both colors.
                PageOverlays.overlay(overlay, document, layout, scrollState, scopeObserver, primaryColor,
                        secondaryColor, composerImpl, 0);
            } else {
                composerImpl.startReplaceGroup(76303910);
            }
            composerImpl.endGroup(false);
            DocumentPoint anchorPoint = this.anchorPoint;
            // The anchored child is emitted only when both the anchor point and the anchor content
            // are non-null. In every other case an empty replace group is opened.
            if (anchorPoint != null) {
                float anchorX = anchorPoint.x;
                TwoArgFunction anchorContent = this.anchorContent;
                if (anchorContent != null) {
                    composerImpl.startReplaceGroup(226624615);
                    // Positions the anchor content at the anchor point on its page.
                    int pageIndex = MathUtils.clampInt((int) (float) Math.floor(anchorX / layoutCanvasWidth), 0,
                            layout.pageCount - 1);
                    float layoutStartX = layout.startX;
                    float pageIndexValue = pageIndex;
                    // Example: stride 528, startX 16 and scroll offset 0 give pageLeft 544. An x
                    // of 200 within the page at scale 0.65 adds 130, giving offsetX 674.
                    float pageLeft = layout.pageStride * pageIndexValue + layoutStartX
                            - scrollState.offset.floatValue();
                    float anchorScale = layout.scale;
                    float offsetX = (anchorX - pageIndexValue * layoutCanvasWidth) * anchorScale + pageLeft;
                    float layoutStartY = layout.startY;
                    float offsetY = anchorPoint.y * anchorScale + layoutStartY;
                    boolean offsetChanged = composerImpl.changedFloat(offsetX) | composerImpl.changedFloat(offsetY);
                    Object offsetSlot = composerImpl.rememberedValue();
                    // A new offset provider is made only when either offset value differs from the
                    // last run.
                    if (offsetChanged || offsetSlot == empty) {
                        offsetSlot = new OffsetProvider(0, offsetX, offsetY);
                        composerImpl.updateRememberedValue(offsetSlot);
                    }
                    UiModifier anchorModifier = OffsetModifiers.offset(baseModifier, (OneArgFunction) offsetSlot);
                    // The child is placed in a top-start box layout node whose modifier applies
                    // the computed offset.
                    LayoutPolicy measurePolicy = Boxes.measurePolicy(Alignments.topStart, false);
                    int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalValues localValues = composerImpl.currentLocalMap();
                    UiModifier materializedModifier = ModifierMaterializer.materialize(composerImpl, anchorModifier);
                    NodeFactory nodeFactory = UiNodeOps.constructor;
                    // On the first composition the node is created. On later runs the existing
                    // node is reused.
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory);
                    } else {
                        composerImpl.useNode();
                    }
                    // The node is updated with its measure policy, locals, compound key hash and
                    // modifier before its content composes.
                    NodeUpdater.set(composerImpl, UiNodeOps.setMeasurePolicy, measurePolicy);
                    NodeUpdater.set(composerImpl, UiNodeOps.setLocals, localValues);
                    NodeUpdater.setCompositeKeyHash(composerImpl, keyHash, UiNodeOps.setCompositeKeyHash);
                    NodeUpdater.applyDeferred(composerImpl, UiNodeOps.deferredUpdate);
                    NodeUpdater.set(composerImpl, UiNodeOps.setModifier, materializedModifier);
                    // The anchor content composes as the child of this node.
                    anchorContent.invoke(composerImpl, 0);
                    // endGroup(true) closes the node group opened by startReusableNode.
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.startReplaceGroup(76303910);
                }
            } else {
                composerImpl.startReplaceGroup(76303910);
            }
            // Closes the replace group opened for the anchor branch taken, or for either empty
            // branch.
            composerImpl.endGroup(false);
        } else {
            // No inputs changed and no run was forced, so all remembered values and children from
            // the last run are kept.
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.instance;
    }
}
