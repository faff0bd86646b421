package unnamed;

import com.welmero.instagrids.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Composable builders for the border style section: the opened style panel, its tool row, paired
 * icon rows and the option pickers. Every function here follows one pattern. Each argument gets a
 * slot of bits in a flags int that holds one of two values, such as 4 or 2, or 32 or 16. A mask
 * test on those bits decides between building content and calling impl.V().
 */
public abstract class BorderStyleSection {
    public static final StyleKey2 DefaultShape;
    public static final float ItemSpacing;
    public static final float LargeSpacing;
    public static final float IconSize;
    public static final float MinTouchSize;

    /**
     * list and itemList must be non-null: getClass() on null throws NullPointerException before
     * anything is emitted. state is not checked this way.
     */
    public static final void StyleSection(final ItemPickerState state, List list, ItemList itemList, b11 composer, final int changed) {
        list.getClass();
        itemList.getClass();
        aq2 impl = (aq2) composer;
        impl.d0(-1537912946);
        // state, list and itemList use slots 4/2, 32/16 and 256/128. The mask 0x93 (147) is bit 0
        // plus the low value of each slot, and 146 is 2+16+128. So the second argument to S is
        // false only when all three took the low value and bit 0 of changed is clear.
        int dirty = changed | (impl.f(state) ? 4 : 2) | (impl.h(list) ? 32 : 16) | (impl.f(itemList) ? 256 : 128);
        kr5 scope;
        RecomposeBlock block;
        if (impl.S(dirty & 1, (dirty & 0x93) != 146)) {
            ToolState toolState = rememberPageState(state, impl);
            BorderSpec spec = state.getSelectedItem();
            Object value = spec != null ? spec.value : null;
            EditorObject editorObject = value instanceof EditorObject ? (EditorObject) value : null;
            boolean tintEnabled = editorObject != null && editorObject.tintEnabled;
            // A color with zero alpha counts as unset
            final Long tintColor = (editorObject == null || editorObject.tintColor >>> 24 == 0) ? null : Long.valueOf(editorObject.tintColor);
            Object rememberedValue = impl.P();
            Object empty = ComposeConstants.Empty;
            // Created only when P() yields Empty. The flag is a Boolean that starts false, and on
            // true the expanded IconBox branch is shown.
            if (rememberedValue == empty) {
                rememberedValue = StateFactory.mutableStateOf(Boolean.FALSE);
                impl.l0(rememberedValue);
            }
            final MutableState2 mutableState = (MutableState2) rememberedValue;
            DensityConverter density = (DensityConverter) impl.j(LocalColorScheme.density);
            Object rememberedValue2 = impl.P();
            if (rememberedValue2 == empty) {
                // Holds the float that the expanded branch passes to IconBox. It is written by the
                // size callback below, so it stays 0 until that callback has run.
                rememberedValue2 = StateFactory.mutableStateOf(new kq1(0.0F));
                impl.l0(rememberedValue2);
            }
            final MutableState2 mutableState2 = (MutableState2) rememberedValue2;
            // Expanded branch: renders IconBox and returns early. It registers recompose block 19,
            // not 20, so the re-run takes the same entry point with the original changed value.
            if (((Boolean) mutableState.getValue()).booleanValue()) {
                // Every b0 here is matched by a p(false) in the same branch, including the empty
                // else branches. Keep them paired when adding branches.
                impl.b0(-1547679636);
                float pxToDp = ((kq1) mutableState2.getValue()).a;
                Object rememberedValue3 = impl.P();
                if (rememberedValue3 == empty) {
                    rememberedValue3 = new StateLambda(mutableState, 27);
                    impl.l0(rememberedValue3);
                }
                IconBox(pxToDp, (oo2) rememberedValue3, ComposableLambdaFactory.rememberComposableLambda(1771693133, new BorderContentLambda(tintEnabled, toolState, tintColor, list, itemList, 0), impl), impl, 432);
                impl.p(false);
                scope = impl.t();
                if (scope != null) {
                    block = new RecomposeBlock(state, list, itemList, changed, 19);
                    scope.d = block;
                    return;
                }
                return;
            }
            impl.b0(-1604937132);
            impl.p(false);
            Modifier4 fillWidth = ColorModifiers.fillMaxWidth(Modifier3.EMPTY, 1.0F);
            boolean densityChanged = impl.f(density);
            Object rememberedValue4 = impl.P();
            // Rebuilt when density changes, not only on the first pass, so the size callback never
            // keeps an old converter.
            if (densityChanged || rememberedValue4 == empty) {
                rememberedValue4 = new ViewStateLambda(density, mutableState2, 5);
                impl.l0(rememberedValue4);
            }
            Modifier4 padded = PaddingUtils.paddingSymmetricDefaults(EditorScreen.onSizeChanged(fillWidth, (qo2) rememberedValue4), 0.0F, 8.0F, 1);
            qv0 columnPolicy = ColumnLayouts.create(Preconditions3.Top, Alignments.Start, impl, 0);
            int hashCode = Long.hashCode(impl.T);
            qz4 context = impl.l();
            Modifier4 materialize = ListUtils3.materialize(impl, padded);
            ComposeNode composeNode = ComposeKeys.nodeFactory;
            // The order f0, node creation, the five LineFactory setters and a closing p(true) is
            // repeated for every layout in this file. Keep it identical.
            impl.f0();
            if (impl.S) {
                impl.k(composeNode);
            } else {
                impl.o0();
            }
            LineFactory.set(impl, ComposeKeys.setMeasurePolicy, columnPolicy);
            LineFactory.set(impl, ComposeKeys.setLocalMap, context);
            LineFactory.setInt(impl, hashCode, ComposeKeys.setCompositeHash);
            LineFactory.init(impl, ComposeKeys.onReuse);
            LineFactory.set(impl, ComposeKeys.setModifier, materialize);
            boolean tintDisabled = !tintEnabled;
            // An unset tint, meaning none or zero alpha bits, shows the first palette color.
            // normalizeColor uses the same fallback.
            Long color = tintColor != null ? tintColor.longValue() : ((Number) CollectionUtils.firstOf(ToolMenuComponents.colorPalette)).longValue();
            boolean stateChanged = impl.h(toolState);
            Object rememberedValue5 = impl.P();
            // Callbacks that capture toolState are rebuilt whenever impl.h(toolState) reports a
            // change. The one below only captures mutableState, which is itself kept, so it is
            // created once.
            if (stateChanged || rememberedValue5 == empty) {
                rememberedValue5 = new ValueCallback(toolState, 5);
                impl.l0(rememberedValue5);
            }
            oo2 onToggle = (oo2) rememberedValue5;
            Object rememberedValue6 = impl.P();
            if (rememberedValue6 == empty) {
                rememberedValue6 = new StateLambda(mutableState, 28);
                impl.l0(rememberedValue6);
            }
            oo2 function0 = (oo2) rememberedValue6;
            boolean stateChanged2 = impl.h(toolState);
            Object rememberedValue7 = impl.P();
            if (stateChanged2 || rememberedValue7 == empty) {
                rememberedValue7 = new ToolStateCallback(toolState, 16);
                impl.l0(rememberedValue7);
            }
            // 3072 fills function0's slot (2048/1024) in ToolRow's flags, which ToolRow never
            // computes itself. 96 sets default bits 32 and 64, so the two null contents become
            // ToolRowDefaults.EmptyContent and EmptyContent2. Bit 16 is clear, so the callback is
            // kept and the toggle switch shows.
            ToolRow(tintDisabled, color, onToggle, function0, (qo2) rememberedValue7, null, null, impl, 3072, 96);
            // The opacity slider appears only when the selected value is an EditorObject. The tint
            // toggle row above is shown either way.
            if (editorObject != null) {
                impl.b0(1230532785);
                String stringRes = ArcTextUtils.getStringRes(impl, R.string.tool_opacity);
                // Label is tintAlpha as a rounded percent, for example 0.37 gives "37%". The
                // slider range is fixed at 0 to 1.
                String percent = InlineHelpers.suffixed(Preconditions3.roundToInt(editorObject.tintAlpha * 100.0F), "%");
                float f = editorObject.tintAlpha;
                jt0 floatRange = new jt0(0.0F, 1.0F);
                boolean stateChanged3 = impl.h(toolState);
                Object rememberedValue8 = impl.P();
                if (stateChanged3 || rememberedValue8 == empty) {
                    rememberedValue8 = new ToolStateCallback(toolState, 17);
                    impl.l0(rememberedValue8);
                }
                qo2 function1 = (qo2) rememberedValue8;
                boolean stateChanged4 = impl.h(toolState);
                Object rememberedValue9 = impl.P();
                if (stateChanged4 || rememberedValue9 == empty) {
                    // onFinish is bound to toolState's finish().
                    rememberedValue9 = new ReceiverAction(0, toolState, ToolState.class, "finish", "finish()V", 0, 15);
                    impl.l0(rememberedValue9);
                }
                oo2 onFinish = (oo2) (ClickableAction) rememberedValue9;
                FilterList(ListUtils.singletonList(new SliderItem(stringRes, percent, f, floatRange, function1, onFinish)), impl, 0);
            } else {
                impl.b0(1172023850);
            }
            impl.p(false);
            impl.p(true);
        } else {
            impl.V();
        }
        scope = impl.t();
        if (scope == null) {
            return;
        }
        // Collapsed branch and skipped pass both register block 20. Like block 19, it captures the
        // caller's changed value, not dirty.
        block = new RecomposeBlock(state, list, itemList, changed, 20);
        scope.d = block;
    }

