package unnamed

import android.content.res.Configuration
import com.welmero.instagrids.R
import kotlin.math.abs
import kotlin.properties.Delegates

/**
 * Read before assignment, a lateinit throws UninitializedPropertyAccessException.
 */
lateinit var primaryOptions: List<*>

lateinit var secondaryOptions: List<*>

/**
 * Reading this before it is assigned throws IllegalStateException from Delegates.notNull.
 */
var defaultSpacing: Float by Delegates.notNull()

// Preset playback speeds shown as chips above the speed slider
lateinit var speedPresets: List<*>

fun drawToolColorOptions(
    pickerState: ItemPickerState,
    colors: List<Any?>,
    paletteState: PaletteState,
    composer: UiComposer,
    changed: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(1911138847)
    val dirty = changed or (if (impl.changed(pickerState)) 4 else 2) or
        (if (impl.changedInstance(colors)) 32 else 16) or (if (impl.changed(paletteState)) 256 else 128)
    // Each parameter takes three bits of dirty: 4, 32 and 256 mean changed, and 2, 16 and 128 mean
    // unchanged. The mask 0x93 keeps bit 0 and the low flag bit of each parameter. The result
    // equals 146 (2 + 16 + 128) only when all three report unchanged, so the body runs if any
    // parameter changed.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val element = pickerState.selectedItem?.element as? EditorObject
        var pickerOpenSlot = impl.rememberedValue()
        val empty = ComposerConstants.empty
        if (pickerOpenSlot === empty) {
            pickerOpenSlot = StateFactory.mutableStateOf(false)
            impl.updateRememberedValue(pickerOpenSlot)
        }
        val pickerOpen = pickerOpenSlot as ValueState<Boolean>
        var originalSlot = impl.rememberedValue()
        if (originalSlot === empty) {
            originalSlot = StateFactory.mutableStateOf(null)
            impl.updateRememberedValue(originalSlot)
        }
        val originalState = originalSlot as ValueState<StripDocument?>
        val shadow = element?.shadow ?: ShadowConfig()
        val shadowColor = shadow.color
        // Both exits of this branch close the restart group themselves and return. The shared
        // ending after the else block is therefore never reached while the picker is open.
        if (pickerOpen.value) {
            // The color picker replaces the panel while it is open
            impl.startReplaceGroup(652043975)
            val title = StringResources.getStringRes(impl, R.string.shadow_color)
            var onBack = impl.rememberedValue()
            if (onBack === empty) {
                onBack = StateToggleAction(pickerOpen, 24)
                impl.updateRememberedValue(onBack)
            }
            PanelCommon.backTitleBar(title, onBack as () -> Unit, null, null, impl, 48, 12)
            val selectedColor: Long? = shadowColor
            var slotContent = impl.rememberedValue()
            if (slotContent === empty) {
                slotContent = ColorSlotContent(0.toByte(), 11)
                impl.updateRememberedValue(slotContent)
            }
            val content = slotContent as (UiComposer, Int) -> Unit
            // Shifting by 3 moves each flag into the next parameter slot of colorPickerPanel. Bits
            // 0x70 for colors become 0x380, and bits 0x380 for paletteState become 0x1c00,
            // matching their third and fourth positions there.
            val shifted = dirty shl 3
            PanelComponents.colorPickerPanel(
                pickerState, selectedColor, colors, paletteState, content, false, null, false, 0.0f, impl,
                (dirty and 0xe) or 0x6000 or (shifted and 0x380) or (shifted and 0x1c00),
                480
            )
            impl.end(false)
            val scope = impl.endRestartGroup()
            if (scope != null) {
                // While the picker is open, the restart block is built with 12 rather than the 11
                // used for the panel path.
                scope.updateBlock = PickerPanelRestart(pickerState, colors, paletteState, changed, 12)
                return
            }
            return
        }
        // The closed-picker path still opens and closes a replace group, so the group sequence
        // stays balanced whichever branch ran.
        impl.startReplaceGroup(530680835)
        impl.end(false)
        val base = EmptyModifier.instance
        val columnModifier = PaddingModifiers.paddingEdgesDefault(
            ScrollModifiers.scroll(
                PaddingModifiers.paddingAxesDefault(SizeModifiers.fillWidth(base, 1.0f), 20.0f, 0.0f, 2),
                ScrollModifiers.rememberScroll(0, 1, impl),
                true
            ),
            0.0f, 0.0f, 0.0f, PanelCommon.bottomInset(impl), 7
        )
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.columnStart, impl, 0)
        val keyHash = impl.compoundKeyHash.hashCode()
        val localMap = impl.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(impl, columnModifier)
        val factory = NodeOps.nodeFactory
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, NodeOps.setMeasurePolicy, columnPolicy)
        NodeUpdater.set(impl, NodeOps.setLocalMap, localMap)
        NodeUpdater.setKeyHash(impl, keyHash, NodeOps.setKeyHash)
        NodeUpdater.applyHook(impl, NodeOps.nodeHook)
        NodeUpdater.set(impl, NodeOps.setModifier, materialized)
        val localFlag = impl.consume(PanelCommon.localBooleanSetting) as Boolean
        val selectedColor: Long? = shadowColor
        val disabled = !shadow.enabled
        // The flags for pickerState equal 4 only when it changed. Only then is the remembered
        // toggle rebuilt, and otherwise the cached lambda is reused.
        val stateChanged = (dirty and 0xe) == 4
        var onToggle = impl.rememberedValue()
        if (stateChanged || onToggle === empty) {
            onToggle = PickerAction(pickerState, 18)
            impl.updateRememberedValue(onToggle)
        }
        val toggleAction = onToggle as () -> Unit
        var onOpenPicker = impl.rememberedValue()
        if (onOpenPicker === empty) {
            onOpenPicker = StateToggleAction(pickerOpen, 25)
            impl.updateRememberedValue(onOpenPicker)
        }
        PanelComponents.colorToggleRow(
            selectedColor, disabled, toggleAction, onOpenPicker as () -> Unit, null, null,
            ComposableLambdaFactory.rememberLambda(1427432521, ShadowRowContent(localFlag, shadow, pickerState, 8), impl),
            impl, 1575936, 48
        )
        impl.startReplaceGroup(-471022046)
        // Two columns on wide screens, one otherwise
        PanelComponents.adaptiveGrid(
            if ((impl.consume(AndroidLocals.localConfiguration) as Configuration).screenWidthDp >= 600) 2 else 1,
            listOf(
                ComposableLambdaFactory.rememberLambda(-819636936, ShadowCellContent(shadow, pickerState, originalState, 0), impl),
                ComposableLambdaFactory.rememberLambda(1533221305, ShadowCellContent(shadow, pickerState, originalState, 1), impl),
                ComposableLambdaFactory.rememberLambda(-408887750, ShadowCellContent(shadow, pickerState, originalState, 2), impl),
                ComposableLambdaFactory.rememberLambda(1943970491, ShadowCellContent(shadow, pickerState, originalState, 3), impl)
            ),
            impl, 48
        )
        LayoutOutlines.endThenSpacer(impl, false, base, 12.0f, impl)
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    // When endRestartGroup returns null there is no scope to restart, so no update block is
    // registered.
    val scope = impl.endRestartGroup() ?: return
    scope.updateBlock = PickerPanelRestart(pickerState, colors, paletteState, changed, 11)
}

