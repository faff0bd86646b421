package unnamed

import com.welmero.instagrids.R

/** Collects the distinct colors used by every page and element of the document. */
fun collectDocumentColors(document: Document): List<*> {
    val pages = document.pages as Iterable<*>
    val colors = ArrayList<Any?>()
    for (page in pages as Iterable<Page>) {
        val fill = page.fill
        val gradient = if (fill is GradientFill) fill else null
        val pageColors: List<*> = gradient?.colors ?: Lists.listOfSingle(page.backgroundColor)
        val items = page.items as Iterable<*>
        val itemColors = ArrayList<Any?>()
        for (item in items as Iterable<PageItem>) {
            val content = item.content
            val style = if (content is ElementStyle) content else null
            val styleColors: Iterable<*>
            if (style == null) {
                styleColors = EmptyList.INSTANCE
            } else {
                val builder = Lists.newBuilder()
                val ordinal = style.kind.ordinal
                // Only kinds with ordinal 0, 2 or 5 add a fill color. Reordering that enum changes
                // which kinds do.
                if (ordinal == 0 || ordinal == 2 || ordinal == 5) {
                    builder.add(style.fillColor)
                }
                if (style.hasShadow) {
                    builder.add(style.shadowColor)
                }
                if (style.borderWidth > 0.0f) {
                    builder.add(style.borderColor)
                }
                builder.add(style.accentColor)
                builder.add(style.secondaryColor)
                builder.add(style.tertiaryColor)
                val overlay = style.overlay
                if (overlay.enabled) {
                    builder.add(overlay.color)
                }
                styleColors = Lists.build(builder)
            }
            CollectionOps.addAllTo(styleColors, itemColors)
        }
        // For each page, item colors come before the page colors. The page colors are the gradient
        // stops, or the single background color when the fill is not a GradientFill.
        CollectionOps.addAllTo(ListOps.plus(itemColors, pageColors), colors)
    }
    val visible = ArrayList<Any?>()
    val size = colors.size
    var i = 0
    while (i < size) {
        val color = colors[i]
        i++
        if ((color as Number).toLong() ushr 24 != 0L) {
            visible.add(color)
        }
    }
    return ColorTools.distinct(visible)
}

/** Remembers the document before the first change, then applies [transform] to the editor. */
fun updateWithUndoSnapshot(editor: EditorState, snapshot: ValueHolder, transform: Callback1) {
    // The snapshot is taken only while it is empty. Repeated calls keep the document from before
    // the first change until value is reset to null.
    if (snapshot.value == null) {
        snapshot.value = editor.document()
    }
    val updated = modifyDocument(editor, transform)
    // A null result leaves the editor untouched, but the snapshot stays set.
    if (updated != null) {
        editor.setDocument(updated)
    }
}

/** Small glyph showing which corner an option rounds. */
fun CornerIcon(corner: Int?, selected: Boolean, composer: ComposeContext, changed: Int) {
    val impl = composer as ComposeContextImpl
    impl.startRestartGroup(-1871200733)
    // Corner changed sets 4, otherwise 2. Selected changed sets 32, otherwise 16.
    val dirty = (if (impl.changed(corner)) 4 else 2) or changed or (if (impl.changedBoolean(selected)) 32 else 16)
    // The body is skipped only when both parameters report unchanged (bits 2 and 16, total 18) and
    // bit 1 is clear.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val accent: Long
        if (selected) {
            impl.startReplaceGroup(1367396201)
            accent = Palette.selectedColor(impl)
        } else {
            impl.startReplaceGroup(1367397002)
            accent = Palette.unselectedColor(impl)
        }
        impl.end(false)
        val background = Palette.iconColor(impl)
        val modifier = SizeModifiers.size(EmptyModifier.INSTANCE, 24.0f)
        // The painter is rebuilt when either color or the corner changes. (dirty and 0xe) == 4
        // means corner changed.
        val invalid = impl.changedLong(background) or ((dirty and 0xe) == 4) or impl.changedLong(accent)
        var painter = impl.rememberedValue()
        if (invalid || painter === Remembered.EMPTY) {
            val draw = CornerGlyphDraw(background, corner, accent)
            impl.updateRememberedValue(draw)
            painter = draw
        }
        CornerDrawing.drawCanvas(6, impl, painter as Callback1, modifier)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // On recomposition this restarts the icon with the same corner, selection and flags.
        scope.block = ValueFlagRestart(corner, selected, changed, 6)
    }
}

