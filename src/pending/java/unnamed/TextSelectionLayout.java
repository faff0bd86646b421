/*
 * Composes an editing screen as a block that takes a navigator, a composer and a change mask. The
 * block builds one full-width box, puts HandleGeometryKt.SelectionLayer in it, and then stacks
 * optional overlays on top: a crop outline, a tool-session box, the UiHelpers.j call, a puzzle
 * overlay, an item menu, a paste menu and an editor overlay. The constructor only captures dozens
 * of shared states, caches and callbacks. invoke reads them on each composition, derives the box
 * width and the selection keys, and stores each callback with the composer so that later
 * compositions reuse it unless one of its keys changes. The same MutableState objects are read
 * here and also handed to several callbacks, so they are the state this block shares with those
 * callbacks.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;

/**
 * Holds every input as a final field set once by the constructor. invoke never reassigns them, so
 * anything that varies between compositions travels through the MutableState, State, counter and
 * animated values rather than through the fields.
 */
public final class TextSelectionLayout implements TripleBlock {
    /**
     * Used by invoke in four ways. Field a gates whether side content counts, and b picks the left
     * side (active tab and start padding) or the right side (edit mode and end padding). Field d
     * is subtracted from the navigator width. Field c is overwritten with the scroll offset when
     * no side content shows, and is later fed into the reserved-width calculation.
     */
    public final LayoutConfig layoutConfig;
    public final MutableState activeTabState;
    public final MutableState editModeState;
    public final IntCounter startPadding;
    public final IntCounter endPadding;
    public final IntCounter contentSize;
    /**
     * Read twice: its e() value is copied into layoutConfig.c when no side content shows, and it
     * is captured, under the local name panelHeight, by the stored ResizeLambda.
     */
    public final AnimatedFloat scrollOffset;
    public final MutableState pointerHandler;
    public final CanvasEditor textState;
    /**
     * Read as a Number. Its float value must exceed 0.001 before the editor overlay at the end of
     * invoke is composed, and it is also the only key of the gesture callback.
     */
    public final State dataKey;
    /**
     * imageWidth and imageHeight must both be above zero, with showImageState true, before an
     * image slot is created; otherwise SelectionLayer receives null for that slot.
     */
    public final int imageWidth;
    public final int imageHeight;
    public final TextMeasurer textMeasurer;
    public final CoroutineScope2 textStyleHolder;
    public final long contentColor;
    public final Context context;
    public final float strokeWidth;
    public final CacheMap scrollConfig;
    public final ImageCache leftBoundary;
    public final ImageCache rightBoundary;
    public final Exporter selectionModifier;
    public final MutableState textLinesState;
    public final MutableState layoutState;
    public final MutableState editingState;
    public final MutableState focusedState;
    public final MutableState textValueState;
    public final MutableState cursorState;
    public final MutableState startHandleState;
    public final MutableState endHandleState;
    public final MutableState magnifierState;
    public final MutableState selectionState;
    public final MutableState handleVisibleState;
    public final MutableState menuState;
    public final MutableState showImageState;
    public final CacheMap imageConfig;
    /**
     * invoke reads this as a Pair of a PackedOffset and a Payload; a non-null value opens the
     * paste menu at that point.
     */
    public final MutableState colorState;
    public final MutableState dragEnabledState;
    public final MutableState longPressState;
    public final MutableState clipboardState;
    public final MutableState translateState;
    public final MutableState scaleState;
    public final MutableState rotateState;
    public final MutableState zoomState;
    public final ColorHistory colorHistory;
    public final MutableState canvasBoundsState;
    public final MutableState canvasScaleState;
    public final MutableState viewportState;
    public final Action closeAction;
    public final MutableState toolModeState;
    public final MutableState pendingIndexState;
    public final MutableState dragTargetState;
    public final MutableState exportState;
    public final float handleSize;
    public final SelectedItem2 cursorBrush;
    public final TripleBlock inputListener;
    public final MeasureConfig measureConfig;
    public final MutableState contextProviderState;
    public final MutableState progressState;
    public final MutableState menuExtrasState;
    public final ImageCache thumbnailCache;
    public final Function1 onPaste;
    public final MutableState menuConfigState;
    /**
     * A null value here does not hide the editor overlay, because invoke keeps the last non-null
     * value in its own stored state.
     */
    public final MutableState editorStateHolder;
    public final MutableState fontState;