/**
 * Returns null when nothing is selected or the selected element is not an EditorObject. In that
 * case the caller leaves the state untouched.
 */
fun adjustEffect(
    pickerState: ItemPickerState,
    transform: (EditorObject) -> EditorObject
): StripDocument? {
    val selected = pickerState.selectedItem
    if (selected != null) {
        val element = selected.element as? EditorObject
        if (element != null) {
            return pickerState.state.updateElement(selected.id, ElementTransform(transform, element, 4))
        }
    }
    return null
}

/**
 * Commits the pending document if there is one, then always clears it so the next adjustment
 * starts a fresh snapshot.
 */
fun releaseAnimationItem(
    pendingState: ValueState<StripDocument?>,
    flipState: ItemPickerState
) {
    val value = pendingState.value
    if (value != null) {
        flipState.commitState(value)
    }
    pendingState.value = null
}

fun attachAAEffect(
    pickerState: ItemPickerState,
    originalState: ValueState<StripDocument?>,
    fillColor: (EditorObject) -> EditorObject
) {
    // Only the first change in a sequence records the starting document. Later changes in the same
    // sequence keep that snapshot instead of overwriting it with intermediate states.
    if (originalState.value == null) {
        originalState.value = pickerState.state
    }
    val ae = adjustEffect(pickerState, fillColor)
    if (ae != null) {
        pickerState.setState(ae)
    }
}