/** Corner picker and radius slider for the selected element. */
fun CornerRadiusPanel(editor: EditorState, composer: ComposeContext, changed: Int) {
    val start = LayoutUtils.START
    val centerVertically = Alignments.CENTER_VERTICALLY
    val top = LayoutUtils.TOP
    val impl = composer as ComposeContextImpl
    impl.startRestartGroup(8703085)
    val dirty = changed or (if (impl.changed(editor)) 4 else 2)
    // The body runs unless the editor reports unchanged (bits equal 2).
    if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val item = editor.selectedItem()
        val content = item?.content
        val style = if (content is ElementStyle) content else null
        var rememberedSnapshot = impl.rememberedValue()
        val empty = Remembered.EMPTY
        if (rememberedSnapshot === empty) {
            rememberedSnapshot = StateFactory.mutableState(null)
            impl.updateRememberedValue(rememberedSnapshot)
        }
        val snapshot = rememberedSnapshot as ValueHolder
        val selectionChanged = impl.changed(editor.selectionKey())
        var rememberedCorner = impl.rememberedValue()
        // The corner state is rebuilt whenever selectionKey changes, so a new selection starts at
        // null (all corners). The undo snapshot above is not reset by selection.
        if (selectionChanged || rememberedCorner === empty) {
            rememberedCorner = StateFactory.mutableState(null)
            impl.updateRememberedValue(rememberedCorner)
        }
        // null means all corners at once
        val selectedCorner = rememberedCorner as ValueHolder
        // Without a style, all four corners read as 0.
        val radii: FloatArray = if (style != null) {
            CornerDrawing.cornerRadii(style)
        } else {
            floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f)
        }
        val corner = selectedCorner.value as Int?
        val radius: Float
        if (corner != null) {
            val index = corner.toInt()
            // An index outside radii gives 0 instead of throwing. The per-corner value is not
            // clamped here.
            radius = if (index >= 0 && index < radii.size) radii[index] else 0.0f
        } else if (style != null) {
            // With all corners selected, the shown radius is style.cornerRadius limited to 0..0.5.
            radius = Ranges.coerceIn(style.cornerRadius, 0.0f, 0.5f)
        } else {
            radius = 0.0f
        }
        val modifierRoot = EmptyModifier.INSTANCE
        val panelModifier = Paddings.padding(
            ScrollModifiers.scroll(SizeModifiers.fillMaxWidth(modifierRoot, 1.0f), ScrollModifiers.rememberScrollState(0, 1, impl), true),
            0.0f, 0.0f, 0.0f, Insets.bottomPadding(impl), 7
        )
        val columnPolicy = ColumnLayout.measurePolicy(top, Alignments.START, impl, 0)
        val keyHash = impl.compoundKeyHash.hashCode()
        val localMap = impl.currentLocalMap()
        val materialized = Modifiers.materialize(impl, panelModifier)
        val factory = NodeOps.CONSTRUCTOR
        // Each startReusableNode here must be balanced by an end(true) that closes that node. The
        // setters must run between the create-or-reuse step and the children.
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
        Updaters.set(impl, setMeasurePolicy, columnPolicy)
        val setLocals = NodeOps.SET_LOCALS
        Updaters.set(impl, setLocals, localMap)
        val setKeyHash = NodeOps.SET_KEY_HASH
        Updaters.setKeyHash(impl, keyHash, setKeyHash)
        val onDeactivated = NodeOps.ON_DEACTIVATED
        Updaters.check(impl, onDeactivated)
        val setModifier = NodeOps.SET_MODIFIER
        Updaters.set(impl, setModifier, materialized)

        // Row of corner options
        val rowModifier = Paddings.padding(
            ScrollModifiers.scroll(SizeModifiers.fillMaxWidth(modifierRoot, 1.0f), ScrollModifiers.rememberScrollState(0, 1, impl), false),
            20.0f, 8.0f, 10.0f, 0.0f, 8
        )
        val rowPolicy = RowLayout.measurePolicy(start, centerVertically, impl, 48)
        val rowKeyHash = impl.compoundKeyHash.hashCode()
        val rowLocals = impl.currentLocalMap()
        val rowMaterialized = Modifiers.materialize(impl, rowModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        Updaters.set(impl, setMeasurePolicy, rowPolicy)
        Updaters.set(impl, setLocals, rowLocals)
        Outlined.setKeyHashAndCheck(rowKeyHash, impl, setKeyHash, impl, onDeactivated)
        Updaters.set(impl, setModifier, rowMaterialized)
        // This replace group wraps the whole option loop and is closed by the end(false) after the
        // loop.
        impl.startReplaceGroup(-371897098)
        val corners = arrayOf(
            ValuePair(null, R.string.corner_all),
            ValuePair(0, R.string.corner_top_left),
            ValuePair(1, R.string.corner_top_right),
            ValuePair(2, R.string.corner_bottom_right),
            ValuePair(3, R.string.corner_bottom_left),
        )
        for (option in Lists.listOfArray(*corners) as List<ValuePair>) {
            val optionCorner = option.first as Int?
            val label = (option.second as Number).toInt()
            // Both sides are nullable Ints, so a null state matches the "all" option, which is
            // listed first.
            val isSelected = (selectedCorner.value as Int?) == optionCorner
            val chipModifier = Clipping.clip(Paddings.padding(modifierRoot, 0.0f, 0.0f, 10.0f, 0.0f, 11), RoundedShapes.of(12.0f))
            val chipColor: Long
            if (isSelected) {
                // Each branch opens and closes its own keyed group, so switching selection does
                // not mix their slots.
                impl.startReplaceGroup(1508685119)
                chipColor = (impl.consume(ThemeLocals.COLORS) as ThemeColors).selectedBackground
                impl.end(false)
            } else {
                impl.startReplaceGroup(1508685669)
                impl.end(false)
                chipColor = Colors.TRANSPARENT
            }
            val chipBackground = Backgrounds.background(chipModifier, chipColor, BasicShapes.RECTANGLE)
            val invalid = impl.changed(selectedCorner) or impl.changed(optionCorner)
            var onClick = impl.rememberedValue()
            if (invalid || onClick === empty) {
                onClick = SelectCorner(optionCorner, selectedCorner, 5)
                impl.updateRememberedValue(onClick)
            }
            val clickModifier = Paddings.paddingSymmetric(
                Clickables.clickable(chipBackground, false, null, null, onClick as Callback0, 15),
                12.0f, 8.0f
            )
            val optionPolicy = ColumnLayout.measurePolicy(top, Alignments.CENTER_HORIZONTALLY, impl, 48)
            val optionKeyHash = impl.compoundKeyHash.hashCode()
            val optionLocals = impl.currentLocalMap()
            val optionMaterialized = Modifiers.materialize(impl, clickModifier)
            val optionFactory = NodeOps.CONSTRUCTOR
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(optionFactory)
            } else {
                impl.useNode()
            }
            Updaters.set(impl, NodeOps.SET_MEASURE_POLICY, optionPolicy)
            Updaters.set(impl, NodeOps.SET_LOCALS, optionLocals)
            Updaters.setKeyHash(impl, optionKeyHash, NodeOps.SET_KEY_HASH)
            Updaters.check(impl, NodeOps.ON_DEACTIVATED)
            Updaters.set(impl, NodeOps.SET_MODIFIER, optionMaterialized)
            CornerIcon(optionCorner, isSelected, impl, 0)
            Spacers.spacer(impl, SizeModifiers.height(modifierRoot, 5.0f))
            val text = StringLookup.string(impl, label)
            val textColor: Long
            if (isSelected) {
                impl.startReplaceGroup(-1845253065)
                textColor = (impl.consume(ThemeLocals.COLORS) as ThemeColors).textPrimary
            } else {
                impl.startReplaceGroup(-1845252230)
                textColor = (impl.consume(ThemeLocals.COLORS) as ThemeColors).textSecondary
            }
            impl.end(false)
            Texts.text(
                text, null, textColor, null, TextUnits.sp(11), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, impl,
                24576, 24576, 245738
            )
            // This closes the option's column node started at 232.
            impl.end(true)
        }
        impl.end(false)
        impl.end(true)
        Spacers.spacer(impl, SizeModifiers.height(modifierRoot, 6.0f))

        // Radius slider row
        val sliderRowModifier = Paddings.paddingSymmetricDefault(SizeModifiers.fillMaxWidth(modifierRoot, 1.0f), 20.0f, 0.0f, 2)
        val sliderRowPolicy = RowLayout.measurePolicy(start, centerVertically, impl, 48)
        val sliderRowKeyHash = impl.compoundKeyHash.hashCode()
        val sliderRowLocals = impl.currentLocalMap()
        val sliderRowMaterialized = Modifiers.materialize(impl, sliderRowModifier)
        val sliderRowFactory = NodeOps.CONSTRUCTOR
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(sliderRowFactory)
        } else {
            impl.useNode()
        }
        Updaters.set(impl, NodeOps.SET_MEASURE_POLICY, sliderRowPolicy)
        Updaters.set(impl, NodeOps.SET_LOCALS, sliderRowLocals)
        Updaters.setKeyHash(impl, sliderRowKeyHash, NodeOps.SET_KEY_HASH)
        Updaters.check(impl, NodeOps.ON_DEACTIVATED)
        Updaters.set(impl, NodeOps.SET_MODIFIER, sliderRowMaterialized)
        val title = StringLookup.string(impl, R.string.corner_radius)
        val themeColors = ThemeLocals.COLORS
        val titleColor = (impl.consume(themeColors) as ThemeColors).textPrimary
        val titleSize = TextUnits.sp(15)
        Texts.text(
            title, SizeModifiers.width(modifierRoot, 70.0f), titleColor, null, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            impl, 24624, 0, 262120
        )
        // Only the slider value is clamped. The percent text below uses the unclamped radius, so a
        // corner radius of 0.6 shows 120%. A radius of 0.125 shows 25%.
        val sliderValue = Ranges.coerceIn(radius, 0.0f, 0.5f)
        val range = FloatRange(0.0f, 0.5f)
        val sliderModifier = ModifierChains.extend(WeightElement(1.0f, true))
        val editorChanged = dirty and 0xe
        // The change callback captures the corner state, so it is rebuilt when the editor or that
        // state changes. The finish callback depends only on the editor.
        val invalidChange = (editorChanged == 4) or impl.changed(selectedCorner)
        var onChange = impl.rememberedValue()
        if (invalidChange || onChange === empty) {
            onChange = RadiusChange(selectedCorner, editor, snapshot, 3)
            impl.updateRememberedValue(onChange)
        }
        val onValueChange = onChange as Callback1
        val invalidFinish = editorChanged == 4
        var onFinished = impl.rememberedValue()
        if (invalidFinish || onFinished === empty) {
            onFinished = RadiusChangeFinished(editor, snapshot, 14)
            impl.updateRememberedValue(onFinished)
        }
        Sliders.slider(sliderValue, onValueChange, sliderModifier, false, range, (onFinished as ValueListener) as Callback0, impl, 0, 8)
        // radius is a fraction of the shorter side, 0.5 shown as 100%
        val percent = Outlined.concat(LayoutUtils.roundToInt(radius / 0.5f * 100.0f), "%")
        val percentColor = (impl.consume(themeColors) as ThemeColors).textSecondary
        val percentSize = TextUnits.sp(13)
        Texts.text(
            percent, SizeModifiers.width(modifierRoot, 40.0f), percentColor, null, percentSize, null, null, null, 0L, null, TextAlignment(6), 0L, 0, false, 0, 0, null,
            null, impl, 24624, 0, 261096
        )
        Outlined.closeWithSpacer(impl, true, modifierRoot, 10.0f, impl)
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = StateRestart(editor, changed, 7)
    }
}

