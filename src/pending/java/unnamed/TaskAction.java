/*
 * Packs many unrelated deferred actions into one Function0: kind picks a branch of invoke, and
 * first and second carry that branch's two inputs. Branches cover HTTP/2 stream and settings
 * handling, animated image decoding, checking alternative JSON names, deck and editor state
 * updates, update and store launching, back-stack trimming, and building an export document from
 * strip state. One branch feeds another: applying settings queues a kind 2 action that hands the
 * merged settings to the listener. Results are Unit.INSTANCE, Boolean.TRUE, a built object or
 * null, and any Throwable is rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.view.View;

import com.inmobi.ads.InMobiBanner;
import com.inmobi.media.Nq;
import com.inmobi.media.Oq;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TaskAction implements Function0 {
    /**
     * Values 0 to 28 have their own branches in invoke; any other value runs the export branch at
     * the end.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Arguments are (first, second, kind); each branch casts first and second to its own types, so
     * a pairing that does not match kind fails with ClassCastException only when invoke runs.
     */
    public TaskAction(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The boolean is not stored; this form always builds the back-stack trimming branch, kind 17.
     */
    public TaskAction(final NavStateHolder navStateHolder, final BackStackEntry backStackEntry, boolean z) {
        this.kind = 17;
        this.first = navStateHolder;
        this.second = backStackEntry;
    }

    @Override
    public final Object invoke() {
        // Every branch runs inside this try, so checked exceptions thrown by callees leave invoke
        // unwrapped through sneakyThrow.
        try {
            // second goes into obj and first into obj2, so in every branch obj2 is the first
            // constructor argument.
            Object obj = this.second;
            Object obj2 = this.first;
            switch (this.kind) {
                case 0:
                    H2Connection connection = (H2Connection) obj2;
                    H2Stream stream = (H2Stream) obj;
                    try {
                        // the callee throws IOException without declaring it; this keeps the catch clause legal
                        if (false) {
                            throw (IOException) null;
                        }
                        // A listener failure must not leave the stream open. It is logged with the
                        // connection name and the stream is closed with PROTOCOL_ERROR, and a
                        // failure while closing is ignored.
                        connection.listener.onStream(stream);
                    } catch (IOException e) {
                        PlatformLog platformLog = PlatformLog.INSTANCE;
                        platformLog.log(4, "Http2Connection.Listener failure for " + connection.connectionName, e);
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            stream.close(H2ErrorCode.PROTOCOL_ERROR, e);
                        } catch (IOException unused) {
                        }
                    }
                    return Unit.INSTANCE;
                case 1:
                    ClickLambda clickLambda = (ClickLambda) obj2;
                    H2Settings newSettings = (H2Settings) obj;
                    H2Stream[] streamsToUpdate = null;
                    Accumulator accumulator = new Accumulator();
                    H2Connection settingsConnection = (H2Connection) clickLambda.target;
                    long delta;
                    // Both monitors are held, writer outside and connection inside, while the
                    // settings are stored and acknowledged; other code that takes both must nest
                    // them the same way or two threads can deadlock.
                    synchronized (settingsConnection.writer) {
                        synchronized (settingsConnection) {
                            H2Settings previous = settingsConnection.peerSettings;
                            H2Settings merged = new H2Settings();
                            previous.getClass();
                            // merge the previous settings with the newly received ones
                            int i = 0;
                            // Ten setting ids, one bit each in setFlags. Previous values are
                            // copied first and new ones second, so a new value wins. Example:
                            // previous sets ids 1 and 4 and new sets id 4, giving id 1 from
                            // previous and id 4 from new.
                            while (i < 10) {
                                if ((previous.setFlags & (1 << i)) != 0) {
                                    merged.set(i, previous.values[i]);
                                }
                                i++;
                            }
                            for (int i2 = 0; i2 < 10; i2++) {
                                if ((newSettings.setFlags & (1 << i2)) != 0) {
                                    merged.set(i2, newSettings.values[i2]);
                                }
                            }
                            accumulator.value = merged;
                            // Change in initial window size, computed in long after the cast;
                            // going from 1000 to 1500 gives 500, which is later added to every
                            // open stream's write limit.
                            delta = (long) ((H2Settings) accumulator.value).initialWindowSize() - previous.initialWindowSize();
                            if (delta != 0 && !settingsConnection.streams.isEmpty()) {
                                // The streams are copied into an array while locked, so their
                                // limits can be adjusted after the locks are released; with no
                                // change or no streams the array stays null and that step is
                                // skipped.
                                streamsToUpdate = (H2Stream[]) settingsConnection.streams.values().toArray(new H2Stream[0]);
                            }
                            H2Settings applied = (H2Settings) accumulator.value;
                            applied.getClass();
                            settingsConnection.peerSettings = applied;
                            // The listener is told on the settings queue, not here, through a kind
                            // 2 TaskAction that reads the merged settings from the shared
                            // accumulator.
                            TaskScheduling.execute(settingsConnection.settingsQueue, settingsConnection.connectionName + " onSettings", new TaskAction((Object) settingsConnection, (Object) accumulator, 2));
                        }
                        try {
                            settingsConnection.writer.applyAndAckSettings((H2Settings) accumulator.value);
                        } catch (IOException e2) {
                            H2ErrorCode errorCode = H2ErrorCode.PROTOCOL_ERROR;
                            settingsConnection.close(errorCode, errorCode, e2);
                        }
                    }
                    if (streamsToUpdate != null) {
                        for (H2Stream stream2 : streamsToUpdate) {
                            // Each stream is updated under its own monitor; only a grown window
                            // wakes threads waiting on that stream, while a shrink just lowers
                            // writeBytesMaximum.
                            synchronized (stream2) {
                                stream2.writeBytesMaximum += delta;
                                if (delta > 0) {
                                    stream2.notifyAll();
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 2:
                    H2Connection connection2 = (H2Connection) obj2;
                    // Runs on the settings queue after branch 1 has stored the merged settings in
                    // the accumulator.
                    connection2.listener.onSettings(connection2, (H2Settings) ((Accumulator) obj).value);
                    return Unit.INSTANCE;
                case 3:
                    AnimatedImageDecoder decoder = (AnimatedImageDecoder) obj2;
                    FlagHolder flagHolder = (FlagHolder) obj;
                    Accumulator accumulator2 = new Accumulator();
                    ImageSource imageSource = decoder.source;
                    ByteSource source = imageSource.source();
                    // When the source starts with either signature in ImageHeaders, it is
                    // rewrapped through FilteredSource and BufferingSource into a
                    // StreamImageSource, and decoding uses that new source instead.
                    if (source.rangeEquals(0L, ImageHeaders.primarySignature) || source.rangeEquals(0L, ImageHeaders.altSignature)) {
                        FilteredSource filteredSource = new FilteredSource((RawSource) imageSource.source());
                        BufferingSource bufferingSource = new BufferingSource(filteredSource);
                        Context decoderContext = decoder.options.context;
                        imageSource = new StreamImageSource(bufferingSource, new ContextLambda(decoderContext, 4), null);
                    }
                    try {
                        // The finally block closes the ImageDecoder that the header listener may
                        // have placed in accumulator2, then closes the image source, whether
                        // decoding returned or threw.
                        return ImageDecoder.decodeDrawable(decoder.toImageSource(imageSource), new HeaderDecodedListener(accumulator2, decoder, flagHolder));
                    } finally {
                        ImageDecoder imageDecoder = (ImageDecoder) accumulator2.value;
                        if (imageDecoder != null) {
                            imageDecoder.close();
                        }
                        imageSource.close();
                    }
                case 4:
                    return InMobiBanner.a((InMobiBanner) obj2, (byte[]) obj);
                case 5:
                    FlagHolder flagHolder2 = (FlagHolder) obj2;
                    Function0 function0 = (Function0) obj;
                    // The flag is set before the callback runs, so the callback fires at most once
                    // per holder even if it calls back into this action.
                    if (!flagHolder2.flag) {
                        flagHolder2.flag = true;
                        function0.invoke();
                    }
                    return Unit.INSTANCE;
                case 6:
                    SerialDescriptorBase serialDescriptorBase = (SerialDescriptorBase) obj2;
                    FontJsonCodec fontJsonCodec = (FontJsonCodec) obj;
                    // Maps each alternative JSON name to the index of the element declaring it;
                    // LinkedHashMap keeps declaration order.
                    Map nameIndices = new LinkedHashMap();
                    CollectionUtils.validateNames(fontJsonCodec, serialDescriptorBase);
                    int elementsCount = serialDescriptorBase.getElementsCount();
                    for (int elementIndex = 0; elementIndex < elementsCount; elementIndex++) {
                        Iterable annotations = (Iterable) serialDescriptorBase.getElementAnnotations(elementIndex);
                        ArrayList jsonNamesList = new ArrayList();
                        for (Object annotation : annotations) {
                            if (annotation instanceof JsonNamesAnnotation) {
                                jsonNamesList.add(annotation);
                            }
                        }
                        // only a single names annotation per element is taken into account
                        JsonNamesAnnotation jsonNames = (JsonNamesAnnotation) (jsonNamesList.size() == 1 ? jsonNamesList.get(0) : null);
                        if (jsonNames != null) {
                            String[] names = jsonNames.names();
                            if (names != null) {
                                for (String name : names) {
                                    String kindLabel;
                                    // The label only changes the error text: enum descriptors say
                                    // enum value, and everything else says property.
                                    if (ObjectChecks.areEqual(serialDescriptorBase.getKind(), DescriptorKinds.ENUM)) {
                                        kindLabel = "enum value";
                                    } else {
                                        kindLabel = "property";
                                    }
                                    // A name that is already mapped is an error, whether it came
                                    // from an earlier element or earlier in this element's own
                                    // list. Example: element 0 declares a and b, and element 2
                                    // declares b; at element 2, b is found with index 0 and the
                                    // exception names both elements.
                                    if (nameIndices.containsKey(name)) {
                                        String message = "The suggested name '" + name + "' for " + kindLabel + " " + serialDescriptorBase.getElementName(elementIndex)
                                                + " is already one of the names for " + kindLabel + " "
                                                + serialDescriptorBase.getElementName(((Number) MapUtils.getValue(name, nameIndices)).intValue()) + " in " + serialDescriptorBase;
                                        throw new JsonNamingException(JsonErrors.formatMessage(message, -1, null, null, null));
                                    }
                                    nameIndices.put(name, elementIndex);
                                }
                            }
                        }
                    }
                    // When no element declares names, DefaultOptions.INSTANCE is returned in place
                    // of the empty map.
                    return nameIndices.isEmpty() ? DefaultOptions.INSTANCE : nameIndices;
                case 7:
                    DeckListViewModel viewModel = (DeckListViewModel) obj2;
                    MutableState2 mutableState2 = (MutableState2) obj;
                    MutableStateHolder uiState = viewModel.uiState;
                    Set set = ((DeckListState) uiState.getValue()).selectedIds;
                    // With nothing selected, the deck list and repository stay as they are, but
                    // the dialog state below is still set to false.
                    if (!set.isEmpty()) {
                        ArrayList remaining = IterableUtils.toMutableList((Collection) ((DeckListState) uiState.getValue()).decks);
                        // Decks matching the selected ids are removed from a mutable copy, the
                        // copy is saved, and the state gets the shortened list with an empty
                        // selection.
                        ListMutations.removeAll(new PredicateLambda(2, set), remaining);
                        viewModel.repository.save(remaining);
                        uiState.updateState(null, DeckListState.copy((DeckListState) uiState.getValue(), null, remaining, EmptySetHolder.INSTANCE, null, false, false, 0.0f, null, null, 505));
                    }
                    mutableState2.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                case 8:
                    DeckListViewModel viewModel2 = (DeckListViewModel) obj2;
                    ListOption listOption = (ListOption) obj;
                    // The option is written into the state before reload and persistOption run, in
                    // that order.
                    viewModel2.uiState.updateState(null, DeckListState.copy((DeckListState) viewModel2.uiState.getValue(), null, null, null, listOption, false, false, 0.0f, null, null, 503));
                    viewModel2.reload();
                    viewModel2.persistOption();
                    return Unit.INSTANCE;
                case 9:
                    DerivedSnapshotState derivedSnapshotState = (DerivedSnapshotState) obj2;
                    LazyListState lazyListState = (LazyListState) obj;
                    // Branches 9, 10 and 12 share one shape: a provider is built from the current
                    // derived content and a KeyIndexMap over the range held in nearestRangeState,
                    // so each call reflects the values at that moment.
                    CoroutineHelper coroutineHelper = (CoroutineHelper) derivedSnapshotState.getValue();
                    return new ListItemsProvider(lazyListState, coroutineHelper, new KeyIndexMap((IntProgression) lazyListState.positionState.nearestRangeState.getValue(), coroutineHelper));
                case 10:
                    DerivedSnapshotState derivedSnapshotState2 = (DerivedSnapshotState) obj2;
                    ScrollController scrollController = (ScrollController) obj;
                    ScrollItemContent itemContent = (ScrollItemContent) derivedSnapshotState2.getValue();
                    return new ScrollItemsProvider(scrollController, itemContent, new KeyIndexMap((IntProgression) ((ObservableState) scrollController.positionState.nearestRangeState).getValue(), itemContent));
                case 11:
                    SaverEntry saverEntry = (SaverEntry) obj2;
                    return new StringAssignment(saverEntry, DefaultOptions.INSTANCE, (ModifierSet) obj);
                case 12:
                    DerivedSnapshotState derivedSnapshotState3 = (DerivedSnapshotState) obj2;
                    LayoutNodeState layoutNodeState = (LayoutNodeState) obj;
                    LayoutItemContent itemContent2 = (LayoutItemContent) derivedSnapshotState3.getValue();
                    return new ItemsProvider(layoutNodeState, itemContent2, new KeyIndexMap((IntProgression) ((ObservableState) layoutNodeState.positionState.nearestRangeState).getValue(), itemContent2));
                case 13:
                    LaunchCounter launchCounter = (LaunchCounter) obj2;
                    ((MutableState2) obj).setValue(Boolean.FALSE);
                    launchCounter.preferences.edit().putInt("daily_launch_count", 0).apply();
                    return Unit.INSTANCE;
                case 14:
                    UpdateInfo updateInfo = (UpdateInfo) obj2;
                    Context context = (AppActivity) obj;
                    Unit unit = Unit.INSTANCE;
                    // Only an availability of exactly 291 takes the in-app path, where status
                    // becomes UpdateInProgress before startUpdate runs with the application
                    // context; any other value opens the store listing.
                    if (updateInfo.availability == 291) {
                        UpdateManager.init();
                        UpdateManager.status.updateState(null, UpdateInProgress.INSTANCE);
                        Context applicationContext = context.getApplicationContext();
                        applicationContext.getClass();
                        UpdateManager.startUpdate(applicationContext);
                    } else {
                        String str = "market://details?id=" + context.getPackageName();
                        Intent data = new Intent("android.intent.action.VIEW").setData(Uri.parse(str));
                        Object launchResult;
                        // A failure to start the market intent is captured as a ResultFailure
                        // rather than thrown, which lets the check below choose the web link. A
                        // failure of that second launch is not caught in this branch and leaves
                        // invoke.
                        try {
                            context.startActivity(data);
                            launchResult = unit;
                        } catch (Throwable th2) {
                            launchResult = new ResultFailure(th2);
                        }
                        // no store app could handle the market link, fall back to the web page
                        if (ResultUtils.exceptionOrNull(launchResult) != null) {
                            context.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        }
                    }
                    return unit;
                case 15:
                    ((MutableState2) obj).setValue((PickerSelection) obj2);
                    return Unit.INSTANCE;
                case 16:
                    BottomSheetStateHolder sheetState = (BottomSheetStateHolder) obj2;
                    CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj;
                    // The sheet action is launched only when confirmValueChange accepts
                    // PartiallyExpanded; either way the branch returns TRUE.
                    if (((Boolean) sheetState.anchoredState.confirmValueChange.invoke(SheetPosition.PartiallyExpanded)).booleanValue()) {
                        CoroutineLaunch.launch(coroutineScope2, null, new SheetActionLambda(sheetState, null, 8), 3);
                    }
                    return Boolean.TRUE;
                case 17:
                    NavStateHolder navState = (NavStateHolder) obj2;
                    BackStackEntry backStackEntry = (BackStackEntry) obj;
                    // The stack is rebuilt under navState.lock. Entries are compared with areEqual
                    // and copying stops at the first equal one, so [A, B, C] with B gives [A]; if
                    // the entry is absent, every entry is kept.
                    synchronized (navState.lock) {
                        MutableStateHolder backStack = navState.backStack;
                        Iterable iterable = (Iterable) backStack.getValue();
                        ArrayList arrayList = new ArrayList();
                        // keep every entry up to, but not including, the given one
                        for (Object obj3 : iterable) {
                            if (ObjectChecks.areEqual((BackStackEntry) obj3, backStackEntry)) {
                                break;
                            }
                            arrayList.add(obj3);
                        }
                        backStack.updateState(null, arrayList);
                    }
                    return Unit.INSTANCE;
                case 18:
                    RefCountHolder refCountHolder = (RefCountHolder) obj2;
                    PendingCallback pendingCallback = (PendingCallback) obj;
                    // The pending callback runs only if the counter reads 0 at this moment; a
                    // nonzero count skips it, with no retry here.
                    if (((AtomicCounter) refCountHolder.count).get() == 0) {
                        pendingCallback.invoke();
                    }
                    return Unit.INSTANCE;
                case 19:
                    return Oq.a((View) obj2, (Nq) obj);
                case 20:
                    SlideExporter slideExporter = (SlideExporter) obj2;
                    slideExporter.shareFiles((List) obj, null);
                    return Unit.INSTANCE;
                // Sends a copy of the state with the set argument replaced by the empty set and
                // the boolean argument false.
                case 21:
                    ((Function1) obj2).invoke(EditorUiState.copy((EditorUiState) obj, null, null, EmptySetHolder.INSTANCE, false, null, null, 59));
                    return Unit.INSTANCE;
                case 22:
                    ((SessionKey) obj2).content = (SuspendFunction2) obj;
                    return Unit.INSTANCE;
                case 23:
                    ((Function1) obj2).invoke((CacheKey) obj);
                    return Unit.INSTANCE;
                case 24:
                    ((Function1) obj2).invoke((PickedOption) obj);
                    return Unit.INSTANCE;
                case 25:
                    ((Function1) obj2).invoke((Format2) obj);
                    return Unit.INSTANCE;
                case 26:
                    ((Function1) obj2).invoke((Event) obj);
                    return Unit.INSTANCE;
                case 27:
                    ((MutableState2) obj2).setValue((DialogSelection) obj);
                    return Unit.INSTANCE;
                case 28:
                    DispatchLambda dispatchLambda = (DispatchLambda) obj2;
                    Function1 function1 = (Function1) obj;
                    // function1 gets null only when dispatchLambda, called with null, returns
                    // false.
                    if (!((Boolean) dispatchLambda.invoke(null)).booleanValue()) {
                        function1.invoke(null);
                    }
                    return Unit.INSTANCE;
                default:
                    SlideExportViewModel slideExportViewModel = (SlideExportViewModel) obj2;
                    ItemPickerState itemPickerState = (ItemPickerState) obj;
                    // Without a current request, the export branch builds nothing and returns
                    // null.
                    EditorDocument editorDocument = slideExportViewModel.currentRequest;
                    if (editorDocument != null) {
                        StripDocument state = itemPickerState.getState();
                        int scrollIndex = itemPickerState.getScrollIndex();
                        state.getClass();
                        List list2 = state.globalOrder;
                        List list3 = state.canvases;
                        CanvasSize canvasSize = state.canvasSize;
                        float f = canvasSize.width;
                        // Canvas width and height are floored at 1 so the divisions below never
                        // divide by zero; a width of 0 becomes 1.
                        if (f < 1.0f) {
                            f = 1.0f;
                        }
                        float f2 = canvasSize.height;
                        if (f2 < 1.0f) {
                            f2 = 1.0f;
                        }
                        // map each id in the global order to its position
                        IndexedIterable indexed = IterableUtils.withIndex((Iterable) list2);
                        // Capacity comes from the index count and is at least 16. An id that
                        // appears twice in the global order keeps its last index, since put
                        // overwrites.
                        int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(indexed, 10));
                        if (capacity < 16) {
                            capacity = 16;
                        }
                        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
                        Iterator iterator = indexed.iterator();
                        while (true) {
                            IndexedIterator indexedIterator = (IndexedIterator) iterator;
                            if (!indexedIterator.delegate.hasNext()) {
                                break;
                            }
                            IndexedValue indexedValue = (IndexedValue) indexedIterator.next();
                            linkedHashMap.put((String) indexedValue.value, Integer.valueOf(indexedValue.index));
                        }
                        // Math.rint rounds halves to the even neighbour, so 2.5 gives 2 and 3.5
                        // gives 4.
                        int round = (int) (float) Math.rint(f);
                        int round2 = (int) (float) Math.rint(f2);
                        String str2 = editorDocument.gridType;
                        // With the grid on, the orientation is chosen from the clamped canvas size
                        // and the grid columns and rows; otherwise gridType is kept.
                        if (editorDocument.isGridEnabled()) {
                            str2 = CanvasUtils.chooseOrientation(f, f2, editorDocument.gridColumns, editorDocument.gridRows);
                        }
                        int lastIndex = list3.size() - 1;
                        // The upper bound is the last canvas index, or 0 when there are no
                        // canvases; with 3 canvases it is 2.
                        int coerceIn = MathUtils.coerceIn(scrollIndex, 0, lastIndex < 0 ? 0 : lastIndex);
                        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list3, 10));
                        for (Canvas2 canvas : (Iterable<Canvas2>) list3) {
                            String canvasId = canvas.id;
                            Object canvasExtra = canvas.extra;
                            PageStyle pageStyle;
                            // A canvas whose extra is a PageStyle keeps it; otherwise a new
                            // PageStyle is built with the canvas color as a one-item list.
                            if (canvasExtra instanceof PageStyle) {
                                pageStyle = (PageStyle) canvasExtra;
                            } else {
                                pageStyle = null;
                            }
                            if (pageStyle == null) {
                                pageStyle = new PageStyle(null, CollectionUtils.listOf(Long.valueOf(canvas.color)), 0.0F, 0.0F, null, null, 61);
                            }
                            // Items are ordered with a comparator built over the id-to-index map
                            // before they are converted.
                            Iterable sortedItems = (Iterable) IterableUtils.sortedWith((Iterable) canvas.items, new ExportLambda(linkedHashMap, 4));
                            ArrayList elements = new ArrayList(CollectionUtils.collectionSizeOrDefault(sortedItems, 10));
                            for (CanvasItem item : (Iterable<CanvasItem>) sortedItems) {
                                Object itemExtra = item.extra;
                                ExportElement existing;
                                if (itemExtra instanceof ExportElement) {
                                    existing = (ExportElement) itemExtra;
                                } else {
                                    existing = null;
                                }
                                // An item whose extra is already an ExportElement is updated from
                                // it; any other item starts from a blank Text element.
                                ExportElement element = existing == null
                                        ? new ExportElement(null, ElementType.Text, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, "", null, null, 0L,
                                        0L, 0.0F, null, 0.0F, false, false, null, 0.0F, false, null, null, 0L, 0L,
                                        null, null, null, null, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, 0,
                                        0, 0, 0, null, -131, -1, -1, 1048575) : existing;
                                String itemId = item.id;
                                CanvasPoint position = item.position;
                                // positions and sizes are stored relative to the canvas size
                                float x = position.x / f;
                                float y = position.y / f2;
                                CanvasSize itemSize = item.size;
                                float width = itemSize.width / f;
                                // Width and height, as fractions of the canvas, are floored at
                                // 0.001, while x and y are not. A 300 wide item on a 1200 wide
                                // canvas gives 0.25, and a 0 wide item gives 0.001.
                                float clampedWidth = width < 0.001F ? 0.001F : width;
                                float height = itemSize.height / f2;
                                elements.add(ExportElement.copy(element, itemId, null, x, y, clampedWidth, height < 0.001F ? 0.001F : height, item.label, null,
                                        null, null, 0L, 0L, 0.0F, 0.0F, false, 0.0F, null, 0.0F, false, 0.0F, 0.0F,
                                        0.0F, 0.0F, item.fillColor, item.strokeColor, item.strokeWidth, null, null, null, 0.0F, null, null, null,
                                        null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F,
                                        0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F,
                                        0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null,
                                        null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null,
                                        null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F,
                                        0L, 0.0F, null, null, -117440638, -1, -1, 1048575));
                            }
                            arrayList2.add(new ExportPage(canvasId, pageStyle, elements));
                        }
                        // The result copies the request with the rounded size, the clamped index,
                        // the new pages, the global order and the chosen orientation.
                        return EditorDocument.copy(editorDocument, round, round2, coerceIn, arrayList2, list2, 0, 0, str2, null, 705);
                    }
                    return null;
            }
        } catch (Throwable thrown) {
            // RuntimeExceptions and errors pass through too, since sneakyThrow rethrows the same
            // object.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions that callees throw without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the caught
        // object is thrown as is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
