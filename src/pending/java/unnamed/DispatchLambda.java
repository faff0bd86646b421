/*
 * Packs many unrelated single-argument callbacks into one Function1. The int selector fixed at
 * construction picks a case in invoke, and that case casts the three captured objects and the
 * input to the types it expects. All four fields are final, so an instance runs the same case for
 * its whole life. The general constructor accepts any selector. The two narrower constructors fix
 * selector 2 (export launch) and selector 5 (progress watcher) and fill the slots in the order
 * those cases read them. Depending on the case, invoke returns Unit, a Boolean, a rebuilt value,
 * or null, so callers must expect the return type of the case they built.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import ist.composable.fontstore.ui.FontViewModel;
import ist.composable.fontstore.ui.StoreFontsScreenKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared single-argument callback; {@code selector} picks which of the bundled behaviours runs
 * and how the three captured values are interpreted.
 */
public final class DispatchLambda implements Function1 {
    /**
     * Chooses the branch in invoke. Values 0 to 18 each have their own case. Any other value falls
     * to the default branch, which casts the captured values and treats the input as a Throwable.
     */
    public final int selector;
    /**
     * The captured slots carry no fixed meaning; each case casts them to its own types. The caller
     * must therefore place values in the slots that case reads. Case 2, for example, expects the
     * picker state in captured1 and the scope in captured2, and a mismatch fails with
     * ClassCastException in invoke.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Fixed to the export case. The scope goes into captured2, the picker state into captured1 and
     * the view model into captured3, matching the casts in case 2 of invoke.
     */
    public DispatchLambda(CoroutineScope2 scope, ItemPickerState state, SlideExportViewModel viewModel) {
        this.selector = 2;
        MutableState selection = SelectionStore.selection;
        this.captured2 = scope;
        this.captured1 = state;
        this.captured3 = viewModel;
    }

