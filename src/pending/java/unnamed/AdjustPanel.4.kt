package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import com.welmero.instagrids.R
import kotlin.math.abs

object AdjustPanel {

    // ─── Border ──────────────────────────────────────────────────────────────────

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun BorderSettings(
        ir: ItemPickerState,
        list: List<*>,
        lk: ColorHistory,
        b: Composer?,
        i: Int,
    ) {
        // The composer must be a DefaultComposer, or the cast throws. startRestartGroup is paired
        // with endRestartGroup either in the picker branch or at the end.
        val aq = b as DefaultComposer
        aq.startRestartGroup(1946364563)
        val integer = 6
        val i1 = i or (if (aq.changed(ir)) 4 else 2) or (if (aq.changedInstance(list)) 32 else 16) or
            (if (aq.changed(lk)) 256 else 128)
        val i2 = 1
        // The body runs only when the composer reports that this call must execute. Otherwise the
        // group is skipped whole, and the restart scope is still registered below.
        if (aq.shouldExecute(i1 and 1, (i1 and 0x93) != 146)) {
            val kr1 = ir.selectedItem()
            var l: Long? = null
            val h: Any? = if (kr1 != null) kr1.payload else null
            var ww: EditorObject? = if (h is EditorObject) h else null
            var o = aq.rememberedValue()
            val a = ComposerDefaults.EMPTY
            if (o === a) {
                o = StateFactory.mutableStateOf(false)
                aq.updateRememberedValue(o)
            }
            val showColor = o as MutableState<Boolean>
            var o1 = aq.rememberedValue()
            if (o1 === a) {
                o1 = StateFactory.mutableStateOf(null)
                aq.updateRememberedValue(o1)
            }
            val selectedColor = o1 as MutableState<StripDocument?>

            // A border counts only with a positive width and a colour whose alpha byte is set
            val hasBorder = if (ww != null && ww.borderWidth > 0f && (ww.borderColor ushr 24) != 0L) 1 else 0
            val yw2 = ElementType.Text
            val isText = if (ww?.type == yw2) 1 else 0
            val labelRes = if (isText != 0) R.string.outline_color else R.string.border_color

            // While the colour picker is open, it replaces the whole panel. This branch closes its
            // own group and restart scope, then returns early, so its restart lambda (16) differs
            // from the one registered at the end (15).
            if (showColor.value) {
                aq.startReplaceGroup(2089764037)
                val s = StringResources.stringResource(aq, labelRes)
                var o2 = aq.rememberedValue()
                if (o2 === a) {
                    o2 = ToggleStateAction(showColor, 0)
                    aq.updateRememberedValue(o2)
                }
                PanelHeaders.ToolButtonRow(s, o2 as Callback, null, null, aq, 48, 12)
                // The picker preselects the current border colour only when a border counts. With
                // no border, l stays null.
                if (ww != null) {
                    if (hasBorder == 0) {
                        ww = null
                    }
                    if (ww != null) {
                        l = ww.borderColor
                    }
                }
                var o3 = aq.rememberedValue()
                if (o3 === a) {
                    o3 = ColorMapperLambda(0)
                    aq.updateRememberedValue(o3)
                }
                val ep = o3 as Transform
                val i6 = i1 and 0xe
                val i7 = if (i6 != 4) 0 else i2
                var o4 = aq.rememberedValue()
                // The callback is rebuilt when the flags say ir changed in this call (bits 4), or
                // on first composition. Otherwise the remembered one is reused.
                if (i7 != 0 || o4 === a) {
                    o4 = StateLambda(ir, 21)
                    aq.updateRememberedValue(o4)
                }
                val oo = o4 as Callback
                val i8 = i1 shl 3
                ColorPickers.ColorSection(
                    ir, l, list, lk, ep, true, oo, false, 0f, aq,
                    i6 or 0x36000 or (i8 and 0x380) or (i8 and 0x1c00), 384
                )
                aq.end(false)
                val kr = aq.endRestartGroup()
                if (kr != null) {
                    kr.updateScope = RestartLambda(ir, list, lk, i, 16)
                }
                return
            }

            // An empty group here keeps the group structure the same whether or not the picker
            // branch was taken.
            aq.startReplaceGroup(1962117135)
            aq.end(false)
            // The toggle reads as on only when a border counts and borderEnabled is set.
            val enabled = hasBorder != 0 && ww != null && ww.borderEnabled
            val a1 = EmptyModifier.INSTANCE
            val oa = Paddings.edgePadding(
                Scrolling.verticalScroll(
                    Paddings.symmetricPadding(Sizes.fillWidth(a1, 1f), 20f, 0f, 2),
                    Scrolling.rememberScrollState(0, 1, aq),
                    true
                ),
                0f, 0f, 0f, PanelHeaders.bottomInset(aq), 7
            )
            val qv = ColumnPolicies.columnPolicy(Arrangements.TOP, Alignments.START, aq, 0)
            val hashCode = aq.compoundKeyHash.hashCode()
            val qz = aq.currentCompositionLocalMap()
            val oa1 = Materializer.materialize(aq, oa)
            val b1 = UiNodeOps.CONSTRUCTOR
            aq.startReusableNode()
            // A new layout node is created on first insertion. On recomposition the existing node
            // is reused and only updated.
            if (aq.inserting) {
                aq.createNode(b1)
            } else {
                aq.useNode()
            }
            val f = UiNodeOps.SET_MEASURE_POLICY
            NodeUpdater.set(aq, f, qv)
            val e = UiNodeOps.SET_LOCALS
            NodeUpdater.set(aq, e, qz)
            val g = UiNodeOps.SET_KEY_HASH
            NodeUpdater.setKeyHash(aq, hashCode, g)
            val h1 = UiNodeOps.INIT_NODE
            NodeUpdater.apply(aq, h1)
            val d = UiNodeOps.SET_MODIFIER
            NodeUpdater.set(aq, d, oa1)
            aq.startReplaceGroup(-280391373)

            val yw4 = ElementType.SvgShape
            val yw5 = ElementType.Shape
            val isShape = ww?.type == yw5 || ww?.type == yw4
            val booleanValue = aq.consume(PanelHeaders.LocalOption) as Boolean
            val longValue: Long
            if (ww != null) {
                val m = ww.borderColor
                var visible: Long? = m
                if ((m ushr 24) == 0L) {
                    visible = null
                }
                // A missing or fully transparent border colour falls back to opaque black for the
                // toggle swatch.
                longValue = visible ?: 0xFF000000L
            } else {
                longValue = 0xFF000000L
            }
            val color = longValue
            val z2 = !enabled
            val i6 = i1 and 0xe
            val i7 = if (i6 == 4) 1 else 0
            var o2 = aq.rememberedValue()
            if (i7 != 0 || o2 === a) {
                o2 = StateLambda(ir, 22)
                aq.updateRememberedValue(o2)
            }
            val oo = o2 as Callback
            var o3 = aq.rememberedValue()
            if (o3 === a) {
                o3 = ToggleStateAction(showColor, 1)
                aq.updateRememberedValue(o3)
            }
            val ww2 = ww
            ColorPickers.ToggleSection(
                color, z2, oo, o3 as Callback, null, null,
                Lambdas.remember(1462658237, BorderStyleContent(isShape, ww2, booleanValue, enabled, ir), aq),
                aq, 1575936, 48
            )
            val sy = Lambdas.remember(-1604542870, BorderSliderContent(ww2, ir, selectedColor, 3), aq)
            val sy1 = Lambdas.remember(272251204, BorderSliderContent(ww2, ir, selectedColor, 4), aq)
            // The second slider block appears only for objects that are not text, not a Shape or
            // SvgShape, and not a custom shape. Otherwise only the first block is shown.
            val i8 = if (isText == 0 && ww2?.type != yw5 && ww2?.type != yw4 &&
                (ww2 == null || !EditorObjectUtils.isCustomShape(ww2))
            ) 1 else 0
            // On wide screens both slider blocks share one row
            val i9: Int
            if (i8 != 0) {
                aq.startReplaceGroup(-978651624)
                // The side-by-side layout needs at least 600dp of screen width. Below that, the
                // blocks stack vertically.
                i9 = if ((aq.consume(AndroidLocals.CONFIGURATION) as Configuration).screenWidthDp >= 600) 1 else 0
                aq.end(false)
            } else {
                aq.startReplaceGroup(-273428035)
                aq.end(false)
                i9 = 0
            }
            if (i9 != 0) {
                aq.startReplaceGroup(-273374958)
                val oa2 = Sizes.fillWidth(a1, 1f)
                val i10 = RowPolicies.rowPolicy(SpacedArrangement(24f, true, AlignmentLambda(2)), Alignments.TOP, aq, 6)
                val hashCode1 = aq.compoundKeyHash.hashCode()
                val qz1 = aq.currentCompositionLocalMap()
                val oa3 = Materializer.materialize(aq, oa2)
                aq.startReusableNode()
                if (aq.inserting) {
                    aq.createNode(b1)
                } else {
                    aq.useNode()
                }
                NodeUpdater.set(aq, f, i10)
                NodeUpdater.set(aq, e, qz1)
                ComposeHelpers.updateKeyHash(hashCode1, aq, g, aq, h1)
                NodeUpdater.set(aq, d, oa3)
                val ao = WeightModifier(1f, true)
                val b2 = Alignments.TOP_START
                val w = BoxPolicies.boxPolicy(b2, false)
                val hashCode2 = aq.compoundKeyHash.hashCode()
                val qz2 = aq.currentCompositionLocalMap()
                val oa5 = Materializer.materialize(aq, ao)
                aq.startReusableNode()
                if (aq.inserting) {
                    aq.createNode(b1)
                } else {
                    aq.useNode()
                }
                NodeUpdater.set(aq, f, w)
                NodeUpdater.set(aq, e, qz2)
                ComposeHelpers.updateKeyHash(hashCode2, aq, g, aq, h1)
                NodeUpdater.set(aq, d, oa5)
                sy.invoke(aq, integer)
                aq.end(true)
                val ao1 = WeightModifier(1f, true)
                val w1 = BoxPolicies.boxPolicy(b2, false)
                val hashCode3 = aq.compoundKeyHash.hashCode()
                val qz3 = aq.currentCompositionLocalMap()
                val oa6 = Materializer.materialize(aq, ao1)
                aq.startReusableNode()
                if (aq.inserting) {
                    aq.createNode(b1)
                } else {
                    aq.useNode()
                }
                NodeUpdater.set(aq, f, w1)
                NodeUpdater.set(aq, e, qz3)
                ComposeHelpers.updateKeyHash(hashCode3, aq, g, aq, h1)
                NodeUpdater.set(aq, d, oa6)
                sy1.invoke(aq, integer)
                aq.end(true)
                aq.end(true)
                aq.end(false)
            } else {
                aq.startReplaceGroup(-273144876)
                sy.invoke(aq, integer)
                if (i8 != 0) {
                    aq.startReplaceGroup(-978640910)
                    sy1.invoke(aq, integer)
                    aq.end(false)
                } else {
                    aq.startReplaceGroup(-409785095)
                    aq.end(false)
                }
                aq.end(false)
            }

            // Opacity row
            val oa2 = Sizes.fillWidth(a1, 1f)
            val l2 = Alignments.CENTER_VERTICALLY
            val a2 = Arrangements.START
            val i10 = RowPolicies.rowPolicy(a2, l2, aq, 48)
            val hashCode1 = aq.compoundKeyHash.hashCode()
            val qz1 = aq.currentCompositionLocalMap()
            val oa3 = Materializer.materialize(aq, oa2)
            aq.startReusableNode()
            if (aq.inserting) {
                aq.createNode(b1)
            } else {
                aq.useNode()
            }
            NodeUpdater.set(aq, f, i10)
            NodeUpdater.set(aq, e, qz1)
            ComposeHelpers.updateKeyHash(hashCode1, aq, g, aq, h1)
            NodeUpdater.set(aq, d, oa3)
            val s = StringResources.stringResource(aq, R.string.tool_opacity)
            val a3 = Themes.LOCAL_COLORS
            val q = (aq.consume(a3) as ColorPalette).primaryText
            val o4 = TextUnits.sp(15)
            Texts.Text(
                s, Sizes.width(a1, 100f), q, null, o4, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                aq, 24624, 0, 262120
            )
            // Opacity is clamped to 0 to 1. With nothing selected, the slider shows full opacity.
            val f1 = if (ww2 != null) Ranges.coerceIn(ww2.opacity, 0f, 1f) else 1f
            val jt = FloatRange(0f, 1f)
            val oa5 = Modifiers.sliderModifier(WeightModifier(1f, true))
            val i11 = if (i6 == 4) 1 else 0
            var o5 = aq.rememberedValue()
            val ue2: MutableState<StripDocument?>
            // The change callback is reused unless ir changed in this call or nothing has been
            // remembered yet.
            if (i11 == 0 && o5 !== a) {
                ue2 = selectedColor
            } else {
                ue2 = selectedColor
                o5 = SliderChangeLambda(ir, ue2, 20)
                aq.updateRememberedValue(o5)
            }
            val qo = o5 as ValueCallback
            val i12 = if (i6 == 4) 1 else 0
            var o6 = aq.rememberedValue()
            if (i12 != 0 || o6 === a) {
                o6 = SliderFinishLambda(ir, ue2, 10)
                aq.updateRememberedValue(o6)
            }
            Sliders.Slider(f1, qo, oa5, false, jt, (o6 as LambdaBase) as Callback, aq, 0, 8)
            // The label rounds the clamped opacity, so 0.456 shows "46%".
            val s1 = ComposeHelpers.concat(
                Arrangements.roundToInt(Ranges.coerceIn(ww2?.opacity ?: 1f, 0f, 1f) * 100f), "%"
            )
            val s2 = (aq.consume(a3) as ColorPalette).secondaryText
            val o7 = TextUnits.sp(13)
            Texts.Text(
                s1, Sizes.width(a1, 40f), s2, null, o7, null, null, null, 0L, null, TextAlignment(6), 0L, 0, false, 0, 0,
                null, null, aq, 24624, 0, 261096
            )
            aq.end(true)

            // Line-style shapes and SVG shapes have no corner setting
            var lineStyle = false
            if (ww2 != null && ww2.type == yw5) {
                val ordinal = ww2.shape.ordinal
                val yd = ShapeCategory.Basic
                // Shape ordinals 21 to 27 count as Lines. Reordering that enum changes which
                // shapes lose the corner row.
                val yd2 = when (ordinal) {
                    21, 22, 23, 24, 25, 26, 27 -> ShapeCategory.Lines
                    else -> yd
                }
                if (yd2 != yd) {
                    lineStyle = true
                }
            }
            val i14 = if (lineStyle) 1 else if (ww2?.type != yw4) 0 else 1

            // The corner row is shown only for objects that are not text, not CustomFrame, and not
            // line-style or SVG shapes. Otherwise a 10dp spacer takes its place.
            if (ww2?.type != yw2 && ww2?.type != ElementType.CustomFrame && i14 == 0) {
                aq.startReplaceGroup(-409785095)
                aq.end(false)
                // Puzzle spacing is mapped onto the 0 to 0.5 corner range. A spacing of 40 gives
                // 0.5, and 20 gives 0.25.
                val f2 = if (ww2?.type == ElementType.Puzzle) {
                    (ww2?.puzzleSpacing ?: 0f) / 40f * 0.5f
                } else if (ww2 != null) {
                    ww2.cornerRadius
                } else {
                    0f
                }
                val oa6 = Sizes.fillWidth(a1, 1f)
                val i15 = RowPolicies.rowPolicy(a2, l2, aq, 48)
                val hashCode2 = aq.compoundKeyHash.hashCode()
                val qz2 = aq.currentCompositionLocalMap()
                val oa7 = Materializer.materialize(aq, oa6)
                aq.startReusableNode()
                if (aq.inserting) {
                    aq.createNode(b1)
                } else {
                    aq.useNode()
                }
                NodeUpdater.set(aq, f, i15)
                NodeUpdater.set(aq, e, qz2)
                ComposeHelpers.updateKeyHash(hashCode2, aq, g, aq, h1)
                NodeUpdater.set(aq, d, oa7)
                val s3 = StringResources.stringResource(aq, R.string.tool_corner)
                val q1 = (aq.consume(a3) as ColorPalette).primaryText
                val o8 = TextUnits.sp(15)
                Texts.Text(
                    s3, Sizes.width(a1, 100f), q1, null, o8, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, aq, 24624, 0, 262120
                )
                // The slider value is clamped to 0 to 0.5. The percentage label scales f2 by 200,
                // so 0.25 shows "50%".
                val t = Ranges.coerceIn(f2, 0f, 0.5f)
                val jt1 = FloatRange(0f, 0.5f)
                val oa8 = Modifiers.sliderModifier(WeightModifier(1f, true))
                val i16 = if (i6 == 4) 1 else 0
                var o9 = aq.rememberedValue()
                val ue3: MutableState<StripDocument?>
                if (i16 == 0 && o9 !== a) {
                    ue3 = ue2
                } else {
                    ue3 = ue2
                    o9 = SliderChangeLambda(ir, ue3, 19)
                    aq.updateRememberedValue(o9)
                }
                val qo1 = o9 as ValueCallback
                val i17 = if (i6 == 4) 1 else 0
                var o10 = aq.rememberedValue()
                if (i17 != 0 || o10 === a) {
                    o10 = SliderFinishLambda(ir, ue3, 11)
                    aq.updateRememberedValue(o10)
                }
                Sliders.Slider(t, qo1, oa8, false, jt1, (o10 as LambdaBase) as Callback, aq, 0, 8)
                val s4 = ComposeHelpers.concat(Arrangements.roundToInt(f2 / 0.5f * 100f), "%")
                val s5 = (aq.consume(a3) as ColorPalette).secondaryText
                val o11 = TextUnits.sp(13)
                Texts.Text(
                    s4, Sizes.width(a1, 40f), s5, null, o11, null, null, null, 0L, null, TextAlignment(6), 0L, 0, false,
                    0, 0, null, null, aq, 24624, 0, 261096
                )
                // This closes the corner row with a 10dp spacer. The end that follows closes the
                // group opened before the toggle section.
                ComposeHelpers.endWithSpacer(aq, true, a1, 10f, aq)
                aq.end(false)
            } else {
                // Both ends are needed here: one closes this group, and the other closes the group
                // opened before the toggle section.
                aq.startReplaceGroup(-270754807)
                Spacers.Spacer(aq, Sizes.height(a1, 10f))
                aq.end(false)
                aq.end(false)
            }
            aq.end(true)
        } else {
            aq.skipToGroupEnd()
        }
        val kr = aq.endRestartGroup() ?: return
        kr.updateScope = RestartLambda(ir, list, lk, i, 15)
    }

