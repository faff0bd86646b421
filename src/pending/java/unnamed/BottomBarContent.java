/*
 * Bottom-bar content invoked with an animation scope, an optional EditorState, the composer and
 * change flags. With an editor state it shows only a canvas ratio selector wired to onSelect.
 * Otherwise, unless collapsed, it reduces the selection, drawing, slice, mode, tab and object
 * states to one phase string and keeps the latest non-null of them in a remembered BottomBarState.
 * It then animates between bar variants keyed by that phase inside a column whose height comes
 * from elevation. Most other fields are passed straight through to EditorSheetContent, and each
 * call writes the shared PanelState flags.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class BottomBarContent implements Function4 {
    public final PanelState panelState;
    /**
     * Used only in the editor-state branch, where it is wrapped in a HandlerFunction.
     */
    public final Function1 onSelect;
    public final SlideSource slide;
    /**
     * Supplies currentId for checking a slice pair's owner, the selection the object phases need,
     * and the filter for selected ids.
     */
    public final ItemPickerState picker;
    /**
     * When true and no editor state is given, invoke composes nothing.
     */
    public final MutableState2 collapsed;
    public final MutableState2 editMode;
    /**
     * Holds a SliceSelection, which is used only when its ownerId equals the picker's current id.
     */
    public final MutableState2 selectedPair;
    public final MutableState2 selectedItems;
    public final MutableState2 drawingSession;
    public final MutableState2 adjustTab;
    public final MutableState2 objectMode;
    /**
     * Its float value sets the column's height.
     */
    public final BooleanState elevation;
    /**
     * When true, adds the animated extra block below the bar; it is also passed to
     * EditorSheetContent.
     */
    public final boolean readOnly;
    public final CacheMap layoutCache;
    public final ImageCache imageCache;
    public final ImageCache thumbCache;
    public final ImageCache maskCache;
    public final List items;
    public final ImageCache pageCache;
    public final ToolOptions options;
    public final Map tags;
    public final MutableState2 scrollState;
    public final Exporter exporter;
    public final FontSource fontLoader;
    public final CacheMap previewCache;
    public final CacheMap iconCache;
    public final ColorHistory colorHistory;
    public final IntCounter counter;
    public final MutableState2 hasUndo;
    public final MutableState2 hasRedo;
    public final IntCounter pageIndex;
    public final MutableState2 fillVisible;
    public final MutableState2 strokeVisible;
    public final MutableState2 snapEnabled;
    public final MutableState2 zoomVisible;
    public final Action onDone;
    public final Function1 onChange;
    public final MutableState2 showRulers;
    public final MutableState2 showGrid;
    public final MutableState2 maskVisible;
    public final MutableState2 textVisible;
    public final MutableState2 cropVisible;
    public final MutableState2 gridVisible;
    public final PuzzleViewModel viewModel;
    public final ActionHandler2 actions;
    public final MutableState2 frameVisible;
    public final MutableState2 offsetVisible;
    public final IntCounter scrollIndex;
    public final MutableState2 rotationVisible;
    public final SearchState search;
    public final IntCounter zoom;
    public final ToolbarState toolbar;
    public final ToolbarItem toolbarItem;

    /**
     * Only stores references; no state is read until invoke.
     */
    public BottomBarContent(PanelState panelState, Function1 onSelect, SlideSource slide, ItemPickerState picker, MutableState2 collapsed, MutableState2 editMode, MutableState2 selectedPair, MutableState2 selectedItems, MutableState2 drawingSession, MutableState2 adjustTab, MutableState2 objectMode, BooleanState elevation, boolean readOnly, CacheMap layoutCache, ImageCache imageCache, ImageCache thumbCache, ImageCache maskCache, List items, ImageCache pageCache, ToolOptions options, Map tags, MutableState2 scrollState, Exporter exporter, FontSource fontLoader, CacheMap previewCache, CacheMap iconCache, ColorHistory colorHistory, IntCounter counter, MutableState2 hasUndo, MutableState2 hasRedo, IntCounter pageIndex, MutableState2 fillVisible, MutableState2 strokeVisible, MutableState2 snapEnabled, MutableState2 zoomVisible, Action onDone, Function1 onChange, MutableState2 showRulers, MutableState2 showGrid, MutableState2 maskVisible, MutableState2 textVisible, MutableState2 cropVisible, MutableState2 gridVisible, PuzzleViewModel viewModel, ActionHandler2 actions, MutableState2 frameVisible, MutableState2 offsetVisible, IntCounter scrollIndex, MutableState2 rotationVisible, SearchState search, IntCounter zoom, ToolbarState toolbar, ToolbarItem toolbarItem) {
        Flow2 selection = SelectionStore.current;
        this.panelState = panelState;
        this.onSelect = onSelect;
        this.slide = slide;
        this.picker = picker;
        this.collapsed = collapsed;
        this.editMode = editMode;
        this.selectedPair = selectedPair;
        this.selectedItems = selectedItems;
        this.drawingSession = drawingSession;
        this.adjustTab = adjustTab;
        this.objectMode = objectMode;
        this.elevation = elevation;
        this.readOnly = readOnly;
        this.layoutCache = layoutCache;
        this.imageCache = imageCache;
        this.thumbCache = thumbCache;
        this.maskCache = maskCache;
        this.items = items;
        this.pageCache = pageCache;
        this.options = options;
        this.tags = tags;
        this.scrollState = scrollState;
        this.exporter = exporter;
        this.fontLoader = fontLoader;
        this.previewCache = previewCache;
        this.iconCache = iconCache;
        this.colorHistory = colorHistory;
        this.counter = counter;
        this.hasUndo = hasUndo;
        this.hasRedo = hasRedo;
        this.pageIndex = pageIndex;
        this.fillVisible = fillVisible;
        this.strokeVisible = strokeVisible;
        this.snapEnabled = snapEnabled;
        this.zoomVisible = zoomVisible;
        this.onDone = onDone;
        this.onChange = onChange;
        this.showRulers = showRulers;
        this.showGrid = showGrid;
        this.maskVisible = maskVisible;
        this.textVisible = textVisible;
        this.cropVisible = cropVisible;
        this.gridVisible = gridVisible;
        this.viewModel = viewModel;
        this.actions = actions;
        this.frameVisible = frameVisible;
        this.offsetVisible = offsetVisible;
        this.scrollIndex = scrollIndex;
        this.rotationVisible = rotationVisible;
        this.search = search;
        this.zoom = zoom;
        this.toolbar = toolbar;
        this.toolbarItem = toolbarItem;
    }

    @Override
    public final Object invoke(Object scope, Object state, Object composer, Object flags) {
        Flow2 selection = SelectionStore.current;

        AnimatedContentScope animScope = (AnimatedContentScope) scope;
        EditorState editor = (EditorState) state;
        Composer baseComposer = (Composer) composer;
        int changed = (Integer) flags;
        // Throws NullPointerException at once if the scope is null.
        animScope.getClass();

        // Panel flags are reset on every composition of the bar
        PanelState ps = this.panelState;
        // The editor and collapsed branches never touch ps afterwards, so there both flags stay
        // false and the offset stays 0.
        ps.sheetActive = false;
        ps.slicePillActive = false;
        ps.sheetOffset = 0.0f;

        FillModifier fill = FillModifier.INSTANCE;
        EmptyMarker emptyKey = Composer2.EMPTY;

        // A non-null editor state wins, and collapsed and every selection state are left unread.
        if (editor != null) {
            ComposerImpl cmp = (ComposerImpl) baseComposer;
            cmp.b0(536775974);

            Function1 callback = this.onSelect;
            boolean changedCb = cmp.f(callback);
            Object key = cmp.P();
            // A new HandlerFunction around onSelect is built only when the check on the callback
            // returns true or the stored value is still the EMPTY marker; otherwise the previous
            // one is reused across calls.
            if (changedCb || key == emptyKey) {
                key = new HandlerFunction(callback, 6);
                cmp.l0(key);
            }

            // changed >> 3 & 14 moves bits 4–6 of the flags down to bits 1–3; for example, 48 >> 3
            // is 6, and 6 & 14 is 6.
            CanvasSizeUi.ratioSelector(editor, (Action) key, CloseableUtils.fillWidth(fill), cmp, changed >> 3 & 14);

            cmp.p(false);
        } else {
            ComposerImpl cmp = (ComposerImpl) baseComposer;
            // When collapsed is true, nothing else is composed.
            if (!((Boolean) this.collapsed.getValue()).booleanValue()) {
                cmp.b0(538140253);

                MutableState2 editModeState = this.editMode;
                EditMode eMode = (EditMode) editModeState.getValue();
                MutableState2 slicePairState = this.selectedPair;
                SliceSelection activePair = (SliceSelection) slicePairState.getValue();
                ItemPickerState pickerState = this.picker;

                // A slice selection only counts while it belongs to the current item
                if (activePair == null || !StringMatcher.areEqual(activePair.ownerId, pickerState.currentId())) {
                    // Only this local is cleared; selectedPair keeps its value, and every later
                    // test treats the pair as absent.
                    activePair = null;
                }

                Object panelStateRef = cmp.P();
                // A fresh IntCounter(0) is created only while the stored value is the EMPTY
                // marker, and it is reused after that. It is separate from the counter field, and
                // both are passed on.
                if (panelStateRef == emptyKey) {
                    panelStateRef = new IntCounter(0);
                    cmp.l0(panelStateRef);
                }
                IntCounter counter = (IntCounter) panelStateRef;

                Object specs = cmp.P();
                // Created once and reused in the same way. Its fields below are only overwritten
                // with non-null values, so after a state goes null it keeps the last non-null one.
                if (specs == emptyKey) {
                    specs = new BottomBarState();
                    cmp.l0(specs);
                }
                BottomBarState sheetState = (BottomBarState) specs;

                MutableState2 selectedItemsState = this.selectedItems;
                if ((List) selectedItemsState.getValue() != null) {
                    // count is the number of selected ids that filterExistingIds keeps for the
                    // picker; with no list, the old count stays.
                    sheetState.count = EditorScreenKt.filterExistingIds(selectedItemsState, pickerState).size();
                }

                MutableState2 drawingState = this.drawingSession;
                if ((ToolSessionState) drawingState.getValue() != null) {
                    sheetState.drawing = (ToolSessionState) drawingState.getValue();
                }

                if (eMode != null) {
                    sheetState.mode = eMode;
                }

                MutableState2 adjustTabState = this.adjustTab;
                if ((AdjustTab) adjustTabState.getValue() != null) {
                    sheetState.tab = (AdjustTab) adjustTabState.getValue();
                }

                if (activePair != null) {
                    sheetState.pair = activePair;
                }

                List selList = (List) selectedItemsState.getValue();
                MutableState2 objectModeState = this.objectMode;

                // The first matching condition decides which bar variant is shown
                String phase;
                // For example, a selection list plus a drawing session gives "multiSelect"; a pair
                // with fillVisible false but an adjust tab gives "slicePanel"; objectMode true
                // with a picker selection, fillVisible false and no edit mode gives "pill".
                if (selList != null) {
                    phase = "multiSelect";
                } else if ((ToolSessionState) drawingState.getValue() != null) {
                    phase = "drawing";
                } else if (activePair != null && ((Boolean) this.fillVisible.getValue()).booleanValue()) {
                    phase = "sliceSheet";
                } else if (activePair != null && (AdjustTab) adjustTabState.getValue() != null) {
                    phase = "slicePanel";
                } else if (activePair != null) {
                    phase = "slicePill";
                } else if (((Boolean) objectModeState.getValue()).booleanValue() && pickerState.selection() != null
                        && ((Boolean) this.fillVisible.getValue()).booleanValue()) {
                    // The three object phases need objectMode true and a picker selection, and
                    // fillVisible then outranks the edit mode.
                    phase = "objectSheet";
                } else if (((Boolean) objectModeState.getValue()).booleanValue() && pickerState.selection() != null && eMode != null) {
                    phase = "toolPanel";
                } else if (((Boolean) objectModeState.getValue()).booleanValue() && pickerState.selection() != null) {
                    phase = "pill";
                } else {
                    // "bar" also covers objectMode being true without a picker selection.
                    phase = "bar";
                }

                ps.sheetActive = false;
                // sheetActive stays false in every phase, and slicePillActive is true only for
                // "slicePill".
                ps.slicePillActive = phase.equals("slicePill");
                Modifier sizeMod = SizeModifiers.height(fill, ((Number) this.elevation.getValue()).floatValue());

                MeasurePolicy mp = ColumnLayouts.measurePolicy(Preconditions3.vertical, Alignments.horizontal, cmp, 0);
                // Long.hashCode folds the 64-bit value into an int by XOR of its high and low
                // halves.
                int compId = Long.hashCode(cmp.T);
                LocalValueMap ctx = cmp.l();
                Modifier localMod = Layout2.materialize(cmp, sizeMod);
                ComposeRoot.companion.getClass();
                NodeFactory factory = ComposeKeys.nodeConstructor;

                // The column node's measure policy, locals, key hash and modifier are applied in
                // this order before its content is composed.
                cmp.f0();
                if (cmp.S) {
                    cmp.k(factory);
                } else {
                    cmp.o0();
                }

                ComposeUpdater.set(cmp, ComposeKeys.setMeasurePolicy, mp);
                ComposeUpdater.set(cmp, ComposeKeys.setLocals, ctx);
                ComposeUpdater.setHash(cmp, compId, ComposeKeys.setKeyHash);
                ComposeUpdater.update(cmp, ComposeKeys.checkNode);
                ComposeUpdater.set(cmp, ComposeKeys.setModifier, localMod);

                Object animKey = cmp.P();
                // ParamIndex(5) is created once and reused as the same Function1 on every call.
                if (animKey == emptyKey) {
                    animKey = new ParamIndex(5);
                    cmp.l0(animKey);
                }
                // phase is the target the content animates on, so a change of phase string, not of
                // the states behind it, swaps the variant. The sheet lambda receives the local
                // activePair, which is null when the pair belongs to another item, and the local
                // counter.
                ListUtils2.animatedContent(phase, null, (Function1) animKey, null, "editorBottomBar", null,
                        ComposeHelpers.lambda(1983317782,
                        new EditorSheetContent(sheetState, this.readOnly, this.slide, activePair, pickerState, this.layoutCache,
                        this.imageCache, this.thumbCache, this.maskCache, this.items, this.pageCache, this.options, this.tags,
                        this.scrollState, this.exporter, this.fontLoader, this.previewCache, this.iconCache, this.colorHistory,
                        drawingState, counter, adjustTabState, false, this.counter, this.hasUndo, slicePairState, this.hasRedo,
                        this.pageIndex, this.fillVisible, this.strokeVisible, this.snapEnabled, editModeState, this.zoomVisible,
                        selectedItemsState, this.onDone, this.onChange, objectModeState, this.showRulers, this.showGrid,
                        this.maskVisible, this.textVisible, this.cropVisible, this.gridVisible, this.viewModel, this.actions,
                        this.frameVisible, this.offsetVisible, this.scrollIndex, this.rotationVisible, eMode, this.search, ps,
                        this.zoom, this.toolbar, this.toolbarItem), cmp), cmp, 1597824);

                // readOnly adds a block that is shown in "sliceSheet", "slicePill", "objectSheet",
                // "pill" and "bar" and hidden in the other four phases.
                if (this.readOnly) {
                    cmp.b0(-518538410);
                    // Entry expands and fades in with matching 220 tweens; exit shrinks with a 220
                    // tween but fades with a shorter 120 one.
                    UndoIcon.animatedVisibility(!phase.equals("toolPanel") && !phase.equals("slicePanel") && !phase.equals("drawing")
                            && !phase.equals("multiSelect"), null,
                            Combinators.expandIn(ComposeHelpers.tween(220, 0, null, 6), null, 14)
                                    .plus(Combinators.fadeIn(ComposeHelpers.tween(220, 0, null, 6), 2)),
                            Combinators.shrinkOut(ComposeHelpers.tween(220, 0, null, 6), null, 14)
                                    .plus(Combinators.fadeOut(ComposeHelpers.tween(120, 0, null, 6), 2)),
                            null, ComposeHelpers.lambda(-1202675155, new ComposeContentLambda3(counter, this.options, this.slide, this.toolbar, this.toolbarItem, 3), cmp), cmp, 1600518, 18);
                } else {
                    cmp.b0(-689552638);
                }
                cmp.p(false);
                cmp.p(true);
            } else {
                cmp.b0(400951272);
            }
            cmp.p(false);
        }

        // Always returns Unit.INSTANCE; all output is what gets composed.
        return Unit.INSTANCE;
    }
}
