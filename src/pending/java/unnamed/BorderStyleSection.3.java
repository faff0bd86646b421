package unnamed;

import com.welmero.instagrids.R;
import java.util.List;

/**
 * Static panel builders for text and border styling. Each one takes the composer and flag ints as
 * trailing arguments and registers a restarter before it returns.
 */
public abstract class BorderStyleSection {
    public static final ru1 LocalPanelStyle;
    public static final ru1 LocalSliderEnabled;
    public static final float SmallSpacing;
    public static final float MediumSpacing;
    public static final float LargeSpacing;
    public static final float PanelPadding;
    public static final float PanelCornerRadius;

    /**
     * Shows the weight, width and slant sliders for the current text style. They appear either as
     * one slider list or as sections laid out for mobile or wider screens.
     */
    public static final void TextAdjustPanel(ItemPickerState state, AndroidFontLoader fontLoader, boolean isMobile,
            b11 composer, int changed, int defaults) {
        wl verticalArrangement = n34.c;
        f30 horizontalAlignment = zw2.n;
        // Boxed once and handed to every section call as its second argument.
        Integer zero = 0;
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(1929046273);
        // Each parameter gets its own slot of bits. State uses bits 1-3 (4 or 2), fontLoader bits
        // 4-6 (32 or 16) and isMobile bits 7-9 (256 or 128).
        int dirty = changed | (composerImpl.f(state) ? 4 : 2) | (composerImpl.h(fontLoader) ? 32 : 16);
        int isMobileDefaulted = defaults & 4;
        int flags;
        if (isMobileDefaulted != 0) {
            // A defaulted isMobile sets both 128 and 256, so the masked test below still sees 128
            // for that slot.
            flags = dirty | 0x180;
        } else {
            flags = dirty | (composerImpl.g(isMobile) ? 256 : 128);
        }
        kr5 scope;
        TextPanelRestarter restarter;
        // The mask 0x93 keeps bit 0 plus the lower code bit of each slot. The result equals 146 (2
        // + 16 + 128) only when bit 0 is clear and all three slots hold the codes chosen when f, h
        // and g return false. Any of 4, 32 or 256, or bit 0, makes the test true.
        if (composerImpl.S(flags & 1, (flags & 0x93) != 146)) {
            if (isMobileDefaulted != 0) {
                // The reset happens only on this path. When the body is skipped, isMobile keeps
                // the passed value, and that value is what the restarter at the end receives.
                isMobile = false;
            }
            // flags & 0x7e passes on only the state and fontLoader slots (bits 1-6). For example,
            // flags 0x1b6 gives 0x36.
            StyleApplier applier = rememberPageScope(state, fontLoader, composerImpl, flags & 0x7e);
            EditorObject editor = getTextStyleOf(state);
            String fontName;
            if (editor != null) {
                fontName = editor.content;
            } else {
                fontName = null;
            }
            if (fontName == null) {
                fontName = "";
            }
            // This uses | rather than || so both checks run on every call. With ||, the fontLoader
            // check would be skipped whenever the name check is true.
            boolean fontChanged = composerImpl.f(fontName) | composerImpl.f(fontLoader);
            Object cachedInfo = composerImpl.P();
            ey8 empty = z01.a;
            if (fontChanged || cachedInfo == empty) {
                // With no fontLoader the info is FontInfo.EMPTY. With no editor, the lookup uses
                // the empty name.
                cachedInfo = fontLoader != null ? fontLoader.fontInfo(fontName) : FontInfo.EMPTY;
                composerImpl.l0(cachedInfo);
            }
            // The weight slider only reaches below zero when the family offers a real weight range.
            FontAxis weightAxis = ((FontInfo) cachedInfo).weightAxis;
            // Example: an axis from 100 to 900 gives a range of -100..100. A null axis, or one
            // with equal bounds, gives 0..100.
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
            String weightValue = String.valueOf(n34.F0(weight));
            // Width is shown as a percentage (100% is normal), slant in degrees (up to 20).
            String widthValue = ii0.g(n34.F0((editor != null
                    ? it9.t(editor.fontAdjustWidth / 100.0F, -1.0F, 1.0F) * 0.5F + 1.0F : 1.0F) * 100.0F), "%");
            // Example: a slant of 50 gives 50 / 100 * 20 = 10 before rounding, and -100 gives -20.
            String slantValue = ii0.g(n34.F0(slant / 100.0F * 20.0F), "\u00b0");
            boolean weightApplierChanged = composerImpl.h(applier);
            Object cachedWeightChange = composerImpl.P();
            if (weightApplierChanged || cachedWeightChange == empty) {
                // Each callback is rebuilt only when applier differs or when nothing is stored
                // yet. While applier stays the same, the sliders keep the same callback object.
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
            // The slider-list layout ignores isMobile. Each of its items carries its own finish
            // callback on applier, whereas the section layout below passes applier to
            // SliderItemContent instead.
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
                SliderList(ju0.K(items), composerImpl, 0);
                composerImpl.p(true);
                composerImpl.p(false);
                scope = composerImpl.t();
                if (scope != null) {
                    // This registers the restarter with tag 0 and returns, so the slider-list path
                    // never reaches the tag 2 registration at the end of the method.
                    restarter = new TextPanelRestarter(state, fontLoader, isMobile, changed, defaults, 0);
                    scope.d = restarter;
                    return;
                }
                return;
            }
            composerImpl.b0(1509532929);
            composerImpl.p(false);
            // The three sections are built once, before the isMobile split. Either layout invokes
            // them in weight, width, slant order.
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
        // The restarter gets the caller's changed and defaults, not flags, so the isMobile default
        // is worked out again on each restart.
        restarter = new TextPanelRestarter(state, fontLoader, isMobile, changed, defaults, 2);
        scope.d = restarter;
    }

    /**
     * Shows the stroke color row plus size and opacity sliders for the current border. When
     * expanded, a color picker takes the place of the row.
     */
    public static final void ToolSizeOpacityPanel(ItemPickerState state, AndroidFontLoader fontLoader, List palette,
            ItemList allColors, b11 composer, int changed) {
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(202260436);
        int flags = changed | (composerImpl.f(state) ? 4 : 2) | (composerImpl.h(fontLoader) ? 32 : 16)
                | (composerImpl.h(palette) ? 256 : 128) | (composerImpl.f(allColors) ? 2048 : 1024);
        kr5 scope;
        ToolPanelRestarter restarter;
        // This panel has four slots: state (4/2), fontLoader (32/16), palette (256/128) and
        // allColors (2048/1024). The mask 0x493 keeps bit 0 and the lower code of each slot, and
        // 1170 = 2 + 16 + 128 + 1024.
        if (composerImpl.S(flags & 1, (flags & 0x493) != 1170)) {
            StyleApplier applier = rememberPageScope(state, fontLoader, composerImpl, flags & 0x7e);
            EditorObject editor = getTextStyleOf(state);
            boolean hasVisibleBorder;
            // A border counts as visible only when all four conditions hold. For example, a width
            // of 3 with color 0x00FFFFFF fails, because its bits from 24 up are zero.
            if (editor != null && editor.strokeWidth > 0.0F && editor.strokeColor >>> 24 != 0L && editor.borderEnabled) {
                hasVisibleBorder = true;
            } else {
                hasVisibleBorder = false;
            }
            Object cachedExpanded = composerImpl.P();
            ey8 empty = z01.a;
            if (cachedExpanded == empty) {
                // This is created only when nothing is stored and uses no key, so the expanded
                // flag outlives changes to state or applier.
                cachedExpanded = et5.o(Boolean.FALSE);
                composerImpl.l0(cachedExpanded);
            }
            ue4 colorExpanded = (ue4) cachedExpanded;
            em1 density = (em1) composerImpl.j(b21.h);
            Object cachedHeight = composerImpl.P();
            if (cachedHeight == empty) {
                // Starts at 0 and is written by the measure callback set on the column below.
                cachedHeight = et5.o(new kq1(0.0F));
                composerImpl.l0(cachedHeight);
            }
            ue4 sliderRowHeight = (ue4) cachedHeight;
            // A fully transparent stroke color falls back to opaque black.
            long strokeColor;
            if (editor != null) {
                long color = editor.strokeColor;
                Long visibleColor = color;
                if (color >>> 24 == 0L) {
                    visibleColor = null;
                }
                if (visibleColor != null) {
                    strokeColor = visibleColor;
                } else {
                    // Also used as the fallback when there is no editor, matching
                    // withColorOrDefaultAlpha.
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
                    // Stored without a key, like colorExpanded itself, which is never replaced.
                    cachedCollapse = new ToggleStateAction(colorExpanded, 3);
                    composerImpl.l0(cachedCollapse);
                }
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
                // Rebuilt when density changes, so the stored height follows the current density.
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
            // StrokeColorRow takes the inverse flag, so a missing editor also counts as no visible
            // border.
            boolean noVisibleBorder = !hasVisibleBorder;
            Long rowColor = strokeColor;
            boolean clearApplierChanged = composerImpl.h(applier);
            Object cachedClear = composerImpl.P();
            if (clearApplierChanged || cachedClear == empty) {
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
            // With no editor, only the color row is shown and the size and opacity sliders are
            // left out.
            if (editor != null) {
                float opacity = editor.borderOpacity;
                float strokeWidth = editor.strokeWidth;
                composerImpl.b0(1676304379);
                String sizeLabel = vr5.n(composerImpl, R.string.tool_size);
                // The label uses the stored width as is, while the slider position goes through
                // it9.t with the same 1..50 bounds as sizeRange.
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
                // Example: an opacity of 0.42 gives 0.42 * 100 = 42 before rounding, shown with a
                // percent sign.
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
        restarter = new ToolPanelRestarter(state, fontLoader, palette, allColors, changed, 4);
        scope.d = restarter;
    }

    /**
     * Returns a copy with a stroke color whose bits from 24 up are nonzero, and with the border
     * turned on.
     */
    public static final EditorObject withColorOrDefaultAlpha(EditorObject editor) {
        long color = editor.strokeColor;
        Long visibleColor = color;
        if (color >>> 24 == 0L) {
            visibleColor = null;
        }
        // Only a color whose bits from 24 up are all zero is replaced, and it is replaced whole.
        // For example, 0x00FF0000 becomes 4278190080, so its low 24 bits are dropped rather than
        // given a new alpha.
        return withColorAlpha(editor, visibleColor != null ? visibleColor.longValue() : 4278190080L);
    }

    public static final EditorObject withColorAlpha(EditorObject editor, long strokeColor) {
        float width = editor.strokeWidth;
        Float positiveWidth = width;
        // The negated test also catches NaN, so a NaN, zero or negative width falls back to 4. For
        // example, -2 gives 4 while 3 stays 3.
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

    /**
     * Lays out two text-slider sections through SectionLayout, arranged according to isMobile.
     */
    public static final void TextSlidersPanel(ItemPickerState state, AndroidFontLoader fontLoader, boolean isMobile,
            b11 composer, int changed, int defaults) {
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

    /**
     * Builds a full-width header from the current text style.
     */
    public static final void ToolHeaderLabel(ItemPickerState state, AndroidFontLoader fontLoader, b11 composer,
            int changed) {
        aq2 composerImpl = (aq2) composer;
        composerImpl.d0(-1697585796);
        int flags = (composerImpl.f(state) ? 4 : 2) | changed | (composerImpl.h(fontLoader) ? 32 : 16);
        // Only two slots here: state (4/2) and fontLoader (32/16). The mask 0x13 keeps bit 0 and
        // the lower codes, and 18 = 2 + 16.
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

    /**
     * Shows the text scale section, with the font size in pixels, beside a second editor section.
     */
    public static final void TextScalePanel(ItemPickerState state, AndroidFontLoader fontLoader, boolean isMobile,
            b11 composer, int changed, int defaults) {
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
            // Anything below 1 is raised to 1, so 0.4 becomes 1. NaN fails the test and passes
            // through unchanged.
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
}
