/*
 * Implements thirteen three-argument lambdas chosen by caseIndex, all sharing one Function0 named
 * onClick. Cases 0–4 draw a labelled export chip from one of five string resources. Cases 5, 8, 9
 * and 11 draw a button, icon or tile that calls onClick, and case 6 returns a clickable modifier.
 * Cases 7 and 10 build a header row and an error column node by node. The default case is a
 * measure block in which onClick supplies a Dp instead of handling clicks. Cases 0–4 and 7–10
 * first test change flags, then either emit their content or call V() according to the composer's
 * S() result.
 */
package unnamed;

import com.welmero.instagrids.R;

public final class ScreenContentLambda3 implements ThreeArgFunction {
    public final int caseIndex;
    public final Function0 onClick;

    public ScreenContentLambda3(int caseIndex, Function0 onClick) {
        this.caseIndex = caseIndex;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int caseIndex = this.caseIndex;
        Shape2 shape = null;
        FillModifier modifier = FillModifier.a;
        Function0 onClick = this.onClick;
        int four = 4;
        boolean enabled = true;
        Unit unit = Unit.a;
        int zero = 0;
        // Any index above 11 or below 0 takes the default measure branch. It reads its three
        // arguments as scope, measurable and constraints rather than value, composer and flags.
        switch (caseIndex) {
            case 0:
                boolean booleanValue = (Boolean) arg1;
                Composer composer = (Composer) arg2;
                int intValue = (Integer) arg3;
                // When neither bit of mask 6 is set, the composer's g() for the boolean fills them
                // in: 4 when g() returns true, 2 otherwise.
                if ((intValue & 6) == 0) {
                    intValue |= !((ComposerImpl) composer).g(booleanValue) ? 2 : four;
                }
                // Only flags with bits 0x10 and 0x2 set and bit 0x1 clear give false, e.g. 0x12;
                // flags 0x04 or 0x02 give true. This result and bit 0x1 are passed to S().
                boolean changed = (intValue & 0x13) == 18 ? false : enabled;
                int slot = intValue & 1;
                ComposerImpl impl = (ComposerImpl) composer;
                // S() decides whether the chip is emitted on this pass; when it returns false, V()
                // is called and nothing is drawn.
                if (impl.S(slot, changed)) {
                    String s = StringResources.getStringRes(impl, R.string.export_download);
                    ComposableLambda2 downloadIcon = BoolUtils.k;
                    // The flags' bits 0x2 to 0x8 are shifted up nine places into mask 0x1c00 and
                    // 0x6000 is added. For example, flags 4 become 0x800 | 0x6000 = 0x6800.
                    ExportUiKt.labeledChip(s, this.onClick, null, booleanValue, downloadIcon, impl, intValue << 9 & 0x1c00 | 0x6000);
                } else {
                    impl.V();
                }
                return unit;
            // Cases 1 to 4 repeat case 0 step by step, changing only the label resource and the
            // icon, taken from BoolUtils l, m, n and o.
            case 1:
                booleanValue = (Boolean) arg1;
                composer = (Composer) arg2;
                intValue = (Integer) arg3;
                if ((intValue & 6) == 0) {
                    intValue |= !((ComposerImpl) composer).g(booleanValue) ? 2 : four;
                }
                changed = (intValue & 0x13) == 18 ? false : enabled;
                slot = intValue & 1;
                impl = (ComposerImpl) composer;
                if (impl.S(slot, changed)) {
                    String s = StringResources.getStringRes(impl, R.string.export_full_preview);
                    ComposableLambda2 fullPreviewIcon = BoolUtils.l;
                    ExportUiKt.labeledChip(s, this.onClick, null, booleanValue, fullPreviewIcon, impl, intValue << 9 & 0x1c00 | 0x6000);
                } else {
                    impl.V();
                }
                return unit;
            case 2:
                booleanValue = (Boolean) arg1;
                composer = (Composer) arg2;
                intValue = (Integer) arg3;
                if ((intValue & 6) == 0) {
                    intValue |= !((ComposerImpl) composer).g(booleanValue) ? 2 : four;
                }
                changed = (intValue & 0x13) == 18 ? false : enabled;
                slot = intValue & 1;
                impl = (ComposerImpl) composer;
                if (impl.S(slot, changed)) {
                    String s = StringResources.getStringRes(impl, R.string.export_instagram);
                    ComposableLambda2 instagramIcon = BoolUtils.m;
                    ExportUiKt.labeledChip(s, this.onClick, null, booleanValue, instagramIcon, impl, intValue << 9 & 0x1c00 | 0x6000);
                } else {
                    impl.V();
                }
                return unit;
            case 3:
                booleanValue = (Boolean) arg1;
                composer = (Composer) arg2;
                intValue = (Integer) arg3;
                if ((intValue & 6) == 0) {
                    intValue |= !((ComposerImpl) composer).g(booleanValue) ? 2 : four;
                }
                changed = (intValue & 0x13) == 18 ? false : enabled;
                slot = intValue & 1;
                impl = (ComposerImpl) composer;
                if (impl.S(slot, changed)) {
                    String s = StringResources.getStringRes(impl, R.string.export_tiktok);
                    ComposableLambda2 tiktokIcon = BoolUtils.n;
                    ExportUiKt.labeledChip(s, this.onClick, null, booleanValue, tiktokIcon, impl, intValue << 9 & 0x1c00 | 0x6000);
                } else {
                    impl.V();
                }
                return unit;
            case 4:
                booleanValue = (Boolean) arg1;
                composer = (Composer) arg2;
                intValue = (Integer) arg3;
                if ((intValue & 6) == 0) {
                    intValue |= !((ComposerImpl) composer).g(booleanValue) ? 2 : four;
                }
                changed = (intValue & 0x13) == 18 ? false : enabled;
                slot = intValue & 1;
                impl = (ComposerImpl) composer;
                if (impl.S(slot, changed)) {
                    String s = StringResources.getStringRes(impl, R.string.export_more);
                    ComposableLambda2 moreIcon = BoolUtils.o;
                    ExportUiKt.labeledChip(s, this.onClick, null, booleanValue, moreIcon, impl, intValue << 9 & 0x1c00 | 0x6000);
                } else {
                    impl.V();
                }
                return unit;
            case 5:
                RowScope rowScope = (RowScope) arg1;
                Composer composerx = (Composer) arg2;
                ((Integer) arg3).getClass();
                rowScope.getClass();
                // Unlike cases 0–4 there is no skip test; the Integer argument is only
                // null-checked. The modifier is sized 44 and clipped with RoundShapes.a, then
                // given ExceptionUtil.i with a ColorValue.b colour built from 0.55 and
                // ColorScheme2.n.
                Modifier4 decorated = ExceptionUtil.i(ClipModifiers.h(ColorModifiers.p(modifier, 44.0F), RoundShapes.a), ColorValue.b(ColorValue.b, 0.55F), ColorScheme2.n);
                ComposableLambda2 icon = BoolUtils.p;
                EditorScreen.h(onClick, decorated, false, null, null, icon, composerx, 1572864, 60);
                return unit;
            case 6:
                composer = (Composer) arg2;
                ComposerImpl composedImpl = (ComposerImpl) composer;
                ((Integer) arg3).getClass();
                // The group opened here is closed by the p(false) just before the return. Each
                // branch below opens and closes its own inner group, so both paths leave the
                // nesting balanced.
                composedImpl.b0(-756081143);
                Density density = (Density) composedImpl.j(LocalDensity.a);
                // With a Density present, the shape stays null. Without one, the value P() returns
                // is used, or StringBuilderUtil.f's value when P() returns the ComposeConstants.a
                // marker.
                if (density != null) {
                    composedImpl.b0(-1604682242);
                    composedImpl.p(false);
                } else {
                    composedImpl.b0(-1604549624);
                    Object remembered = composedImpl.P();
                    shape = (Shape2) (remembered == ComposeConstants.a ? StringBuilderUtil.f(composedImpl) : remembered);
                    composedImpl.p(false);
                }
                // The built modifier is returned instead of emitted, so this case yields a
                // Modifier4 rather than Unit.
                Modifier4 clickable = SubscriptionKt.m(FillModifier.a, shape, density, true, null, onClick);
                composedImpl.p(false);
                return clickable;
            case 7:
                ComposeScope columnScope = (ComposeScope) arg1;
                Composer composerd = (Composer) arg2;
                int i = (Integer) arg3;
                columnScope.getClass();
                // Cases 7 to 9 test mask 0x11, where only the value 16 counts as unchanged. For
                // example, flags 0x10 give 0 and flags 0x11 give 1.
                int changed3 = (i & 0x11) != 16 ? 1 : zero;
                int slot3 = i & 1;
                ComposerImpl headerImpl = (ComposerImpl) composerd;
                if (headerImpl.S(slot3, changed3 != 0)) {
                    // The column's measure policy, composition locals, a hash of the composer's T
                    // value and its modifier are all computed before the node is started.
                    ColumnMeasurePolicy columnPolicy = MeasurePolicies.a(Preconditions3.c, Alignments.n, headerImpl, zero);
                    int hashCode = Long.hashCode(headerImpl.T);
                    ComposeKeysHolder columnLocals = headerImpl.l();
                    FillModifier base = FillModifier.a;
                    Modifier4 columnModifier = Layout2.F(headerImpl, base);
                    ComposeRoot.t1.getClass();
                    ComposeNode nodeFactory = ComposeKeys.b;
                    // After f0(), the S field tells whether nodes are being inserted: if so, k()
                    // creates one from the factory, otherwise o0() is called. The keyed updates
                    // below then write to that node.
                    headerImpl.f0();
                    if (headerImpl.S) {
                        headerImpl.k(nodeFactory);
                    } else {
                        headerImpl.o0();
                    }
                    ComposeKey policyKey = ComposeKeys.f;
                    // Policy, locals, hash, reset and modifier are written in that order. The row
                    // below repeats the same sequence, with StringBuilderUtil.q covering the hash
                    // and reset steps.
                    ComposeUpdater.n(headerImpl, policyKey, columnPolicy);
                    ComposeKey localsKey = ComposeKeys.e;
                    ComposeUpdater.n(headerImpl, localsKey, columnLocals);
                    Integer integer = hashCode;
                    ComposeKey hashKey = ComposeKeys.g;
                    ComposeUpdater.i(headerImpl, integer, hashKey);
                    ModifierKey resetKey = ComposeKeys.h;
                    ComposeUpdater.m(headerImpl, resetKey);
                    ComposeKey modifierKey = ComposeKeys.d;
                    ComposeUpdater.n(headerImpl, modifierKey, columnModifier);
                    Modifier4 rowPadding = SizeModifiers.Q(ColorModifiers.f(base, 1.0F), 20.0F, 0.0F, 2);
                    VerticalAlignment verticalAlignment = Alignments.l;
                    MeasureResult rowPolicy = RowMeasure.a(Preconditions3.a, verticalAlignment, headerImpl, 48);
                    int hashCode1 = Long.hashCode(headerImpl.T);
                    ComposeKeysHolder rowLocals = headerImpl.l();
                    Modifier4 rowModifier = Layout2.F(headerImpl, rowPadding);
                    headerImpl.f0();
                    if (headerImpl.S) {
                        headerImpl.k(nodeFactory);
                    } else {
                        headerImpl.o0();
                    }
                    ComposeUpdater.n(headerImpl, policyKey, rowPolicy);
                    ComposeUpdater.n(headerImpl, localsKey, rowLocals);
                    StringBuilderUtil.q(hashCode1, headerImpl, hashKey, headerImpl, resetKey);
                    ComposeUpdater.n(headerImpl, modifierKey, rowModifier);
                    String title = StringResources.getStringRes(headerImpl, R.string.home_explore);
                    CompositionLocal styles = ComposeKeys2.a;
                    TextStyle titleStyle = ((TextStyleHolder) headerImpl.j(styles)).g;
                    ValueBox titleWeight = ValueBox.h;
                    // The title takes style g and weight ValueBox.h from the styles local, and its
                    // modifier is a FloatFlagElement built from 1.0 and true.
                    TextBlock.b(title, new FloatFlagElement(1.0F, true), 0L, null, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, headerImpl, 1572864, 0, 131004);
                    String seeAll = StringResources.getStringRes(headerImpl, R.string.home_see_all_templates);
                    TextStyle seeAllStyle = ((TextStyleHolder) headerImpl.j(styles)).i;
                    long seeAllColor = ((ColorPalette) headerImpl.j(StyleKeys.a)).a;
                    // Only the see-all text is clickable: SubscriptionKt.o wraps onClick, then
                    // SizeModifiers.O applies 4. Its colour is field a of the palette local.
                    TextBlock.b(seeAll, SizeModifiers.O(SubscriptionKt.o(base, false, null, null, onClick, 15), 4.0F), seeAllColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, seeAllStyle, headerImpl, 0, 0, 131064);
                    // The two p(true) calls close the row node and then the column node, in
                    // reverse order of how they were started.
                    headerImpl.p(true);
                    headerImpl.p(true);
                } else {
                    headerImpl.V();
                }
                return unit;
            case 8:
                columnScope = (ComposeScope) arg1;
                composerd = (Composer) arg2;
                i = (Integer) arg3;
                columnScope.getClass();
                changed3 = (i & 0x11) != 16 ? 1 : zero;
                slot3 = i & 1;
                ComposerImpl iconImpl = (ComposerImpl) composerd;
                if (iconImpl.S(slot3, changed3 != 0)) {
                    // Draws CircularIcon.d with onClick at size 38; no layout node is built here.
                    CircularIcon.d(onClick, null, 38.0F, iconImpl, 384);
                } else {
                    iconImpl.V();
                }
                return unit;
            case 9:
                columnScope = (ComposeScope) arg1;
                composerd = (Composer) arg2;
                i = (Integer) arg3;
                columnScope.getClass();
                changed3 = (i & 0x11) != 16 ? 1 : zero;
                slot3 = i & 1;
                ComposerImpl tileImpl = (ComposerImpl) composerd;
                if (tileImpl.S(slot3, changed3 != 0)) {
                    // ClickableTile.c gets a modifier from ColorModifiers.t with 120, together
                    // with onClick.
                    ClickableTile.c(ColorModifiers.t(modifier, 120.0F), onClick, tileImpl, 6);
                } else {
                    tileImpl.V();
                }
                return unit;
            case 10:
                Navigator navigator = (Navigator) arg1;
                Composer composerd2 = (Composer) arg2;
                int i2 = (Integer) arg3;
                navigator.getClass();
                // Here the change bits come from f(navigator) instead of g() on a boolean. The
                // navigator also feeds SizeModifiers.N for the column modifier.
                if ((i2 & 6) == 0) {
                    i2 |= !((ComposerImpl) composerd2).f(navigator) ? 2 : four;
                }
                int changed2 = (i2 & 0x13) != 18 ? 1 : zero;
                int slot2 = i2 & 1;
                ComposerImpl errorImpl = (ComposerImpl) composerd2;
                if (errorImpl.S(slot2, changed2 != 0)) {
                    Modifier4 errorModifier = SizeModifiers.O(ColorModifiers.d(SizeModifiers.N(modifier, navigator), 1.0F), 24.0F);
                    ComposeBrush alignment = Alignments.o;
                    // The error column holds, in order: a text from feature_svgsdk_error_load, an
                    // ImageResources.a element with a 16 modifier, and a Layout2.a button that
                    // shows GradientParser.p and calls onClick. The following p(true) closes the
                    // column.
                    ColumnMeasurePolicy errorPolicy = MeasurePolicies.a(Preconditions3.d, alignment, errorImpl, 54);
                    int hashCode2 = Long.hashCode(errorImpl.T);
                    ComposeKeysHolder errorLocals = errorImpl.l();
                    Modifier4 errorContent = Layout2.F(errorImpl, errorModifier);
                    ComposeRoot.t1.getClass();
                    ComposeNode errorNodeFactory = ComposeKeys.b;
                    errorImpl.f0();
                    if (errorImpl.S) {
                        errorImpl.k(errorNodeFactory);
                    } else {
                        errorImpl.o0();
                    }
                    ComposeUpdater.n(errorImpl, ComposeKeys.f, errorPolicy);
                    ComposeUpdater.n(errorImpl, ComposeKeys.e, errorLocals);
                    ComposeUpdater.i(errorImpl, hashCode2, ComposeKeys.g);
                    ComposeUpdater.m(errorImpl, ComposeKeys.h);
                    ComposeUpdater.n(errorImpl, ComposeKeys.d, errorContent);
                    TextBlock.b(StringResources.getStringRes(errorImpl, R.string.feature_svgsdk_error_load), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TextStyleHolder) errorImpl.j(ComposeKeys2.a)).j, errorImpl, 0, 0, 131070);
                    ImageResources.a(errorImpl, ColorModifiers.h(modifier, 16.0F));
                    ComposableLambda2 labelContent = GradientParser.p;
                    Layout2.a(onClick, null, false, null, null, null, null, null, labelContent, errorImpl, 805306368, 510);
                    errorImpl.p(true);
                } else {
                    errorImpl.V();
                }
                return unit;
            case 11:
                RowScope rowScope2 = (RowScope) arg1;
                Composer composerd3 = (Composer) arg2;
                ((Integer) arg3).getClass();
                rowScope2.getClass();
                ComposableLambda2 buttonContent = ListUtils3.i;
                // Same call as case 5, but with a null modifier and a last argument of 62 instead
                // of 60.
                EditorScreen.h(onClick, null, false, null, null, buttonContent, composerd3, 1572864, 62);
                return unit;
            default:
                DrawScopeHost measureScope = (DrawScopeHost) arg1;
                Measurable measurable = (Measurable) arg2;
                Constraints constraints = (Constraints) arg3;
                // The Dp from onClick is turned into an int: 0 when Dp.c reports it equal to NaN,
                // otherwise measureScope.s0 of it.
                float dpValue = ((Dp) onClick.invoke()).a;
                long packed = constraints.a;
                // SizeMath.f combines that int with the packed constraints. The result becomes one
                // int argument of Constraints.a, which is called with the original packed value
                // and 11.
                int adjusted = SizeMath.f(Dp.c(dpValue, Float.NaN) ? zero : measureScope.s0(dpValue), packed);
                ImageSize placeable = measurable.x(Constraints.a(constraints.a, 0, 0, adjusted, 0, 11));
                int width = placeable.a;
                int height = placeable.b;
                LayoutBlock placement = new LayoutBlock(placeable, 17);
                // Reports a layout of the placeable's own width and height, with DefaultOptions.a
                // and a LayoutBlock built over the placeable.
                return measureScope.J(width, height, DefaultOptions.a, placement);
        }
    }
}
