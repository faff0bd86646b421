package unnamed

import com.welmero.instagrids.R

val blendModes: List<Any> = emptyList()

fun FlipControls(
    editorState: ItemPickerState,
    composer: UiComposer,
    changed: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestart(-53617659)
    val dirty = (if (impl.changedObject(editorState)) 4 else 2) or changed
    // Proceeds when bit 0 forces it or when the editorState bits are anything but 2, the
    // "unchanged" value; otherwise the whole row is skipped.
    if (impl.shouldRun(dirty and 1, (dirty and 3) != 2)) {
        val selected = editorState.selectedItem()
        val content = selected?.content
        val selectedObj = content as? EditorObject
        // Nothing to flip without a selected editor object
        if (selectedObj == null) {
            // The restart block is still registered before the early return, so the panel is
            // invoked again and can draw once an editor object is selected.
            impl.endRestart()?.block = PanelRestart(editorState, changed, 16)
            return
        }
        val adj = selectedObj.adjustments
        val compact = impl.consume(ScreenLocals.isCompact) as Boolean
        val base: UiModifier = BaseModifier.instance
        val rowModifier = Paddings.padding(Sizes.fillMaxWidth(base, 1.0f), 20.0f, 6.0f)
        val policy = RowPolicies.measurePolicy(
            if (compact) SpacedArrangement(12.0f, true, AlignmentLambda(1)) else SpacedArrangement(12.0f, true, AlignmentLambda(2)),
            Alignments.top,
            impl,
            0
        )
        val keyHash = impl.compoundKey.hashCode()
        val locals = impl.currentLocals()
        val materialized = ModifierMaterializer.materialize(impl, rowModifier)
        val create = NodeSetters.create
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(create)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, NodeSetters.setMeasurePolicy, policy)
        NodeUpdater.set(impl, NodeSetters.setLocals, locals)
        NodeUpdater.setKeyHash(impl, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.check(impl, NodeSetters.attachCheck)
        NodeUpdater.set(impl, NodeSetters.setModifier, materialized)
        val horizontalLabel = StringResources.get(impl, R.string.flip_horizontal)
        val flipHorizontal = adj.flipHorizontal
        val horizontalModifier: UiModifier = if (compact) base else WeightModifier(1.0f, true)
        // The editorState bits are 4 only when changedObject reported a new state; then both click
        // actions are rebuilt, otherwise the remembered ones are reused.
        val stateBits = dirty and 0xe
        val horizontalChanged = stateBits == 4
        var horizontalAction = impl.rememberedValue()
        val empty = ComposerSentinels.empty
        // The empty sentinel means nothing was remembered yet, which happens on first composition.
        if (horizontalChanged || horizontalAction === empty) {
            horizontalAction = EditorStateAction(editorState, 23)
            impl.updateRemembered(horizontalAction)
        }
        // Default bit 8 makes the angle fall back to 0, so this button needs no angle change bits.
        drawFlipButton(horizontalLabel, flipHorizontal, horizontalModifier, 0.0f, compact, horizontalAction as ClickAction, impl, 0, 8)
        val verticalLabel = StringResources.get(impl, R.string.flip_vertical)
        val flipVertical = adj.flipVertical
        val verticalModifier: UiModifier = if (!compact) WeightModifier(1.0f, true) else base
        val verticalChanged = stateBits == 4
        var verticalAction = impl.rememberedValue()
        if (verticalChanged || verticalAction === empty) {
            verticalAction = EditorStateAction(editorState, 24)
            impl.updateRemembered(verticalAction)
        }
        // The same glyph is turned 90 degrees for the vertical button; 3072 (0xc00) marks the
        // angle bits as supplied, so drawFlipButton skips changedFloat.
        drawFlipButton(verticalLabel, flipVertical, verticalModifier, 90.0f, compact, verticalAction as ClickAction, impl, 3072, 0)
        impl.end(true)
    } else {
        impl.skipGroup()
    }
    impl.endRestart()?.block = PanelRestart(editorState, changed, 17)
}

fun updateFlipState(editorState: ItemPickerState, value: Boolean) {
    // Does nothing when nothing is selected or the content is not an EditorObject.
    val selected = editorState.selectedItem() ?: return
    val selectedObj = selected.content as? EditorObject ?: return
    editorState.setState(editorState.currentState().updateItem(selected.id, ObjectUpdate(selectedObj, value, 4)))
}