    /**
     * Returns a copy whose tint color is the object's own color when bits 24 and up are nonzero,
     * and otherwise the first palette color. For example, 0x00123456 >>> 24 is 0, so the palette
     * color is used, while 0xFF123456 >>> 24 is 0xFF, so it is kept.
     */
    public static final EditorObject normalizeColor(EditorObject editorObject) {
        long color = editorObject.tintColor;
        // A color with zero alpha counts as unset
        Long visibleColor = color >>> 24 != 0 ? Long.valueOf(color) : null;
        return EditorObject.copyWith(editorObject, null, null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, null, null, 0L, 0L, 0.0f, 0.0f, false, 0.0f, null, 0.0f, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, false, null, null, null, 0.0f, null, null, null, null, false, 0.0f, 0.0f, 0L, 0L, 0L, null, 0.0f, 0.0f, 0, null, 0.0f, 0.0f, 0, false, false, false, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, false, 0L, 0.0f, 0.0f, 0.0f, false, false, null, null, null, false, 0.0f, 0.0f, null, null, null, null, null, null, false, false, null, null, 0.0f, 0.0f, 0.0f, null, null, null, 0L, true, visibleColor != null ? visibleColor.longValue() : ((Number) CollectionUtils.firstOf(ToolMenuComponents.colorPalette)).longValue(), 0.0f, null, 0, 0L, 0L, 0, 0, 0, 0.0f, 0.0f, 0.0f, 0L, 0.0f, null, null, -1, -1, -1, 1048572);
    }

