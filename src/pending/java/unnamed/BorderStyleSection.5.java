package unnamed;

import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every UI function here follows one order: open a group with d0, fold argument checks into dirty,
 * emit or call V(), then register a restarter.
 */
public abstract class BorderStyleSection {
    public static final ItemInfoSpec primarySpec;
    public static final ItemInfoSpec secondarySpec;
    public static final float labelItemWidth;
    public static final float labelItemHeight;
    public static final float itemSpacing;
    public static final float chipSize;
    public static final float sectionSpacing;

    public static final TextPaint createTextPaint(float textSize, FontProvider fontProvider, EditorElement element) {
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        TextPaint paint = new TextPaint(1);
        paint.setTextSize(textSize);
        // setLetterSpacing takes ems, so the absolute spacing is divided by the size. For example,
        // a spacing of 2 at a text size of 20 gives 0.1 em.
        paint.setLetterSpacing(element.letterSpacing / textSize);
        // With no fontProvider, a null typeface is passed to applyStyle.
        PaintStyler.applyStyle(paint, element, fontProvider != null ? fontProvider.typeface(element.fontName) : null);
        return paint;
    }

    public static final TextEditorState rememberTextEditorState(EditorController controller, b11 $composer) {
        boolean changed = ((aq2) $composer).f(controller);
        aq2 $composer2 = (aq2) $composer;
        Object remembered = $composer2.P();
        // A new TextEditorState is made only when f(controller) reports a change or nothing has
        // been stored yet.
        if (changed || remembered == z01.a) {
            remembered = new TextEditorState(controller);
            $composer2.l0(remembered);
        }
        return (TextEditorState) remembered;
    }

    public static final TextFontState rememberTextFontState(EditorController controller, FontProvider fontProvider, b11 $composer, int $changed) {
        // & binds before ^, so this reads ($changed & 0xe) ^ 6. With bits 0, 6 > 4 holds and
        // f(controller) decides. With bits 4, the result is 2, so the second test (4 == 4) reports
        // changed. With bits 2, the result is 4 and (2 & 6) is 2, so the result is unchanged
        // without calling f.
        boolean changed = ($changed & 0xe ^ 6) > 4 && ((aq2) $composer).f(controller) || ($changed & 6) == 4;
        aq2 $composer2 = (aq2) $composer;
        // Uses | rather than || so f(fontProvider) runs on every pass, even when changed is
        // already true. This keeps the sequence of f calls the same each time.
        boolean anyChanged = changed | $composer2.f(fontProvider);
        Object remembered = $composer2.P();
        if (anyChanged || remembered == z01.a) {
            remembered = new TextFontState(controller, fontProvider);
            $composer2.l0(remembered);
        }
        return (TextFontState) remembered;
    }

