/*
 * Builds the tool sheets of an item editor with Jetpack Compose. ToolPanel picks a title and a
 * sheet height for the current EditMode, then hands them to ToolSheet along with header, title row
 * and body lambdas. ToolSheet bounds the height between a minimum and half the screen height and
 * lays the sheet out through SheetContainer. ToolPreviewSlider and RulerSlider edit one numeric
 * property of the selected item through stepValue and applyDragValue, which preview each change on
 * the picker state while keeping the state from before the first change for commitSnapshot. The
 * composition locals, the compactFixedModes set and the size constants are the shared state these
 * functions read, and most composables attach a restart object built from their resolved arguments
 * on the way out.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.welmero.instagrids.R;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import kotlin.jvm.internal.Intrinsics;

public abstract class EditorComposablesKt {
    /**
     * Read as a Boolean. ToolPanel treats true as the floating style, and ToolPreviewSlider uses
     * it to pick a vertical padding of 3 instead of 8.
     */
    public static final ru1 ToolStyleLocal;
    // Modes whose stored sheet height is ignored in the floating layout
    public static final Set compactFixedModes;
    public static final float toolRowHeight;
    public static final float toolRowPadding;
    /**
     * Base height of the sheet for ordinal 4 in ToolPanel, before the bottom inset is added and,
     * in the floating style, 7 is subtracted.
     */
    public static final float gradientSheetHeight;
    /**
     * Height of one colour row. ToolPanel adds it to 47 plus a per-mode amount, for example 47 +
     * 62 + 70 = 179 for ordinals 22, 29 and 32.
     */
    public static final float colorRowHeight;
    /**
     * Base height used by ToolPanel for Border (ordinal 17) only when the selected item is a Text
     * object; other Border items get no computed height.
     */
    public static final float textBorderSheetHeight;
    /**
     * Read as a SheetInset by rememberSheetInset; a null value there makes that function return 0
     * without starting its effect.
     */
    public static final ru1 ContentColorLocal;
    /**
     * Read as a ListHolder by SheetButtonRow; when null the row is drawn inline, otherwise an
     * entry is registered with the holder instead.
     */
    public static final ru1 ContentStyleLocal;

    static {
        ToolStyleLocal = new ru1(0, new SheetLambda(19));
        EditMode[] modes = new EditMode[]{EditMode.Filter, EditMode.Adjust, EditMode.RemoveBg, EditMode.Mask,
                EditMode.Corner, EditMode.Border, EditMode.Tint, EditMode.FrameTint, EditMode.Opacity, EditMode.Blur,
                EditMode.Flip, EditMode.Position, EditMode.Blend, EditMode.Rotate, EditMode.Size, EditMode.Property,
                EditMode.Spacing, EditMode.Perspective, EditMode.Curve, EditMode.FontAdjust, EditMode.Audio,
                EditMode.Speed, EditMode.PuzzleSpacing, EditMode.PuzzleAdjust, EditMode.PuzzleBackground};
        compactFixedModes = om.u0(modes);
        toolRowHeight = 50.0f;
        toolRowPadding = 10.0f;
        gradientSheetHeight = 205.0f;
        colorRowHeight = 62.0f;
        textBorderSheetHeight = 191.0f;
        ContentColorLocal = new ru1(0, new SheetLambda(22));
        ContentStyleLocal = new ru1(0, new SheetLambda(23));
    }

    /**
     * Shows one slider for the selected item, with range and start value chosen by
     * editMode.ordinal(). Curve, Size and Rotate get a column with a value label above a row of
     * decrease button, slider and increase button; every other mode gets one row of slider and
     * percentage label. Changes go through the preview helpers below, so the picker state shows
     * each intermediate value while the starting state is kept in snapshotState or previewBase.
     */
    public static final void ToolPreviewSlider(EditMode editMode, ItemPickerState itemPickerState,
                                               EditorController controller, b11 composer, int changed) {
        vl start = n34.a;
        g30 centerVertically = zw2.l;
        editMode.getClass();
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-1252508635);
        // Each argument owns a bit group in dirty: editMode in 0xe, itemPickerState in 0x70 and
        // controller in 0x380. Within a group, 4 marks a changed value and 2 an unchanged one,
        // which is what the later modeBits == 4 and stateBits == 32 tests read.
        int dirty = changed | (composerImpl.d(editMode.ordinal()) ? 4 : 2) | (composerImpl.f(itemPickerState) ? 32 : 16)
                | (composerImpl.h(controller) ? 256 : 128);
        kr5 scope;
        PreviewSliderRestart restart;
        // Masking with 0x93 keeps bit 0 and the upper bit of each group. 146 (0x92) is the pattern
        // where all three groups read unchanged and bit 0 is clear, so only that pattern makes the
        // second argument false.
        if (composerImpl.S(dirty & 1, (dirty & 0x93) != 146)) {
            BorderSpec item = itemPickerState.getSelectedItem();
            // With no selected item nothing is drawn. A restart object tagged 0 is still attached
            // before returning, so this exit is recorded like the others.
            if (item == null) {
                scope = composerImpl.t();
                if (scope != null) {
                    restart = new PreviewSliderRestart(editMode, itemPickerState, controller, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            // itemId, content and canvasSize are read once per run and captured by every handler
            // built below. Each handler therefore acts on the item that was selected when it was
            // built.
            String itemId = item.id;
            Object content = item.content;
            CanvasSize canvasSize = itemPickerState.getState().canvasSize;
            float canvasWidth = canvasSize.width;
            int ordinal = editMode.ordinal();
            float initialValue;
            jt0 range;
            // Ordinal 33 is the mode ToolPanel titles tool_blur. It and ordinals 23, 24 and 25 get
            // dedicated ranges, and every other ordinal edits curvature over -1..1.
            if (ordinal != 33) {
                switch (ordinal) {
                    case 23:
                        range = new jt0(0.0f, 1.0f);
                        initialValue = item.opacity;
                        break;
                    case 24:
                        range = new jt0(-180.0f, 180.0f);
                        // Maps any stored angle into -180..180. For example, 270 gives (270 + 540)
                        // % 360 - 180 = -90, and -190 gives (-190 + 540) % 360 - 180 = 170. The
                        // first % 360 keeps the value within ±360, and adding 540 makes it
                        // positive before the second %, since Java's % keeps the sign.
                        initialValue = (item.rotation % 360.0f + 540.0f) % 360.0f - 180.0f;
                        break;
                    case 25: {
                        // The size range tops out at the largest allowed width as a fraction of
                        // the canvas width, never below 0.1, or 1.5 when there is no maximum.
                        // Canvas widths under 1 count as 1, so a zero width never divides.
                        // Example: canvas 1080, max width 1620 and item width 540 give a range of
                        // 0.05..1.5 and a start value of 0.5.
                        CanvasSize maxSize = ItemBounds.maxSize(itemPickerState.getState(), item);
                        float maxScale;
                        if (maxSize != null) {
                            maxScale = maxSize.width / (canvasWidth < 1.0f ? 1.0f : canvasWidth);
                            if (maxScale < 0.1f) {
                                maxScale = 0.1f;
                            }
                        } else {
                            maxScale = 1.5f;
                        }
                        range = new jt0(0.05f, maxScale);
                        initialValue = ((Number) it9.y(item.size.width / (canvasWidth < 1.0f ? 1.0f : canvasWidth), range)).floatValue();
                        break;
                    }
                    default: {
                        range = new jt0(-1.0f, 1.0f);
                        EditorObject editorObject;
                        if (content instanceof EditorObject) {
                            editorObject = (EditorObject) content;
                        } else {
                            editorObject = null;
                        }
                        // Content that is not an EditorObject starts the curvature slider at 0.
                        initialValue = it9.t(editorObject != null ? editorObject.curvature : 0.0f, -1.0f, 1.0f);
                        break;
                    }
                }
            } else {
                range = new jt0(0.0f, 1.0f);
                EditorObject editorObject;
                if (content instanceof EditorObject) {
                    editorObject = (EditorObject) content;
                } else {
                    editorObject = null;
                }
                BlurSpec blur;
                float blurAmount;
                // A missing object or a missing blur spec starts the slider at 0.
                if (editorObject != null && (blur = editorObject.blur) != null) {
                    blurAmount = blur.amount;
                } else {
                    blurAmount = 0.0f;
                }
                initialValue = it9.t(blurAmount, 0.0f, 1.0f);
            }
            // The value holder is replaced by one seeded with initialValue when the check on
            // itemId, the mode bits or the check on initialValue fires. Otherwise the holder keeps
            // the value the user last moved it to.
            boolean idChanged = composerImpl.f(itemId);
            int modeBits = dirty & 0xe;
            boolean valueInvalid = idChanged | modeBits == 4 | composerImpl.c(initialValue);
            Object rememberedValue = composerImpl.P();
            ey8 empty = z01.a;
            dx4 sliderValue = (dx4) (valueInvalid || rememberedValue == empty ? bj2.d(initialValue, composerImpl) : rememberedValue);
            // snapshotState starts as a null holder and is replaced by a fresh null holder when
            // the item id or the mode changes. A new item or mode therefore starts without a
            // captured snapshot.
            boolean snapshotInvalid = composerImpl.f(itemId) | modeBits == 4;
            Object rememberedSnapshot = composerImpl.P();
            if (snapshotInvalid || rememberedSnapshot == empty) {
                rememberedSnapshot = et5.o(null);
                composerImpl.l0(rememberedSnapshot);
            }
            ue4 snapshotState = (ue4) rememberedSnapshot;
            la4 baseModifier = la4.a;
            EditMode rotate = EditMode.Rotate;
            EditMode curve = EditMode.Curve;
            // Curve, Size and Rotate share the stepped layout. They use the same StepValueAction
            // buttons and differ in step, slider kind and label format.
            if (editMode == curve || editMode == EditMode.Size || editMode == rotate) {
                String suffix = "%";
                composerImpl.b0(1197600745);
                int stepOrdinal = editMode.ordinal();
                float step = 0.01f;
                // Ordinals 9 and 25 (titled curve and size in ToolPanel) step by 0.01, so one
                // press moves the shown percentage by 1. Rotate steps by 1 degree.
                if (stepOrdinal != 9 && stepOrdinal != 25) {
                    step = 1.0f;
                }
                // The horizontal padding is 8. The vertical padding is 3 when ToolStyleLocal is
                // true and 8 otherwise.
                oa4 columnModifier = e60.P(fh6.f(baseModifier, 1.0f), 8.0f,
                        ((Boolean) composerImpl.j(EditorComposablesKt.ToolStyleLocal)).booleanValue() ? 3.0f : 8.0f);
                f30 centerHorizontally = zw2.o;
                qv0 columnPolicy = ov0.a(n34.c, centerHorizontally, composerImpl, 48);
                int keyHash = Long.hashCode(composerImpl.T);
                qz4 localMap = composerImpl.l();
                oa4 materialized = nw0.F(composerImpl, columnModifier);
                t01.t1.getClass();
                z11 constructor = s01.b;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(constructor);
                } else {
                    composerImpl.o0();
                }
                wh setMeasurePolicy = s01.f;
                fp5.n(composerImpl, setMeasurePolicy, columnPolicy);
                wh setLocalMap = s01.e;
                fp5.n(composerImpl, setLocalMap, localMap);
                Integer hashKey = keyHash;
                wh setHash = s01.g;
                fp5.i(composerImpl, hashKey, setHash);
                pb applyLayout = s01.h;
                fp5.m(composerImpl, applyLayout);
                wh setModifier = s01.d;
                fp5.n(composerImpl, setModifier, materialized);
                int rounded;
                // Rotate shows whole degrees with a degree sign. Size and Curve show the value
                // times 100 with a percent sign, so a size of 0.537 reads 54% and a curvature of
                // -0.25 reads -25%.
                if (editMode == rotate) {
                    rounded = n34.F0(sliderValue.e());
                    suffix = "\u00b0";
                } else {
                    rounded = n34.F0(sliderValue.e() * 100.0f);
                }
                String label = ii0.g(rounded, suffix);
                ru1 colorSchemeLocal = ev0.a;
                n37.b(label, null, ((cv0) composerImpl.j(colorSchemeLocal)).q, null, ym5.o(13), null, null, null, 0L, null,
                        null, 0L, 0, false, 1, 0, null, null, composerImpl, 24576, 24576, 245738);
                oa4 fullWidth = fh6.f(baseModifier, 1.0f);
                i26 rowPolicy = h26.a(start, centerVertically, composerImpl, 48);
                int rowHash = Long.hashCode(composerImpl.T);
                qz4 rowLocalMap = composerImpl.l();
                oa4 rowMaterialized = nw0.F(composerImpl, fullWidth);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(constructor);
                } else {
                    composerImpl.o0();
                }
                fp5.n(composerImpl, setMeasurePolicy, rowPolicy);
                fp5.n(composerImpl, setLocalMap, rowLocalMap);
                ii0.q(rowHash, composerImpl, setHash, composerImpl, applyLayout);
                fp5.n(composerImpl, setModifier, rowMaterialized);
                g43 decreaseIcon = fr9.U();
                int decreaseOrdinal = editMode.ordinal();
                // The label resource follows the same ordinal split as the step: 9 for curve, 25
                // for size, and rotate for any other ordinal.
                String decreaseLabel = vr5.n(composerImpl,
                        decreaseOrdinal != 9 ? decreaseOrdinal != 25 ? R.string.rotate_decrease : R.string.size_decrease
                        : R.string.curve_decrease);
                // The decrease button is enabled only while the value is above the lower bound
                // range.a; canIncrease below does the same against range.b.
                boolean canDecrease = sliderValue.e() > range.a;
                int stateBits = dirty & 0x70;
                // The step action captures the picker state, value holder, step, range, item,
                // mode, canvas size and controller. It is rebuilt when any of them changes.
                boolean decreaseInvalid = stateBits == 32 | composerImpl.f(sliderValue) | composerImpl.c(step)
                        | composerImpl.f(range) | composerImpl.h(item) | modeBits == 4 | composerImpl.f(canvasSize)
                        | composerImpl.h(controller);
                Object rememberedDecrease = composerImpl.P();
                if (decreaseInvalid || rememberedDecrease == empty) {
                    // The trailing 0 passed here and the 1 passed for the increase button are the
                    // only difference between the two StepValueAction instances.
                    StepValueAction decrease = new StepValueAction(itemPickerState, step, range, sliderValue, item,
                            editMode, canvasSize, controller, 0);
                    composerImpl.l0(decrease);
                    rememberedDecrease = decrease;
                }
                oo2 onDecrease = (oo2) rememberedDecrease;
                boolean stateChanged = stateBits == 32;
                Object rememberedDecreaseEnd = composerImpl.P();
                if (stateChanged || rememberedDecreaseEnd == empty) {
                    // The button's second callback is a reference to endPreviewRun on the picker
                    // state. It is rebuilt only when the picker state changes; the increase button
                    // builds its own reference with 28 in place of 29.
                    BoundMethodReference endPreview = new BoundMethodReference(0, itemPickerState, ItemPickerState.class,
                            "endPreviewRun", "endPreviewRun()V", 0, 29);
                    composerImpl.l0(endPreview);
                    rememberedDecreaseEnd = endPreview;
                }
                ym5.c(decreaseIcon, decreaseLabel, canDecrease, onDecrease, (oo2) (lj3) rememberedDecreaseEnd, null,
                        composerImpl, 0);
                // Curve uses the plain ValueSlider. Its change handler is SliderValueChange and
                // its finish action is PreviewFinishAction variant 29, both holding snapshotState.
                if (editMode == curve) {
                    composerImpl.b0(-1373587158);
                    float currentValue = sliderValue.e();
                    oa4 sliderModifier = mf5.l(e60.Q(new ao3(1.0f, true), 12.0f, 0.0f, 2));
                    boolean changeInvalid = composerImpl.f(sliderValue) | composerImpl.f(snapshotState) | stateBits == 32
                            | composerImpl.h(item) | modeBits == 4 | composerImpl.f(canvasSize) | composerImpl.h(controller);
                    Object rememberedChange = composerImpl.P();
                    if (changeInvalid || rememberedChange == empty) {
                        SliderValueChange change = new SliderValueChange(itemPickerState, sliderValue, snapshotState, item,
                                editMode, canvasSize, controller);
                        composerImpl.l0(change);
                        rememberedChange = change;
                    }
                    qo2 onValueChange = (qo2) rememberedChange;
                    boolean finishInvalid = composerImpl.f(snapshotState) | stateBits == 32;
                    Object rememberedFinish = composerImpl.P();
                    if (finishInvalid || rememberedFinish == empty) {
                        rememberedFinish = new PreviewFinishAction(itemPickerState, snapshotState, 29);
                        composerImpl.l0(rememberedFinish);
                    }
                    ToolComposables.ValueSlider(currentValue, onValueChange, sliderModifier, false, range,
                            (oo2) (lj3) rememberedFinish, composerImpl, 0, 8);
                    composerImpl.p(false);
                } else if (editMode == rotate) {
                    composerImpl.b0(-1372760915);
                    float currentValue = sliderValue.e();
                    long tickColor = qu0.b(((cv0) composerImpl.j(colorSchemeLocal)).q, 0.4f);
                    long labelColor = qu0.b(((cv0) composerImpl.j(colorSchemeLocal)).q, 0.75f);
                    oa4 sliderModifier = mf5.l(new ao3(1.0f, true));
                    Object rememberedLabel = composerImpl.P();
                    if (rememberedLabel == empty) {
                        // The tick label callback captures nothing from this scope, so it is
                        // created on the first run only. Variant 24 serves Rotate here and variant
                        // 25 serves Size below.
                        rememberedLabel = new ValueCallback(24);
                        composerImpl.l0(rememberedLabel);
                    }
                    qo2 tickLabel = (qo2) rememberedLabel;
                    boolean changeInvalid = composerImpl.f(sliderValue) | composerImpl.f(snapshotState) | stateBits == 32
                            | composerImpl.h(item) | modeBits == 4 | composerImpl.f(canvasSize) | composerImpl.h(controller);
                    Object rememberedChange = composerImpl.P();
                    if (changeInvalid || rememberedChange == empty) {
                        DragValueChange change = new DragValueChange(itemPickerState, sliderValue, snapshotState, item,
                                editMode, canvasSize, controller, 0);
                        composerImpl.l0(change);
                        rememberedChange = change;
                    }
                    qo2 onValueChange = (qo2) (lj3) rememberedChange;
                    boolean finishInvalid = composerImpl.f(snapshotState) | stateBits == 32;
                    Object rememberedFinish = composerImpl.P();
                    if (finishInvalid || rememberedFinish == empty) {
                        rememberedFinish = new DragFinishAction(itemPickerState, snapshotState, 0);
                        composerImpl.l0(rememberedFinish);
                    }
                    RulerSlider(currentValue, range, 0.4f, 2.0f, 30.0f, tickLabel, onValueChange,
                            (oo2) (lj3) rememberedFinish, sliderModifier, tickColor, labelColor, composerImpl, 224640);
                    composerImpl.p(false);
                } else {
                    composerImpl.b0(-1372015489);
                    float currentValue = sliderValue.e();
                    long tickColor = qu0.b(((cv0) composerImpl.j(colorSchemeLocal)).q, 0.4f);
                    long labelColor = qu0.b(((cv0) composerImpl.j(colorSchemeLocal)).q, 0.75f);
                    oa4 sliderModifier = mf5.l(new ao3(1.0f, true));
                    Object rememberedLabel = composerImpl.P();
                    if (rememberedLabel == empty) {
                        rememberedLabel = new ValueCallback(25);
                        composerImpl.l0(rememberedLabel);
                    }
                    qo2 tickLabel = (qo2) rememberedLabel;
                    boolean changeInvalid = composerImpl.f(sliderValue) | composerImpl.f(snapshotState) | stateBits == 32
                            | composerImpl.h(item) | modeBits == 4 | composerImpl.f(canvasSize) | composerImpl.h(controller);
                    Object rememberedChange = composerImpl.P();
                    if (changeInvalid || rememberedChange == empty) {
                        rememberedChange = new DragValueChange(itemPickerState, sliderValue, snapshotState, item,
                                editMode, canvasSize, controller, 1);
                        composerImpl.l0(rememberedChange);
                    }
                    qo2 onValueChange = (qo2) (lj3) rememberedChange;
                    boolean finishInvalid = composerImpl.f(snapshotState) | stateBits == 32;
                    Object rememberedFinish = composerImpl.P();
                    if (finishInvalid || rememberedFinish == empty) {
                        rememberedFinish = new PreviewFinishAction(itemPickerState, snapshotState, 28);
                        composerImpl.l0(rememberedFinish);
                    }
                    RulerSlider(currentValue, range, 0.002f, 0.02f, 0.1f, tickLabel, onValueChange,
                            (oo2) (lj3) rememberedFinish, sliderModifier, tickColor, labelColor, composerImpl, 224640);
                    composerImpl.p(false);
                }
                g43 increaseIcon = fr9.z();
                int increaseOrdinal = editMode.ordinal();
                String increaseLabel = vr5.n(composerImpl,
                        increaseOrdinal != 9 ? increaseOrdinal != 25 ? R.string.rotate_increase : R.string.size_increase
                        : R.string.curve_increase);
                boolean canIncrease = sliderValue.e() < range.b;
                boolean increaseInvalid = stateBits == 32 | composerImpl.f(sliderValue) | composerImpl.c(step)
                        | composerImpl.f(range) | composerImpl.h(item) | modeBits == 4 | composerImpl.f(canvasSize)
                        | composerImpl.h(controller);
                Object rememberedIncrease = composerImpl.P();
                if (increaseInvalid || rememberedIncrease == empty) {
                    StepValueAction increase = new StepValueAction(itemPickerState, step, range, sliderValue, item,
                            editMode, canvasSize, controller, 1);
                    composerImpl.l0(increase);
                    rememberedIncrease = increase;
                }
                oo2 onIncrease = (oo2) rememberedIncrease;
                Object rememberedIncreaseEnd = composerImpl.P();
                // This reuses stateChanged from the decrease button, so both endPreviewRun
                // references are rebuilt together when the picker state changes.
                if (stateChanged || rememberedIncreaseEnd == empty) {
                    BoundMethodReference endPreview = new BoundMethodReference(0, itemPickerState, ItemPickerState.class,
                            "endPreviewRun", "endPreviewRun()V", 0, 28);
                    composerImpl.l0(endPreview);
                    rememberedIncreaseEnd = endPreview;
                }
                ym5.c(increaseIcon, increaseLabel, canIncrease, onIncrease, (oo2) (lj3) rememberedIncreaseEnd, null,
                        composerImpl, 0);
                composerImpl.p(true);
                composerImpl.p(true);
                composerImpl.p(false);
                // Restart variant 1 marks the exit from the stepped layout.
                scope = composerImpl.t();
                if (scope != null) {
                    restart = new PreviewSliderRestart(editMode, itemPickerState, controller, changed, 1);
                    scope.d = restart;
                    return;
                }
                return;
            }
            // Every other mode, including Opacity and Blur, takes this single row. A ValueSlider
            // with SliderValueChange and DragFinishAction variant 1 is followed by a 58-wide
            // percentage label.
            composerImpl.b0(1139356829);
            composerImpl.p(false);
            oa4 rowModifier = e60.P(fh6.f(baseModifier, 1.0f), 20.0f, 8.0f);
            i26 rowPolicy = h26.a(start, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.T);
            qz4 localMap = composerImpl.l();
            oa4 materialized = nw0.F(composerImpl, rowModifier);
            t01.t1.getClass();
            z11 constructor = s01.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.o0();
            }
            fp5.n(composerImpl, s01.f, rowPolicy);
            fp5.n(composerImpl, s01.e, localMap);
            fp5.i(composerImpl, keyHash, s01.g);
            fp5.m(composerImpl, s01.h);
            fp5.n(composerImpl, s01.d, materialized);
            composerImpl.b0(1597801515);
            float currentValue = sliderValue.e();
            oa4 sliderModifier = mf5.l(new ao3(1.0f, true));
            boolean statesChanged = composerImpl.f(sliderValue) | composerImpl.f(snapshotState);
            int stateBits = dirty & 0x70;
            boolean changeInvalid = statesChanged | stateBits == 32 | composerImpl.h(item) | modeBits == 4
                    | composerImpl.f(canvasSize) | composerImpl.h(controller);
            Object rememberedChange = composerImpl.P();
            if (changeInvalid || rememberedChange == empty) {
                // Unlike the Curve branch, this SliderValueChange receives editMode as its first
                // argument.
                rememberedChange = new SliderValueChange(editMode, itemPickerState, sliderValue, snapshotState, item,
                        canvasSize, controller);
                composerImpl.l0(rememberedChange);
            }
            qo2 onValueChange = (qo2) rememberedChange;
            boolean finishInvalid = composerImpl.f(snapshotState) | stateBits == 32;
            Object rememberedFinish = composerImpl.P();
            if (finishInvalid || rememberedFinish == empty) {
                rememberedFinish = new DragFinishAction(itemPickerState, snapshotState, 1);
                composerImpl.l0(rememberedFinish);
            }
            ToolComposables.ValueSlider(currentValue, onValueChange, sliderModifier, false, range,
                    (oo2) (lj3) rememberedFinish, composerImpl, 0, 8);
            composerImpl.p(false);
            st5.a(composerImpl, fh6.t(baseModifier, 10.0f));
            // This label truncates toward zero instead of rounding. An opacity of 0.537 reads 53%
            // here, while the stepped layout would show 54% for the same value.
            String label = ii0.g((int) (sliderValue.e() * 100.0f), "%");
            long textColor = ((cv0) composerImpl.j(ev0.a)).q;
            long fontSize = ym5.o(13);
            n37.b(label, fh6.t(baseModifier, 58.0f), textColor, null, fontSize, null, null, null, 0L, null, new qz6(6), 0L,
                    0, false, 1, 0, null, null, composerImpl, 24624, 24576, 244712);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        scope = composerImpl.t();
        if (scope == null) {
            return;
        }
        // Restart variant 2 covers both the single-row path and runs where the body was skipped.
        restart = new PreviewSliderRestart(editMode, itemPickerState, controller, changed, 2);
        scope.d = restart;
    }

    /**
     * Passes the FileState captured by applyDragValue to commitPreview, then clears the holder so
     * the next change captures a fresh starting state. When nothing was previewed the holder is
     * null and only the reset happens.
     */
    public static final void commitSnapshot(ue4 snapshotState, ItemPickerState itemPickerState) {
        FileState snapshot = (FileState) snapshotState.getValue();
        if (snapshot != null) {
            itemPickerState.commitPreview(snapshot);
        }
        snapshotState.setValue(null);
    }

    /**
     * For each value it receives, this stores the value in the slider holder and records the
     * current state only while the snapshot holder is empty. It then previews a state in which the
     * selected item gets a PropertyUpdate for editMode. Later values in the same run never
     * overwrite the first snapshot, so commitSnapshot commits the state from before the first
     * change.
     */
    public static final void applyDragValue(ItemPickerState itemPickerState, dx4 sliderValue, ue4 snapshotState,
                                            BorderSpec item, EditMode editMode, CanvasSize canvasSize,
                                            EditorController controller, float value) {
        sliderValue.g(value);
        if ((FileState) snapshotState.getValue() == null) {
            snapshotState.setValue(itemPickerState.getState());
        }
        itemPickerState.previewState(itemPickerState.getState().updateItem(item.id,
                new PropertyUpdate(editMode, value, canvasSize, itemPickerState, controller, 1)));
    }

    /**
     * The button counterpart of applyDragValue. The starting state goes into
     * itemPickerState.previewBase, set only while it is null, and the new value is derived from
     * the current slider value instead of being passed in.
     */
    public static final void stepValue(ItemPickerState itemPickerState, float step, jt0 range, dx4 sliderValue,
                                       BorderSpec item, EditMode editMode, CanvasSize canvasSize,
                                       EditorController controller, int direction) {
        if (itemPickerState.previewBase == null) {
            itemPickerState.previewBase = itemPickerState.getState();
        }
        // Snap to the step grid, move by one step and keep the result within the range
        float floatValue = ((Number) it9.y((n34.F0(sliderValue.e() / step) + direction) * step, range)).floatValue();
        // Example with step 0.01: 0.537 snaps to 54 steps, so a direction of 1 gives 0.55. For
        // Rotate with step 1, 179.6 snaps to 180 and a direction of 1 gives 181, which the range
        // bound brings back to 180.
        sliderValue.g(floatValue);
        itemPickerState.previewState(itemPickerState.getState().updateItem(item.id,
                new PropertyUpdate(editMode, floatValue, canvasSize, itemPickerState, controller, 1)));
    }

    /**
     * Lays out a docked or floating sheet. Its height comes from an override, a fixed height or a
     * remembered initial height, and a present target is bounded between minHeight and
     * upperHeight. A SheetHeightTracker built from the density, entry, target and the saved and
     * drag holders is attached to the sheet. SheetContent draws handle, header, actions and body
     * from the height, callback and bound states computed here.
     */
    public static final void ToolSheet(String title, kq1 fixedHeight, qo2 onHeightChanged, oo2 onDismiss, oa4 modifier,
                                       kq1 savedHeight, qo2 onSavedHeightChanged, sy0 header, fp2 actions, boolean flat,
                                       float availableHeight, boolean resizable, kq1 overrideHeight,
                                       qo2 onOverrideHeightChanged, boolean compact, boolean floating, sy0 content,
                                       b11 composer, int changed, int changed1, int defaults) {
        by2 rectangle = m26.n;
        title.getClass();
        onHeightChanged.getClass();
        onDismiss.getClass();
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(442935312);
        int dirty;
        // A parameter's group is computed only when the caller left it as 0; nonzero groups passed
        // in changed and changed1 are kept as given.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.f(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.f(fixedHeight) ? 32 : 16;
        }
        qo2 heightCallback = onHeightChanged;
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(onHeightChanged) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(onDismiss) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.f(modifier) ? 16384 : 8192;
        }
        // Defaulted parameters have their group forced to all ones instead of being compared. In
        // defaults these are savedHeight 0x20, onSavedHeightChanged 0x40, actions 0x100,
        // overrideHeight 0x2000 and onOverrideHeightChanged 0x4000.
        int savedHeightDefault = defaults & 0x20;
        if (savedHeightDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.f(savedHeight) ? 131072 : 65536;
        }
        int savedCallbackDefault = defaults & 0x40;
        if (savedCallbackDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.h(onSavedHeightChanged) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.h(header) ? 8388608 : 4194304;
        }
        int actionsDefault = defaults & 0x100;
        if (actionsDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.h(actions) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.g(flat) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (composerImpl.g(false) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.c(availableHeight) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= composerImpl.g(resizable) ? 256 : 128;
        }
        int overrideHeightDefault = defaults & 0x2000;
        if (overrideHeightDefault != 0) {
            dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            dirty1 |= composerImpl.f(overrideHeight) ? 2048 : 1024;
        }
        int overrideCallbackDefault = defaults & 0x4000;
        if (overrideCallbackDefault != 0) {
            dirty1 |= 0x6000;
        } else if ((changed1 & 0x6000) == 0) {
            dirty1 |= composerImpl.h(onOverrideHeightChanged) ? 16384 : 8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= composerImpl.g(compact) ? 131072 : 65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= composerImpl.g(floating) ? 1048576 : 524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= composerImpl.h(content) ? 8388608 : 4194304;
        }
        fp2 actionsValue;
        kq1 overrideValue;
        qo2 overrideCallback;
        kq1 savedValue;
        qo2 savedCallback;
        // 306783378 and 4793490 are the masked patterns in which every checked group of dirty and
        // dirty1 reads unchanged with bit 0 clear. Any other pattern runs the body.
        if (composerImpl.S(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x492493 & dirty1) != 4793490)) {
            // Defaults resolve here: no saved height, a remembered ValueCallback(16) as
            // saved-height callback, noActions, and no override height or override callback.
            savedValue = savedHeightDefault != 0 ? null : savedHeight;
            ey8 empty = z01.a;
            if (savedCallbackDefault != 0) {
                Object rememberedCallback = composerImpl.P();
                if (rememberedCallback == empty) {
                    rememberedCallback = new ValueCallback(16);
                    composerImpl.l0(rememberedCallback);
                }
                savedCallback = (qo2) rememberedCallback;
            } else {
                savedCallback = onSavedHeightChanged;
            }
            if (actionsDefault != 0) {
                actionsValue = ToolComposables.noActions;
            } else {
                actionsValue = actions;
            }
            if (overrideHeightDefault != 0) {
                overrideValue = null;
            } else {
                overrideValue = overrideHeight;
            }
            if (overrideCallbackDefault != 0) {
                overrideCallback = null;
            } else {
                overrideCallback = onOverrideHeightChanged;
            }
            // Configuration supplies the screen height for the half-screen cap. The density goes
            // to both the tracker and SheetContent.
            Configuration configuration = (Configuration) composerImpl.j(nc.a);
            em1 density = (em1) composerImpl.j(b21.h);
            Object rememberedHost = composerImpl.P();
            if (rememberedHost == empty) {
                rememberedHost = new ListHolder();
                composerImpl.l0(rememberedHost);
            }
            ListHolder entries = (ListHolder) rememberedHost;
            // topEntry comes from the ListHolder kept for this sheet and may be null. That null
            // decides header visibility, overriding and the handle below.
            ItemEntry topEntry = (ItemEntry) iu0.J0(entries.entries);
            boolean headerVisible;
            // The header is hidden only for a flat sheet with no entry. In that case 47 is taken
            // off the heights, so an availableHeight of 140 gives a minimum of 93.
            if (flat && topEntry == null) {
                headerVisible = false;
            } else {
                headerVisible = true;
            }
            float headerOffset;
            if (headerVisible) {
                headerOffset = 0.0f;
            } else {
                headerOffset = 47.0f;
            }
            // Half the screen height is the cap. With screenHeightDp 800 the cap is 400, and a
            // minimum above 400 is lowered to 400.
            float halfScreen = configuration.screenHeightDp / 2.0f;
            kq1 minHeight = new kq1(availableHeight - headerOffset);
            kq1 maxHeight = new kq1(halfScreen);
            if (minHeight.compareTo(maxHeight) > 0) {
                minHeight = maxHeight;
            }
            boolean overriding;
            // Overriding needs both an entry and an override callback. ToolPanel supplies that
            // callback only in the floating style.
            if (topEntry != null && overrideCallback != null) {
                overriding = true;
            } else {
                overriding = false;
            }
            // The handle is shown on non-flat sheets that are resizable or have an entry.
            boolean showHandle = !flat && (resizable || topEntry != null);
            Object rememberedDrag = composerImpl.P();
            if (rememberedDrag == empty) {
                rememberedDrag = et5.o(null);
                composerImpl.l0(rememberedDrag);
            }
            ue4 dragHeight = (ue4) rememberedDrag;
            kq1 targetHeight;
            // While overriding, an explicit override wins, then the local drag height when there
            // is no fixed height, then the fixed height. Otherwise only the fixed height counts,
            // and it may be null.
            if (overriding) {
                if (overrideValue != null) {
                    targetHeight = overrideValue;
                } else if (fixedHeight == null) {
                    targetHeight = (kq1) dragHeight.getValue();
                } else {
                    targetHeight = fixedHeight;
                }
            } else {
                targetHeight = fixedHeight;
            }
            // While overriding, height changes go to the override callback instead of
            // onHeightChanged.
            if (overriding) {
                overrideCallback.getClass();
                heightCallback = overrideCallback;
            }
            // The saved-height holder is recreated from savedValue when the title group or the
            // savedHeight group reports a change.
            boolean savedInvalid = (dirty & 0xe) == 4 | (0x70000 & dirty) == 131072;
            Object rememberedSaved = composerImpl.P();
            if (savedInvalid || rememberedSaved == empty) {
                rememberedSaved = et5.o(savedValue);
                composerImpl.l0(rememberedSaved);
            }
            ue4 savedState = (ue4) rememberedSaved;
            kq1 saved;
            float upperHeight;
            // A saved height lowers the top of the range. With min 140, a half screen of 400 and a
            // saved 300, the upper bound is 300; a saved 500 gives 400 and a saved 100 gives 140.
            // While overriding, the saved height is ignored and the bound is the half screen.
            if (!overriding && (saved = (kq1) savedState.getValue()) != null) {
                upperHeight = ((kq1) it9.x(saved, minHeight, new kq1(halfScreen))).a;
            } else {
                upperHeight = halfScreen;
            }
            kq1 clampedHeight;
            // The header offset comes off the target before bounding. A target of 350 with offset
            // 0 and bounds 140..300 becomes 300, and no target leaves clampedHeight null.
            if (targetHeight != null) {
                float adjusted = targetHeight.a - headerOffset;
                clampedHeight = (kq1) it9.x(new kq1(adjusted), minHeight, new kq1(upperHeight));
            } else {
                clampedHeight = null;
            }
            // The first minHeight seen is remembered and used whenever there is no target. Later
            // changes to minHeight do not move this initial height.
            Object rememberedInitial = composerImpl.P();
            if (rememberedInitial == empty) {
                rememberedInitial = et5.o(minHeight);
                composerImpl.l0(rememberedInitial);
            }
            ue4 initialHeight = (ue4) rememberedInitial;
            float currentHeight = clampedHeight != null ? clampedHeight.a : ((kq1) initialHeight.getValue()).a;
            ue4 heightState = et5.q(new kq1(currentHeight), composerImpl);
            ue4 callbackState = et5.q(heightCallback, composerImpl);
            ue4 upperState = et5.q(new kq1(upperHeight), composerImpl);
            Object rememberedDragging = composerImpl.P();
            if (rememberedDragging == empty) {
                rememberedDragging = et5.o(Boolean.FALSE);
                composerImpl.l0(rememberedDragging);
            }
            // dragging starts false. While it is true the modifier skips the qf1.o animation, and
            // otherwise height changes use the spec built with 220.
            ue4 dragging = (ue4) rememberedDragging;
            WeakHashMap insetsViews = sq7.w;
            // The navigation-bar inset plus 1 becomes the bottom padding of the floating card.
            float bottomInset = qq.n(ds5.a(composerImpl).e, composerImpl).a() + 1.0f;
            oa4 fillWidth = fh6.f(modifier, 1.0f);
            boolean isDragging = (Boolean) dragging.getValue();
            la4 baseModifier = la4.a;
            oa4 animation;
            if (isDragging) {
                animation = baseModifier;
            } else {
                animation = qf1.o(baseModifier, t08.N(220, 0, null, 6), 2);
            }
            oa4 animated = fillWidth.e(animation);
            float minValue = minHeight.a;
            // A bounded height gives a fixed-height modifier. Without one the sheet is sized
            // between minValue and half the screen.
            oa4 sized = animated.e(clampedHeight != null ? fh6.h(baseModifier, clampedHeight.a)
                    : fh6.i(baseModifier, minValue, halfScreen));
            // The tracker is rebuilt when the density, entry, target height, overriding flag,
            // saved holder or saved callback (dirty group 0x380000) changes.
            boolean trackerInvalid = composerImpl.f(density) | composerImpl.f(topEntry) | composerImpl.f(targetHeight)
                    | composerImpl.g(overriding) | composerImpl.f(savedState) | (dirty & 0x380000) == 1048576;
            Object rememberedTracker = composerImpl.P();
            if (trackerInvalid || rememberedTracker == empty) {
                rememberedTracker = new SheetHeightTracker(density, topEntry, targetHeight, overriding, savedCallback,
                        initialHeight, dragHeight, savedState);
                composerImpl.l0(rememberedTracker);
            }
            oa4 tracked = nw0.H(sized, (qo2) rememberedTracker);
            oa4 decorated;
            // Floating sheets become a padded card with 18 rounded corners, filled with scheme
            // colour p and passed through ju0.r with colour B. Docked sheets use a26.c(18, 18), or
            // a plain rectangle when flat.
            if (floating) {
                composerImpl.b0(1353605690);
                Object rememberedSource = composerImpl.P();
                td4 interactionSource = (td4) (rememberedSource == empty ? ii0.f(composerImpl) : rememberedSource);
                Object rememberedClick = composerImpl.P();
                if (rememberedClick == empty) {
                    rememberedClick = new SheetLambda(20);
                    composerImpl.l0(rememberedClick);
                }
                oa4 card = e8.h(e60.S(fr9.n(baseModifier, interactionSource, null, false, null, (oo2) rememberedClick, 28),
                        mf5.t(composerImpl), 0.0f, mf5.t(composerImpl), bottomInset, 2), a26.b(18.0f));
                ru1 colorSchemeLocal = ev0.a;
                decorated = ju0.r(n16.i(card, ((cv0) composerImpl.j(colorSchemeLocal)).p, rectangle), 0.0f,
                        ((cv0) composerImpl.j(colorSchemeLocal)).B, a26.b(18.0f));
                composerImpl.p(false);
            } else {
                composerImpl.b0(1354502799);
                decorated = n16.i(e8.h(baseModifier, flat ? rectangle : a26.c(18.0f, 18.0f)),
                        ((cv0) composerImpl.j(ev0.a)).p, rectangle);
                composerImpl.p(false);
            }
            oa4 sheetModifier = tracked.e(decorated);
            // The whole sheet is made clickable with SheetLambda(21) and its own interaction
            // source. The floating card above is wrapped the same way with SheetLambda(20).
            Object rememberedSheetSource = composerImpl.P();
            td4 sheetInteraction = (td4) (rememberedSheetSource == empty ? ii0.f(composerImpl) : rememberedSheetSource);
            Object rememberedSheetClick = composerImpl.P();
            if (rememberedSheetClick == empty) {
                rememberedSheetClick = new SheetLambda(21);
                composerImpl.l0(rememberedSheetClick);
            }
            oa4 clickable = fr9.n(sheetModifier, sheetInteraction, null, false, null, (oo2) rememberedSheetClick, 28);
            ai_2 navigationBars = ds5.a(composerImpl).e;
            // The navigation-bar inset is applied through nv3 around the clickable sheet. All
            // computed state goes into SheetContent, which SheetContainer lays out.
            SheetContainer(e60.f0(clickable, new nv3(navigationBars, 15)),
                    t08.D(1923816757, new SheetContent(headerVisible, flat, compact, showHandle, callbackState,
                            heightState, density, minValue, upperState, floating, dragging, topEntry, title, header,
                            actionsValue, onDismiss, entries, content), composerImpl), composerImpl, 48);
        } else {
            // A skipped run keeps the caller's raw arguments, so the restart below sees the same
            // values as this call.
            composerImpl.V();
            savedValue = savedHeight;
            savedCallback = onSavedHeightChanged;
            actionsValue = actions;
            overrideValue = overrideHeight;
            overrideCallback = onOverrideHeightChanged;
        }
        // Both paths pass their argument values and the original changed, changed1 and defaults
        // flags to ToolSheetRestart.
        kr5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ToolSheetRestart(title, fixedHeight, onHeightChanged, onDismiss, modifier, savedValue,
                    savedCallback, header, actionsValue, flat, availableHeight, resizable, overrideValue,
                    overrideCallback, compact, floating, content, changed, changed1, defaults);
        }
    }

    /**
     * A search text field bound to state.query. It asks for focus through a remembered focus
     * requester on entry and hides the keyboard on the done action. It paints its own background
     * and routes key handling and text changes through SearchTextAction variants 1 and 2.
     */
    public static final void SearchField(SearchState state, b11 composer, int changed) {
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(1489322089);
        int dirty = (composerImpl.f(state) ? 4 : 2) | changed;
        if (composerImpl.S(dirty & 1, (dirty & 3) != 2)) {
            uk6 keyboard = (uk6) composerImpl.j(b21.q);
            Object rememberedFocus = composerImpl.P();
            ey8 empty = z01.a;
            if (rememberedFocus == empty) {
                rememberedFocus = new ih2();
                composerImpl.l0(rememberedFocus);
            }
            ih2 focusRequester = (ih2) rememberedFocus;
            Object rememberedEffect = composerImpl.P();
            if (rememberedEffect == empty) {
                rememberedEffect = new FocusRequestEffect(focusRequester, null, 0);
                composerImpl.l0(rememberedEffect);
            }
            ep2 requestFocus = (ep2) rememberedEffect;
            mf7 unit = mf7.a;
            // The focus effect is keyed on the constant mf7.a, so later runs never change its key
            // and do not restart it.
            v24.m(composerImpl, requestFocus, unit);
            ru1 colorSchemeLocal = ev0.a;
            long background = ((cv0) composerImpl.j(colorSchemeLocal)).p;
            String query = (String) state.query.getValue();
            // The text uses the ambient text style with scheme colour q and size 15; the cursor
            // uses scheme colour a.
            m47 textStyle = m47.a((m47) composerImpl.j(n37.a), ((cv0) composerImpl.j(colorSchemeLocal)).q, ym5.o(15),
                    null, null, 0L, 0L, null, null, 16777212);
            xk6 cursorBrush = new xk6(((cv0) composerImpl.j(colorSchemeLocal)).a);
            pk3 keyboardOptions = new pk3(0, 0, 3, 119);
            boolean keyboardChanged = composerImpl.f(keyboard);
            Object rememberedDone = composerImpl.P();
            // The done handler captures the keyboard controller and is rebuilt only when that
            // controller changes.
            if (keyboardChanged || rememberedDone == empty) {
                rememberedDone = new KeyboardHideAction(keyboard, 1);
                composerImpl.l0(rememberedDone);
            }
            qo2 onDone = (qo2) rememberedDone;
            nk3 keyboardActions = new nk3(null, onDone, 47);
            oa4 fullWidth = fh6.f(la4.a, 1.0f);
            boolean backgroundChanged = composerImpl.e(background);
            Object rememberedDraw = composerImpl.P();
            // The background drawer is cached per colour, so a colour change rebuilds it.
            if (backgroundChanged || rememberedDraw == empty) {
                rememberedDraw = new ColorDrawer(background, 8);
                composerImpl.l0(rememberedDraw);
            }
            oa4 drawn = uc0.l(fullWidth, (qo2) rememberedDraw);
            Object rememberedHandler = composerImpl.P();
            if (rememberedHandler == empty) {
                rememberedHandler = SearchPointerHandler.INSTANCE;
                composerImpl.l0(rememberedHandler);
            }
            oa4 focused = v48.v(e60.R(ev6.a(drawn, unit, (PointerInputEventHandler) rememberedHandler), 16.0f, 8.0f,
                    16.0f, 6.0f), focusRequester);
            // Both text handlers capture state and are rebuilt only when the state argument's
            // group reports a change.
            boolean stateChanged = (dirty & 0xe) == 4;
            Object rememberedKeys = composerImpl.P();
            if (stateChanged || rememberedKeys == empty) {
                rememberedKeys = new SearchTextAction(state, 1);
                composerImpl.l0(rememberedKeys);
            }
            oa4 withKeys = t08.B(focused, (qo2) rememberedKeys);
            Object rememberedChange = composerImpl.P();
            if (stateChanged || rememberedChange == empty) {
                rememberedChange = new SearchTextAction(state, 2);
                composerImpl.l0(rememberedChange);
            }
            d20.b(query, (qo2) rememberedChange, withKeys, false, false, textStyle, keyboardOptions, keyboardActions, true,
                    0, 0, null, null, null, cursorBrush, t08.D(-408933210, new SearchDecoration(state, 1), composerImpl),
                    composerImpl, 102236160, 196608, 15896);
        } else {
            composerImpl.V();
        }
        kr5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new SearchFieldRestart(state, changed, 24);
        }
    }

    /**
     * Lays content out with the shared ContentMeasurePolicy on a node built from modifier.
     * ToolSheet uses it to host SheetContent.
     */
    public static final void SheetContainer(oa4 modifier, sy0 content, b11 composer, int changed) {
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(846149435);
        int dirty = (composerImpl.f(modifier) ? 4 : 2) | changed;
        // Masking with 0x13 keeps bits 0, 1 and 4. The body is skipped only when the result is 18,
        // that is, bits 1 and 4 set and bit 0 clear.
        if (composerImpl.S(dirty & 1, (dirty & 0x13) != 18)) {
            Object rememberedPolicy = composerImpl.P();
            if (rememberedPolicy == z01.a) {
                rememberedPolicy = ContentMeasurePolicy.INSTANCE;
                composerImpl.l0(rememberedPolicy);
            }
            w34 measurePolicy = (w34) rememberedPolicy;
            int keyHash = Long.hashCode(composerImpl.T);
            qz4 localMap = composerImpl.l();
            oa4 materialized = nw0.F(composerImpl, modifier);
            t01.t1.getClass();
            z11 constructor = s01.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(constructor);
            } else {
                composerImpl.o0();
            }
            fp5.n(composerImpl, s01.f, measurePolicy);
            fp5.n(composerImpl, s01.e, localMap);
            fp5.i(composerImpl, keyHash, s01.g);
            fp5.m(composerImpl, s01.h);
            fp5.n(composerImpl, s01.d, materialized);
            ii0.p(6, content, composerImpl, true);
        } else {
            composerImpl.V();
        }
        kr5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ContainerRestart(modifier, content, changed, 1);
        }
    }

    /**
     * Builds the sheet for one edit mode. It resolves defaults, chooses a stored, computed or
     * absent height, picks a title string and passes header, title row and body lambdas to
     * ToolSheet. heightOverrides and savedHeights are keyed by EditMode and written back through
     * HeightMapWriter, so the next run for the same mode finds the last stored heights.
     */
    public static final void ToolPanel(EditMode editMode, ItemPickerState itemPickerState, EditorController controller,
                                       Map heightOverrides, Map savedHeights, ItemList items, oo2 onDismiss,
                                       oo2 onBack, ep2 onItemAction, oo2 onClose, ToolKey toolKey, oa4 modifier,
                                       boolean expanded, RequestState requestState, float contentHeight,
                                       SearchState searchState, b11 composer, int changed, int changed1, int defaults) {
        editMode.getClass();
        heightOverrides.getClass();
        items.getClass();
        onDismiss.getClass();
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(656746685);
        // Only some groups are computed here: mode, picker state, controller, onItemAction,
        // onClose, toolKey and the defaultable parameters. The remaining groups keep whatever the
        // caller put in changed and changed1.
        int dirtyBase = changed | (composerImpl.d(editMode.ordinal()) ? 4 : 2) | (composerImpl.f(itemPickerState) ? 32 : 16);
        boolean controllerChanged = composerImpl.h(controller);
        int dirty = dirtyBase | (controllerChanged ? 256 : 128) | (composerImpl.h(onItemAction) ? 67108864 : 33554432)
                | (composerImpl.h(onClose) ? 536870912 : 268435456);
        int dirty1 = changed1 | (composerImpl.h(toolKey) ? 4 : 2);
        int modifierDefault = defaults & 0x800;
        oa4 modifierValue = modifier;
        if (modifierDefault != 0) {
            dirty1 |= 0x30;
        } else {
            dirty1 |= composerImpl.f(modifier) ? 32 : 16;
        }
        int expandedDefault = defaults & 0x1000;
        if (expandedDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composerImpl.g(expanded) ? 256 : 128;
        }
        // requestState is compared only when not defaulted, using one of two checks chosen by bit
        // 0x1000 of changed1. A defaulted request state leaves its group at 1024.
        dirty1 = ((defaults & 0x2000) == 0
                && ((changed1 & 0x1000) == 0 ? composerImpl.f(requestState) : composerImpl.h(requestState)) ? 2048 : 1024)
                | dirty1;
        int heightDefault = defaults & 0x4000;
        if (heightDefault != 0) {
            dirty1 |= 0x6000;
        } else {
            dirty1 |= composerImpl.c(contentHeight) ? 16384 : 8192;
        }
        int searchDefault = defaults & 0x8000;
        if (searchDefault != 0) {
            dirty1 |= 0x30000;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= composerImpl.f(searchState) ? 131072 : 65536;
        }
        boolean expandedValue;
        RequestState requestValue;
        SearchState searchValue;
        if (composerImpl.S(dirty & 1, (dirty & 0x12492493) != 306783378 || (0x12493 & dirty1) != 74898)) {
            composerImpl.X();
            // When bit 0 of changed is set and composerImpl.B() is false, the passed values are
            // kept and default resolution is skipped. A defaulted request state still has its
            // group cleared.
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.V();
                requestValue = requestState;
                searchValue = searchState;
                dirty1 = (defaults & 0x2000) != 0 ? dirty1 & ~0x1c00 : dirty1;
            } else {
                if (modifierDefault != 0) {
                    modifierValue = la4.a;
                }
                if (expandedDefault != 0) {
                    expanded = false;
                }
                // A defaulted request state comes from RequestStateFactory keyed on the picker
                // state, whose group moves from 0x70 down to 0xe for that call. The request
                // state's own group is then cleared.
                if ((defaults & 0x2000) != 0) {
                    requestValue = RequestStateFactory.rememberRequestState(itemPickerState, composerImpl, dirty >> 3 & 0xe);
                    dirty1 &= ~0x1c00;
                } else {
                    requestValue = requestState;
                }
                if (heightDefault != 0) {
                    // Without a caller value, the available content height is 140.
                    contentHeight = 140.0f;
                }
                if (searchDefault != 0) {
                    searchValue = null;
                } else {
                    searchValue = searchState;
                }
            }
            composerImpl.q();
            Configuration configuration = (Configuration) composerImpl.j(nc.a);
            boolean floating = (Boolean) composerImpl.j(EditorComposablesKt.ToolStyleLocal);
            boolean useSavedHeight;
            // useSavedHeight also becomes ToolSheet's resizable flag.
            if (floating && EditorComposablesKt.compactFixedModes.contains(editMode)) {
                useSavedHeight = false;
            } else {
                useSavedHeight = true;
            }
            int modeBits = dirty & 0xe;
            qo2 onDragHeight = null;
            boolean modeChanged = modeBits == 4;
            Object rememberedDrag = composerImpl.P();
            ey8 empty = z01.a;
            // dragHeight belongs to the current mode: a change of editMode starts it again at
            // null.
            if (modeChanged || rememberedDrag == empty) {
                rememberedDrag = et5.o(null);
                composerImpl.l0(rememberedDrag);
            }
            ue4 dragHeight = (ue4) rememberedDrag;
            WeakHashMap insetsViews = sq7.w;
            float bottomInset = qq.n(ds5.a(composerImpl).e, composerImpl).a();
            boolean fixedLayout;
            // fixedLayout applies only when expanded, for ordinals 0, 1, 2, 5, 6, 7, 8, 13 to 18,
            // 21, 22, 26 and 32. Those sheets get no height here and fall back to ToolSheet's
            // remembered initial height.
            if (expanded) {
                itemPickerState.getSelectedItem();
                ru1 sheetStyle = SheetStyles.LocalSheetStyle;
                int ordinal = editMode.ordinal();
                if (ordinal != 0 && ordinal != 1 && ordinal != 2 && ordinal != 5 && ordinal != 6 && ordinal != 7
                        && ordinal != 8 && ordinal != 21 && ordinal != 22 && ordinal != 26 && ordinal != 32) {
                    switch (ordinal) {
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                            fixedLayout = true;
                            break;
                        default:
                            fixedLayout = false;
                            break;
                    }
                } else {
                    fixedLayout = true;
                }
            } else {
                fixedLayout = false;
            }
            boolean wideScreen;
            // Widths of 600 or more count as wide. This changes the Property height here and is
            // passed on to the body.
            if (configuration.screenWidthDp >= 600) {
                wideScreen = true;
            } else {
                wideScreen = false;
            }
            EditMode position = EditMode.Position;
            kq1 height;
            if (editMode == position && floating) {
                composerImpl.b0(1567291840);
                composerImpl.p(false);
                height = null;
            } else if (editMode == position) {
                composerImpl.b0(-226535397);
                // Docked Position sheets make room for three rows of size-12 text plus 44 each,
                // plus 76 and the bottom inset. With a text height of 16 and an inset of 24 this
                // gives (16 + 44) * 3 + 76 + 24 = 280.
                float positionHeight = (measureTextHeight(ym5.o(12), composerImpl) + 44.0f) * 3.0f + 76.0f + bottomInset;
                composerImpl.p(false);
                height = new kq1(positionHeight);
            } else if (editMode == EditMode.Property && wideScreen) {
                mf5.u();
                composerImpl.b0(-226530945);
                // Wide Property sheets are sized from the measured height of size-15 text. A row
                // adds 6, 36, 18, 47 and SheetStyles.controlHeight around that height, and iu7.r
                // combines the height with 32 for the first part.
                float textHeight = measureTextHeight(ym5.o(15), composerImpl);
                float rowHeight = 6.0f + textHeight + 36.0f + (18.0f + textHeight + SheetStyles.controlHeight + 47.0f);
                float propertyHeight = 6.0f + ((kq1) iu7.r(new kq1(textHeight), new kq1(32.0f))).a + 36.0f + rowHeight
                        + 12.0f + bottomInset;
                composerImpl.p(false);
                height = new kq1(propertyHeight);
            } else {
                composerImpl.b0(1567555712);
                composerImpl.p(false);
                height = null;
            }
            ToolKind textKind = ToolKind.Text;
            EditMode border = EditMode.Border;
            boolean textBorder;
            // textBorder marks a Border sheet for a Text object. It switches the title to
            // tool_outline and the base height to textBorderSheetHeight.
            if (editMode == border) {
                BorderSpec item = itemPickerState.getSelectedItem();
                Object itemContent;
                if (item != null) {
                    itemContent = item.content;
                } else {
                    itemContent = null;
                }
                EditorObject editorObject;
                if (itemContent instanceof EditorObject) {
                    editorObject = (EditorObject) itemContent;
                } else {
                    editorObject = null;
                }
                textBorder = (editorObject != null ? editorObject.kind : null) == textKind;
            } else {
                textBorder = false;
            }
            // Ordinal 5 (titled text background) tracks hasBackground, and ordinal 18 (titled
            // shadow) tracks shadow.enabled. Other modes have no toggle and skip the block below.
            int toggleOrdinal = editMode.ordinal();
            Boolean toggleState;
            if (toggleOrdinal != 5) {
                if (toggleOrdinal != 18) {
                    toggleState = null;
                } else {
                    BorderSpec item = itemPickerState.getSelectedItem();
                    Object itemContent;
                    if (item != null) {
                        itemContent = item.content;
                    } else {
                        itemContent = null;
                    }
                    EditorObject editorObject;
                    if (itemContent instanceof EditorObject) {
                        editorObject = (EditorObject) itemContent;
                    } else {
                        editorObject = null;
                    }
                    ShadowSpec shadow;
                    boolean shadowEnabled;
                    if (editorObject != null && (shadow = editorObject.shadow) != null && shadow.enabled) {
                        shadowEnabled = true;
                    } else {
                        shadowEnabled = false;
                    }
                    toggleState = shadowEnabled;
                }
            } else {
                BorderSpec item = itemPickerState.getSelectedItem();
                Object itemContent;
                if (item != null) {
                    itemContent = item.content;
                } else {
                    itemContent = null;
                }
                EditorObject editorObject;
                if (itemContent instanceof EditorObject) {
                    editorObject = (EditorObject) itemContent;
                } else {
                    editorObject = null;
                }
                toggleState = editorObject != null && editorObject.hasBackground;
            }
            // The toggle holder is reseeded when the mode changes. Within one mode, a flip of the
            // item's flag is caught here by comparing with the last value held.
            if (toggleState != null) {
                composerImpl.b0(1568514636);
                Object rememberedToggle = composerImpl.P();
                if (modeChanged || rememberedToggle == empty) {
                    rememberedToggle = et5.o(toggleState);
                    composerImpl.l0(rememberedToggle);
                }
                ue4 toggle = (ue4) rememberedToggle;
                Boolean previous = (Boolean) toggle.getValue();
                previous.getClass();
                // The sheet layout changes with the toggle, so stored heights are dropped
                if (!previous.equals(toggleState)) {
                    toggle.setValue(toggleState);
                    heightOverrides.remove(editMode);
                    savedHeights.remove(editMode);
                }
            } else {
                composerImpl.b0(1547499333);
            }
            composerImpl.p(false);
            // Text color needs ConfigHolder.config to be initialised; reaching this mode before
            // then throws.
            if (editMode == EditMode.TextColor && ConfigHolder.config == null) {
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
            }
            composerImpl.b0(-226478129);
            int titleOrdinal = editMode.ordinal();
            int titleRes = R.string.tool_spacing;
            // Titles follow the ordinal. Ordinal 7 keeps the tool_spacing default, and ordinal 28
            // calls mf5.o() and then also keeps it. Any unlisted ordinal calls ze0.e() and returns
            // before ToolSheet or a restart is set up.
            switch (titleOrdinal) {
                case 0:
                    titleRes = R.string.tool_font;
                    break;
                case 1:
                case 11:
                case 30:
                    titleRes = R.string.tool_adjust;
                    break;
                case 2:
                    titleRes = R.string.sheet_text_color;
                    break;
                case 3:
                case 13:
                    titleRes = R.string.tool_color;
                    break;
                case 4:
                    titleRes = R.string.tool_gradient;
                    break;
                case 5:
                    titleRes = R.string.sheet_text_background;
                    break;
                case 6:
                    titleRes = R.string.tool_property;
                    break;
                case 7:
                    break;
                case 8:
                    titleRes = R.string.tool_perspective;
                    break;
                case 9:
                    titleRes = R.string.tool_curve;
                    break;
                case 10:
                    titleRes = R.string.tool_filter;
                    break;
                case 12:
                    titleRes = R.string.tool_remove_bg;
                    break;
                case 14:
                    titleRes = R.string.tool_style;
                    break;
                case 15:
                    titleRes = R.string.tool_line_ends;
                    break;
                case 16:
                    titleRes = R.string.tool_corner;
                    break;
                case 17:
                    titleRes = textBorder ? R.string.tool_outline : R.string.tool_border;
                    break;
                case 18:
                    titleRes = R.string.tool_shadow;
                    break;
                case 19:
                    titleRes = R.string.tool_audio;
                    break;
                case 20:
                    titleRes = R.string.tool_speed;
                    break;
                case 21:
                    titleRes = R.string.tool_blend;
                    break;
                case 22:
                case 32:
                    titleRes = R.string.tool_tint;
                    break;
                case 23:
                    titleRes = R.string.tool_opacity;
                    break;
                case 24:
                    titleRes = R.string.tool_rotate;
                    break;
                case 25:
                    titleRes = R.string.tool_size;
                    break;
                case 26:
                    titleRes = R.string.tool_position;
                    break;
                case 27:
                    titleRes = R.string.tool_layout;
                    break;
                case 28: {
                    mf5.o();
                    break;
                }
                case 29:
                    titleRes = R.string.tool_background;
                    break;
                case 31:
                    titleRes = R.string.tool_flip;
                    break;
                case 33:
                    titleRes = R.string.tool_blur;
                    break;
                case 34:
                    titleRes = R.string.tool_mask;
                    break;
                default:
                    ze0.e();
                    return;
            }
            String title = vr5.n(composerImpl, titleRes);
            composerImpl.p(false);
            // Height resolution runs in this order: fixedLayout gives null; a stored override for
            // the mode wins when useSavedHeight allows it; a height already set for Position or
            // Property stays; otherwise a base height per ordinal is adjusted for the inset and
            // the floating style.
            heightBlock: {
                if (!fixedLayout) {
                    kq1 storedHeight = (kq1) heightOverrides.get(editMode);
                    if (storedHeight != null) {
                        // In the floating style the compactFixedModes ignore a stored override and
                        // fall through to the computed height.
                        if (!useSavedHeight) {
                            storedHeight = null;
                        }
                        if (storedHeight != null) {
                            height = storedHeight;
                            break heightBlock;
                        }
                    }
                    if (height == null) {
                        BorderSpec item = itemPickerState.getSelectedItem();
                        Object itemContent;
                        if (item != null) {
                            itemContent = item.content;
                        } else {
                            itemContent = null;
                        }
                        EditorObject editorObject;
                        if (itemContent instanceof EditorObject) {
                            editorObject = (EditorObject) itemContent;
                        } else {
                            editorObject = null;
                        }
                        int heightOrdinal = editMode.ordinal();
                        kq1 baseHeight;
                        // Base heights by ordinal: 0 gives 234; 2, 3 and 13 give 304; 4 gives 205;
                        // 5 gives 47 + 62 + 139 = 248; 6 gives 321. Ordinal 17 gives 191 only for
                        // text objects; 18 gives 179 floating or 231 docked; 22, 29 and 32 give
                        // 179. Every other ordinal gets no height.
                        baseBlock: {
                            if (heightOrdinal != 0) {
                                if (heightOrdinal != 13) {
                                    float rowHeight = EditorComposablesKt.colorRowHeight;
                                    if (heightOrdinal == 22 || heightOrdinal == 29 || heightOrdinal == 32) {
                                        baseHeight = new kq1(47.0f + rowHeight + 70.0f);
                                        break baseBlock;
                                    }
                                    if (heightOrdinal == 2) {
                                        if (ConfigHolder.config == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("config");
                                            throw null;
                                        }
                                        baseHeight = new kq1(304.0f);
                                        break baseBlock;
                                    }
                                    if (heightOrdinal != 3) {
                                        if (heightOrdinal != 4) {
                                            if (heightOrdinal != 5) {
                                                if (heightOrdinal != 6) {
                                                    if (heightOrdinal != 17) {
                                                        if (heightOrdinal == 18) {
                                                            float shadowRows = floating ? 70.0f : 122.0f;
                                                            baseHeight = new kq1(47.0f + rowHeight + shadowRows);
                                                            break baseBlock;
                                                        }
                                                    } else if (editorObject != null && editorObject.kind == textKind) {
                                                        baseHeight = new kq1(textBorderSheetHeight);
                                                        break baseBlock;
                                                    }
                                                    baseHeight = null;
                                                    break baseBlock;
                                                }
                                                mf5.u();
                                                baseHeight = new kq1(321.0f);
                                                break baseBlock;
                                            }
                                            baseHeight = new kq1(47.0f + rowHeight + 139.0f);
                                            break baseBlock;
                                        }
                                        baseHeight = new kq1(gradientSheetHeight);
                                        break baseBlock;
                                    }
                                }
                                baseHeight = new kq1(304.0f);
                            } else {
                                baseHeight = new kq1(234.0f);
                            }
                        }
                        if (baseHeight == null) {
                            height = null;
                        } else {
                            float baseValue = baseHeight.a;
                            // The bottom inset is added for Gradient, Border, Tint, FrameTint and
                            // PuzzleBackground, and for Shadow only when floating; floating sheets
                            // then lose 7. Example: a base of 205 for a listed mode in the
                            // floating style with an inset of 24 gives 205 + 24 - 7 = 222.
                            boolean addInset = !(editMode != EditMode.Gradient && editMode != border
                                    && editMode != EditMode.Tint && editMode != EditMode.FrameTint
                                    && editMode != EditMode.PuzzleBackground && (!floating || editMode != EditMode.Shadow));
                            float floatingAdjust = floating ? 7.0f : 0.0f;
                            float total = addInset ? baseValue + bottomInset : baseValue;
                            height = new kq1(total - floatingAdjust);
                        }
                    }
                } else {
                    height = null;
                }
            }
            // The local drag height is always passed as overrideHeight. Only the floating style
            // supplies a callback for it, and ToolSheet needs that callback to override, so
            // outside that style no override happens.
            kq1 overrideHeight = (kq1) dragHeight.getValue();
            if (floating) {
                composerImpl.b0(1572913133);
                boolean dragChanged = composerImpl.f(dragHeight);
                Object rememberedWriter = composerImpl.P();
                if (dragChanged || rememberedWriter == empty) {
                    rememberedWriter = new StateWriter(dragHeight, 2);
                    composerImpl.l0(rememberedWriter);
                }
                // StateWriter variant 2 captures dragHeight and becomes the override callback
                // handed to ToolSheet.
                onDragHeight = (qo2) rememberedWriter;
                composerImpl.p(false);
            } else {
                composerImpl.b0(1572943264);
                composerImpl.p(false);
            }
            // Both maps are read for the current mode. Their HeightMapWriter callbacks are bound
            // to editMode and rebuilt when the map argument's check fires or the mode changes.
            kq1 savedHeight = (kq1) savedHeights.get(editMode);
            boolean overridesChanged = composerImpl.h(heightOverrides) | modeBits == 4;
            Object rememberedOverrideWriter = composerImpl.P();
            if (overridesChanged || rememberedOverrideWriter == empty) {
                rememberedOverrideWriter = new HeightMapWriter(heightOverrides, editMode, 1);
                composerImpl.l0(rememberedOverrideWriter);
            }
            qo2 onHeightChanged = (qo2) rememberedOverrideWriter;
            boolean savedChanged = composerImpl.h(savedHeights) | modeBits == 4;
            Object rememberedSavedWriter = composerImpl.P();
            if (savedChanged || rememberedSavedWriter == empty) {
                rememberedSavedWriter = new HeightMapWriter(savedHeights, editMode, 2);
                composerImpl.l0(rememberedSavedWriter);
            }
            qo2 onSavedHeightChanged = (qo2) rememberedSavedWriter;
            expandedValue = expanded;
            // Header, title row and body are passed as lambdas. The body receives fixedLayout,
            // wideScreen and the resolved request and search state.
            sy0 header = t08.D(-2069781627, new SheetHeaderContent(false, itemPickerState, editMode, expanded,
                    requestValue, searchValue, onBack), composerImpl);
            sy0 titleContent = t08.D(1395536676, new SheetTitleContent(editMode, toolKey, expanded, 4), composerImpl);
            sy0 body = t08.D(-1549431498, new SheetBodyContent(itemPickerState, fixedLayout, editMode, controller, items,
                    expanded, searchValue, wideScreen, requestValue, toolKey, onItemAction, onClose), composerImpl);
            // fixedHeight is the resolved height, flat is expanded, availableHeight is
            // contentHeight, resizable is useSavedHeight, and floating is passed as both compact
            // and floating. The flags move the modifier group from 0x70 to 0xe000 (<< 9) and the
            // expanded group from 0x380 to 0x70000000 (<< 21), matching ToolSheet's layout.
            ToolSheet(title, height, onHeightChanged, onDismiss, modifierValue, savedHeight, onSavedHeightChanged, header,
                    titleContent, expanded, contentHeight, useSavedHeight, overrideHeight, onDragHeight, floating,
                    floating, body, composerImpl, dirty1 << 9 & 0xe000 | 0x6c00c00 | 0x70000000 & dirty1 << 21,
                    12582918, 0);
        } else {
            composerImpl.V();
            requestValue = requestState;
            searchValue = searchState;
            expandedValue = expanded;
        }
        kr5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new ToolPanelRestart(editMode, itemPickerState, controller, heightOverrides, savedHeights, items,
                    onDismiss, onBack, onItemAction, onClose, toolKey, modifierValue, expandedValue, requestValue,
                    contentHeight, searchValue, changed, changed1, defaults);
        }
    }

    /**
     * Applies update to the selected item only when its content is a Text EditorObject; with no
     * selection or another kind nothing happens. Unlike the slider helpers it calls applyState
     * directly, with no preview step.
     */
    public static final void updateTextItem(ItemPickerState itemPickerState, qo2 update) {
        BorderSpec item = itemPickerState.getSelectedItem();
        if (item != null) {
            Object content = item.content;
            EditorObject editorObject;
            if (content instanceof EditorObject) {
                editorObject = (EditorObject) content;
            } else {
                editorObject = null;
            }
            if (editorObject != null && editorObject.kind == ToolKind.Text) {
                itemPickerState.applyState(itemPickerState.getState().updateItem(item.id,
                        new TextItemUpdate(update, editorObject, 12)));
            }
        }
    }

    /**
     * Without a host, this draws a row of back button, title, start content, a spacer and end
     * content. When a ListHolder is provided through ContentStyleLocal, it draws nothing and
     * registers an ItemEntry carrying the same title, back action and contents with that holder.
     */
    public static final void SheetButtonRow(String title, oo2 onBack, fp2 startContent, fp2 endContent, b11 composer,
                                            int changed, int defaults) {
        title.getClass();
        onBack.getClass();
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-1875201724);
        int dirty = (composerImpl.f(title) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.h(onBack) ? 32 : 16;
        }
        int startDefault = defaults & 4;
        fp2 start = startContent;
        if (startDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImpl.h(startContent) ? 256 : 128;
        }
        int endDefault = defaults & 8;
        fp2 end = endContent;
        if (endDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.h(endContent) ? 2048 : 1024;
        }
        kr5 scope;
        ButtonRowRestart restart;
        if (composerImpl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            // Missing start or end content falls back to noStartContent and noEndContent.
            if (startDefault != 0) {
                start = ToolComposables.noStartContent;
            }
            if (endDefault != 0) {
                end = ToolComposables.noEndContent;
            }
            ListHolder host = (ListHolder) composerImpl.j(EditorComposablesKt.ContentStyleLocal);
            if (host == null) {
                composerImpl.b0(505346233);
                la4 baseModifier = la4.a;
                oa4 rowModifier = e60.S(fh6.f(baseModifier, 1.0f), 8.0f, 0.0f, 8.0f, 0.0f, 10);
                g30 centerVertically = zw2.l;
                i26 rowPolicy = h26.a(n34.a, centerVertically, composerImpl, 48);
                int keyHash = Long.hashCode(composerImpl.T);
                qz4 localMap = composerImpl.l();
                oa4 materialized = nw0.F(composerImpl, rowModifier);
                t01.t1.getClass();
                z11 constructor = s01.b;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(constructor);
                } else {
                    composerImpl.o0();
                }
                fp5.n(composerImpl, s01.f, rowPolicy);
                fp5.n(composerImpl, s01.e, localMap);
                fp5.i(composerImpl, keyHash, s01.g);
                fp5.m(composerImpl, s01.h);
                fp5.n(composerImpl, s01.d, materialized);
                sy0 backIcon = ToolComposables.backIconContent;
                // shifted moves onBack's group to 0xe for the back button. Start content gets its
                // group moved from 0x380 to 0x70, and end content from 0x1c00 to 0x70, with 6
                // added to each.
                int shifted = dirty >> 3;
                h5.h(onBack, null, false, null, null, backIcon, composerImpl, shifted & 0xe | 0x180000, 62);
                n37.b(title, null, ((cv0) composerImpl.j(ev0.a)).q, null, ym5.o(14), null, mk2.h, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composerImpl, dirty & 0xe | 0x186000, 0, 262058);
                st5.a(composerImpl, fh6.t(baseModifier, 8.0f));
                Integer startFlags = shifted & 0x70 | 6;
                k26 rowScope = k26.a;
                start.invoke(rowScope, composerImpl, startFlags);
                st5.a(composerImpl, rowScope.a(baseModifier, true));
                end.invoke(rowScope, composerImpl, dirty >> 6 & 0x70 | 6);
                composerImpl.p(true);
                composerImpl.p(false);
                scope = composerImpl.t();
                if (scope != null) {
                    restart = new ButtonRowRestart(title, onBack, start, end, changed, defaults, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            composerImpl.b0(418806974);
            composerImpl.p(false);
            // The entry is kept per host, so a new host creates a new ItemEntry. The update lambda
            // copies title, onBack, start and end into it and is rebuilt when any of them or the
            // entry changes.
            boolean hostChanged = composerImpl.f(host);
            Object rememberedEntry = composerImpl.P();
            ey8 empty = z01.a;
            if (hostChanged || rememberedEntry == empty) {
                rememberedEntry = new ItemEntry();
                composerImpl.l0(rememberedEntry);
            }
            ItemEntry entry = (ItemEntry) rememberedEntry;
            boolean entryInvalid = composerImpl.f(entry) | (dirty & 0xe) == 4 | (dirty & 0x70) == 32
                    | (dirty & 0x380) == 256 | (dirty & 0x1c00) == 2048;
            Object rememberedUpdate = composerImpl.P();
            if (entryInvalid || rememberedUpdate == empty) {
                rememberedUpdate = new SheetEntryUpdate(entry, title, onBack, start, end, 8);
                composerImpl.l0(rememberedUpdate);
            }
            v24.s((oo2) rememberedUpdate, composerImpl);
            boolean registrationInvalid = composerImpl.f(host) | composerImpl.f(entry);
            Object rememberedRegistration = composerImpl.P();
            if (registrationInvalid || rememberedRegistration == empty) {
                rememberedRegistration = new SheetEntryRegistration(host, entry, 17);
                composerImpl.l0(rememberedRegistration);
            }
            // Registration is keyed on host and entry, and SheetEntryRegistration is rebuilt for
            // each new pair.
            v24.h(host, entry, (qo2) rememberedRegistration, composerImpl);
        } else {
            composerImpl.V();
        }
        scope = composerImpl.t();
        if (scope == null) {
            return;
        }
        restart = new ButtonRowRestart(title, onBack, start, end, changed, defaults, 1);
        scope.d = restart;
    }

    /**
     * Draws a ruler 56 high for value over range with RulerDrawer and handles pointer input
     * through SliderDragHandler. The value and both callbacks are wrapped into state holders, so
     * the handler is rebuilt only when those holders or range change rather than on every new
     * callback instance.
     */
    public static final void RulerSlider(float value, jt0 range, float dragStep, float minorTick, float majorTick,
                                         qo2 tickLabel, qo2 onValueChange, oo2 onValueChangeFinished, oa4 modifier,
                                         long tickColor, long labelColor, b11 composer, int changed) {
        tickLabel.getClass();
        onValueChange.getClass();
        onValueChangeFinished.getClass();
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-462371557);
        int dirty = changed | (composerImpl.c(value) ? 4 : 2) | (composerImpl.f(range) ? 32 : 16)
                | (composerImpl.h(onValueChange) ? 1048576 : 524288)
                | (composerImpl.h(onValueChangeFinished) ? 8388608 : 4194304)
                | (composerImpl.f(modifier) ? 67108864 : 33554432) | (composerImpl.e(tickColor) ? 536870912 : 268435456);
        int dirty1;
        // labelColor is tracked in its own second flag word, where it is the only group.
        if (composerImpl.e(labelColor)) {
            dirty1 = 4;
        } else {
            dirty1 = 2;
        }
        if (composerImpl.S(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            ue4 valueState = et5.q(value, composerImpl);
            ue4 onChangeState = et5.q(onValueChange, composerImpl);
            int valueBits = dirty & 0xe;
            ue4 onFinishedState = et5.q(onValueChangeFinished, composerImpl);
            long primary = ((cv0) composerImpl.j(ev0.a)).a;
            oa4 sized = fh6.h(modifier, 56.0f);
            Float stepKey = dragStep;
            boolean statesChanged = composerImpl.f(onFinishedState) | composerImpl.f(valueState)
                    | composerImpl.f(onChangeState);
            int rangeBits = dirty & 0x70;
            boolean handlerInvalid = statesChanged | rangeBits == 32;
            Object rememberedHandler = composerImpl.P();
            ey8 empty = z01.a;
            if (handlerInvalid || rememberedHandler == empty) {
                rememberedHandler = new SliderDragHandler(onFinishedState, valueState, dragStep, onChangeState, range);
                composerImpl.l0(rememberedHandler);
            }
            // The pointer-input block is keyed on dragStep and range in addition to the handler.
            oa4 draggable = ev6.b(sized, stepKey, range, (PointerInputEventHandler) rememberedHandler);
            // The drawer is rebuilt when labelColor, value, range, tickColor or the scheme's
            // primary colour changes.
            boolean drawInvalid = (dirty1 & 0xe) == 4 | valueBits == 4 | rangeBits == 32
                    | (dirty & 0x70000000) == 536870912 | composerImpl.e(primary);
            Object rememberedDrawer = composerImpl.P();
            if (drawInvalid || rememberedDrawer == empty) {
                RulerDrawer drawer = new RulerDrawer(dragStep, majorTick, minorTick, value, range, tickColor, tickLabel,
                        primary, labelColor);
                composerImpl.l0(drawer);
                rememberedDrawer = drawer;
            }
            vw1.a(0, composerImpl, (qo2) rememberedDrawer, draggable);
        } else {
            composerImpl.V();
        }
        kr5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new RulerSliderRestart(value, range, dragStep, minorTick, majorTick, tickLabel, onValueChange,
                    onValueChangeFinished, modifier, tickColor, labelColor, changed);
        }
    }

    /**
     * Two names match when they are equal ignoring case, or when wq6.y0 applied with '.' gives
     * results that are equal ignoring case. For example, "Photo.JPG" and "photo.jpg" match on the
     * first test.
     */
    public static final boolean namesMatch(String name, String other) {
        return name.equalsIgnoreCase(other) || wq6.y0(name, '.').equalsIgnoreCase(wq6.y0(other, '.'));
    }

    /**
     * Returns the offset of the SheetInset from ContentColorLocal, or 0 when there is none. While
     * an inset is present, an InsetEffect keyed on it is started and rebuilt for each new inset.
     */
    public static final float rememberSheetInset(b11 composer) {
        aq2 composerImpl = (aq2) composer;
        composerImpl.b0(-217431105);
        SheetInset inset = (SheetInset) composerImpl.j(ContentColorLocal);
        if (inset == null) {
            composerImpl.p(false);
            return 0.0f;
        }
        boolean insetChanged = composerImpl.f(inset);
        Object rememberedEffect = composerImpl.P();
        if (insetChanged || rememberedEffect == z01.a) {
            rememberedEffect = new InsetEffect(2, inset);
            composerImpl.l0(rememberedEffect);
        }
        v24.g(inset, (qo2) rememberedEffect, composerImpl);
        float offset = inset.offset;
        composerImpl.p(false);
        return offset;
    }

    /**
     * Measures the sample "Ag" in the current text style at fontSize and caches the result until
     * the style or the density changes. ToolPanel uses it to size the Position and Property
     * sheets.
     */
    public static final float measureTextHeight(long fontSize, b11 composer) {
        w37 measurer = ow5.w(composer);
        ru1 textStyleLocal = n37.a;
        aq2 composerImpl = (aq2) composer;
        m47 style = m47.a((m47) composerImpl.j(textStyleLocal), 0L, fontSize, null, null, 0L, 0L, null, null, 16777213);
        em1 density = (em1) composerImpl.j(b21.h);
        boolean inputsChanged = composerImpl.f(style) | composerImpl.f(density);
        Object remembered = composerImpl.P();
        // The measurement runs only when the cache is stale or empty. The low 32 bits of the
        // packed result carry the pixel height that is converted below.
        if (inputsChanged || remembered == z01.a) {
            // Height of a sample line, converted from pixels to dp
            float height = density.P((int) (w37.a(measurer, "Ag", style, 1004).c & 0xffffffffL));
            remembered = new kq1(height);
            composerImpl.l0(remembered);
        }
        return ((kq1) remembered).a;
    }
}