    /**
     * defaults bits 16, 32 and 64 mark callback, leading and trailing as defaulted. A defaulted
     * callback becomes null, which drops the toggle switch even if a value was passed. Defaulted
     * contents become ToolRowDefaults.EmptyContent and EmptyContent2.
     */
    public static final void ToolRow(boolean disabled, Long color, final oo2 onToggle, final oo2 function0, final qo2 function1, SuspendFunction2 sv, SuspendFunction2 sv2, b11 composer, final int changed, final int defaults) {
        SuspendFunction2 leading;
        SuspendFunction2 trailing;
        qo2 callback = function1;
        aq2 impl = (aq2) composer;
        impl.d0(483636577);
        int dirty = changed | (impl.g(disabled) ? 4 : 2) | (impl.f(color) ? 32 : 16) | (impl.h(onToggle) ? 256 : 128);
        int callbackDefault = defaults & 16;
        if (callbackDefault != 0) {
            // 24576 = 16384|8192, meaning both values of the callback slot. 196608 and 1572864 do
            // the same for leading and trailing.
            dirty |= 24576;
        } else {
            dirty |= impl.h(callback) ? 16384 : 8192;
        }
        int leadingDefault = defaults & 32;
        if (leadingDefault != 0) {
            dirty |= 196608;
            leading = sv;
        } else if ((changed & 196608) == 0) {
            leading = sv;
            dirty |= impl.h(leading) ? 131072 : 65536;
        } else {
            leading = sv;
        }
        int trailingDefault = defaults & 64;
        if (trailingDefault != 0) {
            dirty |= 1572864;
            trailing = sv2;
        } else if ((changed & 1572864) == 0) {
            trailing = sv2;
            dirty |= impl.h(trailing) ? 1048576 : 524288;
        } else {
            trailing = sv2;
        }
        // 0x92493 (599187) is bit 0 plus the low value of each of the seven slots, and 599186 is
        // the same without bit 0.
        if (impl.S(dirty & 1, (0x92493 & dirty) != 599186)) {
            if (callbackDefault != 0) {
                callback = null;
            }
            if (leadingDefault != 0) {
                leading = ToolRowDefaults.EmptyContent;
            }
            if (trailingDefault != 0) {
                trailing = ToolRowDefaults.EmptyContent2;
            }
            Modifier4 padded = PaddingUtils.paddingSidesDefaults(ColorModifiers.fillMaxWidth(Modifier3.EMPTY, 1.0f), 8.0f, 0.0f, 16.0f, 0.0f, 10);
            VerticalAlignment alignment = Alignments.CenterVertically;
            i26 rowPolicy = BoxLayouts.create(Preconditions3.Start, alignment, impl, 48);
            int hashCode = Long.hashCode(impl.T);
            qz4 context = impl.l();
            Modifier4 modifierMaterialize = ListUtils3.materialize(impl, padded);
            ComposeNode composeNode = ComposeKeys.nodeFactory;
            impl.f0();
            if (impl.S) {
                impl.k(composeNode);
            } else {
                impl.o0();
            }
            LineFactory.set(impl, ComposeKeys.setMeasurePolicy, rowPolicy);
            LineFactory.set(impl, ComposeKeys.setLocalMap, context);
            LineFactory.setInt(impl, hashCode, ComposeKeys.setCompositeHash);
            LineFactory.init(impl, ComposeKeys.onReuse);
            LineFactory.set(impl, ComposeKeys.setModifier, modifierMaterialize);
            // dirty & 8190 forwards bits 1 to 12, the slots of the first four parameters. 16 marks
            // ColorToggle's fifth parameter as defaulted.
            ColorToggle(disabled, color, onToggle, function0, null, impl, dirty & 8190, 16);
            // Shifts leading's slot down to the first slot: 65536 >> 15 = 2 and 131072 >> 15 = 4.
            // Trailing uses >> 18 for the same result.
            leading.invoke(impl, (dirty >> 15) & 14);
            ImageResources.provide(impl, new FloatFlagElement(1.0f, true));
            trailing.invoke(impl, (dirty >> 18) & 14);
            if (callback != null) {
                impl.b0(-1354733797);
                // The switch is on when the row is not disabled. (dirty >> 9) & 112 moves the
                // callback slot into the second slot: 8192 >> 9 = 16.
                BackgroundUiKt.toggleSwitch(!disabled, callback, null, false, impl, (dirty >> 9) & 112, 12);
            } else {
                impl.b0(925061029);
            }
            impl.p(false);
            impl.p(true);
        } else {
            impl.V();
        }
        kr5 scope = impl.t();
        if (scope != null) {
            // Receives the already defaulted values together with the original defaults, so a
            // re-run applies the same defaults again.
            scope.d = new ToolRowLambda(disabled, color, onToggle, function0, callback, leading, trailing, changed, defaults);
        }
    }

