/*
 * Builds the editor's style panels as composable functions: shadow, fill or stroke color,
 * background, font adjustment, border and stroke, tint, frame strength and line ends. It also
 * holds the pieces they share, such as the two-row color palette grid, slider lists, chip rows and
 * labeled option rows. Panels read the selected object from an ItemPickerState or
 * EditorController, derive display strings and slider ranges from its fields, and pass callbacks
 * bound to a ToolState or StyleApplier, with a separate finish callback per slider. Several panels
 * keep a remembered open flag and a measured height; while the flag is set they show an IconBox at
 * that height and return early, ending their restart group themselves. Helpers such as
 * withShadowColor, resolveLayerStyle, withColorAlpha, normalizeColor and withAlpha compute
 * EditorObject copies or ARGB longs outside composition.
 */
package unnamed;

import com.welmero.instagrids.R;
import java.util.List;
import com.welmero.instagrids.R;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import com.welmero.instagrids.R;
import java.util.List;
import com.welmero.instagrids.R;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import android.text.TextPaint;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.welmero.instagrids.R;
import java.util.List;
import com.welmero.instagrids.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Abstract holder whose members are all static, so it serves as a namespace for the composables
 * and helpers below.
 */
public abstract class BorderStyleSection {

    public static final StyleKey2 DefaultShape;
    public static final StyleKey2 LocalSliderEnabled;
    public static final float SmallSpacing;
    public static final float ItemSpacing;
    public static final float LargeSpacing;
    public static final float IconSize;
    public static final float MinTouchSize;

    static {
        DefaultShapeFactory shapeFactory = new DefaultShapeFactory(15);
        DefaultShape = new StyleKey2(0, shapeFactory);
        // LocalSliderEnabled is built the same way as DefaultShape, from a StyleKey2 with 0 and a
        // factory object. TextAdjustPanel casts the value it gets for this key to Boolean: true
        // picks the plain SliderList layout.
        SliderEnabledDefault enabledDefault = new SliderEnabledDefault(19);
        LocalSliderEnabled = new StyleKey2(0, enabledDefault);
        // The spacing values are fixed here: 44 for SmallSpacing and MinTouchSize, 32 for
        // ItemSpacing, and 36 for LargeSpacing and IconSize. 44 is also the item size that
        // colorPaletteBar falls back to when none is given.
        SmallSpacing = 44.0F;
        ItemSpacing = 32.0F;
        LargeSpacing = 36.0F;
        IconSize = 36.0F;
        MinTouchSize = 44.0F;
    }

    // --- Modifier-style tool panels ---

