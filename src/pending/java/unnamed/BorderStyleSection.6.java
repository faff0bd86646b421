package unnamed;

import com.welmero.instagrids.R;
import java.util.List;

/**
 * Composables for the border and line tool panels of the editor. They cover option buttons,
 * strength and tint controls, the background invert toggle, and line end pickers.
 */
public abstract class BorderStyleSection {
    public static final CompositionLocalKey styleLocal;
    public static final CompositionLocalKey stateLocal;
    public static final float outerSpacing;
    public static final float innerSpacing;
    public static final float rowSpacing;
    public static final float columnSpacing;
    public static final float buttonHeight;

    /**
     * A rounded option button of fixed height. When selected, it gets a faint accent fill and a
     * 2-wide accent border. The whole button is clickable.
     */
    public static final void ToolActionButton(String text, ColorSpec color, boolean selected, Function0 onClick, Composer rawComposer, int flags) {
        // getClass() on a null reference throws NullPointerException, so these lines reject null
        // text and onClick before any composer work begins.
        text.getClass();
        onClick.getClass();
        ComposerImpl composer = (ComposerImpl) rawComposer;
        composer.startRestartGroup(-1000033658);
        int dirty = flags | (composer.changed(text) ? 4 : 2);
        // The caller may already have encoded the state of color in bits 0x30 of flags. Only when
        // those bits are empty does the composer compare it. The other parameters are compared
        // every time.
        if ((flags & 0x30) == 0) {
            dirty |= composer.changed(color) ? 32 : 16;
        }
        dirty |= composer.changed(selected) ? 256 : 128;
        dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        // The body is skipped only when every parameter slot reports "unchanged". 1170 is 2 + 16 +
        // 128 + 1024, the unchanged bit of each of the four parameter slots.
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            Modifier4 heightModifier = ColorModifiers.height(Modifier3.Empty, buttonHeight);
            Modifier4 clipped = SizeModifiers.clip(heightModifier, CornerShapes.rounded(12.0f));
            // Selected buttons get a faint accent fill, others the surface color
            long background;
            if (selected) {
                composer.b0(1040339033);
                // The selected fill is the accent color at 16 percent opacity.
                background = ColorDefaults.copyAlpha(BoolUtils.accentColor(composer), 0.16f);
            } else {
                composer.b0(1040340235);
                background = BoolUtils.surfaceColor(composer);
            }
            composer.end(false);
            Modifier4 withBackground = ExceptionUtil.background(clipped, background, CoroutineBuildersKt.rectangleShape);
            // An unselected button gets a zero-width, transparent border, so both states keep the
            // same rounded outline shape.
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
            // On the first composition a new layout node is created. Later passes reuse the
            // existing one. The measure policy, locals, key hash and modifier are then set on that
            // node in this order.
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
            // This closes the node group of the box opened above.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means there is nothing to recompose. Otherwise the block re-invokes this
        // function with the same arguments and flags.
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextUpdateLambda(text, color, selected, onClick, flags, 1);
        }
    }

    /**
     * The tint and strength panel for the selected item. It shows either the collapsed tint row
     * with an optional strength slider, or the expanded view that fills the recorded width.
     */
    public static final void StrengthOptions(ItemPickerState pickerState, List list, ItemList items, Composer rawComposer, int flags) {
        // Null list or items are rejected here with NullPointerException.
        list.getClass();
        items.getClass();
        ComposerImpl composer = (ComposerImpl) rawComposer;
        composer.startRestartGroup(1459975395);
        int dirty = flags | (composer.changed(pickerState) ? 4 : 2) | (composer.changedInstance(list) ? 32 : 16) | (composer.changed(items) ? 256 : 128);
        // 146 is 2 + 16 + 128, the unchanged bits of the three parameter slots.
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            ToolState toolState = rememberPageState(pickerState, composer);
            BorderSpec selectedItem = pickerState.getSelectedItem();
            Object payload = selectedItem != null ? selectedItem.data : null;
            EditorObject editorObject = payload instanceof EditorObject ? (EditorObject) payload : null;
            Long rawTint = editorObject != null ? editorObject.frameTintColor : null;
            // A tint of 0 means no tint is set
            Long tint = (rawTint == null || rawTint == 0) ? null : rawTint;
            // The alpha byte as a fraction. For example, a tint of 0x80FF0000 gives 0x80 = 128,
            // and 128 / 255 ≈ 0.502. This must stay in step with alphaOf.
            float alpha = tint != null ? ((tint >>> 24) & 0xFF) / 255.0f : 1.0f;
            // The tint state is keyed on the selected key, so choosing another item starts a fresh
            // state from that item's tint.
            boolean invalid = composer.changed(pickerState.getSelectedKey());
            Object rTint = composer.rememberedValue();
            // The remembered value is rebuilt on the first composition, when the slot still holds
            // the empty marker, or whenever the key above changed.
            if (invalid || rTint == EmptyMarker.empty) {
                rTint = StateFactory.mutableStateOf(tint);
                composer.updateRememberedValue(rTint);
            }
            MutableState2 alphaState = (MutableState2) rTint;
            // The state only follows a non-null tint. Once the tint is cleared, it keeps the last
            // color, which the swatch falls back to below.
            if (tint != null && !tint.equals((Long) alphaState.getValue())) {
                alphaState.setValue(tint);
            }
            // The expanded flag is remembered without a key, so unlike the tint state it survives
            // a change of selection.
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
            // While expanded, only the expanded view is composed, and it is sized from the width
            // last recorded for the collapsed layout.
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
                // This return is required. The restart group was already ended just above, and
                // falling through to the shared tail would end it a second time.
                return;
            } else {
                composer.b0(-1066104993);
                composer.end(false);
                Modifier4 fullWidth = ColorModifiers.fillMaxWidth(Modifier3.Empty, 1.0f);
                // The size callback is rebuilt when density changes. It receives previewWidthDp,
                // the state the expanded view takes its width from.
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
                // This is true when the item currently has no tint, even if a previous tint is
                // still being shown from the remembered state.
                boolean invalid3 = tint == null;
                Long shownTint = tint;
                if (shownTint == null) {
                    shownTint = (Long) alphaState.getValue();
                }
                // The swatch is always drawn opaque whatever the tint's alpha. For example,
                // 0x40112233 is shown as 0xFF112233. With no tint ever set, it uses the first
                // default color.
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
                // Both checks are joined with a non-short-circuit | so that both changed() calls
                // run on every pass. With || the second call would sometimes be skipped, and the
                // composer's remembered slots would fall out of step between recompositions.
                boolean changed = composer.changedInstance(toolState) | composer.changed(alphaState);
                Object rElse = composer.rememberedValue();
                if (changed || rElse == EmptyMarker.empty) {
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
                // The strength slider appears only when the selected item carries an editor
                // object. The empty else branch still opens a group, so the end(false) below
                // always has a group to close.
                if (editorObject != null) {
                    composer.b0(919670221);
                    String label = ArcTextUtils.getStringRes(composer, R.string.tool_strength);
                    // The strength label is the alpha as a rounded percentage. For example, alpha
                    // 0.502 gives 50, and the % suffix is appended.
                    String handler = StringBuilderUtil.formatWithSuffix(Preconditions3.roundToInt(100.0f * alpha), "%");
                    // The slider works on the same 0 to 1 fraction that alpha is computed in.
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
                        // This is a bound reference to finish() on the current toolState. It is
                        // rebuilt whenever a different toolState instance arrives.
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
                // The first end closes the slider branch group. The second closes the column node
                // opened above.
                composer.end(false);
                composer.end(true);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // This is the shared tail for the collapsed and skipped paths. The expanded path sets its
        // own restart block and returns earlier.
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemPickerUpdate(pickerState, list, items, flags, 24);
        }
    }

    // Alpha of the frame tint as a fraction; 1 when no tint is set
    public static final float alphaOf(EditorObject editorObject) {
        Long tint = editorObject.frameTintColor;
        if (tint == null || tint == 0) {
            tint = null;
        }
        // For example, 0x40112233 gives 0x40 = 64, and 64 / 255 ≈ 0.251. A null or 0 tint gives 1,
        // fully opaque.
        return tint != null ? ((tint >>> 24) & 0xFF) / 255.0f : 1.0f;
    }

    // Replaces the alpha byte of an ARGB color with the clamped fraction
    public static final long withAlpha(long color, float percent) {
        // The clamp keeps the result from ever being fully transparent. For example, percent 0
        // becomes 0.02, and 0.02 × 255 = 5.1 rounds to 5. Percent 0.5 gives 127.5, which rounds to
        // 128 (0x80).
        float clamped = MathUtils.coerceIn(percent, 0.02f, 1.0f);
        // The low 24 bits of color are kept and any bits above them are dropped before the new
        // alpha byte is set. For example, 0xFF112233 with percent 0.5 gives 0x80112233.
        return (color & 0xFFFFFFL) | ((Preconditions3.roundToInt(clamped * 255.0f) & 0xFFL) << 24);
    }

    /**
     * A small toggle with a checkbox above a label. The whole clipped area toggles, and the
     * checkbox reports through its own wrapper around onToggle.
     */
    public static final void BackgroundInvertToggle(int flags, Composer rawComposer, Function0 onToggle, Modifier4 modifier, boolean checked) {
        // A null onToggle is rejected here with NullPointerException.
        onToggle.getClass();
        ComposerImpl composer = (ComposerImpl) rawComposer;
        composer.startRestartGroup(1609039968);
        int dirty = flags | (composer.changed(checked) ? 4 : 2) | 0x30 | (composer.changedInstance(onToggle) ? 256 : 128);
        Modifier4 usedModifier;
        // 146 is 2 + 16 + 128. Because the modifier slot is forced to 0x30, it only ever
        // contributes the 16 bit, so it never forces this body to run.
        if (composer.S(dirty & 1, (dirty & 0x93) != 146)) {
            RoundedShape shape = CornerShapes.rounded(12.0f);
            Modifier3 empty = Modifier3.Empty;
            Modifier4 clipped = SizeModifiers.clip(empty, shape);
            ToggleRole role = new ToggleRole(2);
            // Bits 0x380 hold the change state of onToggle. The value 256 means a new instance was
            // passed, so the wrapping lambda is rebuilt around it.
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
            // This is the same test as above, for the checkbox's own wrapper around onToggle.
            invalid = (dirty & 0x380) == 256;
            rElse = composer.rememberedValue();
            if (invalid || rElse == EmptyMarker.empty) {
                rElse = new Source3(12, onToggle);
                composer.updateRememberedValue(rElse);
            }
            // The low three bits of dirty carry the change state of checked on to the checkbox.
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
            // This closes the column node that holds the checkbox box and the label.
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

    /**
     * A 72 by 52 tile showing the current line end, with a dropdown menu for choosing another and
     * a label underneath.
     */
    public static final void LineEndOption(String description, LineEnd value, boolean isEndIcon, Function1 onSelected, Composer rawComposer, int flags) {
        ComposerImpl composer = (ComposerImpl) rawComposer;
        composer.startRestartGroup(47460205);
        // The line end is compared by ordinal, so only a switch to a different enum constant
        // counts as a change.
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
            // With no line end, a muted placeholder icon is shown, and the label below is muted to
            // match.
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
                // Shifting by 3 moves the change bits of value and isEndIcon into the first two
                // parameter slots of the icon call.
                AdjustPanelKt.ShapeIcon(value, isEndIcon, composer, (dirty >> 3) & 0x7E);
                composer.end(false);
            }
            composer.end(true);
            // The expanded flag decides whether the line end menu is shown. Tapping the tile and
            // dismissing the menu each use their own remembered lambda over this same state.
            boolean booleanValue = ((Boolean) expanded.getValue()).booleanValue();
            rElse = composer.rememberedValue();
            if (rElse == EmptyMarker.empty) {
                rElse = new MutableStateLambda(expanded, 23);
                composer.updateRememberedValue(rElse);
            }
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
            // This closes the tile's outer box. The label follows inside the column.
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
            // This closes the column holding the tile, the menu and the label.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScopeImpl scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LineEndUpdate(description, value, isEndIcon, onSelected, flags, 1);
        }
    }

    /**
     * The line settings row: start and end pickers, a divider, and a switch for rounded line ends.
     * It shows nothing unless the selected item holds an editor object.
     */
    public static final void LineOptions(ItemPickerState pickerState, Composer rawComposer, int flags) {
        ComposerImpl composer = (ComposerImpl) rawComposer;
        composer.startRestartGroup(2080798852);
        int dirty = (composer.changed(pickerState) ? 4 : 2) | flags;
        if (composer.S(dirty & 1, (dirty & 3) != 2)) {
            ToolState toolState = rememberPageState(pickerState, composer);
            BorderSpec selectedItem = pickerState.getSelectedItem();
            Object payload = selectedItem != null ? selectedItem.data : null;
            EditorObject editorObject = payload instanceof EditorObject ? (EditorObject) payload : null;
            // Without an editor object nothing is emitted. The restart group opened at the top is
            // still closed here, with its own restart block, before returning, so the group stack
            // stays balanced.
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
            // 384 (0x180) marks the third argument, the literal isEndIcon, as a fixed value, so it
            // never triggers recomposition of the option.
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
            // A fixed-height divider sits between the two line end pickers and the rounded ends
            // switch, with 16 of spacing on each side.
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
            // The first end closes the switch column, and the second closes the outer row.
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
}