fun drawFlipButton(
    label: String,
    selected: Boolean,
    modifier: UiModifier,
    rotation: Float,
    compact: Boolean,
    onClick: ClickAction,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    var angle = rotation
    val impl = composer as UiComposerImpl
    impl.startRestart(1418785890)
    // Each parameter owns its own bit group: label 4/2, selected 32/16, modifier 256/128, then
    // angle, compact and onClick further up.
    var dirty = (if (impl.changedObject(label)) 4 else 2) or changed or (if (impl.changedBoolean(selected)) 32 else 16) or
        (if (impl.changedObject(modifier)) 256 else 128)
    val angleDefault = defaults and 8
    if (angleDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (impl.changedFloat(angle)) 2048 else 1024)
    }
    val flags = dirty or (if (impl.changedBoolean(compact)) 16384 else 8192) or (if (impl.changedInstance(onClick)) 131072 else 65536)
    // 74898 is the sum of every "unchanged" bit (2+16+128+1024+8192+65536), so the body is skipped
    // only when bit 0 is clear and all six parameters are unchanged.
    if (impl.shouldRun(flags and 1, (0x12493 and flags) != 74898)) {
        if (angleDefault != 0) {
            angle = 0.0f
        }
        // Animates between -1 and 1 depending on the selection
        val flip = FloatAnimations.animate(if (selected) -1.0f else 1.0f, AnimationSpecs.tween(260, 0, null, 6), "flipGlyph", impl, 3120, 20)
        val smallPadding: Boolean
        if (compact) {
            // The compact branch opens and closes an empty replace group so that both branches
            // leave the same group structure.
            impl.startReplace(278150473)
            impl.end(false)
            smallPadding = true
        } else {
            impl.startReplace(1948636169)
            smallPadding = impl.consume(LayoutLocals.dense) as Boolean
            impl.end(false)
        }
        // The smaller padding is used when compact or when the dense local is set.
        val shapePadding = if (smallPadding) 8.0f else 14.0f
        val bgModifier = ClipModifiers.clip(modifier, CornerShapes.rounded(if (compact) 12.0f else 14.0f))
        val bgColor: Long
        if (selected) {
            impl.startReplace(1948641813)
            bgColor = Colors.withAlpha(ThemeColors.primary(impl), 0.15f)
        } else {
            impl.startReplace(1948643015)
            bgColor = ThemeColors.container(impl)
        }
        // A single end closes whichever replace group the branch above opened.
        impl.end(false)
        val bgModifier2 = Backgrounds.background(bgModifier, bgColor, BasicShapes.rectangle)
        val borderWidth = if (selected) 2.0f else 1.0f
        val borderColor: Long
        if (selected) {
            impl.startReplace(1948647144)
            borderColor = ThemeColors.primary(impl)
        } else {
            impl.startReplace(1948647944)
            borderColor = ThemeColors.outline(impl)
        }
        impl.end(false)
        val borderModifier = Borders.border(bgModifier2, borderWidth, borderColor, CornerShapes.rounded(if (compact) 12.0f else 14.0f))
        val clickableModifier = UiHelpers.clickable(borderModifier, false, null, null, onClick, 15)
        val contentModifier = Paddings.padding(clickableModifier, if (compact) 16.0f else 0.0f, shapePadding)
        val alignment = Alignments.centerHorizontally
        val policy = ColumnPolicies.measurePolicy(Arrangements.top, alignment, impl, 48)
        val keyHash = impl.compoundKey.hashCode()
        val locals = impl.currentLocals()
        val materialized = ModifierMaterializer.materialize(impl, contentModifier)
        val create = NodeSetters.create
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(create)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, NodeSetters.setMeasurePolicy, policy)
        NodeUpdater.set(impl, NodeSetters.setLocals, locals)
        NodeUpdater.setKeyHash(impl, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.check(impl, NodeSetters.attachCheck)
        NodeUpdater.set(impl, NodeSetters.setModifier, materialized)
        val icon = UiHelpers.flipIcon()
        val iconTint: Long
        if (selected) {
            impl.startReplace(-423106542)
            iconTint = ThemeColors.primary(impl)
        } else {
            impl.startReplace(-423105741)
            iconTint = ThemeColors.content(impl)
        }
        impl.end(false)
        val iconSize = if (compact) 22.0f else 26.0f
        val base = BaseModifier.instance
        val iconModifier = Rotations.rotate(Sizes.size(base, iconSize), angle)
        val flipChanged = impl.changedObject(flip)
        var layerBlock = impl.rememberedValue()
        // The layer block is captured with the animated state, so it is rebuilt only when that
        // state object changes.
        if (flipChanged || layerBlock === ComposerSentinels.empty) {
            layerBlock = GraphicsLambda(flip, 3)
            impl.updateRemembered(layerBlock)
        }
        // Moves label's bits (bits 1-3) into the slot of the icon's second argument (0x70); for
        // example, a changed label, 4, becomes 32.
        IconViews.icon(icon, label, UiHelpers.graphicsLayer(iconModifier, layerBlock as LayerBlock), iconTint, impl, (flags shl 3) and 0x70, 0)
        Spacers.spacer(impl, Sizes.height(base, if (compact) 3.0f else 6.0f))
        val labelColor: Long
        if (selected) {
            impl.startReplace(-423095342)
            labelColor = ThemeColors.primary(impl)
        } else {
            impl.startReplace(-423094541)
            labelColor = ThemeColors.content(impl)
        }
        impl.end(false)
        val labelFontSize = if (compact) 12 else 13
        val labelWeight = if (selected) FontWeights.semiBold else FontWeights.medium
        TextViews.text(
            label, null, labelColor, null, TextUnits.sp(labelFontSize), null, labelWeight, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, impl, flags and 0xe, 0, 262058
        )
        impl.end(true)
    } else {
        impl.skipGroup()
    }
    // The caller's original changed and defaults bits are passed on, so default handling runs the
    // same way on every re-invocation.
    impl.endRestart()?.block = FlipButtonRestart(label, selected, modifier, angle, compact, onClick, changed, defaults)
}