/** Color picker for the selected element, preselecting its current color. */
fun ColorPanel(editor: EditorState, colors: List<*>, config: PickerConfig, composer: ComposeContext, changed: Int) {
    val impl = composer as ComposeContextImpl
    impl.startRestartGroup(-148992518)
    val dirty = changed or (if (impl.changed(editor)) 4 else 2) or (if (impl.changedInstance(colors)) 32 else 16) or
        (if (impl.changed(config)) 256 else 128)
    // The body is skipped only when editor, colors and config all report unchanged (2, 16 and 128,
    // total 146).
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val item = editor.selectedItem()
        var current: Long? = null
        val content = item?.content
        val style = if (content is ElementStyle) content else null
        if (style != null) {
            val color = style.pickerColor
            // A pickerColor of 0 is passed as no current color (null).
            if (color != 0L) {
                current = color
            }
        }
        var remembered = impl.rememberedValue()
        // The pick callback is created once and never rebuilt, since it captures nothing from this
        // call.
        if (remembered === Remembered.EMPTY) {
            remembered = ColorPickerAction(1)
            impl.updateRememberedValue(remembered)
        }
        val onPick = remembered as Callback2
        // Shifting by 3 moves the change bits for colors (0x70) and config (0x380) into the
        // callee's slots 0x380 and 0x1c00. Editor keeps bits 0xe, and 0x6000 marks a fixed
        // argument.
        val shifted = dirty shl 3
        ColorTools.colorPickerPanel(
            editor, current, colors, config, onPick, false, null, false, 0.0f, impl,
            (dirty and 0xe) or 0x6000 or (shifted and 0x380) or (shifted and 0x1c00), 480
        )
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = ListPanelRestart(editor, colors, config, changed, 17)
    }
}