    /**
     * Only assigns each argument to the field of the same name. Nothing is checked or derived
     * here, so every derivation happens in invoke on each composition.
     */
    public TextSelectionLayout(LayoutConfig layoutConfig, MutableState activeTabState, MutableState editModeState, IntCounter startPadding, IntCounter endPadding, IntCounter contentSize, AnimatedFloat scrollOffset, MutableState pointerHandler, CanvasEditor textState, State dataKey, int imageWidth, int imageHeight, TextMeasurer textMeasurer, CoroutineScope2 textStyleHolder, long contentColor, Context context, float strokeWidth, CacheMap scrollConfig, ImageCache leftBoundary, ImageCache rightBoundary, Exporter selectionModifier, MutableState textLinesState, MutableState layoutState, MutableState editingState, MutableState focusedState, MutableState textValueState, MutableState cursorState, MutableState startHandleState, MutableState endHandleState, MutableState magnifierState, MutableState selectionState, MutableState handleVisibleState, MutableState menuState, MutableState showImageState, CacheMap imageConfig, MutableState colorState, MutableState dragEnabledState, MutableState longPressState, MutableState clipboardState, MutableState translateState, MutableState scaleState, MutableState rotateState, MutableState zoomState, ColorHistory colorHistory, MutableState canvasBoundsState, MutableState canvasScaleState, MutableState viewportState, Action closeAction, MutableState toolModeState, MutableState pendingIndexState, MutableState dragTargetState, MutableState exportState, float handleSize, SelectedItem2 cursorBrush, TripleBlock inputListener, MeasureConfig measureConfig, MutableState contextProviderState, MutableState progressState, MutableState menuExtrasState, ImageCache thumbnailCache, Function1 onPaste, MutableState menuConfigState, MutableState editorStateHolder, MutableState fontState) {
        Flow2 store = SelectionStore.a;
        this.layoutConfig = layoutConfig;
        this.activeTabState = activeTabState;
        this.editModeState = editModeState;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.contentSize = contentSize;
        this.scrollOffset = scrollOffset;
        this.pointerHandler = pointerHandler;
        this.textState = textState;
        this.dataKey = dataKey;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.textMeasurer = textMeasurer;
        this.textStyleHolder = textStyleHolder;
        this.contentColor = contentColor;
        this.context = context;
        this.strokeWidth = strokeWidth;
        this.scrollConfig = scrollConfig;
        this.leftBoundary = leftBoundary;
        this.rightBoundary = rightBoundary;
        this.selectionModifier = selectionModifier;
        this.textLinesState = textLinesState;
        this.layoutState = layoutState;
        this.editingState = editingState;
        this.focusedState = focusedState;
        this.textValueState = textValueState;
        this.cursorState = cursorState;
        this.startHandleState = startHandleState;
        this.endHandleState = endHandleState;
        this.magnifierState = magnifierState;
        this.selectionState = selectionState;
        this.handleVisibleState = handleVisibleState;
        this.menuState = menuState;
        this.showImageState = showImageState;
        this.imageConfig = imageConfig;
        this.colorState = colorState;
        this.dragEnabledState = dragEnabledState;
        this.longPressState = longPressState;
        this.clipboardState = clipboardState;
        this.translateState = translateState;
        this.scaleState = scaleState;
        this.rotateState = rotateState;
        this.zoomState = zoomState;
        this.colorHistory = colorHistory;
        this.canvasBoundsState = canvasBoundsState;
        this.canvasScaleState = canvasScaleState;
        this.viewportState = viewportState;
        this.closeAction = closeAction;
        this.toolModeState = toolModeState;
        this.pendingIndexState = pendingIndexState;
        this.dragTargetState = dragTargetState;
        this.exportState = exportState;
        this.handleSize = handleSize;
        this.cursorBrush = cursorBrush;
        this.inputListener = inputListener;
        this.measureConfig = measureConfig;
        this.contextProviderState = contextProviderState;
        this.progressState = progressState;
        this.menuExtrasState = menuExtrasState;
        this.thumbnailCache = thumbnailCache;
        this.onPaste = onPaste;
        this.menuConfigState = menuConfigState;
        this.editorStateHolder = editorStateHolder;
        this.fontState = fontState;
    }