fun drawFillColorOptions(
    pickerState: ItemPickerState,
    colors: List<Any?>,
    paletteState: PaletteState,
    composer: UiComposer,
    changed: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-554843843)
    val dirty = changed or (if (impl.changed(pickerState)) 4 else 2) or
        (if (impl.changedInstance(colors)) 32 else 16) or (if (impl.changed(paletteState)) 256 else 128)
    if (impl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val element = pickerState.selectedItem?.element as? EditorObject
        var selectedColor: Long? = null
        // Filled shapes take their color from shapeColor and cannot be set to none. Every other
        // element uses color.
        val isFilledShape = element != null && element.type == EditorObjectType.Shape && element.fillStyle.isFilled()
        // A fully transparent color is shown as no selection
        val transparent = !isFilledShape && element != null && (element.color ushr 24) == 0L
        if (isFilledShape) {
            if (element != null) {
                selectedColor = element.shapeColor
            }
        } else if (!transparent && element != null) {
            selectedColor = element.color
        }
        val allowNone = !isFilledShape
        var slotContent = impl.rememberedValue()
        val empty = ComposerConstants.empty
        if (slotContent === empty) {
            slotContent = ColorSlotContent(0.toByte(), 10)
            impl.updateRememberedValue(slotContent)
        }
        val content = slotContent as (UiComposer, Int) -> Unit
        val stateBits = dirty and 0xe
        val stateChanged = stateBits == 4
        var onDone = impl.rememberedValue()
        if (stateChanged || onDone === empty) {
            onDone = PickerAction(pickerState, 17)
            impl.updateRememberedValue(onDone)
        }
        val doneAction = onDone as () -> Unit
        val shifted = dirty shl 3
        PanelComponents.colorPickerPanel(
            pickerState, selectedColor, colors, paletteState, content, allowNone, doneAction, true, 0.0f, impl,
            (shifted and 0x1c00) or (0xc06000 or stateBits or (shifted and 0x380)),
            256
        )
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PickerPanelRestart(pickerState, colors, paletteState, changed, 10)
    }
}