    public static final void TitledRow(String title, sy0 content, b11 $composer, int $changed) {
        aq2 $composer2 = (aq2) $composer;
        $composer2.d0(-1319835457);
        int dirty = $changed | ($composer2.f(title) ? 4 : 2);
        // 0x13 keeps bits 1, 2 and 16. The test is false only for exactly 18: bits 2 and 16 set
        // and bit 1 clear. Only then is the V() branch taken. Here title adds 4 or 2, while the
        // content bits come only from $changed.
        if ($composer2.S(dirty & 1, (dirty & 0x13) != 18)) {
            la4 modifier = la4.a;
            oa4 columnModifier = e60.S(modifier, 0.0F, 0.0F, 8.0F, 0.0F, 11);
            qv0 columnPolicy = ov0.a(n34.c, zw2.n, $composer2, 0);
            int keyHash = Long.hashCode($composer2.T);
            qz4 localMap = $composer2.l();
            oa4 materialized = nw0.F($composer2, columnModifier);
            t01.t1.getClass();
            z11 constructor = s01.b;
            $composer2.f0();
            if ($composer2.S) {
                $composer2.k(constructor);
            } else {
                $composer2.o0();
            }
            wh setMeasurePolicy = s01.f;
            fp5.n($composer2, setMeasurePolicy, columnPolicy);
            wh setLocalMap = s01.e;
            fp5.n($composer2, setLocalMap, localMap);
            Integer keyHashBoxed = keyHash;
            wh setKeyHash = s01.g;
            fp5.i($composer2, keyHashBoxed, setKeyHash);
            pb applyKeyHash = s01.h;
            fp5.m($composer2, applyKeyHash);
            wh setModifier = s01.d;
            fp5.n($composer2, setModifier, materialized);
            long titleColor = ((cv0) $composer2.j(ev0.a)).s;
            long fontSize = ym5.o(13);
            mk2 fontWeight = mk2.f;
            n37.b(title, e60.S(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), titleColor, null, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, $composer2, dirty & 0xe | 0x186030, 0, 262056);
            st5.a($composer2, fh6.h(modifier, 6.0F));
            g30 verticalAlignment = zw2.l;
            i26 rowPolicy = h26.a(n34.a, verticalAlignment, $composer2, 48);
            int rowKeyHash = Long.hashCode($composer2.T);
            qz4 rowLocalMap = $composer2.l();
            oa4 rowMaterialized = nw0.F($composer2, modifier);
            $composer2.f0();
            if ($composer2.S) {
                $composer2.k(constructor);
            } else {
                $composer2.o0();
            }
            fp5.n($composer2, setMeasurePolicy, rowPolicy);
            fp5.n($composer2, setLocalMap, rowLocalMap);
            ii0.q(rowKeyHash, $composer2, setKeyHash, $composer2, applyKeyHash);
            fp5.n($composer2, setModifier, rowMaterialized);
            content.invoke($composer2, Integer.valueOf(6));
            // Closes the inner row node, then the outer column node.
            $composer2.p(true);
            $composer2.p(true);
        } else {
            $composer2.V();
        }
        kr5 restartScope = $composer2.t();
        if (restartScope != null) {
            // The restarter gets the caller's original $changed, not dirty, so a rerun recomputes
            // the bits.
            restartScope.d = new TitledRowRestarter(title, content, $changed, 2);
        }
    }

    /**
     * Returns an element only when the selection is an EditorElement of kind Text. A missing
     * selection or any other element gives null.
     */
    public static final EditorElement selectedTextElement(EditorController controller) {
        SelectedItem selected = controller.selectedItem();
        Object data;
        if (selected != null) {
            data = selected.element;
        } else {
            data = null;
        }
        EditorElement element;
        if (data instanceof EditorElement) {
            element = (EditorElement) data;
        } else {
            element = null;
        }
        if (element != null && element.kind == ElementKind.Text) {
            return element;
        }
        return null;
    }

    public static final void Separator(oa4 modifier2, b11 $composer, int $changed) {
        aq2 $composer2 = (aq2) $composer;
        $composer2.d0(-1913993162);
        if ($composer2.S($changed & 1, ($changed & 3) != 2)) {
            q60.a(n16.i(fh6.t(e60.Q(modifier2, 8.0F, 0.0F, 2), 1.0F), ((cv0) $composer2.j(ev0.a)).B, m26.n), $composer2, 0);
        } else {
            $composer2.V();
        }
        kr5 restartScope = $composer2.t();
        if (restartScope != null) {
            restartScope.d = new ModifierRestarter(modifier2, $changed, 5);
        }
    }

