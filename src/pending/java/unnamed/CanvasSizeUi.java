/*
 * Builds the canvas-size part of an editor screen as Compose-style functions on a ComposerImpl,
 * plus two plain helpers that rescale a StripDocument and work out panel sizes. A shared table of
 * eleven ratio presets feeds ratioSelector, which marks the preset that matches the document's
 * size, and ratioDialog, which lists the presets in a bottom sheet. ratioSelector and ratioDialog
 * can open customHeightDialog, and ratioDialog can instead open customSizeDialog, which relies on
 * extractDigits-style input and on updateAspectRatio for its lock toggle. Every composable follows
 * the same protocol: start a restart group with a fixed key, fold parameter changes into a dirty
 * bitmask, skip the body when nothing changed, and end the group by registering a restart block
 * built from the same arguments. Remembered slots are read in a fixed order within each group, so
 * adding, removing or reordering any remember step shifts every slot after it.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

import com.welmero.instagrids.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class CanvasSizeUi {
    /**
     * Ordered preset table of ToolItem(ratio text, label string id, height). The heights are 1080
     * divided by the ratio and rounded, for example 4:5 gives 1080 × 5/4 = 1350 and 16:9 gives
     * 1080 × 9/16 = 607.5, stored as 608. ratioSelector depends on all eleven heights being
     * different, so that a height match names one preset.
     */
    public static final List canvasRatios;

    static {
        // The portrait and landscape label ids are assigned inside the first entry that uses them
        // and reused by later entries. Moving those entries would leave the locals unassigned when
        // they are read.
        Integer portraitLabel;
        Integer landscapeLabel;
        canvasRatios = ListUtils.listOf(
                new ToolItem("4:5", portraitLabel = Integer.valueOf(R.string.canvas_size_portrait), 1350.0f),
                new ToolItem("3:4", portraitLabel, 1440.0f),
                new ToolItem("9:16", Integer.valueOf(R.string.canvas_size_story), 1920.0f),
                new ToolItem("1:1", Integer.valueOf(R.string.canvas_size_square), 1080.0f),
                new ToolItem("2:3", portraitLabel, 1620.0f),
                new ToolItem("3:2", landscapeLabel = Integer.valueOf(R.string.canvas_size_landscape), 720.0f),
                new ToolItem("4:3", landscapeLabel, 810.0f),
                new ToolItem("5:4", landscapeLabel, 864.0f),
                new ToolItem("5:6", portraitLabel, 1296.0f),
                new ToolItem("1.91:1", landscapeLabel, 565.0f),
                new ToolItem("16:9", Integer.valueOf(R.string.canvas_size_wide), 608.0f)
        );
    }

    /**
     * Shows the preset row for the current document, an optional custom-height dialog and the
     * slide-count bar. The selected preset is derived from the document's rounded width and
     * height, not stored. The list scrolls to that preset whenever the derived index changes.
     */
    public static final void ratioSelector(final EditorState state, final Function0 onSelect, final Modifier modifier, Composer composer, final int flags) {
        // Calling getClass on the callback throws a NullPointerException at once if onSelect is
        // null, before any composer group is opened.
        onSelect.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-824160369);
        // Each parameter owns a 3-bit slot in dirty, at 6 for state, 48 for onSelect and 384 for
        // modifier. If the caller left a slot at zero, this method compares the argument itself
        // and writes 4 for changed or 2 for unchanged.
        int dirty = flags;
        if ((flags & 6) == 0) {
            dirty |= impl.changed(state) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            dirty |= impl.changedInstance(onSelect) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= impl.changed(modifier) ? 256 : 128;
        }
        // 146 is the "unchanged" bit 2 + 16 + 128 of all three slots. The body is skipped only
        // when every parameter reports unchanged, and shouldExecute also receives the low force
        // bit.
        if (impl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // The coroutine scope is created on first composition only and then reused from the
            // same slot on every recomposition.
            Object scopeSlot = impl.rememberedValue();
            EmptyMarker empty = ComposeConstants.EMPTY;
            if (scopeSlot == empty) {
                scopeSlot = ComposeEffects.createCoroutineScope(impl);
                impl.updateRememberedValue(scopeSlot);
            }
            CoroutineScope2 scope = (CoroutineScope2) scopeSlot;
            StripDocument strip = state.getDocument();
            // The height dialog is driven by EditorState.heightDialogVisible, so opening or
            // closing it is a state change on EditorState, not a parameter of this function.
            if (((Boolean) state.heightDialogVisible.getValue()).booleanValue()) {
                impl.startReplaceGroup(1766808877);
                int currentHeight = LayoutHelpers.roundToInt(strip.size.height);
                // (dirty & 14) == 4 means state is reported as changed, and then both dialog
                // callbacks are rebuilt so that they capture the new EditorState.
                boolean dismissKeyChanged = (dirty & 14) == 4;
                Object dismissSlot = impl.rememberedValue();
                if (dismissKeyChanged || dismissSlot == empty) {
                    dismissSlot = new EditorStateAction(state, 1);
                    impl.updateRememberedValue(dismissSlot);
                }
                Function0 onDismiss = (Function0) dismissSlot;
                boolean confirmKeyChanged = (dirty & 14) == 4;
                Object confirmSlot = impl.rememberedValue();
                if (confirmKeyChanged || confirmSlot == empty) {
                    confirmSlot = new IndexedAction(12, state);
                    impl.updateRememberedValue(confirmSlot);
                }
                // The dialog is seeded with the document's rounded height. customHeightDialog then
                // clamps that seed into the preset range 565..1920.
                customHeightDialog(currentHeight, onDismiss, (Function1) confirmSlot, impl, 0);
            } else {
                // The empty replace group under its own key balances the end(false) below, and it
                // keeps the two branches in separate slot positions.
                impl.startReplaceGroup(1746610579);
            }
            impl.end(false);
            Modifier columnModifier = ColorModifiers.fillMaxWidth(modifier, 1.0f);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(LayoutHelpers.TOP, ComposeUtils.START, impl, 0);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap localMap = impl.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposeNodes.materializeModifier(impl, columnModifier);
            ComposeRoot.COMPANION.getClass();
            ComposeNode constructor = ComposeKeys.CONSTRUCTOR;
            // Node emission: a new layout node is created while inserting, and the existing one is
            // reused otherwise. Its measure policy, composition locals, key hash and modifier are
            // then applied in this fixed order, and the matching end(true) closes the node.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeUpdater.set(impl, ComposeKeys.SET_MEASURE_POLICY, columnPolicy);
            ComposeUpdater.set(impl, ComposeKeys.SET_LOCAL_MAP, localMap);
            ComposeUpdater.setKeyHash(impl, keyHash, ComposeKeys.SET_KEY_HASH);
            ComposeUpdater.init(impl, ComposeKeys.INIT_NODE);
            ComposeUpdater.set(impl, ComposeKeys.SET_MODIFIER, columnMaterialized);
            // Rounding before comparing lets a size such as 1349.6 still count as the 1350 preset.
            int height = LayoutHelpers.roundToInt(strip.size.height);
            int width = LayoutHelpers.roundToInt(strip.size.width);
            List ratios = CanvasSizeUi.canvasRatios;
            // A preset is selected only at the standard width and a matching preset height.
            boolean matchesPreset = false;
            // Example: a 1080 × 1350 document matches the 4:5 entry. A 1200 × 1350 document
            // matches nothing, because the width check fails before any height is compared.
            if (width == 1080) {
                Iterable presets = (Iterable) ratios;
                // An empty Collection skips iteration and leaves matchesPreset false. An Iterable
                // that is not a Collection is always iterated.
                if (!(presets instanceof Collection) || !((Collection) presets).isEmpty()) {
                    Iterator iterator = presets.iterator();
                    while (iterator.hasNext()) {
                        if (LayoutHelpers.roundToInt(((Number) ((ToolItem) iterator.next()).height).floatValue()) == height) {
                            matchesPreset = true;
                            break;
                        }
                    }
                }
            }
            Grid listState = ListStates.rememberListState(impl);
            int selectedIndex;
            // Index of the first preset whose rounded height equals the document height. For
            // example, 1350 gives 0 and 1080 gives 3.
            if (matchesPreset) {
                Iterator iterator = ratios.iterator();
                selectedIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    if (LayoutHelpers.roundToInt(((Number) ((ToolItem) iterator.next()).height).floatValue()) == height) {
                        break;
                    }
                    selectedIndex++;
                }
            } else {
                // A size that matches no preset selects the position just past the last preset,
                // which is 11 with the current table.
                selectedIndex = ratios.size();
            }
            // The remembered flag starts false and is handed to the scroll job, so it survives
            // recompositions along with the list state.
            Object scrolledSlot = impl.rememberedValue();
            if (scrolledSlot == empty) {
                scrolledSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                impl.updateRememberedValue(scrolledSlot);
            }
            MutableState2 scrolled = (MutableState2) scrolledSlot;
            Integer indexKey = selectedIndex;
            // Both comparisons are evaluated with the non-short-circuit | operator, so both keys
            // are checked on every pass and the slot positions stay stable.
            boolean scrollKeysChanged = impl.changed(listState) | impl.changed(selectedIndex);
            Object scrollSlot = impl.rememberedValue();
            if (scrollKeysChanged || scrollSlot == empty) {
                scrollSlot = new ScrollToSelectedJob(listState, selectedIndex, scrolled, null);
                impl.updateRememberedValue(scrollSlot);
            }
            // The effect is keyed on the boxed selectedIndex, so the scroll job is restarted only
            // when the selected position changes.
            ComposeEffects.launchedEffect(impl, (SuspendFunction2) scrollSlot, indexKey);
            Modifier rowModifier = ColorModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f);
            Insets contentPadding = new Insets(12.0f, 2.0f, 12.0f, 2.0f);
            VerticalAlignment bottomAlign = ComposeUtils.BOTTOM;
            // The list content is rebuilt when the match result, the height or the EditorState
            // changes. Those three values are everything RatioListContent is given.
            boolean itemsKeysChanged = impl.changed(matchesPreset) | impl.changed(height) | (dirty & 14) == 4;
            Object itemsSlot = impl.rememberedValue();
            if (itemsKeysChanged || itemsSlot == empty) {
                itemsSlot = new RatioListContent(matchesPreset, height, state);
                impl.updateRememberedValue(itemsSlot);
            }
            // A full-width lazy row, padded 12 horizontally and 2 vertically, with items aligned
            // to the bottom.
            LazyRows.lazyRow(rowModifier, listState, contentPadding, null, bottomAlign, null, false, null, (Function1) itemsSlot, impl, 196998, 472);
            // dirty & 126 passes the state bits (14) and the onSelect bits (112) unchanged,
            // because slideCountInfo uses the same slot positions for those two parameters.
            slideCountInfo(state, onSelect, null, impl, dirty & 126);
            // Closes the column node opened above. The height-dialog group was already closed by
            // the earlier end(false).
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        // A scope exists only when the group can be recomposed on its own. The stored block
        // captures the same arguments and the caller's original flags, not the computed dirty.
        RecomposeScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new PanelRestart(state, onSelect, modifier, flags, 1);
        }
    }

    /**
     * Shows the bottom action row: a cancel button, the undo button and a done button. The two
     * weighted spacers have equal weight, so the undo button sits centred between the two ends.
     */
    public static final void bottomBar(final EditorState state, final Function0 onCancel, final Function0 onApply, final Modifier modifier, Composer composer, final int flags) {
        onCancel.getClass();
        onApply.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1002514632);
        int dirty = flags;
        if ((flags & 6) == 0) {
            dirty |= impl.changed(state) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            dirty |= impl.changedInstance(onCancel) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= impl.changedInstance(onApply) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            dirty |= impl.changed(modifier) ? 2048 : 1024;
        }
        // 1170 is the "unchanged" bit of all four parameter slots (2 + 16 + 128 + 1024), so any
        // changed parameter runs the body.
        if (impl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            Modifier rowPadded = PaddingUtils.padding(ColorModifiers.fillMaxWidth(modifier, 1.0f), 16.0f, 10.0f);
            VerticalAlignment centerAlign = ComposeUtils.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(LayoutHelpers.START, centerAlign, impl, 48);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap localMap = impl.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposeNodes.materializeModifier(impl, rowPadded);
            ComposeRoot.COMPANION.getClass();
            ComposeNode constructor = ComposeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeUpdater.set(impl, ComposeKeys.SET_MEASURE_POLICY, rowPolicy);
            ComposeUpdater.set(impl, ComposeKeys.SET_LOCAL_MAP, localMap);
            ComposeUpdater.setKeyHash(impl, keyHash, ComposeKeys.SET_KEY_HASH);
            ComposeUpdater.init(impl, ComposeKeys.INIT_NODE);
            ComposeUpdater.set(impl, ComposeKeys.SET_MODIFIER, rowMaterialized);
            // Shifting dirty left by 6 moves onCancel's bits (16/32) to 1024/2048, the onClick
            // slot of iconButton. The mask 7168 keeps only that slot.
            iconButton(UiPrimitives.painterResource(impl, R.drawable.close), ArcTextUtils.stringResource(impl, R.string.common_cancel), false, onCancel, impl, (dirty << 6) & 7168 | 384);
            // WeightModifier(1.0f, true) takes a share of the free row width, which pushes the
            // undo button away from both edge buttons.
            UiPrimitives.spacer(impl, new WeightModifier(1.0f, true));
            // dirty & 14 forwards the state bits to the same slot position in undoButton.
            undoButton(state, impl, dirty & 14);
            UiPrimitives.spacer(impl, new WeightModifier(1.0f, true));
            // onApply's bits (128/256) shifted left by 3 land on 1024/2048, the same onClick slot
            // of iconButton that onCancel used above.
            iconButton(AppIcons.check(), ArcTextUtils.stringResource(impl, R.string.common_done), true, onApply, impl, (dirty << 3) & 7168 | 384);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new MultiActionLambda(state, onCancel, onApply, modifier, flags, 4);
        }
    }

    /**
     * Shows a full-width box holding the pluralised slide count at the start, a centred pill with
     * two slide buttons, and an action button at the end that calls onSlideClick. The modifier
     * parameter is not compared for changes, and the body always lays out on EmptyModifier.
     */
    public static final void slideCountInfo(final EditorState state, final Function0 onSlideClick, Modifier modifier, Composer composer, final int flags) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-115105508);
        int dirty = flags;
        if ((flags & 6) == 0) {
            dirty |= impl.changed(state) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            dirty |= impl.changedInstance(onSlideClick) ? 32 : 16;
        }
        // The modifier slot (384) is set without a comparison, so only state and onSlideClick can
        // make this function run its body again.
        int dirtyWithModifier = dirty | 384;
        Modifier restartModifier;
        if (impl.shouldExecute(dirtyWithModifier & 1, (dirtyWithModifier & 147) != 146)) {
            Object scopeSlot = impl.rememberedValue();
            EmptyMarker empty = ComposeConstants.EMPTY;
            if (scopeSlot == empty) {
                scopeSlot = ComposeEffects.createCoroutineScope(impl);
                impl.updateRememberedValue(scopeSlot);
            }
            CoroutineScope2 scope = (CoroutineScope2) scopeSlot;
            StripDocument strip = state.getDocument();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier boxModifier = PaddingUtils.padding(ColorModifiers.fillMaxWidth(emptyModifier, 1.0f), 24.0f, 10.0f);
            BoxMeasurePolicy boxPolicy = Boxes.measurePolicy(ComposeUtils.TOP_START, false);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap localMap = impl.currentCompositionLocalMap();
            Modifier boxMaterialized = ComposeNodes.materializeModifier(impl, boxModifier);
            ComposeRoot.COMPANION.getClass();
            ComposeNode constructor = ComposeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposeUpdater.set(impl, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = ComposeKeys.SET_LOCAL_MAP;
            ComposeUpdater.set(impl, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
            ComposeUpdater.setKeyHash(impl, keyHashValue, setKeyHash);
            NodeInitializer initNode = ComposeKeys.INIT_NODE;
            ComposeUpdater.init(impl, initNode);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            ComposeUpdater.set(impl, setModifier, boxMaterialized);
            // The plural form is chosen from the slide count, and the same count is passed as the
            // format argument. For example, with 1 slide the singular form is used, with "1"
            // inserted.
            Object[] formatArgs = new Object[1];
            List slides = strip.slides;
            int slideCount = slides.size();
            formatArgs[0] = slides.size();
            String countText = ArcTextUtils.pluralStringResource(R.plurals.canvas_slide_count_plural, slideCount, formatArgs, impl);
            LocalKey colorsLocal = StyleKeys.LOCAL_COLORS;
            long countColor = ((ColorPalette) impl.consume(colorsLocal)).onSurfaceVariant;
            long countSize = TextUnits.sp(14);
            ValueBox countWeight = ValueBox.MEDIUM;
            BoxAlignment startAlign = ComposeUtils.CENTER_START;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The count text is aligned to the centre-start of the box, at 14sp medium weight in
            // onSurfaceVariant.
            TextBlock.text(countText, boxScope.align(emptyModifier, startAlign), countColor, null, countSize, null, countWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl,
                    1597440, 0, 262056);
            Modifier controlsModifier = boxScope.align(emptyModifier, ComposeUtils.CENTER);
            VerticalAlignment centerAlign = ComposeUtils.CENTER_VERTICALLY;
            HorizontalArrangement startArrangement = LayoutHelpers.START;
            RowMeasurePolicy controlsPolicy = RowLayout.measurePolicy(startArrangement, centerAlign, impl, 48);
            int controlsKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap controlsLocalMap = impl.currentCompositionLocalMap();
            Modifier controlsMaterialized = ComposeNodes.materializeModifier(impl, controlsModifier);
            // The centred controls row is a second node that reuses the setters fetched for the
            // box. setKeyHashAndInit performs the key-hash and init steps in one call.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeUpdater.set(impl, setMeasurePolicy, controlsPolicy);
            ComposeUpdater.set(impl, setLocalMap, controlsLocalMap);
            ComposeSetter.setKeyHashAndInit(controlsKeyHash, impl, setKeyHash, impl, initNode);
            ComposeUpdater.set(impl, setModifier, controlsMaterialized);
            // The pill is clipped to a rounded shape of 24 and then filled with surfaceContainer.
            // Clipping first keeps the fill inside the rounded corners.
            Modifier pillClip = CurveMath.clip(emptyModifier, Shapes.rounded(24.0f));
            long pillColor = ((ColorPalette) impl.consume(colorsLocal)).surfaceContainer;
            RectShape rectangle = ShapeDefaults.RECTANGLE;
            Modifier pillModifier = BrightnessIconCache.background(pillClip, pillColor, rectangle);
            RowMeasurePolicy pillPolicy = RowLayout.measurePolicy(startArrangement, centerAlign, impl, 48);
            int pillKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap pillLocalMap = impl.currentCompositionLocalMap();
            Modifier pillMaterialized = ComposeNodes.materializeModifier(impl, pillModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeUpdater.set(impl, setMeasurePolicy, pillPolicy);
            ComposeUpdater.set(impl, setLocalMap, pillLocalMap);
            ComposeSetter.setKeyHashAndInit(pillKeyHash, impl, setKeyHash, impl, initNode);
            ComposeUpdater.set(impl, setModifier, pillMaterialized);
            // The first pill button is enabled only when the document has at least two slides. The
            // same flag is passed to its icon content, which can then draw a disabled look.
            boolean multipleSlides = slides.size() > 1;
            boolean stripChanged = impl.changedInstance(strip);
            int stateBits = dirtyWithModifier & 14;
            // The action is rebuilt when the document instance changes or when state is reported
            // as changed, so it never holds an older StripDocument.
            boolean removeKeysChanged = stripChanged | stateBits == 4;
            Object removeSlot = impl.rememberedValue();
            if (removeKeysChanged || removeSlot == empty) {
                removeSlot = new DocumentAction(strip, state, 13);
                impl.updateRememberedValue(removeSlot);
            }
            BaseNode.iconButton((Function0) removeSlot, null, multipleSlides, null, null,
                    ComposableLambdaFactory.composableLambda(-1359028944, new EnabledIconContent(multipleSlides, 0, (byte) 0), impl), impl, 1572864, 58);
            // A 1 × 22 box filled with outlineVariant separates the two pill buttons.
            Boxes.box(BrightnessIconCache.background(ColorModifiers.size(emptyModifier, 1.0f, 22.0f), ((ColorPalette) impl.consume(colorsLocal)).outlineVariant, rectangle), impl, 0);
            // The second action also captures the remembered coroutine scope, so it is rebuilt if
            // that scope instance ever changes.
            boolean addKeysChanged = impl.changedInstance(strip) | stateBits == 4 | impl.changedInstance(scope);
            Object addSlot = impl.rememberedValue();
            if (addKeysChanged || addSlot == empty) {
                addSlot = new ScopedDocumentAction(5, strip, state, scope);
                impl.updateRememberedValue(addSlot);
            }
            BaseNode.iconButton((Function0) addSlot, null, false, null, null, ComposeEffects.addSlideIcon, impl, 1572864, 62);
            // The first end closes the pill row and the second closes the controls row. Both must
            // run before the action button, or that button would be placed inside the pill.
            impl.end(true);
            impl.end(true);
            // Shifting right by 3 moves onSlideClick's bits (16/32) to 2/4, the first parameter
            // slot of actionButton. The button is aligned to the centre-end of the box.
            ComposeNodes.actionButton(onSlideClick, boxScope.align(emptyModifier, ComposeUtils.CENTER_END), false, null, null, null, ComposeEffects.actionButtonContent, impl,
                    (dirtyWithModifier >> 3) & 14 | 0x30000000, 508);
            // Closes the outer box node opened for the whole bar.
            impl.end(true);
            restartModifier = emptyModifier;
        } else {
            impl.skipToGroupEnd();
            restartModifier = modifier;
        }
        RecomposeScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new PanelRestart(state, onSlideClick, restartModifier, flags, 0);
        }
    }

    /**
     * Shows the canvas area inside a toggle section. The content lambda receives the screen
     * height, the canvas aspect ratio, the list state, a remembered selection, a produced state
     * and the document, together with the callbacks. Sizing itself happens inside
     * CanvasPanelContent, which can use computeSizes.
     */
    public static final void contentPanel(final EditorState state, final Modifier modifier, final Function0 onPaint, final ComposableLambda2 content, Composer composer, final int flags) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(513169945);
        // modifier is always reported through the fixed 48, while state and onPaint are compared.
        // content is never compared and is only captured by the lambda.
        int dirty = flags | (impl.changed(state) ? 4 : 2) | 48 | (impl.changedInstance(onPaint) ? 256 : 128);
        Modifier restartModifier;
        if (impl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            Object scopeSlot = impl.rememberedValue();
            EmptyMarker empty = ComposeConstants.EMPTY;
            if (scopeSlot == empty) {
                scopeSlot = ComposeEffects.createCoroutineScope(impl);
                impl.updateRememberedValue(scopeSlot);
            }
            CoroutineScope2 scope = (CoroutineScope2) scopeSlot;
            Grid listState = state.listState;
            Object selectionSlot = impl.rememberedValue();
            if (selectionSlot == empty) {
                // The selection holder starts as null and lives for as long as this group stays in
                // the composition.
                selectionSlot = StateFactory.mutableStateOf(null);
                impl.updateRememberedValue(selectionSlot);
            }
            MutableState2 selection = (MutableState2) selectionSlot;
            boolean stateChanged = (dirty & 14) == 4;
            Object producerSlot = impl.rememberedValue();
            if (stateChanged || producerSlot == empty) {
                producerSlot = new EditorStateEffect(state, null, 0);
                impl.updateRememberedValue(producerSlot);
            }
            // produceState is keyed on the EditorState's list state, so the producer restarts when
            // that list-state object changes. The producer itself is rebuilt whenever state
            // changes.
            ProducedState produced = BoundsKt.produceState(listState, (SuspendFunction3) producerSlot, impl);
            StripDocument strip = state.getDocument();
            CanvasSize canvasSize = strip.size;
            // Width divided by height, for example 1080 / 1350 = 0.8 for a 4:5 canvas.
            float aspectRatio = canvasSize.width / canvasSize.height;
            // screenHeightDp is read from the current Configuration, so a configuration change
            // yields a new screen height on the next recomposition.
            float screenHeight = ((Configuration) impl.consume(AndroidLocals.LOCAL_CONFIGURATION)).screenHeightDp;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            ComposePreviewUtils.ComposeToggleSection(ColorModifiers.fillMaxWidth(emptyModifier, 1.0f), null, false,
                    ComposableLambdaFactory.composableLambda(552069763, new CanvasPanelContent(screenHeight, aspectRatio, state, content, scope, onPaint, listState, selection, produced, strip), impl), impl,
                    3072, 6);
            restartModifier = emptyModifier;
        } else {
            impl.skipToGroupEnd();
            restartModifier = modifier;
        }
        RecomposeScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new PanelLambda(state, restartModifier, onPaint, content, flags);
        }
    }

    /**
     * Shows an icon button bound to EditorState.undo. The button is enabled only while the undo
     * stack holds at least one entry.
     */
    public static final void undoButton(final EditorState state, Composer composer, final int flags) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1163450134);
        int dirty = flags;
        if ((flags & 6) == 0) {
            dirty |= impl.changed(state) ? 4 : 2;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The stack is read during composition, so the enabled state follows the stack only
            // when this function recomposes.
            boolean enabled = !state.undoStack.isEmpty();
            boolean changed = (dirty & 14) == 4;
            Object undoSlot = impl.rememberedValue();
            if (changed || undoSlot == ComposeConstants.EMPTY) {
                // A method reference object for undo() on this EditorState. It is remembered and
                // replaced only when state is reported as changed.
                undoSlot = new MethodReference(0, state, EditorState.class, "undo", "undo()V", 0, 1);
                impl.updateRememberedValue(undoSlot);
            }
            Function0 action = (Function0) (ClickableAction) undoSlot;
            BaseNode.iconButton(action, null, enabled, null, null, ComposableLambdaFactory.composableLambda(2079806988, new UndoIconContent(2, state), impl), impl, 1572864, 58);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new UndoButtonRestart(state, flags, 0);
        }
    }

    /**
     * Shows one clickable full-width tool row: a 48-wide icon box filled by content, the tool
     * name, the tool code and, only when active, a trailing check icon. The whole row calls
     * onSelect.
     */
    public static final void toolItem(final String toolName, final String toolCode, final boolean active, final ComposableLambda2 content, final Function0 onSelect, Composer composer, final int flags) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-865247874);
        // toolName, toolCode and active are always compared, while onSelect is compared only when
        // the caller left its slot (24576) at zero. content is never compared.
        int dirty = (impl.changed(toolName) ? 4 : 2) | flags | (impl.changed(toolCode) ? 32 : 16) | (impl.changed(active) ? 256 : 128);
        if ((flags & 24576) == 0) {
            dirty |= impl.changedInstance(onSelect) ? 16384 : 8192;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // clickable is applied before padding, so the touch area covers the padding of 20
            // horizontally and 14 vertically.
            Modifier rowPadded = PaddingUtils.padding(IconFactory.clickable(ColorModifiers.fillMaxWidth(emptyModifier, 1.0f), false, null, null, onSelect, 15), 20.0f, 14.0f);
            VerticalAlignment centerAlign = ComposeUtils.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(LayoutHelpers.START, centerAlign, impl, 48);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap localMap = impl.currentCompositionLocalMap();
            Modifier rowMaterialized = ComposeNodes.materializeModifier(impl, rowPadded);
            ComposeRoot.COMPANION.getClass();
            ComposeNode constructor = ComposeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposeUpdater.set(impl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = ComposeKeys.SET_LOCAL_MAP;
            ComposeUpdater.set(impl, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
            ComposeUpdater.setKeyHash(impl, keyHashValue, setKeyHash);
            NodeInitializer initNode = ComposeKeys.INIT_NODE;
            ComposeUpdater.init(impl, initNode);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            ComposeUpdater.set(impl, setModifier, rowMaterialized);
            Modifier iconSize = ColorModifiers.width(emptyModifier, 48.0f);
            BoxMeasurePolicy iconPolicy = Boxes.measurePolicy(ComposeUtils.CENTER, false);
            int iconKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap iconLocalMap = impl.currentCompositionLocalMap();
            Modifier iconMaterialized = ComposeNodes.materializeModifier(impl, iconSize);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeUpdater.set(impl, setMeasurePolicy, iconPolicy);
            ComposeUpdater.set(impl, setLocalMap, iconLocalMap);
            ComposeSetter.setKeyHashAndInit(iconKeyHash, impl, setKeyHash, impl, initNode);
            ComposeUpdater.set(impl, setModifier, iconMaterialized);
            // Runs the caller's content lambda inside the icon box and then closes that box node.
            ComposeSetter.invokeAndEnd(6, content, impl, true);
            UiPrimitives.spacer(impl, ColorModifiers.width(emptyModifier, 20.0f));
            LocalKey colorsLocal = StyleKeys.LOCAL_COLORS;
            TextBlock.text(toolName, null, ((ColorPalette) impl.consume(colorsLocal)).onSurface, null, TextUnits.sp(17), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, impl, dirty & 14 | 24576, 0, 262122);
            UiPrimitives.spacer(impl, ColorModifiers.width(emptyModifier, 20.0f));
            // (dirty >> 3) & 14 moves toolCode's bits (16/32) to 2/4, the text slot of this text
            // call.
            TextBlock.text(toolCode, null, ((ColorPalette) impl.consume(colorsLocal)).onSurface, null, TextUnits.sp(17), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, impl, (dirty >> 3) & 14 | 24576, 0, 262122);
            // The weighted spacer takes all remaining width, so the check icon, when present, sits
            // at the row's end edge.
            UiPrimitives.spacer(impl, new WeightModifier(1.0f, true));
            // Both branches open a replace group with their own key and close it, so toggling
            // active swaps the check icon without disturbing the slots that follow.
            if (active) {
                impl.startReplaceGroup(1512940508);
                IconView.icon(AppIcons.check(), ArcTextUtils.stringResource(impl, R.string.tool_selected), null, ((ColorPalette) impl.consume(colorsLocal)).primary, impl, 0, 4);
                impl.end(false);
            } else {
                impl.startReplaceGroup(1475249344);
                impl.end(false);
            }
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ComposableLambda3(toolName, toolCode, active, content, onSelect, flags);
        }
    }

    /**
     * Shows a clickable column with a 24-size icon box and a small label. It draws a pencil icon
     * when iconRatio is null and an outlined ratio box otherwise. Both the icon and the label
     * switch colours on isSelected.
     */
    public static final void labeledIcon(final String labelText, final Float iconRatio, final boolean isSelected, final Function0 onClick, Composer composer, final int flags) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1847654780);
        int dirty = flags | (impl.changed(labelText) ? 4 : 2);
        if ((flags & 48) == 0) {
            dirty |= impl.changed(iconRatio) ? 32 : 16;
        }
        dirty = dirty | (impl.changed(isSelected) ? 256 : 128) | (impl.changedInstance(onClick) ? 2048 : 1024);
        if (impl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            long fillColor;
            if (isSelected) {
                impl.startReplaceGroup(1774755874);
                fillColor = ComposeHelpers.accentColor(impl);
            } else {
                impl.startReplaceGroup(1774756678);
                fillColor = ComposeHelpers.mutedColor(impl);
            }
            impl.end(false);
            HorizontalAlignment centerHorizontally = ComposeUtils.CENTER_HORIZONTALLY;
            CornerShape roundShape = Shapes.rounded(12.0f);
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier padded = PaddingUtils.padding(IconFactory.clickable(CurveMath.clip(emptyModifier, roundShape), false, null, null, onClick, 15), 10.0f, 6.0f);
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(LayoutHelpers.TOP, centerHorizontally, impl, 48);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap localMap = impl.currentCompositionLocalMap();
            Modifier columnMaterialized = ComposeNodes.materializeModifier(impl, padded);
            ComposeRoot.COMPANION.getClass();
            ComposeNode constructor = ComposeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.SET_MEASURE_POLICY;
            ComposeUpdater.set(impl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = ComposeKeys.SET_LOCAL_MAP;
            ComposeUpdater.set(impl, setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = ComposeKeys.SET_KEY_HASH;
            ComposeUpdater.setKeyHash(impl, keyHashValue, setKeyHash);
            NodeInitializer initNode = ComposeKeys.INIT_NODE;
            ComposeUpdater.init(impl, initNode);
            NodeSetter setModifier = ComposeKeys.SET_MODIFIER;
            ComposeUpdater.set(impl, setModifier, columnMaterialized);
            Modifier iconBox = ColorModifiers.size(emptyModifier, 24.0f);
            BoxMeasurePolicy boxPolicy = Boxes.measurePolicy(ComposeUtils.CENTER, false);
            int boxKeyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap boxLocalMap = impl.currentCompositionLocalMap();
            Modifier boxMaterialized = ComposeNodes.materializeModifier(impl, iconBox);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeUpdater.set(impl, setMeasurePolicy, boxPolicy);
            ComposeUpdater.set(impl, setLocalMap, boxLocalMap);
            ComposeSetter.setKeyHashAndInit(boxKeyHash, impl, setKeyHash, impl, initNode);
            ComposeUpdater.set(impl, setModifier, boxMaterialized);
            // A null ratio stands for a free-form entry and gets the edit drawable at 16 in the
            // same fill colour.
            if (iconRatio == null) {
                impl.startReplaceGroup(2142937803);
                IconView.icon(UiPrimitives.painterResource(impl, R.drawable.edit), null, ColorModifiers.size(emptyModifier, 16.0f), fillColor, impl, 432, 0);
                impl.end(false);
            } else {
                impl.startReplaceGroup(2143167606);
                float rawRatio = iconRatio;
                // Outline box keeps the ratio inside a 20x20 square.
                float barWidth = rawRatio >= 1.0f ? 20.0f : iconRatio.floatValue() * 20.0f;
                float barHeight = iconRatio.floatValue() >= 1.0f ? 20.0f / iconRatio.floatValue() : 20.0f;
                Modifier inner = ColorModifiers.size(emptyModifier, barWidth, barHeight);
                Modifier border = ListUtils.border(inner, 1.5f, fillColor, Shapes.rounded(4.0f));
                Boxes.box(border, impl, 0);
                impl.end(false);
            }
            // Closes the icon box and adds a 4-high spacer before the label, all in one call.
            ComposeSetter.endWithSpacer(impl, true, emptyModifier, 4.0f, impl);
            long labelColor;
            if (isSelected) {
                impl.startReplaceGroup(469538584);
                labelColor = ComposeHelpers.accentColor(impl);
            } else {
                impl.startReplaceGroup(469539385);
                labelColor = ComposeHelpers.secondaryColor(impl);
            }
            impl.end(false);
            // The label is 11sp. A selected item uses semi-bold and the accent colour, and any
            // other item uses normal weight and the secondary colour.
            TextBlock.text(labelText, null, labelColor, null, TextUnits.sp(11), null, isSelected ? ValueBox.SEMI_BOLD : ValueBox.NORMAL, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, impl, dirty & 14 | 24576, 0, 262058);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ItemRestart(labelText, iconRatio, isSelected, onClick, flags, 0);
        }
    }

    /**
     * Shows the preset list in a modal bottom sheet and can layer a custom-size dialog over it.
     * Which custom dialog opens is chosen by the ordinal of appliedMode, which this body sets to
     * FixedWidth. The remembered visibility flag starts false and is shared with the sheet
     * content, which can set it.
     */
    public static final void ratioDialog(final Function0 onDismiss, final Function1 onRatioSelected, DialogWidthMode widthMode, Composer composer, final int flags) {
        onDismiss.getClass();
        onRatioSelected.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1754982393);
        int dirty = flags | (impl.changedInstance(onDismiss) ? 32 : 16) | (impl.changedInstance(onRatioSelected) ? 256 : 128) | 27648;
        DialogWidthMode appliedMode;
        if (impl.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            // The custom dialog flag is remembered across recompositions, so the sheet and the
            // dialog can both stay on screen together.
            Object visibleSlot = impl.rememberedValue();
            EmptyMarker empty = ComposeConstants.EMPTY;
            if (visibleSlot == empty) {
                visibleSlot = StateFactory.mutableStateOf(Boolean.FALSE);
                impl.updateRememberedValue(visibleSlot);
            }
            MutableState2 customDialogVisible = (MutableState2) visibleSlot;
            boolean showCustomDialog = ((Boolean) customDialogVisible.getValue()).booleanValue();
            appliedMode = DialogWidthMode.FixedWidth;
            if (showCustomDialog) {
                impl.startReplaceGroup(-42882772);
                // Ordinal 0 opens the height-only dialog seeded with 1350, and ordinal 1 opens the
                // width-and-height dialog seeded with 1080 × 1080. Any other ordinal throws
                // through CoreUtils.invalidBranch.
                int ordinal = appliedMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw CoreUtils.invalidBranch(impl, 1384090310, false);
                    }
                    impl.startReplaceGroup(1384103692);
                    Object closeSlot = impl.rememberedValue();
                    if (closeSlot == empty) {
                        closeSlot = new StateAction(customDialogVisible, 21);
                        impl.updateRememberedValue(closeSlot);
                    }
                    Function0 onClose = (Function0) closeSlot;
                    // The confirm action is rebuilt when onRatioSelected changes, so confirming
                    // always reports to the current callback.
                    boolean callbackChanged = impl.changed(onRatioSelected);
                    Object confirmSlot = impl.rememberedValue();
                    if (callbackChanged || confirmSlot == empty) {
                        confirmSlot = new SizeConfirmAction(0, onRatioSelected, customDialogVisible);
                        impl.updateRememberedValue(confirmSlot);
                    }
                    customSizeDialog(1080, 1080, onClose, (SuspendFunction2) confirmSlot, impl, 384);
                    impl.end(false);
                } else {
                    impl.startReplaceGroup(1384091794);
                    Object closeSlot = impl.rememberedValue();
                    if (closeSlot == empty) {
                        closeSlot = new StateAction(customDialogVisible, 20);
                        impl.updateRememberedValue(closeSlot);
                    }
                    Function0 onClose = (Function0) closeSlot;
                    boolean callbackChanged = impl.changed(onRatioSelected);
                    Object confirmSlot = impl.rememberedValue();
                    if (callbackChanged || confirmSlot == empty) {
                        confirmSlot = new HeightConfirmAction(0, onRatioSelected, customDialogVisible);
                        impl.updateRememberedValue(confirmSlot);
                    }
                    // Seeded at 1350, which already lies inside the 565..1920 range that
                    // customHeightDialog clamps to.
                    customHeightDialog(1350, onClose, (Function1) confirmSlot, impl, 48);
                    impl.end(false);
                }
            } else {
                impl.startReplaceGroup(-75393061);
            }
            impl.end(false);
            long containerColor = ((ColorPalette) impl.consume(StyleKeys.LOCAL_COLORS)).surface;
            // The sheet receives the shared preset table, the callbacks and the dialog flag.
            // onDismiss's bits are shifted into the first slot of modalBottomSheet.
            BottomSheets.modalBottomSheet(onDismiss, ComposeFlags.navigationBarsPadding(EmptyModifier.INSTANCE), null, 0.0f, false, null, containerColor, 0L, 0L, null, null, null,
                    ComposableLambdaFactory.composableLambda(1412589801, new RatioSheetContent(onDismiss, CanvasSizeUi.canvasRatios, onRatioSelected, customDialogVisible, 1), impl), impl,
                    (dirty >> 3) & 14, 3078, 7100);
        } else {
            impl.skipToGroupEnd();
            // When the body is skipped, the incoming widthMode is kept for the restart block.
            appliedMode = widthMode;
        }
        RecomposeScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new DialogLambda(onDismiss, onRatioSelected, appliedMode, flags);
        }
    }

    /**
     * Shows an alert dialog with a height text field. The confirm button is given the parsed
     * integer, or null when the text does not parse, and onCancel is used for both dismissal and
     * the cancel button.
     */
    public static final void customHeightDialog(final int currentHeight, final Function0 onCancel, final Function1 onApply, Composer composer, final int flags) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1710180904);
        int dirty = flags | (impl.changed(currentHeight) ? 4 : 2);
        if ((flags & 48) == 0) {
            dirty |= impl.changedInstance(onCancel) ? 32 : 16;
        }
        dirty = dirty | (impl.changedInstance(onApply) ? 256 : 128);
        if (impl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            Object textSlot = impl.rememberedValue();
            if (textSlot == ComposeConstants.EMPTY) {
                // The text is seeded once, from the height clamped to the preset range 565..1920.
                // For example, 2000 becomes "1920" and 400 becomes "565". Later changes to
                // currentHeight do not reset it.
                textSlot = StateFactory.mutableStateOf(String.valueOf(MathUtils.coerceIn(currentHeight, 565, 1920)));
                impl.updateRememberedValue(textSlot);
            }
            MutableState2 text = (MutableState2) textSlot;
            // The field text is reparsed on every recomposition. Text such as "" or "12a" yields
            // null.
            Integer parsed = StringPrefixKt.toIntOrNull((String) text.getValue());
            long containerColor = ((ColorPalette) impl.consume(StyleKeys.LOCAL_COLORS)).surface;
            Dialogs.alertDialog(onCancel, ComposableLambdaFactory.composableLambda(836117104, new ConfirmButtonContent(parsed, onApply, 3), impl), null,
                    ComposableLambdaFactory.composableLambda(-2059896590, new DismissButtonContent(2, onCancel), impl), null,
                    ComposeEffects.heightDialogTitle, ComposableLambdaFactory.composableLambda(-2108949835, new StateTextContent(text, 5), impl), null, containerColor, 0L, 0L, 0L, null, impl,
                    (dirty >> 3) & 14 | 0x1b0c30, 0, 16020);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new HeightDialogRestart(onCancel, onApply, currentHeight, flags);
        }
    }

    /**
     * Shows a 40-size box with a circle drawn behind it in the outline colour and a small ratio
     * caption centred inside.
     */
    public static final void ratioLabel(Composer composer, final int flags) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1192040524);
        if (impl.shouldExecute(flags & 1, flags != 0)) {
            LocalKey colorsLocal = StyleKeys.LOCAL_COLORS;
            long circleColor = ((ColorPalette) impl.consume(colorsLocal)).outline;
            Modifier boxModifier = ColorModifiers.size(EmptyModifier.INSTANCE, 40.0f);
            // The draw lambda is rebuilt only when the outline colour changes, for example after a
            // theme switch.
            boolean colorChanged = impl.changed(circleColor);
            Object drawSlot = impl.rememberedValue();
            if (colorChanged || drawSlot == ComposeConstants.EMPTY) {
                drawSlot = new CircleDrawer(circleColor, 2);
                impl.updateRememberedValue(drawSlot);
            }
            Modifier drawn = Dialogs.drawBehind(boxModifier, (Function1) drawSlot);
            BoxMeasurePolicy boxPolicy = Boxes.measurePolicy(ComposeUtils.CENTER, false);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap localMap = impl.currentCompositionLocalMap();
            Modifier boxMaterialized = ComposeNodes.materializeModifier(impl, drawn);
            ComposeRoot.COMPANION.getClass();
            ComposeNode constructor = ComposeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeUpdater.set(impl, ComposeKeys.SET_MEASURE_POLICY, boxPolicy);
            ComposeUpdater.set(impl, ComposeKeys.SET_LOCAL_MAP, localMap);
            ComposeUpdater.setKeyHash(impl, keyHash, ComposeKeys.SET_KEY_HASH);
            ComposeUpdater.init(impl, ComposeKeys.INIT_NODE);
            ComposeUpdater.set(impl, ComposeKeys.SET_MODIFIER, boxMaterialized);
            TextBlock.text(ArcTextUtils.stringResource(impl, R.string.canvas_ratio_label), null, ((ColorPalette) impl.consume(colorsLocal)).onSurfaceVariant, null, TextUnits.sp(11), null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 24576, 0, 262122);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ObjectPool2(flags, 9);
        }
    }

    /**
     * Shows a width-and-height dialog whose fields, lock flag and aspect ratio are remembered
     * states. The content lambda receives all of them, together with the valid range and the
     * Context. A non-null ValidationResult in the error state adds a separate alert over the
     * dialog.
     */
    public static final void customSizeDialog(final int width, final int height, final Function0 onCancel, final SuspendFunction2 onApply, Composer composer, final int flags) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1516621185);
        int dirty = flags | (impl.changed(width) ? 4 : 2) | (impl.changed(height) ? 32 : 16) | (impl.changedInstance(onApply) ? 2048 : 1024);
        if (impl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            // Inclusive range 90..8000 with step 1, used both to clamp the starting values and to
            // validate the typed ones.
            IntProgression dimensionRange = new IntProgression(90, 8000, 1);
            // Example: a width of 50 starts as 90, and 9000 starts as 8000.
            int boundedWidth = MathUtils.coerceIn(width, dimensionRange);
            int boundedHeight = MathUtils.coerceIn(height, dimensionRange);
            Object widthSlot = impl.rememberedValue();
            EmptyMarker empty = ComposeConstants.EMPTY;
            if (widthSlot == empty) {
                widthSlot = StateFactory.mutableStateOf(String.valueOf(boundedWidth));
                impl.updateRememberedValue(widthSlot);
            }
            MutableState2 widthText = (MutableState2) widthSlot;
            Object heightSlot = impl.rememberedValue();
            if (heightSlot == empty) {
                heightSlot = StateFactory.mutableStateOf(String.valueOf(boundedHeight));
                impl.updateRememberedValue(heightSlot);
            }
            MutableState2 heightText = (MutableState2) heightSlot;
            Object lockedSlot = impl.rememberedValue();
            if (lockedSlot == empty) {
                lockedSlot = StateFactory.mutableStateOf(Boolean.TRUE);
                impl.updateRememberedValue(lockedSlot);
            }
            MutableState2 locked = (MutableState2) lockedSlot;
            Object ratioSlot = impl.rememberedValue();
            if (ratioSlot == empty) {
                // The starting ratio comes from the clamped values, for example 1080 / 1080 = 1.0.
                // The divisor is never below 1.
                ratioSlot = StateFactory.mutableStateOf((float) boundedWidth / (boundedHeight < 1 ? 1 : boundedHeight));
                impl.updateRememberedValue(ratioSlot);
            }
            MutableState2 aspectRatio = (MutableState2) ratioSlot;
            Integer widthValue = StringPrefixKt.toIntOrNull((String) widthText.getValue());
            Integer heightValue = StringPrefixKt.toIntOrNull((String) heightText.getValue());
            // Both fields must parse and both values must lie in 90..8000. For example, "75" or an
            // empty field makes the input invalid.
            boolean isValid = widthValue != null && heightValue != null && dimensionRange.contains(widthValue) && dimensionRange.contains(heightValue);
            Context context = (Context) impl.consume(AndroidLocals.LOCAL_CONTEXT);
            Object errorSlot = impl.rememberedValue();
            if (errorSlot == empty) {
                errorSlot = StateFactory.mutableStateOf(null);
                impl.updateRememberedValue(errorSlot);
            }
            MutableState2 error = (MutableState2) errorSlot;
            // The error state starts as null. Whatever code sets it to a ValidationResult causes
            // this alert to appear, with the parsed values and the result shown in its message.
            ValidationResult result = (ValidationResult) error.getValue();
            if (result == null) {
                impl.startReplaceGroup(1395926418);
                impl.end(false);
            } else {
                impl.startReplaceGroup(1395926419);
                long containerColor = ((ColorPalette) impl.consume(StyleKeys.LOCAL_COLORS)).surface;
                Object dismissSlot = impl.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new StateAction(error, 22);
                    impl.updateRememberedValue(dismissSlot);
                }
                Function0 onDismiss = (Function0) dismissSlot;
                ComposableLambda2 confirmButton = ComposableLambdaFactory.composableLambda(1403043717, new PanelLambda(onApply, widthValue, heightValue, error, 6), impl);
                ComposableLambda2 dismissButton = ComposableLambdaFactory.composableLambda(-670977085, new StateTextContent(error, 4), impl);
                ComposableLambda2 title = ComposeEffects.sizeDialogTitle;
                ComposableLambda2 message = ComposableLambdaFactory.composableLambda(512959008, new DialogLambda(8, widthValue, heightValue, result), impl);
                Dialogs.alertDialog(onDismiss, confirmButton, null, dismissButton, null, title, message, null, containerColor, 0L, 0L, 0L, null, impl, 1772598, 0, 16020);
                impl.end(false);
            }
            // The dialog section is shown with onCancel for dismissal, whether or not the error
            // alert is showing.
            ComposePreviewUtils.ComposeDialogSection(onCancel, new DialogOptions(),
                    ComposableLambdaFactory.composableLambda(1956506888, new CanvasSizeContent(onCancel, isValid, context, widthValue, heightValue, onApply, error, dimensionRange, widthText, locked, aspectRatio, heightText), impl),
                    impl, 438, 0);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new SizeDialogRestart(width, height, onCancel, onApply, flags, 0);
        }
    }

    /**
     * Returns the digits of raw in order, with every other character dropped, cut to at most four
     * characters. For example, "1,920 px" gives "1920", "12345" gives "1234" and "abc" gives "". A
     * null raw throws at raw.length().
     */
    public static final String extractDigits(final String raw) {
        StringBuilder sb = new StringBuilder();
        int length = raw.length();
        for (int index = 0; index < length; index++) {
            char ch = raw.charAt(index);
            // Character.isDigit also accepts digits from scripts other than ASCII, so those
            // characters are kept too.
            if (Character.isDigit(ch)) {
                sb.append(ch);
            }
        }
        return StringChecks.take(4, sb.toString());
    }

    /**
     * Sets the lock flag to nextLocked. The stored ratio is refreshed only when locking and when
     * both values are positive, for example 1080 and 1350 give 0.8. Unlocking, or null or zero
     * input, leaves the previous ratio in place.
     */
    public static final void updateAspectRatio(Integer widthValue, Integer heightValue, MutableState2 aspectRatio, MutableState2 locked, boolean nextLocked) {
        if (nextLocked && widthValue != null && heightValue != null && widthValue.intValue() > 0 && heightValue.intValue() > 0) {
            aspectRatio.setValue((float) widthValue.intValue() / heightValue.intValue());
        }
        locked.setValue(nextLocked);
    }

    /**
     * Shows one caption line at 12sp in onSurfaceVariant with padding of 16 horizontally and 4
     * vertically.
     */
    public static final void titleText(final String text, Composer composer, final int flags) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1537384029);
        int dirty = flags | (impl.changed(text) ? 4 : 2);
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            long color = ((ColorPalette) impl.consume(StyleKeys.LOCAL_COLORS)).onSurfaceVariant;
            long fontSize = TextUnits.sp(12);
            TextBlock.text(text, PaddingUtils.padding(EmptyModifier.INSTANCE, 16.0f, 4.0f), color, null, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, impl, dirty & 14 | 24624, 0, 262120);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new TextLambda(text, flags, 1);
        }
    }

    /**
     * Shows a 44-size circular button with a 22-size icon. When active it uses the accent fill and
     * border with an onPrimary tint, and otherwise a surface fill, an outline border and the
     * secondary tint. The getClass calls throw at once if icon, description or onClick is null.
     */
    public static final void iconButton(final ImageRes icon, final String description, final boolean active, final Function0 onClick, Composer composer, final int flags) {
        icon.getClass();
        description.getClass();
        onClick.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-2126931740);
        int dirty = flags;
        if ((flags & 6) == 0) {
            dirty |= impl.changed(icon) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            dirty |= impl.changed(description) ? 32 : 16;
        }
        if ((flags & 384) == 0) {
            dirty |= impl.changed(active) ? 256 : 128;
        }
        if ((flags & 3072) == 0) {
            dirty |= impl.changedInstance(onClick) ? 2048 : 1024;
        }
        if (impl.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Modifier buttonSize = ColorModifiers.size(emptyModifier, 44.0f);
            CornerShape buttonShape = Shapes.CIRCLE;
            // Clipping to a circle before the background and border keeps both inside the circular
            // shape, and the click ripple as well.
            Modifier shaped = CurveMath.clip(buttonSize, buttonShape);
            long fillColor;
            if (active) {
                impl.startReplaceGroup(423041162);
                fillColor = ComposeHelpers.accentColor(impl);
            } else {
                impl.startReplaceGroup(423041966);
                fillColor = ComposeHelpers.surfaceColor(impl);
            }
            impl.end(false);
            Modifier filled = BrightnessIconCache.background(shaped, fillColor, ShapeDefaults.RECTANGLE);
            long borderColor;
            if (active) {
                impl.startReplaceGroup(423045546);
                borderColor = ComposeHelpers.accentColor(impl);
            } else {
                impl.startReplaceGroup(423046346);
                borderColor = ComposeHelpers.outlineColor(impl);
            }
            impl.end(false);
            Modifier tappable = IconFactory.clickable(ListUtils.border(filled, 1.0f, borderColor, buttonShape), false, null, null, onClick, 15);
            BoxMeasurePolicy boxPolicy = Boxes.measurePolicy(ComposeUtils.CENTER, false);
            int keyHash = Long.hashCode(impl.compoundKeyHash);
            LocalValueMap localMap = impl.currentCompositionLocalMap();
            Modifier boxMaterialized = ComposeNodes.materializeModifier(impl, tappable);
            ComposeRoot.COMPANION.getClass();
            ComposeNode constructor = ComposeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            ComposeUpdater.set(impl, ComposeKeys.SET_MEASURE_POLICY, boxPolicy);
            ComposeUpdater.set(impl, ComposeKeys.SET_LOCAL_MAP, localMap);
            ComposeUpdater.setKeyHash(impl, keyHash, ComposeKeys.SET_KEY_HASH);
            ComposeUpdater.init(impl, ComposeKeys.INIT_NODE);
            ComposeUpdater.set(impl, ComposeKeys.SET_MODIFIER, boxMaterialized);
            long tint;
            if (active) {
                impl.startReplaceGroup(-1612160089);
                tint = ((ColorPalette) impl.consume(StyleKeys.LOCAL_COLORS)).onPrimary;
            } else {
                impl.startReplaceGroup(-1612159195);
                tint = ComposeHelpers.secondaryColor(impl);
            }
            impl.end(false);
            // The icon and description bits are forwarded directly, because they sit at the same
            // slot positions in IconView.icon.
            IconView.icon(icon, description, ColorModifiers.size(emptyModifier, 22.0f), tint, impl, dirty & 14 | 384 | dirty & 112, 0);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new IconButtonRestart(flags, 0, onClick, icon, description, active);
        }
    }

    /**
     * Shows a rounded rectangle whose shape follows ratio inside a 40 × 40 square, with a
     * surfaceContainer fill and an outlineVariant border.
     */
    public static final void sizeIndicator(final float ratio, Composer composer, final int flags) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-946592289);
        int dirty = (impl.changed(ratio) ? 4 : 2) | flags;
        if (impl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The ratio is clamped to 0.5..2. Example: 3.0 becomes 2.0 and gives 40 × 20. 0.25
            // becomes 0.5 and gives 20 × 40. 1.0 gives 40 × 40.
            float clamped = MathUtils.coerceIn(ratio, 0.5f, 2.0f);
            float indicatorWidth = clamped >= 1.0f ? 40.0f : clamped * 40.0f;
            float indicatorHeight = clamped >= 1.0f ? 40.0f / clamped : 40.0f;
            Modifier shaped = CurveMath.clip(ColorModifiers.size(EmptyModifier.INSTANCE, indicatorWidth, indicatorHeight), Shapes.rounded(6.0f));
            LocalKey colorsLocal = StyleKeys.LOCAL_COLORS;
            Boxes.box(ListUtils.border(BrightnessIconCache.background(shaped, ((ColorPalette) impl.consume(colorsLocal)).surfaceContainer, ShapeDefaults.RECTANGLE), 1.0f,
                    ((ColorPalette) impl.consume(colorsLocal)).outlineVariant, Shapes.rounded(6.0f)), impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new IndicatorRestart(ratio, flags, 1);
        }
    }

    /**
     * Shows one selectable card for a slide, using active and onClick for the card itself. The
     * content lambda receives onDelete, the document, the slide index and the layout direction.
     */
    public static final void slidePreview(final boolean active, final int slideIndex, final StripDocument doc, final Function0 onClick, final Function1 onDelete, Composer composer, final int flags) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-704667931);
        int dirty = flags | (impl.changed(active) ? 4 : 2) | (impl.changed(slideIndex) ? 32 : 16) | (impl.changedInstance(doc) ? 256 : 128)
                | (impl.changedInstance(onClick) ? 2048 : 1024) | (impl.changedInstance(onDelete) ? 16384 : 8192);
        if (impl.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            boolean isRtl = impl.consume(LocalColorScheme.LAYOUT_DIRECTION) == LayoutDirection.Rtl;
            // The sign is -1 for left-to-right and +1 for right-to-left, so the content can mirror
            // a horizontal offset by multiplying by it.
            int directionSign = !isRtl ? -1 : 1;
            SelectableCards.card(active, onClick, null, 0L, null, null, null, 0L, 0.0f,
                    ComposableLambdaFactory.composableLambda(-1807372342, new SlidePreviewContent(onDelete, doc, isRtl, slideIndex, directionSign), impl), impl,
                    dirty & 14 | (dirty >> 6) & 112, 2044);
        } else {
            impl.skipToGroupEnd();
        }
        RecomposeScope recomposeScope = impl.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new ItemRestart(active, slideIndex, doc, onClick, onDelete, flags);
        }
    }

    public static final Pair computeSizes(float containerWidth, float containerHeight, float screenHeight, float aspectRatio) {
        // An unbounded container height falls back to the screen height.
        float availableHeight = Dp.areEqual(containerHeight, Float.POSITIVE_INFINITY) ? screenHeight : containerHeight;
        // The panel height is capped at 52% of the screen height.
        Dp heightCap = new Dp(screenHeight * 0.52f);
        Dp reservedHeight = new Dp(availableHeight - 62.0f);
        Dp minimumHeight = new Dp(96.0f);
        // Example: width 400, unbounded height, screen 800 and ratio 0.8. The cap is 416. The
        // reserved height is 800 − 62 = 738, which stays above the 96 floor. The panel height is
        // therefore min(416, 738) = 416.
        float panelHeight = ((Dp) OutcomeKt.minOf(heightCap, reservedHeight.compareTo(minimumHeight) < 0 ? minimumHeight : reservedHeight)).value;
        // Continuing the example: min(400 / 2.1 ≈ 190.5, 416 × 0.8 = 332.8) gives a width of about
        // 190.5. The width never exceeds the container width divided by 2.1.
        Dp panelWidth = (Dp) OutcomeKt.minOf(new Dp(containerWidth / 2.1f), new Dp(panelHeight * aspectRatio));
        // The height is recomputed from the chosen width, about 190.5 / 0.8 ≈ 238.1, so the pair
        // keeps the canvas ratio exactly. A zero aspectRatio would make this division infinite.
        float fittedHeight = panelWidth.value / aspectRatio;
        Dp fittedHeightDp = new Dp(fittedHeight);
        return new Pair(panelWidth, fittedHeightDp);
    }

    /**
     * Returns a copy of doc resized to newSize. Every item in every slide is moved and resized by
     * the width factor and recentred vertically, and text layers also get their font size and
     * straight width adjusted. The same instance is returned when both factors are exactly 1.
     */
    public static final StripDocument scaleCanvas(StripDocument doc, CanvasSize newSize) {
        doc.getClass();
        float newHeight = newSize.height;
        CanvasSize oldSize = doc.size;
        float oldWidth = oldSize.width;
        // Old dimensions below 1 are treated as 1, so the scale factors stay finite when the
        // stored size is zero.
        if (oldWidth < 1.0f) {
            oldWidth = 1.0f;
        }
        float oldHeight = oldSize.height;
        if (oldHeight < 1.0f) {
            oldHeight = 1.0f;
        }
        float scaleX = newSize.width / oldWidth;
        float scaleY = newHeight / oldHeight;
        // Only exact equality short-circuits. A height change with the same width still rebuilds
        // every slide.
        if (scaleX == 1.0f && scaleY == 1.0f) {
            return doc;
        }
        Iterable slides = (Iterable) doc.slides;
        // Each list is presized from the source collection's size, or 10 when that size is not
        // known.
        ArrayList scaledSlides = new ArrayList<>(ListUtils.collectionSizeOrDefault(slides, 10));
        for (Canvas2 slide : (Iterable<Canvas2>) slides) {
            Iterable items = (Iterable) slide.items;
            ArrayList scaledItems = new ArrayList<>(ListUtils.collectionSizeOrDefault(items, 10));
            for (PlacedItem item : (Iterable<PlacedItem>) items) {
                Object content = item.content;
                if (content instanceof EditorObject) {
                    EditorObject layer = (EditorObject) content;
                    // Only EditorObject content of type Text is rewritten. Other content is
                    // carried over unchanged in the new item.
                    if (layer.type == LayerType.Text) {
                        // The font size is multiplied by scaleX / scaleY and clamped to 0.004..4.
                        // For example, 1080 × 1350 to 1080 × 1920 gives a factor of 1 / 1.422, so
                        // 0.05 becomes about 0.0352. The straight width scales by scaleX alone.
                        content = EditorObject.copyWith(layer, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F,
                                false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null,
                                null, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null,
                                MathUtils.coerceIn(layer.fontSize * scaleX / scaleY, 0.004F, 4.0F), layer.straightWidth * scaleX, 0, null, 0.0F, 0.0F, 0, false, false,
                                false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false,
                                null, null, null, false, 0.0F, 0.0F, null, null, null, null, null, null, false, false,
                                null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0,
                                0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1, -20481, -1, 1048575);
                    }
                }
                // Items scale with the width factor and stay vertically centred on the new canvas.
                Offset2 position;
                CanvasSize size;
                // Example: for 1080 × 1350 to 1080 × 1920, scaleX is 1, so an item at y = 675 (the
                // old centre) moves to (675 − 675) × 1 + 960 = 960, the new centre. Both
                // dimensions of the item use scaleX, which preserves its proportions.
                scaledItems.add(PlacedItem.copy(item, null, new Offset2((position = item.position).x * scaleX, (position.y - oldHeight / 2.0F) * scaleX + newHeight / 2.0F),
                        new CanvasSize((size = item.size).width * scaleX, size.height * scaleX), 0.0F, 0.0F, false, false, content, 121));
            }
            // Each slide is rebuilt with its scaled item list. Items are kept in their original
            // order.
            scaledSlides.add(Canvas2.copy(slide, scaledItems, 0L, null, 13));
        }
        // The returned document holds newSize and the scaled slides. The input document's lists
        // are not modified.
        return StripDocument.copy(doc, newSize, scaledSlides, null, 4);
    }
}