fun drawSpeedOptions(pickerState: ItemPickerState, composer: UiComposer, changed: Int) {
    val rowArrangement = Arrangements.start
    val rowAlignment = Alignments.rowCenterVertical
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-1906441277)
    val dirty = changed or (if (impl.changed(pickerState)) 4 else 2)
    // With a single parameter, the body is skipped only when its bits read exactly 2, meaning
    // unchanged and bit 0 clear.
    if (impl.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        val element = pickerState.selectedItem?.element as? EditorObject
        var originalSlot = impl.rememberedValue()
        val empty = ComposerConstants.empty
        if (originalSlot === empty) {
            originalSlot = StateFactory.mutableStateOf(null)
            impl.updateRememberedValue(originalSlot)
        }
        val originalState = originalSlot as ValueState<StripDocument?>
        // Clamped to the slider range below, so an out-of-range stored speed still places the
        // thumb at an end. With no selection, 1.0 is shown.
        val speed: Float = if (element != null) {
            element.speed.coerceIn(0.25f, 3.0f)
        } else {
            1.0f
        }
        val base = EmptyModifier.instance
        val columnModifier = PaddingModifiers.paddingEdgesDefault(
            ScrollModifiers.scroll(SizeModifiers.fillWidth(base, 1.0f), ScrollModifiers.rememberScroll(0, 1, impl), true),
            0.0f, 0.0f, 0.0f, PanelCommon.bottomInset(impl), 7
        )
        val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.columnStart, impl, 0)
        val columnKeyHash = impl.compoundKeyHash.hashCode()
        val columnLocals = impl.currentLocalMap()
        val columnMaterialized = ModifierMaterializer.materialize(impl, columnModifier)
        val factory = NodeOps.nodeFactory
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = NodeOps.setMeasurePolicy
        NodeUpdater.set(impl, setMeasurePolicy, columnPolicy)
        val setLocalMap = NodeOps.setLocalMap
        NodeUpdater.set(impl, setLocalMap, columnLocals)
        val boxedKeyHash: Int = columnKeyHash
        val setKeyHash = NodeOps.setKeyHash
        NodeUpdater.setKeyHash(impl, boxedKeyHash, setKeyHash)
        val nodeHook = NodeOps.nodeHook
        NodeUpdater.applyHook(impl, nodeHook)
        val setModifier = NodeOps.setModifier
        NodeUpdater.set(impl, setModifier, columnMaterialized)
        ComposeHelpers.spacer(impl, SizeModifiers.height(base, 8.0f))
        val chipRowModifier = PaddingModifiers.paddingEdgesDefault(
            ScrollModifiers.scroll(SizeModifiers.fillWidth(base, 1.0f), ScrollModifiers.rememberScroll(0, 1, impl), false),
            20.0f, 0.0f, 12.0f, 0.0f, 10
        )
        val chipRowPolicy = RowPolicies.rowPolicy(rowArrangement, rowAlignment, impl, 48)
        val chipRowKeyHash = impl.compoundKeyHash.hashCode()
        val chipRowLocals = impl.currentLocalMap()
        val chipRowMaterialized = ModifierMaterializer.materialize(impl, chipRowModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(factory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, setMeasurePolicy, chipRowPolicy)
        NodeUpdater.set(impl, setLocalMap, chipRowLocals)
        LayoutOutlines.setKeyHashAndHook(chipRowKeyHash, impl, setKeyHash, impl, nodeHook)
        NodeUpdater.set(impl, setModifier, chipRowMaterialized)
        impl.startReplaceGroup(55157104)
        // The presets must be Numbers. Any other element fails the cast when it is read.
        for (preset in speedPresets as List<Number>) {
            val rate = preset.toFloat()
            // A tolerance avoids exact float equality, so a stored 1.4999 still highlights the 1.5
            // chip.
            val selected = abs(speed - rate) < 0.01f
            val chipModifier = ClipModifiers.clip(
                PaddingModifiers.paddingEdgesDefault(base, 0.0f, 0.0f, 8.0f, 0.0f, 11),
                CornerShapes.rounded(12.0f)
            )
            val chipColor: Long
            if (selected) {
                // Each branch uses its own group key, so switching between selected and unselected
                // does not reuse the other branch's slots.
                impl.startReplaceGroup(-921533272)
                chipColor = ThemeColors.selectedBackground(impl)
            } else {
                impl.startReplaceGroup(-921532473)
                chipColor = ThemeColors.unselectedBackground(impl)
            }
            impl.end(false)
            val coloredChip = BackgroundModifiers.background(chipModifier, chipColor, BasicShapes.rectangle)
            // Each chip has its own remembered click handler. It is rebuilt when pickerState
            // changes or when this chip's rate differs from the previous composition.
            val clickChanged = ((dirty and 0xe) == 4) or impl.changedFloat(rate)
            var onChipClick = impl.rememberedValue()
            if (clickChanged || onChipClick === empty) {
                onChipClick = FloatPickAction(rate, 3, pickerState)
                impl.updateRememberedValue(onChipClick)
            }
            val clickableChip = PaddingModifiers.paddingAxes(
                ClickModifiers.clickable(coloredChip, false, null, null, onChipClick as () -> Unit, 15),
                14.0f, 9.0f
            )
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.boxDefault, false)
            val chipKeyHash = impl.compoundKeyHash.hashCode()
            val chipLocals = impl.currentLocalMap()
            val chipMaterialized = ModifierMaterializer.materialize(impl, clickableChip)
            val chipFactory = NodeOps.nodeFactory
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(chipFactory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, NodeOps.setMeasurePolicy, boxPolicy)
            NodeUpdater.set(impl, NodeOps.setLocalMap, chipLocals)
            NodeUpdater.setKeyHash(impl, chipKeyHash, NodeOps.setKeyHash)
            NodeUpdater.applyHook(impl, NodeOps.nodeHook)
            NodeUpdater.set(impl, NodeOps.setModifier, chipMaterialized)
            val label = formatFloat(rate) + "x"
            val labelColor: Long
            if (selected) {
                impl.startReplaceGroup(364544337)
                labelColor = (impl.consume(ColorLocals.localColors) as AppColorScheme).selectedText
            } else {
                impl.startReplaceGroup(364545231)
                labelColor = ThemeColors.unselectedText(impl)
            }
            impl.end(false)
            TextViews.text(
                label, null, labelColor, null, TextSizes.sp(14), null,
                if (selected) TextWeights.emphasized else TextWeights.normal,
                null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, impl, 24576, 0, 262058
            )
            impl.end(true)
        }
        // This closes the replace group around the loop. The next call closes the chip row node.
        impl.end(false)
        impl.end(true)
        ComposeHelpers.spacer(impl, SizeModifiers.height(base, 8.0f))
        val sliderRowModifier = PaddingModifiers.paddingAxesDefault(SizeModifiers.fillWidth(base, 1.0f), 20.0f, 0.0f, 2)
        val sliderRowPolicy = RowPolicies.rowPolicy(rowArrangement, rowAlignment, impl, 48)
        val sliderRowKeyHash = impl.compoundKeyHash.hashCode()
        val sliderRowLocals = impl.currentLocalMap()
        val sliderRowMaterialized = ModifierMaterializer.materialize(impl, sliderRowModifier)
        val sliderRowFactory = NodeOps.nodeFactory
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(sliderRowFactory)
        } else {
            impl.useNode()
        }
        NodeUpdater.set(impl, NodeOps.setMeasurePolicy, sliderRowPolicy)
        NodeUpdater.set(impl, NodeOps.setLocalMap, sliderRowLocals)
        NodeUpdater.setKeyHash(impl, sliderRowKeyHash, NodeOps.setKeyHash)
        NodeUpdater.applyHook(impl, NodeOps.nodeHook)
        NodeUpdater.set(impl, NodeOps.setModifier, sliderRowMaterialized)
        val title = StringResources.getStringRes(impl, R.string.speed_rate)
        val localColors = ColorLocals.localColors
        val titleColor = (impl.consume(localColors) as AppColorScheme).labelText
        val titleSize = TextSizes.sp(15)
        TextViews.text(
            title, SizeModifiers.width(base, 70.0f), titleColor, null, titleSize, null, null, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null,
            impl, 24624, 0, 262120
        )
        // This matches the clamp applied to speed above.
        val range = 0.25f..3.0f
        val sliderModifier = ModifierChains.from(LayoutWeight(1.0f, true))
        val stateBits = dirty and 0xe
        val valueStateChanged = stateBits == 4
        var onValueChange = impl.rememberedValue()
        // The value-change and finish callbacks share originalState. The first drag step snapshots
        // the document and the finish callback then commits it.
        if (valueStateChanged || onValueChange === empty) {
            onValueChange = PickerValueChange(pickerState, originalState, 11)
            impl.updateRememberedValue(onValueChange)
        }
        val valueChangeAction = onValueChange as (Float) -> Unit
        val finishStateChanged = stateBits == 4
        var onValueFinished = impl.rememberedValue()
        if (finishStateChanged || onValueFinished === empty) {
            onValueFinished = PickerValueCommit(pickerState, originalState, 16)
            impl.updateRememberedValue(onValueFinished)
        }
        Sliders.slider(speed, valueChangeAction, sliderModifier, false, range, onValueFinished as () -> Unit, impl, 0, 8)
        val valueLabel = formatFloat(speed) + "x"
        val valueColor = (impl.consume(localColors) as AppColorScheme).valueText
        val valueSize = TextSizes.sp(13)
        TextViews.text(
            valueLabel, SizeModifiers.width(base, 48.0f), valueColor, null, valueSize, null, null, null, 0L, null,
            TextAlignValue(6), 0L, 0, false, 0, 0, null,
            null, impl, 24624, 0, 261096
        )
        LayoutOutlines.endThenSpacer(impl, true, base, 10.0f, impl)
        impl.end(true)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = PickerRestart(pickerState, changed, 8)
    }
}