    public static final void ShadowSliders(ItemPickerState pickerState, List items, ItemList itemList, Composer composer,
            int changed) {
        // Shadow panel for the selected object: a color row and, when the selection is an
        // EditorObject, four sliders for opacity, angle, distance and blur. Opening the picker
        // replaces the whole panel with an IconBox. items and itemList are dereferenced first, so
        // a null for either throws a NullPointerException before any group is opened.
        items.getClass();
        itemList.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        // The restart group opened here must be closed exactly once, either in the early return of
        // the picker branch or at the bottom; both paths call endRestartGroup.
        impl.startRestartGroup(942323401);
        // Each argument gets a three-bit slot: pickerState uses 4/2, items 32/16 and itemList
        // 256/128, the larger value meaning the composer saw a change. Bits the caller already set
        // in changed are kept by the OR.
        int dirty = changed | (impl.changed(pickerState) ? 4 : 2) | (impl.changedInstance(items) ? 32 : 16)
                | (impl.changed(itemList) ? 256 : 128);
        RecomposeScope scope;
        // 0x93 keeps bit 0 and the low bit pair of each slot. If all three arguments report
        // unchanged, the masked value is 2 + 16 + 128 = 146 and the body may be skipped. A changed
        // pickerState gives 4 instead of 2, so the value becomes 148 and the body runs.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // The ToolState obtained here is captured by every callback that edits the object,
            // which is why those callback caches are checked with changedInstance(toolState).
            ToolState toolState = rememberPageState(pickerState, impl);
            ItemInfo selected = pickerState.getSelectedItem();
            Object data;
            // Only an EditorObject payload carries real shadow values; no selection, or any other
            // payload type, leaves editorObject null.
            if (selected != null) {
                data = selected.data;
            } else {
                data = null;
            }
            EditorObject editorObject = data instanceof EditorObject ? (EditorObject) data : null;
            // Objects without their own shadow fall back to a default style
            ShadowStyle shadow;
            if (editorObject == null || (shadow = editorObject.shadow) == null) {
                shadow = new ShadowStyle();
            }
            // On first composition the slot holds the EMPTY marker, so a false state is created
            // and stored. Later passes get the same state object back, so the open flag survives
            // recomposition.
            Object pickerRemembered = impl.rememberedValue();
            if (pickerRemembered == ComposeConstants.EMPTY) {
                pickerRemembered = StateFactory.mutableStateOf(Boolean.FALSE);
                impl.updateRememberedValue(pickerRemembered);
            }
            MutableState2 colorPickerOpen = (MutableState2) pickerRemembered;
            // Density is read so that the size callback below can turn the column's measured pixel
            // size into the Dp kept in panelHeight.
            DensityConverter density = (DensityConverter) impl.consume(CompositionLocals.LocalDensity);
            // panelHeight starts at 0 dp and is written only by the size callback attached to the
            // closed column. It therefore holds the height last measured before the picker opened.
            Object heightRemembered = impl.rememberedValue();
            if (heightRemembered == ComposeConstants.EMPTY) {
                heightRemembered = StateFactory.mutableStateOf(new Dp(0.0F));
                impl.updateRememberedValue(heightRemembered);
            }
            MutableState2 panelHeight = (MutableState2) heightRemembered;
            // While the picker is open the color row and sliders are not composed. The IconBox
            // takes their place at the last measured height, so the panel keeps its size when it
            // switches.
            if ((Boolean) colorPickerOpen.getValue()) {
                impl.startReplaceableGroup(850763340);
                float height = ((Dp) panelHeight.getValue()).value;
                // The dismiss action captures only colorPickerOpen, which stays the same
                // remembered object for this call site. It is therefore created once and never
                // invalidated.
                Object onDismiss = impl.rememberedValue();
                if (onDismiss == ComposeConstants.EMPTY) {
                    onDismiss = new FlagSetterAction(colorPickerOpen, 5);
                    impl.updateRememberedValue(onDismiss);
                }
                // The picker content lambda receives the current shadow (or the default one), the
                // ToolState and both color lists, so picking a color goes straight to the
                // ToolState.
                IconBox(height, (Function0) onDismiss,
                        ComposableLambdaFactory.composableLambda(-1097001016,
                                new ComposeDispatchLambda(shadow, toolState, items, itemList, 15), impl),
                        impl, 432);
                // This branch closes its replaceable group and the restart group itself because
                // the return skips the common ending. Its restart block uses variant 26 instead of
                // the 25 used at the bottom.
                impl.endGroup(false);
                scope = impl.endRestartGroup();
                if (scope != null) {
                    scope.block = new ScopeUpdate(pickerState, items, itemList, changed, 26);
                }
                return;
            }
            // An empty replaceable group stands in for the one opened by the picker branch, so
            // both branches leave the same group shape behind.
            impl.startReplaceableGroup(787318585);
            impl.endGroup(false);
            Modifier4 fillWidth = ColorModifiers.alpha(Modifier3.INSTANCE, 1.0F);
            // The size callback closes over density, so a new density rebuilds it; otherwise the
            // cached callback keeps being used.
            boolean densityChanged = impl.changed(density);
            Object sizeCallback = impl.rememberedValue();
            if (densityChanged || sizeCallback == ComposeConstants.EMPTY) {
                sizeCallback = new ViewStateLambda(density, panelHeight, 9);
                impl.updateRememberedValue(sizeCallback);
            }
            // onSizeChanged runs the callback whenever the column is laid out, which keeps
            // panelHeight current for the picker branch.
            Modifier4 columnModifier = PaddingUtils.padding(
                    EditorScreen.onSizeChanged(fillWidth, (Function1) sizeCallback), 0.0F, 8.0F, 1);
            ColumnMeasurePolicy measurePolicy = RowColumnPolicies.columnPolicy(Preconditions3.START,
                    Alignments.CENTER_HORIZONTAL, impl, 0);
            // Node emission steps follow: while inserting a new node is created, otherwise the
            // existing one is reused. The measure policy, composition context, key hash, init hook
            // and materialized modifier are then applied in that order before any child is
            // emitted.
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap = impl.compositionContext();
            Modifier4 materialized = ListUtils3.materialize(impl, columnModifier);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeKeys.Constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposeUpdater.set(impl, ComposeKeys.SetMeasurePolicy, measurePolicy);
            ComposeUpdater.set(impl, ComposeKeys.SetDensity, localMap);
            ComposeUpdater.setInt(impl, hashCode, ComposeKeys.SetCompositeKeyHash);
            ComposeUpdater.init(impl, ComposeKeys.InitNode);
            ComposeUpdater.set(impl, ComposeKeys.SetModifier, materialized);
            // The row shows the shadow as on unless the style is hidden. With no EditorObject, the
            // default ShadowStyle supplies visibility and color.
            boolean visible = !shadow.hidden;
            Long shadowColor = shadow.color;
            // Callbacks that touch the ToolState are cached per instance. A new ToolState makes
            // changedInstance true and a fresh ToolCallback is built; the same instance reuses the
            // cached one.
            boolean stateChanged = impl.changedInstance(toolState);
            Object onColorClick = impl.rememberedValue();
            if (stateChanged || onColorClick == ComposeConstants.EMPTY) {
                onColorClick = new ToolCallback(toolState, 8);
                impl.updateRememberedValue(onColorClick);
            }
            Function0 onColorClickAction = (Function0) onColorClick;
            // Opening the picker only sets colorPickerOpen, so, like the dismiss action, this
            // action is created once.
            Object onOpenPicker = impl.rememberedValue();
            if (onOpenPicker == ComposeConstants.EMPTY) {
                onOpenPicker = new FlagSetterAction(colorPickerOpen, 6);
                impl.updateRememberedValue(onOpenPicker);
            }
            Function0 onOpenPickerAction = (Function0) onOpenPicker;
            boolean stateChanged2 = impl.changedInstance(toolState);
            Object onColorChange = impl.rememberedValue();
            if (stateChanged2 || onColorChange == ComposeConstants.EMPTY) {
                onColorChange = new ValueCallback(toolState, 24);
                impl.updateRememberedValue(onColorChange);
            }
            ShadowColorRow(visible, shadowColor, onColorClickAction, onOpenPickerAction, (Function1) onColorChange, null,
                    null, impl, 3072, 96);
            // Sliders appear only for a real EditorObject. With the fallback ShadowStyle only the
            // color row is shown.
            if (editorObject != null) {
                impl.startReplaceableGroup(-408464976);

                String opacityTitle = ArcTextUtils.getStringRes(impl, R.string.tool_opacity);
                // Opacity is shown as a whole percent: 0.354 × 100 = 35.4 rounds to 35, so the
                // text is 35%.
                String opacityText = TextJoin.concat(Preconditions3.roundToInt(shadow.opacity * 100.0F), "%");
                float opacity = shadow.opacity;
                // The opacity slider uses the same 0 to 1 unit as shadow.opacity, so the value is
                // passed without scaling.
                FloatRange opacityRange = new FloatRange(0.0F, 1.0F);
                boolean opacityChanged = impl.changedInstance(toolState);
                Object onOpacity = impl.rememberedValue();
                if (opacityChanged || onOpacity == ComposeConstants.EMPTY) {
                    onOpacity = new ValueCallback(toolState, 25);
                    impl.updateRememberedValue(onOpacity);
                }
                Function1 onOpacityChange = (Function1) onOpacity;
                boolean opacityFinishChanged = impl.changedInstance(toolState);
                Object opacityFinish = impl.rememberedValue();
                if (opacityFinishChanged || opacityFinish == ComposeConstants.EMPTY) {
                    // Each slider gets its own bound reference to ToolState.finish. The last
                    // argument differs per slider (22 here, then 23, 24 and 21 for angle, distance
                    // and blur), and each reference is cached separately.
                    ActionDispatcher dispatcher = new ActionDispatcher(0, toolState, ToolState.class, "finish",
                            "finish()V", 0, 22);
                    impl.updateRememberedValue(dispatcher);
                    opacityFinish = dispatcher;
                }
                // The cached finish reference is cast through ClickableAction to Function0, the
                // type SliderItem takes as its last argument.
                Function0 onOpacityFinish = (Function0) (ClickableAction) opacityFinish;
                SliderItem opacityItem = new SliderItem(opacityTitle, opacityText, opacity, opacityRange,
                        onOpacityChange, onOpacityFinish);

                String angleTitle = ArcTextUtils.getStringRes(impl, R.string.shadow_angle);
                // The angle text appends a degree sign to the rounded value, so 127.6 shows as
                // 128°. The slider covers a full turn, 0 to 360.
                String angleText = TextJoin.concat(Preconditions3.roundToInt(shadow.angle), "\u00b0");
                float angle = shadow.angle;
                FloatRange angleRange = new FloatRange(0.0F, 360.0F);
                boolean angleChanged = impl.changedInstance(toolState);
                Object onAngle = impl.rememberedValue();
                if (angleChanged || onAngle == ComposeConstants.EMPTY) {
                    onAngle = new ValueCallback(toolState, 26);
                    impl.updateRememberedValue(onAngle);
                }
                Function1 onAngleChange = (Function1) onAngle;
                boolean angleFinishChanged = impl.changedInstance(toolState);
                Object angleFinish = impl.rememberedValue();
                if (angleFinishChanged || angleFinish == ComposeConstants.EMPTY) {
                    ActionDispatcher dispatcher = new ActionDispatcher(0, toolState, ToolState.class, "finish",
                            "finish()V", 0, 23);
                    impl.updateRememberedValue(dispatcher);
                    angleFinish = dispatcher;
                }
                Function0 onAngleFinish = (Function0) (ClickableAction) angleFinish;
                SliderItem angleItem = new SliderItem(angleTitle, angleText, angle, angleRange, onAngleChange,
                        onAngleFinish);

                String distanceTitle = ArcTextUtils.getStringRes(impl, R.string.shadow_distance);
                // Distance and blur are shown as bare rounded numbers with no unit, and both
                // sliders run from 0 to 60.
                String distanceText = String.valueOf(Preconditions3.roundToInt(shadow.distance));
                float distance = shadow.distance;
                FloatRange distanceRange = new FloatRange(0.0F, 60.0F);
                boolean distanceChanged = impl.changedInstance(toolState);
                Object onDistance = impl.rememberedValue();
                if (distanceChanged || onDistance == ComposeConstants.EMPTY) {
                    onDistance = new ValueCallback(toolState, 27);
                    impl.updateRememberedValue(onDistance);
                }
                Function1 onDistanceChange = (Function1) onDistance;
                boolean distanceFinishChanged = impl.changedInstance(toolState);
                Object distanceFinish = impl.rememberedValue();
                if (distanceFinishChanged || distanceFinish == ComposeConstants.EMPTY) {
                    ActionDispatcher dispatcher = new ActionDispatcher(0, toolState, ToolState.class, "finish",
                            "finish()V", 0, 24);
                    impl.updateRememberedValue(dispatcher);
                    distanceFinish = dispatcher;
                }
                Function0 onDistanceFinish = (Function0) (ClickableAction) distanceFinish;
                SliderItem distanceItem = new SliderItem(distanceTitle, distanceText, distance, distanceRange,
                        onDistanceChange, onDistanceFinish);

                String blurTitle = ArcTextUtils.getStringRes(impl, R.string.shadow_blur);
                String blurText = String.valueOf(Preconditions3.roundToInt(shadow.blur));
                float blur = shadow.blur;
                FloatRange blurRange = new FloatRange(0.0F, 60.0F);
                boolean blurChanged = impl.changedInstance(toolState);
                Object onBlur = impl.rememberedValue();
                if (blurChanged || onBlur == ComposeConstants.EMPTY) {
                    onBlur = new ValueCallback(toolState, 23);
                    impl.updateRememberedValue(onBlur);
                }
                Function1 onBlurChange = (Function1) onBlur;
                boolean blurFinishChanged = impl.changedInstance(toolState);
                Object blurFinish = impl.rememberedValue();
                if (blurFinishChanged || blurFinish == ComposeConstants.EMPTY) {
                    ActionDispatcher dispatcher = new ActionDispatcher(0, toolState, ToolState.class, "finish",
                            "finish()V", 0, 21);
                    impl.updateRememberedValue(dispatcher);
                    blurFinish = dispatcher;
                }
                // The array order is the on-screen order: opacity, angle, distance, blur. The blur
                // finish reference is cast just before it is needed for the last item.
                SliderItem[] sliders = new SliderItem[4];
                sliders[0] = opacityItem;
                sliders[1] = angleItem;
                sliders[2] = distanceItem;
                Function0 onBlurFinish = (Function0) (ClickableAction) blurFinish;
                sliders[3] = new SliderItem(blurTitle, blurText, blur, blurRange, onBlurChange, onBlurFinish);
                // FilterList receives the four items as one list and shows them in its padded
                // section.
                FilterList(ListUtils.asList(sliders), impl, 0);
            } else {
                // An empty group is opened so that the endGroup(false) below closes a group in
                // both branches.
                impl.startReplaceableGroup(-473330833);
            }
            // endGroup(false) closes the slider-or-empty group and endGroup(true) closes the
            // column node emitted above. Swapping or dropping either would unbalance the
            // composer's groups.
            impl.endGroup(false);
            impl.endGroup(true);
        } else {
            // Nothing relevant changed, so the previously emitted content is kept and the body is
            // not run.
            impl.skipToGroupEnd();
        }
        scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart block stores the caller's original changed flags, not dirty, so a later
        // recomposition computes the change bits again from scratch.
        scope.block = new ScopeUpdate(pickerState, items, itemList, changed, 25);
    }

    public static final void ShapeOpacityControl(ItemPickerState pickerState, List items, ItemList itemList,
            Composer composer, int changed) {
        // Palette panel for the selected object's fill color, or its stroke color when the object
        // is an active shape. It only decides which color, which none state and which callbacks to
        // hand to colorPaletteBar, which does all the drawing. A null items or itemList throws
        // before any group is opened.
        items.getClass();
        itemList.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1148446055);
        // The slots are the same as in ShadowSliders: pickerState 4/2, items 32/16, itemList
        // 256/128. 0x93 against 146 is the same skip test.
        int dirty = changed | (impl.changed(pickerState) ? 4 : 2) | (impl.changedInstance(items) ? 32 : 16)
                | (impl.changed(itemList) ? 256 : 128);
        // Declared outside the execute branch but read only inside it. It stays false unless the
        // fill turns out to have a zero alpha byte.
        boolean transparent = false;
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ToolState toolState = rememberPageState(pickerState, impl);
            ItemInfo selected = pickerState.getSelectedItem();
            Object data;
            if (selected != null) {
                data = selected.data;
            } else {
                data = null;
            }
            EditorObject editorObject;
            if (data instanceof EditorObject) {
                editorObject = (EditorObject) data;
            } else {
                editorObject = null;
            }
            // Active shapes are edited through their stroke color instead of the fill
            boolean strokeMode = (editorObject != null ? editorObject.type : null) == LayerType.Shape
                    && editorObject.shapeType.isActive();
            // A fill with zero alpha counts as transparent
            if (!strokeMode && editorObject != null && editorObject.fillColor >>> 24 == 0L) {
                // The unsigned shift leaves the alpha byte of a 32-bit ARGB value held in a long:
                // 0x00FF0000 gives 0 and counts as transparent, while 0x80FF0000 gives 0x80 and
                // does not. Stroke mode never sets this flag.
                transparent = true;
            }
            // strokeMode reads type null-safely, and isActive is reached only after type matched
            // LayerType.Shape, which cannot happen with a null object. The color passed on is the
            // stroke color in stroke mode, otherwise the fill color. It is null when the fill is
            // transparent or nothing is selected.
            Long color;
            if (strokeMode) {
                if (editorObject != null) {
                    color = editorObject.strokeColor;
                } else {
                    color = null;
                }
            } else if (!transparent && editorObject != null) {
                color = editorObject.fillColor;
            } else {
                color = null;
            }
            // Stroke mode passes null, and colorPaletteBar then leaves out its none item.
            // Otherwise the none item is shown and receives transparent as its state.
            Boolean transparentFlag = !strokeMode ? Boolean.valueOf(transparent) : null;
            boolean finishChanged = impl.changedInstance(toolState);
            Object finish = impl.rememberedValue();
            // The finish reference for picker edits is rebuilt only when the ToolState instance
            // changes.
            if (finishChanged || finish == ComposeConstants.EMPTY) {
                ActionDispatcher dispatcher = new ActionDispatcher(0, toolState, ToolState.class, "finish",
                        "finish()V", 0, 25);
                impl.updateRememberedValue(dispatcher);
                finish = dispatcher;
            }
            ClickableAction finishAction = (ClickableAction) finish;
            Modifier4 paddedModifier = PaddingUtils.padding(Modifier3.INSTANCE, 0.0F, 8.0F, 1);
            boolean changeChanged = impl.changedInstance(toolState);
            Object onChange = impl.rememberedValue();
            if (changeChanged || onChange == ComposeConstants.EMPTY) {
                // ValueCallback 14 becomes colorPaletteBar's onColorClick for swatch taps, and
                // ValueCallback 15 below becomes onColorPicked for colors confirmed in the picker
                // dialog.
                onChange = new ValueCallback(toolState, 14);
                impl.updateRememberedValue(onChange);
            }
            Function1 onColorChange = (Function1) onChange;
            boolean commitChanged = impl.changedInstance(toolState);
            Object onCommit = impl.rememberedValue();
            if (commitChanged || onCommit == ComposeConstants.EMPTY) {
                onCommit = new ValueCallback(toolState, 15);
                impl.updateRememberedValue(onCommit);
            }
            Function1 onColorCommit = (Function1) onCommit;
            Function0 onFinish = (Function0) finishAction;
            boolean customChanged = impl.changedInstance(toolState);
            Object onCustom = impl.rememberedValue();
            if (customChanged || onCustom == ComposeConstants.EMPTY) {
                // ToolCallback 4 is passed in the onNoneClick position, so tapping the none item
                // calls into the ToolState.
                onCustom = new ToolCallback(toolState, 4);
                impl.updateRememberedValue(onCustom);
            }
            Function0 onCustomColor = (Function0) onCustom;
            // Shifting by three moves this method's items bits (0x70) to 0x380 and its itemList
            // bits (0x380) to 0x1c00, the extraColors and history slots of colorPaletteBar.
            // 0xc00006 presets the first slot and the modifier slot, so colorPaletteBar skips
            // comparing them. changed1 = 6 does the same for item size 34, and defaults 0 keeps
            // the supplied none flag and handler.
            int shifted = dirty << 3;
            colorPaletteBar(color, items, itemList, onColorChange, onColorCommit, onFinish, paddedModifier,
                    transparentFlag, onCustomColor, 34.0F, impl, shifted & 0x380 | 0xc00006 | shifted & 0x1c00, 6, 0);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScopeUpdate(pickerState, items, itemList, changed, 18);
        }
    }

    public static final EditorObject withShadowColor(EditorObject item, long color) {
        // Returns a copy of item with one color replaced, following the same rule as
        // ShapeOpacityControl. For an active shape the color goes into the second long argument of
        // copyWith; otherwise it goes into the first. The first mask argument differs between the
        // two calls (-4097 versus -2049) to match. item must not be null.
        if (item.type == LayerType.Shape && item.shapeType.isActive()) {
            return EditorObject.copyWith(item, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, color,
                    0.0F, 0.0F, false, 0.0F,
                    null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F, null, null,
                    null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false,
                    false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null,
                    null, false, 0.0F, 0.0F, null, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F,
                    0.0F, null, null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F,
                    null, null, -4097, -1, -1, 1048575);
        }
        // Non-shape objects and inactive shapes take this path: color sits one long position
        // earlier and the other long position is 0L.
        return EditorObject.copyWith(item, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, color, 0L,
                0.0F, 0.0F, false, 0.0F,
                null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F, null, null, null,
                null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null, false,
                0.0F, 0.0F, null, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null,
                null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -2049, -1,
                -1, 1048575);
    }

    public static final void FilterList(List sliders, Composer composer, int changed) {
        // Wraps a list of SliderItems in a ComposeToggleSection with 16 of padding on the first
        // axis. The list is compared by instance, so a new list with equal items still counts as
        // changed.
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(966080177);
        // The list takes the 4/2 bits. When it reports unchanged and the caller set nothing, dirty
        // & 3 equals 2 and the body may be skipped.
        int dirty = (impl.changedInstance(sliders) ? 4 : 2) | changed;
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            ComposePreviewUtils.ComposeToggleSection(
                    PaddingUtils.padding(ColorModifiers.alpha(Modifier3.INSTANCE, 1.0F), 16.0F, 0.0F, 2), null, false,
                    ComposableLambdaFactory.composableLambda(-1181153145, new FilterListContent(1, sliders), impl),
                    impl, 3078, 6);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the caller's changed flags and the list so the section can
            // be recomposed alone.
            scope.block = new FilterListUpdate(changed, sliders);
        }
    }

    /**
     * Labeled chip: a circle above with the label below.
     */
    public static final void LabeledChip(String label, Modifier4 modifier, boolean selected, Function0 onClick,
            Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1853130333);
        int dirty;
        // Each slot is compared only when the caller left its bits at zero. A caller that already
        // knows an argument's state passes those bits in changed, and the comparison is skipped.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(selected) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(onClick) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and the low bit pair of all four slots. All four unchanged give 2 + 16
        // + 128 + 1024 = 1170, which allows skipping.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ColorValue chipShape = ColorValues.fromDp(12.0F);
            Modifier3 base = Modifier3.INSTANCE;
            // The click handler wraps the whole column, so tapping the label triggers onClick as
            // well as tapping the circle. The column is padded 8 by 4 around the circle and label.
            Modifier4 clickable = PaddingUtils.padding(
                    SubscriptionKt.icon(ComposeUtils.withColorOverride(base, chipShape), false, null, null, onClick, 15),
                    8.0F, 4.0F);
            Alignment alignment = Alignments.CENTER_HORIZONTAL;
            ColumnMeasurePolicy measurePolicy = RowColumnPolicies.columnPolicy(Preconditions3.START, alignment, impl,
                    48);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            CompositionContext localMap = impl.compositionContext();
            Modifier4 materialized = ListUtils3.materialize(impl, clickable);
            ComposeUiNode.Companion.getClass();
            NodeFactory factory = ComposeKeys.Constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposeUpdater.set(impl, ComposeKeys.SetMeasurePolicy, measurePolicy);
            ComposeUpdater.set(impl, ComposeKeys.SetDensity, localMap);
            ComposeUpdater.setInt(impl, hashCode, ComposeKeys.SetCompositeKeyHash);
            ComposeUpdater.init(impl, ComposeKeys.InitNode);
            ComposeUpdater.set(impl, ComposeKeys.SetModifier, materialized);
            // The circle is 36 in size, and the caller's modifier is appended after the size and
            // shape. This lets the caller draw its fill or content inside the circle.
            Modifier4 circleSize = ColorModifiers.size(base, 36.0F);
            ColorValue circleShape = ColorValues.DEFAULT;
            Modifier4 circle = ComposeUtils.withColorOverride(circleSize, circleShape).then(modifier);
            // Selected chips get a thicker accent-colored border
            float borderWidth = selected ? 3.0F : 1.0F;
            long borderColor;
            if (selected) {
                // Each branch opens a group with its own key, so the composer can tell the accent
                // and muted cases apart when selected toggles.
                impl.startReplaceableGroup(2069710041);
                borderColor = NeutralColors.accentColor(impl);
            } else {
                impl.startReplaceableGroup(2069710841);
                borderColor = NeutralColors.mutedColor(impl);
            }
            impl.endGroup(false);
            // The border follows circleShape, the same shape used for the clip, so the ring
            // matches the circle outline.
            DividerUtils.divider(ListUtils.border(circle, borderWidth, borderColor, circleShape), impl, 0);
            long textColor = NeutralColors.textColor(impl);
            // The label uses size 11 with 3 of top padding below the circle. dirty & 0xe forwards
            // the label's change bits into Text's first slot, and 0x6030 presets the other slots
            // the call fills with constants.
            long fontSize = HeaderUtils.tint(11);
            TextBlock.Text(label, PaddingUtils.padding(base, 0.0F, 3.0F, 0.0F, 0.0F, 13), textColor, null, fontSize,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, dirty & 0xe | 0x6030, 0,
                    262120);
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new LabeledChipUpdate(label, modifier, selected, onClick, changed, 6);
        }
    }

    // ---- members from BorderStyleSection.2.java ----
    /**
     * Color and background sections of the style tools: the color palette grid,
     * the background section (toggle, color sheet, sliders) and the plain color section.
     */


    // ── Color palette grid ──

    /**
     * Two-row grid of color swatches: an optional "none" item, a swatch-dialog button,
     * a color-picker button, then the base palette, custom, recent and extra colors.
     */
    public static final void colorPaletteBar(Long selectedColor, List extraColors, ColorHistory history,
            Function1 onColorClick, Function1 onColorPicked, Function0 onPickerFinish, Modifier modifier,
            Boolean noneSelected, Function0 onNoneClick, float itemSize, Composer parentComposer, int changed,
            int changed1, int defaults) {
        // Flag slots follow the parameter order: selectedColor 0x70, extraColors 0x380, history
        // 0x1c00, onColorClick 0xe000, onColorPicked 0x70000, onPickerFinish 0x380000 and modifier
        // 0x1c00000. noneSelected and onNoneClick use the two slots above these.
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(939473634);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(2) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selectedColor) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(extraColors) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(history) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onColorClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onColorPicked) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onPickerFinish) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(modifier) ? 8388608 : 4194304;
        }
        // defaults bit 0x100 means noneSelected was not supplied. Its slot is preset to 0x6000000,
        // and inside the body the value is replaced by null, which leaves out the none item.
        int noneDefault = defaults & 0x100;
        Boolean none;
        if (noneDefault != 0) {
            dirty |= 0x6000000;
            none = noneSelected;
        } else {
            none = noneSelected;
            if ((changed & 0x6000000) == 0) {
                dirty |= composer.changed(noneSelected) ? 67108864 : 33554432;
            }
        }
        // defaults bit 0x200 covers onNoneClick. When it is set, a remembered
        // DefaultActionLambda(16) is used as the handler.
        int noneClickDefault = defaults & 0x200;
        Function0 noneClick;
        if (noneClickDefault != 0) {
            dirty |= 0x30000000;
            noneClick = onNoneClick;
        } else {
            noneClick = onNoneClick;
            if ((changed & 0x30000000) == 0) {
                dirty |= composer.changedInstance(onNoneClick) ? 536870912 : 268435456;
            }
        }
        // defaults bit 0x400 covers itemSize, whose change bits live in changed1 and dirty1
        // because the first int is full. A defaulted size presets its slot to 6.
        int sizeDefault = defaults & 0x400;
        int dirty1 = sizeDefault != 0 ? 6
                : (changed1 & 6) == 0 ? changed1 | (composer.changed(itemSize) ? 4 : 2) : changed1;
        // 0x12492493 keeps bit 0 and the low bit of all ten slots in dirty; all unchanged give
        // 0x12492492 = 306783378. dirty1 & 3 == 2 is the same test for itemSize, and a single
        // changed slot in either word makes the body run.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            if (noneDefault != 0) {
                none = null;
            }
            EmptyMarker empty = ComposerCompanion.Empty;
            if (noneClickDefault != 0) {
                Object noneClickValue = composer.rememberedValue();
                if (noneClickValue == empty) {
                    noneClickValue = new DefaultActionLambda(16);
                    composer.updateRememberedValue(noneClickValue);
                }
                noneClick = (Function0) noneClickValue;
            }
            if (sizeDefault != 0) {
                // 44 is the reference size, and spacing scales linearly from 7 at that size:
                // itemSize 34, as passed by ShapeOpacityControl and colorSection, gives 34 / 44 ×
                // 7 ≈ 5.41.
                itemSize = 44.0F;
            }
            float spacing = itemSize / 44.0F * 7.0F;
            // A cell is the item plus spacing on both sides: 44 + 2 × 7 = 58, or about 44.82 for
            // size 34. The grid is two cells tall, so about 116 or 89.6.
            float cellSize = spacing * 2.0F + itemSize;
            Object swatchValue = composer.rememberedValue();
            if (swatchValue == empty) {
                swatchValue = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(swatchValue);
            }
            MutableState showSwatches = (MutableState) swatchValue;
            // The grid state and the remembered coroutine scope are handed to the none and color
            // items, so a tap can scroll the grid from inside composition without blocking it.
            LazyGridState gridState = LazyGridStates.rememberState(0, 3, composer);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = CompositionScopes.create(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope scope = (CoroutineScope) scopeValue;
            Object pickerValue = composer.rememberedValue();
            if (pickerValue == empty) {
                pickerValue = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(pickerValue);
            }
            MutableState showPicker = (MutableState) pickerValue;
            // Selected color forced to full alpha
            Long opaqueSelected;
            if (selectedColor != null) {
                long longValue = selectedColor;
                List baseColors = ColorLists.DEFAULT;
                // The OR sets the alpha byte, so 0x00336699 becomes 0xFF336699. The selected color
                // is therefore compared and listed as an opaque value like the parsed custom
                // colors.
                opaqueSelected = longValue | 0xff000000L;
            } else {
                opaqueSelected = null;
            }
            // This list is computed only while the slot is empty, so it keeps the selected color
            // seen on first composition. Later selections do not change it.
            Object selectedListValue = composer.rememberedValue();
            if (selectedListValue == empty) {
                if (opaqueSelected != null) {
                    selectedListValue = ListFactory.listOf(opaqueSelected);
                } else {
                    selectedListValue = EmptyItems.INSTANCE;
                }
                composer.updateRememberedValue(selectedListValue);
            }
            List selectedList = (List) selectedListValue;
            // host must be assigned before this runs. A null host is reported through
            // Util.throwUninitialized with the name host, and the throw null after it ends the
            // branch in any case.
            ViewModelState host = UiHelpers.host;
            if (host == null) {
                Util.throwUninitialized("host");
                throw null;
            }
            // Palette settings come from a lazily held stream on host and are collected as State.
            // A change to the custom colors therefore recomposes this palette.
            State settings = Effects.collectAsState((StateStream) ((LazyValue) host.paletteState).getValue(), composer);
            boolean settingsChanged = composer.changed((PaletteSettings) settings.getValue());
            Object customValue = composer.rememberedValue();
            if (settingsChanged || customValue == empty) {
                // Custom colors are stored as hex strings; unparsable entries are skipped
                Iterable hexColors = (Iterable) ((PaletteSettings) settings.getValue()).customColors;
                ArrayList parsedColors = new ArrayList<>();
                for (String hex : (Iterable<String>) hexColors) {
                    // Each entry is parsed as base 16 and given full alpha: FF8800 becomes
                    // 0xFFFF8800, while a string such as zz yields null and is dropped. The parsed
                    // list is rebuilt only when the settings value reports a change.
                    Number number = StringNumbers.toLongOrNull(16, hex);
                    Long parsed;
                    if (number != null) {
                        parsed = number.longValue() | 0xff000000L;
                    } else {
                        parsed = null;
                    }
                    if (parsed != null) {
                        parsedColors.add(parsed);
                    }
                }
                composer.updateRememberedValue(parsedColors);
                customValue = parsedColors;
            }
            Collection customColors = (Collection) (List) customValue;
            // The lists are joined by nested plus calls: the base palette first, then extraColors,
            // then history, the remembered selected color and the parsed custom colors.
            // ColorLists.distinct is applied last, so a color that is already in the palette is
            // not listed twice.
            ArrayList withHistory = Iterables.plus(history, Iterables.plus((Iterable) selectedList, customColors));
            ArrayList withExtra = Iterables.plus((Iterable) extraColors, withHistory);
            List allColors = ColorLists.distinct(Iterables.plus((Iterable) ColorLists.basePalette(), withExtra));
            ItemDecoration decoration = ItemDecorations.remember(6.0F, 6, 0, composer);
            composer.startReplaceGroup(891093149);
            ListBuilder items = ListFactory.newBuilder();
            // The none item is emitted first, and only when a none flag is present. It also gets
            // the grid state and scope so it can scroll itself into view.
            if (none != null) {
                composer.startReplaceGroup(1869317977);
                items.add(ComposableLambdas.remember(-2035805262,
                        new NoneColorItem(spacing, itemSize, decoration, none, noneClick, gridState, scope), composer));
            } else {
                composer.startReplaceGroup(2100169567);
            }
            composer.endGroup(false);
            // Two action buttons follow, told apart by the last argument: 0 toggles showSwatches
            // (the swatch dialog) and 1 toggles showPicker (the color picker).
            items.add(ComposableLambdas.remember(-301586451,
                    new PaletteActionButton(itemSize, spacing, showSwatches, 0), composer));
            items.add(ComposableLambdas.remember(1200908886,
                    new PaletteActionButton(itemSize, spacing, showPicker, 1), composer));
            composer.startReplaceGroup(891124050);
            // position is the index the color takes in the grid. With the none item the first
            // color sits at 3, without it at 2. PaletteColorItem receives this index together with
            // the grid state and scope.
            for (Number number : (List<Number>) allColors) {
                long color = number.longValue();
                int position = items.size();
                items.add(ComposableLambdas.remember(1673331262, new PaletteColorItem(none, opaqueSelected, color,
                        spacing, itemSize, onColorClick, gridState, scope, position), composer));
            }
            int changedFlag = 1;
            composer.endGroup(false);
            ListBuilder builtItems = ListFactory.build(items);
            composer.endGroup(false);
            // Two fixed rows in a horizontal grid make the palette scroll sideways, filling
            // columns top to bottom.
            FixedCells rows = new FixedCells(2);
            Modifier gridModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), cellSize * 2.0F);
            PaddingValues contentPadding = PaddingUtils.paddingValues(2, 9.0F);
            boolean itemsChanged = composer.changedInstance(builtItems);
            Object contentValue = composer.rememberedValue();
            // GridContent is rebuilt only when the built item list is a different instance.
            if (itemsChanged || contentValue == empty) {
                contentValue = new GridContent(2, builtItems);
                composer.updateRememberedValue(contentValue);
            }
            LazyGrids.LazyHorizontalGrid(rows, gridModifier, gridState, contentPadding, null, null, null, false, null,
                    (Function1) contentValue, composer, 3072);
            if ((Boolean) showSwatches.getValue()) {
                composer.startReplaceGroup(1856202044);
                // The test reads this call's own change bits: onColorClick's slot equal to 16384,
                // or history's slot equal to 2048, means that argument changed. Either one forces
                // a new ColorPickHandler, which also closes over showSwatches.
                int invalid = ((dirty & 0xe000) == 16384 ? 1 : 0) | ((dirty & 0x1c00) != 2048 ? 0 : changedFlag);
                Object pickValue = composer.rememberedValue();
                MutableState swatchState;
                if (invalid == 0 && pickValue != empty) {
                    swatchState = showSwatches;
                } else {
                    pickValue = new ColorPickHandler(17, onColorClick, history, swatchState = showSwatches);
                    composer.updateRememberedValue(pickValue);
                }
                Function1 onPick = (Function1) pickValue;
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateToggleLambda(swatchState, 20);
                    composer.updateRememberedValue(dismissValue);
                }
                // SwatchDialog gets the dismiss lambda that clears showSwatches and the pick
                // handler. 48 is the flags value for the call.
                SwatchDialogs.SwatchDialog(48, composer, (Function0) dismissValue, onPick);
            } else {
                composer.startReplaceGroup(1839997600);
            }
            composer.endGroup(false);
            if ((Boolean) showPicker.getValue()) {
                composer.startReplaceGroup(1856544129);
                // Picker starts at the selected color, else the most recent one, else the first fallback
                long initialColor;
                if (selectedColor != null) {
                    // Unlike opaqueSelected, the raw selectedColor is used here, so any alpha it
                    // carries is kept. With no selection and an empty history, the first of
                    // FallbackColors.LIST is used.
                    initialColor = selectedColor;
                } else {
                    Long recent = (Long) Iterables.firstOrNull(history);
                    initialColor = recent != null ? recent.longValue()
                            : ((Number) Iterables.first(FallbackColors.LIST)).longValue();
                }
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateToggleLambda(showPicker, 21);
                    composer.updateRememberedValue(dismissValue);
                }
                Function0 onDismiss = (Function0) dismissValue;
                // dirty >> 6 & 0x70 moves history's bits (0x1c00) into the second slot. dirty >> 9
                // moves onColorPicked (0x70000) and onPickerFinish (0x380000) into the third and
                // fourth slots, in the order ColorPickerDialog takes them. 0x6000 marks onDismiss
                // as static because it is remembered once.
                int shifted = dirty >> 9;
                ColorPickerDialog(initialColor, history, onColorPicked, onPickerFinish, onDismiss, composer,
                        dirty >> 6 & 0x70 | 0x6000 | shifted & 0x380 | shifted & 0x1c00);
            } else {
                composer.startReplaceGroup(1839997600);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart block passes none and noneClick as they stand after this pass, with the
            // original flags and defaults.
            restartScope.updateBlock = new PaletteBarRestartLambda(selectedColor, extraColors, history, onColorClick,
                    onColorPicked, onPickerFinish, modifier, none, noneClick, itemSize, changed, changed1, defaults);
        }
    }

    /** Scrolls the grid so that the item at [index] sits in the middle of the viewport. */
    public static final void scrollToCenter(LazyGridState state, CoroutineScope scope, int index) {
        // Only the items currently laid out in the viewport are searched. When index is not among
        // them, the function returns without scrolling.
        GridLayoutInfo layoutInfo = state.layoutInfo();
        Iterator iterator = ((Iterable) layoutInfo.visibleItemsInfo).iterator();
        Object item;
        do {
            if (!iterator.hasNext()) {
                item = null;
                break;
            }
            item = iterator.next();
        } while (((GridItemInfo) item).index != index);
        GridItemInfo info = (GridItemInfo) item;
        if (info == null) {
            return;
        }
        // The center is the midpoint of the viewport offsets: start 0 and end 600 give 300.
        // CenterScrollTask receives it with the found item's layout info.
        float center = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2.0F;
        // The scroll is launched as a coroutine in scope, so this function returns before the
        // scroll finishes.
        Effects.launch(scope, null, new CenterScrollTask(state, info, center, null), 3);
    }

    // ── Background section ──

    /**
     * Background toggle row with its color sheet, followed by opacity / padding / corner sliders
     * when a style is present.
     */
    public static final void backgroundSection(ItemPickerState pickerState, EditorController controller,
            List extraColors, ColorHistory history, Composer parentComposer, int changed) {
        // Background panel for the selected style: a ColorToggleRow with toggle and color controls
        // and, when a style exists, sliders for background opacity, padding and corner. Opening
        // the color sheet replaces the panel with an IconBox, as in ShadowSliders. A null
        // extraColors or history throws first.
        extraColors.getClass();
        history.getClass();
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(114544364);
        // The four arguments take the slots 4/2, 32/16, 256/128 and 2048/1024. 0x493 against 1170
        // is the four-slot skip test.
        int dirty = changed | (composer.changed(pickerState) ? 4 : 2) | (composer.changedInstance(controller) ? 32 : 16)
                | (composer.changedInstance(extraColors) ? 256 : 128) | (composer.changed(history) ? 2048 : 1024);
        RecomposeScope restartScope;
        SectionRestartLambda restart;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // dirty & 0x7e passes only the pickerState and controller slots (0xe and 0x70) to
            // rememberPageScope, which matches its first two parameters.
            StyleApplier applier = rememberPageScope(pickerState, controller, composer, dirty & 0x7e);
            EditorObject style = getTextStyleOf(pickerState);
            boolean enabled;
            if (style != null && style.backgroundEnabled) {
                enabled = true;
            } else {
                enabled = false;
            }
            // While the background is off, its default color is shown as a different color
            Long color;
            if (style != null) {
                // The shown color goes through the same substitution that resolveLayerStyle
                // applies to a style whose background is off.
                long backgroundColor = style.backgroundColor;
                color = !enabled && backgroundColor == 4294933109L ? 4288585374L : backgroundColor;
            } else {
                color = null;
            }
            Object sheetValue = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (sheetValue == empty) {
                sheetValue = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(sheetValue);
            }
            MutableState showSheet = (MutableState) sheetValue;
            Density density = (Density) composer.consume(CompositionLocals.LocalDensity);
            Object heightValue = composer.rememberedValue();
            if (heightValue == empty) {
                heightValue = States.mutableStateOf(new Dp(0.0F));
                composer.updateRememberedValue(heightValue);
            }
            MutableState sheetHeight = (MutableState) heightValue;
            // The open sheet takes the panel's place at the last measured height. This branch ends
            // the restart group itself with SectionRestartLambda variant 1; the normal path uses
            // 0.
            if ((Boolean) showSheet.getValue()) {
                composer.startReplaceGroup(-2106649253);
                float height = ((Dp) sheetHeight.getValue()).value;
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateToggleLambda(showSheet, 19);
                    composer.updateRememberedValue(dismissValue);
                }
                // The sheet content receives the applier, the shown color, both color lists and
                // the enabled state, so it can apply a color and show whether the background is
                // on.
                IconBox(height, (Function0) dismissValue, ComposableLambdas.remember(1787480939,
                        new SheetContentLambda(3, applier, color, extraColors, history, enabled), composer),
                        composer, 432);
                composer.endGroup(false);
                restartScope = composer.endRestartGroup();
                if (restartScope != null) {
                    restart = new SectionRestartLambda(pickerState, controller, extraColors, history, changed, 1);
                    restartScope.updateBlock = restart;
                    return;
                }
                return;
            }
            composer.startReplaceGroup(-2127641802);
            composer.endGroup(false);
            Modifier fillWidth = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            boolean densityChanged = composer.changed(density);
            Object measureValue = composer.rememberedValue();
            // onGloballyPositioned writes the measured height into sheetHeight through
            // SizeMeasureLambda. The lambda captures density and is rebuilt when density changes.
            if (densityChanged || measureValue == empty) {
                measureValue = new SizeMeasureLambda(density, sheetHeight, 4);
                composer.updateRememberedValue(measureValue);
            }
            Modifier columnModifier = PaddingUtils.padding(
                    LayoutModifiers.onGloballyPositioned(fillWidth, (Function1) measureValue), 0.0F, 8.0F, 1);
            MeasurePolicy measurePolicy = ColumnLayout.columnMeasurePolicy(LayoutMath.TOP, Alignments.START, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, columnModifier);
            UiNode.Companion.getClass();
            NodeFactory factory = ComposeKeys.Constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            LineFactory.set(composer, ComposeKeys.SetMeasurePolicy, measurePolicy);
            LineFactory.set(composer, ComposeKeys.SetLocals, locals);
            LineFactory.setKeyHash(composer, keyHash, ComposeKeys.SetKeyHash);
            LineFactory.reconcile(composer, ComposeKeys.CheckNode);
            LineFactory.set(composer, ComposeKeys.SetModifier, materialized);
            // true when the background is off. ColorToggleRow receives it as its first argument.
            boolean toggledOn = !enabled;
            boolean applierChanged = composer.changedInstance(applier);
            Object toggleValue = composer.rememberedValue();
            // StyleActionLambda 10 runs when the row is toggled and is rebuilt for a new applier.
            // The open action only sets showSheet, so it is created once.
            if (applierChanged || toggleValue == empty) {
                toggleValue = new StyleActionLambda(applier, 10);
                composer.updateRememberedValue(toggleValue);
            }
            Function0 onToggle = (Function0) toggleValue;
            Object openValue = composer.rememberedValue();
            if (openValue == empty) {
                openValue = new StateToggleLambda(showSheet, 24);
                composer.updateRememberedValue(openValue);
            }
            // The two remembered composable lambdas let the row show content based on the style.
            // Both capture the current style and applier, and the second also captures enabled.
            ColorToggleRow(toggledOn, color, onToggle, (Function0) openValue, null,
                    ComposableLambdas.remember(1720313154, new StyleContentLambda(style, applier, 3), composer),
                    ComposableLambdas.remember(-411351933, new BackgroundContentLambda(style, enabled, applier), composer),
                    composer, 1772544, 16);
            // The sliders appear whenever a style exists, even while the background is off.
            if (style != null) {
                composer.startReplaceGroup(-464911975);
                String opacityTitle = StringResources.get(composer, R.string.tool_opacity);
                // Opacity shows as a whole percent: 0.6 gives 60%.
                String opacityText = Strings.concat(LayoutMath.roundToInt(style.backgroundOpacity * 100.0F), "%");
                float opacity = style.backgroundOpacity;
                ValueRange opacityRange = new ValueRange(0.0F, 1.0F);
                boolean opacityChanged = composer.changedInstance(applier);
                Object opacityValue = composer.rememberedValue();
                if (opacityChanged || opacityValue == empty) {
                    opacityValue = new StyleValueLambda(applier, 10);
                    composer.updateRememberedValue(opacityValue);
                }
                Function1 onOpacity = (Function1) opacityValue;
                boolean opacityFinishChanged = composer.changedInstance(applier);
                Object opacityFinishValue = composer.rememberedValue();
                if (opacityFinishChanged || opacityFinishValue == empty) {
                    opacityFinishValue = new SliderFinishReference(0, applier, StyleApplier.class, "finish",
                            "finish()V", 0, 28);
                    composer.updateRememberedValue(opacityFinishValue);
                }
                Function0 onOpacityFinish = (Function0) (CallableRef) opacityFinishValue;
                SliderItem opacityItem = new SliderItem(opacityTitle, opacityText, opacity, opacityRange, onOpacity,
                        onOpacityFinish);
                String paddingTitle = StringResources.get(composer, R.string.background_padding);
                // Padding is stored as a fraction up to 0.4 but labelled in px after multiplying
                // by 100: 0.25 shows as 25 px, and the maximum 0.4 as 40 px.
                String paddingText = Strings.concat(LayoutMath.roundToInt(style.backgroundPadding * 100.0F), " px");
                float padding = style.backgroundPadding;
                ValueRange paddingRange = new ValueRange(0.0F, 0.4F);
                boolean paddingChanged = composer.changedInstance(applier);
                Object paddingValue = composer.rememberedValue();
                if (paddingChanged || paddingValue == empty) {
                    paddingValue = new StyleValueLambda(applier, 11);
                    composer.updateRememberedValue(paddingValue);
                }
                Function1 onPadding = (Function1) paddingValue;
                boolean paddingFinishChanged = composer.changedInstance(applier);
                Object paddingFinishValue = composer.rememberedValue();
                if (paddingFinishChanged || paddingFinishValue == empty) {
                    paddingFinishValue = new SliderFinishReference(0, applier, StyleApplier.class, "finish",
                            "finish()V", 0, 29);
                    composer.updateRememberedValue(paddingFinishValue);
                }
                Function0 onPaddingFinish = (Function0) (CallableRef) paddingFinishValue;
                SliderItem paddingItem = new SliderItem(paddingTitle, paddingText, padding, paddingRange, onPadding,
                        onPaddingFinish);
                String cornerTitle = StringResources.get(composer, R.string.tool_corner);
                // Corner uses the same percent display as opacity, so 0 to 1 is shown as 0% to
                // 100%.
                String cornerText = Strings.concat(LayoutMath.roundToInt(style.backgroundCorner * 100.0F), "%");
                float corner = style.backgroundCorner;
                ValueRange cornerRange = new ValueRange(0.0F, 1.0F);
                boolean cornerChanged = composer.changedInstance(applier);
                Object cornerValue = composer.rememberedValue();
                if (cornerChanged || cornerValue == empty) {
                    cornerValue = new StyleValueLambda(applier, 6);
                    composer.updateRememberedValue(cornerValue);
                }
                Function1 onCorner = (Function1) cornerValue;
                boolean cornerFinishChanged = composer.changedInstance(applier);
                Object cornerFinishValue = composer.rememberedValue();
                if (cornerFinishChanged || cornerFinishValue == empty) {
                    cornerFinishValue = new SliderFinishReference(0, applier, StyleApplier.class, "finish",
                            "finish()V", 0, 27);
                    composer.updateRememberedValue(cornerFinishValue);
                }
                // Order on screen: opacity, padding, corner. The corner finish reference is cast
                // right before the last item uses it.
                SliderItem[] sliders = new SliderItem[3];
                sliders[0] = opacityItem;
                sliders[1] = paddingItem;
                Function0 onCornerFinish = (Function0) (CallableRef) cornerFinishValue;
                sliders[2] = new SliderItem(cornerTitle, cornerText, corner, cornerRange, onCorner, onCornerFinish);
                // SliderList receives the three items as one list.
                SliderList(ListFactory.listOf(sliders), composer, 0);
            } else {
                composer.startReplaceGroup(-488345588);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        // Variant 0 marks the normal path; the sheet branch uses 1 and colorSection uses 2.
        restart = new SectionRestartLambda(pickerState, controller, extraColors, history, changed, 0);
        restartScope.updateBlock = restart;
    }

    /** Returns the style unchanged if its background is on, else a prepared copy with the adjusted background color. */
    public static final EditorObject resolveLayerStyle(EditorObject style) {
        // A style whose background is on is returned unchanged, the same instance.
        if (style.backgroundEnabled) {
            return style;
        }
        // Any other style is passed through EditorObjectUtils.prepare and copied from that result,
        // while the background color is read from the original style.
        EditorObject prepared = EditorObjectUtils.prepare(style);
        long backgroundColor = style.backgroundColor;
        // Only the background color position carries a value taken from the style, with the same
        // substitution backgroundSection applies to its shown color. The mask arguments mark that
        // single position.
        return EditorObject.copy(prepared, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F,
                false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F, null,
                null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false,
                false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false,
                backgroundColor == 4294933109L ? 4288585374L : backgroundColor, 0.0F, 0.0F, 0.0F, false, false, null,
                null, null, false, 0.0F, 0.0F, null, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F,
                0.0F, null, null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null,
                null, -1, -1073741825, -1, 1048575);
    }

    // ── Color section ──

    /** Color palette for the selected object's color; tapping a swatch applies it. */
    public static final void colorSection(ItemPickerState pickerState, EditorController controller, List extraColors,
            ColorHistory history, Composer parentComposer, int changed) {
        // Palette for the style's main color. Unlike backgroundSection it has no toggle or sliders
        // and does not pass a none flag.
        extraColors.getClass();
        history.getClass();
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(161029459);
        int dirty = changed | (composer.changed(pickerState) ? 4 : 2) | (composer.changedInstance(controller) ? 32 : 16)
                | (composer.changedInstance(extraColors) ? 256 : 128) | (composer.changed(history) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            StyleApplier applier = rememberPageScope(pickerState, controller, composer, dirty & 0x7e);
            EditorObject style = getTextStyleOf(pickerState);
            // With no style, null is passed as the selected color.
            Long color = style != null ? Long.valueOf(style.color) : null;
            boolean clickChanged = composer.changedInstance(applier);
            Object clickValue = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (clickChanged || clickValue == empty) {
                // StyleValueLambda 12 handles swatch taps and 13 handles picker results. Both are
                // rebuilt when the applier instance changes.
                clickValue = new StyleValueLambda(applier, 12);
                composer.updateRememberedValue(clickValue);
            }
            Function1 onColorClick = (Function1) clickValue;
            boolean pickedChanged = composer.changedInstance(applier);
            Object pickedValue = composer.rememberedValue();
            if (pickedChanged || pickedValue == empty) {
                pickedValue = new StyleValueLambda(applier, 13);
                composer.updateRememberedValue(pickedValue);
            }
            Function1 onColorPicked = (Function1) pickedValue;
            boolean finishChanged = composer.changedInstance(applier);
            Object finishValue = composer.rememberedValue();
            if (finishChanged || finishValue == empty) {
                PaletteFinishReference finish = new PaletteFinishReference(0, applier, StyleApplier.class, "finish",
                        "finish()V", 0, 0);
                composer.updateRememberedValue(finish);
                finishValue = finish;
            }
            // extraColors and history sit in the same slots here (0x380 and 0x1c00) as in
            // colorPaletteBar, so their bits pass through unshifted. defaults 768 sets bits 0x100
            // and 0x200, so noneSelected and onNoneClick are defaulted and the none item is left
            // out. Size 34 with changed1 6 matches ShapeOpacityControl.
            colorPaletteBar(color, extraColors, history, onColorClick, onColorPicked, (Function0) (CallableRef) finishValue,
                    PaddingUtils.padding(ModifierCompanion.INSTANCE, 0.0F, 8.0F, 1), null, null, 34.0F, composer,
                    dirty & 0x380 | 0xc00006 | dirty & 0x1c00, 6, 768);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SectionRestartLambda(pickerState, controller, extraColors, history, changed, 2);
        }
    }

    // ---- members from BorderStyleSection.3.java ----
    public static final ru1 LocalPanelStyle;
    public static final float MediumSpacing;
    public static final float PanelPadding;
    public static final float PanelCornerRadius;

    public static final void TextAdjustPanel(ItemPickerState state, AndroidFontLoader fontLoader, boolean isMobile,
            b11 composer, int changed, int defaults) {
        // Font adjustment panel with sliders for weight, width and slant of the selected text
        // style. It picks one of three layouts: a SliderList when the LocalSliderEnabled value is
        // true, a stacked column when isMobile, or otherwise a row in which each slider gets its
        // own cell.
        wl verticalArrangement = n34.c;
        f30 horizontalAlignment = zw2.n;
        Integer zero = 0;
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(1929046273);
        // state takes the 4/2 bits and fontLoader 32/16. isMobile takes 256/128, or 0x180 when
        // defaults bit 4 says it was not passed.
        int dirty = changed | (composerImpl.f(state) ? 4 : 2) | (composerImpl.h(fontLoader) ? 32 : 16);
        int isMobileDefaulted = defaults & 4;
        int flags;
        if (isMobileDefaulted != 0) {
            flags = dirty | 0x180;
        } else {
            flags = dirty | (composerImpl.g(isMobile) ? 256 : 128);
        }
        kr5 scope;
        TextPanelRestarter restarter;
        if (composerImpl.S(flags & 1, (flags & 0x93) != 146)) {
            if (isMobileDefaulted != 0) {
                // A defaulted isMobile is false, which selects the row layout unless the slider
                // list is enabled.
                isMobile = false;
            }
            StyleApplier applier = rememberPageScope(state, fontLoader, composerImpl, flags & 0x7e);
            EditorObject editor = getTextStyleOf(state);
            String fontName;
            if (editor != null) {
                // fontName is the style's content. A missing style or null content becomes the
                // empty string before the font lookup.
                fontName = editor.content;
            } else {
                fontName = null;
            }
            if (fontName == null) {
                fontName = "";
            }
            boolean fontChanged = composerImpl.f(fontName) | composerImpl.f(fontLoader);
            Object cachedInfo = composerImpl.P();
            ey8 empty = z01.a;
            if (fontChanged || cachedInfo == empty) {
                // Without a fontLoader the lookup is skipped and FontInfo.EMPTY is used. The
                // result is cached until fontName or fontLoader report a change.
                cachedInfo = fontLoader != null ? fontLoader.fontInfo(fontName) : FontInfo.EMPTY;
                composerImpl.l0(cachedInfo);
            }
            // The weight slider only reaches below zero when the family offers a real weight range.
            FontAxis weightAxis = ((FontInfo) cachedInfo).weightAxis;
            // A missing weight axis, or one whose minimum is not below its maximum, keeps the
            // weight range at 0 to 100. Width and slant always use -100 to 100 through axisRange.
            float weightMin = weightAxis != null && weightAxis.minValue < weightAxis.maxValue ? -100.0F : 0.0F;
            jt0 weightRange = new jt0(weightMin, 100.0F);
            jt0 axisRange = new jt0(-100.0F, 100.0F);
            float weight = ((Number) it9.y(editor != null ? editor.fontAdjustWeight : 0.0F, weightRange)).floatValue();
            float width;
            if (editor != null) {
                width = editor.fontAdjustWidth;
            } else {
                width = 0.0F;
            }
            float slant;
            if (editor != null) {
                slant = editor.fontAdjustSlant;
            } else {
                slant = 0.0F;
            }
            String weightLabel = vr5.n(composerImpl, R.string.text_adjust_weight);
            String widthLabel = vr5.n(composerImpl, R.string.text_adjust_width);
            String slantLabel = vr5.n(composerImpl, R.string.text_adjust_slant);
            // The width text is built from x × 0.5 + 1, times 100. x comes from it9.t applied to
            // fontAdjustWidth / 100 with bounds -1 and 1. For x = 0.4 that is 1.2 × 100 = 120; a
            // missing style uses the constant 1.0 and gives 100.
            String weightValue = String.valueOf(n34.F0(weight));
            // Width is shown as a percentage (100% is normal), slant in degrees (up to 20).
            String widthValue = ii0.g(n34.F0((editor != null
                    ? it9.t(editor.fontAdjustWidth / 100.0F, -1.0F, 1.0F) * 0.5F + 1.0F : 1.0F) * 100.0F), "%");
            // Slant maps its -100..100 value to -20..20 degrees: 50 / 100 × 20 = 10, and -25 gives
            // -5.
            String slantValue = ii0.g(n34.F0(slant / 100.0F * 20.0F), "\u00b0");
            boolean weightApplierChanged = composerImpl.h(applier);
            Object cachedWeightChange = composerImpl.P();
            if (weightApplierChanged || cachedWeightChange == empty) {
                // ApplierValueAction 17, 18 and 19 become the weight, width and slant change
                // callbacks. Each is rebuilt when the applier instance differs.
                cachedWeightChange = new ApplierValueAction(applier, 17);
                composerImpl.l0(cachedWeightChange);
            }
            qo2 onWeightChange = (qo2) cachedWeightChange;
            boolean widthApplierChanged = composerImpl.h(applier);
            Object cachedWidthChange = composerImpl.P();
            if (widthApplierChanged || cachedWidthChange == empty) {
                cachedWidthChange = new ApplierValueAction(applier, 18);
                composerImpl.l0(cachedWidthChange);
            }
            qo2 onWidthChange = (qo2) cachedWidthChange;
            boolean slantApplierChanged = composerImpl.h(applier);
            Object cachedSlantChange = composerImpl.P();
            if (slantApplierChanged || cachedSlantChange == empty) {
                cachedSlantChange = new ApplierValueAction(applier, 19);
                composerImpl.l0(cachedSlantChange);
            }
            qo2 onSlantChange = (qo2) cachedSlantChange;
            // The value obtained for LocalSliderEnabled is cast to Boolean; true takes the list
            // branch below and returns from it.
            boolean sliderListMode = (Boolean) composerImpl.j(BorderStyleSection.LocalSliderEnabled);
            la4 baseModifier = la4.a;
            if (sliderListMode) {
                composerImpl.b0(1556773054);
                oa4 columnModifier = fh6.j(fh6.f(baseModifier, 1.0F), 119.0F, 0.0F, 2);
                qv0 measurePolicy = ov0.a(n34.d, horizontalAlignment, composerImpl, 6);
                int compositeKey = Long.hashCode(composerImpl.T);
                qz4 localMap = composerImpl.l();
                oa4 materialized = nw0.F(composerImpl, columnModifier);
                z11 nodeFactory = s01.b;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.o0();
                }
                fp5.n(composerImpl, s01.f, measurePolicy);
                fp5.n(composerImpl, s01.e, localMap);
                fp5.i(composerImpl, compositeKey, s01.g);
                fp5.m(composerImpl, s01.h);
                fp5.n(composerImpl, s01.d, materialized);
                boolean weightFinishChanged = composerImpl.h(applier);
                Object cachedWeightFinish = composerImpl.P();
                Object weightFinish;
                if (!weightFinishChanged && cachedWeightFinish != empty) {
                    weightFinish = cachedWeightFinish;
                } else {
                    // ApplierFinishReference 1, 2 and 3 bind the applier's finish method for
                    // weight, width and slant respectively, each cached separately.
                    weightFinish = new ApplierFinishReference(0, applier, StyleApplier.class, "finish", "finish()V", 0, 1);
                    composerImpl.l0(weightFinish);
                }
                oo2 onWeightFinish = (oo2) weightFinish;
                SliderItem weightItem = new SliderItem(weightLabel, weightValue, weight, weightRange, onWeightChange,
                        onWeightFinish);
                boolean widthFinishChanged = composerImpl.h(applier);
                Object cachedWidthFinish = composerImpl.P();
                if (widthFinishChanged || cachedWidthFinish == empty) {
                    ApplierFinishReference reference = new ApplierFinishReference(0, applier, StyleApplier.class,
                            "finish", "finish()V", 0, 2);
                    composerImpl.l0(reference);
                    cachedWidthFinish = reference;
                }
                oo2 onWidthFinish = (oo2) cachedWidthFinish;
                // Width and slant share axisRange. Only weight uses the range that may start at 0.
                SliderItem widthItem = new SliderItem(widthLabel, widthValue, width, axisRange, onWidthChange,
                        onWidthFinish);
                boolean slantFinishChanged = composerImpl.h(applier);
                Object cachedSlantFinish = composerImpl.P();
                if (slantFinishChanged || cachedSlantFinish == empty) {
                    ApplierFinishReference reference = new ApplierFinishReference(0, applier, StyleApplier.class,
                            "finish", "finish()V", 0, 3);
                    composerImpl.l0(reference);
                    cachedSlantFinish = reference;
                }
                SliderItem[] items = new SliderItem[3];
                items[0] = weightItem;
                items[1] = widthItem;
                oo2 onSlantFinish = (oo2) cachedSlantFinish;
                items[2] = new SliderItem(slantLabel, slantValue, slant, axisRange, onSlantChange, onSlantFinish);
                // After the three items are handed to SliderList, this branch builds
                // TextPanelRestarter variant 0 and returns without reaching the shared ending.
                SliderList(ju0.K(items), composerImpl, 0);
                composerImpl.p(true);
                composerImpl.p(false);
                scope = composerImpl.t();
                if (scope != null) {
                    restarter = new TextPanelRestarter(state, fontLoader, isMobile, changed, defaults, 0);
                    scope.d = restarter;
                    return;
                }
                return;
            }
            composerImpl.b0(1509532929);
            composerImpl.p(false);
            // In the column and row layouts each slider is a separate composable built from
            // SliderItemContent variants 0 to 2. Each one receives the applier along with its
            // label, text, value, range and change callback.
            List sections = ju0.K(new ep2[]{
                    t08.D(-1540743812, new SliderItemContent(weightLabel, weightValue, weight, weightRange,
                            onWeightChange, applier, 0), composerImpl),
                    t08.D(1485553405, new SliderItemContent(widthLabel, widthValue, width, axisRange,
                            onWidthChange, applier, 1), composerImpl),
                    t08.D(216883326, new SliderItemContent(slantLabel, slantValue, slant, axisRange,
                            onSlantChange, applier, 2), composerImpl)});
            if (isMobile) {
                // Mobile: sliders stacked in one column.
                composerImpl.b0(1558313072);
                oa4 columnModifier = e60.S(fh6.f(baseModifier, 1.0F), 20.0F, 0.0F, 20.0F, 12.0F, 2);
                qv0 measurePolicy = ov0.a(verticalArrangement, horizontalAlignment, composerImpl, 0);
                int compositeKey = Long.hashCode(composerImpl.T);
                qz4 localMap = composerImpl.l();
                oa4 materialized = nw0.F(composerImpl, columnModifier);
                z11 nodeFactory = s01.b;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.o0();
                }
                fp5.n(composerImpl, s01.f, measurePolicy);
                fp5.n(composerImpl, s01.e, localMap);
                fp5.i(composerImpl, compositeKey, s01.g);
                fp5.m(composerImpl, s01.h);
                fp5.n(composerImpl, s01.d, materialized);
                composerImpl.b0(-1065977223);
                for (ep2 section : (List<ep2>) sections) {
                    // Each section is invoked with 0 as its flags argument.
                    section.invoke(composerImpl, zero);
                }
                ir4.v(composerImpl, false, true, false);
            } else {
                // Wider layouts: sliders side by side, each taking an equal share of the row.
                composerImpl.b0(1558466522);
                oa4 rowModifier = e60.P(fh6.f(baseModifier, 1.0F), 20.0F, 6.0F);
                i26 rowPolicy = h26.a(new yl(24.0F, true, new q6(2)), zw2.k, composerImpl, 6);
                int compositeKey = Long.hashCode(composerImpl.T);
                qz4 localMap = composerImpl.l();
                oa4 materialized = nw0.F(composerImpl, rowModifier);
                z11 nodeFactory = s01.b;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory);
                } else {
                    composerImpl.o0();
                }
                fp5.n(composerImpl, s01.f, rowPolicy);
                fp5.n(composerImpl, s01.e, localMap);
                fp5.i(composerImpl, compositeKey, s01.g);
                fp5.m(composerImpl, s01.h);
                fp5.n(composerImpl, s01.d, materialized);
                composerImpl.b0(-1887627176);
                for (ep2 section : (List<ep2>) sections) {
                    ao3 weightModifier = new ao3(1.0F, true);
                    qv0 cellPolicy = ov0.a(verticalArrangement, horizontalAlignment, composerImpl, 0);
                    int cellKey = Long.hashCode(composerImpl.T);
                    qz4 cellLocalMap = composerImpl.l();
                    oa4 cellModifier = nw0.F(composerImpl, weightModifier);
                    z11 cellFactory = s01.b;
                    composerImpl.f0();
                    if (composerImpl.S) {
                        composerImpl.k(cellFactory);
                    } else {
                        composerImpl.o0();
                    }
                    fp5.n(composerImpl, s01.f, cellPolicy);
                    fp5.n(composerImpl, s01.e, cellLocalMap);
                    fp5.i(composerImpl, cellKey, s01.g);
                    fp5.m(composerImpl, s01.h);
                    fp5.n(composerImpl, s01.d, cellModifier);
                    section.invoke(composerImpl, zero);
                    composerImpl.p(true);
                }
                ir4.v(composerImpl, false, true, false);
            }
        } else {
            composerImpl.V();
        }
        scope = composerImpl.t();
        if (scope == null) {
            return;
        }
        // Variant 2 marks the normal ending. The list branch uses 0, TextSlidersPanel 1 and
        // TextScalePanel 3.
        restarter = new TextPanelRestarter(state, fontLoader, isMobile, changed, defaults, 2);
        scope.d = restarter;
    }

    public static final void ToolSizeOpacityPanel(ItemPickerState state, AndroidFontLoader fontLoader, List palette,
            ItemList allColors, b11 composer, int changed) {
        // Border panel for the selected style: a stroke color row and, when a style exists,
        // sliders for stroke size and border opacity. As in ShadowSliders, an open color picker
        // replaces the panel with an IconBox at the height last measured for it.
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(202260436);
        int flags = changed | (composerImpl.f(state) ? 4 : 2) | (composerImpl.h(fontLoader) ? 32 : 16)
                | (composerImpl.h(palette) ? 256 : 128) | (composerImpl.f(allColors) ? 2048 : 1024);
        kr5 scope;
        ToolPanelRestarter restarter;
        if (composerImpl.S(flags & 1, (flags & 0x493) != 1170)) {
            StyleApplier applier = rememberPageScope(state, fontLoader, composerImpl, flags & 0x7e);
            EditorObject editor = getTextStyleOf(state);
            boolean hasVisibleBorder;
            // A border counts as visible only if a style exists, the stroke width is positive, the
            // stroke color has a non-zero alpha byte and borderEnabled is set. A width of 0 or a
            // color such as 0x00FF0000 makes it invisible.
            if (editor != null && editor.strokeWidth > 0.0F && editor.strokeColor >>> 24 != 0L && editor.borderEnabled) {
                hasVisibleBorder = true;
            } else {
                hasVisibleBorder = false;
            }
            Object cachedExpanded = composerImpl.P();
            ey8 empty = z01.a;
            if (cachedExpanded == empty) {
                cachedExpanded = et5.o(Boolean.FALSE);
                composerImpl.l0(cachedExpanded);
            }
            ue4 colorExpanded = (ue4) cachedExpanded;
            em1 density = (em1) composerImpl.j(b21.h);
            Object cachedHeight = composerImpl.P();
            if (cachedHeight == empty) {
                cachedHeight = et5.o(new kq1(0.0F));
                composerImpl.l0(cachedHeight);
            }
            ue4 sliderRowHeight = (ue4) cachedHeight;
            // A fully transparent stroke color falls back to opaque black.
            long strokeColor;
            if (editor != null) {
                long color = editor.strokeColor;
                Long visibleColor = color;
                // 0x00FF0000 has alpha 0 and is replaced by the fallback, while 0x80FF0000 is
                // shown as it is, keeping its partial alpha.
                if (color >>> 24 == 0L) {
                    visibleColor = null;
                }
                if (visibleColor != null) {
                    strokeColor = visibleColor;
                } else {
                    strokeColor = 4278190080L;
                }
            } else {
                strokeColor = 4278190080L;
            }
            if ((Boolean) colorExpanded.getValue()) {
                // The expanded color picker keeps the measured height of the slider row.
                composerImpl.b0(-297122506);
                float height = ((kq1) sliderRowHeight.getValue()).a;
                Object cachedCollapse = composerImpl.P();
                if (cachedCollapse == empty) {
                    // ToggleStateAction 3 collapses the picker and 4 expands it. Both capture only
                    // colorExpanded, so each is created once.
                    cachedCollapse = new ToggleStateAction(colorExpanded, 3);
                    composerImpl.l0(cachedCollapse);
                }
                // The picker content gets the visible-border flag, the applier, the effective
                // stroke color and both color lists. The branch then returns with
                // ToolPanelRestarter variant 3.
                IconBox(height, (oo2) cachedCollapse, t08.D(-1602114635,
                        new ToolSizeOpacityContent(hasVisibleBorder, applier, strokeColor, palette, allColors),
                        composerImpl), composerImpl, 432);
                composerImpl.p(false);
                scope = composerImpl.t();
                if (scope != null) {
                    restarter = new ToolPanelRestarter(state, fontLoader, palette, allColors, changed, 3);
                    scope.d = restarter;
                    return;
                }
                return;
            }
            composerImpl.b0(-349726034);
            composerImpl.p(false);
            oa4 fullWidth = fh6.f(la4.a, 1.0F);
            boolean densityChanged = composerImpl.f(density);
            Object cachedMeasure = composerImpl.P();
            if (densityChanged || cachedMeasure == empty) {
                // SizeToDpAction receives density and sliderRowHeight for the measured column
                // size. It is rebuilt when density reports a change.
                cachedMeasure = new SizeToDpAction(density, sliderRowHeight, 8);
                composerImpl.l0(cachedMeasure);
            }
            oa4 columnModifier = e60.Q(h5.O(fullWidth, (qo2) cachedMeasure), 0.0F, 8.0F, 1);
            qv0 measurePolicy = ov0.a(n34.c, zw2.n, composerImpl, 0);
            int compositeKey = Long.hashCode(composerImpl.T);
            qz4 localMap = composerImpl.l();
            oa4 materialized = nw0.F(composerImpl, columnModifier);
            z11 nodeFactory = s01.b;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(nodeFactory);
            } else {
                composerImpl.o0();
            }
            fp5.n(composerImpl, s01.f, measurePolicy);
            fp5.n(composerImpl, s01.e, localMap);
            fp5.i(composerImpl, compositeKey, s01.g);
            fp5.m(composerImpl, s01.h);
            fp5.n(composerImpl, s01.d, materialized);
            // StrokeColorRow receives true when no visible border exists, together with the
            // effective color, so a hidden border still shows a color.
            boolean noVisibleBorder = !hasVisibleBorder;
            Long rowColor = strokeColor;
            boolean clearApplierChanged = composerImpl.h(applier);
            Object cachedClear = composerImpl.P();
            if (clearApplierChanged || cachedClear == empty) {
                // ApplierAction 11 is passed as the row's clear action and ApplierValueAction 14
                // as its color callback. Both are rebuilt for a new applier.
                cachedClear = new ApplierAction(applier, 11);
                composerImpl.l0(cachedClear);
            }
            oo2 onColorCleared = (oo2) cachedClear;
            Object cachedExpand = composerImpl.P();
            if (cachedExpand == empty) {
                cachedExpand = new ToggleStateAction(colorExpanded, 4);
                composerImpl.l0(cachedExpand);
            }
            oo2 onExpand = (oo2) cachedExpand;
            boolean colorApplierChanged = composerImpl.h(applier);
            Object cachedColorChange = composerImpl.P();
            if (colorApplierChanged || cachedColorChange == empty) {
                cachedColorChange = new ApplierValueAction(applier, 14);
                composerImpl.l0(cachedColorChange);
            }
            StrokeColorRow(noVisibleBorder, rowColor, onColorCleared, onExpand, (qo2) cachedColorChange, null, null,
                    composerImpl, 3072, 96);
            if (editor != null) {
                float opacity = editor.borderOpacity;
                float strokeWidth = editor.strokeWidth;
                composerImpl.b0(1676304379);
                String sizeLabel = vr5.n(composerImpl, R.string.tool_size);
                // The size text is the width passed through n34.F0. The slider value is the width
                // passed through it9.t with 1 and 50, the same bounds as sizeRange.
                String sizeValue = String.valueOf(n34.F0(strokeWidth));
                float sizeSliderValue = it9.t(strokeWidth, 1.0F, 50.0F);
                jt0 sizeRange = new jt0(1.0F, 50.0F);
                boolean sizeApplierChanged = composerImpl.h(applier);
                Object cachedSizeChange = composerImpl.P();
                if (sizeApplierChanged || cachedSizeChange == empty) {
                    cachedSizeChange = new ApplierValueAction(applier, 15);
                    composerImpl.l0(cachedSizeChange);
                }
                qo2 onSizeChange = (qo2) cachedSizeChange;
                boolean sizeFinishChanged = composerImpl.h(applier);
                Object cachedSizeFinish = composerImpl.P();
                if (sizeFinishChanged || cachedSizeFinish == empty) {
                    cachedSizeFinish = new ApplierFinishReference(0, applier, StyleApplier.class, "finish", "finish()V",
                            0, 8);
                    composerImpl.l0(cachedSizeFinish);
                }
                oo2 onSizeFinish = (oo2) cachedSizeFinish;
                SliderItem sizeItem = new SliderItem(sizeLabel, sizeValue, sizeSliderValue, sizeRange, onSizeChange,
                        onSizeFinish);
                String opacityLabel = vr5.n(composerImpl, R.string.tool_opacity);
                // The opacity text and slider value both start from the opacity passed through
                // it9.t with 0 and 1. For 0.45 the text is built from 45 and a percent sign.
                String opacityValue = ii0.g(n34.F0(it9.t(opacity, 0.0F, 1.0F) * 100.0F), "%");
                float opacitySliderValue = it9.t(opacity, 0.0F, 1.0F);
                jt0 opacityRange = new jt0(0.0F, 1.0F);
                boolean opacityApplierChanged = composerImpl.h(applier);
                Object cachedOpacityChange = composerImpl.P();
                if (opacityApplierChanged || cachedOpacityChange == empty) {
                    cachedOpacityChange = new ApplierValueAction(applier, 16);
                    composerImpl.l0(cachedOpacityChange);
                }
                qo2 onOpacityChange = (qo2) cachedOpacityChange;
                boolean opacityFinishChanged = composerImpl.h(applier);
                Object cachedOpacityFinish = composerImpl.P();
                if (opacityFinishChanged || cachedOpacityFinish == empty) {
                    ApplierFinishReference reference = new ApplierFinishReference(0, applier, StyleApplier.class,
                            "finish", "finish()V", 0, 9);
                    composerImpl.l0(reference);
                    cachedOpacityFinish = reference;
                }
                SliderItem[] items = new SliderItem[2];
                items[0] = sizeItem;
                oo2 onOpacityFinish = (oo2) cachedOpacityFinish;
                items[1] = new SliderItem(opacityLabel, opacityValue, opacitySliderValue, opacityRange,
                        onOpacityChange, onOpacityFinish);
                // The list holds size first, then opacity.
                SliderList(ju0.K(items), composerImpl, 0);
            } else {
                composerImpl.b0(1622348600);
            }
            composerImpl.p(false);
            composerImpl.p(true);
        } else {
            composerImpl.V();
        }
        scope = composerImpl.t();
        if (scope == null) {
            return;
        }
        // Variant 4 marks the normal ending; the picker branch uses 3.
        restarter = new ToolPanelRestarter(state, fontLoader, palette, allColors, changed, 4);
        scope.d = restarter;
    }

    public static final EditorObject withColorOrDefaultAlpha(EditorObject editor) {
        // Picks the stroke color to restore. A color with a non-zero alpha byte is kept; a fully
        // transparent one is replaced by 4278190080L, the same fallback ToolSizeOpacityPanel
        // shows. withColorAlpha then builds the copy.
        long color = editor.strokeColor;
        Long visibleColor = color;
        if (color >>> 24 == 0L) {
            visibleColor = null;
        }
        return withColorAlpha(editor, visibleColor != null ? visibleColor.longValue() : 4278190080L);
    }

    public static final EditorObject withColorAlpha(EditorObject editor, long strokeColor) {
        // The test is written as !(width > 0), so 0, negative widths and NaN all fall back. 0 or
        // NaN becomes 4, while 7.5 is kept. editor must not be null.
        float width = editor.strokeWidth;
        Float positiveWidth = width;
        if (!(width > 0.0F)) {
            positiveWidth = null;
        }
        // Sets the stroke color, keeps a positive stroke width (4 by default) and turns the border on.
        return EditorObject.copyWith(editor, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L,
                strokeColor, positiveWidth != null ? positiveWidth.floatValue() : 4.0F, 0.0F, true,
                EditorObjects.effectiveAlpha(editor), null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, false, false, null, null, null, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null,
                0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L,
                0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null, null, null, null,
                false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0,
                0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -110593, -1, -1, 1048575);
    }

    public static final void TextSlidersPanel(ItemPickerState state, AndroidFontLoader fontLoader, boolean isMobile,
            b11 composer, int changed, int defaults) {
        // Two-part text panel. Both parts come from TextSlidersContent, variants 1 and 2, with the
        // same isMobile, style and applier, and SectionLayout arranges them according to isMobile.
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-463844861);
        int dirty = (composerImpl.f(state) ? 4 : 2) | changed | (composerImpl.h(fontLoader) ? 32 : 16);
        int isMobileDefaulted = defaults & 4;
        int flags;
        if (isMobileDefaulted != 0) {
            flags = dirty | 0x180;
        } else {
            flags = dirty | (composerImpl.g(isMobile) ? 256 : 128);
        }
        if (composerImpl.S(flags & 1, (flags & 0x93) != 146)) {
            if (isMobileDefaulted != 0) {
                isMobile = false;
            }
            StyleApplier applier = rememberPageScope(state, fontLoader, composerImpl, flags & 0x7e);
            EditorObject editor = getTextStyleOf(state);
            // flags >> 6 & 0xe moves isMobile's bits (0x380) into SectionLayout's first slot.
            // 0x1b0 presets the two lambda slots, since both lambdas are remembered by key.
            SectionLayout(isMobile,
                    t08.D(-1068532358, new TextSlidersContent(isMobile, editor, applier, 1), composerImpl),
                    t08.D(-1930836519, new TextSlidersContent(isMobile, editor, applier, 2), composerImpl),
                    composerImpl, flags >> 6 & 0xe | 0x1b0);
        } else {
            composerImpl.V();
        }
        kr5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new TextPanelRestarter(state, fontLoader, isMobile, changed, defaults, 1);
        }
    }

    public static final void ToolHeaderLabel(ItemPickerState state, AndroidFontLoader fontLoader, b11 composer,
            int changed) {
        // Shows EditorPanelContent variant 25 for the selected style inside qf1.a with a
        // full-width modifier. Only state and fontLoader contribute bits, and 0x13 against 18 is
        // the two-slot form of the skip test (2 + 16).
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-1697585796);
        int flags = (composerImpl.f(state) ? 4 : 2) | changed | (composerImpl.h(fontLoader) ? 32 : 16);
        if (composerImpl.S(flags & 1, (flags & 0x13) != 18)) {
            StyleApplier applier = rememberPageScope(state, fontLoader, composerImpl, flags & 0x7e);
            EditorObject editor = getTextStyleOf(state);
            qf1.a(fh6.f(la4.a, 1.0F), null, false,
                    t08.D(-478032302, new EditorPanelContent(editor, applier, 25), composerImpl), composerImpl, 3078, 6);
        } else {
            composerImpl.V();
        }
        kr5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new EditorPanelRestarter(state, fontLoader, changed, 23);
        }
    }

    public static final void TextScalePanel(ItemPickerState state, AndroidFontLoader fontLoader, boolean isMobile,
            b11 composer, int changed, int defaults) {
        // Scale panel: SectionLayout with TextScaleContent, which gets the size in pixels, and
        // EditorSectionContent variant 4. isMobile is defaulted to false the same way as in
        // TextAdjustPanel.
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-1218914742);
        int dirty = (composerImpl.f(state) ? 4 : 2) | changed | (composerImpl.h(fontLoader) ? 32 : 16);
        int isMobileDefaulted = defaults & 4;
        int flags;
        if (isMobileDefaulted != 0) {
            flags = dirty | 0x180;
        } else {
            flags = dirty | (composerImpl.g(isMobile) ? 256 : 128);
        }
        if (composerImpl.S(flags & 1, (flags & 0x93) != 146)) {
            if (isMobileDefaulted != 0) {
                isMobile = false;
            }
            StyleApplier applier = rememberPageScope(state, fontLoader, composerImpl, flags & 0x7e);
            EditorObject editor = getTextStyleOf(state);
            // Relative font size converted to pixels, shown as at least 1.
            float displaySize = (editor != null ? editor.fontSize : 0.055F) * state.getState().density.density;
            // A fontSize of 0.055 times a density value of 1000 gives 55. Any product below 1,
            // including one from a zero density, is shown as 1.
            float displayPx = displaySize < 1.0F ? 1.0F : displaySize;
            SectionLayout(isMobile,
                    t08.D(-2065146559, new TextScaleContent(editor, displayPx, applier), composerImpl),
                    t08.D(1836821792, new EditorSectionContent(editor, applier, 4), composerImpl),
                    composerImpl, flags >> 6 & 0xe | 0x1b0);
        } else {
            composerImpl.V();
        }
        kr5 scope = composerImpl.t();
        if (scope != null) {
            scope.d = new TextPanelRestarter(state, fontLoader, isMobile, changed, defaults, 3);
        }
    }

    // ---- members from BorderStyleSection.4.java ----

    public static final void StyleSection(final ItemPickerState state, List list, ItemList itemList, b11 composer, final int changed) {
        // Tint panel: a ToolRow for the selected object's tint and, when the selection is an
        // EditorObject, one opacity slider for tintAlpha. Opening the tint picker swaps in an
        // IconBox. A null list or itemList throws first.
        list.getClass();
        itemList.getClass();
        aq2 impl = (aq2) composer;
        impl.d0(-1537912946);
        int dirty = changed | (impl.f(state) ? 4 : 2) | (impl.h(list) ? 32 : 16) | (impl.f(itemList) ? 256 : 128);
        kr5 scope;
        RecomposeBlock block;
        if (impl.S(dirty & 1, (dirty & 0x93) != 146)) {
            ToolState toolState = rememberPageState(state, impl);
            BorderSpec spec = state.getSelectedItem();
            Object value = spec != null ? spec.value : null;
            EditorObject editorObject = value instanceof EditorObject ? (EditorObject) value : null;
            // tintEnabled is false whenever there is no EditorObject, so the row then shows the
            // tint as off.
            boolean tintEnabled = editorObject != null && editorObject.tintEnabled;
            // A color with zero alpha counts as unset
            final Long tintColor = (editorObject == null || editorObject.tintColor >>> 24 == 0) ? null : Long.valueOf(editorObject.tintColor);
            Object rememberedValue = impl.P();
            Object empty = ComposeConstants.Empty;
            if (rememberedValue == empty) {
                rememberedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                impl.l0(rememberedValue);
            }
            final MutableState2 mutableState = (MutableState2) rememberedValue;
            DensityConverter density = (DensityConverter) impl.j(LocalColorScheme.density);
            Object rememberedValue2 = impl.P();
            if (rememberedValue2 == empty) {
                rememberedValue2 = StateFactory.mutableStateOf(new kq1(0.0F));
                impl.l0(rememberedValue2);
            }
            final MutableState2 mutableState2 = (MutableState2) rememberedValue2;
            // The open branch shows the tint content at the last measured height and returns with
            // restart variant 19; the normal path ends with 20.
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                impl.b0(-1547679636);
                float pxToDp = ((kq1) mutableState2.getValue()).a;
                Object rememberedValue3 = impl.P();
                if (rememberedValue3 == empty) {
                    rememberedValue3 = new StateLambda(mutableState, 27);
                    impl.l0(rememberedValue3);
                }
                IconBox(pxToDp, (oo2) rememberedValue3, ComposableLambdaFactory.rememberComposableLambda(1771693133, new BorderContentLambda(tintEnabled, toolState, tintColor, list, itemList, 0), impl), impl, 432);
                impl.p(false);
                scope = impl.t();
                if (scope != null) {
                    block = new RecomposeBlock(state, list, itemList, changed, 19);
                    scope.d = block;
                    return;
                }
                return;
            }
            impl.b0(-1604937132);
            impl.p(false);
            Modifier4 fillWidth = ColorModifiers.fillMaxWidth(Modifier3.EMPTY, 1.0F);
            boolean densityChanged = impl.f(density);
            Object rememberedValue4 = impl.P();
            if (densityChanged || rememberedValue4 == empty) {
                // ViewStateLambda variant 5 receives the measured column size and the height
                // state. It is rebuilt when density changes.
                rememberedValue4 = new ViewStateLambda(density, mutableState2, 5);
                impl.l0(rememberedValue4);
            }
            Modifier4 padded = PaddingUtils.paddingSymmetricDefaults(EditorScreen.onSizeChanged(fillWidth, (qo2) rememberedValue4), 0.0F, 8.0F, 1);
            qv0 columnPolicy = ColumnLayouts.create(Preconditions3.Top, Alignments.Start, impl, 0);
            int hashCode = Long.hashCode(impl.T);
            qz4 context = impl.l();
            Modifier4 materialize = ListUtils3.materialize(impl, padded);
            ComposeNode composeNode = ComposeKeys.nodeFactory;
            impl.f0();
            if (impl.S) {
                impl.k(composeNode);
            } else {
                impl.o0();
            }
            LineFactory.set(impl, ComposeKeys.setMeasurePolicy, columnPolicy);
            LineFactory.set(impl, ComposeKeys.setLocalMap, context);
            LineFactory.setInt(impl, hashCode, ComposeKeys.setCompositeHash);
            LineFactory.init(impl, ComposeKeys.onReuse);
            LineFactory.set(impl, ComposeKeys.setModifier, materialize);
            boolean tintDisabled = !tintEnabled;
            // With no visible tint the row still shows a color: the first entry of
            // ToolMenuComponents.colorPalette instead of null.
            Long color = tintColor != null ? tintColor.longValue() : ((Number) CollectionUtils.firstOf(ToolMenuComponents.colorPalette)).longValue();
            boolean stateChanged = impl.h(toolState);
            Object rememberedValue5 = impl.P();
            if (stateChanged || rememberedValue5 == empty) {
                // ValueCallback 5 is the row's toggle action, StateLambda 28 opens the tint
                // content, and ToolStateCallback 16 is the fifth ToolRow argument that drives its
                // switch.
                rememberedValue5 = new ValueCallback(toolState, 5);
                impl.l0(rememberedValue5);
            }
            oo2 onToggle = (oo2) rememberedValue5;
            Object rememberedValue6 = impl.P();
            if (rememberedValue6 == empty) {
                rememberedValue6 = new StateLambda(mutableState, 28);
                impl.l0(rememberedValue6);
            }
            oo2 function0 = (oo2) rememberedValue6;
            boolean stateChanged2 = impl.h(toolState);
            Object rememberedValue7 = impl.P();
            if (stateChanged2 || rememberedValue7 == empty) {
                rememberedValue7 = new ToolStateCallback(toolState, 16);
                impl.l0(rememberedValue7);
            }
            // Defaults 96 sets bits 32 and 64, so ToolRow uses its empty leading and trailing
            // content. Bit 16 stays clear, so the switch callback is kept and the switch is shown.
            // 3072 presets the open action's slot.
            ToolRow(tintDisabled, color, onToggle, function0, (qo2) rememberedValue7, null, null, impl, 3072, 96);
            if (editorObject != null) {
                impl.b0(1230532785);
                String stringRes = ArcTextUtils.getStringRes(impl, R.string.tool_opacity);
                // tintAlpha 0.8 shows as 80%. The slider runs 0 to 1, the same unit as the field.
                String percent = InlineHelpers.suffixed(Preconditions3.roundToInt(editorObject.tintAlpha * 100.0F), "%");
                float f = editorObject.tintAlpha;
                jt0 floatRange = new jt0(0.0F, 1.0F);
                boolean stateChanged3 = impl.h(toolState);
                Object rememberedValue8 = impl.P();
                if (stateChanged3 || rememberedValue8 == empty) {
                    rememberedValue8 = new ToolStateCallback(toolState, 17);
                    impl.l0(rememberedValue8);
                }
                qo2 function1 = (qo2) rememberedValue8;
                boolean stateChanged4 = impl.h(toolState);
                Object rememberedValue9 = impl.P();
                if (stateChanged4 || rememberedValue9 == empty) {
                    rememberedValue9 = new ReceiverAction(0, toolState, ToolState.class, "finish", "finish()V", 0, 15);
                    impl.l0(rememberedValue9);
                }
                oo2 onFinish = (oo2) (ClickableAction) rememberedValue9;
                // The single slider still goes through FilterList, so it gets the same padded
                // section as the shadow sliders.
                FilterList(ListUtils.singletonList(new SliderItem(stringRes, percent, f, floatRange, function1, onFinish)), impl, 0);
            } else {
                impl.b0(1172023850);
            }
            impl.p(false);
            impl.p(true);
        } else {
            impl.V();
        }
        scope = impl.t();
        if (scope == null) {
            return;
        }
        block = new RecomposeBlock(state, list, itemList, changed, 20);
        scope.d = block;
    }

    public static final EditorObject normalizeColor(EditorObject editorObject) {
        // Returns a copy that passes true and a resolved tint color in adjacent positions. A tint
        // with a non-zero alpha byte is kept; a transparent one such as 0x00123456 is replaced by
        // the first color of ToolMenuComponents.colorPalette, the same fallback StyleSection
        // shows.
        long color = editorObject.tintColor;
        // A color with zero alpha counts as unset
        Long visibleColor = color >>> 24 != 0 ? Long.valueOf(color) : null;
        return EditorObject.copyWith(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, true, visibleColor != null ? visibleColor.longValue() : ((Number) CollectionUtils.firstOf(ToolMenuComponents.colorPalette)).longValue(), 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -1, 1048572);
    }

    public static final void ToolRow(boolean disabled, Long color, final oo2 onToggle, final oo2 function0, final qo2 function1, SuspendFunction2 sv, SuspendFunction2 sv2, b11 composer, final int changed, final int defaults) {
        // Row holding a ColorToggle, the leading composable, the trailing composable and, when a
        // callback is present, a switch checked when disabled is false. The fifth argument drives
        // the switch.
        SuspendFunction2 leading;
        SuspendFunction2 trailing;
        qo2 callback = function1;
        aq2 impl = (aq2) composer;
        impl.d0(483636577);
        int dirty = changed | (impl.g(disabled) ? 4 : 2) | (impl.f(color) ? 32 : 16) | (impl.h(onToggle) ? 256 : 128);
        // defaults bit 16 marks the switch callback as omitted: its slot is preset to 24576, and
        // inside the body it becomes null, which leaves the switch out.
        int callbackDefault = defaults & 16;
        if (callbackDefault != 0) {
            dirty |= 24576;
        } else {
            dirty |= impl.h(callback) ? 16384 : 8192;
        }
        // Bits 32 and 64 cover the leading and trailing content. Omitted ones are replaced by
        // ToolRowDefaults.EmptyContent and EmptyContent2, and a supplied one is compared only when
        // the caller left its slot empty.
        int leadingDefault = defaults & 32;
        if (leadingDefault != 0) {
            dirty |= 196608;
            leading = sv;
        } else if ((changed & 196608) == 0) {
            leading = sv;
            dirty |= impl.h(leading) ? 131072 : 65536;
        } else {
            leading = sv;
        }
        int trailingDefault = defaults & 64;
        if (trailingDefault != 0) {
            dirty |= 1572864;
            trailing = sv2;
        } else if ((changed & 1572864) == 0) {
            trailing = sv2;
            dirty |= impl.h(trailing) ? 1048576 : 524288;
        } else {
            trailing = sv2;
        }
        // 0x92493 keeps bit 0 and the low bit of seven slots. All unchanged give 0x92492 = 599186.
        if (impl.S(dirty & 1, (0x92493 & dirty) != 599186)) {
            if (callbackDefault != 0) {
                callback = null;
            }
            if (leadingDefault != 0) {
                leading = ToolRowDefaults.EmptyContent;
            }
            if (trailingDefault != 0) {
                trailing = ToolRowDefaults.EmptyContent2;
            }
            Modifier4 padded = PaddingUtils.paddingSidesDefaults(ColorModifiers.fillMaxWidth(Modifier3.EMPTY, 1.0f), 8.0f, 0.0f, 16.0f, 0.0f, 10);
            VerticalAlignment alignment = Alignments.CenterVertically;
            i26 rowPolicy = BoxLayouts.create(Preconditions3.Start, alignment, impl, 48);
            int hashCode = Long.hashCode(impl.T);
            qz4 context = impl.l();
            Modifier4 modifierMaterialize = ListUtils3.materialize(impl, padded);
            ComposeNode composeNode = ComposeKeys.nodeFactory;
            impl.f0();
            if (impl.S) {
                impl.k(composeNode);
            } else {
                impl.o0();
            }
            LineFactory.set(impl, ComposeKeys.setMeasurePolicy, rowPolicy);
            LineFactory.set(impl, ComposeKeys.setLocalMap, context);
            LineFactory.setInt(impl, hashCode, ComposeKeys.setCompositeHash);
            LineFactory.init(impl, ComposeKeys.onReuse);
            LineFactory.set(impl, ComposeKeys.setModifier, modifierMaterialize);
            // dirty & 8190 forwards the first four slots (disabled, color, onToggle and the open
            // action) to ColorToggle, which takes them in the same order.
            ColorToggle(disabled, color, onToggle, function0, null, impl, dirty & 8190, 16);
            // The shifts move each lambda's slot into its first slot: leading's 0x70000 >> 15 and
            // trailing's 0x380000 >> 18 both land on 0xe.
            leading.invoke(impl, (dirty >> 15) & 14);
            ImageResources.provide(impl, new FloatFlagElement(1.0f, true));
            trailing.invoke(impl, (dirty >> 18) & 14);
            if (callback != null) {
                impl.b0(-1354733797);
                // (dirty >> 9) & 112 moves the callback slot 0xe000 down to 0x70, matching the
                // callback's second position in toggleSwitch.
                BackgroundUiKt.toggleSwitch(!disabled, callback, null, false, impl, (dirty >> 9) & 112, 12);
            } else {
                impl.b0(925061029);
            }
            impl.p(false);
            impl.p(true);
        } else {
            impl.V();
        }
        kr5 scope = impl.t();
        if (scope != null) {
            // The restart block keeps the resolved callback, leading and trailing content together
            // with the original flags and defaults.
            scope.d = new ToolRowLambda(disabled, color, onToggle, function0, callback, leading, trailing, changed, defaults);
        }
    }

    public static final void IconPairRow(boolean stacked, ComposableLambda2 first, ComposableLambda2 second, b11 composer, final int changed) {
        // Lays out two composable lambdas, either stacked in a padded column or side by side in a
        // row of two columns, depending on stacked.
        HorizontalAlignment alignment = Alignments.Start;
        VerticalArrangement verticalArrangement = Preconditions3.Top;
        aq2 impl = (aq2) composer;
        impl.d0(1473123475);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= impl.g(stacked) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= impl.h(first) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= impl.h(second) ? 256 : 128;
        }
        kr5 scope;
        UpdateLambda update;
        // 147 against 146 is the three-slot skip test: 2 + 16 + 128 when stacked and both lambdas
        // are unchanged.
        if (impl.S(dirty & 1, (dirty & 147) != 146)) {
            Modifier3 modifier3 = Modifier3.EMPTY;
            if (stacked) {
                impl.b0(-154224888);
                Modifier4 padded = PaddingUtils.paddingSidesDefaults(ColorModifiers.fillMaxWidth(modifier3, 1.0f), 20.0f, 0.0f, 20.0f, 12.0f, 2);
                qv0 columnPolicy = ColumnLayouts.create(verticalArrangement, alignment, impl, 0);
                int hashCode = Long.hashCode(impl.T);
                qz4 context = impl.l();
                Modifier4 modifierMaterialize = ListUtils3.materialize(impl, padded);
                ComposeNode composeNode = ComposeKeys.nodeFactory;
                impl.f0();
                if (impl.S) {
                    impl.k(composeNode);
                } else {
                    impl.o0();
                }
                LineFactory.set(impl, ComposeKeys.setMeasurePolicy, columnPolicy);
                LineFactory.set(impl, ComposeKeys.setLocalMap, context);
                LineFactory.setInt(impl, hashCode, ComposeKeys.setCompositeHash);
                LineFactory.init(impl, ComposeKeys.onReuse);
                LineFactory.set(impl, ComposeKeys.setModifier, modifierMaterialize);
                // (dirty >> 3) & 14 and (dirty >> 6) & 14 move the first and second lambda's bits
                // into the one slot each lambda reads.
                first.invoke(impl, Integer.valueOf((dirty >> 3) & 14));
                second.invoke(impl, Integer.valueOf((dirty >> 6) & 14));
                impl.p(true);
                impl.p(false);
                scope = impl.t();
                if (scope != null) {
                    update = new UpdateLambda(stacked, first, second, changed, 0);
                    scope.d = update;
                    return;
                }
                // The stacked layout returns with UpdateLambda variant 0; the row layout ends with
                // variant 1.
                return;
            }
            impl.b0(-246588241);
            impl.p(false);
            Modifier4 padded = PaddingUtils.paddingSymmetric(ColorModifiers.fillMaxWidth(modifier3, 1.0f), 20.0f, 6.0f);
            i26 rowPolicy = BoxLayouts.create(new yl(24.0f, true, new ObjectPool2(2)), Alignments.Top, impl, 6);
            int hashCode = Long.hashCode(impl.T);
            qz4 context = impl.l();
            Modifier4 modifierMaterialize = ListUtils3.materialize(impl, padded);
            ComposeNode composeNode = ComposeKeys.nodeFactory;
            impl.f0();
            if (impl.S) {
                impl.k(composeNode);
            } else {
                impl.o0();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            LineFactory.set(impl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = ComposeKeys.setLocalMap;
            LineFactory.set(impl, setLocalMap, context);
            Integer hash = hashCode;
            NodeSetter setCompositeHash = ComposeKeys.setCompositeHash;
            LineFactory.setInt(impl, hash, setCompositeHash);
            NodeHook onReuse = ComposeKeys.onReuse;
            LineFactory.init(impl, onReuse);
            NodeSetter setModifier = ComposeKeys.setModifier;
            LineFactory.set(impl, setModifier, modifierMaterialize);
            // Both child columns get a FloatFlagElement(1, true) as their modifier, so the two are
            // measured by the same rule inside the row.
            FloatFlagElement weight = new FloatFlagElement(1.0f, true);
            qv0 firstColumnPolicy = ColumnLayouts.create(verticalArrangement, alignment, impl, 0);
            int firstHashCode = Long.hashCode(impl.T);
            qz4 firstContext = impl.l();
            Modifier4 firstMaterialize = ListUtils3.materialize(impl, weight);
            impl.f0();
            if (impl.S) {
                impl.k(composeNode);
            } else {
                impl.o0();
            }
            LineFactory.set(impl, setMeasurePolicy, firstColumnPolicy);
            LineFactory.set(impl, setLocalMap, firstContext);
            InlineHelpers.updateHashAndInit(firstHashCode, impl, setCompositeHash, impl, onReuse);
            LineFactory.set(impl, setModifier, firstMaterialize);
            first.invoke(impl, Integer.valueOf((dirty >> 3) & 14));
            impl.p(true);
            FloatFlagElement weight2 = new FloatFlagElement(1.0f, true);
            qv0 secondColumnPolicy = ColumnLayouts.create(verticalArrangement, alignment, impl, 0);
            int secondHashCode = Long.hashCode(impl.T);
            qz4 secondContext = impl.l();
            Modifier4 secondMaterialize = ListUtils3.materialize(impl, weight2);
            impl.f0();
            if (impl.S) {
                impl.k(composeNode);
            } else {
                impl.o0();
            }
            LineFactory.set(impl, setMeasurePolicy, secondColumnPolicy);
            LineFactory.set(impl, setLocalMap, secondContext);
            InlineHelpers.updateHashAndInit(secondHashCode, impl, setCompositeHash, impl, onReuse);
            LineFactory.set(impl, setModifier, secondMaterialize);
            second.invoke(impl, Integer.valueOf((dirty >> 6) & 14));
            impl.p(true);
            impl.p(true);
        } else {
            impl.V();
        }
        scope = impl.t();
        if (scope == null) {
            return;
        }
        update = new UpdateLambda(stacked, first, second, changed, 1);
        scope.d = update;
    }

    public static final void LineStyleSelector(ArrayList styleKeys, boolean showNone, qo2 function1, b11 composer, final int changed, final int defaults) {
        // Option row for line styles: solid, dashed and dotted icons, optionally followed by a
        // disabled icon, handed to ColumnSections with styleKeys. function1 must not be null.
        function1.getClass();
        aq2 impl = (aq2) composer;
        impl.d0(-624201933);
        int dirty = changed | (impl.h(styleKeys) ? 4 : 2);
        int showNoneDefault = defaults & 2;
        // defaults bit 2 means showNone was not passed; its slot is preset and the value becomes
        // false.
        if (showNoneDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= impl.g(showNone) ? 32 : 16;
        }
        dirty |= impl.h(function1) ? 256 : 128;
        if (impl.S(dirty & 1, (dirty & 147) != 146)) {
            if (showNoneDefault != 0) {
                showNone = false;
            }
            List icons = ListUtils.listOf(new ImageRes[]{ImageResources.load(impl, R.drawable.line_solid), ImageResources.load(impl, R.drawable.line_dashed), ImageResources.load(impl, R.drawable.line_dotted)});
            if (showNone) {
                impl.b0(1437374397);
                Collection collection = (Collection) ListUtils.singletonList(ImageResources.load(impl, R.drawable.disabled_by_default));
                icons = CollectionUtils.plus((Iterable) icons, collection);
            } else {
                impl.b0(1437375896);
            }
            impl.p(false);
            Map map;
            if (showNone) {
                impl.b0(1437377177);
                // With showNone the map has one entry, key 0 mapped to the disabled icon;
                // otherwise DefaultOptions.Empty is used.
                map = Collections.singletonMap(0, ImageResources.load(impl, R.drawable.disabled_by_default));
                impl.p(false);
            } else {
                impl.b0(1437378557);
                impl.p(false);
                map = DefaultOptions.Empty;
            }
            // (dirty << 3) & 7168 moves function1's bits (0x380) into ColumnSections' fourth slot,
            // its onAction; dirty & 14 forwards styleKeys.
            ColumnSections(styleKeys, icons, map, function1, impl, (dirty & 14) | ((dirty << 3) & 7168));
        } else {
            impl.V();
        }
        kr5 scope = impl.t();
        if (scope != null) {
            scope.d = new LineStyleSelectorUpdate(styleKeys, showNone, function1, changed, defaults, 1);
        }
    }

    public static final void WrapAndFillOptions(boolean enabled, boolean wrap, boolean showNone, qo2 function1, b11 composer, int changed) {
        // Options for a text background: wrap text and fill box, plus a none entry when showNone.
        // Each entry is a label paired with a selected flag. With showNone exactly one entry is
        // selected; without it, a disabled state leaves none selected.
        function1.getClass();
        aq2 impl = (aq2) composer;
        impl.d0(-141769060);
        int dirty = ((changed & 6) == 0 ? changed | (impl.g(enabled) ? 4 : 2) : changed) | (impl.g(wrap) ? 32 : 16) | (impl.h(function1) ? 2048 : 1024);
        if (impl.S(dirty & 1, (dirty & 1171) != 1170)) {
            yt4[] options = new yt4[2];
            // Wrap is selected when enabled and wrap, fill when enabled and not wrap, so both are
            // false while disabled.
            options[0] = new yt4(ArcTextUtils.getStringRes(impl, R.string.background_wrap_text), Boolean.valueOf(enabled && wrap));
            options[1] = new yt4(ArcTextUtils.getStringRes(impl, R.string.background_fill_box), Boolean.valueOf(enabled && !wrap));
            List labels = ListUtils.listOf(options);
            // The wrap icon is built from path commands on first use and stored in
            // BackgroundEditorKt.backgroundState, so later passes reuse the stored vector.
            ImageRes imageRes = BackgroundEditorKt.backgroundState;
            if (imageRes == null) {
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("AutoMirrored.Rounded.WrapText", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                int fillType = VectorDefaults.DefaultFillType;
                xk6 fill = new xk6(ColorValue.Black);
                PathAccumulator pathAccumulator = new PathAccumulator(1);
                pathAccumulator.moveTo(5.0f, 7.0f);
                pathAccumulator.relativeHorizontalLineTo(14.0f);
                pathAccumulator.curveTo(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                pathAccumulator.quadTo(-0.45f, -1.0f, -1.0f, -1.0f);
                pathAccumulator.lineTo(5.0f, 5.0f);
                pathAccumulator.curveTo(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                pathAccumulator.quadTo(0.45f, 1.0f, 1.0f, 1.0f);
                TextUtils2.resetPath(pathAccumulator, 16.83f, 11.0f, 5.0f, 11.0f);
                pathAccumulator.curveTo(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                pathAccumulator.quadTo(0.45f, 1.0f, 1.0f, 1.0f);
                pathAccumulator.relativeHorizontalLineTo(12.13f);
                pathAccumulator.curveTo(1.0f, 0.0f, 1.93f, 0.67f, 2.09f, 1.66f);
                pathAccumulator.curveTo(0.21f, 1.25f, -0.76f, 2.34f, -1.97f, 2.34f);
                pathAccumulator.lineTo(15.0f, 17.0f);
                pathAccumulator.relativeVerticalLineTo(-0.79f);
                pathAccumulator.curveTo(0.0f, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f);
                pathAccumulator.relativeLineTo(-1.79f, 1.79f);
                pathAccumulator.curveTo(-0.2f, 0.2f, -0.2f, 0.51f, 0.0f, 0.71f);
                pathAccumulator.relativeLineTo(1.79f, 1.79f);
                pathAccumulator.curveTo(0.32f, 0.32f, 0.85f, 0.09f, 0.85f, -0.35f);
                pathAccumulator.lineTo(15.0f, 19.0f);
                pathAccumulator.relativeHorizontalLineTo(2.0f);
                pathAccumulator.curveTo(2.34f, 0.0f, 4.21f, -2.01f, 3.98f, -4.39f);
                pathAccumulator.curveTo(-0.2f, -2.08f, -2.06f, -3.61f, -4.15f, -3.61f);
                TextUtils2.resetPath(pathAccumulator, 9.0f, 17.0f, 5.0f, 17.0f);
                pathAccumulator.curveTo(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                pathAccumulator.quadTo(0.45f, 1.0f, 1.0f, 1.0f);
                pathAccumulator.relativeHorizontalLineTo(4.0f);
                pathAccumulator.curveTo(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                pathAccumulator.quadTo(-0.45f, -1.0f, -1.0f, -1.0f);
                pathAccumulator.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, pathAccumulator.nodes, fill);
                imageRes = imageVectorBuilder.build();
                BackgroundEditorKt.backgroundState = imageRes;
            }
            // The rounded rectangle icon is cached the same way in
            // CompositionLocals.roundedRectangle.
            ImageRes imageRes2 = CompositionLocals.roundedRectangle;
            if (imageRes2 == null) {
                ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Rounded.Rectangle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType2 = VectorDefaults.DefaultFillType;
                xk6 fill2 = new xk6(ColorValue.Black);
                PathAccumulator pathAccumulator2 = new PathAccumulator(1);
                pathAccumulator2.moveTo(2.0f, 6.0f);
                pathAccumulator2.relativeVerticalLineTo(12.0f);
                pathAccumulator2.curveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathAccumulator2.relativeHorizontalLineTo(16.0f);
                pathAccumulator2.curveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathAccumulator2.verticalLineTo(6.0f);
                pathAccumulator2.curveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathAccumulator2.horizontalLineTo(4.0f);
                pathAccumulator2.arcTo(2.9f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f);
                pathAccumulator2.close();
                ImageVectorBuilder.addPath(imageVectorBuilder2, pathAccumulator2.nodes, fill2);
                imageRes2 = imageVectorBuilder2.build();
                CompositionLocals.roundedRectangle = imageRes2;
            }
            // icons follows the order of labels: wrap, fill, then the none icon when showNone.
            List icons = ListUtils.listOf(new ImageRes[]{imageRes, imageRes2});
            if (showNone) {
                impl.b0(1198902107);
                String stringRes = ArcTextUtils.getStringRes(impl, R.string.tool_none);
                Boolean noneSelected = !enabled;
                Collection collection = (Collection) ListUtils.singletonList(new yt4(stringRes, noneSelected));
                labels = CollectionUtils.plus((Iterable) labels, collection);
            } else {
                impl.b0(1198904258);
            }
            impl.p(false);
            if (showNone) {
                impl.b0(1198905833);
                Collection collection = (Collection) ListUtils.singletonList(ImageResources.load(impl, R.drawable.disabled_by_default));
                icons = CollectionUtils.plus((Iterable) icons, collection);
            } else {
                impl.b0(1198907428);
            }
            impl.p(false);
            Map map;
            if (showNone) {
                impl.b0(1198908802);
                map = Collections.singletonMap(0, ImageResources.load(impl, R.drawable.disabled_by_default));
                impl.p(false);
            } else {
                impl.b0(1198910182);
                impl.p(false);
                map = DefaultOptions.Empty;
            }
            // function1's bits already sit at 7168 (0x1c00), the fourth slot, the same position as
            // ColumnSections' onAction.
            ColumnSections(labels, icons, map, function1, impl, dirty & 7168);
        } else {
            impl.V();
        }
        kr5 scope = impl.t();
        if (scope != null) {
            scope.d = new WrapAndFillOptionsLambda(enabled, wrap, showNone, function1, changed);
        }
    }

    // ---- members from BorderStyleSection.5.java ----
    public static final ItemInfoSpec primarySpec;
    public static final ItemInfoSpec secondarySpec;
    public static final float labelItemWidth;
    public static final float labelItemHeight;
    public static final float itemSpacing;
    public static final float chipSize;
    public static final float sectionSpacing;

    public static final TextPaint createTextPaint(float textSize, FontProvider fontProvider, EditorElement element) {
        // TextPaint(1) sets Paint.ANTI_ALIAS_FLAG.
        TextPaint paint = new TextPaint(1);
        paint.setTextSize(textSize);
        // Android letter spacing is in ems, so the element's spacing is divided by the text size:
        // 4 at size 40 gives 0.1. A textSize of 0 makes this division give infinity or NaN.
        paint.setLetterSpacing(element.letterSpacing / textSize);
        // Without a fontProvider, null is passed as the typeface to PaintStyler.applyStyle.
        PaintStyler.applyStyle(paint, element, fontProvider != null ? fontProvider.typeface(element.fontName) : null);
        return paint;
    }

    public static final TextEditorState rememberTextEditorState(EditorController controller, b11 $composer) {
        // A new TextEditorState is made when the check on controller is true or the stored value
        // is z01.a. Otherwise the stored instance is returned.
        boolean changed = ((aq2) $composer).f(controller);
        aq2 $composer2 = (aq2) $composer;
        Object remembered = $composer2.P();
        if (changed || remembered == z01.a) {
            remembered = new TextEditorState(controller);
            $composer2.l0(remembered);
        }
        return (TextEditorState) remembered;
    }

    public static final TextFontState rememberTextFontState(EditorController controller, FontProvider fontProvider, b11 $composer, int $changed) {
        // & binds tighter than ^, so this is (changed & 0xe) ^ 6. Slot value 0 gives 6 > 4, so the
        // composer is asked about controller. 4 gives 2, but (changed & 6) == 4 makes it true
        // without asking. 2 and 6 give 4 and 0, false on both sides.
        boolean changed = ($changed & 0xe ^ 6) > 4 && ((aq2) $composer).f(controller) || ($changed & 6) == 4;
        aq2 $composer2 = (aq2) $composer;
        // A new TextFontState is made when either controller or fontProvider reports a difference,
        // or the slot holds z01.a.
        boolean anyChanged = changed | $composer2.f(fontProvider);
        Object remembered = $composer2.P();
        if (anyChanged || remembered == z01.a) {
            remembered = new TextFontState(controller, fontProvider);
            $composer2.l0(remembered);
        }
        return (TextFontState) remembered;
    }

    public static final void TitledRow(String title, sy0 content, b11 $composer, int $changed) {
        // Column with the title above and a row below that holds content. Only title contributes
        // its own bits to the skip test.
        aq2 $composer2 = (aq2) $composer;
        $composer2.d0(-1319835457);
        int dirty = $changed | ($composer2.f(title) ? 4 : 2);
        if ($composer2.S(dirty & 1, (dirty & 0x13) != 18)) {
            la4 modifier = la4.a;
            oa4 columnModifier = e60.S(modifier, 0.0F, 0.0F, 8.0F, 0.0F, 11);
            qv0 columnPolicy = ov0.a(n34.c, zw2.n, $composer2, 0);
            int keyHash = Long.hashCode($composer2.T);
            qz4 localMap = $composer2.l();
            oa4 materialized = nw0.F($composer2, columnModifier);
            t01.t1.getClass();
            z11 constructor = s01.b;
            $composer2.f0();
            if ($composer2.S) {
                $composer2.k(constructor);
            } else {
                $composer2.o0();
            }
            wh setMeasurePolicy = s01.f;
            fp5.n($composer2, setMeasurePolicy, columnPolicy);
            wh setLocalMap = s01.e;
            fp5.n($composer2, setLocalMap, localMap);
            Integer keyHashBoxed = keyHash;
            wh setKeyHash = s01.g;
            fp5.i($composer2, keyHashBoxed, setKeyHash);
            pb applyKeyHash = s01.h;
            fp5.m($composer2, applyKeyHash);
            wh setModifier = s01.d;
            fp5.n($composer2, setModifier, materialized);
            long titleColor = ((cv0) $composer2.j(ev0.a)).s;
            long fontSize = ym5.o(13);
            mk2 fontWeight = mk2.f;
            // The title receives dirty & 0xe, its own slot bits, at size 13 with 8 of start
            // padding.
            n37.b(title, e60.S(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), titleColor, null, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, $composer2, dirty & 0xe | 0x186030, 0, 262056);
            st5.a($composer2, fh6.h(modifier, 6.0F));
            g30 verticalAlignment = zw2.l;
            i26 rowPolicy = h26.a(n34.a, verticalAlignment, $composer2, 48);
            int rowKeyHash = Long.hashCode($composer2.T);
            qz4 rowLocalMap = $composer2.l();
            oa4 rowMaterialized = nw0.F($composer2, modifier);
            $composer2.f0();
            if ($composer2.S) {
                $composer2.k(constructor);
            } else {
                $composer2.o0();
            }
            fp5.n($composer2, setMeasurePolicy, rowPolicy);
            fp5.n($composer2, setLocalMap, rowLocalMap);
            ii0.q(rowKeyHash, $composer2, setKeyHash, $composer2, applyKeyHash);
            fp5.n($composer2, setModifier, rowMaterialized);
            // content is invoked with 6 as its flags value, inside the row after a 6 spacer below
            // the title.
            content.invoke($composer2, Integer.valueOf(6));
            $composer2.p(true);
            $composer2.p(true);
        } else {
            $composer2.V();
        }
        kr5 restartScope = $composer2.t();
        if (restartScope != null) {
            restartScope.d = new TitledRowRestarter(title, content, $changed, 2);
        }
    }

    public static final EditorElement selectedTextElement(EditorController controller) {
        // Returns the selection's element only when it is an EditorElement of kind Text. No
        // selection, another payload type or another kind gives null.
        SelectedItem selected = controller.selectedItem();
        Object data;
        if (selected != null) {
            data = selected.element;
        } else {
            data = null;
        }
        EditorElement element;
        if (data instanceof EditorElement) {
            element = (EditorElement) data;
        } else {
            element = null;
        }
        if (element != null && element.kind == ElementKind.Text) {
            return element;
        }
        return null;
    }

    public static final void Separator(oa4 modifier2, b11 $composer, int $changed) {
        aq2 $composer2 = (aq2) $composer;
        $composer2.d0(-1913993162);
        // With only a modifier parameter, ($changed & 3) != 2 is the whole skip test.
        if ($composer2.S($changed & 1, ($changed & 3) != 2)) {
            q60.a(n16.i(fh6.t(e60.Q(modifier2, 8.0F, 0.0F, 2), 1.0F), ((cv0) $composer2.j(ev0.a)).B, m26.n), $composer2, 0);
        } else {
            $composer2.V();
        }
        kr5 restartScope = $composer2.t();
        if (restartScope != null) {
            restartScope.d = new ModifierRestarter(modifier2, $changed, 5);
        }
    }

    public static final void SelectableChips(ArrayList items, qo2 onAction, b11 $composer, int $changed) {
        // One clipped row of chips. Each item is an mc7 whose a is an icon resource id, b the
        // label and c the selected flag. A tap calls onAction through ChipClickAction with that
        // icon id.
        by2 rectangle = m26.n;
        aq2 $composer2 = (aq2) $composer;
        $composer2.d0(-1255916945);
        int dirty = ($composer2.h(items) ? 4 : 2) | $changed | ($composer2.h(onAction) ? 32 : 16);
        if ($composer2.S(dirty & 1, (dirty & 0x13) != 18)) {
            z16 rowShape = a26.b(10.0F);
            la4 modifier = la4.a;
            oa4 rowModifier = n16.i(e8.h(modifier, rowShape), ((cv0) $composer2.j(ev0.a)).H, rectangle);
            i26 rowPolicy = h26.a(n34.a, zw2.k, $composer2, 0);
            int keyHash = Long.hashCode($composer2.T);
            qz4 localMap = $composer2.l();
            oa4 materialized = nw0.F($composer2, rowModifier);
            t01.t1.getClass();
            z11 constructor = s01.b;
            $composer2.f0();
            if ($composer2.S) {
                $composer2.k(constructor);
            } else {
                $composer2.o0();
            }
            fp5.n($composer2, s01.f, rowPolicy);
            fp5.n($composer2, s01.e, localMap);
            fp5.i($composer2, keyHash, s01.g);
            fp5.m($composer2, s01.h);
            fp5.n($composer2, s01.d, materialized);
            $composer2.b0(1246692173);
            int size = items.size();
            int index = 0;
            while (index < size) {
                Object entry = items.get(index);
                index++;
                mc7 item = (mc7) entry;
                Integer iconRes = (Integer) item.a;
                String label = (String) item.b;
                boolean selected = (Boolean) item.c;
                oa4 chipModifier = e8.h(fh6.p(e60.O(modifier, 2.0F), chipSize), a26.b(8.0F));
                long background;
                if (selected) {
                    $composer2.b0(800024408);
                    background = ((cv0) $composer2.j(ev0.a)).p;
                    $composer2.p(false);
                } else {
                    $composer2.b0(800025113);
                    $composer2.p(false);
                    background = qu0.k;
                }
                oa4 backgroundModifier = n16.i(chipModifier, background, rectangle);
                // (dirty & 0x70) == 32 is true when onAction changed. That, or a different
                // iconRes, rebuilds the click action.
                boolean clickChanged = (dirty & 0x70) == 32 | $composer2.f(iconRes);
                Object onClick = $composer2.P();
                ey8 empty = z01.a;
                if (clickChanged || onClick == empty) {
                    onClick = new ChipClickAction(onAction, iconRes);
                    $composer2.l0(onClick);
                }
                oa4 clickableModifier = fr9.o(backgroundModifier, false, label, null, (oo2) onClick, 13);
                boolean semanticsChanged = $composer2.g(selected) | $composer2.f(label);
                Object semantics = $composer2.P();
                if (semanticsChanged || semantics == empty) {
                    // ChipSemantics variant 7 carries selected and label and is rebuilt when
                    // either one changes.
                    semantics = new ChipSemantics(selected, label, 7);
                    $composer2.l0(semantics);
                }
                oa4 boxModifier = p96.b(clickableModifier, false, (qo2) semantics);
                w34 boxPolicy = q60.c(zw2.f, false);
                int boxKeyHash = Long.hashCode($composer2.T);
                qz4 boxLocalMap = $composer2.l();
                oa4 boxMaterialized = nw0.F($composer2, boxModifier);
                t01.t1.getClass();
                z11 boxConstructor = s01.b;
                $composer2.f0();
                if ($composer2.S) {
                    $composer2.k(boxConstructor);
                } else {
                    $composer2.o0();
                }
                fp5.n($composer2, s01.f, boxPolicy);
                fp5.n($composer2, s01.e, boxLocalMap);
                fp5.i($composer2, boxKeyHash, s01.g);
                fp5.m($composer2, s01.h);
                fp5.n($composer2, s01.d, boxMaterialized);
                ChipIcons.ChipIcon(iconRes, selected, $composer2, 0);
                $composer2.p(true);
            }
            $composer2.p(false);
            $composer2.p(true);
        } else {
            $composer2.V();
        }
        kr5 restartScope = $composer2.t();
        if (restartScope != null) {
            restartScope.d = new ChipListRestarter(items, onAction, $changed, 1);
        }
    }

    public static final void ColumnSections(List shapes, List texts, Map brushTransforms, qo2 onAction, b11 $composer, int $changed) {
        // Stacks two ItemGrid passes over shapes in one node measured by StackedMeasurePolicy. The
        // first pass uses brushTransforms and 0; the second uses texts keyed by index and 20.
        // onAction must not be null.
        onAction.getClass();
        aq2 $composer2 = (aq2) $composer;
        $composer2.d0(2022264977);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = ($composer2.h(shapes) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        int minCapacity = 16;
        if (($changed & 0x30) == 0) {
            dirty |= $composer2.h(texts) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= $composer2.h(brushTransforms) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= $composer2.h(onAction) ? 2048 : 1024;
        }
        if ($composer2.S(dirty & 1, (dirty & 0x493) != 1170)) {
            Object remembered = $composer2.P();
            if (remembered == z01.a) {
                // The measure policy is a shared singleton, so it is remembered once with no keys.
                remembered = StackedMeasurePolicy.INSTANCE;
                $composer2.l0(remembered);
            }
            w34 measurePolicy = (w34) remembered;
            int keyHash = Long.hashCode($composer2.T);
            qz4 localMap = $composer2.l();
            oa4 materialized = nw0.F($composer2, la4.a);
            t01.t1.getClass();
            z11 constructor = s01.b;
            $composer2.f0();
            if ($composer2.S) {
                $composer2.k(constructor);
            } else {
                $composer2.o0();
            }
            fp5.n($composer2, s01.f, measurePolicy);
            fp5.n($composer2, s01.e, localMap);
            fp5.i($composer2, keyHash, s01.g);
            fp5.m($composer2, s01.h);
            fp5.n($composer2, s01.d, materialized);
            int shapesFlags = dirty & 0xe;
            // actionFlags moves onAction's bits (0x1c00) up three to 0xe000, ItemGrid's fifth
            // slot. dirty >> 3 & 0x70 moves brushTransforms (0x380) to the second slot.
            int actionFlags = dirty << 3 & 0xe000;
            ItemGrid(shapes, brushTransforms, 0.0F, null, onAction, $composer2, dirty >> 3 & 0x70 | shapesFlags | actionFlags, 12);
            // Texts keyed by their position in the list
            pm indexedTexts = iu0.c1((Iterable) texts);
            int capacity = v24.L(ju0.u(indexedTexts, 10));
            // The initial capacity never drops below 16. Three texts a, b, c still get 16 and
            // produce textsByIndex {0: a, 1: b, 2: c}, in insertion order.
            int initialCapacity = capacity >= 16 ? capacity : minCapacity;
            Map textsByIndex = new LinkedHashMap<>(initialCapacity);
            Iterator iterator = indexedTexts.iterator();
            while (true) {
                ut1 indexingIterator = (ut1) iterator;
                if (!indexingIterator.b.hasNext()) {
                    break;
                }
                g83 indexed = (g83) indexingIterator.next();
                textsByIndex.put(indexed.a, indexed.b);
            }
            // 0x180 presets the slot of the constant 20, since it never changes.
            ItemGrid(shapes, textsByIndex, 20.0F, null, onAction, $composer2, shapesFlags | 0x180 | actionFlags, 8);
            $composer2.p(true);
        } else {
            $composer2.V();
        }
        kr5 restartScope = $composer2.t();
        if (restartScope != null) {
            restartScope.d = new SectionsRestarter(shapes, texts, brushTransforms, onAction, $changed, 15);
        }
    }

    public static final void LabelList(List items, float iconSize, qo2 onAction, b11 $composer, int $changed, int $default) {
        // Row of icon-and-label items. A selected LabeledIcon gets the highlight background and
        // selected tint; a tap calls onAction through IndexClickAction with the item's index.
        by2 rectangle = m26.n;
        onAction.getClass();
        aq2 $composer2 = (aq2) $composer;
        $composer2.d0(2134637303);
        int dirty = $changed | ($composer2.h(items) ? 4 : 2);
        int iconSizeDefault = $default & 2;
        // defaults bit 2 means iconSize was not passed; it becomes 20.
        if (iconSizeDefault != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            dirty |= $composer2.c(iconSize) ? 32 : 16;
        }
        int dirty2 = dirty | ($composer2.h(onAction) ? 256 : 128);
        if ($composer2.S(dirty2 & 1, (dirty2 & 0x93) != 146)) {
            if (iconSizeDefault != 0) {
                iconSize = 20.0F;
            }
            z16 rowShape = a26.b(10.0F);
            la4 modifier = la4.a;
            oa4 rowModifier = n16.i(e8.h(modifier, rowShape), ((cv0) $composer2.j(ev0.a)).H, rectangle);
            i26 rowPolicy = h26.a(n34.a, zw2.k, $composer2, 0);
            int keyHash = Long.hashCode($composer2.T);
            qz4 localMap = $composer2.l();
            oa4 materialized = nw0.F($composer2, rowModifier);
            t01.t1.getClass();
            z11 constructor = s01.b;
            $composer2.f0();
            if ($composer2.S) {
                $composer2.k(constructor);
            } else {
                $composer2.o0();
            }
            fp5.n($composer2, s01.f, rowPolicy);
            fp5.n($composer2, s01.e, localMap);
            fp5.i($composer2, keyHash, s01.g);
            fp5.m($composer2, s01.h);
            fp5.n($composer2, s01.d, materialized);
            $composer2.b0(-53616887);
            int index = 0;
            for (Object entry : items) {
                int nextIndex = index + 1;
                // A negative index can only come from the counter overflowing past
                // Integer.MAX_VALUE. The branch ends with throw null, which raises a
                // NullPointerException if reached.
                if (index < 0) {
                    ju0.c0();
                    throw null;
                }
                LabeledIcon item = (LabeledIcon) entry;
                oa4 itemModifier = e8.h(fh6.q(e60.O(modifier, 2.0F), BorderStyleSection.labelItemWidth, labelItemHeight), a26.b(8.0F));
                long background;
                if (item.selected) {
                    $composer2.b0(1225984157);
                    background = ((cv0) $composer2.j(ev0.a)).p;
                    $composer2.p(false);
                } else {
                    $composer2.b0(1225984862);
                    $composer2.p(false);
                    background = qu0.k;
                }
                oa4 backgroundModifier = n16.i(itemModifier, background, rectangle);
                // (dirty2 & 0x380) == 256 means onAction changed. That, or a different index,
                // rebuilds the click action.
                boolean clickChanged = (dirty2 & 0x380) == 256 | $composer2.d(index);
                Object onClick = $composer2.P();
                ey8 empty = z01.a;
                if (clickChanged || onClick == empty) {
                    onClick = new IndexClickAction(index, 5, onAction);
                    $composer2.l0(onClick);
                }
                oa4 clickableModifier = fr9.o(backgroundModifier, false, null, null, (oo2) onClick, 15);
                boolean itemChanged = $composer2.f(item);
                Object semantics = $composer2.P();
                if (itemChanged || semantics == empty) {
                    // LabelSemantics variant 29 wraps the item and is rebuilt when the item
                    // differs.
                    semantics = new LabelSemantics(29, item);
                    $composer2.l0(semantics);
                }
                oa4 boxModifier = p96.b(clickableModifier, false, (qo2) semantics);
                w34 boxPolicy = q60.c(zw2.f, false);
                int boxKeyHash = Long.hashCode($composer2.T);
                qz4 boxLocalMap = $composer2.l();
                oa4 boxMaterialized = nw0.F($composer2, boxModifier);
                t01.t1.getClass();
                z11 boxConstructor = s01.b;
                $composer2.f0();
                if ($composer2.S) {
                    $composer2.k(boxConstructor);
                } else {
                    $composer2.o0();
                }
                fp5.n($composer2, s01.f, boxPolicy);
                fp5.n($composer2, s01.e, boxLocalMap);
                fp5.i($composer2, boxKeyHash, s01.g);
                fp5.m($composer2, s01.h);
                fp5.n($composer2, s01.d, boxMaterialized);
                g43 icon = item.icon;
                String label = item.label;
                long tint;
                if (item.selected) {
                    $composer2.b0(-180586541);
                    tint = ((cv0) $composer2.j(ev0.a)).a;
                } else {
                    $composer2.b0(-180585740);
                    tint = ((cv0) $composer2.j(ev0.a)).q;
                }
                $composer2.p(false);
                i13.a(icon, label, fh6.p(modifier, iconSize), tint, $composer2, 0, 0);
                $composer2.p(true);
                index = nextIndex;
            }
            $composer2.p(false);
            $composer2.p(true);
        } else {
            $composer2.V();
        }
        kr5 restartScope = $composer2.t();
        if (restartScope != null) {
            restartScope.d = new LabelListRestarter(items, iconSize, onAction, $changed, $default, 1);
        }
    }

    public static final void EffectSelector(EditorController controller, b11 $composer, int $changed) {
        aq2 $composer2 = (aq2) $composer;
        $composer2.d0(1735192839);
        // Horizontal list of text effects for the selected element. The current effect is
        // TextEffect.Normal when no suitable element or effect exists, and a keyed effect scrolls
        // toward it.
        int dirty = ($composer2.f(controller) ? 4 : 2) | $changed;
        boolean controllerChanged = false;
        if ($composer2.S(dirty & 1, (dirty & 3) != 2)) {
            SelectedItem selected = controller.selectedItem();
            Object data;
            if (selected != null) {
                data = selected.element;
            } else {
                data = null;
            }
            EditorElement element;
            if (data instanceof EditorElement) {
                element = (EditorElement) data;
            } else {
                element = null;
            }
            TextEffect effect;
            if (element == null || (effect = element.effect) == null) {
                effect = TextEffect.Normal;
            }
            rr3 listState = sr3.a($composer2);
            Object remembered = $composer2.P();
            ey8 empty = z01.a;
            if (remembered == empty) {
                remembered = v24.u($composer2);
                $composer2.l0(remembered);
            }
            n71 scope = (n71) remembered;
            String selectionKey = controller.selectionKey();
            // The scroll block is rebuilt when the list state, the scope or the effect's ordinal
            // changes.
            boolean effectChanged = $composer2.f(listState) | $composer2.h(scope) | $composer2.d(effect.ordinal());
            Object scrollEffect = $composer2.P();
            n71 coroutineScope;
            if (!effectChanged && scrollEffect != empty) {
                coroutineScope = scope;
            } else {
                ScrollToSelectedEffect block = new ScrollToSelectedEffect(effect, listState, coroutineScope = scope, null, 23);
                $composer2.l0(block);
                scrollEffect = block;
            }
            // selectionKey keys the effect, so selecting another object runs the scroll again even
            // if the effect is the same.
            v24.m($composer2, (ep2) scrollEffect, selectionKey);
            oa4 rowModifier = mf5.l(e60.Q(fh6.f(la4.a, 1.0F), 0.0F, 10.0F, 1));
            vs4 contentPadding = e60.k(2, 12.0F);
            yl arrangement = new yl(8.0F, true, new q6(2));
            // controllerChanged stays false, so the controller counts only through its own slot:
            // (dirty & 0xe) == 4 means it changed.
            boolean contentChanged = $composer2.d(effect.ordinal()) | ((dirty & 0xe) == 4 ? true : controllerChanged) | $composer2.f(listState) | $composer2.h(coroutineScope);
            Object rowContent = $composer2.P();
            if (contentChanged || rowContent == empty) {
                EffectRowContent content = new EffectRowContent(effect, controller, listState, coroutineScope, 26);
                $composer2.l0(content);
                rowContent = content;
            }
            od8.e(rowModifier, listState, contentPadding, arrangement, null, null, false, null, (qo2) rowContent, $composer2, 24960, 488);
        } else {
            $composer2.V();
        }
        kr5 restartScope = $composer2.t();
        if (restartScope != null) {
            restartScope.d = new EditorRestarter(controller, $changed, 25);
        }
    }

    // Launches a scroll toward the visible item with the given index, using the viewport's center.
    public static final void centerOnItem(rr3 listState, n71 scope, int index, boolean animate) {
        // Looks for the laid-out item with the given index; item is null when that index is not
        // visible. A CenterScrollTask is launched in either case, with the item, list state,
        // index, viewport center and animate flag.
        nr3 layoutInfo = listState.j();
        Iterator iterator = ((Iterable) layoutInfo.k).iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (((or3) (ir3) found).a != index);
        ir3 item = (ir3) found;
        // The midpoint of the two viewport offsets: 40 and 440 give 240.
        float center = (layoutInfo.l + layoutInfo.m) / 2.0F;
        od8.G(scope, null, new CenterScrollTask(item, listState, index, center, animate, null), 3);
    }

    // ---- members from BorderStyleSection.6.java ----
    public static final CompositionLocalKey styleLocal;
    public static final CompositionLocalKey stateLocal;
    public static final float outerSpacing;
    public static final float innerSpacing;
    public static final float rowSpacing;
    public static final float columnSpacing;
    /**
     * Height given to every ToolActionButton.
     */
    public static final float buttonHeight;

    public static final void ToolActionButton(String text, ColorSpec color, boolean selected, Function0 onClick, Composer rawComposer, int flags) {
        // Rounded button with a text label. Selected buttons get a light accent fill and a 2-wide
        // accent border; the others get the surface color and a 0-wide transparent border. text
        // and onClick must not be null.
        text.getClass();
        onClick.getClass();
        ComposerImpl composer = (ComposerImpl) rawComposer;
        composer.startRestartGroup(-1000033658);
        int dirty = flags | (composer.changed(text) ? 4 : 2);
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        dirty |= composer.changed(selected) ? 256 : 128;
        dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            // Every button uses buttonHeight as its height and a 12 rounded clip.
            Modifier4 heightModifier = ColorModifiers.height(Modifier3.Empty, buttonHeight);
            Modifier4 clipped = SizeModifiers.clip(heightModifier, CornerShapes.rounded(12.0f));
            // Selected buttons get a faint accent fill, others the surface color
            long background;
            if (selected) {
                composer.b0(1040339033);
                // The accent color gets alpha 0.16 to form the selected fill.
                background = ColorDefaults.copyAlpha(BoolUtils.accentColor(composer), 0.16f);
            } else {
                composer.b0(1040340235);
                background = BoolUtils.surfaceColor(composer);
            }
            composer.end(false);
            Modifier4 withBackground = ExceptionUtil.background(clipped, background, CoroutineBuildersKt.rectangleShape);
            float borderWidth = selected ? 2.0f : 0.0f;
            long borderColor;
            if (selected) {
                composer.b0(1040344620);
                borderColor = BoolUtils.accentColor(composer);
                composer.end(false);
            } else {
                composer.b0(1040345201);
                composer.end(false);
                borderColor = ColorDefaults.transparent;
            }
            Modifier4 bordered = ListUtils.border(withBackground, borderWidth, borderColor, CornerShapes.rounded(12.0f));
            Modifier4 clickable = SubscriptionKt.clickable(bordered, false, null, null, onClick, 15);
            Modifier4 padded = PaddingUtils.paddingWithDefaults(clickable, 16.0f, 0.0f, 2);
            w34 boxMeasurePolicy = BoxMeasure.boxPolicy(zw2.f, false);
            int hashCode = Long.hashCode(composer.T);
            qz4 locals = composer.l();
            Modifier4 materialized = ListUtils3.materialize(composer, padded);
            ComposeRoot.Instance.getClass();
            ComposeNode nodeFactory = ComposeKeys.nodeFactory;
            composer.f0();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            LineFactory.set(composer, ComposeKeys.setMeasurePolicy, boxMeasurePolicy);
            LineFactory.set(composer, ComposeKeys.setLocals, locals);
            LineFactory.setHash(composer, hashCode, ComposeKeys.setKeyHash);
            LineFactory.run(composer, ComposeKeys.applyKeyHash);
            LineFactory.set(composer, ComposeKeys.setModifier, materialized);
            // (dirty << 18) & 0x1C00000 moves color's bits (0x70) to the eighth slot, where color
            // is passed, while text's bits stay in the first slot. The label is capped at a width
            // of 180.
            TextBlock.drawText(
                text,
                ColorModifiers.widthIn(Modifier3.Empty, 0.0f, 180.0f, 1),
                BoolUtils.contentColor(composer),
                null,
                HeaderUtils.sp(15),
                null,
                null,
                color,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                null,
                composer,
                (dirty & 0xE) | 0x6030 | ((dirty << 18) & 0x1C00000),
                24960,
                241512
            );
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextUpdateLambda(text, color, selected, onClick, flags, 1);
        }
    }

    public static final void StrengthOptions(ItemPickerState pickerState, List list, ItemList items, Composer rawComposer, int flags) {
        // Frame tint strength panel: a ToolRow for the frame tint and, with an EditorObject, a
        // strength slider showing the tint's alpha. Opening swaps in an IconBox.
        list.getClass();
        items.getClass();
        ComposerImpl composer = (ComposerImpl) rawComposer;
        composer.startRestartGroup(1459975395);
        int dirty = flags | (composer.changed(pickerState) ? 4 : 2) | (composer.changedInstance(list) ? 32 : 16) | (composer.changed(items) ? 256 : 128);
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            ToolState toolState = rememberPageState(pickerState, composer);
            BorderSpec selectedItem = pickerState.getSelectedItem();
            Object payload = selectedItem != null ? selectedItem.data : null;
            EditorObject editorObject = payload instanceof EditorObject ? (EditorObject) payload : null;
            Long rawTint = editorObject != null ? editorObject.frameTintColor : null;
            // A tint of 0 means no tint is set
            Long tint = (rawTint == null || rawTint == 0) ? null : rawTint;
            // Alpha is the top byte over 255: 0x80FF0000 gives 128 / 255 ≈ 0.50 and 0xFFFF0000
            // gives 1. No tint also gives 1.
            float alpha = tint != null ? ((tint >>> 24) & 0xFF) / 255.0f : 1.0f;
            // The remembered tint state is keyed on the selected key, so each selection starts
            // from its own tint.
            boolean invalid = composer.changed(pickerState.getSelectedKey());
            Object rTint = composer.rememberedValue();
            if (invalid || rTint == EmptyMarker.empty) {
                rTint = StateFactory.mutableStateOf(tint);
                composer.updateRememberedValue(rTint);
            }
            MutableState2 alphaState = (MutableState2) rTint;
            // The state follows the current tint while one is set and keeps the last value after
            // it is cleared. The row below shows that value instead of nothing.
            if (tint != null && !tint.equals((Long) alphaState.getValue())) {
                alphaState.setValue(tint);
            }
            Object rOnce = composer.rememberedValue();
            if (rOnce == EmptyMarker.empty) {
                rOnce = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rOnce);
            }
            MutableState2 expanded = (MutableState2) rOnce;
            DensityConverter density = (DensityConverter) composer.consume(LocalColorScheme.localDensity);
            rOnce = composer.rememberedValue();
            if (rOnce == EmptyMarker.empty) {
                rOnce = StateFactory.mutableStateOf(new Dp(0.0f));
                composer.updateRememberedValue(rOnce);
            }
            MutableState2 previewWidthDp = (MutableState2) rOnce;
            if (((Boolean) expanded.getValue()).booleanValue()) {
                aqGroupExpanded:
                {
                    composer.b0(-1005621699);
                    float previewWidth = ((Dp) previewWidthDp.getValue()).value;
                    rOnce = composer.rememberedValue();
                    if (rOnce == EmptyMarker.empty) {
                        rOnce = new FlagSetterAction(expanded, 1);
                        composer.updateRememberedValue(rOnce);
                    }
                    IconBox(
                        previewWidth,
                        (Function0) rOnce,
                        ComposableLambdaFactory.rememberLambda(2131542971, new ComposeDispatchLambda(tint, toolState, list, items, 14), composer),
                        composer,
                        432
                    );
                    composer.end(false);
                }
                // The expanded view ends this group early with its own restart key
                RecomposeScopeImpl expandedScope = composer.endRestartGroup();
                if (expandedScope != null) {
                    expandedScope.block = new ItemPickerUpdate(pickerState, list, items, flags, 23);
                }
                return;
            } else {
                composer.b0(-1066104993);
                composer.end(false);
                Modifier4 fullWidth = ColorModifiers.fillMaxWidth(Modifier3.Empty, 1.0f);
                boolean invalid2 = composer.changed(density);
                rOnce = composer.rememberedValue();
                if (invalid2 || rOnce == EmptyMarker.empty) {
                    rOnce = new ViewStateLambda(density, previewWidthDp, 7);
                    composer.updateRememberedValue(rOnce);
                }
                Modifier4 measured = Separator2.onSizeChanged(fullWidth, (Function1) rOnce);
                Modifier4 padded = PaddingUtils.paddingWithDefaults(measured, 0.0f, 8.0f, 1);
                ColumnMeasurePolicy column = ColumnKt.columnMeasurePolicy(Preconditions3.columnArrangement, zw2.n, composer, 0);
                int hashCode = Long.hashCode(composer.T);
                qz4 locals = composer.l();
                Modifier4 materialized = ListUtils3.materialize(composer, padded);
                ComposeRoot.Instance.getClass();
                ComposeNode nodeFactory = ComposeKeys.nodeFactory;
                composer.f0();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                LineFactory.set(composer, ComposeKeys.setMeasurePolicy, column);
                LineFactory.set(composer, ComposeKeys.setLocals, locals);
                LineFactory.setHash(composer, hashCode, ComposeKeys.setKeyHash);
                LineFactory.run(composer, ComposeKeys.applyKeyHash);
                LineFactory.set(composer, ComposeKeys.setModifier, materialized);
                // true when no tint is set; ToolRow receives it as its disabled flag.
                boolean invalid3 = tint == null;
                Long shownTint = tint;
                if (shownTint == null) {
                    shownTint = (Long) alphaState.getValue();
                }
                // The shown tint is made opaque, so 0x40336699 becomes 0xFF336699. When no tint
                // was ever seen, the first of ToolMenuComponents.defaultColors is used.
                long color = shownTint != null ? (shownTint.longValue() | 0xFF000000L) : ((Number) CollectionUtils.first(ToolMenuComponents.defaultColors)).longValue();
                boolean invalid4 = composer.changedInstance(toolState);
                rOnce = composer.rememberedValue();
                if (invalid4 || rOnce == EmptyMarker.empty) {
                    rOnce = new ToolStateLambda(toolState, 7);
                    composer.updateRememberedValue(rOnce);
                }
                Function0 reset = (Function0) rOnce;
                rOnce = composer.rememberedValue();
                if (rOnce == EmptyMarker.empty) {
                    rOnce = new FlagSetterAction(expanded, 2);
                    composer.updateRememberedValue(rOnce);
                }
                boolean changed = composer.changedInstance(toolState) | composer.changed(alphaState);
                Object rElse = composer.rememberedValue();
                if (changed || rElse == EmptyMarker.empty) {
                    // ToolStrengthLambda receives alphaState as well as toolState, so the switch
                    // callback can read the last tint. It is rebuilt when either changes.
                    rElse = new ToolStrengthLambda(toolState, alphaState, 1);
                    composer.updateRememberedValue(rElse);
                }
                ToolRow(
                    invalid3,
                    color,
                    reset,
                    (Function0) rOnce,
                    (Function1) rElse,
                    null,
                    null,
                    composer,
                    3072,
                    96
                );
                if (editorObject != null) {
                    composer.b0(919670221);
                    String label = ArcTextUtils.getStringRes(composer, R.string.tool_strength);
                    // alpha 0.5 shows as 50%. The slider runs 0 to 1.
                    String handler = StringBuilderUtil.formatWithSuffix(Preconditions3.roundToInt(100.0f * alpha), "%");
                    FloatRange jtRange = new FloatRange(0.0f, 1.0f);
                    boolean changed2 = composer.changedInstance(toolState);
                    Object rSlider = composer.rememberedValue();
                    if (changed2 || rSlider == EmptyMarker.empty) {
                        rSlider = new ValueCallback(toolState, 22);
                        composer.updateRememberedValue(rSlider);
                    }
                    Function1 progress = (Function1) rSlider;
                    boolean changed3 = composer.changedInstance(toolState);
                    rSlider = composer.rememberedValue();
                    if (changed3 || rSlider == EmptyMarker.empty) {
                        ActionDispatcher finish = new ActionDispatcher(
                            0,
                            toolState,
                            ToolState.class,
                            "finish",
                            "finish()V",
                            0,
                            16
                        );
                        composer.updateRememberedValue(finish);
                        rSlider = finish;
                    }
                    FilterList(
                        ListUtils.listOf(new SliderItem(
                            label,
                            handler,
                            alpha,
                            jtRange,
                            progress,
                            (Function0) ((ClickableAction) rSlider)
                        )),
                        composer,
                        0
                    );
                } else {
                    composer.b0(857763593);
                }
                composer.end(false);
                composer.end(true);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemPickerUpdate(pickerState, list, items, flags, 24);
        }
    }

    // Alpha of the frame tint as a fraction; 1 when no tint is set
    public static final float alphaOf(EditorObject editorObject) {
        // Same rule as StrengthOptions: null or 0 means no tint and gives 1. Otherwise it returns
        // the top byte over 255, so 0x33000000 gives 51 / 255 = 0.2.
        Long tint = editorObject.frameTintColor;
        if (tint == null || tint == 0) {
            tint = null;
        }
        return tint != null ? ((tint >>> 24) & 0xFF) / 255.0f : 1.0f;
    }

    // Replaces the alpha byte of an ARGB color with the clamped fraction
    public static final long withAlpha(long color, float percent) {
        // The fraction is kept within 0.02..1, so the result never has alpha 0: a percent of 0
        // becomes round(0.02 × 255) = round(5.1) = 5.
        float clamped = MathUtils.coerceIn(percent, 0.02f, 1.0f);
        // The RGB bits are kept and the rounded byte fills bits 24 to 31: 0xFF336699 with 0.4
        // gives 102 = 0x66, so the result is 0x66336699.
        return (color & 0xFFFFFFL) | ((Preconditions3.roundToInt(clamped * 255.0f) & 0xFFL) << 24);
    }

    public static final void BackgroundInvertToggle(int flags, Composer rawComposer, Function0 onToggle, Modifier4 modifier, boolean checked) {
        // Checkbox with a label below it, inside a clipped, toggleable column. Tapping the column
        // or the checkbox calls onToggle through a Source3 wrapper. onToggle must not be null.
        onToggle.getClass();
        ComposerImpl composer = (ComposerImpl) rawComposer;
        composer.startRestartGroup(1609039968);
        // checked takes 4/2 and onToggle 256/128, while the modifier slot is preset to 0x30.
        int dirty = flags | (composer.changed(checked) ? 4 : 2) | 0x30 | (composer.changedInstance(onToggle) ? 256 : 128);
        Modifier4 usedModifier;
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            RoundedShape shape = CornerShapes.rounded(12.0f);
            Modifier3 empty = Modifier3.Empty;
            Modifier4 clipped = SizeModifiers.clip(empty, shape);
            ToggleRole role = new ToggleRole(2);
            // (dirty & 0x380) == 256 means onToggle changed. In that case both wrappers are
            // rebuilt: 11 for the column and 12 for the checkbox.
            boolean invalid = (dirty & 0x380) == 256;
            Object rElse = composer.rememberedValue();
            if (invalid || rElse == EmptyMarker.empty) {
                rElse = new Source3(11, onToggle);
                composer.updateRememberedValue(rElse);
            }
            Modifier4 toggleable = ComposableLambdaFactory.toggleable(clipped, checked, role, (Function1) rElse);
            Modifier4 padded = PaddingUtils.padding(toggleable, 8.0f, 4.0f);
            ColumnMeasurePolicy column = ColumnKt.columnMeasurePolicy(Preconditions3.columnArrangement, zw2.o, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            qz4 locals = composer.l();
            Modifier4 materialized = ListUtils3.materialize(composer, padded);
            ComposeRoot.Instance.getClass();
            ComposeNode nodeFactory = ComposeKeys.nodeFactory;
            composer.f0();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            LineFactory.set(composer, ComposeKeys.setMeasurePolicy, column);
            LineFactory.set(composer, ComposeKeys.setLocals, locals);
            LineFactory.setHash(composer, hashCode, ComposeKeys.setKeyHash);
            LineFactory.run(composer, ComposeKeys.applyKeyHash);
            LineFactory.set(composer, ComposeKeys.setModifier, materialized);
            // The checkbox sits centered in a box 36 high, above the label.
            Modifier4 boxModifier = ColorModifiers.height(empty, 36.0f);
            w34 boxMeasurePolicy = BoxMeasure.boxPolicy(zw2.f, false);
            int hashCode2 = Long.hashCode(composer.T);
            qz4 locals2 = composer.l();
            Modifier4 materialized2 = ListUtils3.materialize(composer, boxModifier);
            composer.f0();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            LineFactory.set(composer, ComposeKeys.setMeasurePolicy, boxMeasurePolicy);
            LineFactory.set(composer, ComposeKeys.setLocals, locals2);
            StringBuilderUtil.updateKeyHash(hashCode2, composer, ComposeKeys.setKeyHash, composer, ComposeKeys.applyKeyHash);
            LineFactory.set(composer, ComposeKeys.setModifier, materialized2);
            invalid = (dirty & 0x380) == 256;
            rElse = composer.rememberedValue();
            if (invalid || rElse == EmptyMarker.empty) {
                rElse = new Source3(12, onToggle);
                composer.updateRememberedValue(rElse);
            }
            BackgroundToggle.checkbox(checked, (Function1) rElse, null, false, composer, dirty & 0xE, 12);
            composer.end(true);
            TextBlock.drawText(
                ArcTextUtils.getStringRes(composer, R.string.background_invert),
                PaddingUtils.paddingEdges(empty, 0.0f, 3.0f, 0.0f, 0.0f, 13),
                ((TextStyleHolder) composer.consume(StyleKeys.localColors)).textColor,
                null,
                HeaderUtils.sp(11),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                null,
                composer,
                0x6030,
                24576,
                245736
            );
            composer.end(true);
            usedModifier = empty;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BackgroundInvertUpdate(checked, usedModifier, onToggle, flags, 14);
        }
    }

    public static final void LineEndOption(String description, LineEnd value, boolean isEndIcon, Function1 onSelected, Composer rawComposer, int flags) {
        // Picker for one line end: a 72 by 52 rounded tile showing the current end, which opens a
        // menu on tap, and a description below. None shows a muted none icon and muted text.
        ComposerImpl composer = (ComposerImpl) rawComposer;
        composer.startRestartGroup(47460205);
        // value is compared by its ordinal. isEndIcon's slot comes only from the caller's flags.
        int dirty = flags | (composer.changed(description) ? 4 : 2) | (composer.changed(value.ordinal()) ? 32 : 16) | (composer.changedInstance(onSelected) ? 2048 : 1024);
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            Object rElse = composer.rememberedValue();
            if (rElse == EmptyMarker.empty) {
                rElse = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rElse);
            }
            MutableState2 expanded = (MutableState2) rElse;
            ColumnMeasurePolicy column = ColumnKt.columnMeasurePolicy(Preconditions3.columnArrangement, zw2.o, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            qz4 locals = composer.l();
            Modifier4 materialized = ListUtils3.materialize(composer, Modifier3.Empty);
            ComposeRoot.Instance.getClass();
            ComposeNode nodeFactory = ComposeKeys.nodeFactory;
            composer.f0();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            LineFactory.set(composer, ComposeKeys.setMeasurePolicy, column);
            LineFactory.set(composer, ComposeKeys.setLocals, locals);
            LineFactory.setHash(composer, hashCode, ComposeKeys.setKeyHash);
            LineFactory.run(composer, ComposeKeys.applyKeyHash);
            LineFactory.set(composer, ComposeKeys.setModifier, materialized);
            w34 boxMeasurePolicy = BoxMeasure.boxPolicy(zw2.b, false);
            int hashCode2 = Long.hashCode(composer.T);
            qz4 locals2 = composer.l();
            Modifier4 materialized2 = ListUtils3.materialize(composer, Modifier3.Empty);
            composer.f0();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            LineFactory.set(composer, ComposeKeys.setMeasurePolicy, boxMeasurePolicy);
            LineFactory.set(composer, ComposeKeys.setLocals, locals2);
            StringBuilderUtil.updateKeyHash(hashCode2, composer, ComposeKeys.setKeyHash, composer, ComposeKeys.applyKeyHash);
            LineFactory.set(composer, ComposeKeys.setModifier, materialized2);
            Modifier4 tileShape = SizeModifiers.clip(
                ColorModifiers.size(Modifier3.Empty, 72.0f, 52.0f),
                CornerShapes.rounded(12.0f)
            );
            Modifier4 tileBackground = ExceptionUtil.background(
                tileShape,
                ((TextStyleHolder) composer.consume(StyleKeys.localColors)).tileColor,
                CoroutineBuildersKt.rectangleShape
            );
            rElse = composer.rememberedValue();
            if (rElse == EmptyMarker.empty) {
                // MutableStateLambda 22 and 23 act on the same expanded state: 22 is the tile
                // click and 23 is the menu's dismiss handler.
                rElse = new MutableStateLambda(expanded, 22);
                composer.updateRememberedValue(rElse);
            }
            Modifier4 tileClickable = SubscriptionKt.clickable(tileBackground, false, null, null, (Function0) rElse, 15);
            w34 tileMeasurePolicy = BoxMeasure.boxPolicy(zw2.f, false);
            int hashCode3 = Long.hashCode(composer.T);
            qz4 locals3 = composer.l();
            Modifier4 materialized3 = ListUtils3.materialize(composer, tileClickable);
            composer.f0();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            LineFactory.set(composer, ComposeKeys.setMeasurePolicy, tileMeasurePolicy);
            LineFactory.set(composer, ComposeKeys.setLocals, locals3);
            StringBuilderUtil.updateKeyHash(hashCode3, composer, ComposeKeys.setKeyHash, composer, ComposeKeys.applyKeyHash);
            LineFactory.set(composer, ComposeKeys.setModifier, materialized3);
            if (value == LineEnd.None) {
                composer.b0(1318673312);
                IconKt.Icon(
                    ImageResources.painterResource(composer, R.drawable.none),
                    null,
                    ColorModifiers.squareSize(Modifier3.Empty, 20.0f),
                    ((TextStyleHolder) composer.consume(StyleKeys.localColors)).mutedColor,
                    composer,
                    432,
                    0
                );
                composer.end(false);
            } else {
                composer.b0(1318826917);
                // (dirty >> 3) & 0x7E moves value's slot (0x70) and isEndIcon's slot (0x380) down
                // one position, matching ShapeIcon's first two parameters.
                AdjustPanelKt.ShapeIcon(value, isEndIcon, composer, (dirty >> 3) & 0x7E);
                composer.end(false);
            }
            composer.end(true);
            boolean booleanValue = ((Boolean) expanded.getValue()).booleanValue();
            rElse = composer.rememberedValue();
            if (rElse == EmptyMarker.empty) {
                rElse = new MutableStateLambda(expanded, 23);
                composer.updateRememberedValue(rElse);
            }
            // The menu content gets onSelected, value, the expanded state and isEndIcon. 0x30 and
            // 2044 are this call's flags and defaults.
            pe.a(
                booleanValue,
                (Function0) rElse,
                null,
                0L,
                null,
                null,
                null,
                0L,
                0.0f,
                ComposableLambdaFactory.rememberLambda(1502620588, new ComposeContentLambda(onSelected, value, expanded, isEndIcon, 5), composer),
                composer,
                0x30,
                2044
            );
            composer.end(true);
            long textColor;
            if (value == LineEnd.None) {
                composer.b0(-2013206911);
                textColor = ((TextStyleHolder) composer.consume(StyleKeys.localColors)).mutedColor;
            } else {
                composer.b0(-2013205986);
                textColor = ((TextStyleHolder) composer.consume(StyleKeys.localColors)).textColor;
            }
            composer.end(false);
            TextBlock.drawText(
                description,
                PaddingUtils.paddingEdges(Modifier3.Empty, 0.0f, 4.0f, 0.0f, 0.0f, 13),
                textColor,
                null,
                HeaderUtils.sp(13),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                null,
                composer,
                (dirty & 0xE) | 0x6030,
                24576,
                245736
            );
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LineEndUpdate(description, value, isEndIcon, onSelected, flags, 1);
        }
    }

    public static final void LineOptions(ItemPickerState pickerState, Composer rawComposer, int flags) {
        // Line end options for the selected EditorObject, all in one row: start and end pickers, a
        // separator, and a switch with label for rounded ends.
        ComposerImpl composer = (ComposerImpl) rawComposer;
        composer.startRestartGroup(2080798852);
        int dirty = (composer.changed(pickerState) ? 4 : 2) | flags;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            ToolState toolState = rememberPageState(pickerState, composer);
            BorderSpec selectedItem = pickerState.getSelectedItem();
            Object payload = selectedItem != null ? selectedItem.data : null;
            EditorObject editorObject = payload instanceof EditorObject ? (EditorObject) payload : null;
            // Without an EditorObject, this ends the restart group with UpdateLambda variant 22
            // and returns without emitting anything.
            if (editorObject == null) {
                RecomposeScopeImpl emptyScope = composer.endRestartGroup();
                if (emptyScope != null) {
                    emptyScope.block = new UpdateLambda(pickerState, flags, 22);
                }
                return;
            }
            Modifier4 fullWidth = ColorModifiers.fillMaxWidth(Modifier3.Empty, 1.0f);
            Modifier4 padded = PaddingUtils.padding(fullWidth, 16.0f, 10.0f);
            RowMeasurePolicy row = RowKt.rowMeasurePolicy(Preconditions3.rowArrangement, zw2.l, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            qz4 locals = composer.l();
            Modifier4 materialized = ListUtils3.materialize(composer, padded);
            ComposeRoot.Instance.getClass();
            ComposeNode nodeFactory = ComposeKeys.nodeFactory;
            composer.f0();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            LineFactory.set(composer, ComposeKeys.setMeasurePolicy, row);
            LineFactory.set(composer, ComposeKeys.setLocals, locals);
            LineFactory.setHash(composer, hashCode, ComposeKeys.setKeyHash);
            LineFactory.run(composer, ComposeKeys.applyKeyHash);
            LineFactory.set(composer, ComposeKeys.setModifier, materialized);
            String startLabel = ArcTextUtils.getStringRes(composer, R.string.line_ends_start);
            LineEnd startValue = editorObject.lineStart;
            boolean changed = composer.changedInstance(toolState);
            Object rElse = composer.rememberedValue();
            if (changed || rElse == EmptyMarker.empty) {
                rElse = new ValueCallback(toolState, 0);
                composer.updateRememberedValue(rElse);
            }
            // 384 presets isEndIcon's slot, which is a literal here. ValueCallback 0 and 1 pass
            // the start and end choices to the ToolState.
            LineEndOption(startLabel, startValue, false, (Function1) rElse, composer, 384);
            String endLabel = StringBuilderUtil.formatStringRes(
                Modifier3.Empty,
                16.0f,
                composer,
                R.string.line_ends_end,
                composer
            );
            LineEnd endValue = editorObject.lineEnd;
            changed = composer.changedInstance(toolState);
            rElse = composer.rememberedValue();
            if (changed || rElse == EmptyMarker.empty) {
                rElse = new ValueCallback(toolState, 1);
                composer.updateRememberedValue(rElse);
            }
            LineEndOption(endLabel, endValue, true, (Function1) rElse, composer, 384);
            ImageResources.spacer(composer, ColorModifiers.width(Modifier3.Empty, 16.0f));
            // The separator is 56 high with 16 of space on each side.
            Separator(ColorModifiers.height(Modifier3.Empty, 56.0f), composer, 6);
            ImageResources.spacer(composer, ColorModifiers.width(Modifier3.Empty, 16.0f));
            ColumnMeasurePolicy column = ColumnKt.columnMeasurePolicy(Preconditions3.columnArrangement, zw2.o, composer, 48);
            int hashCode2 = Long.hashCode(composer.T);
            qz4 locals2 = composer.l();
            Modifier4 materialized2 = ListUtils3.materialize(composer, Modifier3.Empty);
            composer.f0();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            LineFactory.set(composer, ComposeKeys.setMeasurePolicy, column);
            LineFactory.set(composer, ComposeKeys.setLocals, locals2);
            StringBuilderUtil.updateKeyHash(hashCode2, composer, ComposeKeys.setKeyHash, composer, ComposeKeys.applyKeyHash);
            LineFactory.set(composer, ComposeKeys.setModifier, materialized2);
            boolean roundedLineEnds = editorObject.roundedLineEnds;
            changed = composer.changedInstance(toolState);
            rElse = composer.rememberedValue();
            if (changed || rElse == EmptyMarker.empty) {
                // ValueCallback 2 handles the rounded-ends switch and is rebuilt for a new
                // ToolState.
                rElse = new ValueCallback(toolState, 2);
                composer.updateRememberedValue(rElse);
            }
            SwitchKt.a(
                roundedLineEnds,
                (Function1) rElse,
                null,
                false,
                null,
                composer,
                0,
                124
            );
            TextBlock.drawText(
                ArcTextUtils.getStringRes(composer, R.string.line_rounded),
                PaddingUtils.paddingEdges(Modifier3.Empty, 0.0f, 4.0f, 0.0f, 0.0f, 13),
                ((TextStyleHolder) composer.consume(StyleKeys.localColors)).textColor,
                null,
                HeaderUtils.sp(13),
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                1,
                0,
                null,
                null,
                composer,
                0x6030,
                24576,
                245736
            );
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new UpdateLambda(pickerState, flags, 23);
        }
    }

    // ---- members from BorderStyleSection.7.java ----






    public static final void BorderSettings(final ItemPickerState itemPickerState, b11 composer, int n) {
        // Border style panel: a ColorList to choose solid, dashed or dotted, then sliders that
        // depend on the chosen style.
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-1421010349);
        int finalValue = n | (composerImpl.f(itemPickerState) ? 4 : 2);
        if (composerImpl.S(finalValue & 1, (finalValue & 3) != 2)) {
            final ToolState rememberPageState = rememberPageState(itemPickerState, composerImpl);
            final BorderSpec selectedItem = itemPickerState.getSelectedItem();
            final Object content = (selectedItem == null) ? null : selectedItem.value;
            final EditorObject editorObject = (content instanceof EditorObject) ? (EditorObject) content : null;
            // Without an EditorObject nothing is emitted; an UpdateLambda variant 26 is built and
            // the method returns.
            if (editorObject == null) {
                final kr5 t = composerImpl.t();
                if (t == null) {
                    return;
                }
                t.d = new UpdateLambda(itemPickerState, n, 26);
                return;
            } else {
                final float v0 = editorObject.dashGap;
                final float u0 = editorObject.dashLength;
                final float n2 = editorObject.thickness;
                final StrokeStyle r = editorObject.strokeStyle;
                // Each option pairs a StrokeStyle with its label resource. The list order is the
                // on-screen order, and ItemCallback receives this list together with the
                // ToolState.
                final List k = ListUtils.listOf(new yt4[]{
                        new yt4(StrokeStyle.Solid, Integer.valueOf(R.string.line_style_solid)),
                        new yt4(StrokeStyle.Dashed, Integer.valueOf(R.string.border_type_dashed)),
                        new yt4(StrokeStyle.Dotted, Integer.valueOf(R.string.border_type_dotted))
                });
                final Modifier4 q = PaddingUtils.paddingEdges(ColorModifiers.fillWidth(Modifier3.EMPTY, 1.0f), 0.0f, 8.0f, 0.0f, 8.0f, 5);
                final SpacedArrangement e0 = new SpacedArrangement(8.0f, true, new ObjectPool2(2));
                final qv0 a = ColumnLayout.measurePolicy(e0, Alignments.centerHorizontally, composerImpl, 6);
                final int t2 = Long.hashCode(composerImpl.T);
                final qz4 l = composerImpl.l();
                final Modifier4 f = ListUtils3.materialize(composerImpl, q);
                ComposeRoot.INSTANCE.getClass();
                final ComposeNode b = ComposeRoot2.nodeConstructor;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(b);
                } else {
                    composerImpl.o0();
                }
                final NodeSetter f2 = ComposeRoot2.setMeasurePolicy;
                ComposeUpdater.update(composerImpl, f2, a);
                final NodeSetter e2 = ComposeRoot2.setLocalMap;
                ComposeUpdater.update(composerImpl, e2, l);
                final Integer value = t2;
                final NodeSetter g = ComposeRoot2.setKeyHash;
                ComposeUpdater.updateHash(composerImpl, value, g);
                final NodeAction h = ComposeRoot2.initAction;
                ComposeUpdater.init(composerImpl, h);
                final NodeSetter d = ComposeRoot2.setModifier;
                ComposeUpdater.update(composerImpl, d, f);
                final Modifier4 c = PaddingUtils.paddingAxesDefault(ColorModifiers.fillWidth(Modifier3.EMPTY, 1.0f), 16.0f, 0.0f, 2);
                final RowPolicy a2 = RowLayout.measurePolicy(Preconditions3.spaceBetween, Alignments.centerVertically, composerImpl, 54);
                final int t4 = Long.hashCode(composerImpl.T);
                final qz4 l3 = composerImpl.l();
                final Modifier4 f3 = ListUtils3.materialize(composerImpl, c);
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(b);
                } else {
                    composerImpl.o0();
                }
                ComposeUpdater.update(composerImpl, f2, a2);
                ComposeUpdater.update(composerImpl, e2, l3);
                NodeUpdaters.updateHashAndInit(t4, composerImpl, g, composerImpl, h);
                ComposeUpdater.update(composerImpl, d, f3);
                composerImpl.b0(63019753);
                final Iterable iterable = k;
                final ArrayList list = new ArrayList<>(ListUtils.sizeOrDefault(iterable, 10));
                for (final yt4 pair : (Iterable<yt4>) iterable) {
                    // The options become pairs of label text and a flag marking the current style;
                    // with Dashed selected, only the second pair is true.
                    list.add(new yt4(ArcTextUtils.getString(composerImpl, ((Number) pair.b).intValue()), r == (StrokeStyle) pair.a));
                }
                composerImpl.p(false);
                final List list2 = k;
                // The selection callback is rebuilt when the ToolState or the option list reports
                // a change.
                final boolean h3 = composerImpl.h(rememberPageState) | composerImpl.f(list2);
                Object value3 = composerImpl.P();
                final EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
                if (h3 || value3 == emptyMarker) {
                    value3 = new ItemCallback(rememberPageState, list2, 1);
                    composerImpl.l0(value3);
                }
                ColorList(list, (qo2) value3, composerImpl, 0);
                composerImpl.p(true);
                composerImpl.b0(-1580531773);
                final GrowableList v2 = ListUtils.newBuilder();
                final String s = ArcTextUtils.getString(composerImpl, R.string.line_thickness);
                final String s2 = String.valueOf(Preconditions3.roundToInt(n2));
                // Thickness is shown rounded, but the slider value is clamped to 1..100. A
                // thickness of 0.4 therefore shows 0 while the slider sits at 1.
                final float t5 = MathUtils.clamp(n2, 1.0f, 100.0f);
                final FloatRange e7 = new FloatRange(1.0f, 100.0f);
                final boolean h4 = composerImpl.h(rememberPageState);
                Object value4 = composerImpl.P();
                if (h4 || value4 == emptyMarker) {
                    value4 = new ValueCallback(rememberPageState, 3);
                    composerImpl.l0(value4);
                }
                final boolean h5 = composerImpl.h(rememberPageState);
                Object value5 = composerImpl.P();
                if (h5 || value5 == emptyMarker) {
                    value5 = new ActionDispatcher(0, rememberPageState, ToolState.class, "finish", "finish()V", 0, 17);
                    composerImpl.l0(value5);
                }
                v2.add(new SliderItem(s, s2, t5, e7, (qo2) value4, (oo2) (ClickableAction) value5));
                // Only Dashed adds the dash length slider.
                if (r == StrokeStyle.Dashed) {
                    composerImpl.b0(1460786255);
                    final String s3 = ArcTextUtils.getString(composerImpl, R.string.line_dash_length);
                    final String s4 = String.valueOf(Preconditions3.roundToInt(u0));
                    final float t6 = MathUtils.clamp(u0, 1.0f, 100.0f);
                    final FloatRange e8 = new FloatRange(1.0f, 100.0f);
                    final boolean h6 = composerImpl.h(rememberPageState);
                    Object value6 = composerImpl.P();
                    if (h6 || value6 == emptyMarker) {
                        value6 = new ValueCallback(rememberPageState, 4);
                        composerImpl.l0(value6);
                    }
                    final boolean h7 = composerImpl.h(rememberPageState);
                    Object value7 = composerImpl.P();
                    if (h7 || value7 == emptyMarker) {
                        value7 = new ActionDispatcher(0, rememberPageState, ToolState.class, "finish", "finish()V", 0, 18);
                        composerImpl.l0(value7);
                    }
                    v2.add(new SliderItem(s3, s4, t6, e8, (qo2) value6, (oo2) (ClickableAction) value7));
                } else {
                    composerImpl.b0(-2041565523);
                }
                composerImpl.p(false);
                // Every style except Solid gets the gap slider, so Dashed ends with three sliders,
                // Dotted with two and Solid with one.
                if (r != StrokeStyle.Solid) {
                    composerImpl.b0(1460807491);
                    final String s5 = ArcTextUtils.getString(composerImpl, R.string.line_dash_gap);
                    final String s6 = String.valueOf(Preconditions3.roundToInt(v0));
                    final float t7 = MathUtils.clamp(v0, 1.0f, 100.0f);
                    final FloatRange e9 = new FloatRange(1.0f, 100.0f);
                    final boolean h8 = composerImpl.h(rememberPageState);
                    Object value8 = composerImpl.P();
                    if (h8 || value8 == emptyMarker) {
                        value8 = new ValueCallback(rememberPageState, 5);
                        composerImpl.l0(value8);
                    }
                    final boolean h9 = composerImpl.h(rememberPageState);
                    Object value9 = composerImpl.P();
                    if (h9 || value9 == emptyMarker) {
                        value9 = new ActionDispatcher(0, rememberPageState, ToolState.class, "finish", "finish()V", 0, 19);
                        composerImpl.l0(value9);
                    }
                    v2.add(new SliderItem(s5, s6, t7, e9, (qo2) value8, (oo2) (ClickableAction) value9));
                } else {
                    composerImpl.b0(-2041565523);
                }
                composerImpl.p(false);
                // The builder is finished into the list that SliderSection shows.
                final GrowableList sliders = ListUtils.build(v2);
                composerImpl.p(false);
                SliderSection(sliders, composerImpl, 0);
                composerImpl.p(true);
            }
        } else {
            composerImpl.V();
        }
        final kr5 t8 = composerImpl.t();
        if (t8 != null) {
            t8.d = new UpdateLambda(itemPickerState, n, 24);
        }
    }

    public static final void ToolColorRow(final boolean b, final Long n, final oo2 function0, final oo2 function2, Modifier4 f, b11 composer, final int changed, final int n2) {
        // Two chips: a none chip selected when b is true, and a color chip selected otherwise. The
        // color chip shows n as a solid background, or the patterned brush when n is null. Both
        // click actions must not be null.
        function0.getClass();
        function2.getClass();
        final aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-801568053);
        int finalValue;
        if ((changed & 0x6) == 0) {
            finalValue = (composerImpl.g(b) ? 4 : 2) | changed;
        } else {
            finalValue = changed;
        }
        if ((changed & 0x30) == 0) {
            finalValue |= (composerImpl.f(n) ? 32 : 16);
        }
        if ((changed & 0x180) == 0) {
            finalValue |= (composerImpl.h(function0) ? 256 : 128);
        }
        if ((changed & 0xC00) == 0) {
            finalValue |= (composerImpl.h(function2) ? 2048 : 1024);
        }
        final int n3 = n2 & 0x10;
        if (n3 != 0) {
            finalValue |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            finalValue |= (composerImpl.f(f) ? 16384 : 8192);
        }
        if (composerImpl.S(finalValue & 0x1, (finalValue & 0x2493) != 0x2492)) {
            final Modifier3 a = Modifier3.EMPTY;
            if (n3 != 0) {
                f = a;
            }
            // PathUtils.rememberBrush(6, 6, 0) makes the brush shared by the none chip and an
            // empty color chip.
            final ShapeBrush b2 = PathUtils.rememberBrush(6.0f, 6, 0, composerImpl);
            final VerticalBias k = Alignments.top;
            final RowPolicy a2 = RowLayout.measurePolicy(Preconditions3.start, k, composerImpl, 48);
            final int value = Long.hashCode(composerImpl.T);
            final qz4 l = composerImpl.l();
            final Modifier4 f2 = ListUtils3.materialize(composerImpl, f);
            ComposeRoot.INSTANCE.getClass();
            final ComposeNode b3 = ComposeRoot2.nodeConstructor;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(b3);
            }
            else {
                composerImpl.o0();
            }
            ComposeUpdater.update(composerImpl, ComposeRoot2.setMeasurePolicy, a2);
            ComposeUpdater.update(composerImpl, ComposeRoot2.setLocalMap, l);
            ComposeUpdater.updateHash(composerImpl, value, ComposeRoot2.setKeyHash);
            ComposeUpdater.init(composerImpl, ComposeRoot2.initAction);
            ComposeUpdater.update(composerImpl, ComposeRoot2.setModifier, f2);
            // finalValue << 6 & 0x380 moves b's bits into ToolChip's third slot, and << 3 & 0x1C00
            // moves function0's bits into the fourth. These match the selected flag and click
            // arguments.
            ToolChip(ArcTextUtils.getString(composerImpl, R.string.tool_none), ExceptionUtil.brushBackground(a, b2, null, 6), b, function0, composerImpl, finalValue << 3 & 0x1C00 | finalValue << 6 & 0x380);
            final Modifier4 modifier4;
            if (n == null) {
                modifier4 = ExceptionUtil.brushBackground(a, b2, null, 6);
            }
            else {
                // The color is narrowed to int for fromArgb, so only its low 32 bits count;
                // 0xFF336699L keeps all four bytes.
                modifier4 = ExceptionUtil.colorBackground(a, ColorUtils.fromArgb((int) n.longValue()), m26.n);
            }
            // function2's bits already sit at 0x1C00, ToolChip's click slot, so they pass
            // unshifted.
            ToolChip(ArcTextUtils.getString(composerImpl, R.string.tool_color), modifier4, !b, function2, composerImpl, finalValue & 0x1C00);
            composerImpl.p(true);
        }
        else {
            composerImpl.V();
        }
        final kr5 t2 = composerImpl.t();
        if (t2 != null) {
            t2.d = new ToolColorRowRestart(b, n, function0, function2, f, changed, n2);
        }
    }

    public static final void ColorList(final List list, final qo2 function1, final b11 composer, final int n) {
        // Thin wrapper over LabeledOptionList with no icons: the map is DefaultOptions.EMPTY, and
        // defaults 0xC leave the icon size at 16 and dp unset.
        function1.getClass();
        final aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-959705507);
        int finalValue = (composerImpl.h(list) ? 4 : 2) | n;
        if ((n & 0x30) == 0x0) {
            finalValue |= (composerImpl.h(function1) ? 32 : 16);
        }
        if (!composerImpl.S(finalValue & 0x1, (finalValue & 0x13) != 0x12)) {
            composerImpl.V();
        }
        else {
            // (finalValue << 9) & 0xE000 moves function1's slot from 0x70 to LabeledOptionList's
            // fifth slot. 0x30 presets the map slot.
            LabeledOptionList(list, DefaultOptions.EMPTY, 0.0f, null, function1, composerImpl, (0xE & finalValue) | 0x30 | (0xE000 & finalValue << 9), 0xC);
        }
        final kr5 t = composerImpl.t();
        if (t != null) {
            t.d = new ColorListRestart(n, function1, list);
        }
    }

    public static final void LabeledOptionList(final List list, final Map map, float n, final kq1 dp, final qo2 function1, final b11 composer, final int n2, final int n3) {
        // Clipped option row. Each pair in list is a label and a selected flag, and map supplies
        // optional icons by index. When dp is given it sets the row width, each item fills the
        // height and gets no vertical padding. Otherwise items get 4 of vertical padding.
        final OutlineShape j0 = m26.n;
        function1.getClass();
        final aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-720763923);
        int finalValue;
        if ((n2 & 0x6) == 0x0) {
            finalValue = (composerImpl.h(list) ? 4 : 2) | n2;
        }
        else {
            finalValue = n2;
        }
        if ((n2 & 0x30) == 0x0) {
            finalValue |= (composerImpl.h(map) ? 32 : 16);
        }
        final int n5 = n3 & 0x4;
        if (n5 != 0) {
            finalValue |= 0x180;
        }
        else if ((n2 & 0x180) == 0x0) {
            finalValue |= (composerImpl.c(n) ? 256 : 128);
        }
        final int n6 = n3 & 0x8;
        kq1 a = dp;
        if (n6 != 0) {
            finalValue |= 0xC00;
        }
        else if ((n2 & 0xC00) == 0x0) {
            finalValue |= (composerImpl.f(dp) ? 2048 : 1024);
        }
        if ((n2 & 0x6000) == 0x0) {
            finalValue |= (composerImpl.h(function1) ? 16384 : 8192);
        }
        if (composerImpl.S(finalValue & 0x1, (finalValue & 0x2493) != 0x2492)) {
            if (n5 != 0) {
                // defaults bit 4 sets the icon size to 16, and bit 8 sets dp to null.
                n = 16.0f;
            }
            if (n6 != 0) {
                a = null;
            }
            final Modifier3 a2 = Modifier3.EMPTY;
            final Modifier4 i = ExceptionUtil.colorBackground(ComposeUtils.clip((a != null) ? ColorModifiers.width(a2, a.a) : a2, SizeModifiers.rounded(10.0f)), ((TextStyleHolder) composerImpl.j(StyleKeys.LOCAL_COLORS)).panelBackground, j0);
            final RowPolicy a3 = RowLayout.measurePolicy(Preconditions3.start, Alignments.top, composerImpl, 0);
            final int value = Long.hashCode(composerImpl.T);
            final qz4 l = composerImpl.l();
            final Modifier4 f2 = ListUtils3.materialize(composerImpl, i);
            ComposeRoot.INSTANCE.getClass();
            final ComposeNode b = ComposeRoot2.nodeConstructor;
            composerImpl.f0();
            if (composerImpl.S) {
                composerImpl.k(b);
            }
            else {
                composerImpl.o0();
            }
            ComposeUpdater.update(composerImpl, ComposeRoot2.setMeasurePolicy, a3);
            ComposeUpdater.update(composerImpl, ComposeRoot2.setLocalMap, l);
            ComposeUpdater.updateHash(composerImpl, value, ComposeRoot2.setKeyHash);
            ComposeUpdater.init(composerImpl, ComposeRoot2.initAction);
            ComposeUpdater.update(composerImpl, ComposeRoot2.setModifier, f2);
            composerImpl.b0(1899553227);
            int n13 = 0;
            for (final Object next : list) {
                final int n14 = n13 + 1;
                if (n13 < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                final yt4 pair = (yt4) next;
                final String s = (String) pair.a;
                final boolean equals = (Boolean) pair.b;
                final Modifier4 modifier4 = ComposeUtils.clip(PaddingUtils.paddingAll(a2, 2.0f).then((a != null) ? ColorModifiers.fillHeight(a2, 1.0f) : a2), SizeModifiers.rounded(8.0f));
                long n15;
                if (equals) {
                    composerImpl.b0(-1559908968);
                    n15 = ((TextStyleHolder) composerImpl.j(StyleKeys.LOCAL_COLORS)).selectedBackground;
                    composerImpl.p(false);
                }
                else {
                    composerImpl.b0(-1559908263);
                    composerImpl.p(false);
                    n15 = ColorValue.TRANSPARENT;
                }
                final Modifier4 i2 = ExceptionUtil.colorBackground(modifier4, n15, j0);
                // (finalValue & 0xE000) == 0x4000 means function1 changed. That, or a new index,
                // rebuilds the ToggleCallback.
                final boolean b2 = ((0xE000 & finalValue) == 0x4000) | composerImpl.d(n13);
                Object value3 = composerImpl.P();
                if (b2 || value3 == ComposerDefaults.EMPTY) {
                    value3 = new ToggleCallback(n13, 6, function1);
                    composerImpl.l0(value3);
                }
                // Items with an icon get 8 of horizontal padding, plain labels 12.
                final Modifier4 p6 = PaddingUtils.paddingAxes(ItemIdentifier.clickable(i2, false, null, null, (oo2) value3, 15),
                        map.containsKey(Integer.valueOf(n13)) ? 8.0f : 12.0f, (a != null) ? 0.0f : 4.0f);
                final BoxPolicy c = BoxLayout.measurePolicy(Alignments.center, false);
                final int value4 = Long.hashCode(composerImpl.T);
                final qz4 l2 = composerImpl.l();
                final Modifier4 f5 = ListUtils3.materialize(composerImpl, p6);
                ComposeRoot.INSTANCE.getClass();
                final ComposeNode b5 = ComposeRoot2.nodeConstructor;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(b5);
                }
                else {
                    composerImpl.o0();
                }
                ComposeUpdater.update(composerImpl, ComposeRoot2.setMeasurePolicy, c);
                ComposeUpdater.update(composerImpl, ComposeRoot2.setLocalMap, l2);
                ComposeUpdater.updateHash(composerImpl, value4, ComposeRoot2.setKeyHash);
                ComposeUpdater.init(composerImpl, ComposeRoot2.initAction);
                ComposeUpdater.update(composerImpl, ComposeRoot2.setModifier, f5);
                final ImageRes i3 = (ImageRes) map.get(n13);
                long n21;
                if (i3 != null) {
                    composerImpl.b0(-1638051201);
                    composerImpl.p(false);
                    // With an icon, the label text is drawn in transparent color, and the icon,
                    // tinted by selection and described by the label, sits in the same centered
                    // box.
                    n21 = ColorValue.TRANSPARENT;
                }
                else {
                    if (equals) {
                        composerImpl.b0(-1638049862);
                        n21 = ((TextStyleHolder) composerImpl.j(StyleKeys.LOCAL_COLORS)).selectedContent;
                    }
                    else {
                        composerImpl.b0(-1638049061);
                        n21 = ((TextStyleHolder) composerImpl.j(StyleKeys.LOCAL_COLORS)).unselectedContent;
                    }
                    composerImpl.p(false);
                }
                final long o = HeaderUtils.toSp(12);
                final ValueBox f7 = ValueBox.LABEL;
                Modifier4 modifier8;
                if (i3 != null) {
                    modifier8 = ModifierExtensions.withBlock(ColorModifiers.minWidth(a2, 0.0f), new SwitchMapper(3));
                }
                else {
                    modifier8 = a2;
                }
                TextBlock.text(s, modifier8, n21, null, o, null, f7, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composerImpl, 1597440, 24576, 245672);
                if (i3 != null) {
                    composerImpl.b0(760478627);
                    long n22;
                    if (equals) {
                        composerImpl.b0(-1638031398);
                        n22 = ((TextStyleHolder) composerImpl.j(StyleKeys.LOCAL_COLORS)).selectedContent;
                    }
                    else {
                        composerImpl.b0(-1638030597);
                        n22 = ((TextStyleHolder) composerImpl.j(StyleKeys.LOCAL_COLORS)).unselectedContent;
                    }
                    composerImpl.p(false);
                    IconView.icon(i3, s, ColorModifiers.size(a2, n), n22, composerImpl, 0, 0);
                }
                else {
                    composerImpl.b0(730062574);
                }
                composerImpl.p(false);
                composerImpl.p(true);
                n13 = n14;
            }
            composerImpl.p(false);
            composerImpl.p(true);
        }
        else {
            composerImpl.V();
        }
        final kr5 t3 = composerImpl.t();
        if (t3 != null) {
            // The restart block stores the size and dp resolved in this pass, along with the
            // original flags.
            t3.d = new ScreenContentInvoker(list, map, n, a, function1, n2, n3);
        }
    }
}
