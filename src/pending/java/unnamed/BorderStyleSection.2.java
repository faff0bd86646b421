package unnamed;

import com.welmero.instagrids.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Color and background sections of the style tools: the color palette grid,
 * the background section (toggle, color sheet, sliders) and the plain color section.
 */
public abstract class BorderStyleSection {

    public static final ShapeLocal DefaultShape;
    public static final float IconSize;

    // ── Color palette grid ──

    /**
     * Two-row grid of color swatches: an optional "none" item, a swatch-dialog button,
     * a color-picker button, then the base palette, custom, recent and extra colors.
     */
    public static final void colorPaletteBar(Long selectedColor, List extraColors, ColorHistory history,
            Function1 onColorClick, Function1 onColorPicked, Function0 onPickerFinish, Modifier modifier,
            Boolean noneSelected, Function0 onNoneClick, float itemSize, Composer parentComposer, int changed,
            int changed1, int defaults) {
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
        int noneDefault = defaults & 0x100;
        Boolean none;
        if (noneDefault != 0) {
            // With a defaulted parameter, its slot is marked static so that no change check is
            // done on the passed value. The real default is applied inside the execute branch.
            dirty |= 0x6000000;
            none = noneSelected;
        } else {
            none = noneSelected;
            if ((changed & 0x6000000) == 0) {
                dirty |= composer.changed(noneSelected) ? 67108864 : 33554432;
            }
        }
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
        int sizeDefault = defaults & 0x400;
        int dirty1 = sizeDefault != 0 ? 6
                : (changed1 & 6) == 0 ? changed1 | (composer.changed(itemSize) ? 4 : 2) : changed1;
        // The body runs when a parameter changed or a recomposition is forced. It is skipped only
        // when every 3-bit slot in dirty and dirty1 reads "unchanged".
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            if (noneDefault != 0) {
                // By default noneSelected is null, and then the leading "none" item is left out of
                // the grid.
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
                itemSize = 44.0F;
            }
            // Spacing scales with item size against a 44 base. At the default 44: spacing 7, cell
            // 7 * 2 + 44 = 58, and the two-row grid is 116 tall.
            float spacing = itemSize / 44.0F * 7.0F;
            float cellSize = spacing * 2.0F + itemSize;
            Object swatchValue = composer.rememberedValue();
            if (swatchValue == empty) {
                swatchValue = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(swatchValue);
            }
            MutableState showSwatches = (MutableState) swatchValue;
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
                // ORing in 0xff000000 sets the alpha byte and leaves the RGB bytes alone. For
                // example, 0x00FF8800 becomes 0xFFFF8800.
                opaqueSelected = longValue | 0xff000000L;
            } else {
                opaqueSelected = null;
            }
            Object selectedListValue = composer.rememberedValue();
            // The list is remembered with no key, so it keeps the selected color from the first
            // composition. Later changes to selectedColor only affect highlighting through
            // opaqueSelected.
            if (selectedListValue == empty) {
                if (opaqueSelected != null) {
                    selectedListValue = ListFactory.listOf(opaqueSelected);
                } else {
                    selectedListValue = EmptyItems.INSTANCE;
                }
                composer.updateRememberedValue(selectedListValue);
            }
            List selectedList = (List) selectedListValue;
            ViewModelState host = UiHelpers.host;
            // The palette needs the shared host. If it has not been initialized, this throws
            // instead of rendering.
            if (host == null) {
                Util.throwUninitialized("host");
                throw null;
            }
            State settings = Effects.collectAsState((StateStream) ((LazyValue) host.paletteState).getValue(), composer);
            boolean settingsChanged = composer.changed((PaletteSettings) settings.getValue());
            Object customValue = composer.rememberedValue();
            // The custom colors are parsed again only when the palette settings compare as
            // changed. Otherwise the remembered parsed list is reused.
            if (settingsChanged || customValue == empty) {
                // Custom colors are stored as hex strings; unparsable entries are skipped
                Iterable hexColors = (Iterable) ((PaletteSettings) settings.getValue()).customColors;
                ArrayList parsedColors = new ArrayList<>();
                for (String hex : (Iterable<String>) hexColors) {
                    // Parsing is in base 16 with no prefix handling. "FF8800" becomes 0xFF8800,
                    // and the alpha byte is set below. A string that does not parse gives null and
                    // is dropped.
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
            // Concatenation order: base palette, extra colors, history, the selected color, then
            // custom colors. Duplicates are collapsed after concatenation, so this order decides
            // which copy each color keeps.
            ArrayList withHistory = Iterables.plus(history, Iterables.plus((Iterable) selectedList, customColors));
            ArrayList withExtra = Iterables.plus((Iterable) extraColors, withHistory);
            List allColors = ColorLists.distinct(Iterables.plus((Iterable) ColorLists.basePalette(), withExtra));
            ItemDecoration decoration = ItemDecorations.remember(6.0F, 6, 0, composer);
            composer.startReplaceGroup(891093149);
            ListBuilder items = ListFactory.newBuilder();
            // Both branches open a replace group, so the slot table stays aligned whether the
            // "none" item is present or not.
            if (none != null) {
                composer.startReplaceGroup(1869317977);
                items.add(ComposableLambdas.remember(-2035805262,
                        new NoneColorItem(spacing, itemSize, decoration, none, noneClick, gridState, scope), composer));
            } else {
                composer.startReplaceGroup(2100169567);
            }
            composer.endGroup(false);
            items.add(ComposableLambdas.remember(-301586451,
                    new PaletteActionButton(itemSize, spacing, showSwatches, 0), composer));
            items.add(ComposableLambdas.remember(1200908886,
                    new PaletteActionButton(itemSize, spacing, showPicker, 1), composer));
            composer.startReplaceGroup(891124050);
            for (Number number : (List<Number>) allColors) {
                long color = number.longValue();
                // The position is the item's index in the whole grid, counting the leading "none"
                // item and the two buttons. That lets scrollToCenter address the right grid index.
                int position = items.size();
                items.add(ComposableLambdas.remember(1673331262, new PaletteColorItem(none, opaqueSelected, color,
                        spacing, itemSize, onColorClick, gridState, scope, position), composer));
            }
            int changedFlag = 1;
            composer.endGroup(false);
            ListBuilder builtItems = ListFactory.build(items);
            composer.endGroup(false);
            // Two fixed rows, so the grid height is exactly two cells.
            FixedCells rows = new FixedCells(2);
            Modifier gridModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), cellSize * 2.0F);
            PaddingValues contentPadding = PaddingUtils.paddingValues(2, 9.0F);
            boolean itemsChanged = composer.changedInstance(builtItems);
            Object contentValue = composer.rememberedValue();
            if (itemsChanged || contentValue == empty) {
                contentValue = new GridContent(2, builtItems);
                composer.updateRememberedValue(contentValue);
            }
            LazyGrids.LazyHorizontalGrid(rows, gridModifier, gridState, contentPadding, null, null, null, false, null,
                    (Function1) contentValue, composer, 3072);
            if ((Boolean) showSwatches.getValue()) {
                composer.startReplaceGroup(1856202044);
                // The pick handler captures onColorClick and history, so it is rebuilt only when
                // either one's dirty bits say "changed". The masks are 0xe000 == 16384 and 0x1c00
                // == 2048. Otherwise the remembered handler is reused.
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
                    initialColor = selectedColor;
                } else {
                    // If history is empty, the first fallback color is used. That list must be
                    // non-empty, or first() throws.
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
                int shifted = dirty >> 9;
                // Each parameter's change bits are moved into the dialog's own slots. dirty >> 6 &
                // 0x70 moves history (0xc00) to 0x30. dirty >> 9 moves onColorPicked (0x30000) to
                // 0x180 and onPickerFinish (0x180000) to 0xc00. 0x6000 marks the remembered
                // onDismiss as static. Reordering this call's parameters means redoing these
                // shifts.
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
            // On recomposition the restart lambda calls back with the same flags and the resolved
            // values.
            restartScope.updateBlock = new PaletteBarRestartLambda(selectedColor, extraColors, history, onColorClick,
                    onColorPicked, onPickerFinish, modifier, none, noneClick, itemSize, changed, changed1, defaults);
        }
    }

    /** Scrolls the grid so that the item at [index] sits in the middle of the viewport. */
    public static final void scrollToCenter(LazyGridState state, CoroutineScope scope, int index) {
        // Only items that are currently laid out are searched. If the index is off-screen, nothing
        // is scrolled.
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
        // The center is the midpoint of the viewport offsets. For example, a start of 0 and an end
        // of 400 give 200.
        float center = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2.0F;
        Effects.launch(scope, null, new CenterScrollTask(state, info, center, null), 3);
    }

    // ── Background section ──

    /**
     * Background toggle row with its color sheet, followed by opacity / padding / corner sliders
     * when a style is present.
     */
    public static final void backgroundSection(ItemPickerState pickerState, EditorController controller,
            List extraColors, ColorHistory history, Composer parentComposer, int changed) {
        // getClass() makes a null argument fail here with a NullPointerException, before
        // composition starts.
        extraColors.getClass();
        history.getClass();
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(114544364);
        int dirty = changed | (composer.changed(pickerState) ? 4 : 2) | (composer.changedInstance(controller) ? 32 : 16)
                | (composer.changedInstance(extraColors) ? 256 : 128) | (composer.changed(history) ? 2048 : 1024);
        RecomposeScope restartScope;
        SectionRestartLambda restart;
        // 0x493 covers the "changed" bit of each of the four parameters. 1170 means all four are
        // unchanged, and then the body is skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // dirty & 0x7e passes on only the pickerState and controller bits.
            StyleApplier applier = rememberPageScope(pickerState, controller, composer, dirty & 0x7e);
            EditorObject style = getTextStyleOf(pickerState);
            boolean enabled;
            // A missing style counts as background off.
            if (style != null && style.backgroundEnabled) {
                enabled = true;
            } else {
                enabled = false;
            }
            // While the background is off, its default color is shown as a different color
            Long color;
            if (style != null) {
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
            // The height starts at 0 dp. It is handed to the column's onGloballyPositioned
            // callback and read as the sheet's height, so the sheet matches the last measured
            // column.
            Object heightValue = composer.rememberedValue();
            if (heightValue == empty) {
                heightValue = States.mutableStateOf(new Dp(0.0F));
                composer.updateRememberedValue(heightValue);
            }
            MutableState sheetHeight = (MutableState) heightValue;
            // While the sheet is open, only the sheet is composed. The toggle row and sliders are
            // not emitted, and the restart group must be closed before the early return.
            if ((Boolean) showSheet.getValue()) {
                composer.startReplaceGroup(-2106649253);
                float height = ((Dp) sheetHeight.getValue()).value;
                Object dismissValue = composer.rememberedValue();
                if (dismissValue == empty) {
                    dismissValue = new StateToggleLambda(showSheet, 19);
                    composer.updateRememberedValue(dismissValue);
                }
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
            // The measure callback depends on density, so it is recreated when the density
            // changes.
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
            // Standard node emission: reuse the node when recomposing, and create it when
            // inserting. The measure policy, locals, key hash and modifier are then written into
            // it.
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
            boolean toggledOn = !enabled;
            boolean applierChanged = composer.changedInstance(applier);
            Object toggleValue = composer.rememberedValue();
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
            ColorToggleRow(toggledOn, color, onToggle, (Function0) openValue, null,
                    ComposableLambdas.remember(1720313154, new StyleContentLambda(style, applier, 3), composer),
                    ComposableLambdas.remember(-411351933, new BackgroundContentLambda(style, enabled, applier), composer),
                    composer, 1772544, 16);
            if (style != null) {
                composer.startReplaceGroup(-464911975);
                String opacityTitle = StringResources.get(composer, R.string.tool_opacity);
                // Opacity is stored as a 0..1 fraction and shown as a rounded percent. For
                // example, 0.5 is shown as "50%".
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
                    // Each slider gets its own reference to applier.finish. Each is rebuilt
                    // whenever the applier instance changes.
                    opacityFinishValue = new SliderFinishReference(0, applier, StyleApplier.class, "finish",
                            "finish()V", 0, 28);
                    composer.updateRememberedValue(opacityFinishValue);
                }
                Function0 onOpacityFinish = (Function0) (CallableRef) opacityFinishValue;
                SliderItem opacityItem = new SliderItem(opacityTitle, opacityText, opacity, opacityRange, onOpacity,
                        onOpacityFinish);
                String paddingTitle = StringResources.get(composer, R.string.background_padding);
                // Padding ranges from 0 to 0.4 and is shown multiplied by 100 with a " px" suffix.
                // 0.25 shows as "25 px", and the maximum shows as "40 px".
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
                SliderItem[] sliders = new SliderItem[3];
                sliders[0] = opacityItem;
                sliders[1] = paddingItem;
                Function0 onCornerFinish = (Function0) (CallableRef) cornerFinishValue;
                sliders[2] = new SliderItem(cornerTitle, cornerText, corner, cornerRange, onCorner, onCornerFinish);
                SliderList(ListFactory.listOf(sliders), composer, 0);
            } else {
                composer.startReplaceGroup(-488345588);
            }
            composer.endGroup(false);
            // The true flag closes the column node opened above, not a plain group.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        restartScope = composer.endRestartGroup();
        if (restartScope == null) {
            return;
        }
        restart = new SectionRestartLambda(pickerState, controller, extraColors, history, changed, 0);
        restartScope.updateBlock = restart;
    }

    /** Returns the style unchanged if its background is on, else a prepared copy with the adjusted background color. */
    public static final EditorObject resolveLayerStyle(EditorObject style) {
        // A style with its background on is returned as the same instance.
        if (style.backgroundEnabled) {
            return style;
        }
        EditorObject prepared = EditorObjectUtils.prepare(style);
        long backgroundColor = style.backgroundColor;
        // Only the background color is meant to change here. Under the copy-with-defaults
        // convention, the trailing masks make the other arguments fall back to the prepared
        // style's own values. This color substitution must stay in step with the one in
        // backgroundSection.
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
        extraColors.getClass();
        history.getClass();
        ComposerImpl composer = (ComposerImpl) parentComposer;
        composer.startRestartGroup(161029459);
        int dirty = changed | (composer.changed(pickerState) ? 4 : 2) | (composer.changedInstance(controller) ? 32 : 16)
                | (composer.changedInstance(extraColors) ? 256 : 128) | (composer.changed(history) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            StyleApplier applier = rememberPageScope(pickerState, controller, composer, dirty & 0x7e);
            EditorObject style = getTextStyleOf(pickerState);
            // Without a selected style, the palette has no selected color, and the picker opens at
            // the most recent history color.
            Long color = style != null ? Long.valueOf(style.color) : null;
            boolean clickChanged = composer.changedInstance(applier);
            Object clickValue = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (clickChanged || clickValue == empty) {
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
            // The item size of 34 gives a spacing of 34 / 44 * 7 ≈ 5.41 and a cell of about 44.8,
            // so the grid is about 89.6 tall. The defaults mask 768 (0x300) makes noneSelected and
            // onNoneClick take their defaults, so no "none" item is shown. changed1 = 6 marks
            // itemSize as static. 0xc00006 marks the first slot and the modifier as static. The
            // extraColors and history bits pass through in the same positions.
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
}