    @JvmStatic
    fun rememberBorderState(ir: ItemPickerState, b: Composer?, i: Int): Action {
        val b1 = AndroidLocals.CONTEXT
        val aq = b as DefaultComposer
        val context = aq.consume(b1) as Context
        val f = aq.changed(context)
        var o = aq.rememberedValue()
        val a = ComposerDefaults.EMPTY
        // ContextProvider is rebuilt only when the Context changes, for example after a
        // configuration change.
        if (f || o === a) {
            o = ContextProvider(context)
            aq.updateRememberedValue(o)
        }
        val g = o as ContextProvider
        // The Action is rebuilt when the caller's flags mark ir as changed, when the composer
        // reports ir changed, or when the provider was replaced.
        val z = ((((i and 0xe) xor 6) > 4 && aq.changed(ir)) || (i and 6) == 4) or aq.changed(g)
        var o1 = aq.rememberedValue()
        if (z || o1 === a) {
            o1 = Action(ir, g, StateLambda(ir, 19), PickerLambda(ir, 9))
            aq.updateRememberedValue(o1)
        }
        return o1 as Action
    }

    @JvmStatic
    fun bindLayerChanges(ir: ItemPickerState, qo: ValueCallback): StripDocument? {
        val kr = ir.selectedItem()
        if (kr != null) {
            val h = kr.payload
            val ww = if (h is EditorObject) h else null
            if (ww != null) {
                return ir.items().update(kr.id, ObjectUpdateLambda(qo, ww, 5))
            }
        }
        return null
    }

