/*
 * Packs many small zero-argument actions into one Function0. The variant number picks the branch
 * that invoke runs, and three untyped slots hold that branch's captured values, which are cast
 * back to concrete types at call time. Most branches update state holders, launch coroutines or
 * forward to callbacks, then return Unit. Some return a computed value instead: shifted bounds, a
 * native paint handle, a parsed gradient, a page of rows or an item provider. The constructors
 * only fill the slots; nothing runs until invoke is called.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.ink.brush.BrushPaintNative;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.welmero.instagrids.R;

import ist.composable.fontstore.ui.CustomFontScreenKt;
import ist.composable.fontstore.ui.FontStoreScreenKt;
import ist.composable.fontstore.ui.FontViewModel;
import ist.composable.fontstore.ui.TabItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActionDispatcher5 implements Function0 {

    /**
     * Selects the switch branch in invoke. Any value outside 0 to 28 falls through to the default
     * branch.
     */
    public final int variant;

    /**
     * The meaning and runtime type of each slot depend on the variant; invoke casts them without
     * checking.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes variant 27, whose branch reads these three slots as the apply callback, the edited
     * object and the border spec.
     */
    public ActionDispatcher5(Function0 action, EditorObject editorObject, BorderSpec borderSpec) {
        this.variant = 27;
        MutableState selection = SelectionStore.selection;
        this.first = action;
        this.second = editorObject;
        this.third = borderSpec;
    }

    /**
     * The caller must pass objects whose types match the casts in the branch for this variant; a
     * mismatch surfaces as a ClassCastException only when invoke runs.
     */
    public ActionDispatcher5(int variant, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes variant 11, whose branch swaps the composer's recorder target and cursor for these
     * values while it processes.
     */
    public ActionDispatcher5(ComposerImpl composerImpl, ChangeBuffer changeBuffer, SlotCursor slotCursor, Marker marker) {
        this.variant = 11;
        this.first = composerImpl;
        this.second = changeBuffer;
        this.third = slotCursor;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                WorkItem workItem = (WorkItem) this.first;
                WorkerState workerState = (WorkerState) this.second;
                ListUtils2 generationHolder = (ListUtils2) this.third;
                workItem.finish();
                // Packed counter layout as the loop below reads it: bits 27 to 30 hold a
                // generation and the rest is decremented.
                AtomicInteger counter = (PackedCounter) workerState.counter;
                int expected = generationHolder.generation;
                int current;
                // Decrement only while the packed generation bits still match.
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, ((current >>> 27) & 15) == expected ? current - 1 : current));
                return unit;
            case 1:
                ProgressController progressController = (ProgressController) this.first;
                CoroutineScope2 progressScope = (CoroutineScope2) this.second;
                MutableState2 progressVisible = (MutableState2) this.third;
                // When the controller is inactive, the task is not launched and the visibility
                // flag is left as it was.
                if (progressController.isActive()) {
                    CoroutineLauncher.launch(progressScope, null, new CacheTask(progressController, null, 4), 3);
                    progressVisible.setValue(Boolean.FALSE);
                }
                return unit;
            case 2:
                Session2 session2 = (Session2) this.first;
                Bounds bounds = Session2.findRequestBounds(session2, (Query) this.second, (Options) this.third);
                Object shifted;
                if (bounds != null) {
                    Viewport viewport = session2.viewport;
                    // A zero packed viewport size fails before any offset is computed from it.
                    if (SizeMath.isEqual(viewport.size, 0L)) {
                        StateChecks.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    shifted = bounds.shiftByPacked(viewport.computeOffset(bounds, viewport.size, 0L) ^ (-9223372034707292160L));
                } else {
                    shifted = null;
                }
                // Null when findRequestBounds found no bounds.
                return shifted;
            case 3:
                List layers = (List) this.first;
                List functions = (List) this.second;
                NavigationState navigationState = (NavigationState) this.third;
                BrushPaintNative paintNative = BrushPaintNative.a;
                Iterable layerItems = (Iterable) layers;
                // The list is pre-sized from the source collection, with 10 as the default size;
                // layer order is kept so the native arrays line up with the input lists.
                ArrayList layerPointers = new ArrayList<>(ListUtils.collectionSizeOrDefault(layerItems, 10));
                for (PaintLayer layer : (Iterable<PaintLayer>) layerItems) {
                    layerPointers.add(Long.valueOf(layer.nativePointer()));
                }
                long[] layerArray = CollectionUtils.toLongArray(layerPointers);
                Iterable functionItems = (Iterable) functions;
                ArrayList functionPointers = new ArrayList<>(ListUtils.collectionSizeOrDefault(functionItems, 10));
                for (PaintFunction function : (Iterable<PaintFunction>) functionItems) {
                    functionPointers.add(Long.valueOf(function.nativePointer()));
                }
                // Returns the handle made by the native create call from both pointer arrays and
                // the navigation mode.
                return paintNative.create(layerArray, CollectionUtils.toLongArray(functionPointers), navigationState.mode);
            case 4:
                ((MutableState2) this.second).setValue((String) this.first);
                ((MutableState2) this.third).setValue(Boolean.FALSE);
                return unit;
            case 5:
                StripDocument document = (StripDocument) this.first;
                EditorState editorState = (EditorState) this.second;
                CoroutineScope2 editorScope = (CoroutineScope2) this.third;
                // The new canvas is inserted at index size - 1, so a document with 3 canvases gets
                // the new one at index 2.
                List canvases = document.canvases;
                StripDocument withCanvas = document.addCanvas(canvases.size() - 1, ThumbnailUiKt.uniqueSuffixedName("canvas"));
                // The edit is applied and the task launched only if the canvas count actually
                // grew. The task receives the document as it was before the change.
                if (withCanvas.canvases.size() > canvases.size()) {
                    editorState.apply(withCanvas);
                    CoroutineLauncher.launch(editorScope, null, new CoroutineTask(editorState, document, null, 18), 3);
                }
                return unit;
            case 6:
                GradientParser parser = ((GradientHolder) this.first).parser;
                List stops = ((StopSource) this.second).stops();
                // Parses the request's mode against the stop list; the result goes straight back
                // to the caller.
                return parser.parse(((GradientRequest) this.third).config.mode, stops);
            case 7:
                Viewport viewport2 = (Viewport) this.first;
                ScrollTarget scrollTarget = (ScrollTarget) this.second;
                ScrollSpec scrollSpec = (ScrollSpec) this.third;
                Scroller scroller = viewport2.scroller;
                // Resume queued requests whose bounds are already in view.
                while (true) {
                    // Requests are taken from the end of the queue, so the most recently queued
                    // one is checked first.
                    NodeVector nodeVector = scroller.queue;
                    int count = nodeVector.size;
                    if (count == 0) {
                        break;
                    }
                    if (count == 0) {
                        VectorErrors.fail("MutableVector is empty.");
                        return null;
                    }
                    count--;
                    Bounds pending = (Bounds) ((QueuedRequest) nodeVector.items[count]).boundsProvider.invoke();
                    boolean visible;
                    // A request whose bounds provider returns null counts as visible and is
                    // resumed too.
                    if (pending == null) {
                        visible = true;
                    } else {
                        visible = Viewport.isInView(viewport2, pending, 0L, 0L, 3);
                    }
                    // The loop stops at the first request that is still out of view; that request
                    // and all the others queued before it stay queued.
                    if (!visible) {
                        break;
                    }
                    NodeVector nodeVector2 = scroller.queue;
                    ((QueuedRequest) nodeVector2.removeAt(nodeVector2.size - 1)).continuation.resumeWith(unit);
                }
                // Focus tracking is switched off once the focused bounds are back in view.
                if (viewport2.trackFocused) {
                    Bounds focused = (Bounds) viewport2.focusedBounds.invoke();
                    if (focused != null && Viewport.isInView(viewport2, focused, 0L, 0L, 3)) {
                        viewport2.trackFocused = false;
                    }
                }
                // Runs on every call, even when no request was resumed.
                scrollTarget.offset = viewport2.computeScrollDelta(scrollSpec, 0L);
                return unit;
            case 8:
                return CustomFontScreenKt.launchFontPicker((ImageCache) this.first, (Function0) this.second, (BooleanState) this.third);
            case 9:
                return FontStoreScreenKt.selectTab((FontViewModel) this.first, (TabSelection) this.second, (TabItem) this.third);
            case 10:
                return FontStoreScreenKt.filterSelectedFonts((BooleanState) this.first, (BooleanState) this.second, (MutableState2) this.third);
            case 11:
                ComposerImpl composerImpl = (ComposerImpl) this.first;
                ChangeBuffer changeBuffer = (ChangeBuffer) this.second;
                SlotCursor slotCursor = (SlotCursor) this.third;
                ChangeRecorder recorder = composerImpl.recorder;
                // Saved here so the finally block restores it whether processing succeeds or
                // throws.
                ChangeBuffer previousTarget = recorder.target;
                try {
                    recorder.target = changeBuffer;
                    SlotCursor previousCursor = composerImpl.cursor;
                    int[] previousOverrides = composerImpl.overrides;
                    OverrideMap previousOverrideMap = composerImpl.overrideMap;
                    // Overrides are cleared while processing runs against the given cursor and
                    // buffer.
                    composerImpl.overrides = null;
                    composerImpl.overrideMap = null;
                    try {
                        composerImpl.cursor = slotCursor;
                        boolean compoundKeyHash = recorder.enabled;
                        try {
                            // Recording stays off during process; the saved flag is put back on
                            // both the normal and the throwing path.
                            recorder.enabled = false;
                            composerImpl.process(null, null);
                            recorder.enabled = compoundKeyHash;
                            composerImpl.cursor = previousCursor;
                            composerImpl.overrides = previousOverrides;
                            composerImpl.overrideMap = previousOverrideMap;
                        } catch (Throwable th) {
                            recorder.enabled = compoundKeyHash;
                            throw th;
                        }
                    } catch (Throwable th2) {
                        // On a throw, the cursor and the override state are restored before the
                        // exception propagates; the finally block then resets the target.
                        composerImpl.cursor = previousCursor;
                        composerImpl.overrides = previousOverrides;
                        composerImpl.overrideMap = previousOverrideMap;
                        throw th2;
                    }
                } finally {
                    recorder.target = previousTarget;
                }
                return unit;
            case 12:
                MutableState2 pickerSelection = (MutableState2) this.first;
                Integer key = (Integer) this.second;
                ItemPickerState pickerState = (ItemPickerState) this.third;
                // The selection is cleared before the lookup, so it stays null even when no
                // matching preview state exists.
                pickerSelection.setValue(null);
                StripDocument found = ComposePreviewUtils.findPreviewState(pickerState, new DispatchFunction3(1, key));
                if (found != null) {
                    pickerState.replace(found);
                }
                return unit;
            case 13:
                Context context = (Context) this.first;
                Function0 onRestore = (Function0) this.second;
                ((MutableState2) this.third).setValue(Boolean.TRUE);
                Toast.makeText(context, R.string.billing_restoring_purchases, 0).show();
                onRestore.invoke();
                return unit;
            case 14:
                SelectedItem selectedItem = (SelectedItem) this.first;
                Function1 onSelect = (Function1) this.second;
                MutableState2 busyState = (MutableState2) this.third;
                // A null item does nothing: the busy flag is not set and onSelect is not called.
                if (selectedItem != null) {
                    busyState.setValue(Boolean.TRUE);
                    onSelect.invoke(selectedItem);
                }
                return unit;
            case 15:
                AdPlacement placement = (AdPlacement) this.first;
                Context context2 = (Context) this.second;
                String adUnitId = (String) this.third;
                Log.d("InterstitialAds", "requesting " + placement + " interstitial");
                Object loadResult;
                try {
                    // Any exception thrown synchronously by load is caught and wrapped in a
                    // Failure. The outcome of the load itself arrives later through
                    // PlacementLoadCallback.
                    InterstitialAd.load(context2, adUnitId, new AdRequest(new AdRequest.Builder()), new PlacementLoadCallback(placement, adUnitId));
                    loadResult = unit;
                } catch (Throwable th3) {
                    loadResult = new Failure(th3);
                }
                Throwable failure = Result.exceptionOrNull(loadResult);
                // When the request threw, the ad unit id is removed from
                // InterstitialAdManager.pendingRequests and a warning is logged.
                if (failure != null) {
                    Log.w("InterstitialAds", placement + " interstitial request threw", failure);
                    InterstitialAdManager.pendingRequests.remove(adUnitId);
                }
                return unit;
            case 16:
                // Reads both state values and the count once, at invoke time, and bundles them
                // into a new CallbackSet.
                return new CallbackSet((QuadFunction) ((MutableState2) this.first).getValue(), (Function1) ((MutableState2) this.second).getValue(), ((Number) ((Function0) this.third).invoke()).intValue());
            case 17:
                DerivedSnapshotState derivedSnapshotState = (DerivedSnapshotState) this.first;
                Grid grid = (Grid) this.second;
                GridContentScope contentScope = (GridContentScope) this.third;
                LazyListScope listScope = (LazyListScope) derivedSnapshotState.getValue();
                IntProgression visibleRange = (IntProgression) grid.layoutState.visibleRange.getValue();
                // The provider is keyed by the current visible range together with the list scope,
                // both read from their snapshot states at this moment.
                ItemRangeKey rangeKey = new ItemRangeKey(visibleRange, listScope);
                return new GridItemProvider(grid, listScope, contentScope, rangeKey);
            case 18:
                SheetState sheetState = (SheetState) this.first;
                CoroutineScope2 sheetScope = (CoroutineScope2) this.second;
                SheetState targetSheet = (SheetState) this.third;
                // The launch depends on whether confirmChange accepts Expanded. The branch returns
                // TRUE either way.
                if (((Boolean) sheetState.dragState.confirmChange.invoke(SheetValue.Expanded)).booleanValue()) {
                    CoroutineLauncher.launch(sheetScope, null, new SheetTask(targetSheet, null, 7), 3);
                }
                return Boolean.TRUE;
            case 19:
                ScrollAnchor scrollAnchor = (ScrollAnchor) this.first;
                DispatchSink dispatchSink = (DispatchSink) this.second;
                DispatchReporter dispatchReporter = (DispatchReporter) this.third;
                if (scrollAnchor != null) {
                    // Advances the sink by the distance from its current position to the anchor's
                    // offset; with a null anchor it stays where it is.
                    dispatchSink.advance(dispatchSink.offsetOf(scrollAnchor) - dispatchSink.position);
                }
                List collected = ComposeHelpers.collectNodes(dispatchSink, null, dispatchSink.position, null);
                // The groupId of the last collected row decides which reporter entries follow; it
                // is null when nothing was collected.
                RowEntry lastRect = (RowEntry) CollectionUtils.lastOrNull(collected);
                Integer modeMinId = lastRect != null ? lastRect.groupId : null;
                List entries = dispatchReporter.entriesAfter(modeMinId);
                // When both exist, the first entry is rebuilt with that groupId and a null middle
                // field, then moved to the end. For entries [a, b, c] this gives [b, c, a'], with
                // the collected rows appended after them.
                if (modeMinId != null && !entries.isEmpty()) {
                    RowEntry firstRect = (RowEntry) CollectionUtils.first(entries);
                    List dropped = CollectionUtils.drop((Iterable) entries, 1);
                    RowEntry headEntry = new RowEntry(firstRect.index, null, modeMinId);
                    entries = CollectionUtils.plus((Iterable) dropped, (Collection) ListUtils.listOf(headEntry));
                }
                return new RowPage(CollectionUtils.plus((Iterable) entries, (Collection) collected), dispatchReporter.hasMore());
            // The final argument of copy flags the fields that keep their current value.
            case 20:
                ((Function1) this.first).invoke(PanelState.copy((PanelState) this.second, null, null, null, false, (PanelStyle) this.third, null, 47));
                // In the mask 47 above, 0b101111, only bit 4 is clear; that is the fifth copy
                // slot, which carries the new style.
                return unit;
            // Mask 62, 0b111110, clears only bit 0, so only the first slot takes the new mode.
            case 21:
                ((Function1) this.first).invoke(PanelState.copy((PanelState) this.second, (PanelMode) this.third, null, null, false, null, null, 62));
                return unit;
            // Mask 31, 0b011111, clears only bit 5, so only the overlay slot is replaced.
            case 22:
                ((Function1) this.first).invoke(PanelState.copy((PanelState) this.second, null, null, null, false, null, (PanelOverlay) this.third, 31));
                return unit;
            // Mask 61, 0b111101, clears only bit 1, the slot that receives the detail copied from
            // the third state.
            case 23:
                ((Function1) this.first).invoke(PanelState.copy((PanelState) this.second, null, ((PanelState) this.third).detail, null, false, null, null, 61));
                return unit;
            case 24:
                List items = (List) this.first;
                Function1 onItems = (Function1) this.second;
                Function1 onIndex = (Function1) this.third;
                // Appends a repeat of the last item; 3 items become 4, and onIndex then receives
                // 3, the index of the new last item.
                ArrayList extended = CollectionUtils.plusElement((Collection) items, CollectionUtils.last(items));
                onItems.invoke(extended);
                onIndex.invoke(Integer.valueOf(extended.size() - 1));
                return unit;
            case 25:
                ItemPickerState picker = (ItemPickerState) this.first;
                ImageCache navigator = (ImageCache) this.second;
                ((MutableState2) this.third).setValue(picker.getSelectedKey());
                NavigationHooks.beforeNavigate();
                navigator.open(ExposureIconCache.resolve(RouteDefaults.main), null);
                return unit;
            case 26:
                Function1 onPayload = (Function1) this.first;
                Payload payload = (Payload) this.second;
                ((MutableState2) this.third).setValue(null);
                onPayload.invoke(payload);
                return unit;
            case 27:
                Function0 onApply = (Function0) this.first;
                EditorObject editorObject = (EditorObject) this.second;
                BorderSpec borderSpec = (BorderSpec) this.third;
                MutableState selectionState = SelectionStore.selection;
                // onApply always runs; the selection is set afterwards, and only when an editor
                // object was given, as a pair of that object and the spec's style.
                onApply.invoke();
                if (editorObject != null) {
                    SelectionStore.selection.setValue(new Pair(editorObject, borderSpec.style));
                }
                return unit;
            case 28:
                RequestHandle requestHandle = (RequestHandle) this.first;
                MutableState2 pendingFlag = (MutableState2) this.second;
                RequestSource requestSource = (RequestSource) this.third;
                // The pending flag is cleared before the callback runs with TRUE and a payload
                // built from the source with 0.
                pendingFlag.setValue(Boolean.FALSE);
                RequestPayload requestPayload = new RequestPayload(requestSource, 0);
                requestHandle.callback.invoke(Boolean.TRUE, requestPayload);
                return unit;
            // Reached by any variant not matched above. It first calls onToggle with FALSE, then
            // hands the pick result to onPick.
            default:
                Function1 onToggle = (Function1) this.first;
                Function1 onPick = (Function1) this.second;
                PickResult pickResult = (PickResult) this.third;
                onToggle.invoke(Boolean.FALSE);
                onPick.invoke(pickResult);
                return unit;
        }
    }
}
