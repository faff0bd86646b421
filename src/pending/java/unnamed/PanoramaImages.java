/*
 * Runs a panorama splitting editor: a composable preview decodes an image file, lets the user pan,
 * zoom, rotate and pick a column count and aspect ratio, and then opens a paged sheet of the
 * generated slides. Edits are kept in remembered state holders that the composables, effects and
 * gesture handler all share, and recorded snapshots go into a history list that each new entry
 * extends while the second list is cleared. The helpers decode with EXIF orientation and sampling,
 * clamp pan offsets, size each column tile, draw column guides and page numbers, and stamp EXIF
 * metadata on exported slides. Pairs of values are packed into longs, with x or width in the high
 * 32 bits and y or height in the low 32 bits.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.welmero.instagrids.R;

import java.io.File;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members and is never instantiated here; its state lives in the composer slots
 * of the two composables.
 */
public abstract class PanoramaImages {
    /**
     * Taken from the first entry at class load, like initialAspectRatio, so the two always start
     * equal.
     */
    public static final float defaultAspectRatio;
    public static final float initialAspectRatio;

    static {
        // Each entry carries a label plus whole-number sides; computeGridSize reads its widthRatio
        // and heightRatio to keep tile sizes integral.
        defaultAspectRatio = ((AspectRatio) CollectionUtils.first(PanoramaUtils.aspectRatios)).ratio();
        initialAspectRatio = ((AspectRatio) CollectionUtils.first(PanoramaUtils.aspectRatios)).ratio();
    }

    /**
     * Shows the generated slides in a paged sheet: the pager's page count follows the list, f is
     * the aspect ratio passed on to the slide content, and function0 is the callback handed to the
     * sheet.
     */
    public static final void PanoramaContent(final List list, final float f, final Callback0 function0, UiComposer composer, final int n) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(846463481);
        // Combines the caller's flags with whether the list instance and the ratio changed; only
        // these two inputs feed the decision to skip the body.
        int n2 = (composerImpl.changedInstance(list) ? 4 : 2) | n | (composerImpl.changed(f) ? 32 : 16);
        // The body runs only when shouldExecute allows it; otherwise the previous output is kept
        // through skipToGroupEnd.
        if (composerImpl.shouldExecute(n2 & 1, (n2 & 147) != 146)) {
            final Context context = (Context) composerImpl.consume(ResourceKeys.localContext);
            Object rememberedValue;
            EmptyMarker emptyMarker = ComposerConstants.EMPTY;
            // Remembered slots are read back in call order, so each EMPTY check creates its value
            // only on the first composition and the order of these blocks must stay the same on
            // every pass.
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                rememberedValue = ComposeEffects.rememberScope(composerImpl);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final TaskScope coroutineScope = (TaskScope) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                // The exporter is built once and keeps the context from the first composition for
                // as long as this group stays in the composition.
                rememberedValue = new SlideExporter(context, null, new ExportConfig("gridpost", "Grid Post"));
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final SlideExporter slideExporter = (SlideExporter) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                // A false-initialised flag shared with the slide content, which may flip it across
                // recompositions.
                rememberedValue = RegexpKt.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final MutableValue mutableState = (MutableValue) rememberedValue;
            final boolean listChanged = composerImpl.changedInstance(list);
            rememberedValue = composerImpl.rememberedValue();
            // The page-count lambda is rebuilt whenever a new list instance arrives, so the pager
            // sees the new size instead of the one captured first.
            if (listChanged || rememberedValue == emptyMarker) {
                rememberedValue = new ValueLambda(4, list);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // The pager starts on page 0 and asks the remembered lambda for its page count.
            final PageState pageState = PageStates.rememberPageState(0, (Callback0) rememberedValue, composerImpl, 0, 3);
            OutcomeKt.showSheet(
                ArcTextUtils.getStringRes(composerImpl, R.string.create_panorama_title),
                function0,
                null,
                false,
                null,
                null,
                false,
                ComposableLambdas.rememberLambda(-1235185684, new PanoramaSlideContent(pageState, f, list, coroutineScope, slideExporter, context, mutableState), composerImpl),
                composerImpl,
                100666416,
                244
            );
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The restart handle lets the runtime re-invoke this function with the same arguments when
        // only this scope needs recomposing.
        final RestartScopeHandle endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PanoramaContentUpdate(list, f, function0, n);
        }
    }

