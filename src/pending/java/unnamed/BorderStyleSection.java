package unnamed;

import com.welmero.instagrids.R;
import java.util.List;

/**
 * Tool panels for the selected object's shadow and its fill or stroke color, plus the shared
 * slider list and labeled chip. The static fields are shared style keys and fixed sizes used by
 * these panels.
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
        SliderEnabledDefault enabledDefault = new SliderEnabledDefault(19);
        LocalSliderEnabled = new StyleKey2(0, enabledDefault);
        SmallSpacing = 44.0F;
        ItemSpacing = 32.0F;
        LargeSpacing = 36.0F;
        IconSize = 36.0F;
        MinTouchSize = 44.0F;
    }

    // --- Modifier-style tool panels ---

    public static final void ShadowSliders(ItemPickerState pickerState, List items, ItemList itemList, Composer composer,
            int changed) {
        // getClass() on a null reference throws NullPointerException, so a null items or itemList
        // fails here before any group is opened.
        items.getClass();
        itemList.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(942323401);
        // Each parameter gets its own bit slot: 4 or 2 for pickerState, 32 or 16 for items, 256 or
        // 128 for itemList, where the larger value means "changed". The bits are ORed onto those
        // the caller passed in.
        int dirty = changed | (impl.changed(pickerState) ? 4 : 2) | (impl.changedInstance(items) ? 32 : 16)
                | (impl.changed(itemList) ? 256 : 128);
        RecomposeScope scope;
        // 0x93 keeps bit 0 and the three "unchanged" bits. When all three inputs are unchanged and
        // bit 0 is clear, dirty masks to 2|16|128 = 146 and the else branch skips to the group
        // end.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ToolState toolState = rememberPageState(pickerState, impl);
            ItemInfo selected = pickerState.getSelectedItem();
            Object data;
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
            // Remembered values are read back in the order they were stored. Reordering, adding or
            // removing any rememberedValue call in this method shifts which stored value each
            // later read gets.
            Object pickerRemembered = impl.rememberedValue();
            if (pickerRemembered == ComposeConstants.EMPTY) {
                pickerRemembered = StateFactory.mutableStateOf(Boolean.FALSE);
                impl.updateRememberedValue(pickerRemembered);
            }
            MutableState2 colorPickerOpen = (MutableState2) pickerRemembered;
            DensityConverter density = (DensityConverter) impl.consume(CompositionLocals.LocalDensity);
            Object heightRemembered = impl.rememberedValue();
            if (heightRemembered == ComposeConstants.EMPTY) {
                heightRemembered = StateFactory.mutableStateOf(new Dp(0.0F));
                impl.updateRememberedValue(heightRemembered);
            }
            MutableState2 panelHeight = (MutableState2) heightRemembered;
            // While the color picker is open it replaces the whole panel. The picker branch
            // returns early, so nothing below it runs in that case.
            if ((Boolean) colorPickerOpen.getValue()) {
                impl.startReplaceableGroup(850763340);
                float height = ((Dp) panelHeight.getValue()).value;
                Object onDismiss = impl.rememberedValue();
                if (onDismiss == ComposeConstants.EMPTY) {
                    // This captures only colorPickerOpen, which is itself remembered, so it is
                    // created once and never rebuilt.
                    onDismiss = new FlagSetterAction(colorPickerOpen, 5);
                    impl.updateRememberedValue(onDismiss);
                }
                IconBox(height, (Function0) onDismiss,
                        ComposableLambdaFactory.composableLambda(-1097001016,
                                new ComposeDispatchLambda(shadow, toolState, items, itemList, 15), impl),
                        impl, 432);
                // The early return must close its replaceable group and the restart group itself.
                // It also installs its own restart block, so the groups stay balanced.
                impl.endGroup(false);
                scope = impl.endRestartGroup();
                if (scope != null) {
                    scope.block = new ScopeUpdate(pickerState, items, itemList, changed, 26);
                }
                return;
            }
            // An empty group on this path keeps the group sequence different from the picker
            // branch above.
            impl.startReplaceableGroup(787318585);
            impl.endGroup(false);
            Modifier4 fillWidth = ColorModifiers.alpha(Modifier3.INSTANCE, 1.0F);
            boolean densityChanged = impl.changed(density);
            Object sizeCallback = impl.rememberedValue();
            // The size callback captures density, so it is rebuilt whenever density changes. That
            // way it always pairs panelHeight with the current density.
            if (densityChanged || sizeCallback == ComposeConstants.EMPTY) {
                sizeCallback = new ViewStateLambda(density, panelHeight, 9);
                impl.updateRememberedValue(sizeCallback);
            }
            Modifier4 columnModifier = PaddingUtils.padding(
                    EditorScreen.onSizeChanged(fillWidth, (Function1) sizeCallback), 0.0F, 8.0F, 1);
            ColumnMeasurePolicy measurePolicy = RowColumnPolicies.columnPolicy(Preconditions3.START,
                    Alignments.CENTER_HORIZONTAL, impl, 0);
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
            // The measure policy, composition context, key hash, node init and modifier are
            // applied in this order on every pass. The same order is used in LabeledChip.
            ComposeUpdater.set(impl, ComposeKeys.SetMeasurePolicy, measurePolicy);
            ComposeUpdater.set(impl, ComposeKeys.SetDensity, localMap);
            ComposeUpdater.setInt(impl, hashCode, ComposeKeys.SetCompositeKeyHash);
            ComposeUpdater.init(impl, ComposeKeys.InitNode);
            ComposeUpdater.set(impl, ComposeKeys.SetModifier, materialized);
            boolean visible = !shadow.hidden;
            Long shadowColor = shadow.color;
            // Callbacks that capture toolState are rebuilt when a different toolState instance
            // arrives, so they never act on a previous one.
            boolean stateChanged = impl.changedInstance(toolState);
            Object onColorClick = impl.rememberedValue();
            if (stateChanged || onColorClick == ComposeConstants.EMPTY) {
                onColorClick = new ToolCallback(toolState, 8);
                impl.updateRememberedValue(onColorClick);
            }
            Function0 onColorClickAction = (Function0) onColorClick;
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
            // The sliders appear only for a real editor object. With no selection, the default
            // ShadowStyle feeds only the color row.
            if (editorObject != null) {
                impl.startReplaceableGroup(-408464976);

                String opacityTitle = ArcTextUtils.getStringRes(impl, R.string.tool_opacity);
                // Opacity runs from 0 to 1 and is shown as a rounded percentage. For example,
                // 0.456 becomes 45.6, rounds to 46, and displays as "46%".
                String opacityText = TextJoin.concat(Preconditions3.roundToInt(shadow.opacity * 100.0F), "%");
                float opacity = shadow.opacity;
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
                    ActionDispatcher dispatcher = new ActionDispatcher(0, toolState, ToolState.class, "finish",
                            "finish()V", 0, 22);
                    impl.updateRememberedValue(dispatcher);
                    opacityFinish = dispatcher;
                }
                Function0 onOpacityFinish = (Function0) (ClickableAction) opacityFinish;
                SliderItem opacityItem = new SliderItem(opacityTitle, opacityText, opacity, opacityRange,
                        onOpacityChange, onOpacityFinish);

                String angleTitle = ArcTextUtils.getStringRes(impl, R.string.shadow_angle);
                // Angle runs from 0 to 360 and is shown rounded with a degree sign, so 123.6
                // displays as "124°".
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
                // Distance and blur both run from 0 to 60 and are shown as rounded whole numbers
                // without a unit, so 12.5 displays as "13".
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
                // FilterList receives the sliders in this order: opacity, angle, distance, blur.
                SliderItem[] sliders = new SliderItem[4];
                sliders[0] = opacityItem;
                sliders[1] = angleItem;
                sliders[2] = distanceItem;
                Function0 onBlurFinish = (Function0) (ClickableAction) blurFinish;
                sliders[3] = new SliderItem(blurTitle, blurText, blur, blurRange, onBlurChange, onBlurFinish);
                FilterList(ListUtils.asList(sliders), impl, 0);
            } else {
                // This uses a different group key from the slider branch. Both paths then close
                // with the same endGroup(false) below.
                impl.startReplaceableGroup(-473330833);
            }
            impl.endGroup(false);
            // endGroup(true) closes the column node opened by startReusableNode.
            impl.endGroup(true);
        } else {
            impl.skipToGroupEnd();
        }
        scope = impl.endRestartGroup();
        if (scope == null) {
            return;
        }
        // The restart block receives the original changed value rather than dirty, so a rerun
        // recomputes its own dirty bits.
        scope.block = new ScopeUpdate(pickerState, items, itemList, changed, 25);
    }

    public static final void ShapeOpacityControl(ItemPickerState pickerState, List items, ItemList itemList,
            Composer composer, int changed) {
        items.getClass();
        itemList.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1148446055);
        int dirty = changed | (impl.changed(pickerState) ? 4 : 2) | (impl.changedInstance(items) ? 32 : 16)
                | (impl.changed(itemList) ? 256 : 128);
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
                // Example: a fillColor of 0x00FF8800 shifted right by 24 gives 0, so the fill
                // counts as transparent. A fillColor of 0xFF00FF00 gives 0xFF, so it does not.
                transparent = true;
            }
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
            // In stroke mode this is null rather than false. It is true only for a non-stroke
            // object whose fill alpha is zero.
            Boolean transparentFlag = !strokeMode ? Boolean.valueOf(transparent) : null;
            boolean finishChanged = impl.changedInstance(toolState);
            Object finish = impl.rememberedValue();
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
                onCustom = new ToolCallback(toolState, 4);
                impl.updateRememberedValue(onCustom);
            }
            Function0 onCustomColor = (Function0) onCustom;
            // Shifting by 3 moves the items bits (0x70) to 0x380 and the itemList bits (0x380) to
            // 0x1C00, matching their slots in colorPaletteBar. Example: a changed items flag of 32
            // becomes 256.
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

    /**
     * Despite the name, this sets strokeColor for an active Shape and fillColor for everything
     * else. The two calls differ only in which position carries color and in the single bit
     * cleared in the first mask: -4097 clears 0x1000 and -2049 clears 0x800. Keep the position and
     * the cleared bit in step.
     */
    public static final EditorObject withShadowColor(EditorObject item, long color) {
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
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(966080177);
        int dirty = (impl.changedInstance(sliders) ? 4 : 2) | changed;
        // FilterList has only one parameter slot. Its body is skipped when that slot reads
        // "unchanged" (2) and bit 0 is clear.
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
        // If the caller already set bits for a parameter, those bits are trusted. The parameter is
        // compared here only when its slot is zero.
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
        // 0x493 covers bit 0 and the four "unchanged" bits. A value of 1170 (2|16|128|1024) means
        // nothing changed, so the body is skipped.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            ColorValue chipShape = ColorValues.fromDp(12.0F);
            Modifier3 base = Modifier3.INSTANCE;
            Modifier4 clickable = PaddingUtils.padding(
                    SubscriptionKt.icon(ComposeUtils.withColorOverride(base, chipShape), false, null, null, onClick, 15),
                    8.0F, 4.0F);
            Alignment alignment = Alignments.CENTER_VERTICAL;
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
            Modifier4 circleSize = ColorModifiers.size(base, 36.0F);
            ColorValue circleShape = ColorValues.DEFAULT;
            Modifier4 circle = ComposeUtils.withColorOverride(circleSize, circleShape).then(modifier);
            // Selected chips get a thicker accent-colored border
            float borderWidth = selected ? 3.0F : 1.0F;
            long borderColor;
            if (selected) {
                // Each branch uses its own replaceable group key so the two border-color paths are
                // tracked separately.
                impl.startReplaceableGroup(2069710041);
                borderColor = NeutralColors.accentColor(impl);
            } else {
                impl.startReplaceableGroup(2069710841);
                borderColor = NeutralColors.mutedColor(impl);
            }
            impl.endGroup(false);
            DividerUtils.divider(ListUtils.border(circle, borderWidth, borderColor, circleShape), impl, 0);
            long textColor = NeutralColors.textColor(impl);
            long fontSize = HeaderUtils.tint(11);
            // dirty & 0xE passes the label's change bits through to Text's first parameter slot.
            // The remaining bits in 0x6030 are fixed for the other arguments.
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
}