    /**
     * Composes the whole screen when composer.S allows it, and otherwise calls composer.V(); both
     * paths return Unit.a. obj2 is cast to ComposerImpl without a check, so callers must pass that
     * type.
     */
    @Override // unnamed.TripleBlock
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Flow2 store = SelectionStore.a;
        Navigator navigator = (Navigator) obj;
        Composer composerArg = (Composer) obj2;
        int changed = (Integer) obj3;
        // The bits under mask 6 are filled only when the caller left them clear: 4 when
        // composer.f(navigator) is true, 2 when it is false. For example, a mask of 0 with f false
        // becomes 2.
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composerArg).f(navigator) ? 4 : 2;
        }
        // notSkippable is false only when the bits under mask 19 equal exactly 18. Continuing the
        // example, 2 & 19 is 2, so notSkippable is true, while a mask of 18 gives false. Bit 1
        // goes separately as forceFlag, and composer.S gets both values.
        boolean notSkippable = (changed & 19) != 18;
        int forceFlag = changed & 1;
        ComposerImpl composer = (ComposerImpl) composerArg;
        boolean shouldExecute = composer.S(forceFlag, notSkippable);
        Unit unit = Unit.a;
        if (shouldExecute) {
            // The usable width is the navigator's a() minus layoutConfig.d, clamped at zero. A
            // width of 360 with d of 400 therefore yields 0 instead of a negative Dp.
            float constraintWidth = navigator.a();
            LayoutConfig layoutConfig = this.layoutConfig;
            float availableWidth = constraintWidth - layoutConfig.d;
            Dp width = new Dp(availableWidth);
            Dp zeroWidth = new Dp(0.0f);
            if (width.compareTo(zeroWidth) < 0) {
                width = zeroWidth;
            }
            boolean activeTabLeft = layoutConfig.b;
            MutableState activeTab = this.activeTabState;
            MutableState editModeState = this.editModeState;
            // layoutConfig.b chooses one side: when true, the active tab state and start padding
            // are used; otherwise the edit mode state and end padding. Content counts as present
            // only if layoutConfig.a is true and either that state is non-null or contentSize is
            // positive.
            boolean hasActiveTab = activeTabLeft ? activeTab.getValue() != null : editModeState.getValue() != null;
            int activeContentPadding = activeTabLeft ? this.startPadding.e() : this.endPadding.e();
            boolean hasAnyContent = layoutConfig.a && (hasActiveTab || this.contentSize.e() > 0);
            AnimatedFloat panelHeight = this.scrollOffset;
            // With no side content, the current scroll offset reading is saved into
            // layoutConfig.c. Because layoutConfig outlives this call, the reserved-width branch
            // later starts from that saved value.
            if (!hasAnyContent) {
                layoutConfig.c = panelHeight.e();
            }
            float widthValue = width.a;
            // Width taken away from the content when the side panel is open
            float reservedWidth;
            // Example: width 360 and a padding converting to 100 give paddingEnd 260.
            // layoutConfig.c converting to 230 with panelInset 30 gives maxAvailable 200. doubled
            // is then 200 * 2 - 260 = 140, which MathUtils.x receives together with 0 and
            // paddingEnd 260. Both intermediate Dp values are clamped at zero first.
            if (hasAnyContent && activeContentPadding > 0) {
                // Each branch opens its own keyed group with b0 and closes it with p(false), so
                // both paths leave the group nesting balanced. The same pairing holds for every
                // branch below, and any new branch must keep it.
                composer.b0(444531224);
                ScreenDensity density = (ScreenDensity) composer.j(CompositionLocals.h);
                Dp paddingEnd = new Dp(widthValue - density.P(activeContentPadding));
                Dp zeroPadding = new Dp(0.0f);
                if (paddingEnd.compareTo(zeroPadding) < 0) {
                    paddingEnd = zeroPadding;
                }
                Dp maxAvailable = new Dp(density.S(layoutConfig.c) - LayoutHelper.panelInset);
                Dp zeroAvailable = new Dp(0.0f);
                float doubled = (maxAvailable.compareTo(zeroAvailable) < 0 ? zeroAvailable : maxAvailable).a * 2.0f - paddingEnd.a;
                reservedWidth = ((Dp) MathUtils.x(new Dp(doubled), new Dp(0.0f), paddingEnd)).a;
                composer.p(false);
            } else {
                composer.b0(444846525);
                composer.p(false);
                reservedWidth = 0.0f;
            }
            LayoutDirection layoutDirection = (LayoutDirection) composer.j(CompositionLocals.n);
            FillModifier baseModifier = FillModifier.a;
            // Combines a full-width modifier with navigator values for the current layout
            // direction and with widthValue minus reservedWidth, so the last argument shrinks as
            // the reserved width grows.
            Modifier2 paddedModifier = SizeModifiers.R(ColorModifiers.d(baseModifier, 1.0f), SizeModifiers.u(navigator, layoutDirection), navigator.d(), SizeModifiers.t(navigator, layoutDirection), widthValue - reservedWidth);
            // No key is checked, so the ValueLambda over pointerHandler is created on the first
            // composition only, and the stored instance is reused on every later one.
            Object positionCallback = composer.P();
            EmptyValue empty = Composer2.a;
            if (positionCallback == empty) {
                positionCallback = new ValueLambda(this.pointerHandler, 26);
                composer.l0(positionCallback);
            }
            Modifier2 boxModifier = Layout2.H(paddedModifier, (Function1) positionCallback);
            MeasurePolicy measurePolicy = BoxUtils.c(AlignmentConstants.b, false);
            // Emits the root box. The hash, local map and materialized modifier are taken before
            // f0, then composer.S picks between k(node) and o0(), and the measure policy,
            // composition context, hash and modifier are written in that order. This node stays
            // open until the p(true) near the end of invoke, so every overlay below is a child of
            // it.
            int compositeKeyHash = Long.hashCode(composer.T);
            CompositionContext localMap = composer.l();
            Modifier2 materializedModifier = Layout2.F(composer, boxModifier);
            ComposeNode node = ComposeKeys.constructor;
            composer.f0();
            if (composer.S) {
                composer.k(node);
            } else {
                composer.o0();
            }
            ComposeBlock setMeasurePolicy = ComposeKeys.measurePolicy;
            ComposeUpdater.n(composer, setMeasurePolicy, measurePolicy);
            ComposeBlock setCompositionContext = ComposeKeys.compositionContext;
            ComposeUpdater.n(composer, setCompositionContext, localMap);
            Integer hashValue = compositeKeyHash;
            ComposeBlock setCompositeKeyHash = ComposeKeys.hash;
            ComposeUpdater.i(composer, hashValue, setCompositeKeyHash);
            ComposeVersionKey modifierKey = ComposeKeys.modifierKey;
            ComposeUpdater.m(composer, modifierKey);
            ComposeBlock modifier = ComposeKeys.modifier;
            ComposeUpdater.n(composer, modifier, materializedModifier);
            CanvasEditor textState = this.textState;
            StripDocument textDocument = textState.getState();
            MutableState textLinesState = this.textLinesState;
            String selectedKey;
            // The layer receives a selected key only while no text lines are held and FlagHolder.b
            // is false; in every other case it gets null.
            if (textLinesState.getValue() == null && !((Boolean) FlagHolder.b.getValue()).booleanValue()) {
                selectedKey = textState.getSelectedKey();
            } else {
                selectedKey = null;
            }
            ContextMenuState contextMenuState;
            // The context menu exists only while textLinesState holds a value. existingIds is
            // recomputed on every composition. The four callbacks are rebuilt whenever
            // composer.f(textState) is true, so a new textState also replaces every handler that
            // captured the old one.
            if (textLinesState.getValue() != null) {
                composer.b0(1733968980);
                ArrayList existingIds = LayoutHelper.filterExistingIds(textLinesState, textState);
                boolean filterChanged = composer.f(textState);
                Object filterCallback = composer.P();
                if (filterChanged || filterCallback == empty) {
                    filterCallback = new ListFilterLambda(textLinesState, textState, 10);
                    composer.l0(filterCallback);
                }
                Function1 onFilter = (Function1) filterCallback;
                boolean openChanged = composer.f(textState);
                Object openCallback = composer.P();
                MutableState layoutState = this.layoutState;
                if (openChanged || openCallback == empty) {
                    openCallback = new ItemActionLambda(textState, layoutState, 9);
                    composer.l0(openCallback);
                }
                Action onOpen = (Action) openCallback;
                boolean selectChanged = composer.f(textState);
                Object selectCallback = composer.P();
                if (selectChanged || selectCallback == empty) {
                    selectCallback = new SelectionActionHandler(layoutState, textState, textLinesState, 2);
                    composer.l0(selectCallback);
                }
                Function1 onSelect = (Function1) selectCallback;
                boolean closeChanged = composer.f(textState);
                Object closeCallback = composer.P();
                if (closeChanged || closeCallback == empty) {
                    closeCallback = new ItemActionLambda(textState, layoutState, 10);
                    composer.l0(closeCallback);
                }
                Action onClose = (Action) closeCallback;
                contextMenuState = new ContextMenuState(existingIds, onFilter, onOpen, onSelect, onClose);
                composer.p(false);
            } else {
                composer.b0(1734836391);
                composer.p(false);
                contextMenuState = null;
            }
            // When UiHelpers.cachedState is null, StringMatcher.L is called with "config" and the
            // branch ends in throw null, which raises NullPointerException if L returns. Nothing
            // after this point composes without that state.
            if (UiHelpers.cachedState == null) {
                StringMatcher.L("config");
                throw null;
            }
            MutableState editingState = this.editingState;
            // The item key is forwarded only when editingState and focusedState are both true; if
            // either is false, null is sent.
            String selectedItemKey = ((Boolean) editingState.getValue()).booleanValue() && ((Boolean) this.focusedState.getValue()).booleanValue() ? textState.getSelectedKey() : null;
            if (UiHelpers.cachedState == null) {
                StringMatcher.L("config");
                throw null;
            }
            MutableState textValueState = this.textValueState;
            String textValue = (String) textValueState.getValue();
            MutableState cursorState = this.cursorState;
            CursorInfo cursorInfo = (CursorInfo) cursorState.getValue();
            // cursorOffset is null whenever cursorState holds no CursorInfo.
            Offset2 cursorOffset = cursorInfo != null ? cursorInfo.c : null;
            Pair startHandle = (Pair) this.startHandleState.getValue();
            Pair endHandle = (Pair) this.endHandleState.getValue();
            Modifier2 fillModifier = ColorModifiers.d(baseModifier, 1.0f);
            BoxScopeInstance boxScope = BoxScopeInstance.a;
            Modifier2 alignedModifier = boxScope.a(fillModifier, AlignmentConstants.f);
            State dataKey = this.dataKey;
            boolean dataKeyChanged = composer.f(dataKey);
            Object gestureCallback = composer.P();
            MutableState magnifierState = this.magnifierState;
            MutableState selectionState = this.selectionState;
            MutableState handleVisibleState = this.handleVisibleState;
            // The gesture callback is keyed only on dataKey. The three states it captures are not
            // keys, so replacing them without changing dataKey keeps the older stored callback.
            if (dataKeyChanged || gestureCallback == empty) {
                gestureCallback = new ConfigLambda(dataKey, magnifierState, selectionState, handleVisibleState, 19);
                composer.l0(gestureCallback);
            }
            Modifier2 gestureModifier = UnsafeContinuation.X(alignedModifier, (Function1) gestureCallback);
            float handleRatio = LayoutHelper.defaultRatio;
            MutableState menuState = this.menuState;
            ToolSessionState currentTool = (ToolSessionState) menuState.getValue();
            long longDefault = LongDefaults.b;
            int imageWidth;
            int imageHeight;
            ComposableSlot imageSlot;
            // The assignments inside the condition run only when showImageState is true, and &&
            // stops at the first failing test. For example, a width of 0 leaves imageSlot null, so
            // the layer gets no image slot.
            if (((Boolean) this.showImageState.getValue()).booleanValue() && (imageWidth = this.imageWidth) > 0 && (imageHeight = this.imageHeight) > 0) {
                composer.b0(1772152021);
                imageSlot = ComposableLambdaKt.D(1100339024, new DrawLambda(imageWidth, imageHeight), composer);
                composer.p(false);
            } else {
                composer.b0(1772249671);
                composer.p(false);
                imageSlot = null;
            }
            TextMeasurer textMeasurer = this.textMeasurer;
            // The checks are joined with the non-short-circuit |, so every key is compared on
            // every composition even after an earlier one has changed. The content callback is
            // rebuilt if any of the six keys changed, while the many states it also captures are
            // not keys.
            boolean changedKeysObject = composer.h(textMeasurer) | composer.f(textState);
            CoroutineScope2 textStyleHolder = this.textStyleHolder;
            boolean changedKeysPrimitive = changedKeysObject | composer.h(textStyleHolder);
            long contentColor = this.contentColor;
            boolean changedKeysPrimitive2 = changedKeysPrimitive | composer.e(contentColor);
            Context context = this.context;
            boolean changedKeysPrimitive3 = changedKeysPrimitive2 | composer.h(context);
            float strokeWidth = this.strokeWidth;
            boolean contentKeysChanged = changedKeysPrimitive3 | composer.c(strokeWidth);
            Object contentCallback = composer.P();
            MutableState colorState = this.colorState;
            MutableState dragEnabledState = this.dragEnabledState;
            MutableState longPressState = this.longPressState;
            MutableState translateState = this.translateState;
            MutableState scaleState = this.scaleState;
            MutableState rotateState = this.rotateState;
            MutableState zoomState = this.zoomState;
            if (contentKeysChanged || contentCallback == empty) {
                contentCallback = new ContentLambda(textMeasurer, textState, textStyleHolder, this.imageConfig, colorState, dragEnabledState, editModeState, longPressState, this.clipboardState, translateState, contentColor, scaleState, rotateState, textValueState, zoomState, context, this.colorHistory, strokeWidth, magnifierState, menuState);
                composer.l0(contentCallback);
            }
            // Each local from here on is tied to a SelectionLayer parameter only by its position
            // in that call, so the argument order in the call is what links a callback to its
            // role.
            Function1 donationName = (Function1) contentCallback;
            boolean changedKeysArray = composer.f(textState);
            Object documentCallback = composer.P();
            // DocumentAction is built over the same textState with the ints 7, 8, 4, 5 and 6. The
            // instances differ only in that int, and each one is rebuilt whenever
            // composer.f(textState) is true.
            if (changedKeysArray || documentCallback == empty) {
                documentCallback = new DocumentAction(textState, 7);
                composer.l0(documentCallback);
            }
            Function1 noShadowDate = (Function1) documentCallback;
            boolean changedKeysArray2 = composer.f(textState);
            Object dateCallback = composer.P();
            if (changedKeysArray2 || dateCallback == empty) {
                dateCallback = new DocumentAction(textState, 8);
                composer.l0(dateCallback);
            }
            Function1 date = (Function1) dateCallback;
            // The callbacks below that have no key check are each created once, when nothing is
            // stored yet, and kept across compositions. Counter appears with 26 to 29 and
            // StyleOperation with 0 to 3, each as its own stored instance.
            Object shaderCallback = composer.P();
            if (shaderCallback == empty) {
                shaderCallback = new ValueLambda(magnifierState, 27);
                composer.l0(shaderCallback);
            }
            Function1 shader = (Function1) shaderCallback;
            boolean changedKeysArray3 = composer.f(textState);
            Object editorCallback = composer.P();
            if (changedKeysArray3 || editorCallback == empty) {
                editorCallback = new DocumentAction(textState, 4);
                composer.l0(editorCallback);
            }
            Function1 editor = (Function1) editorCallback;
            Object pairCallback = composer.P();
            MutableState canvasBoundsState = this.canvasBoundsState;
            MutableState canvasScaleState = this.canvasScaleState;
            if (pairCallback == empty) {
                pairCallback = new PairLambda(canvasBoundsState, canvasScaleState, 2);
                composer.l0(pairCallback);
            }
            Function2 onPairChange = (Function2) pairCallback;
            Object spanCallback = composer.P();
            if (spanCallback == empty) {
                spanCallback = new StateLambda(this.viewportState, 17);
                composer.l0(spanCallback);
            }
            Function2 span = (Function2) spanCallback;
            Action closeAction = this.closeAction;
            MutableState toolModeState = this.toolModeState;
            // listEntity is built fresh on every composition rather than stored, so SelectionLayer
            // receives a new instance each time, holding the current closeAction and states.
            ComposeDispatchLambda listEntity = new ComposeDispatchLambda(closeAction, colorState, dragEnabledState, toolModeState);
            Object profileCallback = composer.P();
            if (profileCallback == empty) {
                profileCallback = new Counter(26);
                composer.l0(profileCallback);
            }
            Function1 profile = (Function1) profileCallback;
            Object deleteCallback = composer.P();
            if (deleteCallback == empty) {
                deleteCallback = new Counter(27);
                composer.l0(deleteCallback);
            }
            Function1 delete = (Function1) deleteCallback;
            Object wordCallback = composer.P();
            if (wordCallback == empty) {
                wordCallback = new Counter(28);
                composer.l0(wordCallback);
            }
            Function1 word = (Function1) wordCallback;
            Object sourceCallback = composer.P();
            if (sourceCallback == empty) {
                sourceCallback = new EmptyLambda();
                composer.l0(sourceCallback);
            }
            SixArgFunction appIdBySource = (SixArgFunction) sourceCallback;
            Object placelineCallback = composer.P();
            if (placelineCallback == empty) {
                placelineCallback = new Counter(29);
                composer.l0(placelineCallback);
            }
            Function1 placeline = (Function1) placelineCallback;
            Object artistCallback = composer.P();
            if (artistCallback == empty) {
                artistCallback = NoOpClick.a;
                composer.l0(artistCallback);
            }
            Function1 artist = (Function1) (ClickableAction) artistCallback;
            Object lineCallback = composer.P();
            if (lineCallback == empty) {
                lineCallback = new StyleOperation(0);
                composer.l0(lineCallback);
            }
            Function1 line = (Function1) lineCallback;
            Object insertionsCallback = composer.P();
            if (insertionsCallback == empty) {
                insertionsCallback = new Config((byte) 0, 7);
                composer.l0(insertionsCallback);
            }
            Function2 insertions = (Function2) insertionsCallback;
            Object toggleCallback = composer.P();
            if (toggleCallback == empty) {
                // Stored once over zoomState and colorState, the same two states that gate the
                // item menu and carry the paste request below.
                toggleCallback = new ToggleLambda(zoomState, colorState, 7);
                composer.l0(toggleCallback);
            }
            Action action = (Action) toggleCallback;
            CacheMap scrollConfig = this.scrollConfig;
            boolean changedKeysArray4 = composer.f(scrollConfig);
            Object scopeCallback = composer.P();
            // Rebuilt only when composer.f(scrollConfig) is true, not when textState changes.
            if (changedKeysArray4 || scopeCallback == empty) {
                scopeCallback = new ScopeLambda(0, scrollConfig);
                composer.l0(scopeCallback);
            }
            Function1 scopeAction = (Function1) scopeCallback;
            boolean changedKeysArray5 = composer.f(textState);
            Object textSizeCallback = composer.P();
            if (changedKeysArray5 || textSizeCallback == empty) {
                textSizeCallback = new DocumentAction(textState, 5);
                composer.l0(textSizeCallback);
            }
            Function1 textSize = (Function1) textSizeCallback;
            Object resizeCallback = composer.P();
            if (resizeCallback == empty) {
                resizeCallback = new ResizeLambda(panelHeight, 1);
                composer.l0(resizeCallback);
            }
            Function1 selectBySelected = (Function1) resizeCallback;
            Object sentenceCallback = composer.P();
            if (sentenceCallback == empty) {
                sentenceCallback = new StyleOperation(1);
                composer.l0(sentenceCallback);
            }
            Function1 sentenceToSpan = (Function1) sentenceCallback;
            boolean changedKeysArray6 = composer.f(textState);
            Object textChangeCallback = composer.P();
            MutableState pendingIndexState = this.pendingIndexState;
            MutableState dragTargetState = this.dragTargetState;
            // DragCallbackLambda and the next ItemActionLambda share dragTargetState.
            // SelectionCallback, BranchLambda, ActionWrapper and SelectionActionHandler share
            // pendingIndexState or cursorState. All of them are rebuilt when textState changes,
            // and SelectionCallback also when either boundary cache changes.
            if (changedKeysArray6 || textChangeCallback == empty) {
                textChangeCallback = new DragCallbackLambda(2, textState, pendingIndexState, dragTargetState);
                composer.l0(textChangeCallback);
            }
            Function5 textChangeListener = (Function5) textChangeCallback;
            boolean changedKeysArray7 = composer.f(textState);
            Object optimizationCallback = composer.P();
            if (changedKeysArray7 || optimizationCallback == empty) {
                optimizationCallback = new ItemActionLambda(textState, dragTargetState, 8);
                composer.l0(optimizationCallback);
            }
            Action optimization = (Action) optimizationCallback;
            Object insetsCallback = composer.P();
            if (insetsCallback == empty) {
                insetsCallback = new StyleOperation(2);
                composer.l0(insetsCallback);
            }
            Function1 insetsToPadding = (Function1) insetsCallback;
            boolean changedKeysArray8 = composer.f(textState);
            Object pathEffectCallback = composer.P();
            if (changedKeysArray8 || pathEffectCallback == empty) {
                pathEffectCallback = new DocumentAction(textState, 6);
                composer.l0(pathEffectCallback);
            }
            Function1 pathEffect = (Function1) pathEffectCallback;
            Object shaderBitmapCallback = composer.P();
            if (shaderBitmapCallback == empty) {
                shaderBitmapCallback = new StyleOperation(3);
                composer.l0(shaderBitmapCallback);
            }
            Function1 shaderBitmap = (Function1) shaderBitmapCallback;
            Object descriptionCallback = composer.P();
            if (descriptionCallback == empty) {
                descriptionCallback = NoOpClick2.a;
                composer.l0(descriptionCallback);
            }
            Function1 description = (Function1) (ClickableAction) descriptionCallback;
            boolean changedKeysArray9 = composer.f(textState);
            ImageCache leftBoundary = this.leftBoundary;
            boolean changedKeysObject2 = changedKeysArray9 | composer.h(leftBoundary);
            ImageCache rightBoundary = this.rightBoundary;
            boolean changedKeysObject3 = changedKeysObject2 | composer.h(rightBoundary);
            Object selectionCallback = composer.P();
            if (changedKeysObject3 || selectionCallback == empty) {
                selectionCallback = new SelectionCallback(textState, toolModeState, pendingIndexState, activeTab, textValueState, zoomState, dragEnabledState, leftBoundary, rightBoundary, this.exportState);
                composer.l0(selectionCallback);
            }
            Function2 onCameraClick = (Function2) selectionCallback;
            boolean changedKeysArray10 = composer.f(textState);
            Object renderCallback = composer.P();
            if (changedKeysArray10 || renderCallback == empty) {
                renderCallback = new BranchLambda(textState, toolModeState, zoomState, cursorState, 0);
                composer.l0(renderCallback);
            }
            TripleBlock onStartRender = (TripleBlock) renderCallback;
            boolean changedKeysArray11 = composer.f(textState);
            Object wrapperCallback = composer.P();
            if (changedKeysArray11 || wrapperCallback == empty) {
                wrapperCallback = new ActionWrapper(cursorState, textState, 14);
                composer.l0(wrapperCallback);
            }
            TripleBlock onCameraClick2 = (TripleBlock) wrapperCallback;
            boolean changedKeysArray12 = composer.f(textState);
            Object deadzoneCallback = composer.P();
            if (changedKeysArray12 || deadzoneCallback == empty) {
                deadzoneCallback = new SelectionActionHandler(cursorState, textState, pendingIndexState, 1);
                composer.l0(deadzoneCallback);
            }
            Function1 panDeadzone = (Function1) deadzoneCallback;
            // These two slots and the overlay slot are rebuilt on every composition and wrapped by
            // ComposableLambdaKt.D under fixed integer keys. The overlay lambda captures
            // handleSize, cursorBrush, inputListener and scrollConfig along with shared states.
            ComposableSlot texture = ComposableLambdaKt.D(1373841724, new StateLambda(cursorState, 18), composer);
            ComposableSlot itemSlot = ComposableLambdaKt.D(-509425520, new ItemLambda(4, textState), composer);
            SelectedItem2 cursorBrush = this.cursorBrush;
            SelectionOverlayLambda overlayLambda = new SelectionOverlayLambda(this.handleSize, cursorBrush, this.inputListener, scrollConfig, this.measureConfig, cursorState, textValueState, pendingIndexState);
            ComposableSlot key = ComposableLambdaKt.D(-283656298, overlayLambda, composer);
            // The selection layer is the first child of the box, so everything composed after it
            // sits above it. The literal arguments (16.0f, null, 0.0f, 0L, the two false flags and
            // the final int) are passed unchanged on every call.
            HandleGeometryKt.SelectionLayer(textDocument, selectedKey, donationName, noShadowDate, gestureModifier, date, shader, editor, startHandle, endHandle, onPairChange, span, listEntity, profile, delete, word, appIdBySource, placeline, artist, line, insertions, action, scopeAction, textSize, selectBySelected, sentenceToSpan, selectedItemKey, false, false, contextMenuState, textValue, textChangeListener, optimization, insetsToPadding, pathEffect, shaderBitmap, description, onCameraClick, onStartRender, onCameraClick2, panDeadzone, cursorOffset, texture, 16.0f, handleRatio, null, 0.0f, longDefault, 0L, itemSlot, imageSlot, key, composer, 1572872);
            // The crop outline is composed only when both a context provider and canvas bounds
            // exist. With a provider but no bounds, an empty group is opened and closed instead.
            ContextProvider contextProvider = (ContextProvider) this.contextProviderState.getValue();
            if (contextProvider == null) {
                composer.b0(1774424413);
                composer.p(false);
            } else {
                composer.b0(1774424414);
                CropRect cropRect = (CropRect) canvasBoundsState.getValue();
                float canvasScale = ((Number) canvasScaleState.getValue()).floatValue();
                if (cropRect != null) {
                    composer.b0(922056861);
                    long outlineColor = ((ColorPalette) composer.j(LocalContentColor.a)).a;
                    float outlineWidth = ((ScreenDensity) composer.j(CompositionLocals.h)).e0(1.5f);
                    Modifier2 cropFill = ColorModifiers.d(baseModifier, 1.0f);
                    Object[] keyBlocks = {contextProvider, cropRect, canvasScale};
                    // keyBlocks and the change checks cover the same three values: provider,
                    // bounds and canvas scale. The stored pointer handler and the keys given to
                    // PointerModifiers.c therefore follow the same inputs.
                    boolean pointerKeysChanged = composer.f(cropRect) | composer.c(canvasScale) | composer.h(contextProvider);
                    Object pointerCallback = composer.P();
                    if (pointerKeysChanged || pointerCallback == empty) {
                        pointerCallback = new PointerLambda(cropRect, canvasScale, contextProvider, 1);
                        composer.l0(pointerCallback);
                    }
                    Modifier2 pointerModifier = PointerModifiers.c(cropFill, keyBlocks, (PointerInputEventHandler) pointerCallback);
                    // The draw callback also depends on the color from LocalContentColor and on
                    // the width the density's e0 gives for 1.5. A change to either rebuilds the
                    // draw callback without touching the pointer handler.
                    boolean drawKeysChanged = composer.h(contextProvider) | composer.f(cropRect) | composer.e(outlineColor) | composer.c(outlineWidth);
                    Object drawCallback = composer.P();
                    if (drawKeysChanged || drawCallback == empty) {
                        DrawGestureLambda drawGestureLambda = new DrawGestureLambda(contextProvider, cropRect, outlineColor, outlineWidth);
                        composer.l0(drawGestureLambda);
                        drawCallback = drawGestureLambda;
                    }
                    BoxUtils.a(DrawModifierUtils.n(pointerModifier, (Function1) drawCallback), composer, 0);
                } else {
                    composer.b0(705195214);
                }
                composer.p(false);
                composer.p(false);
            }
            // The tool-session box needs a ToolSessionState in menuState and bounds in
            // magnifierState. It first lays a full-size box carrying GestureHandlers.j, keyed on
            // Unit, and then a node whose size comes from the bounds' d minus b. For example, b 40
            // and d 240 give 200 before conversion by S.
            ToolSessionState toolSessionState = (ToolSessionState) menuState.getValue();
            if (toolSessionState == null) {
                composer.b0(1778083870);
            } else {
                composer.b0(1778083871);
                CropRect bounds = (CropRect) magnifierState.getValue();
                if (bounds != null) {
                    composer.b0(2022834574);
                    Modifier2 blockerFill = ColorModifiers.d(baseModifier, 1.0f);
                    Object blockerHandler = composer.P();
                    if (blockerHandler == empty) {
                        blockerHandler = GestureHandlers.j;
                        composer.l0(blockerHandler);
                    }
                    BoxUtils.a(PointerModifiers.a(blockerFill, unit, (PointerInputEventHandler) blockerHandler), composer, 0);
                    boolean boundsChanged = composer.f(bounds);
                    Object offsetCallback = composer.P();
                    if (boundsChanged || offsetCallback == empty) {
                        offsetCallback = new PathLambda(bounds, 2);
                        composer.l0(offsetCallback);
                    }
                    Modifier2 toolModifier = ColorModifiers.h(ColorModifiers.f(ExposureIconCache.A(baseModifier, (Function1) offsetCallback), 1.0f), ((ScreenDensity) composer.j(CompositionLocals.h)).S(bounds.d - bounds.b));
                    MeasurePolicy toolMeasurePolicy = BoxUtils.c(AlignmentConstants.b, false);
                    int toolKeyHash = Long.hashCode(composer.T);
                    CompositionContext toolLocalMap = composer.l();
                    Modifier2 toolMaterializedModifier = Layout2.F(composer, toolModifier);
                    // Same node sequence as the root box. Its p(true) closes this inner node
                    // before the surrounding groups are closed.
                    composer.f0();
                    if (composer.S) {
                        composer.k(node);
                    } else {
                        composer.o0();
                    }
                    ComposeUpdater.n(composer, setMeasurePolicy, toolMeasurePolicy);
                    ComposeUpdater.n(composer, setCompositionContext, toolLocalMap);
                    ComposeSetter.q(toolKeyHash, composer, setCompositeKeyHash, composer, modifierKey);
                    ComposeUpdater.n(composer, modifier, toolMaterializedModifier);
                    SizeModifiers.h(toolSessionState.d, toolSessionState.e, ColorModifiers.d(baseModifier, 1.0f), ColorDefaults.k, false, composer, 28032);
                    composer.p(true);
                } else {
                    composer.b0(1802364403);
                }
                composer.p(false);
            }
            composer.p(false);
            // showProgress is true whenever progressState holds any non-null value, and the
            // modifier aligns this call to AlignmentConstants.c within the box.
            boolean showProgress = this.progressState.getValue() != null;
            Modifier2 progressModifier = boxScope.a(baseModifier, AlignmentConstants.c);
            UiHelpers.j(this.selectionModifier, showProgress, progressModifier, composer, 0);
            composer.b0(-1189493173);
            // The selected item's h value is used only when it is an ElementData; any other type,
            // or no selection, gives null.
            ItemInfo selectedItem = textState.getSelectedItem();
            Object itemData;
            if (selectedItem != null) {
                itemData = selectedItem.h;
            } else {
                itemData = null;
            }
            ElementData elementData;
            if (itemData instanceof ElementData) {
                elementData = (ElementData) itemData;
            } else {
                elementData = null;
            }
            CropRect cropRect2 = (CropRect) canvasBoundsState.getValue();
            // A pending index is kept only while StringMatcher.o is true for its first element and
            // the selected item's a; otherwise it is dropped and index becomes null. With no
            // selection, null is the value compared.
            Pair pendingIndex = (Pair) pendingIndexState.getValue();
            Integer index;
            if (pendingIndex != null) {
                if (!StringMatcher.o(pendingIndex.a, selectedItem != null ? selectedItem.a : null)) {
                    pendingIndex = null;
                }
                if (pendingIndex != null) {
                    index = (Integer) pendingIndex.b;
                } else {
                    index = null;
                }
            } else {
                index = null;
            }
            // The puzzle overlay needs a selected item, canvas bounds and an element of type
            // Puzzle, plus either PuzzleAdjust mode or a surviving index. In PuzzleAdjust mode the
            // index is withheld: PuzzleAdjust with index 3 passes null, while any other mode with
            // index 3 passes 3.
            if (selectedItem != null && cropRect2 != null && (elementData != null ? elementData.b : null) == ElementType.Puzzle) {
                EditMode editMode = (EditMode) editModeState.getValue();
                EditMode puzzleAdjust = EditMode.PuzzleAdjust;
                if (editMode == puzzleAdjust || index != null) {
                    composer.b0(-364635489);
                    PuzzleUtils.a(cropRect2, elementData, selectedItem.a, textState, ((Number) canvasScaleState.getValue()).floatValue(), (EditMode) editModeState.getValue() != puzzleAdjust ? index : null, composer, 64);
                } else {
                    composer.b0(-587840790);
                }
            } else {
                composer.b0(-587840790);
            }
            composer.p(false);
            composer.p(false);
            ItemInfo selectedItem2 = textState.getSelectedItem();
            CropRect cropRect3 = (CropRect) canvasBoundsState.getValue();
            // The item menu appears only when zoomState is true, dragEnabledState and
            // toolModeState are both false, and a selected item and canvas bounds exist. The
            // cachedState check runs before those flags are read.
            boolean zoomEnabled = ((Boolean) zoomState.getValue()).booleanValue();
            Function1 onPaste = this.onPaste;
            if (zoomEnabled) {
                if (UiHelpers.cachedState == null) {
                    StringMatcher.L("config");
                    throw null;
                }
                if (!((Boolean) dragEnabledState.getValue()).booleanValue() && !((Boolean) toolModeState.getValue()).booleanValue() && selectedItem2 != null && cropRect3 != null) {
                    composer.b0(1781680026);
                    Object toolCallback = composer.P();
                    if (toolCallback == empty) {
                        // Stored once over zoomState and passed to buildItemMenu as the menu's
                        // click action; the menu is then anchored to cropRect3 under the selected
                        // item's a.
                        toolCallback = new ToolLambda(zoomState, 9);
                        composer.l0(toolCallback);
                    }
                    Action toolOnClick = (Action) toolCallback;
                    ItemMenu itemMenu = LayoutHelper.buildItemMenu(longPressState, textValueState, zoomState, editModeState, this.menuExtrasState, textLinesState, this.thumbnailCache, textState, closeAction, onPaste, dragEnabledState, translateState, editingState, this.menuConfigState, scaleState, rotateState, selectedItem2, toolOnClick, false, composer);
                    ToolMenuComponents.a(cropRect3, itemMenu, selectedItem2.a, null, composer, 0);
                } else {
                    composer.b0(1557706483);
                }
            } else {
                composer.b0(1557706483);
            }
            composer.p(false);
            // colorState carries the paste request here: its first element is a PackedOffset and
            // its second the Payload. The menu is suppressed while dragging or in tool mode, but
            // the request itself remains in colorState.
            Pair pasteRequest = (Pair) colorState.getValue();
            if (pasteRequest == null) {
                composer.b0(1782125960);
            } else {
                composer.b0(1782125961);
                long packedOffset = ((PackedOffset) pasteRequest.a).a;
                Payload payload = (Payload) pasteRequest.b;
                if (!((Boolean) dragEnabledState.getValue()).booleanValue() && !((Boolean) toolModeState.getValue()).booleanValue()) {
                    composer.b0(1792555552);
                    // The offset packs x in the high and y in the low 32 bits
                    int pasteY = (int) (packedOffset & 4294967295L);
                    int pasteX = (int) (packedOffset >> 32);
                    // The menu is anchored to a 2 by 2 box centred on the point, so a point at
                    // (100, 50) gives the box (99, 49, 101, 51).
                    CropRect pasteBounds = new CropRect(Float.intBitsToFloat(pasteX) - 1.0f, Float.intBitsToFloat(pasteY) - 1.0f, Float.intBitsToFloat(pasteX) + 1.0f, Float.intBitsToFloat(pasteY) + 1.0f);
                    String string = StringResources.n(composer, com.welmero.instagrids.R.string.menu_paste);
                    // Rebuilt when composer.f is true for onPaste or the payload, so each new
                    // paste request gets a handler bound to its own payload. colorState is also
                    // captured but is not a key.
                    boolean pasteKeysChanged = composer.f(onPaste) | composer.f(payload);
                    Object pasteCallback = composer.P();
                    if (pasteKeysChanged || pasteCallback == empty) {
                        pasteCallback = new ActionDispatcher5(26, onPaste, payload, colorState);
                        composer.l0(pasteCallback);
                    }
                    Action onPasteClick = (Action) pasteCallback;
                    // Shows exactly one menu item, labelled from the paste string resource, under
                    // the fixed key "background-paste".
                    ToolMenuComponents.a(pasteBounds, ListUtils2.J(new MenuItem(string, null, null, onPasteClick, 62)), "background-paste", null, composer, 384);
                } else {
                    composer.b0(1568063472);
                }
                composer.p(false);
            }
            composer.p(false);
            // lastEditorState is created once, starting at null. Each composition copies any
            // non-null editorStateHolder value into it, so it keeps the most recent non-null
            // editor state after the holder is cleared; it is never reset to null here.
            Object heldState = composer.P();
            if (heldState == empty) {
                heldState = MutableStateFactory.o(null);
                composer.l0(heldState);
            }
            MutableState lastEditorState = (MutableState) heldState;
            MutableState editorStateHolder = this.editorStateHolder;
            EditorState value = (EditorState) editorStateHolder.getValue();
            if (value != null) {
                lastEditorState.setValue(value);
            }
            // The overlay is composed only when dataKey exceeds 0.001 (0.5 shows it, 0.0005 does
            // not) and lastEditorState has held a value. The lambda receives that kept state, not
            // the holder's current value, along with the holder itself.
            if (((Number) dataKey.getValue()).floatValue() > 0.001f) {
                composer.b0(-1189392822);
                EditorState editorState = (EditorState) lastEditorState.getValue();
                if (editorState == null) {
                    composer.b0(1783563306);
                } else {
                    composer.b0(1783563307);
                    ContrastIconCache.a(ColorModifiers.d(baseModifier, 1.0f), null, false, ComposableLambdaKt.D(-893057188, new FontStoreLambda(editorState, dataKey, this.fontState, handleVisibleState, magnifierState, selectionState, editorStateHolder, cursorBrush), composer), composer, 3078, 6);
                }
                composer.p(false);
            } else {
                composer.b0(1557706483);
            }
            composer.p(false);
            // Closes the root box opened before the selection layer. This p(true) must stay after
            // every overlay, or later overlays would no longer be children of that box.
            composer.p(true);
            return unit;
        }
        // On the skipped path composer.V() runs instead, and none of the nodes or callbacks above
        // are composed or stored.
        composer.V();
        return unit;
    }
}