fun updateFlipState(
    flipState: ItemPickerState,
    transform: (EditorObject) -> EditorObject
): StripDocument? {
    val selected = flipState.selectedItem
    if (selected != null) {
        val element = selected.element as? EditorObject
        if (element != null) {
            return flipState.state.updateElement(selected.id, ElementTransform(transform, element, 9))
        }
    }
    return null
}

fun drawTextAlignOptions(
    element: EditorObject?,
    onSelect: (HorizontalTextAlign) -> Unit,
    composer: UiComposer,
    changed: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(1116236909)
    // Here element takes the low flags (4 or 2) and onSelect the next slot (32 or 16).
    val dirty = (if (impl.changedInstance(element)) 4 else 2) or changed or (if (impl.changedInstance(onSelect)) 32 else 16)
    // The mask 0x13 gives 18 (16 + 2) only when both parameters are unchanged and bit 0 is clear.
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val options = listOf(
            Triple(
                HorizontalTextAlign.Start,
                ComposeHelpers.painterResource(impl, R.drawable.left_alignment),
                R.string.property_align_start
            ),
            Triple(
                HorizontalTextAlign.Center,
                ComposeHelpers.painterResource(impl, R.drawable.center_alignment),
                R.string.property_align_center
            ),
            Triple(
                HorizontalTextAlign.End,
                ComposeHelpers.painterResource(impl, R.drawable.right_alignment),
                R.string.property_align_end
            )
        )
        impl.startReplaceGroup(-1038138925)
        val items = options.map { (alignment, icon, labelRes) ->
            val label = StringResources.getStringRes(impl, labelRes)
            val selected = element?.textAlign == alignment
            IconOption(icon, label, selected)
        }
        impl.end(false)
        // This is true only when onSelect changed, since 32 is its changed flag.
        val callbackChanged = (dirty and 0x70) == 32
        // The select handler is also rebuilt when the options list compares as changed, because it
        // maps an index back into that list.
        val selectChanged = impl.changed(options) or callbackChanged
        var onItemSelect = impl.rememberedValue()
        if (selectChanged || onItemSelect === ComposerConstants.empty) {
            onItemSelect = AlignOptionSelect(onSelect, options)
            impl.updateRememberedValue(onItemSelect)
        }
        OptionRows.iconOptionRow(items, 0.0f, onItemSelect as (Int) -> Unit, impl, 0, 2)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ElementOptionsRestart(element, onSelect, changed, 1)
    }
}