    public static final void SelectableChips(ArrayList items, qo2 onAction, b11 $composer, int $changed) {
        by2 rectangle = m26.n;
        aq2 $composer2 = (aq2) $composer;
        $composer2.d0(-1255916945);
        // The items and onAction bits are ORed in on every call, regardless of what $changed
        // already holds.
        int dirty = ($composer2.h(items) ? 4 : 2) | $changed | ($composer2.h(onAction) ? 32 : 16);
        if ($composer2.S(dirty & 1, (dirty & 0x13) != 18)) {
            z16 rowShape = a26.b(10.0F);
            la4 modifier = la4.a;
            oa4 rowModifier = n16.i(e8.h(modifier, rowShape), ((cv0) $composer2.j(ev0.a)).H, rectangle);
            i26 rowPolicy = h26.a(n34.a, zw2.k, $composer2, 0);
            int keyHash = Long.hashCode($composer2.T);
            qz4 localMap = $composer2.l();
            oa4 materialized = nw0.F($composer2, rowModifier);
            t01.t1.getClass();
            z11 constructor = s01.b;
            $composer2.f0();
            if ($composer2.S) {
                $composer2.k(constructor);
            } else {
                $composer2.o0();
            }
            fp5.n($composer2, s01.f, rowPolicy);
            fp5.n($composer2, s01.e, localMap);
            fp5.i($composer2, keyHash, s01.g);
            fp5.m($composer2, s01.h);
            fp5.n($composer2, s01.d, materialized);
            $composer2.b0(1246692173);
            int size = items.size();
            int index = 0;
            while (index < size) {
                Object entry = items.get(index);
                index++;
                // Each entry must be an mc7 holding Integer, String and Boolean. A different type
                // throws ClassCastException, and a null c throws NullPointerException on unboxing.
                mc7 item = (mc7) entry;
                Integer iconRes = (Integer) item.a;
                String label = (String) item.b;
                boolean selected = (Boolean) item.c;
                oa4 chipModifier = e8.h(fh6.p(e60.O(modifier, 2.0F), chipSize), a26.b(8.0F));
                long background;
                if (selected) {
                    $composer2.b0(800024408);
                    background = ((cv0) $composer2.j(ev0.a)).p;
                    $composer2.p(false);
                } else {
                    // The unselected branch opens and closes its group before reading qu0.k. Both
                    // branches must stay balanced, each with its own key.
                    $composer2.b0(800025113);
                    $composer2.p(false);
                    background = qu0.k;
                }
                oa4 backgroundModifier = n16.i(chipModifier, background, rectangle);
                // The non-short-circuit | keeps f(iconRes) called on every item, even when the
                // onAction bits already force a rebuild.
                boolean clickChanged = (dirty & 0x70) == 32 | $composer2.f(iconRes);
                Object onClick = $composer2.P();
                ey8 empty = z01.a;
                if (clickChanged || onClick == empty) {
                    onClick = new ChipClickAction(onAction, iconRes);
                    $composer2.l0(onClick);
                }
                oa4 clickableModifier = fr9.o(backgroundModifier, false, label, null, (oo2) onClick, 13);
                // Both g(selected) and f(label) always run. The semantics are rebuilt if either
                // differs.
                boolean semanticsChanged = $composer2.g(selected) | $composer2.f(label);
                Object semantics = $composer2.P();
                if (semanticsChanged || semantics == empty) {
                    semantics = new ChipSemantics(selected, label, 7);
                    $composer2.l0(semantics);
                }
                oa4 boxModifier = p96.b(clickableModifier, false, (qo2) semantics);
                w34 boxPolicy = q60.c(zw2.f, false);
                int boxKeyHash = Long.hashCode($composer2.T);
                qz4 boxLocalMap = $composer2.l();
                oa4 boxMaterialized = nw0.F($composer2, boxModifier);
                t01.t1.getClass();
                z11 boxConstructor = s01.b;
                $composer2.f0();
                if ($composer2.S) {
                    $composer2.k(boxConstructor);
                } else {
                    $composer2.o0();
                }
                fp5.n($composer2, s01.f, boxPolicy);
                fp5.n($composer2, s01.e, boxLocalMap);
                fp5.i($composer2, boxKeyHash, s01.g);
                fp5.m($composer2, s01.h);
                fp5.n($composer2, s01.d, boxMaterialized);
                ChipIcons.ChipIcon(iconRes, selected, $composer2, 0);
                $composer2.p(true);
            }
            // First closes the b0(1246692173) group around the loop, then the row node. Swapping
            // the two unbalances the groups.
            $composer2.p(false);
            $composer2.p(true);
        } else {
            $composer2.V();
        }
        kr5 restartScope = $composer2.t();
        if (restartScope != null) {
            restartScope.d = new ChipListRestarter(items, onAction, $changed, 1);
        }
    }

