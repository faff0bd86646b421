package unnamed;

import com.welmero.instagrids.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * UI functions for the border style panel: stroke-style options, value sliders, and a none/color
 * chip row.
 */
public abstract class BorderStyleSection {

    public static final StyleKey2 DefaultShape;

    public static final float ItemSpacing;

    public static final float LargeSpacing;

    public static final float IconSize;

    public static final float MinTouchSize;

    /**
     * Border controls for the selected EditorObject: a stroke-style choice, then sliders whose set
     * depends on that style.
     */
    public static final void BorderSettings(final ItemPickerState itemPickerState, b11 composer, int n) {
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-1421010349);
        int finalValue = n | (composerImpl.f(itemPickerState) ? 4 : 2);
        // Mask 3 covers bit 0 and itemPickerState's slot. The test is false only when that slot
        // reads 2 and bit 0 of n is clear.
        if (composerImpl.S(finalValue & 1, (finalValue & 3) != 2)) {
            final ToolState rememberPageState = rememberPageState(itemPickerState, composerImpl);
            final BorderSpec selectedItem = itemPickerState.getSelectedItem();
            final Object content = (selectedItem == null) ? null : selectedItem.value;
            final EditorObject editorObject = (content instanceof EditorObject) ? (EditorObject) content : null;
            // No selection, or a selected value that is not an EditorObject, draws nothing. This
            // path returns before the end of the method, so it registers its own UpdateLambda (26
            // rather than 24).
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
                    // One (label, selected) pair per entry of k, in k's order. selected is true
                    // only for the entry equal to the editor's stroke style, so a null style
                    // selects nothing.
                    list.add(new yt4(ArcTextUtils.getString(composerImpl, ((Number) pair.b).intValue()), r == (StrokeStyle) pair.a));
                }
                composerImpl.p(false);
                final List list2 = k;
                final boolean h3 = composerImpl.h(rememberPageState) | composerImpl.f(list2);
                Object value3 = composerImpl.P();
                final EmptyMarker emptyMarker = ComposerDefaults.EMPTY;
                if (h3 || value3 == emptyMarker) {
                    // Labels are built from k in the same order, and the callback is given k
                    // itself, so reordering k changes both together.
                    value3 = new ItemCallback(rememberPageState, list2, 1);
                    composerImpl.l0(value3);
                }
                ColorList(list, (qo2) value3, composerImpl, 0);
                composerImpl.p(true);
                composerImpl.b0(-1580531773);
                final GrowableList v2 = ListUtils.newBuilder();
                final String s = ArcTextUtils.getString(composerImpl, R.string.line_thickness);
                final String s2 = String.valueOf(Preconditions3.roundToInt(n2));
                // The label shows the rounded raw value, but the slider position is clamped to
                // 1..100. A thickness of 150 reads "150" with the slider at its end.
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
                    // These strings name ToolState's no-argument void finish(). Keep them in step
                    // if that method changes.
                    value5 = new ActionDispatcher(0, rememberPageState, ToolState.class, "finish", "finish()V", 0, 17);
                    composerImpl.l0(value5);
                }
                v2.add(new SliderItem(s, s2, t5, e7, (qo2) value4, (oo2) (ClickableAction) value5));
                // Dash length appears only for Dashed. The gap slider below appears for every
                // style except Solid, so Dotted gets thickness and gap. The list order is
                // thickness, length, gap.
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
                    // Both branches call b0, so the p(false) after the if/else always has a match.
                    composerImpl.b0(-2041565523);
                }
                composerImpl.p(false);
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
        // getClass() throws NullPointerException for a null callback before anything is laid out.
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
        // Bit 4 of n2 marks f as defaulted. Its slot is then forced to 0x6000, and f becomes
        // Modifier3.EMPTY in the body.
        final int n3 = n2 & 0x10;
        if (n3 != 0) {
            finalValue |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            finalValue |= (composerImpl.f(f) ? 16384 : 8192);
        }
        // Only the low bit of each slot is masked (0x2493). The test is false only when bit 0 is
        // clear and every slot holds a value with its low bit set, such as 2, 16, 128, 1024, 8192
        // or the default marker 0x6000. A slot reading 4, 32, 256, 2048 or 16384 makes it true.
        if (composerImpl.S(finalValue & 0x1, (finalValue & 0x2493) != 0x2492)) {
            final Modifier3 a = Modifier3.EMPTY;
            if (n3 != 0) {
                f = a;
            }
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
            // Flags are moved into ToolChip's slots. b's bits 1-3 shift up 6 to bits 7-9 (mask
            // 0x380, ToolChip's third parameter), and function0's bits 7-9 shift up 3 to bits
            // 10-12 (mask 0x1C00, its fourth). For example, b at 4 and function0 at 128 give 0x100
            // | 0x400.
            ToolChip(ArcTextUtils.getString(composerImpl, R.string.tool_none), ExceptionUtil.brushBackground(a, b2, null, 6), b, function0, composerImpl, finalValue << 3 & 0x1C00 | finalValue << 6 & 0x380);
            final Modifier4 modifier4;
            if (n == null) {
                modifier4 = ExceptionUtil.brushBackground(a, b2, null, 6);
            }
            else {
                // The (int) cast keeps the low 32 bits, so 0xFFFF0000L becomes the int 0xFFFF0000
                // with its alpha intact. A null n gives this chip the same brush background as the
                // "none" chip.
                modifier4 = ExceptionUtil.colorBackground(a, ColorUtils.fromArgb((int) n.longValue()), m26.n);
            }
            // Exactly one chip is marked: "none" gets b and "color" gets !b. Only function2's slot
            // (0x1C00) is forwarded. The flag slot stays 0 because !b is computed here.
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

    /**
     * Shows (label, selected) pairs as options with no icons and the default size and width.
     * function1 is passed on unchanged.
     */
    public static final void ColorList(final List list, final qo2 function1, final b11 composer, final int n) {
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
            // list keeps slot 0 (0xE), the map slot is given 0x30 outright rather than compared,
            // and function1 moves from bits 4-6 up 9 to bits 13-15 (0xE000). Default mask 0xC sets
            // bits 2 and 3, so the icon size falls back to 16 and the width to null.
            LabeledOptionList(list, DefaultOptions.EMPTY, 0.0f, null, function1, composerImpl, (0xE & finalValue) | 0x30 | (0xE000 & finalValue << 9), 0xC);
        }
        final kr5 t = composerImpl.t();
        if (t != null) {
            t.d = new ColorListRestart(n, function1, list);
        }
    }

    /**
     * Draws each (label, selected) pair as a clickable cell in one rounded row. map may give an
     * icon per index. In n3, bit 0x4 defaults n to 16 and bit 0x8 defaults dp to null.
     */
    public static final void LabeledOptionList(final List list, final Map map, float n, final kq1 dp, final qo2 function1, final b11 composer, final int n2, final int n3) {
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
        // Same mask as in ToolColorRow. The defaulted slots read 0x180 and 0xC00, which keep their
        // low bit set.
        if (composerImpl.S(finalValue & 0x1, (finalValue & 0x2493) != 0x2492)) {
            // Defaults are applied only in this branch, so in the other branch n and a keep the
            // caller's values. The restart lambda also gets n3, so a later run applies them again.
            if (n5 != 0) {
                n = 16.0f;
            }
            if (n6 != 0) {
                a = null;
            }
            final Modifier3 a2 = Modifier3.EMPTY;
            // When a is given, its value a.a sets the width; otherwise no width modifier is added.
            // The row is clipped to radius 10 and filled with panelBackground.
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
                // The counter wraps negative after Integer.MAX_VALUE items. The loop stops here
                // instead of handing on a negative index.
                if (n13 < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                final yt4 pair = (yt4) next;
                final String s = (String) pair.a;
                // Each element must be a yt4 whose a is a String and whose b is a non-null
                // Boolean. A null b throws NullPointerException on unboxing, and other types throw
                // ClassCastException.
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
                // Rebuilt when function1's slot is exactly 0x4000, the value set above when h
                // reports a difference, or when d(n13) is true. Otherwise the stored callback is
                // reused with the index and function1 it was built with.
                final boolean b2 = ((0xE000 & finalValue) == 0x4000) | composerImpl.d(n13);
                Object value3 = composerImpl.P();
                if (b2 || value3 == ComposerDefaults.EMPTY) {
                    value3 = new ToggleCallback(n13, 6, function1);
                    composerImpl.l0(value3);
                }
                // Map keys are Integer list positions. Items with an entry get the smaller first
                // padding (8 instead of 12). The second padding is 0 when a width is given, the
                // case where items also fill the height.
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
                // containsKey and get can disagree. A key mapped to null gets the narrower padding
                // but still draws a text-only item.
                final ImageRes i3 = (ImageRes) map.get(n13);
                long n21;
                // With an icon, the label is drawn in TRANSPARENT, so only the icon shows. s still
                // takes part in layout and is also passed to the icon below.
                if (i3 != null) {
                    composerImpl.b0(-1638051201);
                    composerImpl.p(false);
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
                    // The icon is n square, which is 16 when the caller defaults it.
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
            t3.d = new ScreenContentInvoker(list, map, n, a, function1, n2, n3);
        }
    }
}