    /**
     * Hosts the whole editor for one image file: it owns every piece of editing state, starts the
     * decode and transform effects, shows the edit sheet with a confirm action, and overlays a
     * progress dialog and the slide sheet when their states are set.
     */
    public static final void PanoramaPreview(final File file, final Callback0 function0, UiComposer composer, final int n) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1467550547);
        // Besides the change flags, the bits for function0 are kept in n5 below and tested against
        // 32 to tell whether the callback changed.
        int n2 = n | (composerImpl.changedInstance(file) ? 4 : 2) | (composerImpl.changedInstance(function0) ? 32 : 16);
        if (composerImpl.shouldExecute(n2 & 1, (n2 & 19) != 18)) {
            final Context context;
            Object rememberedValue;
            context = (Context) composerImpl.consume(ResourceKeys.localContext);
            EmptyMarker emptyMarker = ComposerConstants.EMPTY;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                rememberedValue = ComposeEffects.rememberScope(composerImpl);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final TaskScope coroutineScope = (TaskScope) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                // Holds the decoded preview bitmap; null until the crop task fills it, and most of
                // the UI is disabled while it is null.
                rememberedValue = RegexpKt.mutableStateOf(null);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final MutableValue mutableState = (MutableValue) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                // Its high half is divided by the decoded bitmap width further down, giving the
                // factor that maps preview pixels back to full-size pixels.
                rememberedValue = RegexpKt.mutableStateOf(new FloatPair(0L));
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final MutableValue mutableState2 = (MutableValue) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                // Column count, starting at two columns.
                rememberedValue = new IntValue(2);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final IntValue intState = (IntValue) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                // Current aspect ratio, starting at the default from the ratio list.
                rememberedValue = TextUtils2.rememberFloatHolder(defaultAspectRatio, composerImpl);
            }
            final FloatValue floatState = (FloatValue) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                // Packed viewport size; only its high half, read as an int, is used as the width
                // here.
                rememberedValue = RegexpKt.mutableStateOf(new FloatPair(0L));
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final MutableValue mutableState4 = (MutableValue) rememberedValue;
            final float width = (float)(int)(((FloatPair)mutableState4.getValue()).packed >> 32);
            float n3;
            // Viewport height is the ratio times one column's width; e.g. width 1080, three
            // columns and ratio 1.0 give 360. A zero column count yields 0 instead of dividing by
            // zero.
            if (intState.getValue() > 0) {
                n3 = floatState.getValue() * width / intState.getValue();
            } else {
                n3 = 0.0f;
            }
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                rememberedValue = TextUtils2.rememberFloatHolder(1.0f, composerImpl);
            }
            final FloatValue scaleState = (FloatValue) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                rememberedValue = TextUtils2.rememberFloatHolder(1.0f, composerImpl);
            }
            final FloatValue zoomState = (FloatValue) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                // Pan offset packed as float bits, starting at the origin; clampOffset keeps it
                // inside the image overflow.
                rememberedValue = RegexpKt.mutableStateOf(new PackedOffset(0L));
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final MutableValue mutableState5 = (MutableValue) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                rememberedValue = RegexpKt.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final MutableValue mutableState6 = (MutableValue) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                rememberedValue = TextUtils2.rememberFloatHolder(0.0f, composerImpl);
            }
            final FloatValue floatState3 = (FloatValue) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                // Generated slides; while this list is non-empty the slide sheet is shown on top
                // of the editor.
                rememberedValue = RegexpKt.mutableStateOf(EmptyItems.items);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final MutableValue mutableState7 = (MutableValue) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                // While this holds a pair the progress dialog shows its two numbers and the
                // confirm action is disabled.
                rememberedValue = RegexpKt.mutableStateOf(null);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final MutableValue mutableState8 = (MutableValue) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                // Rotation state, compared with the rotation of recorded requests in
                // handleTileMove.
                rememberedValue = new IntValue(0);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final IntValue intState2 = (IntValue) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                // Busy flag, true until the first decode finishes; it also blocks history moves
                // and the confirm action.
                rememberedValue = RegexpKt.mutableStateOf(Boolean.TRUE);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final MutableValue mutableState9 = (MutableValue) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                // Recorded edit snapshots; recordEdit appends here and clears the second list on
                // every new entry.
                rememberedValue = new ItemList();
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final ItemList itemList = (ItemList) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                rememberedValue = new ItemList();
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final ItemList itemList2 = (ItemList) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                rememberedValue = RegexpKt.mutableStateOf(null);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final MutableValue mutableState10 = (MutableValue) rememberedValue;
            // The crop task is rebuilt when the file, context, callback, viewport width or height
            // changes, but the effect itself is keyed only on the file.
            final boolean changedSource = composerImpl.changedInstance(file) | composerImpl.changedInstance(context);
            final int n5 = n2 & 112;
            final boolean changedCrop = changedSource | n5 == 32 | composerImpl.changed(width) | composerImpl.changed(n3);
            rememberedValue = composerImpl.rememberedValue();
            if (changedCrop || rememberedValue == emptyMarker) {
                rememberedValue = new CropPanoramaTask(file, context, function0, width, mutableState9, mutableState4, mutableState2, floatState, intState, n3, zoomState, scaleState, mutableState5, mutableState, null);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // Runs the decode and initial setup for the current file in the composition's
            // coroutine scope.
            ComposeEffects.launchEffect(composerImpl, (Callback2) rememberedValue, file);
            final Bitmap bitmap = (Bitmap) mutableState.getValue();
            final boolean changedSize = composerImpl.changed(width) | composerImpl.changed(n3);
            rememberedValue = composerImpl.rememberedValue();
            // The transform task depends on the viewport size, so it is rebuilt whenever width or
            // height changes.
            if (changedSize || rememberedValue == emptyMarker) {
                rememberedValue = new TransformAction(mutableState, mutableState10, width, n3, zoomState, scaleState, mutableState5, null);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            // Keyed on the bitmap and both viewport dimensions, so a new decode or a resize reruns
            // the fit and clamp logic.
            ComposeEffects.launchEffectWithKeys(bitmap, Float.valueOf(width), Float.valueOf(n3), (Callback2) rememberedValue, composerImpl);
            final Bitmap bitmap2 = (Bitmap) mutableState.getValue();
            FloatPair o;
            // A grid size is computed only once a bitmap is loaded, the viewport has a width and
            // the full-size width is known; otherwise the subtitle is omitted.
            if (bitmap2 != null && !(width <= 0.0f) && (int)(((FloatPair)mutableState2.getValue()).packed >> 32) > 0) {
                // Full-size width over decoded width; e.g. 8000 over 2000 gives 4, so a 1080
                // viewport at scale 0.54 shows 2000 bitmap pixels, which is 8000 full-size pixels
                // passed on as n6.
                final float n7 = (float)(int)(((FloatPair)mutableState2.getValue()).packed >> 32) / bitmap2.getWidth();
                final float n6 = width / scaleState.getValue() * n7;
                final long computeGridSize = PanoramaUtils.computeGridSize(intState.getValue(), n6, floatState.getValue());
                o = new FloatPair(computeGridSize);
            } else {
                o = null;
            }
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                // Integer formatter in the default locale, created once and used for the pixel
                // sizes in the subtitle.
                rememberedValue = NumberFormat.getIntegerInstance();
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final NumberFormat numberFormat = (NumberFormat) rememberedValue;
            if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                // Created only once, so the handler keeps reading the shared state holders instead
                // of captured values.
                rememberedValue = new TileTouchHandler(mutableState5, floatState, scaleState, intState2, intState, itemList, itemList2);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final PointerInputEventHandler handler = (PointerInputEventHandler) rememberedValue;
            // The constant key means the gesture detector is never restarted by recomposition;
            // changes reach it through the state holders.
            final TransformGestureDetector modifier = TransactionThreadControlJob.pointerInput(EmptyModifier.INSTANCE, UnitValue.INSTANCE, handler);
            String stringWithArgs;
            // Both branches open a group with its own key so the slot layout stays stable whether
            // or not a size is available.
            if (o == null) {
                composerImpl.startReplaceableGroup(-1316541032);
                composerImpl.endReplaceableGroup(false);
                stringWithArgs = null;
            } else {
                composerImpl.startReplaceableGroup(-1316541031);
                final Object[] array = new Object[3];
                final long packed = o.packed;
                array[0] = intState.getValue();
                // The packed grid size gives the tile width from the high half and the height from
                // the low half, both formatted with grouping.
                array[1] = numberFormat.format(Integer.valueOf((int)(packed >> 32)));
                array[2] = numberFormat.format(Integer.valueOf((int)(packed & 0xFFFFFFFFL)));
                stringWithArgs = ArcTextUtils.getStringWithArgs(R.string.panorama_subtitle, array, composerImpl);
                composerImpl.endReplaceableGroup(false);
            }
            // The confirm action needs a loaded bitmap, no export in progress and no pending
            // decode.
            final boolean enabled = mutableState.getValue() != null && mutableState8.getValue() == null && !(Boolean) mutableState9.getValue();

            final String stringRes = ArcTextUtils.getStringRes(composerImpl, R.string.create_panorama_title);

            final boolean b = composerImpl.changedInstance(file) | composerImpl.changed(width) | composerImpl.changedInstance(coroutineScope) | composerImpl.changedInstance(context) | composerImpl.changed(n3);
            rememberedValue = composerImpl.rememberedValue();
            // The confirm action captures the file, viewport size, scope and context, so it is
            // rebuilt whenever any of them changes.
            if (b || rememberedValue == emptyMarker) {
                rememberedValue = new ClickAction(file, width, coroutineScope, mutableState, intState, mutableState8, context, n3, intState2, scaleState, mutableState5, floatState, mutableState7);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            final Callback0 function3 = (Callback0) rememberedValue;
            // Created fresh on every pass and wrapped in a remembered lambda, which keeps the
            // lambda identity stable while its contents update.
            final SheetContent function4 = new SheetContent(file, width, n3, coroutineScope, enabled, itemList, itemList2, intState2, intState, floatState, scaleState, mutableState5, mutableState, mutableState9, zoomState, mutableState10, mutableState4, mutableState2);

            // The last flags argument reuses n5 so the sheet sees whether the close callback
            // changed.
            OutcomeKt.showSheet(
                stringRes,
                function0,
                function3,
                enabled,
                null,
                ComposableLambdas.rememberLambda(-1036933289, function4, composerImpl),
                true,
                ComposableLambdas.rememberLambda(61585370, new PanoramaEditorContent(mutableState, stringWithArgs, n3, width, mutableState4, modifier, mutableState6, floatState3, intState, floatState, scaleState, zoomState, mutableState5, mutableState9, itemList, itemList2, intState2), composerImpl),
                composerImpl,
                n5 | 0x6d80000,
                36
            );

            // The pair is read again after the sheet so the dialog is drawn above it while an
            // export is running.
            final ValuePair valuePair = (ValuePair) mutableState8.getValue();
            if (valuePair == null) {
                composerImpl.startReplaceableGroup(-1300735155);
                composerImpl.endReplaceableGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-1300735154);
                final int intValue = ((Number) valuePair.first).intValue();
                final int intValue2 = ((Number) valuePair.second).intValue();
                if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                    // The dialog's callback is created once and stored in its own slot inside this
                    // group.
                    rememberedValue = new DependencyProvider(27);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                ComposePreviewUtils.ComposeDialogSection((Callback0) rememberedValue, null, ComposableLambdas.rememberLambda(-1144181823, new ExportSliceContent(intValue, intValue2, 2), composerImpl), composerImpl, 390, 2);
                composerImpl.endReplaceableGroup(false);
            }
            // When slides exist, the slide sheet opens with the current ratio; both branches end
            // at the shared group close below.
            if (!((List) mutableState7.getValue()).isEmpty()) {
                composerImpl.startReplaceableGroup(-1300014063);
                final List list = (List) mutableState7.getValue();
                final float value = floatState.getValue();
                if ((rememberedValue = composerImpl.rememberedValue()) == emptyMarker) {
                    // Handler created once and given the slide list holder, to be called when the
                    // slide sheet closes.
                    rememberedValue = new ListStateHandler(mutableState7, 2);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                PanoramaContent(list, value, (Callback0) rememberedValue, composerImpl, 384);
            } else {
                composerImpl.startReplaceableGroup(-1334209419);
            }
            composerImpl.endReplaceableGroup(false);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        final RestartScopeHandle endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PanoramaPreviewUpdate(file, function0, n, 1);
        }
    }

    /**
     * Limits a packed pan offset so the scaled bitmap keeps covering the viewport of width n and
     * height n2; e.g. a 2000x1000 bitmap at scale 0.6 is 1200x600, so in a 1080x360 viewport the
     * limits are 60 and 120, and (100, -200) becomes (60, -120). Returns the origin when no bitmap
     * is loaded.
     */
    public static final long clampOffset(final float n, final float n2, final MutableValue mutableState, final long n3, final float n4) {
        final Bitmap bitmap = (Bitmap)mutableState.getValue();
        if (bitmap == null) {
            return 0L;
        }
        float n5;
        // When the scaled image is narrower than the viewport the limit drops to zero, pinning
        // that axis to the centre.
        if ((n5 = (bitmap.getWidth() * n4 - n) / 2.0f) < 0.0f) {
            n5 = 0.0f;
        }
        float n6;
        if ((n6 = (bitmap.getHeight() * n4 - n2) / 2.0f) < 0.0f) {
            n6 = 0.0f;
        }
        final float x = MathUtils.clamp(Float.intBitsToFloat((int)(n3 >> 32)), -n5, n5);
        final float y = MathUtils.clamp(Float.intBitsToFloat((int)(n3 & 0xFFFFFFFFL)), -n6, n6);
        final long xBits = Float.floatToRawIntBits(x);
        // Packs the clamped pair back with x in the high half and y in the low half as raw float
        // bits.
        return Float.floatToRawIntBits(y) & 0xFFFFFFFFL | xBits << 32;
    }

    /**
     * Sets the minimum scale to the cover scale, the larger of the two fit ratios, so the image
     * fills both dimensions; e.g. 1080/2000 = 0.54 and 360/1000 = 0.36 give 0.54. The current
     * scale then equals that minimum and the offset returns to the origin. Nothing happens until
     * the viewport has a size, and the bitmap must not be null.
     */
    public static final void resetScale(final FloatValue floatState, final FloatValue floatState2, final MutableValue mutableState, final Bitmap bitmap, final float n, final float n2) {
        if (n <= 0.0f || n2 <= 0.0f) {
            return;
        }
        floatState.setValue(Math.max(n / bitmap.getWidth(), n2 / bitmap.getHeight()));
        floatState2.setValue(floatState.getValue());
        mutableState.setValue(new PackedOffset(0L));
    }

    /**
     * Reapplies a recorded scale and offset: the minimum scale is recomputed for the viewport, the
     * requested scale is clamped to between that minimum and four times it, and the offset is
     * clamped for the new scale. Offset clamping reads the bitmap from mutableState rather than
     * the bitmap argument, so both must refer to the same image.
     */
    public static final void applyTransform(final float n, final float n2, final FloatValue floatState, final FloatValue floatState2, final MutableValue mutableState, final MutableValue mutableState2, final ImageRequest imageRequest, final Bitmap bitmap) {
        if (n <= 0.0f || n2 <= 0.0f) {
            return;
        }
        floatState.setValue(Math.max(n / bitmap.getWidth(), n2 / bitmap.getHeight()));
        floatState2.setValue(MathUtils.clamp(imageRequest.scale, floatState.getValue(), floatState.getValue() * 4.0f));
        final long clampOffset = clampOffset(n, n2, mutableState, imageRequest.offset, floatState2.getValue());
        mutableState2.setValue(new PackedOffset(clampOffset));
    }

    /**
     * Snapshots the current column count, rotation, ratio, scale and offset, and appends it to
     * itemList unless it matches the latest entry; any append empties the second list.
     */
    public static void recordEdit(final MutableValue mutableState, final FloatValue floatState, final FloatValue floatState2, final IntValue intState, final IntValue intState2, final ItemList itemList, final ItemList list) {
        final ImageRequest captureState = captureState(intState, intState2, floatState, floatState2, mutableState);

        // Skip the entry when it repeats the latest recorded state
        if (EqualityUtils.areEqual(CollectionUtils.lastOrNull(itemList), captureState)) {
            return;
        }
        itemList.add(captureState);
        list.clear();
    }

    /**
     * Applies a recorded request to the editor. Nothing happens without a file, a loaded bitmap or
     * while the busy flag is set. With the same rotation, unchanged columns and ratio let scale
     * and offset be applied at once, while a changed layout is stored in mutableState4 to be
     * applied later. Columns and ratio are then taken from the request.
     */
    public static final void handleTileMove(final File file, final TaskScope coroutineScope, final MutableValue mutableState, final MutableValue mutableState2, final IntValue intState, final FloatValue floatState, final IntValue intState2, final float n, final float n2, final FloatValue floatState2, final FloatValue floatState3, final MutableValue mutableState3, final MutableValue mutableState4, final MutableValue mutableState5, final MutableValue mutableState6, final ImageRequest imageRequest) {
        final int b = imageRequest.columnCount;
        if (file != null) {
            final Bitmap bitmap = (Bitmap) mutableState.getValue();
            if (bitmap != null && !(Boolean) mutableState2.getValue()) {
                final float c = imageRequest.aspectRatio;
                // Compares the ratios exactly, so a recorded ratio must be the same float value to
                // count as unchanged.
                final boolean equal = b == intState.getValue() && c == floatState.getValue();
                if (imageRequest.rotation == intState2.getValue()) {
                    if (equal) {
                        applyTransform(n, n2, floatState2, floatState3, mutableState, mutableState3, imageRequest, bitmap);
                    } else {
                        mutableState4.setValue(imageRequest);
                    }
                    intState.setValue(b);
                    floatState.setValue(c);
                    return;
                }
                // A different rotation needs the bitmap to be decoded again
                mutableState2.setValue(Boolean.TRUE);
                TaskLauncher.launch(coroutineScope, null, new TileMoveCoroutine(imageRequest, file, bitmap, mutableState5, mutableState4, intState2, mutableState6, intState, floatState, mutableState, mutableState2, null), 3);
            }
        }
    }

    /**
     * The argument order fixes the field order of the snapshot; recordEdit and handleTileMove rely
     * on it matching.
     */
    public static final ImageRequest captureState(final IntValue intState, final IntValue intState2, final FloatValue floatState, final FloatValue floatState2, final MutableValue mutableState) {
        return new ImageRequest(intState.getValue(), intState2.getValue(), floatState.getValue(), floatState2.getValue(), PanoramaUtils.getOffset(mutableState));
    }

    /**
     * Decodes the file so its oriented height lands near targetDensity, then applies EXIF
     * orientation plus the extra quarter turns. A bounds-only pass reads the raw size first; a
     * file whose size cannot be read returns null, as does a failed decode.
     */
    public static final Bitmap decodeOrientedBitmap(final File file, final int oriented, final int targetDensity) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        if (options.outWidth > 0 && options.outHeight > 0) {
            // The low half of the oriented size is the height after orientation; if it differs
            // from the raw height, the raw width becomes that height and is used as the side to
            // shrink.
            final int density = (int)(PanoramaUtils.getOrientedDimensions(oriented, file) & 0xFFFFFFFFL);
            int n = options.outHeight;
            if (density != n) {
                n = options.outWidth;
            }
            int n2;
            if ((n2 = targetDensity) < 1) {
                n2 = 1;
            }
            int n3 = 1;
            // Finds the largest power-of-two sample size that keeps the side at or above the
            // target; e.g. 4000 with a target of 1080 stops at 2, since 4000/4 = 1000 is below
            // 1080.
            while (true) {
                final int n4 = n3 * 2;
                if (n / n4 < n2) {
                    break;
                }
                n3 = n4;
            }
            final int n5 = n / n3;
            final BitmapFactory.Options options2 = new BitmapFactory.Options();
            options2.inSampleSize = n3;
            // The remaining excess is removed by density scaling; e.g. a sampled 2000 with target
            // 1080 is scaled by 1080/2000 while decoding.
            if (n5 > n2) {
                options2.inScaled = true;
                options2.inDensity = n5;
                options2.inTargetDensity = n2;
            }
            Object o;
            try {
                o = BitmapFactory.decodeFile(file.getPath(), options2);
            }
            catch (Throwable t) {
                o = new Failure(t);
            }
            // Any exception or error from decoding is turned into a null result instead of
            // propagating.
            if (o instanceof Failure) {
                o = null;
            }
            Bitmap bitmap = (Bitmap)o;
            if (bitmap == null) {
                return null;
            }
            final Matrix buildOrientationMatrix = PanoramaUtils.buildOrientationMatrix(oriented, file);
            if (!buildOrientationMatrix.isIdentity()) {
                final Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), buildOrientationMatrix, true);
                // createBitmap may return the same instance, so the source is recycled only when a
                // new bitmap was made.
                if (rotated != bitmap) {
                    bitmap.recycle();
                }
                bitmap = rotated;
            }
            return bitmap;
        }
        return null;
    }

    /**
     * Draws the one-based number n + 1 centred on a tinted circle of radius 11 at the packed point
     * n2; the text is centred by subtracting half its measured width and height from that point.
     */
    public static final void drawPageNumber(final DrawScope2 drawScope2, final int n, final long n2, final TextLayoutMeasurer textMeasurer, final StyleKey styleKey) {
        final Cursor2 layout = TextLayoutMeasurer.measure(textMeasurer, String.valueOf(n + 1), styleKey, 1020);
        DrawScope2.drawCircle(drawScope2, ColorValue.withAlpha(ColorValue.accentColor, 0.55f), drawScope2.toPx(11.0f), n2, null, 120);
        final float x = Float.intBitsToFloat((int)(n2 >> 32));
        final long size = layout.size;
        final float y = Float.intBitsToFloat((int)(n2 & 0xFFFFFFFFL)) - (int)(size & 0xFFFFFFFFL) / 2.0f;
        EditorUiUtils.drawTextLayout(drawScope2, layout,
                (long) Float.floatToRawIntBits(x - (int)(size >> 32) / 2.0f) << 32
                | Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /**
     * Draws the image and column guides inside a canvas: n3 by n4 is the viewport size before the
     * display factor n6, n and n2 are the image scale and packed offset, and n7 shifts everything
     * horizontally. The viewport is centred vertically in the canvas. Each inner column boundary
     * gets two lines, and the callback then runs once per column with its index and a point 18 px
     * above the bottom at the column centre.
     */
    public static final void drawGuides(final DrawScope2 drawScope2, final Bitmap bitmap, final float n, final long n2, final float n3, final float n4, final int n5, final float n6, final float n7, final ThreeArgFunction threeArgFunction) {
        if (n3 <= 0.0f || n4 <= 0.0f) {
            // An unmeasured viewport draws nothing at all.
            return;
        }
        final float n8 = n3 * n6;
        final float n9 = n4 * n6;
        final float n10 = (Float.intBitsToFloat((int)(drawScope2.getSize() & 0xFFFFFFFFL)) - n9) / 2.0f;
        if (bitmap != null) {
            final float imageWidth = bitmap.getWidth() * n * n6;
            final float imageHeight = bitmap.getHeight() * n * n6;
            // Image left edge: the offset scaled to the canvas, plus the amount that centres the
            // image in the viewport, minus the horizontal shift.
            final float n11 = Float.intBitsToFloat((int)(n2 >> 32)) * n6 + (n8 / 2.0f - imageWidth / 2.0f) - n7;
            final float n12 = CoreUtils.scaleAndOffset((int)(n2 & 0xFFFFFFFFL), n6, n9 / 2.0f + n10 - imageHeight / 2.0f);
            // Destination offset and size are packed as whole pixels, unlike the float-bit packing
            // used for the line endpoints.
            DrawScope2.drawImage(drawScope2, new BitmapImage(bitmap), 0L, 0L, (long)(int) n11 << 32 | (int) n12 & 0xFFFFFFFFL, (long)(int) imageWidth << 32 | (int) imageHeight & 0xFFFFFFFFL, 0.0f, null, 0, 3, 486);
        }
        final float n13 = n8 / n5;
        // Starts at 1 and stops before n5 so only inner boundaries are drawn; e.g. three columns
        // give two lines.
        for (int i = 1; i < n5; ++i) {
            final float n14 = i * n13 - n7;
            final long color = ColorValue.withAlpha(ColorValue.accentColor, 0.5f);
            final long start = (long) Float.floatToRawIntBits(n14) << 32 | Float.floatToRawIntBits(n10) & 0xFFFFFFFFL;
            final float bottom = n10 + n9;
            DrawScope2.drawLine(drawScope2, color, start, (long) Float.floatToRawIntBits(n14) << 32 | Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL, drawScope2.toPx(1.25f), 0, null, 496);
            // The second, thinner line in the grid colour is drawn over the wider accent line at
            // the same place.
            DrawScope2.drawLine(drawScope2, ColorValue.gridColor, (long) Float.floatToRawIntBits(n14) << 32 | Float.floatToRawIntBits(n10) & 0xFFFFFFFFL, (long) Float.floatToRawIntBits(n14) << 32 | Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL, drawScope2.toPx(1.0f), 0, null, 496);
        }
        for (int intValue = 0; intValue < n5; ++intValue) {
            final Integer index = intValue;
            final float y = n10 + n9 - drawScope2.toPx(18.0f);
            final long x = Float.floatToRawIntBits(n13 / 2.0f + intValue * n13 - n7);
            threeArgFunction.invoke(drawScope2, index, new PackedOffset(Float.floatToRawIntBits(y) & 0xFFFFFFFFL | x << 32));
        }
    }

    /**
     * Finds a centre by subtracting half of the size n3 by n4 from the packed point n2, e.g. (540,
     * 180) with size 1080x360 gives (0, 0). The point n is then measured from that centre, scaled
     * by n5 through PackedOffset and added back, all in packed form.
     */
    public static final long centerOffset(final long n, final long n2, final float n3, final float n4, final float n5) {
        final float n6 = Float.intBitsToFloat((int)(n2 >> 32)) - n3 / 2.0f;
        final float n7 = Float.intBitsToFloat((int)(n2 & 0xFFFFFFFFL)) - n4 / 2.0f;
        final long xBits = Float.floatToRawIntBits(n6);
        final long center = Float.floatToRawIntBits(n7) & 0xFFFFFFFFL | xBits << 32;
        return PackedOffset.plus(center, PackedOffset.scaleBy(PackedOffset.minus(n, center), n5));
    }
}
