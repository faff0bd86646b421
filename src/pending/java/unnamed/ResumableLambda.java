/*
 * One Function1 implementation serves many unrelated callbacks: each instance holds a case number
 * and two captured objects, and invoke casts those captures and its argument to the types that
 * case expects. The cases cover cancellation cleanup, lifecycle and accessibility listener wiring,
 * draw and placement callbacks, updates to lists held in state, database delegation, a permission
 * result and a multi-stage font resolution (case 26). The instance's own fields are final and set
 * once in a constructor, so a case's result depends only on its captures and the argument. A case
 * number paired with captures of other types fails with a ClassCastException at the first cast.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.welmero.instagrids.R;

import ist.composable.fontstore.data.db.FontDao_Impl;
import ist.composable.fontstore.data.db.InstalledFont;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Lambda class shared by several call sites; {@code caseIndex} selects which body runs on the two captured values. */
public final class ResumableLambda implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 to 28 runs the default
     * permission-result branch.
     */
    public final int caseIndex;
    /**
     * First captured object; its type depends on caseIndex and it is cast inside invoke.
     */
    public final Object captureOne;
    /**
     * Second captured object, also cast per case; for example case 24 expects a List of rows here
     * and case 25 an InstalledFont.
     */
    public final Object captureTwo;

    /**
     * Builds the case-21 instance. Only context and options are kept as the two captures; the flag
     * and the three strings are not stored.
     */
    public ResumableLambda(boolean flag, String firstText, String secondText, String thirdText, Config context, Options options) {
        this.caseIndex = 21;
        this.captureOne = context;
        this.captureTwo = options;
    }

    @Override
    public final Object invoke(Object obj) {
        // The meaning of obj changes per case: a Throwable in the removal cases, a lifecycle
        // event, a draw context, a placer, a permission flag and so on.
        switch (this.caseIndex) {
            case 0: {
                Shape2 shape2 = (Shape2) this.captureOne;
                LaunchOutcome request = (LaunchOutcome) this.captureTwo;
                Throwable cause = (Throwable) obj;
                // The cause is not inspected; every invocation removes the captured request from
                // shape2.
                shape2.remove(request);
                return Unit.INSTANCE;
            }
            case 1: {
                AccessibilityState accessibilityState = (AccessibilityState) this.captureOne;
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.captureTwo;
                LifecycleEvent event = (LifecycleEvent) obj;
                // Only ON_RESUME does any work; every other lifecycle event returns Unit without
                // touching the manager.
                if (event == LifecycleEvent.ON_RESUME) {
                    // Each state is set from the manager before its listener is added, so the
                    // stored value is current even if no change callback ever arrives.
                    boolean isEnabled = accessibilityManager.isEnabled();
                    accessibilityState.enabledState.setValue(Boolean.valueOf(isEnabled));
                    accessibilityManager.addAccessibilityStateChangeListener(accessibilityState);
                    TouchExplorationState touchExplorationState = accessibilityState.touchState;
                    // Touch-exploration tracking is optional: a null touchState skips both the
                    // read and the listener registration.
                    if (touchExplorationState != null) {
                        boolean isTouchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
                        touchExplorationState.enabledState.setValue(Boolean.valueOf(isTouchExplorationEnabled));
                        accessibilityManager.addTouchExplorationStateChangeListener(touchExplorationState);
                    }
                    // The two feature reads and the services listener only run on API level 33 and
                    // later; on older releases featuresState is left as it was.
                    if (Build.VERSION.SDK_INT >= 33) {
                        FeaturesState featuresState = accessibilityState.featuresState;
                        if (featuresState != null) {
                            featuresState.primaryState.setValue(Boolean.valueOf(AccessibilityState.readPrimaryState(accessibilityManager)));
                            featuresState.secondaryState.setValue(Boolean.valueOf(AccessibilityState.readSecondaryState(accessibilityManager)));
                            AccessibilityHelper.addServicesListener(accessibilityManager, ListenerHelper.toServicesListener(featuresState));
                        }
                    }
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final LifecycleOwner lifecycleOwner = (LifecycleOwner) this.captureOne;
                final AdView adView = (AdView) this.captureTwo;
                Item item = (Item) obj;
                // Observes the owner's lifecycle with an adapter bound to the ad view; the
                // returned KeyedLambda holds the owner, the adapter and the view.
                final LifecycleAdapter lifecycleAdapter = new LifecycleAdapter(1, adView);
                lifecycleOwner.getLifecycle().addObserver(lifecycleAdapter);
                return new KeyedLambda(lifecycleOwner, lifecycleAdapter, adView, 1);
            }
            // Passes the captured callback a copy of the captured StateCopier built from the
            // incoming Session3.
            case 3: {
                ((Function1) this.captureOne).invoke(StateCopier.copy((StateCopier) this.captureTwo, (Session3) obj, null, null, null, 14));
                return Unit.INSTANCE;
            }
            case 4: {
                final ArtworkStoreViewModel artworkStoreViewModel = (ArtworkStoreViewModel) this.captureOne;
                Artwork artwork = (Artwork) this.captureTwo;
                float floatValue = ((Float) obj).floatValue();
                // Publishes the reported float against the artwork's id by updating the view
                // model's progress state.
                artworkStoreViewModel.progressState.update(null, new ProgressEntry(artwork.getId(), floatValue));
                return Unit.INSTANCE;
            }
            case 5: {
                final Cancellable cancellable = (Cancellable) this.captureOne;
                LazyNodeElement nodeElement = (LazyNodeElement) this.captureTwo;
                DataUpdate dataUpdate = (DataUpdate) obj;
                Unit unit = Unit.INSTANCE;
                // Cancels any pending task and then completes the initializer job with Unit. Both
                // fields are nulled afterwards, so a repeated call finds nothing to cancel or
                // complete.
                PendingTask pendingTask = cancellable.pending;
                if (pendingTask != null) {
                    pendingTask.cancel();
                }
                cancellable.pending = null;
                JobHandle jobHandle = nodeElement.initializer;
                if (jobHandle != null) {
                    jobHandle.complete(unit);
                }
                nodeElement.initializer = null;
                return unit;
            }
            case 6: {
                final SessionHandler sessionHandler = (SessionHandler) this.captureOne;
                final Request request = (Request) this.captureTwo;
                Item item2 = (Item) obj;
                // Registers the request with the handler and returns a ContinuationAction bound to
                // the same handler and request.
                sessionHandler.register(request);
                return new ContinuationAction(sessionHandler, request, 0);
            }
            case 7: {
                final EditorState editorState = (EditorState) this.captureOne;
                Function1 function1 = (Function1) this.captureTwo;
                EditorState newState = (EditorState) obj;
                // Forwards newState only when it differs from the captured state, so delivering an
                // equal state again does not invoke the callback.
                if (!CommonUtils.areEqual(editorState, newState)) {
                    function1.invoke(newState);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.captureOne;
                final ProgressController progressController = (ProgressController) this.captureTwo;
                StateSnapshot snapshot = (StateSnapshot) obj;
                // Starts a coroutine in the captured scope that receives the snapshot and the
                // progress controller; this callback returns without waiting for it.
                CoroutineLauncher.launch(coroutineScope2, null, new LaunchBlock(snapshot, progressController, null, 9), 3);
                return Unit.INSTANCE;
            }
            case 9: {
                OutlineShape outlineShape = (OutlineShape) this.captureOne;
                ShapeFill shapeFill = (ShapeFill) this.captureTwo;
                DrawContext drawContext = (DrawContext) obj;
                // The content is drawn first, so the outline shape is painted over it rather than
                // under it.
                drawContext.drawContent();
                DrawScope2.drawShape(drawContext, outlineShape, shapeFill, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 10: {
                ShapeHolder shapeHolder = (ShapeHolder) this.captureOne;
                ShapeFill shapeFill2 = (ShapeFill) this.captureTwo;
                DrawContext drawContext = (DrawContext) obj;
                // Same overlay order as case 9, but the shape is read from the holder at draw
                // time, so a shape replaced in the holder appears on the next draw.
                drawContext.drawContent();
                DrawScope2.drawShape(drawContext, shapeHolder.shape, shapeFill2, 0.0f, null, 60);
                return Unit.INSTANCE;
            }
            case 11: {
                final BrandKitRepository brandKitRepository = (BrandKitRepository) this.captureOne;
                final MutableState2 mutableState2 = (MutableState2) this.captureTwo;
                String colorToRemove = (String) obj;
                // Deletion from the repository is requested before the in-memory list is rebuilt.
                // The rebuilt list keeps every color that StringPrefixKt.matches does not pair
                // with the removed one, so all matching entries go, not just the first.
                brandKitRepository.deleteColors(ListUtils.listOf(colorToRemove));
                Iterable iterable = (Iterable) mutableState2.getValue();
                Collection arrayList = new ArrayList();
                for (Object element : iterable) {
                    String color = (String) element;
                    if (true ^ StringPrefixKt.matches(color, colorToRemove, true)) {
                        arrayList.add(element);
                    }
                }
                // The filtered copy replaces the state's value; the list that was read is not
                // modified.
                mutableState2.setValue((List) arrayList);
                return Unit.INSTANCE;
            }
            case 12: {
                final FontPreviewMode mode = (FontPreviewMode) this.captureOne;
                final FontPreviewState state = (FontPreviewState) this.captureTwo;
                FontPreviewModel model = (FontPreviewModel) obj;
                // Ordinals 0, 1 and 2 each put the state into a different slot of the copied
                // model; any other mode reports an unexpected value and returns null.
                int ordinal = mode.ordinal();
                if (ordinal == 0) {
                    return FontPreviewModel.copy(model, null, null, null, null, null, state, null, null, 223);
                }
                if (ordinal == 1) {
                    return FontPreviewModel.copy(model, null, null, null, null, null, null, state, null, 191);
                }
                if (ordinal == 2) {
                    return FontPreviewModel.copy(model, null, null, null, null, null, null, null, state, 127);
                }
                Logger5.reportUnexpected();
                return null;
            }
            case 13: {
                final Scroller scroller = (Scroller) this.captureOne;
                QueuedRequest request2 = (QueuedRequest) this.captureTwo;
                Throwable cause = (Throwable) obj;
                // Removes the queued request from the scroller's queue whatever the cause.
                scroller.queue.remove(request2);
                return Unit.INSTANCE;
            }
            case 14: {
                String str = (String) this.captureOne;
                MutableState2 mutableState22 = (MutableState2) this.captureTwo;
                List<Uri> list = (List) obj;
                for (Uri uri : list) {
                    // A uri without a last path segment takes the captured fallback name.
                    String lastPathSegment = uri.getLastPathSegment();
                    if (lastPathSegment == null) {
                        lastPathSegment = str;
                    }
                    // every pending file counts as 1 MiB against a 25 MiB total
                    long totalBytes = 0;
                    // The total is recounted for each uri, so files added earlier in this same
                    // batch count against the limit.
                    for (PendingFile pendingFile : (List<PendingFile>) mutableState22.getValue()) {
                        totalBytes += 1048576L;
                    }
                    // With 24 files pending, the total is 24 MiB and adding one more reaches
                    // exactly 25 MiB, so the uri is added. At 25 pending the sum would be 26 MiB,
                    // so every further uri is skipped, which caps the list at 25 files. No
                    // duplicate check is made.
                    if (totalBytes + 1048576L <= 26214400L) {
                        mutableState22.setValue(CollectionUtils.plus((Collection) mutableState22.getValue(), new PendingFile(uri, lastPathSegment)));
                    }
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ColumnSpec columnSpec = (ColumnSpec) this.captureOne;
                MutableState2 mutableState23 = (MutableState2) this.captureTwo;
                CoroutineScopeHolder LazyRow = (CoroutineScopeHolder) obj;
                // The row gets one item per font file. The item provider, the type provider and
                // the content factory all read the same fontFiles list, and the content factory
                // also receives the mutable state.
                List fontFiles = columnSpec.fontFiles;
                ItemProvider itemProvider = new ItemProvider(new SlotKeyFactory(28), fontFiles, 10);
                ((ItemListBuilder) LazyRow).items(fontFiles.size(), itemProvider, new TypeProvider(10, fontFiles), new ComposableLambda2(new ItemContentFactory(fontFiles, mutableState23, 0), true, 802480018));
                return Unit.INSTANCE;
            }
            case 16: {
                final Rect2 rect = (Rect2) this.captureOne;
                LayoutHolder layoutHolder = (LayoutHolder) this.captureTwo;
                LayoutPlacer placer = (LayoutPlacer) obj;
                // Places the rect shifted by the negated scroll offset; an offset of 120 places it
                // at (-120, 0).
                LayoutPlacer.place(placer, rect, -layoutHolder.scroller.currentOffset(), 0);
                return Unit.INSTANCE;
            }
            case 17: {
                Layout2 layout2 = (Layout2) this.captureOne;
                ShapeFill shapeFill3 = (ShapeFill) this.captureTwo;
                DrawContext drawContext = (DrawContext) obj;
                drawContext.drawContent();
                // The fill is drawn over the content while either of the layout's two boolean
                // states is true; when both are false only the content is drawn.
                if (((Boolean) layout2.firstState.getValue()).booleanValue() || ((Boolean) layout2.secondState.getValue()).booleanValue()) {
                    DrawScope2.drawFill(drawContext, shapeFill3, 0L, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                analyzePhotoWithAi analyzer = (analyzePhotoWithAi) this.captureOne;
                Completer completer = (Completer) this.captureTwo;
                IOException ioException = (IOException) obj;
                // Completion runs while holding the analyzer's monitor, so it is serialized with
                // other code synchronized on the same analyzer; the IOException itself is not
                // examined.
                synchronized (analyzer) {
                    completer.complete();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Holder holder = (Holder) this.captureOne;
                Controller2 controller = (Controller2) this.captureTwo;
                long delta = ((DeltaEvent) obj).delta;
                // A reversed controller flips the sign of the delta before the axis is chosen.
                long k = OffsetMath.scale(delta, controller.reverseDirection ? -1.0f : 1.0f);
                ScrollOrientation orientation = controller.orientation;
                SpecValue defaultSpec = Specs.DEFAULT;
                // The long packs two float bit patterns. The low 32 bits are taken for vertical
                // orientation and the high 32 bits otherwise, and the chosen word is reinterpreted
                // as a float.
                float intBitsToFloat = Float.intBitsToFloat((int) (orientation == ScrollOrientation.Vertical ? k & 4294967295L : k >> 32));
                // Kind 0 writes the coerced value into the spring state's target, kind 1 passes
                // the boxed float to the callback's onDelta, and any other kind applies it through
                // a Setter.
                switch (holder.kind) {
                    case 0:
                        SpringOffsetState offsetState = (SpringOffsetState) holder.payload;
                        StateWriter.write(offsetState.target, offsetState.coerceDelta(intBitsToFloat));
                        break;
                    case 1:
                        ((Callback) holder.payload).onDelta.invoke(Float.valueOf(intBitsToFloat));
                        break;
                    default:
                        ((Setter) holder.payload).apply(intBitsToFloat);
                        break;
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Counter counter = (Counter) this.captureOne;
                Updater updater = (Updater) this.captureTwo;
                List marks = (List) obj;
                // All of the work is delegated to Updater.update with the counter, the updater and
                // the list of marks.
                Updater.update(counter, updater, marks);
                return Unit.INSTANCE;
            }
            case 21: {
                Config config = (Config) this.captureOne;
                Options options = (Options) this.captureTwo;
                Listener listener = (Listener) obj;
                // The listener is configured before it starts listening on the background
                // scheduler; the wrapped callback carries the captured config and options.
                ListenerSetup.configure(listener, 6);
                listener.listen(Schedulers.background, new Wrapper(null, new Callback3(config, options)));
                return Unit.INSTANCE;
            }
            case 22: {
                View view = (View) this.captureOne;
                Function0 function0 = (Function0) this.captureTwo;
                Item observe = (Item) obj;
                // Builds a layout listener from the view and function0 and returns it wrapped in a
                // ViewDisposable.
                ViewLayoutListener viewLayoutListener = new ViewLayoutListener(view, function0);
                return new ViewDisposable(9, viewLayoutListener);
            }
            case 23: {
                Shape2 shape22 = (Shape2) this.captureOne;
                Request2 request3 = (Request2) this.captureTwo;
                Throwable cause = (Throwable) obj;
                // Like case 0 but for a Request2: the captured request is removed from shape22
                // regardless of the cause.
                shape22.remove(request3);
                return Unit.INSTANCE;
            }
            case 24:
                // Cases 24 and 25 pass the DAO, their captured rows or font, and the connection
                // given to invoke to the matching FontDao_Impl helper, and return its result
                // unchanged.
                return FontDao_Impl.updateFontRows((FontDao_Impl) this.captureOne, (List) this.captureTwo, (DbConnection) obj);
            case 25:
                return FontDao_Impl.insertFontRow((FontDao_Impl) this.captureOne, (InstalledFont) this.captureTwo, (DbConnection) obj);
            case 26: {
                final FontRequest fontRequest = (FontRequest) this.captureOne;
                final FontLookup fontLookup = (FontLookup) this.captureTwo;
                Function1 onAsyncCompletion = (Function1) obj;
                // Resolves a typeface for the lookup in two stages: a SourceList source is matched
                // and loaded here, and only when fontResult is still null does the platform
                // resolver below run.
                ScopeHolder scopeHolder = fontRequest.asyncState;
                AppContextTask appContextTask = fontRequest.fontLoader;
                FontFallback fontFallback = fontRequest.fallback;
                FontSource fontSource = fontLookup.source;
                Object fontResult;
                // Only SourceList sources go through matching and loading. For any other source
                // fontResult stays null and the platform path handles the lookup.
                if (fontSource instanceof SourceList) {
                    List items = ((SourceList) fontSource).items;
                    ValueBox valueBox = fontLookup.valueBox;
                    int weight = fontLookup.weight;
                    List list2 = new ArrayList(items.size());
                    Collection itemCollection = (Collection) items;
                    int size2 = itemCollection.size();
                    for (int i2 = 0; i2 < size2; i2++) {
                        Object item6 = items.get(i2);
                        FontSpec fontSpec = (FontSpec) item6;
                        // First filter: specs whose valueBox and weight both equal the lookup's.
                        if (CommonUtils.areEqual(fontSpec.valueBox(), valueBox) && fontSpec.weight() == weight) {
                            list2.add(item6);
                        }
                    }
                    // When nothing matches both, the code falls back to specs with the same
                    // weight, or to the whole list if even that is empty. It then picks the
                    // nearest valueBox by one of three rules chosen by where the requested value
                    // lies.
                    if (list2.isEmpty()) {
                        ArrayList arrayList3 = new ArrayList(items.size());
                        int size4 = itemCollection.size();
                        for (int i3 = 0; i3 < size4; i3++) {
                            Object item7 = items.get(i3);
                            if (((FontSpec) item7).weight() == weight) {
                                arrayList3.add(item7);
                            }
                        }
                        List list3 = !arrayList3.isEmpty() ? arrayList3 : items;
                        int target = valueBox.value;
                        // pick the closest available value; an exact match wins, otherwise the side depends on the requested range
                        if (valueBox.compareTo(ValueBox.LOWER_BOUND) < 0) {
                            int size5 = list3.size();
                            ValueBox below = null;
                            ValueBox above = null;
                            for (int i4 = 0; i4 < size5; i4++) {
                                ValueBox candidate = ((FontSpec) list3.get(i4)).valueBox();
                                int candidateValue = candidate.value;
                                if (CommonUtils.compare(candidateValue, target) < 0) {
                                    if (below == null || CommonUtils.compare(candidateValue, below.value) > 0) {
                                        below = candidate;
                                    }
                                } else {
                                    if (CommonUtils.compare(candidateValue, target) <= 0) {
                                        below = candidate;
                                        above = below;
                                        break;
                                    }
                                    if (above == null || CommonUtils.compare(candidateValue, above.value) < 0) {
                                        above = candidate;
                                    }
                                }
                            }
                            // Below the lower bound the nearer smaller value is preferred, and the
                            // larger one is used only when nothing is smaller. For example, a
                            // target of 200 with candidates 100, 300 and 700 gives below 100 and
                            // above 300, so the specs with 100 are kept.
                            if (below == null) {
                                below = above;
                            }
                            list2 = new ArrayList(list3.size());
                            int size7 = list3.size();
                            for (int i5 = 0; i5 < size7; i5++) {
                                Object item8 = list3.get(i5);
                                if (CommonUtils.areEqual(((FontSpec) item8).valueBox(), below)) {
                                    list2.add(item8);
                                }
                            }
                        } else if (valueBox.compareTo(ValueBox.UPPER_BOUND) > 0) {
                            int size8 = list3.size();
                            ValueBox below = null;
                            ValueBox above = null;
                            for (int i6 = 0; i6 < size8; i6++) {
                                ValueBox candidate = ((FontSpec) list3.get(i6)).valueBox();
                                int candidateValue = candidate.value;
                                if (CommonUtils.compare(candidateValue, target) < 0) {
                                    if (below == null || CommonUtils.compare(candidateValue, below.value) > 0) {
                                        below = candidate;
                                    }
                                } else {
                                    if (CommonUtils.compare(candidateValue, target) <= 0) {
                                        below = candidate;
                                        above = below;
                                        break;
                                    }
                                    if (above == null || CommonUtils.compare(candidateValue, above.value) < 0) {
                                        above = candidate;
                                    }
                                }
                            }
                            // The nearer larger value wins, and the smaller one is used only when
                            // nothing is larger. A target of 800 with candidates 300 and 900 keeps
                            // 900; with only 300 and 700 it keeps 700.
                            if (above != null) {
                                below = above;
                            }
                            list2 = new ArrayList(list3.size());
                            int size10 = list3.size();
                            for (int i7 = 0; i7 < size10; i7++) {
                                Object item9 = list3.get(i7);
                                if (CommonUtils.areEqual(((FontSpec) item9).valueBox(), below)) {
                                    list2.add(item9);
                                }
                            }
                        } else {
                            // Between the bounds, the first scan only considers candidates whose
                            // value does not exceed UPPER_BOUND.
                            ValueBox upperBound = ValueBox.UPPER_BOUND;
                            int size11 = list3.size();
                            ValueBox below = null;
                            ValueBox above = null;
                            for (int i8 = 0; i8 < size11; i8++) {
                                ValueBox candidate = ((FontSpec) list3.get(i8)).valueBox();
                                if (CommonUtils.compare(candidate.value, upperBound.value) <= 0) {
                                    int candidateValue = candidate.value;
                                    if (CommonUtils.compare(candidateValue, target) < 0) {
                                        if (below == null || CommonUtils.compare(candidateValue, below.value) > 0) {
                                            below = candidate;
                                        }
                                    } else {
                                        if (CommonUtils.compare(candidateValue, target) <= 0) {
                                            below = candidate;
                                            above = below;
                                            break;
                                        }
                                        if (above == null || CommonUtils.compare(candidateValue, above.value) < 0) {
                                            above = candidate;
                                        }
                                    }
                                }
                            }
                            // Within that range the nearest value at or above the target wins;
                            // otherwise the nearest smaller one is used.
                            if (above != null) {
                                below = above;
                            }
                            list2 = new ArrayList(list3.size());
                            int size13 = list3.size();
                            for (int i9 = 0; i9 < size13; i9++) {
                                Object item10 = list3.get(i9);
                                if (CommonUtils.areEqual(((FontSpec) item10).valueBox(), below)) {
                                    list2.add(item10);
                                }
                            }
                            // If the first scan kept no spec, a second scan over candidates at or
                            // above UPPER_BOUND repeats the same preference for the nearest larger
                            // value.
                            if (list2.isEmpty()) {
                                ValueBox upperBound2 = ValueBox.UPPER_BOUND;
                                int size14 = list3.size();
                                ValueBox belowUpper = null;
                                ValueBox aboveUpper = null;
                                for (int i10 = 0; i10 < size14; i10++) {
                                    ValueBox candidate = ((FontSpec) list3.get(i10)).valueBox();
                                    if (upperBound2 == null || CommonUtils.compare(candidate.value, upperBound2.value) >= 0) {
                                        int candidateValue = candidate.value;
                                        if (CommonUtils.compare(candidateValue, target) < 0) {
                                            if (belowUpper == null || CommonUtils.compare(candidateValue, belowUpper.value) > 0) {
                                                belowUpper = candidate;
                                            }
                                        } else {
                                            if (CommonUtils.compare(candidateValue, target) <= 0) {
                                                belowUpper = candidate;
                                                aboveUpper = belowUpper;
                                                break;
                                            }
                                            if (aboveUpper == null || CommonUtils.compare(candidateValue, aboveUpper.value) < 0) {
                                                aboveUpper = candidate;
                                            }
                                        }
                                    }
                                }
                                if (aboveUpper != null) {
                                    belowUpper = aboveUpper;
                                }
                                list2 = new ArrayList(list3.size());
                                int size16 = list3.size();
                                for (int i11 = 0; i11 < size16; i11++) {
                                    Object item11 = list3.get(i11);
                                    if (CommonUtils.areEqual(((FontSpec) item11).valueBox(), belowUpper)) {
                                        list2.add(item11);
                                    }
                                }
                            }
                        }
                    }
                    // Walks the selected specs in order and stops at the first one that yields a
                    // value. Strategies 1 and 2 may skip a spec, strategy 0 always produces a
                    // result through the fallback, and any other strategy makes invoke return
                    // null.
                    ServiceHelper serviceHelper = scopeHolder.serviceHelper;
                    int size17 = list2.size();
                    int index = 0;
                    // Async specs that are not yet cached are gathered here across iterations, so
                    // specs skipped before the chosen one are still loaded afterwards.
                    List pendingSpecs = null;
                    while (true) {
                        ResultPair pair;
                        if (index < size17) {
                            FontSpec fontSpec2 = (FontSpec) list2.get(index);
                            int strategy = fontSpec2.loadingStrategy();
                            if (strategy != 0) {
                                if (strategy == 1) {
                                    Object loaded;
                                    cachedOptional:
                                    {
                                        // The lookup checks the primary cache and then the
                                        // secondary one while holding the store's lock. A found
                                        // entry ends the lookup even when its value is null, and
                                        // that null then skips this spec.
                                        synchronized ((SyncLock) serviceHelper.store) {
                                            FontKey key = new FontKey(fontSpec2);
                                            FontCacheEntry fontCacheEntry = (FontCacheEntry) ((PrimaryCache) serviceHelper.primary).get(key);
                                            if (fontCacheEntry == null) {
                                                fontCacheEntry = (FontCacheEntry) ((CompositionKeyRegistry) serviceHelper.secondary).get(key);
                                            }
                                            if (fontCacheEntry != null) {
                                                loaded = fontCacheEntry.value;
                                                break cachedOptional;
                                            }
                                        }
                                        // On a miss, the typeface is resolved outside the lock.
                                        // For this strategy any Throwable becomes a null result,
                                        // which is stored and then causes the spec to be skipped.
                                        try {
                                            loaded = appContextTask.resolveTypeface(fontSpec2);
                                        } catch (Throwable th) {
                                            loaded = new FailureResult(th);
                                        }
                                        if (loaded instanceof FailureResult) {
                                            loaded = null;
                                        }
                                        ServiceHelper.storeResult(serviceHelper, fontSpec2, appContextTask, loaded);
                                    }
                                    if (loaded == null) {
                                        index++;
                                        continue;
                                    }
                                    Object synthesized = TypefaceSynthesizer.synthesize(fontLookup.context, loaded, fontSpec2, fontLookup.valueBox, fontLookup.weight);
                                    pair = new ResultPair(pendingSpecs, synthesized);
                                } else {
                                    if (strategy != 2) {
                                        Logger3.fail(fontSpec2, "Unknown font type ");
                                        return null;
                                    }
                                    // Strategy 2 never loads synchronously here; it only reads the
                                    // two caches.
                                    FontKey key2 = new FontKey(fontSpec2);
                                    FontCacheEntry fontCacheEntry2;
                                    synchronized ((SyncLock) serviceHelper.store) {
                                        fontCacheEntry2 = (FontCacheEntry) ((PrimaryCache) serviceHelper.primary).get(key2);
                                        if (fontCacheEntry2 == null) {
                                            fontCacheEntry2 = (FontCacheEntry) ((CompositionKeyRegistry) serviceHelper.secondary).get(key2);
                                        }
                                    }
                                    if (fontCacheEntry2 == null) {
                                        // not cached yet: load it asynchronously later
                                        if (pendingSpecs == null) {
                                            pendingSpecs = ListUtils.mutableListOf(new FontSpec[]{fontSpec2});
                                        } else {
                                            pendingSpecs.add(fontSpec2);
                                        }
                                        index++;
                                        continue;
                                    }
                                    Object cachedValue = fontCacheEntry2.value;
                                    // A cache entry holding null is treated as unusable: the spec
                                    // is skipped and no new load is queued for it.
                                    if (cachedValue == null) {
                                        index++;
                                        continue;
                                    }
                                    Object synthesized = TypefaceSynthesizer.synthesize(fontLookup.context, cachedValue, fontSpec2, fontLookup.valueBox, fontLookup.weight);
                                    pair = new ResultPair(pendingSpecs, synthesized);
                                }
                            } else {
                                // Strategy 0 loads synchronously and never skips. An Exception
                                // during resolution or a null result is replaced by the fallback
                                // for the lookup, while other Throwables propagate out of invoke.
                                Object loaded;
                                cachedBlocking:
                                {
                                    synchronized ((SyncLock) serviceHelper.store) {
                                        FontKey key3 = new FontKey(fontSpec2);
                                        FontCacheEntry fontCacheEntry3 = (FontCacheEntry) ((PrimaryCache) serviceHelper.primary).get(key3);
                                        if (fontCacheEntry3 == null) {
                                            fontCacheEntry3 = (FontCacheEntry) ((CompositionKeyRegistry) serviceHelper.secondary).get(key3);
                                        }
                                        if (fontCacheEntry3 != null) {
                                            loaded = fontCacheEntry3.value;
                                            break cachedBlocking;
                                        }
                                    }
                                    try {
                                        loaded = appContextTask.resolveTypeface(fontSpec2);
                                    } catch (Exception e) {
                                        loaded = fontFallback.invoke(fontLookup);
                                    }
                                    // When resolution threw, the fallback value is what gets
                                    // stored for this spec.
                                    ServiceHelper.storeResult(serviceHelper, fontSpec2, appContextTask, loaded);
                                }
                                Object resolved = loaded == null ? fontFallback.invoke(fontLookup) : loaded;
                                Object synthesized = TypefaceSynthesizer.synthesize(fontLookup.context, resolved, fontSpec2, fontLookup.valueBox, fontLookup.weight);
                                pair = new ResultPair(pendingSpecs, synthesized);
                            }
                        } else {
                            // Running out of specs yields the fallback value, still paired with
                            // any pending async specs.
                            Object fallbackValue = fontFallback.invoke(fontLookup);
                            pair = new ResultPair(pendingSpecs, fallbackValue);
                        }
                        List pending = (List) pair.first;
                        Object initial = pair.second;
                        // With no pending specs, the result is returned immediately. Otherwise a
                        // FontLoad starts from the initial value, and a coroutine in the holder's
                        // scope loads the pending specs with onAsyncCompletion passed along.
                        if (pending == null) {
                            fontResult = new FontResult(initial, true);
                            break;
                        }
                        FontLoad fontLoad = new FontLoad(pending, initial, fontLookup, scopeHolder.serviceHelper, onAsyncCompletion, appContextTask);
                        CoroutineLauncher.launch(scopeHolder.scope, null, new SuspendBlock(fontLoad, null, 9), 1);
                        fontResult = new FontLoadResult(fontLoad);
                        break;
                    }
                } else {
                    fontResult = null;
                }
                if (fontResult != null) {
                    return fontResult;
                }
                // Platform path: a null source or a DefaultSource resolves the default typeface
                // and a NamedSource resolves by name. Any other source reports an error and
                // returns null.
                TypefaceResolver typefaceResolver = (TypefaceResolver) fontRequest.platformLoader.resolver;
                FontSource source = fontLookup.source;
                int lookupWeight = fontLookup.weight;
                ValueBox lookupValueBox = fontLookup.valueBox;
                FontResult platformResult;
                platform:
                {
                    Typeface typeface;
                    if (source != null && !(source instanceof DefaultSource)) {
                        if (!(source instanceof NamedSource)) {
                            platformResult = null;
                            break platform;
                        }
                        typeface = typefaceResolver.resolveNamed((NamedSource) source, lookupValueBox, lookupWeight);
                    } else {
                        typeface = typefaceResolver.resolveDefault(lookupValueBox, lookupWeight);
                    }
                    platformResult = new FontResult(typeface, true);
                }
                if (platformResult != null) {
                    return platformResult;
                }
                Logger5.reportError("Could not load font");
                return null;
            }
            case 27: {
                final ActionHandler actionHandler = (ActionHandler) this.captureOne;
                ColorTarget colorTarget = (ColorTarget) this.captureTwo;
                float floatValue2 = ((Float) obj).floatValue();
                // Same pattern as case 4: the float is published against the color target's id.
                actionHandler.progressState.update(null, new ProgressUpdate(colorTarget.getId(), floatValue2));
                return Unit.INSTANCE;
            }
            case 28: {
                String soundName = (String) this.captureOne;
                MediaPlayer mediaPlayer = (MediaPlayer) this.captureTwo;
                Item scope = (Item) obj;
                // The media player is registered under the sound name before the returned
                // ContinuationAction, which holds both and the scope, is built.
                Registry.INSTANCE.register(soundName, mediaPlayer);
                return new ContinuationAction(soundName, mediaPlayer, scope);
            }
            default: {
                final Context context = (Context) this.captureOne;
                MutableState2 mutableState24 = (MutableState2) this.captureTwo;
                boolean granted = ((Boolean) obj).booleanValue();
                // The pending action is read and cleared before it runs, so a later result cannot
                // run it again. A denial shows a long toast instead and the cleared action is
                // dropped.
                Function0 function02 = (Function0) mutableState24.getValue();
                mutableState24.setValue(null);
                if (granted) {
                    if (function02 != null) {
                        function02.invoke();
                    }
                } else {
                    Toast.makeText(context, R.string.export_storage_denied, 1).show();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the case number and both captures as given; invoke casts the captures according to
     * caseIndex.
     */
    public ResumableLambda(Object first, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captureOne = first;
        this.captureTwo = second;
    }
}