    /**
     * stacked puts first above second in one padded column. Otherwise a row with 24 spacing holds
     * two columns built with FloatFlagElement(1.0f, true), first on the left.
     */
    public static final void IconPairRow(boolean stacked, ComposableLambda2 first, ComposableLambda2 second, b11 composer, final int changed) {
        HorizontalAlignment alignment = Alignments.Start;
        VerticalArrangement verticalArrangement = Preconditions3.Top;
        aq2 impl = (aq2) composer;
        impl.d0(1473123475);
        int dirty = changed;
        // Each slot is computed only when the caller left it empty, unlike StyleSection, which
        // always computes its own.
        if ((changed & 6) == 0) {
            dirty |= impl.g(stacked) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= impl.h(first) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= impl.h(second) ? 256 : 128;
        }
        kr5 scope;
        UpdateLambda update;
        if (impl.S(dirty & 1, (dirty & 147) != 146)) {
            Modifier3 modifier3 = Modifier3.EMPTY;
            if (stacked) {
                impl.b0(-154224888);
                Modifier4 padded = PaddingUtils.paddingSidesDefaults(ColorModifiers.fillMaxWidth(modifier3, 1.0f), 20.0f, 0.0f, 20.0f, 12.0f, 2);
                qv0 columnPolicy = ColumnLayouts.create(verticalArrangement, alignment, impl, 0);
                int hashCode = Long.hashCode(impl.T);
                qz4 context = impl.l();
                Modifier4 modifierMaterialize = ListUtils3.materialize(impl, padded);
                ComposeNode composeNode = ComposeKeys.nodeFactory;
                impl.f0();
                if (impl.S) {
                    impl.k(composeNode);
                } else {
                    impl.o0();
                }
                LineFactory.set(impl, ComposeKeys.setMeasurePolicy, columnPolicy);
                LineFactory.set(impl, ComposeKeys.setLocalMap, context);
                LineFactory.setInt(impl, hashCode, ComposeKeys.setCompositeHash);
                LineFactory.init(impl, ComposeKeys.onReuse);
                LineFactory.set(impl, ComposeKeys.setModifier, modifierMaterialize);
                // (dirty >> 3) & 14 moves first's 16/32 to 2/4, and (dirty >> 6) & 14 moves
                // second's 128/256 to 2/4.
                first.invoke(impl, Integer.valueOf((dirty >> 3) & 14));
                second.invoke(impl, Integer.valueOf((dirty >> 6) & 14));
                // The stacked branch closes the column with p(true) before its b0 bracket. The row
                // branch closes its bracket before emitting anything, so the row sits outside it.
                impl.p(true);
                impl.p(false);
                scope = impl.t();
                if (scope != null) {
                    // Variant 0 for the stacked return and variant 1 for the row and skipped
                    // paths. Both capture the caller's changed value.
                    update = new UpdateLambda(stacked, first, second, changed, 0);
                    scope.d = update;
                    return;
                }
                return;
            }
            impl.b0(-246588241);
            impl.p(false);
            Modifier4 padded = PaddingUtils.paddingSymmetric(ColorModifiers.fillMaxWidth(modifier3, 1.0f), 20.0f, 6.0f);
            i26 rowPolicy = BoxLayouts.create(new yl(24.0f, true, new ObjectPool2(2)), Alignments.Top, impl, 6);
            int hashCode = Long.hashCode(impl.T);
            qz4 context = impl.l();
            Modifier4 modifierMaterialize = ListUtils3.materialize(impl, padded);
            ComposeNode composeNode = ComposeKeys.nodeFactory;
            impl.f0();
            if (impl.S) {
                impl.k(composeNode);
            } else {
                impl.o0();
            }
            NodeSetter setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            LineFactory.set(impl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocalMap = ComposeKeys.setLocalMap;
            LineFactory.set(impl, setLocalMap, context);
            Integer hash = hashCode;
            NodeSetter setCompositeHash = ComposeKeys.setCompositeHash;
            LineFactory.setInt(impl, hash, setCompositeHash);
            NodeHook onReuse = ComposeKeys.onReuse;
            LineFactory.init(impl, onReuse);
            NodeSetter setModifier = ComposeKeys.setModifier;
            LineFactory.set(impl, setModifier, modifierMaterialize);
            FloatFlagElement weight = new FloatFlagElement(1.0f, true);
            qv0 firstColumnPolicy = ColumnLayouts.create(verticalArrangement, alignment, impl, 0);
            int firstHashCode = Long.hashCode(impl.T);
            qz4 firstContext = impl.l();
            Modifier4 firstMaterialize = ListUtils3.materialize(impl, weight);
            impl.f0();
            if (impl.S) {
                impl.k(composeNode);
            } else {
                impl.o0();
            }
            LineFactory.set(impl, setMeasurePolicy, firstColumnPolicy);
            LineFactory.set(impl, setLocalMap, firstContext);
            InlineHelpers.updateHashAndInit(firstHashCode, impl, setCompositeHash, impl, onReuse);
            LineFactory.set(impl, setModifier, firstMaterialize);
            first.invoke(impl, Integer.valueOf((dirty >> 3) & 14));
            impl.p(true);
            FloatFlagElement weight2 = new FloatFlagElement(1.0f, true);
            qv0 secondColumnPolicy = ColumnLayouts.create(verticalArrangement, alignment, impl, 0);
            int secondHashCode = Long.hashCode(impl.T);
            qz4 secondContext = impl.l();
            Modifier4 secondMaterialize = ListUtils3.materialize(impl, weight2);
            impl.f0();
            if (impl.S) {
                impl.k(composeNode);
            } else {
                impl.o0();
            }
            LineFactory.set(impl, setMeasurePolicy, secondColumnPolicy);
            LineFactory.set(impl, setLocalMap, secondContext);
            InlineHelpers.updateHashAndInit(secondHashCode, impl, setCompositeHash, impl, onReuse);
            LineFactory.set(impl, setModifier, secondMaterialize);
            second.invoke(impl, Integer.valueOf((dirty >> 6) & 14));
            // Two p(true) calls close the second column and then the outer row. Each f0 in this
            // branch has exactly one.
            impl.p(true);
            impl.p(true);
        } else {
            impl.V();
        }
        scope = impl.t();
        if (scope == null) {
            return;
        }
        update = new UpdateLambda(stacked, first, second, changed, 1);
        scope.d = update;
    }

    /**
     * function1 must be non-null, since getClass() throws on null. Icons are always solid, dashed
     * and dotted, in that order. showNone appends a fourth disabled icon and maps index 0 to that
     * icon, and otherwise the map is DefaultOptions.Empty. showNone defaults to false through
     * defaults bit 2.
     */
    public static final void LineStyleSelector(ArrayList styleKeys, boolean showNone, qo2 function1, b11 composer, final int changed, final int defaults) {
        function1.getClass();
        aq2 impl = (aq2) composer;
        impl.d0(-624201933);
        int dirty = changed | (impl.h(styleKeys) ? 4 : 2);
        int showNoneDefault = defaults & 2;
        if (showNoneDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= impl.g(showNone) ? 32 : 16;
        }
        dirty |= impl.h(function1) ? 256 : 128;
        if (impl.S(dirty & 1, (dirty & 147) != 146)) {
            if (showNoneDefault != 0) {
                showNone = false;
            }
            List icons = ListUtils.listOf(new ImageRes[]{ImageResources.load(impl, R.drawable.line_solid), ImageResources.load(impl, R.drawable.line_dashed), ImageResources.load(impl, R.drawable.line_dotted)});
            if (showNone) {
                impl.b0(1437374397);
                Collection collection = (Collection) ListUtils.singletonList(ImageResources.load(impl, R.drawable.disabled_by_default));
                icons = CollectionUtils.plus((Iterable) icons, collection);
            } else {
                impl.b0(1437375896);
            }
            impl.p(false);
            Map map;
            if (showNone) {
                impl.b0(1437377177);
                map = Collections.singletonMap(0, ImageResources.load(impl, R.drawable.disabled_by_default));
                impl.p(false);
            } else {
                impl.b0(1437378557);
                impl.p(false);
                map = DefaultOptions.Empty;
            }
            // Forwards styleKeys' slot as is and shifts function1's 256/128 by 3 to 2048/1024, the
            // fourth slot of ColumnSections. showNone has no slot there.
            ColumnSections(styleKeys, icons, map, function1, impl, (dirty & 14) | ((dirty << 3) & 7168));
        } else {
            impl.V();
        }
        kr5 scope = impl.t();
        if (scope != null) {
            scope.d = new LineStyleSelectorUpdate(styleKeys, showNone, function1, changed, defaults, 1);
        }
    }

    /**
     * function1 must be non-null. enabled is checked only when the caller left its slot (bits 1
     * and 2) empty. showNone gets no slot of its own.
     */
    public static final void WrapAndFillOptions(boolean enabled, boolean wrap, boolean showNone, qo2 function1, b11 composer, int changed) {
        function1.getClass();
        aq2 impl = (aq2) composer;
        impl.d0(-141769060);
        int dirty = ((changed & 6) == 0 ? changed | (impl.g(enabled) ? 4 : 2) : changed) | (impl.g(wrap) ? 32 : 16) | (impl.h(function1) ? 2048 : 1024);
        // 1171 = 1024+128+16+2+1. This code never sets 128, showNone's low value, so the second
        // argument to S is false only when changed carries it.
        if (impl.S(dirty & 1, (dirty & 1171) != 1170)) {
            yt4[] options = new yt4[2];
            // With enabled true, exactly one of wrap or fill is marked. With enabled false,
            // neither is, and only the appended "none" entry is marked when showNone is set.
            options[0] = new yt4(ArcTextUtils.getStringRes(impl, R.string.background_wrap_text), Boolean.valueOf(enabled && wrap));
            options[1] = new yt4(ArcTextUtils.getStringRes(impl, R.string.background_fill_box), Boolean.valueOf(enabled && !wrap));
            List labels = ListUtils.listOf(options);
            ImageRes imageRes = BackgroundEditorKt.backgroundState;
            // Both vector icons are built on the first call and stored in static fields. Later
            // calls reuse whatever is stored there.
            if (imageRes == null) {
                ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("AutoMirrored.Rounded.WrapText", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                int fillType = VectorDefaults.DefaultFillType;
                xk6 fill = new xk6(ColorValue.Black);
                PathAccumulator pathAccumulator = new PathAccumulator(1);
                pathAccumulator.moveTo(5.0f, 7.0f);
                pathAccumulator.relativeHorizontalLineTo(14.0f);
                pathAccumulator.curveTo(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                pathAccumulator.quadTo(-0.45f, -1.0f, -1.0f, -1.0f);
                pathAccumulator.lineTo(5.0f, 5.0f);
                pathAccumulator.curveTo(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                pathAccumulator.quadTo(0.45f, 1.0f, 1.0f, 1.0f);
                TextUtils2.resetPath(pathAccumulator, 16.83f, 11.0f, 5.0f, 11.0f);
                pathAccumulator.curveTo(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                pathAccumulator.quadTo(0.45f, 1.0f, 1.0f, 1.0f);
                pathAccumulator.relativeHorizontalLineTo(12.13f);
                pathAccumulator.curveTo(1.0f, 0.0f, 1.93f, 0.67f, 2.09f, 1.66f);
                pathAccumulator.curveTo(0.21f, 1.25f, -0.76f, 2.34f, -1.97f, 2.34f);
                pathAccumulator.lineTo(15.0f, 17.0f);
                pathAccumulator.relativeVerticalLineTo(-0.79f);
                pathAccumulator.curveTo(0.0f, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f);
                pathAccumulator.relativeLineTo(-1.79f, 1.79f);
                pathAccumulator.curveTo(-0.2f, 0.2f, -0.2f, 0.51f, 0.0f, 0.71f);
                pathAccumulator.relativeLineTo(1.79f, 1.79f);
                pathAccumulator.curveTo(0.32f, 0.32f, 0.85f, 0.09f, 0.85f, -0.35f);
                pathAccumulator.lineTo(15.0f, 19.0f);
                pathAccumulator.relativeHorizontalLineTo(2.0f);
                pathAccumulator.curveTo(2.34f, 0.0f, 4.21f, -2.01f, 3.98f, -4.39f);
                pathAccumulator.curveTo(-0.2f, -2.08f, -2.06f, -3.61f, -4.15f, -3.61f);
                TextUtils2.resetPath(pathAccumulator, 9.0f, 17.0f, 5.0f, 17.0f);
                pathAccumulator.curveTo(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                pathAccumulator.quadTo(0.45f, 1.0f, 1.0f, 1.0f);
                pathAccumulator.relativeHorizontalLineTo(4.0f);
                pathAccumulator.curveTo(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                pathAccumulator.quadTo(-0.45f, -1.0f, -1.0f, -1.0f);
                pathAccumulator.close();
                ImageVectorBuilder.addPath(imageVectorBuilder, pathAccumulator.nodes, fill);
                imageRes = imageVectorBuilder.build();
                BackgroundEditorKt.backgroundState = imageRes;
            }
            ImageRes imageRes2 = CompositionLocals.roundedRectangle;
            if (imageRes2 == null) {
                ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Rounded.Rectangle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType2 = VectorDefaults.DefaultFillType;
                xk6 fill2 = new xk6(ColorValue.Black);
                PathAccumulator pathAccumulator2 = new PathAccumulator(1);
                pathAccumulator2.moveTo(2.0f, 6.0f);
                pathAccumulator2.relativeVerticalLineTo(12.0f);
                pathAccumulator2.curveTo(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                pathAccumulator2.relativeHorizontalLineTo(16.0f);
                pathAccumulator2.curveTo(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                pathAccumulator2.verticalLineTo(6.0f);
                pathAccumulator2.curveTo(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                pathAccumulator2.horizontalLineTo(4.0f);
                pathAccumulator2.arcTo(2.9f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f);
                pathAccumulator2.close();
                ImageVectorBuilder.addPath(imageVectorBuilder2, pathAccumulator2.nodes, fill2);
                imageRes2 = imageVectorBuilder2.build();
                CompositionLocals.roundedRectangle = imageRes2;
            }
            List icons = ListUtils.listOf(new ImageRes[]{imageRes, imageRes2});
            // The label and icon lists each gain one "none" entry, so both keep the same length, 3
            // with showNone and 2 without.
            if (showNone) {
                impl.b0(1198902107);
                String stringRes = ArcTextUtils.getStringRes(impl, R.string.tool_none);
                Boolean noneSelected = !enabled;
                Collection collection = (Collection) ListUtils.singletonList(new yt4(stringRes, noneSelected));
                labels = CollectionUtils.plus((Iterable) labels, collection);
            } else {
                impl.b0(1198904258);
            }
            impl.p(false);
            if (showNone) {
                impl.b0(1198905833);
                Collection collection = (Collection) ListUtils.singletonList(ImageResources.load(impl, R.drawable.disabled_by_default));
                icons = CollectionUtils.plus((Iterable) icons, collection);
            } else {
                impl.b0(1198907428);
            }
            impl.p(false);
            Map map;
            if (showNone) {
                impl.b0(1198908802);
                map = Collections.singletonMap(0, ImageResources.load(impl, R.drawable.disabled_by_default));
                impl.p(false);
            } else {
                impl.b0(1198910182);
                impl.p(false);
                map = DefaultOptions.Empty;
            }
            // dirty & 7168 forwards only function1's slot (bits 10 to 12) as ColumnSections'
            // fourth slot.
            ColumnSections(labels, icons, map, function1, impl, dirty & 7168);
        } else {
            impl.V();
        }
        kr5 scope = impl.t();
        if (scope != null) {
            scope.d = new WrapAndFillOptionsLambda(enabled, wrap, showNone, function1, changed);
        }
    }
}