    @Override
    public final Object invoke(Object input) {
        // The final fields are copied into locals once so every case works from the same values.
        // The shared Unit instance is what the side-effect-only cases return.
        int selector = this.selector;
        // result starts as null. Case 6 returns it unchanged for a duplicate key, and the default
        // branch of case 15 returns it unchanged for an unknown action.
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object captured3 = this.captured3;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        switch (selector) {
            case 0:
                {
                    // Float input case. The picker state is saved into floatState only while
                    // floatState is still empty, so later calls keep the first saved state instead
                    // of overwriting it with the current one. Then the new float is applied
                    // through FontLoader.
                    ItemPickerState itemState = (ItemPickerState) captured1;
                    Pair pair = (Pair) captured2;
                    MutableState2 floatState = (MutableState2) captured3;
                    float floatValue = (Float) input;
                    if ((StripDocument) floatState.getValue() == null) {
                        floatState.setValue(itemState.getState());
                    }
                    // The float reaches applyChange wrapped in a StyleInvoker with tag 14,
                    // together with the picker state and the captured pair. The false flag is
                    // passed on unchanged.
                    FontLoader.applyChange(itemState, pair, false, new StyleInvoker(14, floatValue));
                    return unit;
                }
            case 1:
                {
                    // Event forwarding case. The pending state is cleared before the callback
                    // runs. Any value the callback writes into pending therefore survives, instead
                    // of being wiped by a clear that came afterwards.
                    SuspendFunction2 callback = (SuspendFunction2) captured1;
                    Controller controller = (Controller) captured2;
                    MutableState2 pending = (MutableState2) captured3;
                    Event event = (Event) input;
                    // getClass() works here only as a null check. A null event throws
                    // NullPointerException before pending is touched or the callback runs.
                    event.getClass();
                    pending.setValue(null);
                    callback.invoke(controller, event);
                    return unit;
                }
            case 2:
                {
                    // Starts an export only when SelectionStore.selection holds a pair. Its first
                    // element is used as the object and its second as the canvas size. An
                    // ExportWorker built from those, the picker state, the view model and the
                    // payload is launched on the captured scope.
                    CoroutineScope2 scope = (CoroutineScope2) captured2;
                    MutableState selection = SelectionStore.selection;
                    ItemPickerState state = (ItemPickerState) captured1;
                    SlideExportViewModel viewModel = (SlideExportViewModel) captured3;
                    Payload payload = (Payload) input;
                    Pair value = (Pair) SelectionStore.selection.getValue();
                    if (value != null) {
                        EditorObject provider = (EditorObject) value.first;
                        CanvasSize size = (CanvasSize) value.second;
                        CoroutineLauncher.launch(scope, null, new ExportWorker(state, viewModel, provider, size, payload, null), 3);
                    }
                    // The Boolean result is true exactly when an ExportWorker was launched, and
                    // false when no selection was stored and nothing happened.
                    return value != null;
                }
            case 3:
                {
                    // Returns a copy of the input BorderSpec that holds a copy of the captured
                    // object. In that copy the captured string is passed in two text positions and
                    // the bitmap's pixel width is passed as an int. The remaining zero and null
                    // arguments, and the trailing int values, are handed to both copyWith methods
                    // as they are.
                    Bitmap bitmap = (Bitmap) captured1;
                    EditorObject provider = (EditorObject) captured2;
                    String text = (String) captured3;
                    return BorderSpec.copyWith((BorderSpec) input, null, null, null, 0.0F, 0.0F, false, false,
                            EditorObject.copyWith(provider, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, text, text, 0L, 0L, 0.0F, 0.0F, false,
                            0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F,
                            null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F,
                            0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F,
                            0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null, null, null, null,
                            false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L, 0.0F, null,
                            bitmap.getWidth(), 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -769, -1, -1,
                            1048447), 127);
                }
            case 4:
                {
                    // Adds a lazy-list section whose item count is Scopes.INSTANCE.size(), read
                    // when this lambda runs. An Adapter over that scope is passed alongside. Each
                    // item is drawn by a ComposeItemLambda that captures the title, subtitle and
                    // press handler. The number given to ComposableLambda2 is the same one cases
                    // 10 and 18 pass.
                    String title = (String) captured1;
                    Function1 onPress = (Function1) captured2;
                    String subtitle = (String) captured3;
                    CoroutineScopeHolder holder = (CoroutineScopeHolder) input;
                    // getClass() only null-checks the holder before it is cast to LazyListScope,
                    // so a null input fails here with NullPointerException.
                    holder.getClass();
                    Scope scope = Scopes.INSTANCE;
                    int key = scope.size();
                    Adapter adapter = new Adapter(6, scope);
                    ComposeItemLambda item = new ComposeItemLambda(scope, title, onPress, subtitle, 3);
                    ComposableLambda2 content = new ComposableLambda2(item, true, 802480018);
                    ((LazyListScope) holder).items(key, null, adapter, content);
                    return unit;
                }
            case 5:
                {
                    // Progress watcher gated by flag: while flag.flag is false, every input is
                    // ignored. A value of 1.0 or more marks visible as checked instead of being
                    // stored, so this callback never writes such a value into progress. For
                    // example, inputs 0.4 and then 1.0 leave progress at 0.4 and set visible.
                    FlagHolder flag = (FlagHolder) captured1;
                    MutableState2 visible = (MutableState2) captured3;
                    MutableState2 progress = (MutableState2) captured2;
                    Float f = (Float) input;
                    float floatValue = f;
                    if (flag.flag) {
                        if (floatValue >= 1.0F) {
                            ComposeUtilsKt.setChecked(visible, true);
                        } else {
                            progress.setValue(f);
                        }
                    }
                    return unit;
                }
            case 6:
                {
                    // Registers captured2 as a key. On first use, any old map entry for the key is
                    // removed, value is recorded in the registry, and a KeyedLambda (tag 6) over
                    // the holder, key and value is returned. A key the registry already contains
                    // only logs a warning, and the call returns null.
                    MapHolder holder = (MapHolder) captured1;
                    ValueHolder3 value = (ValueHolder3) captured3;
                    Item item = (Item) input;
                    CompositionKeyRegistry registry = holder.registry;
                    if (!registry.contains(captured2)) {
                        holder.map.remove(captured2);
                        registry.put(captured2, value);
                        result = new KeyedLambda(6, holder, captured2, value);
                    } else {
                        Logger3.warn("Key ", captured2, " was used multiple times ");
                    }
                    return result;
                }
            case 7:
                {
                    // Handles a channel event for the arc text layout. The layout is updated only
                    // when the text state is active, its text is non-empty, and its layout has
                    // bounds. In that case the event's timestamp and the navigation state go to
                    // layout.update, the event is consumed and flag becomes true. This case never
                    // sets flag back to false.
                    ArcTextLayout layout = (ArcTextLayout) captured1;
                    NavigationState nav = (NavigationState) captured2;
                    FlagHolder flag = (FlagHolder) captured3;
                    Channel2 channel = (Channel2) input;
                    long timestamp = channel.timestamp;
                    TextFieldValueState state = (TextFieldValueState) layout.state;
                    Layout2 layout2;
                    int i;
                    // The && operands run left to right. state.layout is therefore read into
                    // layout2 only after the active and non-empty checks pass, and bounds() is
                    // called only when layout2 is not null.
                    if (state.isActive() && state.currentValue().content.text.length() != 0 && (layout2 = state.layout) != null && layout2.bounds() != null) {
                        layout.update(state.currentValue(), timestamp, false, nav);
                        i = 1;
                    } else {
                        i = 0;
                    }
                    // i is 1 only when layout.update ran. Consuming the event and raising flag
                    // both depend on that, so an event that did not update the layout stays
                    // unconsumed.
                    if (i != 0) {
                        channel.consume();
                        flag.flag = true;
                    }
                    return unit;
                }
            case 8:
                {
                    // Builds a CacheLoader around a client made from the captured source and file.
                    // It also receives a one-element list holding config and the config itself.
                    // The Modifier2 input is only null-checked by getClass() before the loader is
                    // built.
                    FileSource source = (FileSource) captured1;
                    File file = (File) captured2;
                    FileConfig config = (FileConfig) captured3;
                    ((Modifier2) input).getClass();
                    return new CacheLoader(new PixabayClient(source, file), ListUtils.listOf(config), config);
                }
            case 9:
                // Delegates to StoreFontsScreenKt.fillStoreHomeContent with the success state, the
                // two captured callbacks and the composer scope, and returns whatever that call
                // returns.
                return StoreFontsScreenKt.fillStoreHomeContent((FontViewModel.HomeState.Success) captured1, (Function1) captured2, (Function1) captured3, (ComposerScope) input);
            case 10:
                {
                    // Adds one lazy-list item per element of the captured list, counted once when
                    // this runs. A ListLambda over the same list is passed alongside. Each item is
                    // drawn by an ItemContentFactory holding the list, the text and the press
                    // handler.
                    ArrayList list = (ArrayList) captured1;
                    String text = (String) captured2;
                    Function1 onPress = (Function1) captured3;
                    CoroutineScopeHolder holder = (CoroutineScopeHolder) input;
                    holder.getClass();
                    int size = list.size();
                    ListLambda listLambda = new ListLambda(2, list);
                    ItemContentFactory factory = new ItemContentFactory(list, text, onPress, 5);
                    ComposableLambda2 content = new ComposableLambda2(factory, true, 802480018);
                    ((LazyListScope) holder).items(size, null, listLambda, content);
                    return unit;
                }
            case 11:
                {
                    // Updates the selected file from the input string. Choosing the captured text,
                    // or the value the state already holds, clears the selection to null; any
                    // other string becomes the selection. For example, with text "a" and state
                    // holding "b", input "c" selects "c", while "a" or "b" clear it.
                    String text = (String) captured1;
                    AtomicInt atomic = ((ArtworkStoreViewModel) captured2).selectedFileState;
                    BooleanState state = (MutableState2) captured3;
                    String newText = (String) input;
                    // getClass() null-checks the input, so a null string throws before equals is
                    // called on it.
                    newText.getClass();
                    if (newText.equals(text)) {
                        atomic.set(null);
                    } else if (Intrinsics.areEqual((String) state.getValue(), newText)) {
                        atomic.set(null);
                    } else {
                        atomic.set(newText);
                    }
                    return unit;
                }
            case 12:
                {
                    // Returns a copy of the input border with two changes. Its size comes from
                    // config applied to the captured border and params.size. Its stroke width is
                    // the captured border's width plus params.extraWidth, for example 2.0 plus 1.5
                    // gives 3.5. Because the width is taken from the captured border rather than
                    // the input, repeated calls give the same width instead of adding up.
                    Config config = (Config) captured1;
                    BorderSpec border = (BorderSpec) captured2;
                    TextParams params = (TextParams) captured3;
                    BorderSpec border1 = (BorderSpec) input;
                    border1.getClass();
                    return BorderSpec.copyWith(border1, null, null, (CanvasSize) config.invoke(border, params.size), border.strokeWidth + params.extraWidth, 0.0F, false, false, null, 243);
                }
            case 13:
                {
                    // Maps text spans, with pair1 as the target range. When flag is set and the
                    // input holds a TextBuffer spanning exactly pair1's start and end, the result
                    // keeps that range but carries the captured buffer instead. If no buffer was
                    // captured, it carries a new default TextBuffer. Every other span is returned
                    // unchanged.
                    FlagHolder flag = (FlagHolder) captured1;
                    Pair3 pair1 = (Pair3) captured2;
                    TextBuffer buffer = (TextBuffer) captured3;
                    Pair3 pair2 = (Pair3) input;
                    Pair3 pair3;
                    if (flag.flag) {
                        Object value = pair2.item;
                        int end = pair2.end;
                        int start = pair2.start;
                        if (value instanceof TextBuffer && start == pair1.start && end == pair1.end) {
                            pair3 = new Pair3(buffer == null
                                    ? new TextBuffer(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                    null, 65535) : buffer, start, end);
                        } else {
                            pair3 = pair2;
                        }
                    } else {
                        pair3 = pair2;
                    }
                    // flag is updated after the choice, so it only affects the next call. Example:
                    // an input equal to pair1 sets flag, and a TextBuffer span on pair1's range in
                    // the following call is then replaced. The same span right after a
                    // non-matching input is returned as is.
                    flag.flag = pair1.equals(pair2);
                    return pair3;
                }
            case 14:
                {
                    // Measures the input list into an EditorState. It then tells the accumulator's
                    // listener, when there is one, passing null as the first argument, and finally
                    // hands the same state to onResult. The listener is read before measure runs,
                    // so a listener installed during measuring is not notified on this call.
                    Measurer measurer = (Measurer) captured1;
                    Function1 onResult = (Function1) captured2;
                    Accumulator accumulator = (Accumulator) captured3;
                    List list = (List) input;
                    Listener2 listener = (Listener2) accumulator.listener;
                    EditorState state = measurer.measure(list);
                    if (listener != null) {
                        listener.onChanged(null, state);
                    }
                    onResult.invoke(state);
                    return unit;
                }
            case 15:
                {
                    // Runs a text-editing key action against the prepared editor selection.
                    Action action = (Action) captured1;
                    EditContext context = (EditContext) captured2;
                    FlagHolder flag = (FlagHolder) captured3;
                    EditorController editor = (EditorController) input;
                    // Branches on the action's ordinal. The case numbers therefore follow the
                    // declaration order of Action, and reordering its constants would change which
                    // branch runs for each action.
                    switch (action.ordinal()) {
                        // Move left. A collapsed selection steps through moveLeft. A range
                        // collapses to its lower offset when isForward is true and to its higher
                        // offset otherwise, so 3..8 becomes 3..3 or 8..8, without moving beyond
                        // it.
                        case 0:
                            // undo.pending is cleared even when the text is empty and no move
                            // follows.
                            editor.undo.pending = null;
                            if (editor.editable.text.length() > 0) {
                                if (TextRange.isCollapsed(editor.selection)) {
                                    editor.moveLeft();
                                    break;
                                }
                                boolean forward = editor.isForward();
                                long selectionValue = editor.selection;
                                if (forward) {
                                    int position = TextRange.min(selectionValue);
                                    editor.setSelection(position, position);
                                    break;
                                }
                                int other = TextRange.max(selectionValue);
                                editor.setSelection(other, other);
                            }
                            break;
                        // Mirror of case 0. A collapsed selection steps through moveRight. A
                        // forward range collapses to its higher offset, so 3..8 becomes 8..8, and
                        // any other range collapses to its lower offset.
                        case 1:
                            editor.undo.pending = null;
                            if (editor.editable.text.length() > 0) {
                                if (TextRange.isCollapsed(editor.selection)) {
                                    editor.moveRight();
                                    break;
                                }
                                boolean forward = editor.isForward();
                                long selectionValue = editor.selection;
                                if (forward) {
                                    int other = TextRange.max(selectionValue);
                                    editor.setSelection(other, other);
                                    break;
                                }
                                int position = TextRange.min(selectionValue);
                                editor.setSelection(position, position);
                            }
                            break;
                        // Word step. With isForward the caret jumps to nextWordOffset, otherwise
                        // to previousWordOffset. A null offset leaves the selection unchanged, and
                        // empty text skips the move.
                        case 2:
                            {
                                Undo undo = editor.undo;
                                undo.pending = null;
                                Editable editable = editor.editable;
                                String text1 = editable.text;
                                String text2 = editable.text;
                                if (text1.length() > 0) {
                                    if (editor.isForward()) {
                                        undo.pending = null;
                                        if (text2.length() > 0) {
                                            Number number = editor.nextWordOffset();
                                            if (number != null) {
                                                int intValue = number.intValue();
                                                editor.setSelection(intValue, intValue);
                                            }
                                        }
                                        break;
                                    }
                                    undo.pending = null;
                                    if (text2.length() > 0) {
                                        Number number = editor.previousWordOffset();
                                        if (number != null) {
                                            int intValue = number.intValue();
                                            editor.setSelection(intValue, intValue);
                                        }
                                    }
                                }
                                break;
                            }
                        // Opposite word step to case 2: isForward selects previousWordOffset, and
                        // otherwise nextWordOffset is used.
                        case 3:
                            {
                                Undo undo = editor.undo;
                                undo.pending = null;
                                Editable editable = editor.editable;
                                String text1 = editable.text;
                                String text2 = editable.text;
                                if (text1.length() > 0) {
                                    if (editor.isForward()) {
                                        undo.pending = null;
                                        if (text2.length() > 0) {
                                            Number number = editor.previousWordOffset();
                                            if (number != null) {
                                                int intValue = number.intValue();
                                                editor.setSelection(intValue, intValue);
                                            }
                                        }
                                        break;
                                    }
                                    undo.pending = null;
                                    if (text2.length() > 0) {
                                        Number number = editor.nextWordOffset();
                                        if (number != null) {
                                            int intValue = number.intValue();
                                            editor.setSelection(intValue, intValue);
                                        }
                                    }
                                }
                                break;
                            }
                        // Paragraph moves and line start/end moves go straight to the editor. They
                        // skip the empty-text check and the undo.pending clearing that the
                        // neighbouring branches do.
                        case 4:
                            editor.moveToNextParagraph();
                            break;
                        case 5:
                            editor.moveToPreviousParagraph();
                            break;
                        case 6:
                            editor.moveToLineStart();
                            break;
                        case 7:
                            editor.moveToLineEnd();
                            break;
                        // Line edge chosen by isForward: forward goes to the line start, otherwise
                        // to the line end. Case 9 swaps the two. Both skip empty text.
                        case 8:
                            editor.undo.pending = null;
                            if (editor.editable.text.length() > 0) {
                                if (editor.isForward()) {
                                    editor.moveToLineStart();
                                    break;
                                }
                                editor.moveToLineEnd();
                            }
                            break;
                        case 9:
                            editor.undo.pending = null;
                            if (editor.editable.text.length() > 0) {
                                if (editor.isForward()) {
                                    editor.moveToLineEnd();
                                    break;
                                }
                                editor.moveToLineStart();
                            }
                            break;
                        // Line up. lineOffset from the cursor with -1 gives the target, and the
                        // selection collapses there. A missing cursor or empty text leaves it
                        // unchanged. Case 11 is the same with +1.
                        case 10:
                            if (editor.editable.text.length() > 0) {
                                Cursor2 cursor = editor.cursor;
                                if (cursor != null) {
                                    int target = editor.lineOffset(cursor, -1);
                                    editor.setSelection(target, target);
                                }
                            }
                            break;
                        case 11:
                            if (editor.editable.text.length() > 0) {
                                Cursor2 cursor = editor.cursor;
                                if (cursor != null) {
                                    int target = editor.lineOffset(cursor, 1);
                                    editor.setSelection(target, target);
                                }
                            }
                            break;
                        // Ordinals 12 and 48 change nothing but still return Unit.
                        case 12:
                        case 48:
                            break;
                        // Page up through pageOffset from the anchor with -1. Case 14 uses +1.
                        // Both skip the move when the anchor is null or the text is empty.
                        case 13:
                            if (editor.editable.text.length() > 0) {
                                Anchor2 anchor = editor.anchor;
                                if (anchor != null) {
                                    int target = editor.pageOffset(anchor, -1);
                                    editor.setSelection(target, target);
                                }
                            }
                            break;
                        case 14:
                            if (editor.editable.text.length() > 0) {
                                Anchor2 anchor = editor.anchor;
                                if (anchor != null) {
                                    int target = editor.pageOffset(anchor, 1);
                                    editor.setSelection(target, target);
                                }
                            }
                            break;
                        // Collapses the selection to offset 0 when there is text. Case 16
                        // collapses it to the text length instead, so a 12-character text gives
                        // 12..12.
                        case 15:
                            editor.undo.pending = null;
                            if (editor.editable.text.length() > 0) {
                                editor.setSelection(0, 0);
                            }
                            break;
                        case 16:
                            {
                                editor.undo.pending = null;
                                Editable editable = editor.editable;
                                if (editable.text.length() > 0) {
                                    int length = editable.text.length();
                                    editor.setSelection(length, length);
                                }
                                break;
                            }
                        // Copy, paste and cut go straight to the context's listener without
                        // touching the selection here; copy is given false.
                        case 17:
                            {
                                context.listener.copy(false);
                                break;
                            }
                        case 18:
                            context.listener.paste();
                            break;
                        case 19:
                            context.listener.cut();
                            break;
                        // Cases 20 to 25 each ask editCommands for a command list built from a
                        // different command lambda. A null list means nothing is applied, so no
                        // change reaches the context.
                        case 20:
                            {
                                List list = editor.editCommands(new CommandLambda(25));
                                if (list != null) {
                                    context.applyCommands(list);
                                }
                                break;
                            }
                        case 21:
                            {
                                List list = editor.editCommands(new CommandLambda(26));
                                if (list != null) {
                                    context.applyCommands(list);
                                }
                                break;
                            }
                        case 22:
                            {
                                List list = editor.editCommands(new CommandLambda(27));
                                if (list != null) {
                                    context.applyCommands(list);
                                }
                                break;
                            }
                        case 23:
                            {
                                List list = editor.editCommands(new CommandLambda(28));
                                if (list != null) {
                                    context.applyCommands(list);
                                }
                                break;
                            }
                        case 24:
                            {
                                List list = editor.editCommands(new CommandLambda(29));
                                if (list != null) {
                                    context.applyCommands(list);
                                }
                                break;
                            }
                        case 25:
                            {
                                List list = editor.editCommands(new StyleCopier(0));
                                if (list != null) {
                                    context.applyCommands(list);
                                }
                                break;
                            }
                        // Select all: the selection spans 0 to the text length, for example 0..12
                        // for 12 characters. Empty text leaves the selection as it is.
                        case 26:
                            {
                                editor.undo.pending = null;
                                Editable editable = editor.editable;
                                if (editable.text.length() > 0) {
                                    editor.setSelection(0, editable.text.length());
                                }
                                break;
                            }
                        // Cases 27 to 42 repeat the moves of earlier cases and then call
                        // applySelection. applySelection runs even when empty text or a missing
                        // cursor or anchor skipped the move. Cases 27 and 28 call plain moveLeft
                        // and moveRight, without the range collapsing of cases 0 and 1.
                        case 27:
                            editor.moveLeft();
                            editor.applySelection();
                            break;
                        case 28:
                            editor.moveRight();
                            editor.applySelection();
                            break;
                        case 29:
                            if (editor.editable.text.length() > 0) {
                                Cursor2 cursor = editor.cursor;
                                if (cursor != null) {
                                    int target = editor.lineOffset(cursor, -1);
                                    editor.setSelection(target, target);
                                }
                            }
                            editor.applySelection();
                            break;
                        case 30:
                            if (editor.editable.text.length() > 0) {
                                Cursor2 cursor = editor.cursor;
                                if (cursor != null) {
                                    int target = editor.lineOffset(cursor, 1);
                                    editor.setSelection(target, target);
                                }
                            }
                            editor.applySelection();
                            break;
                        case 31:
                            if (editor.editable.text.length() > 0) {
                                Anchor2 anchor = editor.anchor;
                                if (anchor != null) {
                                    int target = editor.pageOffset(anchor, -1);
                                    editor.setSelection(target, target);
                                }
                            }
                            editor.applySelection();
                            break;
                        case 32:
                            if (editor.editable.text.length() > 0) {
                                Anchor2 anchor = editor.anchor;
                                if (anchor != null) {
                                    int target = editor.pageOffset(anchor, 1);
                                    editor.setSelection(target, target);
                                }
                            }
                            editor.applySelection();
                            break;
                        case 33:
                            editor.undo.pending = null;
                            if (editor.editable.text.length() > 0) {
                                editor.setSelection(0, 0);
                            }
                            editor.applySelection();
                            break;
                        case 34:
                            {
                                editor.undo.pending = null;
                                Editable editable = editor.editable;
                                if (editable.text.length() > 0) {
                                    int length = editable.text.length();
                                    editor.setSelection(length, length);
                                }
                                editor.applySelection();
                                break;
                            }
                        case 35:
                            {
                                Undo undo = editor.undo;
                                undo.pending = null;
                                Editable editable = editor.editable;
                                String text1 = editable.text;
                                String text2 = editable.text;
                                if (text1.length() > 0) {
                                    // Like case 3, isForward selects previousWordOffset here and
                                    // nextWordOffset otherwise, before the selection is applied.
                                    if (editor.isForward()) {
                                        undo.pending = null;
                                        if (text2.length() > 0) {
                                            Number number = editor.previousWordOffset();
                                            if (number != null) {
                                                int intValue = number.intValue();
                                                editor.setSelection(intValue, intValue);
                                            }
                                        }
                                    } else {
                                        undo.pending = null;
                                        if (text2.length() > 0) {
                                            Number number = editor.nextWordOffset();
                                            if (number != null) {
                                                int intValue = number.intValue();
                                                editor.setSelection(intValue, intValue);
                                            }
                                        }
                                    }
                                }
                                editor.applySelection();
                                break;
                            }
                        case 36:
                            {
                                Undo undo = editor.undo;
                                undo.pending = null;
                                Editable editable = editor.editable;
                                String text1 = editable.text;
                                String text2 = editable.text;
                                if (text1.length() > 0) {
                                    // Like case 2, isForward selects nextWordOffset here and
                                    // previousWordOffset otherwise.
                                    if (editor.isForward()) {
                                        undo.pending = null;
                                        if (text2.length() > 0) {
                                            Number number = editor.nextWordOffset();
                                            if (number != null) {
                                                int intValue = number.intValue();
                                                editor.setSelection(intValue, intValue);
                                            }
                                        }
                                    } else {
                                        undo.pending = null;
                                        if (text2.length() > 0) {
                                            Number number = editor.previousWordOffset();
                                            if (number != null) {
                                                int intValue = number.intValue();
                                                editor.setSelection(intValue, intValue);
                                            }
                                        }
                                    }
                                }
                                editor.applySelection();
                                break;
                            }
                        case 37:
                            editor.moveToNextParagraph();
                            editor.applySelection();
                            break;
                        case 38:
                            editor.moveToPreviousParagraph();
                            editor.applySelection();
                            break;
                        case 39:
                            editor.moveToLineStart();
                            editor.applySelection();
                            break;
                        case 40:
                            editor.moveToLineEnd();
                            editor.applySelection();
                            break;
                        case 41:
                            editor.undo.pending = null;
                            if (editor.editable.text.length() > 0) {
                                if (editor.isForward()) {
                                    editor.moveToLineStart();
                                } else {
                                    editor.moveToLineEnd();
                                }
                            }
                            editor.applySelection();
                            break;
                        case 42:
                            editor.undo.pending = null;
                            if (editor.editable.text.length() > 0) {
                                if (editor.isForward()) {
                                    editor.moveToLineEnd();
                                } else {
                                    editor.moveToLineStart();
                                }
                            }
                            editor.applySelection();
                            break;
                        // Collapses the selection onto its end offset whatever its start, so a
                        // range 2..7 becomes 7..7. A reversed range 7..2 becomes 2..2.
                        case 43:
                            editor.undo.pending = null;
                            if (editor.editable.text.length() > 0) {
                                long selectionValue = editor.selection;
                                int cursorIndex = TextRange.defaultOffset;
                                // the low 32 bits of the packed selection hold its end offset
                                int i = (int) (selectionValue & 0xffffffffL);
                                editor.setSelection(i, i);
                            }
                            break;
                        // Enter key. A multi-line field commits a newline through a
                        // CommitTextCommand. A single-line field runs the configured IME action
                        // and stores that call's Boolean result in flag.
                        case 44:
                            {
                                if (!context.singleLine) {
                                    context.applyCommands(ListUtils.listOf(new CommitTextCommand("\n", 1)));
                                    break;
                                }
                                ViewModelCallback callback = context.fieldState.callback;
                                int imeAction = context.imeAction;
                                flag.flag = callback.owner.actions.run(imeAction);
                                break;
                            }
                        // Tab key. A multi-line field commits a tab character; a single-line field
                        // sets flag to false and inserts nothing.
                        case 45:
                            if (!context.singleLine) {
                                context.applyCommands(ListUtils.listOf(new CommitTextCommand("\t", 1)));
                                break;
                            }
                            flag.flag = false;
                            break;
                        // Undo. The current state is pushed first. The top node is then popped
                        // only when another node lies beneath it, so the stack never empties
                        // through this branch. The popped state goes onto the redo stack, its text
                        // length is subtracted from history.length, and the state beneath becomes
                        // result and is passed to onChange.
                        case 46:
                            {
                                context.history.push(EditorState.of(editor.composition, editor.editable, editor.selection, 4));
                                History history = context.history;
                                HistoryNode top = history.undo;
                                if (top != null) {
                                    HistoryNode below = (HistoryNode) top.next;
                                    if (below != null) {
                                        history.undo = below;
                                        history.length -= ((EditorState) top.value).content.text.length();
                                        EditorState state = (EditorState) top.value;
                                        HistoryNode redo = history.redo;
                                        history.redo = new HistoryNode(redo, state, 17);
                                        result = (EditorState) below.value;
                                    }
                                }
                                if (result != null) {
                                    context.onChange.invoke(result);
                                }
                                break;
                            }
                        // Redo. The top redo node moves back onto the undo stack, and its text
                        // length is added to history.length. An empty redo stack leaves result
                        // null, so onChange is not called.
                        case 47:
                            {
                                History history = context.history;
                                HistoryNode below = history.redo;
                                if (below != null) {
                                    history.redo = (HistoryNode) below.next;
                                    EditorState state = (EditorState) below.value;
                                    HistoryNode undo = history.undo;
                                    history.undo = new HistoryNode(undo, state, 17);
                                    int length = history.length;
                                    history.length = state.content.text.length() + length;
                                    result = (EditorState) below.value;
                                }
                                if (result != null) {
                                    context.onChange.invoke(result);
                                }
                                break;
                            }
                        // An ordinal with no branch calls Logger5.unreachable and returns result,
                        // which is still null on this path.
                        default:
                            Logger5.unreachable();
                            return result;
                    }
                    // result is overwritten with Unit here. The EditorState chosen by undo or redo
                    // is therefore only delivered through onChange and is never returned from
                    // invoke.
                    result = unit;
                    return result;
                }
            case 16:
                {
                    // Builds the text toolbar menu: cut, copy, paste, select all and autofill.
                    TextFieldValueState state = (TextFieldValueState) captured1;
                    CoroutineScope2 scope = (CoroutineScope2) captured2;
                    Context context = (Context) captured3;
                    // Every entry follows one pattern: decide from the current selection and state
                    // whether it applies, build its MenuAction, and add a MenuItem only when the
                    // condition holds. The menu is therefore a divider, up to five entries, then
                    // another divider.
                    ActionModeBuilder builder = (ActionModeBuilder) input;
                    MenuHolder holder = builder.menu;
                    MenuHolder holder1 = builder.menu;
                    AutofillType type = AutofillType.divider;
                    holder.add(type);
                    AutofillHint hint = AutofillHint.Autofill;
                    // Cut needs a non-empty selection, an editable field and a clipboard. Copy
                    // below drops the editable check, so text that cannot be edited can still be
                    // copied.
                    int i = !TextRange.isCollapsed(state.currentValue().selection) && state.isEditable() && state.clipboard != null ? 1 : 0;
                    SelectionLambda selection = new SelectionLambda(state, null, 1);
                    // Cut, copy and paste each run through a CaseDispatcher (tag 21) on the
                    // captured scope, wrapping a SelectionLambda whose last argument is 1, 2 or 3
                    // respectively.
                    CaseDispatcher dispatcher = new CaseDispatcher(scope, selection, 21);
                    Resources resources = context.getResources();
                    MenuAction action = new MenuAction(dispatcher, null, 5);
                    if (i != 0) {
                        Object icon = ExceptionUtil.cutIcon;
                        String string = resources.getString(android.R.string.cut);
                        holder1.add(new MenuItem(icon, string, android.R.attr.actionModeCutDrawable, action));
                    }
                    AutofillHint hint1 = AutofillHint.Autofill;
                    int i1 = !TextRange.isCollapsed(state.currentValue().selection) && state.clipboard != null ? 1 : 0;
                    SelectionLambda selection1 = new SelectionLambda(state, null, 2);
                    CaseDispatcher dispatcher1 = new CaseDispatcher(scope, selection1, 21);
                    Resources resources1 = context.getResources();
                    MenuAction action1 = new MenuAction(dispatcher1, null, 5);
                    if (i1 != 0) {
                        Object icon = ExceptionUtil.copyIcon;
                        String string = resources1.getString(android.R.string.copy);
                        holder1.add(new MenuItem(icon, string, android.R.attr.actionModeCopyDrawable, action1));
                    }
                    AutofillHint hint2 = AutofillHint.Autofill;
                    // Paste needs an editable field, pasteAvailable holding true and a clipboard.
                    // A non-empty selection is not required.
                    int i2 = state.isEditable() && ((Boolean) state.pasteAvailable.getValue()).booleanValue() && state.clipboard != null ? 1 : 0;
                    SelectionLambda selection2 = new SelectionLambda(state, null, 3);
                    CaseDispatcher dispatcher2 = new CaseDispatcher(scope, selection2, 21);
                    Resources resources2 = context.getResources();
                    MenuAction action2 = new MenuAction(dispatcher2, null, 5);
                    if (i2 != 0) {
                        Object icon = ExceptionUtil.pasteIcon;
                        String string = resources2.getString(android.R.string.paste);
                        holder1.add(new MenuItem(icon, string, android.R.attr.actionModePasteDrawable, action2));
                    }
                    AutofillHint hint3 = AutofillHint.Autofill;
                    // Select all is offered unless the selection length already equals the text
                    // length. Selecting 5 of 5 characters hides it, while 3 of 5 shows it.
                    int i3 = TextRange.length(state.currentValue().selection) != state.currentValue().content.text.length() ? 1 : 0;
                    CursorLambda cursor1 = new CursorLambda(state, 0);
                    CursorLambda cursor2 = new CursorLambda(state, 1);
                    Resources resources3 = context.getResources();
                    // Select all gets two CursorLambda values, built with 1 and 0, where the other
                    // entries pass null as the second argument.
                    MenuAction action3 = new MenuAction(cursor2, cursor1, 5);
                    if (i3 != 0) {
                        Object icon = ExceptionUtil.selectAllIcon;
                        String string = resources3.getString(android.R.string.selectAll);
                        holder1.add(new MenuItem(icon, string, android.R.attr.actionModeSelectAllDrawable, action3));
                    }
                    AutofillHint hint4 = AutofillHint.Autofill;
                    // The autofill entry needs an editable field with a collapsed caret. Its key,
                    // title resource and icon attribute come from AutofillHint.Autofill instead of
                    // the android resources used above.
                    int i4 = state.isEditable() && TextRange.isCollapsed(state.currentValue().selection) ? 1 : 0;
                    CursorLambda cursor3 = new CursorLambda(state, 2);
                    Resources resources4 = context.getResources();
                    MenuAction action4 = new MenuAction(cursor3, null, 5);
                    if (i4 != 0) {
                        Object key = hint4.key;
                        String string = resources4.getString(hint4.titleRes);
                        int iconAttr = hint4.iconAttr;
                        holder1.add(new MenuItem(key, string, iconAttr, action4));
                    }
                    holder1.add(type);
                    return unit;
                }
            case 17:
                {
                    // Colour pick. state is set to false, the id is reported to onSelect, and the
                    // id is then moved to the front of the list unless buildAllColorOptions
                    // contains it, so the list does not collect duplicates. For example, [5, 9]
                    // with id 9 becomes [9, 5]. A built-in id is removed and not added back.
                    Function1 onSelect = (Function1) captured1;
                    ItemList list = (ItemList) captured2;
                    MutableState2 state = (MutableState2) captured3;
                    Long id = (Long) input;
                    // getClass() null-checks the id before any state changes, so a null input
                    // alters nothing.
                    id.getClass();
                    state.setValue(Boolean.FALSE);
                    onSelect.invoke(id);
                    list.remove(id);
                    if (!BackgroundUiKt.buildAllColorOptions().contains(id)) {
                        list.add(0, id);
                    }
                    return unit;
                }
            case 18:
                {
                    Session3 session = (Session3) captured1;
                    Function1 onSelect = (Function1) captured2;
                    BooleanState state = (BooleanState) captured3;
                    // Builds a lazy list with one leading item, drawn by an ActionWrapper over the
                    // session and onSelect. It then adds one item per element of the list held in
                    // state, read once when this runs. An Observer over a SwitchMapper is passed
                    // where cases 4 and 10 pass null.
                    CoroutineScopeHolder holder = (CoroutineScopeHolder) input;
                    holder.getClass();
                    ActionWrapper wrapper = new ActionWrapper((Object) session, (Object) onSelect, 26);
                    CoroutineScopeHolder.item(holder, null, new ComposableLambda2(wrapper, true, -1169900700), 3);
                    List value = (List) state.getValue();
                    SwitchMapper mapper = new SwitchMapper(10);
                    int size = value.size();
                    Observer observer = new Observer(mapper, value, 8);
                    Adapter adapter = new Adapter(18, value);
                    ItemContentFactory factory = new ItemContentFactory(value, session, onSelect, 6);
                    ComposableLambda2 content = new ComposableLambda2(factory, true, 802480018);
                    ((LazyListScope) holder).items(size, observer, adapter, content);
                    return unit;
                }
            // Selectors outside 0 to 18 land here. The captured values and the input are cast, the
            // input to Throwable, and the result of that call is returned as is.
            default:
                return com.inmobi.media.xb.a((com.inmobi.media.xb) captured1, (String) captured2, (Context2) captured3, (Throwable) input);
        }
    }

    /**
     * General constructor. It stores the values unchanged, so the caller must place them in the
     * slots the chosen case reads.
     */
    public DispatchLambda(int selector, Object captured1, Object captured2, Object captured3) {
        this.selector = selector;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    /**
     * Selector 5 constructor. The parameter order (flag, visible, progress) differs from the slot
     * order, so the second argument lands in captured3 and the third in captured2, matching the
     * casts in case 5.
     */
    public DispatchLambda(FlagHolder captured1, MutableState2 captured3, MutableState2 captured2) {
        this.selector = 5;
        this.captured1 = captured1;
        this.captured3 = captured3;
        this.captured2 = captured2;
    }
}