fun drawTextCaseOptions(
    element: EditorObject?,
    onSelect: (Int) -> Unit,
    composer: UiComposer,
    changed: Int
) {
    val impl = composer as UiComposerImpl
    impl.startRestartGroup(-1639451775)
    val dirty = (if (impl.changedInstance(element)) 4 else 2) or changed or (if (impl.changedInstance(onSelect)) 32 else 16)
    if (impl.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
        val options = listOf(
            Pair(ComposeHelpers.painterResource(impl, R.drawable.none), R.string.property_caps_none),
            Pair(ComposeHelpers.painterResource(impl, R.drawable.upercase), R.string.property_caps_upper),
            Pair(ComposeHelpers.painterResource(impl, R.drawable.lowercase), R.string.property_caps_lower),
            Pair(ComposeHelpers.painterResource(impl, R.drawable.titlecase), R.string.property_caps_title)
        )
        impl.startReplaceGroup(739855403)
        // The option's index is the stored case mode
        val items = options.mapIndexed { index, (icon, labelRes) ->
            val label = StringResources.getStringRes(impl, labelRes)
            val selected = element != null && element.textCase == index
            IconOption(icon, label, selected)
        }
        impl.end(false)
        val callbackChanged = (dirty and 0x70) == 32
        var onItemSelect = impl.rememberedValue()
        // Unlike the alignment row, this handler depends only on onSelect, because the selected
        // index is passed straight through.
        if (callbackChanged || onItemSelect === ComposerConstants.empty) {
            onItemSelect = IndexSelectAction(onSelect, 5)
            impl.updateRememberedValue(onItemSelect)
        }
        OptionRows.iconOptionRow(items, 0.0f, onItemSelect as (Int) -> Unit, impl, 0, 2)
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ElementOptionsRestart(element, onSelect, changed, 0)
    }
}