    @JvmStatic
    fun snapToZero(f: Float): Float = if (abs(f) < 1.5f) 0f else f

    @JvmStatic
    fun clearAndDispose(ue: MutableState<StripDocument?>, ir: ItemPickerState) {
        val value = ue.value
        if (value != null) {
            ir.release(value)
        }
        ue.value = null
    }

    @JvmStatic
    fun toNativeShape(a: BlendMode2): PlatformBlendMode? {
        if (Build.VERSION.SDK_INT >= 29) {
            when (a.ordinal) {
                0 -> {}
                1 -> return PlatformBlendMode(24)
                2 -> return PlatformBlendMode(14)
                3 -> return PlatformBlendMode(15)
                4 -> return PlatformBlendMode(16)
                5 -> return PlatformBlendMode(17)
                6 -> return PlatformBlendMode(18)
                7 -> return PlatformBlendMode(19)
                8 -> return PlatformBlendMode(21)
                9 -> return PlatformBlendMode(20)
                10 -> return PlatformBlendMode(22)
                11 -> return PlatformBlendMode(23)
                12, 21 -> return PlatformBlendMode(12)
                13 -> return PlatformBlendMode(25)
                14 -> return PlatformBlendMode(26)
                15 -> return PlatformBlendMode(27)
                16 -> return PlatformBlendMode(28)
                17 -> return PlatformBlendMode(9)
                18 -> return PlatformBlendMode(4)
                19 -> return PlatformBlendMode(8)
                20 -> return PlatformBlendMode(16)
                22 -> return PlatformBlendMode(3)
                23 -> return PlatformBlendMode(1)
                24 -> return PlatformBlendMode(2)
                25 -> return PlatformBlendMode(5)
                26 -> return PlatformBlendMode(7)
                27 -> return PlatformBlendMode(6)
                28 -> return PlatformBlendMode(10)
                29 -> return PlatformBlendMode(11)
                30 -> return PlatformBlendMode(13)
                else -> {
                    // An unknown ordinal goes to noWhenBranchMatched. The null return after it
                    // applies only if that call returns.
                    Errors.noWhenBranchMatched()
                    return null
                }
            }
        }
        return null
    }

    @JvmStatic
    fun withDefaultColor(ww: EditorObject): EditorObject {
        val m = ww.borderColor
        var l: Long? = m
        var f: Float? = null
        if ((m ushr 24) == 0L) {
            l = null
        }
        val color = l ?: 0xFF000000L
        val n = ww.borderWidth
        val f1: Float? = n
        if (n > 0f) {
            f = f1
        }
        // The border shape is recomputed from the object, so the copy keeps a shape consistent
        // with its type.
        return ww.copy(
            borderColor = color,
            borderWidth = f ?: 4f,
            borderEnabled = true,
            borderShape = EditorObjectUtils.borderShape(ww),
        )
    }
}