/** Horizontal list of options that scrolls to the selected one. */
fun OptionList(title: String, selected: String?, onSelect: Callback1, composer: ComposeContext, changed: Int) {
    val impl = composer as ComposeContextImpl
    impl.startRestartGroup(880761850)
    val dirty = changed or (if (impl.changed(title)) 4 else 2) or (if (impl.changed(selected)) 32 else 16) or
        (if (impl.changedInstance(onSelect)) 256 else 128)
    // The body is skipped only when title, selected and onSelect all report unchanged (total 146).
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val listState = ListStates.remember(impl)
        AppGlobals.chrome
        impl.startReplaceGroup(821533598)
        // The scroll effect is rebuilt when selected changes ((dirty and 0x70) == 32) or when a
        // different list state is remembered.
        val invalidScroll = ((dirty and 0x70) == 32) or impl.changed(listState)
        var scroll = impl.rememberedValue()
        val empty = Remembered.EMPTY
        if (invalidScroll || scroll === empty) {
            scroll = ScrollToSelected(listState, selected, null, 9)
            impl.updateRememberedValue(scroll)
        }
        // Keyed on title and selected, so the scroll reruns when either changes.
        Effects.launched(title, selected, scroll as Callback2, impl)
        impl.end(false)
        val listModifier = Paddings.paddingSymmetricDefault(
            ModifierChains.extend(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f)), 0.0f, 10.0f, 1
        )
        val contentPadding = Paddings.contentPadding(2, 16.0f)
        val spacing = SpacedArrangement(10.0f, true, AlignFunction(2))
        val centerVertically = Alignments.CENTER_VERTICALLY
        // Row content captures title, selected and onSelect, and is rebuilt when any of them
        // changes.
        val invalidContent = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256) or ((dirty and 0xe) == 4)
        var content = impl.rememberedValue()
        if (invalidContent || content === empty) {
            content = OptionListContent(4, selected, onSelect, title)
            impl.updateRememberedValue(content)
        }
        LazyRows.lazyRow(listModifier, listState, contentPadding, spacing, centerVertically, null, false, null, content as Callback1, impl, 221568, 456)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.block = TextPanelRestart(title, selected, onSelect, changed, 27, false)
    }
}