fun drawToolButton(
    label: String,
    cache: FontFace,
    enabled: Boolean,
    onClick: ClickAction,
    composer: UiComposer,
    changed: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestart(-1470448716)
    val enabledRef = changed or (if (impl.changedObject(label)) 4 else 2)
    // The cache bits are computed here only when the caller left them unset (0x30 clear).
    val v22 = if ((changed and 0x30) == 0) {
        enabledRef or (if (impl.changedObject(cache)) 32 else 16)
    } else {
        enabledRef
    }
    val dirty = v22 or (if (impl.changedBoolean(enabled)) 256 else 128) or (if (impl.changedInstance(onClick)) 2048 else 1024)
    // 1170 is 2+16+128+1024, all four parameters unchanged; any other pattern, or bit 0, runs the
    // body.
    if (impl.shouldRun(dirty and 1, (dirty and 0x493) != 1170)) {
        val shape = ClipModifiers.clip(Sizes.fillMaxWidth(BaseModifier.instance, 1.0f), CornerShapes.rounded(10.0f))
        val colors: Long
        if (enabled) {
            impl.startReplace(-56962553)
            colors = Colors.withAlpha((impl.consume(PaletteLocals.current) as ColorPalette).primary, 0.14f)
            impl.end(false)
        } else {
            impl.startReplace(-56961569)
            impl.end(false)
            colors = Colors.transparent
        }
        // The background is applied before clickable, so the tinted fill covers the whole
        // clickable area.
        val bgModifier = UiHelpers.clickable(Backgrounds.background(shape, colors, BasicShapes.rectangle), false, null, null, onClick, 15)
        val padding = Paddings.padding(bgModifier, 10.0f, 12.0f)
        val alignment = Alignments.centerVertically
        val policy = RowPolicies.measurePolicy(Arrangements.start, alignment, impl, 48)
        val keyHash = impl.compoundKey.hashCode()
        val locals = impl.currentLocals()
        val composed = ModifierMaterializer.materialize(impl, padding)
        val create = NodeSetters.create
        impl.startNode()
        if (impl.inserting) {
            impl.createNode(create)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, NodeSetters.setMeasurePolicy, policy)
        NodeUpdater.set(impl, NodeSetters.setLocals, locals)
        NodeUpdater.setKeyHash(impl, keyHash, NodeSetters.setKeyHash)
        NodeUpdater.check(impl, NodeSetters.attachCheck)
        NodeUpdater.set(impl, NodeSetters.setModifier, composed)
        val paletteLocal = PaletteLocals.current
        val activeColor = (impl.consume(paletteLocal) as ColorPalette).text
        val fontSize = TextUnits.sp(17)
        TextViews.text(
            label, WeightModifier(1.0f, true), activeColor, null, fontSize, null, null, cache, 0L, null, null, 0L, 2, false, 1, 0, null, null,
            impl, (dirty and 0xe) or 0x6000 or ((dirty shl 18) and 0x1c00000), 24960, 241512
        )
        // Check mark shown for the selected tool
        if (enabled) {
            // Both branches open a replace group, closed by the single end after them, so the
            // group layout matches whether or not the check mark is drawn.
            impl.startReplace(-1311371738)
            IconViews.icon(IconSet.check(), StringResources.get(impl, R.string.tool_selected), null, (impl.consume(paletteLocal) as ColorPalette).primary, impl, 0, 4)
        } else {
            impl.startReplace(-1454219862)
        }
        impl.end(false)
        // Closes the row node opened by startNode.
        impl.end(true)
    } else {
        impl.skipGroup()
    }
    impl.endRestart()?.block = ToolButtonRestart(label, cache, enabled, onClick, changed, 0)
}
