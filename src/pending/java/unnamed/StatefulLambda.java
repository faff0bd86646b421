/*
 * Implements one UnaryFunction that serves as many small callbacks. Each constructor stores up to
 * four captured objects and a caseId; invoke switches on caseId, casts the captured slots to the
 * types that case needs and acts on the single argument. The cases cover animation and transition
 * frames, scroll dispatch, coroutines for picked Uris, lazy list and grid content, an in-app
 * update flow, navigation, lifecycle observers, canvas resizing and text layer refitting. The
 * fields are final, but several cases mutate the captured objects, so effects carry over between
 * calls. Callers must pair caseId with captures of the matching types.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StatefulLambda implements UnaryFunction {
    /**
     * The slots are final references, but cases mutate the objects behind them (FlagHolder, Ref,
     * MutableIntValue, MutableState2), so one instance keeps state across repeated invoke calls.
     */
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured1;
    /**
     * Selects the branch in invoke: 0 through 25 each have a case, and any other value runs the
     * default blend-options branch. The captures must match that case's casts, or the first call
     * throws ClassCastException.
     */
    public final int caseId;

    /**
     * Fixes caseId to 14: captured1 is the flag raised before navigating, and the controller,
     * destination and arguments bundle go on to addEntry.
     */
    public StatefulLambda(FlagHolder captured1, NavigationController captured2, NavigationDestination captured3, Bundle captured4) {
        caseId = 14;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
    }

    /**
     * The first argument lands in captured4 and the second in captured2, matching cases 20 and 22,
     * which read the transform from captured4 and the edited object from captured2.
     */
    public StatefulLambda(UnaryFunction captured4, EditorObject captured2, Object captured3, Object captured1, int caseId) {
        this.caseId = caseId;
        this.captured4 = captured4;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured1 = captured1;
    }

    /**
     * Like the four-object form below, but captured4 is typed as a UnaryFunction, the slot that
     * cases 0, 3, 8 and 24 read back as a callback or item action.
     */
    public StatefulLambda(Object captured2, UnaryFunction captured4, Object captured3, Object captured1, int caseId) {
        this.caseId = caseId;
        this.captured2 = captured2;
        this.captured4 = captured4;
        this.captured3 = captured3;
        this.captured1 = captured1;
    }

    /**
     * Fully generic form: the caller chooses caseId and must place each argument in the slot that
     * case casts it from.
     */
    public StatefulLambda(Object captured2, Object captured3, Object captured4, Object captured1, int caseId) {
        this.caseId = caseId;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.captured1 = captured1;
    }

    /**
     * Fixes caseId to 11: the list receives one summed size per layout pass, and the
     * MutableIntValue counts passes toward the size of the items list.
     */
    public StatefulLambda(ArrayList captured2, MutableIntValue captured3, List captured4, int i, UiState captured1) {
        caseId = 11;
        this.captured2 = captured2;
        this.captured3 = captured3;
        this.captured4 = captured4;
        this.captured1 = captured1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Most branches return the shared unit value; cases 6, 12, 16 and 17 return a disposable
        // handle, and cases 20 and 22 return the layer rebuilt by resizeTextLayer.
        int i = this.caseId;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0: {
                AnimationFrame frame = (AnimationFrame) obj;
                ColorPaletteState colorPaletteState = (ColorPaletteState) this.captured2;
                AnimationHolder animationHolder = (AnimationHolder) this.captured3;
                UnaryFunction callback = (UnaryFunction) this.captured4;
                FlagHolder flagHolder = (FlagHolder) this.captured1;
                // Mirrors the frame's animation state into the palette state before the value is
                // checked, so both hold the same frame data.
                DrawUtils.copyAnimationState(frame, colorPaletteState.state);
                ObservableState valueState = frame.valueState;
                Object coerced = colorPaletteState.coerce(valueState.getValue());
                // If coerce changes the value, it is written to both states and the callback is
                // told. The frame is then cancelled and the flag raised, so the caller can see the
                // animation ended early.
                if (!ObjectChecks.areEqual(coerced, valueState.getValue())) {
                    colorPaletteState.state.valueState.setValue(coerced);
                    animationHolder.valueState.setValue(coerced);
                    if (callback != null) {
                        callback.invoke(colorPaletteState);
                    }
                    frame.cancel();
                    flagHolder.value = true;
                    return unit;
                }
                // Normal frame: only the callback runs, once per frame, with the state as updated
                // above.
                if (callback != null) {
                    callback.invoke(colorPaletteState);
                }
                return unit;
            }
            case 1: {
                Uri uri = (Uri) obj;
                CoroutineScope2 scope = (CoroutineScope2) this.captured2;
                BrandKitRepository repository = (BrandKitRepository) this.captured3;
                Context context = (Context) this.captured4;
                MutableState2 state = (MutableState2) this.captured1;
                // A null Uri launches nothing. Otherwise the repository, Uri, context and result
                // state go to a MediaGridCoroutine launched in the captured scope.
                if (uri != null) {
                    CoroutineLauncher.launch(scope, null, new MediaGridCoroutine(repository, uri, context, state, null, 3), 3);
                }
                return unit;
            }
            case 2: {
                CoroutineScopeHolder listScope = (CoroutineScopeHolder) obj;
                BrandKit brandKit = (BrandKit) this.captured2;
                FontListState fontListState = (FontListState) this.captured3;
                CoroutineScope2 scope = (CoroutineScope2) this.captured4;
                BrandKitRepository repository = (BrandKitRepository) this.captured1;
                // getClass() is called only for its NullPointerException when the list scope is
                // null; later cases use it the same way on their arguments.
                listScope.getClass();
                List fonts = brandKit.fonts;
                ItemKeyFunction keyFunction = new ItemKeyFunction(15);
                // One lazy item is built per font. The count and the key, type and item lambdas
                // all read the same fonts list, so the list must not change before the items call.
                int size = fonts.size();
                KeyLambda keyLambda = new KeyLambda(keyFunction, fonts, 4);
                TypeLambda typeLambda = new TypeLambda(1, fonts);
                ComposeItemLambda itemLambda = new ComposeItemLambda(fonts, fontListState, scope, repository, 0);
                ComposableLambda2 content = new ComposableLambda2(itemLambda, true, 802480018);
                ListContentBuilder builder = (ListContentBuilder) listScope;
                builder.items(size, keyLambda, typeLambda, content);
                return unit;
            }
            case 3: {
                CoroutineScopeHolder listScope = (CoroutineScopeHolder) obj;
                FontPreviewState previewState = (FontPreviewState) this.captured2;
                FontListState fontListState = (FontListState) this.captured3;
                UnaryFunction callback = (UnaryFunction) this.captured4;
                BooleanState itemsState = (BooleanState) this.captured1;
                listScope.getClass();
                // The remove entry is added only while a font preview exists, so when present it
                // always comes before the fonts.
                if (previewState != null) {
                    ActionWrapper removeAction = new ActionWrapper(fontListState, callback, 1);
                    ComposableLambda2 removeContent = new ComposableLambda2(removeAction, true, -1537006464);
                    CoroutineScopeHolder.item(listScope, "remove", removeContent, 2);
                }
                // The font list is read from the state each time the list content is built.
                List items = (List) itemsState.getValue();
                ItemKeyFunction keyFunction = new ItemKeyFunction(18);
                int size = items.size();
                KeyLambda keyLambda = new KeyLambda(keyFunction, items, 5);
                TypeLambda typeLambda = new TypeLambda(6, items);
                ComposeItemLambda itemLambda = new ComposeItemLambda(items, previewState, fontListState, callback);
                ComposableLambda2 content = new ComposableLambda2(itemLambda, true, 802480018);
                ListContentBuilder builder = (ListContentBuilder) listScope;
                builder.items(size, keyLambda, typeLambda, content);
                // A trailing item with no key follows the fonts, so it is present even when the
                // list is empty.
                CoroutineScopeHolder.item(listScope, (String) null, PaddingUtils.trailingContent, 3);
                return unit;
            }
            case 4:
                // Passes both captured sizes, both states and the incoming Boolean straight to
                // updateAspectRatio.
                CanvasSizeUi.updateAspectRatio((Integer) this.captured2, (Integer) this.captured3, (MutableState2) this.captured4, (MutableState2) this.captured1, (Boolean) obj);
                return unit;
            case 5: {
                Integer value = (Integer) obj;
                Integer current = (Integer) this.captured2;
                SelectionConfig config = (SelectionConfig) this.captured3;
                DispatchTargets dispatchTargets = (DispatchTargets) this.captured4;
                MutableState2 pendingValue = (MutableState2) this.captured1;
                int intValue = value;
                // The selection is committed at once when there is no current value, the value
                // equals the current one, or it is in the excluded set; otherwise it is parked in
                // pendingValue. Example: current 3 and value 5 (not excluded) stores 5 without
                // calling onSelect, while value 3 calls onSelect(3). A null argument throws during
                // the unboxing above.
                if (current == null || intValue == current.intValue() || config.excluded.contains(value)) {
                    ((UnaryFunction) dispatchTargets.onSelect).invoke(value);
                } else {
                    pendingValue.setValue(value);
                }
                return unit;
            }
            case 6: {
                Item item = (Item) obj;
                Layout2 layout = (Layout2) this.captured2;
                SessionManager sessionManager = (SessionManager) this.captured3;
                EditorState editorState = (EditorState) this.captured4;
                InputConfig inputConfig = (InputConfig) this.captured1;
                // Registration runs only while the layout is active; the returned NoOpDisposable
                // is the same either way.
                if (layout.isActive()) {
                    Measurer measurer = layout.measurer;
                    ViewModelCallback primaryCallback = layout.primaryCallback;
                    ViewModelCallback secondaryCallback = layout.secondaryCallback;
                    // The accumulator goes to the DispatchLambda empty because the listener it
                    // must reach exists only after registration. It is filled below.
                    Accumulator accumulator = new Accumulator();
                    DispatchLambda dispatchLambda = new DispatchLambda(14, measurer, primaryCallback, accumulator);
                    SessionRegistry registry = sessionManager.registry;
                    registry.register(editorState, inputConfig, dispatchLambda, secondaryCallback);
                    Listener2 listener = new Listener2(sessionManager, registry);
                    // The same listener becomes the session manager's current one and is also
                    // stored in the accumulator and on the layout, so all three share one object.
                    sessionManager.current.set(listener);
                    accumulator.value = listener;
                    layout.listener = listener;
                }
                return new NoOpDisposable(1);
            }
            case 7: {
                Uri uri = (Uri) obj;
                CoroutineScope2 scope = (CoroutineScope2) this.captured2;
                SuspendFunction2 action = (SuspendFunction2) this.captured3;
                MutableState2 firstState = (MutableState2) this.captured4;
                MutableState2 secondState = (MutableState2) this.captured1;
                // Same pattern as case 1: a null Uri does nothing. Otherwise the suspend action
                // and both states go to a MediaGridCoroutine in the captured scope.
                if (uri != null) {
                    CoroutineLauncher.launch(scope, null, new MediaGridCoroutine(action, uri, firstState, secondState, null, 8), 3);
                }
                return unit;
            }
            case 8: {
                GridContentBuilder builder = (GridContentBuilder) obj;
                ItemList itemList = (ItemList) this.captured2;
                UnaryFunction itemAction = (UnaryFunction) this.captured4;
                BooleanState flagState = (MutableState2) this.captured3;
                MutableState2 textState = (MutableState2) this.captured1;
                builder.getClass();
                KeyProvider keyProvider = new KeyProvider(26);
                // One grid item per list entry, with key and type lambdas built over the same list
                // as the count.
                int size = itemList.size();
                KeyLambda keyLambda = new KeyLambda(keyProvider, itemList, 19);
                TypeLambda typeLambda = new TypeLambda(21, itemList);
                ItemContentLambda itemLambda = new ItemContentLambda(1, itemAction, itemList);
                ComposableLambda2 content = new ComposableLambda2(itemLambda, true, -334987442);
                builder.items(size, keyLambda, typeLambda, null, content);
                // The footer is added when the flag state is true or the text is not blank. With
                // the flag false and blank text, the grid ends at its last item.
                if (((Boolean) flagState.getValue()).booleanValue() || !StringChecks.isBlank((String) textState.getValue())) {
                    StateLambda footer = new StateLambda(textState, 5);
                    GridContentBuilder.item(builder, (String) null, new ComposableLambda2(footer, true, 240541887), 3);
                }
                return unit;
            }
            case 9: {
                UpdateInfo updateInfo = (UpdateInfo) obj;
                ActionDispatcher3 statusDispatcher = (ActionDispatcher3) this.captured2;
                InAppUpdater updater = (InAppUpdater) this.captured3;
                VoidCallback onImmediateStart = (VoidCallback) this.captured4;
                IntentLauncher launcher = (IntentLauncher) this.captured1;
                // Availability and the pending intent are read once and drive the non-install
                // branch below.
                int availability = updateInfo.availability;
                PendingIntent pendingIntent = updateInfo.pendingIntent;
                // installStatus 11 takes the completion path: Started is reported first, then
                // completeUpdate is requested for this app's package.
                if (updateInfo.installStatus == 11) {
                    statusDispatcher.invoke(UpdateStatus.Started);
                    UpdateService service = updater.service;
                    String packageName = updater.context.getPackageName();
                    AppUpdateState connection = service.connection;
                    // With no connection nothing can be posted. Code -9 is logged, only if the tag
                    // is loggable at error level (priority 6), and an InstallError(-9) is handed
                    // to Tasks.d.
                    if (connection == null) {
                        LogHelper logHelper = UpdateService.LOGGER;
                        Object[] args = {-9};
                        logHelper.getClass();
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", LogHelper.format(logHelper.tag, "onError(%d)", args));
                        }
                        Tasks.d(new InstallError(-9));
                    } else {
                        UpdateService.LOGGER.info("completeUpdate(%s)", packageName);
                        // Both tasks share one TaskCompletionSource. The inner task carries the
                        // package name; the outer task wraps it and is posted to the connection's
                        // handler, so the work runs on that handler's thread.
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                        UpdateTask completeTask = new UpdateTask(service, taskCompletionSource, taskCompletionSource, packageName, 1);
                        UpdateTask postedTask = new UpdateTask(connection, taskCompletionSource, taskCompletionSource, completeTask, 2);
                        connection.handler().post(postedTask);
                    }
                } else {
                    // Availability 2 with a pending intent breaks out of the block, and 3 falls
                    // out of it; both reach the immediate-start path. Availability 1 reports
                    // UpToDate, anything else reports Unavailable, and then the call returns.
                    // Example: availability 2 with a null pending intent is neither 3 nor 1, so it
                    // reports Unavailable.
                    immediate: {
                        if (availability == 2) {
                            // Both required update options are always set, so this check never fails.
                            byte setFlags = (byte) ((byte) (0 | 1) | 2);
                            if (setFlags != 3) {
                                StringBuilder sb = new StringBuilder();
                                if ((setFlags & 1) == 0) {
                                    sb.append(" appUpdateType");
                                }
                                if ((setFlags & 2) == 0) {
                                    sb.append(" allowAssetPackDeletion");
                                }
                                Checks.fail("Missing required properties:".concat(sb.toString()));
                                return null;
                            }
                            if (pendingIntent != null) {
                                break immediate;
                            }
                        }
                        if (availability != 3) {
                            if (availability == 1) {
                                statusDispatcher.invoke(UpdateStatus.UpToDate);
                            } else {
                                statusDispatcher.invoke(UpdateStatus.Unavailable);
                            }
                            return unit;
                        }
                    }
                    // Reached for availability 3, or for 2 with a pending intent; onImmediateStart
                    // runs before Started is reported.
                    Log.d("InAppUpdate", "user-started IMMEDIATE update, availability=" + availability);
                    onImmediateStart.invoke();
                    statusDispatcher.invoke(UpdateStatus.Started);
                    byte setFlags = (byte) ((byte) (0 | 1) | 2);
                    if (setFlags != 3) {
                        StringBuilder sb = new StringBuilder();
                        if ((setFlags & 1) == 0) {
                            sb.append(" appUpdateType");
                        }
                        if ((setFlags & 2) == 0) {
                            sb.append(" allowAssetPackDeletion");
                        }
                        Checks.fail("Missing required properties:".concat(sb.toString()));
                        return null;
                    }
                    // The launched flag is set before launching, so one UpdateInfo opens the flow
                    // at most once. Without a launcher or a pending intent, Started is still
                    // reported but nothing launches.
                    if (launcher != null && pendingIntent != null && !updateInfo.launched) {
                        updateInfo.launched = true;
                        IntentSender intentSender = pendingIntent.getIntentSender();
                        intentSender.getClass();
                        // The pending intent's IntentSender is wrapped in a SenderRequest and
                        // started through the launcher.
                        launcher.launch(new SenderRequest(intentSender, null, 0, 0), null);
                    }
                }
                return unit;
            }
            case 10: {
                long frameTime = ((Long) obj).longValue();
                MutableState2 timeOverrideState = (MutableState2) this.captured2;
                TransitionClock clock = (TransitionClock) this.captured3;
                Ref scaleRef = (Ref) this.captured4;
                CoroutineScope2 scope = (CoroutineScope2) this.captured1;
                BooleanState timeOverride = (BooleanState) timeOverrideState.getValue();
                // A non-null override state supplies the time instead of the frame. Restarts below
                // still anchor to the real frameTime.
                long time = timeOverride != null ? ((Number) timeOverride.getValue()).longValue() : frameTime;
                long startTime = clock.startTimeNanos;
                ObjectArrayList2 animations = clock.animations;
                // The clock restarts on its first frame (startTimeNanos still Long.MIN_VALUE) or
                // when the context's scale factor differs from the stored one. The start moves to
                // frameTime, every animation is marked pending so it re-anchors, and the new scale
                // is stored.
                if (startTime == Long.MIN_VALUE || scaleRef.value != DrawUtils.getScaleFactor(scope.getContext())) {
                    clock.startTimeNanos = frameTime;
                    Object[] elements = animations.elements;
                    int count = animations.size;
                    for (int index = 0; index < count; index++) {
                        ((AnimatedFloatState) elements[index]).isPending = true;
                    }
                    scaleRef.value = DrawUtils.getScaleFactor(scope.getContext());
                }
                float scale = scaleRef.value;
                // A zero scale would divide by zero below, so each animation jumps to its target
                // value and stays pending; isRunning is not updated on this path.
                if (scale == 0.0f) {
                    Object[] elements = animations.elements;
                    int count = animations.size;
                    for (int index = 0; index < count; index++) {
                        AnimatedFloatState animatedFloatState = (AnimatedFloatState) elements[index];
                        Object target = animatedFloatState.animation.targetValue;
                        animatedFloatState.valueState.setValue(target);
                        animatedFloatState.isPending = true;
                    }
                } else {
                    // Play time is the elapsed time divided by the scale. Example: 2,000,000 since
                    // start gives 1,000,000 with scale 2.0 and 4,000,000 with scale 0.5.
                    long playTime = (long) ((time - clock.startTimeNanos) / scale);
                    Object[] elements = animations.elements;
                    int count = animations.size;
                    boolean allFinished = true;
                    for (int index = 0; index < count; index++) {
                        AnimatedFloatState animatedFloatState = (AnimatedFloatState) elements[index];
                        // isAnimating holds the last isFinishedAtTime result, so a true value
                        // skips the animation and counts it as finished.
                        boolean finished = animatedFloatState.isAnimating;
                        if (!finished) {
                            animatedFloatState.owner.runningState.setValue(Boolean.FALSE);
                            // A pending animation takes the current play time as its start, so its
                            // first elapsed value is 0.
                            if (animatedFloatState.isPending) {
                                animatedFloatState.isPending = false;
                                animatedFloatState.startTime = playTime;
                            }
                            long elapsed = playTime - animatedFloatState.startTime;
                            Object value = animatedFloatState.animation.getValueAtTime(elapsed);
                            animatedFloatState.valueState.setValue(value);
                            finished = animatedFloatState.animation.isFinishedAtTime(elapsed);
                            animatedFloatState.isAnimating = finished;
                        }
                        allFinished = allFinished && finished;
                    }
                    // isRunning stays true while at least one animation is unfinished after this
                    // tick.
                    clock.isRunning.setValue(Boolean.valueOf(!allFinished));
                }
                return unit;
            }
            case 11: {
                LayoutResult layoutResult = (LayoutResult) obj;
                List sizes = (List) this.captured2;
                MutableIntValue mutableIntValue = (MutableIntValue) this.captured3;
                List items = (List) this.captured4;
                UiState uiState = (UiState) this.captured1;
                ItemTracker tracker = layoutResult.tracker;
                // With no tracker the loop runs zero times, and a total of 0 is still recorded.
                int itemCount = tracker != null ? tracker.getItemCount() : 0;
                int total = 0;
                for (int index = 0; index < itemCount; index++) {
                    // Each entry packs two 32-bit sizes; the axis picks which half is summed.
                    ItemTracker current = layoutResult.tracker;
                    if (uiState.orientation == ScrollAxis.Vertical) {
                        long packed = current != null ? current.getItemId(index) : 0;
                        // Example: packed 0x00000064000000C8 adds 200 (low half) for Vertical and
                        // 100 (high half) for the other axis.
                        total += (int) (((long) 4294967295L) & packed);
                    } else {
                        long packed = current != null ? current.getItemId(index) : 0;
                        total += (int) (packed >> 32);
                    }
                }
                // When the size list is null, the total is computed and then dropped.
                if (sizes != null) {
                    sizes.add(Integer.valueOf(total));
                }
                // The counter goes up by one on each call where it differs from the items list
                // size. Example: 3 items and value 1 become 2; value 3 stays 3.
                if (mutableIntValue.value != items.size()) {
                    mutableIntValue.value++;
                }
                return unit;
            }
            case 12: {
                Item item = (Item) obj;
                ActionCallback actionCallback = (ActionCallback) this.captured2;
                ActionSource actionSource = (ActionSource) this.captured3;
                ActionTarget actionTarget = (ActionTarget) this.captured4;
                ActionContext actionContext = (ActionContext) this.captured1;
                // Each call installs a new ActionHandler built from the source, target and
                // context, replacing any earlier one, and hands the callback to the returned
                // CallbackDisposer.
                actionCallback.handler = new ActionHandler(actionSource, actionTarget, actionContext);
                return new CallbackDisposer(12, actionCallback);
            }
            case 13: {
                AnimationFrame frame = (AnimationFrame) obj;
                Ref consumed = (Ref) this.captured2;
                ScrollDispatcher dispatcher = (ScrollDispatcher) this.captured3;
                DragHandler dragHandler = (DragHandler) this.captured4;
                FloatPredicate shouldStop = (FloatPredicate) this.captured1;
                // Delta is the part of the animated value not yet applied as scroll.
                float delta = ((Number) frame.valueState.getValue()).floatValue() - consumed.value;
                if (!ListUtils2.isNearZero(delta)) {
                    // If the dispatcher uses noticeably less than the delta, the frame is
                    // cancelled without adding to consumed. Example: value 30 and consumed 20 give
                    // delta 10. Using 10 raises consumed to 30; using 4 leaves 6 and cancels.
                    float used = dispatcher.scrollBy(dragHandler, delta);
                    if (!ListUtils2.isNearZero(delta - used)) {
                        frame.cancel();
                        return unit;
                    }
                    // The full delta is added rather than the used amount; the two differ by no
                    // more than the near-zero tolerance.
                    consumed.value += delta;
                }
                // The stop predicate sees the total consumed so far; a true result cancels the
                // frame.
                if (!((Boolean) shouldStop.invoke(consumed.value)).booleanValue()) {
                    return unit;
                }
                frame.cancel();
                return unit;
            }
            case 14: {
                BackStackEntry backStackEntry = (BackStackEntry) obj;
                FlagHolder flagHolder = (FlagHolder) this.captured1;
                NavigationController controller = (NavigationController) this.captured2;
                NavigationDestination destination = (NavigationDestination) this.captured3;
                Bundle bundle = (Bundle) this.captured4;
                backStackEntry.getClass();
                // The flag is raised before addEntry runs, so it is set even if addEntry throws.
                flagHolder.value = true;
                controller.addEntry(destination, bundle, backStackEntry, EmptyItems.INSTANCE);
                return unit;
            }
            case 15: {
                Long color = (Long) obj;
                long colorValue = color;
                ItemPickerState itemPickerState = (ItemPickerState) this.captured2;
                ItemList recentColors = (ItemList) this.captured3;
                MutableState2 visibleState = (MutableState2) this.captured4;
                SuspendFunction2 action = (SuspendFunction2) this.captured1;
                // The picker is hidden first; the text fill is applied only when createTextFill
                // returns a document.
                visibleState.setValue(Boolean.FALSE);
                StripDocument filled = BackgroundUiKt.createTextFill(itemPickerState, action, colorValue);
                if (filled != null) {
                    itemPickerState.replaceState(filled);
                }
                // The color moves to the front of the recents unless it is a built-in option, in
                // which case it is only removed. Example: recents [A, B, C] with custom B picked
                // become [B, A, C].
                recentColors.remove(color);
                if (!BackgroundUiKt.buildAllColorOptions().contains(color)) {
                    recentColors.add(0, color);
                }
                return unit;
            }
            case 16: {
                Item item = (Item) obj;
                LifecycleHost owner = (LifecycleHost) this.captured2;
                NullaryFunction action = (NullaryFunction) this.captured3;
                SlideExportViewModel viewModel = (SlideExportViewModel) this.captured4;
                MutableState2 state = (MutableState2) this.captured1;
                item.getClass();
                // The handler is bound to the main looper, so the task posted through it runs on
                // the main thread.
                Handler handler = new Handler(Looper.getMainLooper());
                Task3 task = new Task3(7, action);
                ExportLifecycleObserver observer = new ExportLifecycleObserver(viewModel, handler, task, state, 1);
                // The observer joins the owner's lifecycle, and the returned DisposableAction
                // holds the same handler, task, owner and observer.
                owner.getLifecycle().addObserver(observer);
                return new DisposableAction(handler, task, owner, observer, 1);
            }
            case 17: {
                Item item = (Item) obj;
                LifecycleHost owner = (LifecycleHost) this.captured2;
                AtomicBoolean atomicBoolean = (AtomicBoolean) this.captured3;
                NullaryFunction action = (NullaryFunction) this.captured4;
                SlideExportViewModel viewModel = (SlideExportViewModel) this.captured1;
                item.getClass();
                // The observer shares the AtomicBoolean, action and view model, and the returned
                // ContinuationAction holds the owner and this observer.
                LifecycleCallback observer = new LifecycleCallback(2, atomicBoolean, action, viewModel);
                owner.getLifecycle().addObserver(observer);
                return new ContinuationAction(owner, observer, 8);
            }
            case 18: {
                SizePreset preset = (SizePreset) obj;
                EditorDocument editorDocument = (EditorDocument) this.captured2;
                ItemPickerState itemPickerState = (ItemPickerState) this.captured3;
                MutableState2 appliedState = (MutableState2) this.captured4;
                MutableState2 originalState = (MutableState2) this.captured1;
                preset.getClass();
                String ratio = preset.ratio;
                CanvasSize canvasSize;
                // For grid documents with a non-blank ratio, the size is computed from the column
                // and row counts; otherwise the preset's width and height are used.
                if (!StringChecks.isBlank(ratio) && editorDocument != null && editorDocument.isGridEnabled()) {
                    ValuePair computedSize = CanvasUtils.computeSizeForOrientation(editorDocument.gridColumns, editorDocument.gridRows, ratio);
                    canvasSize = new CanvasSize(((Number) computedSize.first).intValue(), ((Number) computedSize.second).intValue());
                } else {
                    canvasSize = new CanvasSize(preset.width, preset.height);
                }
                StripDocument current = itemPickerState.getState();
                // isApplied is true only when the applied state is non-null and is the very same
                // object as the current document, meaning nothing changed since the last resize.
                // Any edit discards the saved original.
                boolean isApplied = ((StripDocument) appliedState.getValue() == null || current != (StripDocument) appliedState.getValue()) ? false : true;
                StripDocument original = (StripDocument) originalState.getValue();
                if (!isApplied) {
                    original = null;
                }
                // Choosing the pre-resize size undoes the resize. Example: a 1080x1920 document
                // resized to 1080x1080 and left unedited, then given 1080x1920, calls
                // restoreLastItem and clears both states.
                if (original != null && original.canvasSize.equals(canvasSize)) {
                    itemPickerState.restoreLastItem();
                    originalState.setValue((Object) null);
                    appliedState.setValue((Object) null);
                } else {
                    // Otherwise the document is scaled, and an unchanged result does nothing. A
                    // first resize saves the current document as the original and uses
                    // replaceState; a later one keeps that original and uses setState.
                    StripDocument scaled = CanvasSizeUi.scaleCanvas(current, canvasSize);
                    if (!scaled.equals(current)) {
                        if (original != null) {
                            itemPickerState.setState(scaled);
                        } else {
                            originalState.setValue(current);
                            itemPickerState.replaceState(scaled);
                        }
                        // Records the document now held, so the next call can tell whether it was
                        // edited since.
                        appliedState.setValue(itemPickerState.getState());
                    }
                }
                return unit;
            }
            case 19: {
                DrawTarget drawTarget = (DrawTarget) obj;
                BooleanState progressState = (BooleanState) this.captured2;
                MutableState2 sourceState = (MutableState2) this.captured3;
                MutableState2 fallbackState = (MutableState2) this.captured4;
                MutableState2 targetState = (MutableState2) this.captured1;
                drawTarget.getClass();
                boolean transformed = false;
                float progress = ((Number) progressState.getValue()).floatValue();
                // With zero progress nothing is set on the node.
                if (progress > 0.0f) {
                    Rect2 source = (Rect2) sourceState.getValue();
                    if (source == null) {
                        source = (Rect2) fallbackState.getValue();
                    }
                    Rect2 target = (Rect2) targetState.getValue();
                    if (source != null && target != null) {
                        float sourceTop = source.top;
                        float targetTop = target.top;
                        float sourceHeight = source.bottom - sourceTop;
                        if (sourceHeight > 0.0f) {
                            // The ratio of heights is the final scale. Scale and translation go
                            // from identity at progress 0 to mapping the source's top-left onto
                            // the target's at progress 1. Example: source top 100, height 200 and
                            // target top 50, height 100 give ratio 0.5. At progress 1, scale is
                            // 0.5 and translationY is 0, so y 100 lands at 50. At progress 0.5,
                            // scale is 0.75.
                            float ratio = (target.bottom - targetTop) / sourceHeight;
                            // The origin is packed at (0, 0) so scaling pivots on the top-left
                            // corner, which the translation formulas assume.
                            long origin = StateFactory.pack(0.0f, 0.0f);
                            ShapeNode shapeNode = (ShapeNode) drawTarget;
                            shapeNode.setTransformOrigin(origin);
                            float scale = ((ratio - 1.0f) * progress) + 1.0f;
                            shapeNode.setScaleX(scale);
                            shapeNode.setScaleY(scale);
                            shapeNode.setTranslationX(((target.left - (source.left * ratio)) * progress));
                            shapeNode.setTranslationY(((targetTop - (ratio * sourceTop)) * progress));
                            transformed = true;
                        }
                    }
                    // Without usable rectangles the node only shrinks: scale 1 at progress 0 and
                    // 0.45 at progress 1.
                    if (!transformed) {
                        float scale = 1.0f - (0.55f * progress);
                        ShapeNode shapeNode = (ShapeNode) drawTarget;
                        shapeNode.setScaleX(scale);
                        shapeNode.setScaleY(scale);
                    }
                    // At full progress the node is also made fully transparent.
                    if (progress >= 1.0f) {
                        ((ShapeNode) drawTarget).setAlpha(0.0f);
                    }
                }
                return unit;
            }
            case 20: {
                BorderSpec spec = (BorderSpec) obj;
                EditorObject editorObject = (EditorObject) this.captured2;
                ItemPickerState itemPickerState = (ItemPickerState) this.captured3;
                UnaryFunction transform = (UnaryFunction) this.captured4;
                FontResolver fontResolver = (FontResolver) this.captured1;
                spec.getClass();
                // The transform yields the new payload. The spec is copied with it, and
                // resizeTextLayer refits it against the current canvas width and height.
                EditorObject updated = (EditorObject) transform.invoke(editorObject);
                return AdjustPanelKt.resizeTextLayer(BorderSpec.copy(spec, null, null, null, 0.0f, 0.0f, false, false, updated, 127), updated, itemPickerState.getState().canvasSize.width, itemPickerState.getState().canvasSize.height, fontResolver);
            }
            case 21: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                Context context = (Context) this.captured2;
                CoroutineScope2 scope = (CoroutineScope2) this.captured3;
                MutableState2 firstState = (MutableState2) this.captured4;
                MutableState2 secondState = (MutableState2) this.captured1;
                // The context and the Boolean argument go into a ContextTask, which runWithLoading
                // runs in the scope with both states.
                BackgroundEditorKt.runWithLoading(scope, firstState, secondState, new ContextTask(null, context, booleanValue));
                return unit;
            }
            case 22: {
                BorderSpec spec = (BorderSpec) obj;
                EditorObject original = (EditorObject) this.captured2;
                StyleApplier styleApplier = (StyleApplier) this.captured3;
                UnaryFunction transform = (UnaryFunction) this.captured4;
                FontResolver fontResolver = styleApplier.styleSource;
                ItemPickerState editor = styleApplier.editor;
                BorderSpec sourceSpec = (BorderSpec) this.captured1;
                spec.getClass();
                EditorObject updated = (EditorObject) transform.invoke(original);
                // The box width is adjusted only when the weight, width or slant axis changed;
                // other edits keep the spec's size.
                if (updated.fontAdjustWeight != original.fontAdjustWeight || updated.fontAdjustWidth != original.fontAdjustWidth || updated.fontAdjustSlant != original.fontAdjustSlant) {
                    StripDocument pendingStyle = styleApplier.pendingStyle;
                    BorderSpec measuredSpec;
                    // Measurements come from the pending style's element with the same id when its
                    // payload is an EditorObject; otherwise the incoming spec is used.
                    if (pendingStyle != null) {
                        measuredSpec = pendingStyle.findElement(sourceSpec.id);
                        if (measuredSpec != null) {
                            if (!(measuredSpec.payload instanceof EditorObject)) {
                                measuredSpec = null;
                            }
                            if (measuredSpec == null) {
                                measuredSpec = spec;
                            }
                        } else {
                            measuredSpec = spec;
                        }
                    } else {
                        measuredSpec = spec;
                    }
                    float canvasHeight = editor.getState().canvasSize.height;
                    StyleKey2 defaultShape = BorderStyleSection.DefaultShape;
                    Object payload = measuredSpec.payload;
                    CanvasSize measuredSize = measuredSpec.size;
                    EditorObject measured = null;
                    if (payload instanceof EditorObject) {
                        measured = (EditorObject) payload;
                    }
                    // Only near-straight text is measured; a curve magnitude of 0.05 or more on
                    // either object skips the width adjustment.
                    if (measured != null && !(Math.abs(updated.curve) >= 0.05f) && !(Math.abs(measured.curve) >= 0.05f)) {
                        // The object's fontSize is multiplied by the canvas height. Example: 0.05
                        // on a 1920-high canvas gives 96. Results below 0.001 are raised to 0.001.
                        float fontSize = measured.fontSize * canvasHeight;
                        if (fontSize < 0.001f) {
                            fontSize = 0.001f;
                        }
                        String content = measured.content;
                        // Blank content is measured as the word Text, so an empty layer still gets
                        // a width.
                        if (StringChecks.isBlank(content)) {
                            content = "Text";
                        }
                        String text = CanvasUtils.applyCaps(measured.textCaps, content);
                        TextPaint oldPaint = BorderStyleSection.createTextPaint(fontSize, fontResolver, measured);
                        Paint newPaint = BorderStyleSection.createTextPaint(fontSize, fontResolver, updated);
                        int length = text.length();
                        int layoutWidth = (int) measuredSize.width;
                        if (layoutWidth < 1) {
                            layoutWidth = 1;
                        }
                        // Line breaks come from the old paint at the measured box width (at least
                        // 1). Both paints then measure the same line ranges, so the difference
                        // reflects only the font change.
                        StaticLayout build = StaticLayout.Builder.obtain(text, 0, length, oldPaint, layoutWidth).build();
                        build.getClass();
                        float newWidth = 0.0f;
                        int lineCount = build.getLineCount();
                        float oldWidth = 0.0f;
                        for (int line = 0; line < lineCount; line++) {
                            int lineStart = build.getLineStart(line);
                            int lineVisibleEnd = build.getLineVisibleEnd(line);
                            oldWidth = Math.max(oldWidth, oldPaint.measureText(text, lineStart, lineVisibleEnd));
                            newWidth = Math.max(newWidth, newPaint.measureText(text, lineStart, lineVisibleEnd));
                        }
                        float width = measuredSize.width + newWidth - oldWidth;
                        if (width < 16.0f) {
                            width = 16.0f;
                        }
                        CanvasSize resized = new CanvasSize(width, spec.size.height);
                        spec = BorderSpec.copy(spec, null, null, resized, 0.0f, 0.0f, false, false, null, 251);
                    }
                }
                return AdjustPanelKt.resizeTextLayer(BorderSpec.copy(spec, null, null, null, 0.0f, 0.0f, false, false, updated, 127), updated, editor.getState().canvasSize.width, editor.getState().canvasSize.height, fontResolver);
            }
            case 23: {
                CacheRequest request = (CacheRequest) obj;
                PendingTask pendingTask = (PendingTask) this.captured2;
                CacheLoader loader = (CacheLoader) this.captured3;
                File file = (File) this.captured4;
                SuspendFunction2 action = (SuspendFunction2) this.captured1;
                request.getClass();
                // Any pending task is cancelled first, even when no new load starts.
                if (pendingTask != null) {
                    ((PendingTaskImpl) pendingTask).cancel();
                }
                loader.getClass();
                action.getClass();
                JobHandle job = loader.job;
                // A load starts only when there is no job or the last one is inactive, so requests
                // during a running load are dropped. Progress is reset before launch, and the job
                // is kept for the next check.
                if (job == null || !job.isActive()) {
                    loader.updateProgress(new ProgressState(3, 0.0f));
                    loader.job = CoroutineLauncher.launch(EditorScreen.scopeOf(loader), null, new CacheLoadTask(loader, request, file, action, null), 3);
                }
                return unit;
            }
            case 24: {
                GridContentBuilder builder = (GridContentBuilder) obj;
                PagedItems pagedItems = (PagedItems) this.captured2;
                UnaryFunction itemAction = (UnaryFunction) this.captured4;
                UnaryFunction secondaryAction = (UnaryFunction) this.captured3;
                NullaryFunction tailAction = (NullaryFunction) this.captured1;
                builder.getClass();
                List items = pagedItems.items;
                FontStoreMapper mapper = new FontStoreMapper(1);
                int size = items.size();
                IndexedKeyLambda keyLambda = new IndexedKeyLambda(mapper, items, 4);
                Adapter adapter = new Adapter(12, items);
                ListItemLambda itemLambda = new ListItemLambda(items, itemAction, secondaryAction, 1);
                ComposableLambda2 content = new ComposableLambda2(itemLambda, true, -334987442);
                builder.items(size, keyLambda, adapter, null, content);
                // The tail item appears only while loading or after an error; otherwise the grid
                // ends with the items.
                if (!pagedItems.isLoading && !pagedItems.hasError) {
                    return unit;
                }
                ActionWrapper tail = new ActionWrapper(pagedItems, tailAction, 19);
                GridContentBuilder.item(builder, "tail", new ComposableLambda2(tail, true, 329216893), 2);
                return unit;
            }
            case 25: {
                TapOffset offset = (TapOffset) obj;
                CoroutineScope2 scope = (CoroutineScope2) this.captured2;
                MutableState2 firstState = (MutableState2) this.captured3;
                NullaryFunction action = (NullaryFunction) this.captured4;
                // Tap handling goes to handleTap with the scope, action and both states.
                GestureActions.handleTap(scope, action, firstState, (MutableState2) this.captured1);
                return unit;
            }
            default: {
                CoroutineScopeHolder listScope = (CoroutineScopeHolder) obj;
                BlendMode2 blendMode2 = (BlendMode2) this.captured2;
                ItemPickerState itemPickerState = (ItemPickerState) this.captured3;
                Grid grid = (Grid) this.captured4;
                CoroutineScope2 scope = (CoroutineScope2) this.captured1;
                listScope.getClass();
                // Default branch, also reached for any caseId outside 0 to 25: one list item per
                // blend option, with no key lambda.
                List options = AdjustPanelKt.BLEND_OPTIONS;
                int size = options.size();
                Adapter adapter = new Adapter(17, options);
                BlendItemLambda itemLambda = new BlendItemLambda(options, blendMode2, itemPickerState, grid, scope, 1);
                ComposableLambda2 content = new ComposableLambda2(itemLambda, true, 2039820996);
                ((ListContentBuilder) listScope).items(size, null, adapter, content);
                return unit;
            }
        }
    }
}