/** Option list for the selected element; shows nothing when no styled element is selected. */
fun OptionPanel(editor: EditorState, composer: ComposeContext, changed: Int) {
    val impl = composer as ComposeContextImpl
    impl.startRestartGroup(1404738384)
    val dirty = (if (impl.changed(editor)) 4 else 2) or changed
    if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val item = editor.selectedItem()
        val content = item?.content
        val style = if (content is ElementStyle) content else null
        // Returning early skips the normal exit, so the restart group is ended here. Otherwise the
        // group would stay open. The panel still recomposes with the same editor when a styled
        // element is selected later.
        if (style == null) {
            val scope = impl.endRestartGroup()
            if (scope != null) {
                scope.block = StateRestart(editor, changed, 14)
            }
            return
        }
        var title = style.label
        // A blank label falls back to defaultLabel.
        if (StringChecks.isBlank(title)) {
            title = style.defaultLabel
        }
        var option = style.selectedOption
        if (StringChecks.isBlank(option)) {
            // A blank selected option is passed to the list as "none", never as a blank string.
            option = "none"
        }
        // The select callback captures the editor, so it is rebuilt only when the editor changes.
        val invalid = (dirty and 0xe) == 4
        var onSelect = impl.rememberedValue()
        if (invalid || onSelect === Remembered.EMPTY) {
            onSelect = OptionSelect(editor, 19)
            impl.updateRememberedValue(onSelect)
        }
        OptionList(title, option, onSelect as Callback1, impl, 0)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup() ?: return
    scope.block = StateRestart(editor, changed, 15)
}