    public static final void ColumnSections(List shapes, List texts, Map brushTransforms, qo2 onAction, b11 $composer, int $changed) {
        // getClass() throws NullPointerException here when onAction is null, before any group is
        // opened.
        onAction.getClass();
        aq2 $composer2 = (aq2) $composer;
        $composer2.d0(2022264977);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = ($composer2.h(shapes) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        int minCapacity = 16;
        if (($changed & 0x30) == 0) {
            dirty |= $composer2.h(texts) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= $composer2.h(brushTransforms) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            dirty |= $composer2.h(onAction) ? 2048 : 1024;
        }
        // 0x493 = 1171 and 1170 = 0x492. The test is false only when each of the four groups holds
        // its "h returned false" value (2, 16, 128, 1024) and bit 1 is clear.
        if ($composer2.S(dirty & 1, (dirty & 0x493) != 1170)) {
            // The measure policy is stored once and reused. This branch runs only while the stored
            // value is z01.a.
            Object remembered = $composer2.P();
            if (remembered == z01.a) {
                remembered = StackedMeasurePolicy.INSTANCE;
                $composer2.l0(remembered);
            }
            w34 measurePolicy = (w34) remembered;
            int keyHash = Long.hashCode($composer2.T);
            qz4 localMap = $composer2.l();
            oa4 materialized = nw0.F($composer2, la4.a);
            t01.t1.getClass();
            z11 constructor = s01.b;
            $composer2.f0();
            if ($composer2.S) {
                $composer2.k(constructor);
            } else {
                $composer2.o0();
            }
            fp5.n($composer2, s01.f, measurePolicy);
            fp5.n($composer2, s01.e, localMap);
            fp5.i($composer2, keyHash, s01.g);
            fp5.m($composer2, s01.h);
            fp5.n($composer2, s01.d, materialized);
            int shapesFlags = dirty & 0xe;
            // ItemGrid reads its arguments' change bits at different positions, so they are moved
            // there. The onAction group 0x1c00 shifted left 3 lands in 0xe000; 2048 becomes 16384.
            // The brushTransforms group 0x380 shifted right 3 lands in 0x70; 256 becomes 32.
            int actionFlags = dirty << 3 & 0xe000;
            ItemGrid(shapes, brushTransforms, 0.0F, null, onAction, $composer2, dirty >> 3 & 0x70 | shapesFlags | actionFlags, 12);
            // Texts keyed by their position in the list
            pm indexedTexts = iu0.c1((Iterable) texts);
            int capacity = v24.L(ju0.u(indexedTexts, 10));
            // The map never starts with a capacity below 16. LinkedHashMap keeps the texts in list
            // order for ItemGrid.
            int initialCapacity = capacity >= 16 ? capacity : minCapacity;
            Map textsByIndex = new LinkedHashMap<>(initialCapacity);
            Iterator iterator = indexedTexts.iterator();
            while (true) {
                ut1 indexingIterator = (ut1) iterator;
                // The loop ends on the wrapped iterator's b.hasNext(), not on iterator.hasNext().
                if (!indexingIterator.b.hasNext()) {
                    break;
                }
                g83 indexed = (g83) indexingIterator.next();
                textsByIndex.put(indexed.a, indexed.b);
            }
            // The second argument's bits stay zero because textsByIndex is a new map on every
            // pass. 0x180 sets bits in the third argument's group 0x380 for the constant 20.0F.
            ItemGrid(shapes, textsByIndex, 20.0F, null, onAction, $composer2, shapesFlags | 0x180 | actionFlags, 8);
            $composer2.p(true);
        } else {
            $composer2.V();
        }
        kr5 restartScope = $composer2.t();
        if (restartScope != null) {
            restartScope.d = new SectionsRestarter(shapes, texts, brushTransforms, onAction, $changed, 15);
        }
    }

    public static final void LabelList(List items, float iconSize, qo2 onAction, b11 $composer, int $changed, int $default) {
        by2 rectangle = m26.n;
        onAction.getClass();
        aq2 $composer2 = (aq2) $composer;
        $composer2.d0(2134637303);
        int dirty = $changed | ($composer2.h(items) ? 4 : 2);
        int iconSizeDefault = $default & 2;
        // When bit 2 of $default is set, the iconSize group is marked 0x30 without calling
        // c(iconSize). 20.0F is substituted only inside the executing branch below. The restarter
        // gets the original $default, so the default is reapplied on every rerun.
        if (iconSizeDefault != 0) {
            dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            dirty |= $composer2.c(iconSize) ? 32 : 16;
        }
        int dirty2 = dirty | ($composer2.h(onAction) ? 256 : 128);
        if ($composer2.S(dirty2 & 1, (dirty2 & 0x93) != 146)) {
            if (iconSizeDefault != 0) {
                iconSize = 20.0F;
            }
            z16 rowShape = a26.b(10.0F);
            la4 modifier = la4.a;
            oa4 rowModifier = n16.i(e8.h(modifier, rowShape), ((cv0) $composer2.j(ev0.a)).H, rectangle);
            i26 rowPolicy = h26.a(n34.a, zw2.k, $composer2, 0);
            int keyHash = Long.hashCode($composer2.T);
            qz4 localMap = $composer2.l();
            oa4 materialized = nw0.F($composer2, rowModifier);
            t01.t1.getClass();
            z11 constructor = s01.b;
            $composer2.f0();
            if ($composer2.S) {
                $composer2.k(constructor);
            } else {
                $composer2.o0();
            }
            fp5.n($composer2, s01.f, rowPolicy);
            fp5.n($composer2, s01.e, localMap);
            fp5.i($composer2, keyHash, s01.g);
            fp5.m($composer2, s01.h);
            fp5.n($composer2, s01.d, materialized);
            $composer2.b0(-53616887);
            int index = 0;
            for (Object entry : items) {
                int nextIndex = index + 1;
                // The index goes negative only after more than Integer.MAX_VALUE items have
                // wrapped the counter. The branch then always ends by throwing.
                if (index < 0) {
                    ju0.c0();
                    throw null;
                }
                LabeledIcon item = (LabeledIcon) entry;
                oa4 itemModifier = e8.h(fh6.q(e60.O(modifier, 2.0F), BorderStyleSection.labelItemWidth, labelItemHeight), a26.b(8.0F));
                long background;
                if (item.selected) {
                    $composer2.b0(1225984157);
                    background = ((cv0) $composer2.j(ev0.a)).p;
                    $composer2.p(false);
                } else {
                    $composer2.b0(1225984862);
                    $composer2.p(false);
                    background = qu0.k;
                }
                oa4 backgroundModifier = n16.i(itemModifier, background, rectangle);
                // 0x380 == 256 means the onAction group reported a change. The click action is
                // also rebuilt when d(index) reports a change, because it captures both onAction
                // and index.
                boolean clickChanged = (dirty2 & 0x380) == 256 | $composer2.d(index);
                Object onClick = $composer2.P();
                ey8 empty = z01.a;
                if (clickChanged || onClick == empty) {
                    onClick = new IndexClickAction(index, 5, onAction);
                    $composer2.l0(onClick);
                }
                oa4 clickableModifier = fr9.o(backgroundModifier, false, null, null, (oo2) onClick, 15);
                boolean itemChanged = $composer2.f(item);
                Object semantics = $composer2.P();
                if (itemChanged || semantics == empty) {
                    semantics = new LabelSemantics(29, item);
                    $composer2.l0(semantics);
                }
                oa4 boxModifier = p96.b(clickableModifier, false, (qo2) semantics);
                w34 boxPolicy = q60.c(zw2.f, false);
                int boxKeyHash = Long.hashCode($composer2.T);
                qz4 boxLocalMap = $composer2.l();
                oa4 boxMaterialized = nw0.F($composer2, boxModifier);
                t01.t1.getClass();
                z11 boxConstructor = s01.b;
                $composer2.f0();
                if ($composer2.S) {
                    $composer2.k(boxConstructor);
                } else {
                    $composer2.o0();
                }
                fp5.n($composer2, s01.f, boxPolicy);
                fp5.n($composer2, s01.e, boxLocalMap);
                fp5.i($composer2, boxKeyHash, s01.g);
                fp5.m($composer2, s01.h);
                fp5.n($composer2, s01.d, boxMaterialized);
                g43 icon = item.icon;
                String label = item.label;
                long tint;
                if (item.selected) {
                    $composer2.b0(-180586541);
                    tint = ((cv0) $composer2.j(ev0.a)).a;
                } else {
                    $composer2.b0(-180585740);
                    tint = ((cv0) $composer2.j(ev0.a)).q;
                }
                // This single p(false) closes whichever b0 group the tint branch opened, so it
                // must stay after both branches.
                $composer2.p(false);
                i13.a(icon, label, fh6.p(modifier, iconSize), tint, $composer2, 0, 0);
                $composer2.p(true);
                index = nextIndex;
            }
            $composer2.p(false);
            $composer2.p(true);
        } else {
            $composer2.V();
        }
        kr5 restartScope = $composer2.t();
        if (restartScope != null) {
            restartScope.d = new LabelListRestarter(items, iconSize, onAction, $changed, $default, 1);
        }
    }

    public static final void EffectSelector(EditorController controller, b11 $composer, int $changed) {
        aq2 $composer2 = (aq2) $composer;
        $composer2.d0(1735192839);
        int dirty = ($composer2.f(controller) ? 4 : 2) | $changed;
        boolean controllerChanged = false;
        if ($composer2.S(dirty & 1, (dirty & 3) != 2)) {
            SelectedItem selected = controller.selectedItem();
            Object data;
            if (selected != null) {
                data = selected.element;
            } else {
                data = null;
            }
            EditorElement element;
            if (data instanceof EditorElement) {
                element = (EditorElement) data;
            } else {
                element = null;
            }
            TextEffect effect;
            // Falls back to TextEffect.Normal when nothing is selected, the selection is not an
            // EditorElement, or its effect is null. Unlike selectedTextElement, the kind is not
            // checked.
            if (element == null || (effect = element.effect) == null) {
                effect = TextEffect.Normal;
            }
            rr3 listState = sr3.a($composer2);
            Object remembered = $composer2.P();
            ey8 empty = z01.a;
            // The n71 scope is created on the first pass only and reused afterwards, so the scroll
            // effect and the row content share it.
            if (remembered == empty) {
                remembered = v24.u($composer2);
                $composer2.l0(remembered);
            }
            n71 scope = (n71) remembered;
            String selectionKey = controller.selectionKey();
            // The scroll effect is rebuilt when the list state, the scope or the effect's ordinal
            // changes. It is launched again whenever selectionKey changes.
            boolean effectChanged = $composer2.f(listState) | $composer2.h(scope) | $composer2.d(effect.ordinal());
            Object scrollEffect = $composer2.P();
            n71 coroutineScope;
            if (!effectChanged && scrollEffect != empty) {
                coroutineScope = scope;
            } else {
                ScrollToSelectedEffect block = new ScrollToSelectedEffect(effect, listState, coroutineScope = scope, null, 23);
                $composer2.l0(block);
                scrollEffect = block;
            }
            v24.m($composer2, (ep2) scrollEffect, selectionKey);
            oa4 rowModifier = mf5.l(e60.Q(fh6.f(la4.a, 1.0F), 0.0F, 10.0F, 1));
            vs4 contentPadding = e60.k(2, 12.0F);
            yl arrangement = new yl(8.0F, true, new q6(2));
            // (dirty & 0xe) == 4 reuses the controller check made above instead of calling f
            // again.
            boolean contentChanged = $composer2.d(effect.ordinal()) | ((dirty & 0xe) == 4 ? true : controllerChanged) | $composer2.f(listState) | $composer2.h(coroutineScope);
            Object rowContent = $composer2.P();
            if (contentChanged || rowContent == empty) {
                EffectRowContent content = new EffectRowContent(effect, controller, listState, coroutineScope, 26);
                $composer2.l0(content);
                rowContent = content;
            }
            od8.e(rowModifier, listState, contentPadding, arrangement, null, null, false, null, (qo2) rowContent, $composer2, 24960, 488);
        } else {
            $composer2.V();
        }
        kr5 restartScope = $composer2.t();
        if (restartScope != null) {
            restartScope.d = new EditorRestarter(controller, $changed, 25);
        }
    }

    // Launches a scroll toward the visible item with the given index, using the viewport's center.
    public static final void centerOnItem(rr3 listState, n71 scope, int index, boolean animate) {
        nr3 layoutInfo = listState.j();
        Iterator iterator = ((Iterable) layoutInfo.k).iterator();
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (((or3) (ir3) found).a != index);
        ir3 item = (ir3) found;
        // The midpoint of l and m; for example, 0 and 1000 give 500.
        float center = (layoutInfo.l + layoutInfo.m) / 2.0F;
        od8.G(scope, null, new CenterScrollTask(item, listState, index, center, animate, null), 3);
    }
}
