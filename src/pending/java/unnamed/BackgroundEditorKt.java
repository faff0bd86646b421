/*
 * Builds Jetpack Compose screens for a photo and audio editor, plus a set of stand-alone helpers:
 * C-style byte escaping, clock-style duration text, packed float math, a span test, provider
 * wrapping, a border modifier and a map merge. Each composable follows the same restart-group
 * pattern. It packs per-parameter change bits into a dirty mask, skips its body when every tracked
 * argument is unchanged, and then registers a restart block that rebuilds the call with the same
 * arguments. Within a body, rememberedValue and updateRememberedValue read and write positional
 * slots, so the order of those calls must stay the same on every composition. The image editor and
 * audio player keep their working state in remembered holders. They share that state with effect
 * coroutines and with the lambdas passed to the scaffold and dialog content.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.Spanned;

import com.google.android.gms.internal.play_billing.zzhm;
import com.welmero.instagrids.R;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;

/**
 * Declared abstract and holds only static members, so code reaches it through its static functions
 * and never through an instance.
 */
abstract public class BackgroundEditorKt {
    public static g43 backgroundState;

    /**
     * Draws one switch row: the label and icon become remembered composable slots, and
     * SwitchHost.toggle renders them with the checked state, the enabled state and the toggle
     * callback.
     */
    public static final void LabeledSwitch(String label, g43 icon, boolean checked, boolean enabled, Function0 onCheckedChange, Composer composer, int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1251631946);
        // Each parameter has a 3-bit group: 2 means unchanged and 4 means changed. The label uses
        // bits 1–3, icon 4–6, checked 7–9 and enabled 10–12. The bits for onCheckedChange
        // (8192/16384) are not computed here and come only from the caller's flags.
        int dirty = flags | (composerImpl.changed(label) ? 4 : 2) | (composerImpl.changed(icon) ? 32 : 16) | (composerImpl.changed(checked) ? 256 : 128) | (composerImpl.changed(enabled) ? 2048 : 1024);
        // 9363 masks bit 0 plus the low bit of each of the five groups. The result equals 9362
        // only when every group reads "unchanged" and bit 0 is clear, so any other pattern runs
        // the body.
        if (composerImpl.S(dirty & 1, (dirty & 9363) != 9362)) {
            // The change bits are shifted to the callee's parameter positions. (dirty >> 6 & 14)
            // moves checked (128/256) into the first slot as 2/4, and ((dirty << 3) & 57344) moves
            // enabled (1024/2048) into the fifth slot as 8192/16384.
            SwitchHost.toggle(checked, onCheckedChange, ComposableLambdaFactory.rememberLambda(-1805522563, new LabelContent(label, 10), composerImpl), null, enabled, ComposableLambdaFactory.rememberLambda(364348736, new IconContent(icon, 2), composerImpl), null, null, null, null, composerImpl, (dirty >> 6 & 14) | 197040 | ((dirty << 3) & 57344), 4040);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart scope is null when nothing in this group read observable state. In that case
        // no restart block is needed.
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new LabeledSwitchUpdate(label, icon, checked, enabled, onCheckedChange, flags, 0);
        }
    }

    /**
     * Renders one tappable segment: a selectable box whose background, text color and opacity
     * follow the selected and enabled flags, with the label centred inside.
     */
    public static final void TintedLabel(String label, boolean selected, boolean enabled, Function0 onClick, Composer composer, int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1715058766);
        int labelFlags = flags | (composerImpl.changed(label) ? 4 : 2);
        // The selected bits are computed only when the caller left bits 16/32 empty. When the
        // caller already knows whether selected changed, its flag is trusted.
        // RemoveBackgroundOptions relies on this for the hard option, which passes no selected
        // bits.
        int dirty = ((flags & 48) == 0 ? labelFlags | (composerImpl.changed(selected) ? 32 : 16) : labelFlags) | (composerImpl.changed(enabled) ? 256 : 128) | (composerImpl.changedInstance(onClick) ? 2048 : 1024);
        if (composerImpl.S(dirty & 1, (dirty & 1171) != 1170)) {
            TextStyleHolder colors = (TextStyleHolder) composerImpl.consume(StyleKeys.localColors);
            // A selected segment uses the on-secondary-container text color and the
            // secondary-container background set below. An unselected one uses on-surface text
            // over a transparent background.
            long textColor = selected ? colors.onSecondaryContainer : colors.onSurface;
            LambdaSlot role = new LambdaSlot(3);
            // The selectable modifier comes first, so the colored background and the padding both
            // sit inside the clickable area. The 14 and 10 are padding values in dp.
            Modifier4 modifier = PaddingUtils.padding(Background.withColor(CoroutineRunner.selectable(Modifier3.companion, selected, enabled, role, onClick, 8), selected ? colors.secondaryContainer : ColorValue.transparent, CoroutineBuildersKt.rectangleShape), 14.0f, 10.0f);
            MeasurePolicy measurePolicy = DimensionHost.boxMeasurePolicy(Alignments.center, false);
            // The composite key hash and the current local map are captured before the node is
            // opened, because the setters below write them into that node.
            int hashCode = Long.hashCode(composerImpl.T);
            PersistentCompositionLocalMap localMap = composerImpl.currentCompositionLocalScope();
            Modifier4 resolvedModifier = ListUtils3.materialize(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            ComposeNode factory = ComposeKeys.constructor;
            // On first composition, or after the group has been removed, inserting is true and a
            // fresh layout node is created. Otherwise the existing node at this position is reused
            // and only its properties are updated.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            // The measure policy, locals, key hash and deferred init must be applied before the
            // modifier, matching the order the layout node expects its properties.
            ComposeUpdater.set(composerImpl, ComposeKeys.setMeasurePolicy, measurePolicy);
            ComposeUpdater.set(composerImpl, ComposeKeys.setLocalMap, localMap);
            ComposeUpdater.setHash(composerImpl, hashCode, ComposeKeys.setCompositeKeyHash);
            ComposeUpdater.init(composerImpl, ComposeKeys.applyDeferred);
            ComposeUpdater.set(composerImpl, ComposeKeys.setModifier, resolvedModifier);
            StyleKey style = ((TypographyHolder) composerImpl.consume(TypographyKeys.localTypography)).labelLarge;
            // A disabled label is drawn at 0.38 alpha of its chosen color. The value dirty & 14
            // forwards only the label's change bits, because the label is also the first argument
            // of text.
            TextBlock.text(label, null, ColorValue.withAlpha(textColor, enabled ? 1.0f : 0.38f), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composerImpl, dirty & 14, 0, 131066);
            // Closes the layout node opened by startReusableNode. It must pair with that call or
            // the slot table groups go out of balance.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TintedLabelUpdate(label, selected, enabled, onClick, flags);
        }
    }

    /**
     * Draws a pill-shaped two-option row, "hard" then "soft", separated by a divider. Exactly one
     * option is selected: hard is selected whenever softSelected is false.
     */
    public static final void RemoveBackgroundOptions(int flags, Composer composer, Function1 onModeSelected, boolean softSelected, boolean enabled) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(890240507);
        // softSelected takes bits 1–3 and enabled takes bits 7–9. onModeSelected's group (bits
        // 4–6) is left to the caller's flags, which is why the skip mask 147 checks bit 16.
        int dirty = (composerImpl.changed(softSelected) ? 4 : 2) | flags | (composerImpl.changed(enabled) ? 256 : 128);
        if (composerImpl.S(dirty & 1, (dirty & 147) != 146)) {
            ShapeValue shape = ShapeFactory.percentRounded(50);
            // The outline color is dimmed to 0.38 alpha when disabled. The same color is reused
            // for the divider so the border and the separator match.
            long borderColor = ColorValue.withAlpha(((TextStyleHolder) composerImpl.consume(StyleKeys.localColors)).outline, enabled ? 1.0f : 0.38f);
            // Clipping to the same 50% rounded shape used by the border keeps the selected
            // segment's background inside the pill corners.
            Modifier4 modifier = ResultUtils.intrinsicHeight(ComposeUtils.clip(Border.border(ContentRenderer.fillMaxWidth(Modifier3.companion), 1.0f, borderColor, shape), shape));
            BoxAlignmentHolder rowPolicy = BoxAlignmentFactory.rowMeasurePolicy(BoxPropertyDefaults.startArrangement, Alignments.centerVertically, composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.T);
            PersistentCompositionLocalMap localMap = composerImpl.currentCompositionLocalScope();
            Modifier4 resolvedModifier = ListUtils3.materialize(composerImpl, modifier);
            ComposeUiNode.Companion.getClass();
            ComposeNode factory = ComposeKeys.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ComposeUpdater.set(composerImpl, ComposeKeys.setMeasurePolicy, rowPolicy);
            ComposeUpdater.set(composerImpl, ComposeKeys.setLocalMap, localMap);
            ComposeUpdater.setHash(composerImpl, hashCode, ComposeKeys.setCompositeKeyHash);
            ComposeUpdater.init(composerImpl, ComposeKeys.applyDeferred);
            ComposeUpdater.set(composerImpl, ComposeKeys.setModifier, resolvedModifier);
            String hardLabel = StringResources.stringResource(composerImpl, R.string.remove_background_hard);
            boolean hardSelected = !softSelected;
            // Each option's click lambda is built once, on the first composition when the slot is
            // empty, and read back from the slot afterwards. The codes 12 and 13 select which
            // action the wrapper runs on onModeSelected.
            Object hardClick = composerImpl.rememberedValue();
            EmptyMarker empty = ComposeConstants.empty;
            if (hardClick == empty) {
                hardClick = new ActionWrapper(onModeSelected, 12);
                composerImpl.updateRememberedValue(hardClick);
            }
            Function0 onHardClick = (Function0) hardClick;
            // Mask 896 keeps the enabled bits at positions 7–9, which is also enabled's slot in
            // TintedLabel, so they pass through unshifted to both options.
            int enabledFlags = dirty & 896;
            TintedLabel(hardLabel, hardSelected, enabled, onHardClick, composerImpl, enabledFlags);
            // The divider sits between the two labels and is drawn in the border color, so it
            // matches the outline.
            CoroutineBuildersKt.divider(null, 0.0f, borderColor, composerImpl, 0, 3);
            String softLabel = StringResources.stringResource(composerImpl, R.string.remove_background_soft);
            Object softClick = composerImpl.rememberedValue();
            if (softClick == empty) {
                softClick = new ActionWrapper(onModeSelected, 13);
                composerImpl.updateRememberedValue(softClick);
            }
            // (dirty << 3 & 112) lifts softSelected's bits from 2/4 to 16/32, the selected slot of
            // TintedLabel. The hard option passes no selected bits because its value is the
            // negation and has to be compared inside TintedLabel.
            TintedLabel(softLabel, softSelected, enabled, (Function0) softClick, composerImpl, (dirty << 3 & 112) | enabledFlags);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block stores the original flags, not the dirty mask, so a restart
            // recomputes change bits from scratch.
            endRestartGroup.block = new ScopedActionFunction(softSelected, onModeSelected, enabled, flags);
        }
    }

    /**
     * Shows a modal bottom sheet with 16 dp rounded top corners. Its content lambda receives the
     * image URIs, the active flag and the dismiss, result and save callbacks.
     */
    public static final void ImageCard(Uri uri, Function0 onDismiss, Function1 onResult, int maxSize, Uri editedUri, boolean active, Function2 onSave, Composer composer, int flags) {
        // getClass() is used purely as a null check, so a null onDismiss or onResult throws before
        // any group is started.
        onDismiss.getClass();
        onResult.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1965064835);
        // The constant 3072 marks the maxSize slot without comparing its value. Only uri,
        // editedUri, active and onSave are actually compared here.
        int dirty = flags | (composerImpl.changedInstance(uri) ? 4 : 2) | 3072 | (composerImpl.changedInstance(editedUri) ? 16384 : 8192) | (composerImpl.changed(active) ? 131072 : 65536) | (composerImpl.changedInstance(onSave) ? 1048576 : 524288);
        if (composerImpl.S(dirty & 1, (599187 & dirty) != 599186)) {
            IconButtonContent.bottomSheet(onDismiss, null, IconButtonContent.rememberSheetState(null, composerImpl, 6, 2), 0.0f, false, ShapeFactory.topRounded(16.0f, 16.0f), 0L, 0L, 0L, null, new SaverDispatcher(6), null, ComposableLambdaFactory.rememberLambda(837669733, new ImageCardContent(uri, onDismiss, onResult, editedUri, active, onSave), composerImpl), composerImpl, 24582, 3078, 5066);
            // Default value of the size parameter
            maxSize = 2048;
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ImageCardUpdate(uri, onDismiss, onResult, maxSize, editedUri, active, onSave, flags);
        }
    }

    /**
     * Hosts the full image cutout editor. It holds around a dozen remembered state holders, starts
     * a loader effect and an editor effect keyed on the inputs, derives which actions are
     * available, and hands everything to a scaffold's top panel and body.
     */
    public static final void ImageEditorContent(Uri uri, Function0 onDismiss, Function1 onResult, Modifier4 modifier, Uri editedUri, boolean active, Function2 onSave, Composer composer, int flags) {
        onDismiss.getClass();
        onResult.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2076560826);
        // changed(2048) compares a constant, so the size slot (bits 13–15) only changes if the
        // remembered constant ever differs from 2048.
        int dirty = flags | (composerImpl.changedInstance(uri) ? 4 : 2) | (composerImpl.changedInstance(onDismiss) ? 32 : 16) | (composerImpl.changedInstance(onResult) ? 256 : 128) | (composerImpl.changed(modifier) ? 2048 : 1024) | (composerImpl.changed(2048) ? 16384 : 8192) | (composerImpl.changedInstance(editedUri) ? 131072 : 65536) | (composerImpl.changed(active) ? 1048576 : 524288) | (composerImpl.changedInstance(onSave) ? 8388608 : 4194304);
        if (composerImpl.S(dirty & 1, (dirty & 4793491) != 4793490)) {
            Context context = (Context) composerImpl.consume(ContextKeys.localContext);
            // The holders below are read in a fixed order. Each one is created only on the first
            // composition when its slot is empty, and the same instance is returned afterwards.
            // Adding, removing or reordering any of them shifts every later slot.
            Object storedScope = composerImpl.rememberedValue();
            EmptyMarker empty = ComposeConstants.empty;
            if (storedScope == empty) {
                storedScope = ContentRenderer.rememberScope(composerImpl);
                composerImpl.updateRememberedValue(storedScope);
            }
            CoroutineScope2 scope = (CoroutineScope2) storedScope;
            Object storedEditor = composerImpl.rememberedValue();
            if (storedEditor == empty) {
                storedEditor = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(storedEditor);
            }
            MutableState2 editorState = (MutableState2) storedEditor;
            Object storedBitmap = composerImpl.rememberedValue();
            if (storedBitmap == empty) {
                storedBitmap = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(storedBitmap);
            }
            MutableState2 bitmapState = (MutableState2) storedBitmap;
            Object storedResult = composerImpl.rememberedValue();
            if (storedResult == empty) {
                storedResult = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(storedResult);
            }
            MutableState2 resultState = (MutableState2) storedResult;
            Object storedLoading = composerImpl.rememberedValue();
            if (storedLoading == empty) {
                storedLoading = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(storedLoading);
            }
            MutableState2 loadingState = (MutableState2) storedLoading;
            Object storedBusy = composerImpl.rememberedValue();
            if (storedBusy == empty) {
                storedBusy = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(storedBusy);
            }
            MutableState2 busyState = (MutableState2) storedBusy;
            Object storedReady = composerImpl.rememberedValue();
            if (storedReady == empty) {
                storedReady = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(storedReady);
            }
            MutableState2 readyState = (MutableState2) storedReady;
            Object storedSaving = composerImpl.rememberedValue();
            if (storedSaving == empty) {
                storedSaving = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(storedSaving);
            }
            MutableState2 savingState = (MutableState2) storedSaving;
            Object storedError = composerImpl.rememberedValue();
            if (storedError == empty) {
                storedError = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(storedError);
            }
            MutableState2 errorState = (MutableState2) storedError;
            Object storedMask = composerImpl.rememberedValue();
            if (storedMask == empty) {
                storedMask = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(storedMask);
            }
            MutableState2 maskState = (MutableState2) storedMask;
            Object storedEdited = composerImpl.rememberedValue();
            if (storedEdited == empty) {
                storedEdited = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(storedEdited);
            }
            MutableState2 editedState = (MutableState2) storedEdited;
            Object storedBrush = composerImpl.rememberedValue();
            if (storedBrush == empty) {
                storedBrush = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(storedBrush);
            }
            MutableState2 brushState = (MutableState2) storedBrush;
            Object storedBrushVisible = composerImpl.rememberedValue();
            if (storedBrushVisible == empty) {
                storedBrushVisible = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(storedBrushVisible);
            }
            MutableState2 brushVisibleState = (MutableState2) storedBrushVisible;
            Object storedBrushSize = composerImpl.rememberedValue();
            // The brush size starts at 32 on first composition. When the slot is already filled,
            // the stored float state is reused.
            dx4 brushSize = (dx4) (storedBrushSize == empty ? bj2.floatStateOf(32.0f, composerImpl) : storedBrushSize);
            Object storedInfoVisible = composerImpl.rememberedValue();
            if (storedInfoVisible == empty) {
                storedInfoVisible = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(storedInfoVisible);
            }
            MutableState2 infoVisibleState = (MutableState2) storedInfoVisible;
            Object storedSelected = composerImpl.rememberedValue();
            if (storedSelected == empty) {
                storedSelected = StateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(storedSelected);
            }
            MutableState2 selectedState = (MutableState2) storedSelected;
            Integer maxSize = 2048;
            // The loader is rebuilt when the context, uri or editedUri instance changes, when the
            // size bits (57344) read changed (16384), or when the active bits (3670016) read
            // changed (1048576).
            boolean loaderChanged = composerImpl.changedInstance(context) | composerImpl.changedInstance(uri) | ((dirty & 57344) == 16384) | composerImpl.changedInstance(editedUri) | ((dirty & 3670016) == 1048576);
            Object loader = composerImpl.rememberedValue();
            if (loaderChanged || loader == empty) {
                loader = new BitmapLoader(editedUri, active, editorState, bitmapState, resultState, loadingState, busyState, readyState, maskState, editedState, context, uri, null);
                composerImpl.updateRememberedValue(loader);
            }
            // The load effect restarts whenever uri, the 2048 size or editedUri changes. It always
            // runs the most recently remembered loader, which fills the editor, bitmap, result,
            // loading, busy, ready, mask and edited states.
            ContentRenderer.launchedEffectThreeKeys(uri, maxSize, editedUri, (Function2) loader, composerImpl);
            Bitmap bitmap = (Bitmap) bitmapState.getValue();
            Boolean busy = (Boolean) busyState.getValue();
            // Unboxing guard: the busy flag is used as an effect key, so a null value fails here
            // instead of inside the effect.
            busy.getClass();
            boolean contextChanged = composerImpl.changedInstance(context);
            Object effect = composerImpl.rememberedValue();
            if (contextChanged || effect == empty) {
                // The second effect restarts when the decoded bitmap or the busy flag changes. It
                // can write the bitmap, busy, editor, mask and error states.
                effect = new EditorEffect(context, bitmapState, busyState, editorState, maskState, errorState, null);
                composerImpl.updateRememberedValue(effect);
            }
            ContentRenderer.launchedEffectTwoKeys(bitmap, busy, (Function2) effect, composerImpl);
            CutoutEditor editor = (CutoutEditor) editorState.getValue();
            // Editing is allowed only when an editor exists, loading has finished, no save is
            // running, and the editor is not processing.
            boolean canEdit = editor != null && (Boolean) readyState.getValue() && !(Boolean) savingState.getValue() && !(Boolean) editor.processing.getValue();
            // Applying additionally requires that the current edit has not already been applied.
            // For example, after a successful apply sets edited to true, canApply becomes false
            // until something resets it.
            boolean canApply = canEdit && !(Boolean) editedState.getValue();
            // Reads the point at the editor's current selection index. With no editor the flag is
            // false and points() is not called.
            boolean pointEnabled = editor != null && ((PathPoint) editor.points().get(editor.selection.index())).enabled;
            // The back handler is enabled only while busy is true. At that time back presses go to
            // the remembered IgnoreBack handler.
            boolean backEnabled = (Boolean) busyState.getValue();
            Object onBack = composerImpl.rememberedValue();
            if (onBack == empty) {
                onBack = new IgnoreBack(0);
                composerImpl.updateRememberedValue(onBack);
            }
            ComposableLambdaFactory.backHandler(backEnabled, (Function0) onBack, composerImpl, 48, 0);
            // (dirty >> 9 & 14) moves the modifier's bits (1024/2048) into the scaffold's first
            // slot. The top panel gets the action flags and callbacks, and the body gets the full
            // set of state holders.
            ScaffoldHost.scaffold(modifier, ComposableLambdaFactory.rememberLambda(826400886, new ImageEditorPanel(onDismiss, busyState, scope, canApply, editor, canEdit, context, pointEnabled, onSave, onResult, editorState, savingState, editedState), composerImpl), null, null, null, 0, 0L, 0L, null, ComposableLambdaFactory.rememberLambda(-249698229, new ImageEditorBody(pointEnabled, editor, scope, brushState, resultState, loadingState, readyState, editedState, savingState, brushSize, brushVisibleState, infoVisibleState, editorState, busyState, errorState, selectedState, maskState), composerImpl), composerImpl, (dirty >> 9 & 14) | 805306416, 508);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ImageEditorUpdate(uri, onDismiss, onResult, modifier, editedUri, active, onSave, flags);
        }
    }

    /**
     * Starts a coroutine on scope that runs block with the current editor and targetState. The
     * editor is read once, at call time.
     */
    public static final void launchWhenReady(CoroutineScope2 scope, MutableState2 editorState, MutableState2 targetState, Function2 block) {
        CutoutEditor editor = (CutoutEditor) editorState.getValue();
        // Does nothing when the editor has not been created yet, so callers can wire buttons
        // before loading completes.
        if (editor == null) {
            return;
        }
        od8.launch(scope, null, new Block(block, editor, targetState, null, 17), 3);
    }

    /**
     * Shows a progress dialog with fixed dialog properties and a dismiss callback built once. The
     * float progress value is the only input to the content.
     */
    public static final void InfoPopup(float progress, Composer composer, int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2046548354);
        int dirty = (composerImpl.changed(progress) ? 4 : 2) | flags;
        // With only one tracked parameter, mask 3 checks bit 0 and progress's low bit, so the body
        // is skipped when progress is unchanged.
        if (composerImpl.S(dirty & 1, (dirty & 3) != 2)) {
            Object onDismiss = composerImpl.rememberedValue();
            if (onDismiss == ComposeConstants.empty) {
                onDismiss = new ProviderLambda(21);
                composerImpl.updateRememberedValue(onDismiss);
            }
            ComposePreviewUtils.dialog((Function0) onDismiss, new DialogProperties(false, false, false), ComposableLambdaFactory.rememberLambda(-1821662905, new ContentLambda(4, progress), composerImpl), composerImpl, 438, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block carries progress and the original flags, so a restart redraws the
            // dialog with the same progress.
            endRestartGroup.block = new ContentLambda(progress, flags, 5);
        }
    }

    /**
     * Draws the audio trimming strip. Per-URI trim state is filled by a load effect, and the
     * latest start and end values are passed through updated-state holders to the content lambda,
     * which reports range changes and seeks.
     */
    public static final void AudioTrimmer(Uri uri, long duration, long start, long end, long position, Function3 onRangeChange, Function1 onSeek, Modifier4 modifier, Composer composer, int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(781692440);
        int dirty = flags | (composerImpl.changedInstance(uri) ? 4 : 2) | (composerImpl.changed(duration) ? 32 : 16) | (composerImpl.changed(start) ? 256 : 128) | (composerImpl.changed(end) ? 2048 : 1024) | (composerImpl.changed(position) ? 16384 : 8192) | (composerImpl.changedInstance(onRangeChange) ? 131072 : 65536) | (composerImpl.changedInstance(onSeek) ? 1048576 : 524288) | (composerImpl.changed(modifier) ? 8388608 : 4194304);
        if (composerImpl.S(dirty & 1, (dirty & 4793491) != 4793490)) {
            Context context = (Context) composerImpl.consume(ContextKeys.localContext);
            boolean uriChanged = composerImpl.changed(uri);
            Object storedState = composerImpl.rememberedValue();
            EmptyMarker empty = ComposeConstants.empty;
            // A new TrimState is created whenever the uri changes, so data loaded for a previous
            // file is dropped along with its holder.
            if (uriChanged || storedState == empty) {
                storedState = new TrimState();
                composerImpl.updateRememberedValue(storedState);
            }
            TrimState trimState = (TrimState) storedState;
            // (dirty & 112) == 32 is true when the duration's change bit is set. Any of context,
            // uri, duration or trimState changing rebuilds the loader.
            boolean loadChanged = composerImpl.changedInstance(context) | composerImpl.changedInstance(uri) | ((dirty & 112) == 32) | composerImpl.changed(trimState);
            Object storedLoader = composerImpl.rememberedValue();
            if (loadChanged || storedLoader == empty) {
                LoadEffect loadEffect = new LoadEffect(context, uri, duration, trimState, null);
                composerImpl.updateRememberedValue(loadEffect);
                storedLoader = loadEffect;
            }
            // Keyed only on uri. A rebuilt loader from a new duration is stored, but it does not
            // restart the effect unless the uri also changed.
            ContentRenderer.launchedEffect(composerImpl, (Function2) storedLoader, uri);
            // rememberUpdatedState keeps the same holder while replacing its value, so gesture
            // code created earlier still reads the current start and end.
            MutableState2 startState = StateFactory.rememberUpdatedState(start, composerImpl);
            MutableState2 endState = StateFactory.rememberUpdatedState(end, composerImpl);
            // (dirty >> 21 & 14) moves the modifier bits (4194304/8388608) into constrainedBox's
            // first slot.
            ComposePreviewUtils.constrainedBox(modifier, null, false, ComposableLambdaFactory.rememberLambda(1885092846, new TrimContent(duration, startState, endState, onRangeChange, onSeek, start, end, position, trimState), composerImpl), composerImpl, (dirty >> 21 & 14) | 3072, 6);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new TrimUpdate(uri, duration, start, end, position, onRangeChange, onSeek, modifier, flags);
        }
    }

    /**
     * Maps a time to an x coordinate by its fraction of the duration. For example, duration 10000,
     * time 2500, width 400 and start 20 give 0.25 × 400 + 20 = 120. The duration must be nonzero.
     */
    public static final float timeToPosition(long duration, long time, float start, float width) {
        return (float) time / duration * width + start;
    }

    /**
     * This is the inverse of timeToPosition, rounded and clamped to [0, duration]. With start 20,
     * width 400 and duration 10000, position 120 gives 2500. Position 500 gives 12000, which is
     * clamped to 10000.
     */
    public static final long positionToTime(float start, float width, float position, long duration) {
        return MathUtils.clampLong(BoxPropertyDefaults.roundToLong((position - start) / width * duration), 0L, duration);
    }

    /**
     * Shows a player dialog for one audio URI. It keeps the start, end and current positions, the
     * play flags, the speed and one MediaPlayer in remembered slots, and builds the toggle, trim
     * and seek callbacks around that player.
     */
    public static final void AudioPlayer(Uri uri, AudioInfo audioInfo, Function0 onDismiss, Function2 onSave, Composer composer, int flags) {
        uri.getClass();
        onDismiss.getClass();
        onSave.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-663209253);
        int dirty = flags | (composerImpl.changedInstance(uri) ? 4 : 2) | (composerImpl.changed(audioInfo) ? 32 : 16) | (composerImpl.changedInstance(onDismiss) ? 256 : 128) | (composerImpl.changedInstance(onSave) ? 2048 : 1024);
        if (composerImpl.S(dirty & 1, (dirty & 1171) != 1170)) {
            long duration = audioInfo.duration;
            // A duration below 1 (zero or negative) becomes 1, so the initial end position and the
            // length given to the content are always positive.
            long safeDuration = 1L;
            if (duration >= 1L) {
                safeDuration = duration;
            }
            // Positions are held in plain LongHolder objects rather than observable state.
            // Changing them does not by itself trigger recomposition.
            Object storedStart = composerImpl.rememberedValue();
            EmptyMarker empty = ComposeConstants.empty;
            if (storedStart == empty) {
                storedStart = new LongHolder(0L);
                composerImpl.updateRememberedValue(storedStart);
            }
            LongHolder startPosition = (LongHolder) storedStart;
            Object storedEnd = composerImpl.rememberedValue();
            if (storedEnd == empty) {
                storedEnd = new LongHolder(safeDuration);
                composerImpl.updateRememberedValue(storedEnd);
            }
            LongHolder endPosition = (LongHolder) storedEnd;
            Object storedCurrent = composerImpl.rememberedValue();
            if (storedCurrent == empty) {
                storedCurrent = new LongHolder(0L);
                composerImpl.updateRememberedValue(storedCurrent);
            }
            LongHolder currentPosition = (LongHolder) storedCurrent;
            // The player starts stopped (stopped true, playing false). Both flags are observable,
            // so the UI and the loop effect react to them.
            Object storedStopped = composerImpl.rememberedValue();
            if (storedStopped == empty) {
                storedStopped = StateFactory.mutableStateOf(Boolean.TRUE);
                composerImpl.updateRememberedValue(storedStopped);
            }
            MutableState2 stoppedState = (MutableState2) storedStopped;
            Object storedPlaying = composerImpl.rememberedValue();
            if (storedPlaying == empty) {
                storedPlaying = StateFactory.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(storedPlaying);
            }
            MutableState2 playingState = (MutableState2) storedPlaying;
            // The initial speed is scale / divisor, with a divisor below 1 treated as 1, clamped
            // to [0.1, 10]. For example, scale 3 and divisor 2 give 1.5. Scale 50 with divisor 0
            // gives 50, which is clamped to 10.
            Object storedSpeed = composerImpl.rememberedValue();
            if (storedSpeed == empty) {
                float scale = audioInfo.scale;
                int divisor = audioInfo.divisor;
                storedSpeed = bj2.floatStateOf(MathUtils.clamp(scale / (divisor >= 1 ? divisor : 1), 0.1f, 10.0f), composerImpl);
            }
            dx4 speedState = (dx4) storedSpeed;
            // One MediaPlayer is created on first composition and reused afterwards. Every
            // callback below is rebuilt only if that instance changes.
            Object storedPlayer = composerImpl.rememberedValue();
            if (storedPlayer == empty) {
                storedPlayer = new MediaPlayer();
                composerImpl.updateRememberedValue(storedPlayer);
            }
            MediaPlayer player = (MediaPlayer) storedPlayer;
            boolean playerChanged = composerImpl.changedInstance(player);
            Object disposer = composerImpl.rememberedValue();
            if (playerChanged || disposer == empty) {
                disposer = new PlayerSetup(2, player);
                composerImpl.updateRememberedValue(disposer);
            }
            // The disposable effect is keyed on the player, so PlayerSetup runs when that player
            // enters the composition, and its cleanup runs when the player leaves.
            ContentRenderer.disposableEffect(player, (Function1) disposer, composerImpl);
            Boolean playing = (Boolean) playingState.getValue();
            playing.getClass();
            boolean playerChanged2 = composerImpl.changedInstance(player);
            Object loop = composerImpl.rememberedValue();
            if (playerChanged2 || loop == empty) {
                PlayerLoop playerLoop = new PlayerLoop(playingState, stoppedState, player, endPosition, startPosition, currentPosition, null, 18);
                composerImpl.updateRememberedValue(playerLoop);
                loop = playerLoop;
            }
            // Keyed on the playing flag, so the loop coroutine is cancelled and restarted each
            // time playback starts or stops.
            ContentRenderer.launchedEffect(composerImpl, (Function2) loop, playing);
            boolean playerChanged3 = composerImpl.changedInstance(player);
            Object stop = composerImpl.rememberedValue();
            if (playerChanged3 || stop == empty) {
                // The toggle callback reads and updates the play flags and the three position
                // holders on the shared player.
                PlayerStop playerStop = new PlayerStop(playingState, stoppedState, player, currentPosition, endPosition, startPosition, 13);
                composerImpl.updateRememberedValue(playerStop);
                stop = playerStop;
            }
            Function0 onToggle = (Function0) stop;
            boolean playerChanged4 = composerImpl.changedInstance(player);
            Object trim = composerImpl.rememberedValue();
            if (playerChanged4 || trim == empty) {
                // The trim callback receives three arguments and works on the same holders as the
                // toggle. Range edits and playback therefore share one start, end and current
                // position.
                AudioTrimmerState trimmerState = new AudioTrimmerState(stoppedState, player, startPosition, endPosition, playingState, currentPosition);
                composerImpl.updateRememberedValue(trimmerState);
                trim = trimmerState;
            }
            Function3 onTrim = (Function3) trim;
            boolean playerChanged5 = composerImpl.changedInstance(player);
            Object seek = composerImpl.rememberedValue();
            if (playerChanged5 || seek == empty) {
                // The seek callback is built from the start and end holders, so it has the trim
                // range available when it positions the player.
                PlayerSeek playerSeek = new PlayerSeek(startPosition, endPosition, playingState, player, currentPosition);
                composerImpl.updateRememberedValue(playerSeek);
                seek = playerSeek;
            }
            Function1 onSeek = (Function1) seek;
            // (dirty >> 6 & 14) moves onDismiss's bits into the dialog's first slot. The content
            // gets safeDuration, not the raw duration.
            ComposePreviewUtils.dialog(onDismiss, new DialogProperties(false, 3), ComposableLambdaFactory.rememberLambda(1533052850, new PlayerContent(uri, safeDuration, onTrim, onSeek, onDismiss, onSave, startPosition, endPosition, onToggle, speedState, player, playingState, stoppedState, currentPosition, 0), composerImpl), composerImpl, (dirty >> 6 & 14) | 432, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RecomposeScopeImpl endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block keeps the original audioInfo, so a restart recomputes safeDuration
            // from it.
            endRestartGroup.block = new AudioPlayerUpdate(uri, audioInfo, onDismiss, onSave, flags, 24);
        }
    }

    // Escapes the bytes the way a C string literal would show them
    public static String escapeByteString(ByteString2 byteString) {
        // Capacity starts at one character per byte. Escapes make the result longer, and the
        // builder grows as needed.
        StringBuilder sb = new StringBuilder(byteString.size());
        for (int i = 0; i < byteString.size(); i++) {
            byte value = byteString.byteAt(i);
            // Quote, apostrophe and backslash are checked first, so they are always escaped even
            // though they fall in the printable range.
            if (value == 34) {
                sb.append("\\\"");
            } else if (value == 39) {
                sb.append("\\'");
            } else if (value != 92) {
                switch (value) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        // Bytes are signed, so anything from 0x80 up is negative and fails the
                        // range test. Values outside 32–126 become three octal digits. For
                        // example, 27 gives \033 and 127 gives \177. For -128, the >>> shifts act
                        // on the sign-extended int, but the masks keep only the low bits, giving
                        // \200.
                        if (value < 32 || value > 126) {
                            sb.append('\\');
                            sb.append((char) (((value >>> 6) & 3) + 48));
                            sb.append((char) (((value >>> 3) & 7) + 48));
                            sb.append((char) ((value & 7) + 48));
                            break;
                        } else {
                            // Printable ASCII from 32 to 126 is copied as the same character.
                            sb.append((char) value);
                            break;
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }

    /**
     * Formats milliseconds as clock text. For example, 3723000 gives 3723 s, which prints as
     * 1:02:03, and 65000 prints as 1:05. Hours appear only when nonzero.
     */
    public static final String formatDuration(long millis) {
        // Negative input is treated as 0, so it prints as 0:00. Integer division drops partial
        // seconds: 1999 ms shows as 0:01.
        long totalSeconds = (millis < 0L ? 0L : millis) / 1000L;
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds % 3600L / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0L) {
            return String.format("%d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
        }
        return String.format("%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
    }

    /**
     * nextSpanTransition returns the limit (the text length) when no span of type cls begins or
     * ends after the start offset. Any other result means such a span exists. Starting at -1 lets
     * a span that begins at offset 0 count.
     */
    public static final boolean hasSpan(Spanned spanned, Class cls) {
        return spanned.nextSpanTransition(-1, spanned.length(), cls) != spanned.length();
    }

    /**
     * Providers already of either wrapper type are returned as they are, so repeated calls do not
     * nest wrappers. Otherwise a Serializable provider goes into SerializableProvider and any
     * other provider goes into PlainProvider.
     */
    public static Provider ensureSerializable(Provider provider) {
        if (provider instanceof PlainProvider) {
            return provider;
        }
        return provider instanceof SerializableProvider ? provider : provider instanceof Serializable ? new SerializableProvider(provider) : new PlainProvider(provider);
    }

    public static Modifier4 withBorder(Modifier4 modifier, float width, xd6 shape, int defaults) {
        // Bit 2 of defaults means the caller left the shape unset, so a rectangle is used instead
        // of the given shape.
        xd6 borderShape = (defaults & 2) != 0 ? CoroutineBuildersKt.rectangleShape : shape;
        boolean visible = kq1.compare(width, 0.0f) > 0;
        long color = ColorConstants.unspecified;
        // A width at or below zero adds nothing and returns the modifier unchanged. Any positive
        // width appends a BorderElement with an unspecified color.
        if (kq1.compare(width, 0.0f) <= 0 && !visible) {
            return modifier;
        }
        return modifier.then(new BorderElement(width, borderShape, visible, color, color));
    }

    // Multiplies two pairs of floats packed into longs, component by component
    public static final long multiplyPacked(long first, long second) {
        // The high 32 bits hold the first float and the low 32 bits the second. For example, (2,
        // 3) times (4, 0.5) gives (8, 1.5).
        float firstX = Float.intBitsToFloat((int) (first >> 32));
        float x = Float.intBitsToFloat((int) (second >> 32)) * firstX;
        float firstY = Float.intBitsToFloat((int) (first & 4294967295L));
        float y = Float.intBitsToFloat((int) (second & 4294967295L)) * firstY;
        long xBits = Float.floatToRawIntBits(x);
        // The 0xFFFFFFFF mask stops y's sign bit from extending into the upper half and corrupting
        // x after the OR.
        return Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
    }

    /**
     * Builds a Pair from the two values, in that order.
     */
    public static final Pair pairOf(Object first, Object second) {
        return new Pair(first, second);
    }

    /**
     * Both arguments must be zzhm maps, or the casts throw. When second is empty, first is
     * returned untouched. Otherwise the target may be replaced by the result of a(), c() is called
     * on it, and all entries of second are copied in, with second's values winning on shared keys.
     */
    public static final zzhm mergeInto(Object first, Object second) {
        zzhm target = (zzhm) first;
        AbstractMap source = (zzhm) second;
        if (!source.isEmpty()) {
            if (!target.a) {
                target = target.a();
            }
            target.c();
            if (!source.isEmpty()) {
                target.putAll(source);
            }
        }
        return target;
    }

    /**
     * Applies the same escaping rules as escapeByteString to a plain byte array. For example, the
     * bytes 'a', 10, 0xFF produce a\n\377.
     */
    public static String escapeBytes(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            if (b == 34) {
                sb.append("\\\"");
            } else if (b == 39) {
                sb.append("\\'");
            } else if (b != 92) {
                switch (b) {
                    case 7:
                        sb.append("\\a");
                        break;
                    case 8:
                        sb.append("\\b");
                        break;
                    case 9:
                        sb.append("\\t");
                        break;
                    case 10:
                        sb.append("\\n");
                        break;
                    case 11:
                        sb.append("\\v");
                        break;
                    case 12:
                        sb.append("\\f");
                        break;
                    case 13:
                        sb.append("\\r");
                        break;
                    default:
                        // For b = -1 (0xFF), the masks give the digits 3, 7 and 7, so the byte is
                        // written as \377.
                        if (b < 32 || b > 126) {
                            sb.append('\\');
                            sb.append((char) (((b >>> 6) & 3) + 48));
                            sb.append((char) (((b >>> 3) & 7) + 48));
                            sb.append((char) ((b & 7) + 48));
                            break;
                        } else {
                            sb.append((char) b);
                            break;
                        }
                }
            } else {
                sb.append("\\\\");
            }
        }
        return sb.toString();
    }
}
