/*
 * Holds the captured values for three composable content blocks and renders one of them when
 * called with a scope, a composer and change flags. Each constructor fixes switchId at 0, 1 or 2
 * and packs its arguments into the same untyped fields, so a field's type depends on which
 * constructor ran. invoke casts the fields back according to switchId. Variant 0 draws a brand kit
 * screen, variant 1 a lazy list with remembered item content, and variant 2 a paywall with plans,
 * a purchase button, footer links and a close button. Each variant skips its body when the
 * composer reports that nothing needs running.
 */
package unnamed;

import android.content.Context;

import com.welmero.instagrids.R;

import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;

public final class ScreenContentLambda implements TripleBlock {
    /**
     * Chooses the branch in invoke; the constructors set it to 0, 1 or 2, and it is final, so one
     * instance always renders the same variant.
     */
    public final int switchId;
    /**
     * Untyped slots shared by all variants, so one slot's meaning changes per variant: value0 is a
     * BrandState in variant 0 but a List in variants 1 and 2. Any change to a constructor's slot
     * mapping must be matched by the casts in the matching invoke case.
     */
    public final Object value0;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final Object value4;
    public final Object value5;
    /**
     * In variant 0 stateA and stateB go to the colors section; in variant 1 they go into
     * ListContentLambda. In variant 2 stateA holds the selected plan id that each Plan.id is
     * compared with, and stateB goes into the footer ContextActionLambda.
     */
    public final MutableState2 stateA;
    public final MutableState2 stateB;
    /**
     * Declared as Object rather than MutableState2 because variant 2 stores an Action here, while
     * variants 0 and 1 store a state.
     */
    public final Object stateC;

    /**
     * Variant 0: brand state, action, font state, image cache, coroutine scope and repository fill
     * value0 to value5 in parameter order, and the three states fill stateA, stateB and stateC.
     */
    public ScreenContentLambda(BrandState brandState, Action onAction, FontListState fontListState, ImageCache imageCache, CoroutineScope2 coroutineScope2, BrandKitRepository brandKitRepository, MutableState2 mutableState, MutableState2 mutableState2, MutableState2 mutableState3) {
        this.switchId = 0;
        this.value0 = brandState;
        this.value1 = onAction;
        this.value2 = fontListState;
        this.value3 = imageCache;
        this.value4 = coroutineScope2;
        this.value5 = brandKitRepository;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
    }

    /**
     * Variant 1 stores values out of parameter order. list goes to value0, the three strings to
     * value1, value2 and value4, and the image cache to value3. The fourth state goes to value5
     * and the third to stateC. Case 1 of invoke reads the slots back with this same mapping.
     */
    public ScreenContentLambda(ImageCache imageCache, MutableState2 mutableState, MutableState2 mutableState2, MutableState2 mutableState3, MutableState2 mutableState4, String str, String str2, String str3, List list) {
        this.switchId = 1;
        this.value0 = list;
        this.value3 = imageCache;
        this.value1 = str;
        this.value2 = str2;
        this.value4 = str3;
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
        this.value5 = mutableState4;
    }

    // secondaryAction is accepted but not used by this content
    public ScreenContentLambda(List list, Action onClose, Action secondaryAction, BillingState billingState, Plan selectedPlan, Function1 onPurchase, Context context, Action onFooterAction, MutableState2 mutableState, MutableState2 mutableState2) {
        // value0 to value5 take the list, close action, billing state, selected plan, purchase
        // callback and context, so the footer action is stored in stateC and the two states in
        // stateA and stateB.
        this.switchId = 2;
        this.value0 = list;
        this.value1 = onClose;
        this.value2 = billingState;
        this.value3 = selectedPlan;
        this.value4 = onPurchase;
        this.value5 = context;
        this.stateC = onFooterAction;
        this.stateA = mutableState;
        this.stateB = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int switchId = this.switchId;
        // A slot never filled yields EMPTY from rememberedValue, so each comparison with it below
        // builds its remembered object only on the first pass or after its inputs change.
        EmptySlot empty = EmptyMarker.EMPTY;
        Unit unit = Unit.INSTANCE;
        Object stateC = this.stateC;
        Object value5 = this.value5;
        Object value4 = this.value4;
        Object value3 = this.value3;
        Object value2 = this.value2;
        Object value1 = this.value1;
        Object value0 = this.value0;
        // The modifier that every chain below starts from; each branch builds its own chain, so
        // one chain never leaks into another.
        FillModifier baseModifier = FillModifier.INSTANCE;
        switch (switchId) {
            case 0: {
                BrandState brandState = (BrandState) value0;
                Action action = (Action) value1;
                FontListState fontListState = (FontListState) value2;
                ImageCache imageCache = (ImageCache) value3;
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) value4;
                BrandKitRepository brandKitRepository = (BrandKitRepository) value5;
                MutableState2 mutableState = (MutableState2) stateC;
                Navigator navigator = (Navigator) obj;
                ComposerBase composerBase = (ComposerBase) obj2;
                int intValue = (Integer) obj3;
                // getClass() throws NullPointerException if the scope argument is null, so a
                // missing scope fails before any composition work.
                navigator.getClass();
                // Bits 1 and 2 describe the scope argument; when both are clear the composer is
                // asked, and 4 is ORed in if it changed, 2 if not.
                if ((intValue & 6) == 0) {
                    intValue |= ((Composer2Agg) composerBase).changed(navigator) ? 4 : 2;
                }
                // 0x13 keeps bits 0, 1 and 4; the value 18 means bit 0 is clear, the scope was
                // reported unchanged (2) and bit 4 is set. In that case shouldExecute receives
                // false and the else branch skips to the group end.
                boolean shouldRun = (intValue & 0x13) != 18;
                Composer2Agg composer = (Composer2Agg) composerBase;
                if (composer.shouldExecute(intValue & 1, shouldRun)) {
                    // A blank brand name shows the intro instead of the editor. The two branches
                    // use replace groups with distinct keys, so switching between them swaps the
                    // whole content.
                    if (StringUtils.isBlank(brandState.brandName)) {
                        composer.startReplaceGroup(108694931);
                        // The intro fills the screen, pads by the navigator's values and then
                        // consumes its insets.
                        BrandKitComposablesKt.brandKitIntro(action, fontListState, SizeModifiers.consumeInsets(SizeModifiers.paddingFrom(ColorModifiers.fillMaxSize(baseModifier, 1.0F), navigator), navigator), composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(109146105);
                        // The editor fills the screen, pads by the navigator, and scrolls
                        // vertically with a scroll state remembered from position 0. It then
                        // consumes the insets and adds padding of 20, 18, 20 and 48.
                        Modifier4 contentModifier = SizeModifiers.padding(SizeModifiers.consumeInsets(ColorScheme2.verticalScroll(SizeModifiers.paddingFrom(ColorModifiers.fillMaxSize(baseModifier, 1.0F), navigator), ColorScheme2.rememberScrollState(0, 1, composer), true), navigator), 20.0F,
                                18.0F, 20.0F, 48.0F);
                        // Children are spaced 28 apart and aligned to the start.
                        ColumnPolicy columnPolicy = Layout2.columnMeasurePolicy(new SpacedArrangement(28.0F, true, new ArrangementAlign(2)), Alignments.START, composer, 6);
                        int hashCode = Long.hashCode(composer.compoundKeyHash);
                        CompositionLocals locals = composer.currentLocals();
                        Modifier4 materialized = ModifierUtils.materialize(composer, contentModifier);
                        UiNode.COMPANION.getClass();
                        NodeFactory factory = NodeOps.CONSTRUCTOR;
                        // startNode followed by createNode on first insertion, or useNode on later
                        // passes, gives the setters below a node to write to. The setters then run
                        // in a fixed order: measure policy, locals, hash, update, modifier.
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, NodeOps.SET_MEASURE_POLICY, columnPolicy);
                        Updater.set(composer, NodeOps.SET_LOCALS, locals);
                        Updater.setHash(composer, hashCode, NodeOps.SET_HASH);
                        Updater.apply(composer, NodeOps.UPDATE);
                        Updater.set(composer, NodeOps.SET_MODIFIER, materialized);
                        // The header and divider come before the three sections, so they sit at
                        // the top of the column.
                        BrandKitComposablesKt.brandNameHeader(brandState, action, fontListState, composer, 0);
                        Dividers.divider(null, 0.0F, 0L, composer, 0, 7);
                        // Each section is a title plus a content lambda wrapped with a fixed key.
                        // The logos section gets the image cache, coroutine scope and repository,
                        // the colors section gets stateA and stateB, and the fonts section gets
                        // stateC.
                        BrandKitComposablesKt.titleWithBanner(StringResources.string(composer, R.string.feature_brandkit_logos),
                                ComposableLambdaKt.composableLambda(-147419379, new BrandSectionLambda(fontListState, imageCache, brandState, coroutineScope2, brandKitRepository, 0), composer), composer, 48);
                        BrandKitComposablesKt.titleWithBanner(StringResources.string(composer, R.string.feature_brandkit_colors),
                                ComposableLambdaKt.composableLambda(257449334, new BrandSectionLambda(fontListState, brandState, brandKitRepository, this.stateA, this.stateB), composer), composer, 48);
                        BrandKitComposablesKt.titleWithBanner(StringResources.string(composer, R.string.feature_brandkit_fonts),
                                ComposableLambdaKt.composableLambda(2065723093, new SectionContentLambda(brandState, fontListState, brandKitRepository, mutableState, 2), composer), composer, 48);
                        // The first endGroup closes the column node; the second closes the replace
                        // group opened for the editor branch.
                        composer.endGroup(true);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                List list = (List) value0;
                ImageCache imageCache = (ImageCache) value3;
                String str = (String) value1;
                String str2 = (String) value2;
                String str3 = (String) value4;
                MutableState2 mutableState = (MutableState2) stateC;
                MutableState2 mutableState2 = (MutableState2) value5;
                Navigator navigator = (Navigator) obj;
                ComposerBase composerBase = (ComposerBase) obj2;
                int intValue = (Integer) obj3;
                navigator.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= ((Composer2Agg) composerBase).changed(navigator) ? 4 : 2;
                }
                boolean shouldRun = (intValue & 0x13) != 18;
                Composer2Agg composer = (Composer2Agg) composerBase;
                if (composer.shouldExecute(intValue & 1, shouldRun)) {
                    // The list fills the screen, consumes the navigator's insets, pads by them,
                    // adds content inset padding and then 16 on all sides.
                    Modifier4 listModifier = SizeModifiers.paddingAll(InsetModifiers.contentInsetPadding(SizeModifiers.paddingFrom(SizeModifiers.consumeInsets(ColorModifiers.fillMaxSize(baseModifier, 1.0F), navigator), navigator)), 16.0F);
                    // Items are spaced 24 apart.
                    SpacedArrangement scrollPadding = new SpacedArrangement(24.0F, true, new ArrangementAlign(2));
                    // Single | instead of || makes every changed call run even after one returns
                    // true, so the composer is asked about all five inputs each pass.
                    boolean invalid = composer.changed(list) | composer.changedInstance(imageCache) | composer.changed(str) | composer.changed(str2) | composer.changed(str3);
                    Object content = composer.rememberedValue();
                    // ListContentLambda is rebuilt only when one of those five inputs changed or
                    // the slot is still EMPTY. The four states are captured but not compared, so a
                    // new state instance alone does not rebuild it.
                    if (invalid || content == empty) {
                        content = new ListContentLambda(imageCache, this.stateA, this.stateB, mutableState, mutableState2, str, str2, str3, list);
                        composer.updateRememberedValue(content);
                    }
                    // The remembered lambda is handed to lazyColumn as its item content, so the
                    // list reuses it until one of the compared inputs changes.
                    LazyLists.lazyColumn(listModifier, null, null, scrollPadding, null, null, false, null, (Function1) content, composer, 24576, 494);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                List list = (List) value0;
                Action onClose = (Action) value1;
                BillingState billingState = (BillingState) value2;
                Plan selectedPlan = (Plan) value3;
                Function1 onPurchase = (Function1) value4;
                Context context = (Context) value5;
                Action onFooterAction = (Action) stateC;
                ConstraintsScope scope = (ConstraintsScope) obj;
                ComposerBase composerBase = (ComposerBase) obj2;
                int intValue = (Integer) obj3;
                // Boxed zero used as the initial column height and as the first gradient stop
                // position.
                Float zero = 0.0F;
                scope.getClass();
                // Same flag handling as the other variants, applied to the constraints scope.
                if ((intValue & 6) == 0) {
                    intValue |= ((Composer2Agg) composerBase).changed(scope) ? 4 : 2;
                }
                boolean shouldRun = (intValue & 0x13) != 18;
                int skipBit = intValue & 1;
                Composer2Agg composer = (Composer2Agg) composerBase;
                if (composer.shouldExecute(skipBit, shouldRun)) {
                    // The header box is 42 percent of the scope's max height; a max height of 800
                    // gives 336.
                    float headerHeight = scope.maxHeight() * 0.42F;
                    ScrollPosition scrollState = ColorScheme2.rememberScrollState(0, 1, composer);
                    // Created once. plansTop starts null and is later written by the purchase
                    // button's placement callback; columnHeight starts at 0 and is written by the
                    // outer column's placement callback.
                    Object rememberedTop = composer.rememberedValue();
                    if (rememberedTop == empty) {
                        rememberedTop = States.mutableStateOf(null);
                        composer.updateRememberedValue(rememberedTop);
                    }
                    MutableState2 plansTop = (MutableState2) rememberedTop;
                    Object rememberedHeight = composer.rememberedValue();
                    if (rememberedHeight == empty) {
                        rememberedHeight = States.mutableStateOf(zero);
                        composer.updateRememberedValue(rememberedHeight);
                    }
                    MutableState2 columnHeight = (MutableState2) rememberedHeight;
                    composer.startReplaceGroup(1232865650);
                    DensityValue density = (DensityValue) composer.consume(Locals.DENSITY);
                    WeakHashMap viewMap = InsetsHolder.VIEW_MAP;
                    // The top status bar inset is read inside its own replace group; the value is
                    // compared on each pass to decide whether the scroll effect must be rebuilt.
                    float topInset = WindowInsetsAccess.current(composer).statusBars.getInsets().top;
                    composer.endGroup(false);
                    // Passed as the key to launchedEffect, so it flips only when the list goes
                    // between empty and non-empty.
                    Boolean hasPlans = !((Collection) list).isEmpty();
                    // PlanScrollEffect is rebuilt when the list instance, the top inset or the
                    // scroll state changes. It receives both remembered states along with those
                    // three inputs.
                    boolean effectInvalid = composer.changedInstance(list) | composer.changedFloat(topInset) | composer.changed(scrollState);
                    Object effect = composer.rememberedValue();
                    if (effectInvalid || effect == empty) {
                        effect = new PlanScrollEffect(list, topInset, scrollState, plansTop, columnHeight, null);
                        composer.updateRememberedValue(effect);
                    }
                    Effects.launchedEffect(composer, (Block2) effect, hasPlans);
                    Modifier4 fill = ColorModifiers.fillMaxSize(baseModifier, 1.0F);
                    Object sizeCallback = composer.rememberedValue();
                    // Created once, because columnHeight is itself remembered and never replaced.
                    if (sizeCallback == empty) {
                        sizeCallback = new StateSetterLambda(columnHeight, 1);
                        composer.updateRememberedValue(sizeCallback);
                    }
                    // The outer column reports its placement through sizeCallback and then scrolls
                    // with scrollState, the same state PlanScrollEffect receives.
                    Modifier4 scrollModifier = ColorScheme2.verticalScroll(ModifierUtils.onPlaced(fill, (Function1) sizeCallback), scrollState, true);
                    HorizontalAlign centerHorizontally = Alignments.CENTER_HORIZONTALLY;
                    VerticalArrangement top = Arrangements.TOP;
                    ColumnPolicy columnPolicy = Layout2.columnMeasurePolicy(top, centerHorizontally, composer, 48);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals locals = composer.currentLocals();
                    Modifier4 materialized = ModifierUtils.materialize(composer, scrollModifier);
                    UiNode.COMPANION.getClass();
                    NodeFactory factory = NodeOps.CONSTRUCTOR;
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The setters are kept in locals because the header, title, row and plans
                    // nodes below reuse them through LayoutHelpers.setHashAndApply.
                    NodeSetter setPolicy = NodeOps.SET_MEASURE_POLICY;
                    Updater.set(composer, setPolicy, columnPolicy);
                    NodeSetter setLocals = NodeOps.SET_LOCALS;
                    Updater.set(composer, setLocals, locals);
                    Integer hash = hashCode;
                    NodeSetter setHash = NodeOps.SET_HASH;
                    Updater.setHash(composer, hash, setHash);
                    NodeUpdate update = NodeOps.UPDATE;
                    Updater.apply(composer, update);
                    NodeSetter setModifier = NodeOps.SET_MODIFIER;
                    Updater.set(composer, setModifier, materialized);
                    // header image with a gradient fading into the background
                    Modifier4 headerModifier = ColorModifiers.height(ColorModifiers.fillMaxWidth(baseModifier, 1.0F), headerHeight);
                    // The header box stacks its children from the top start, so the image and
                    // gradient overlap in the same area.
                    BoxPolicy boxPolicy = Boxes.measurePolicy(Alignments.TOP_START, false);
                    int headerHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals headerLocals = composer.currentLocals();
                    Modifier4 headerMaterialized = ModifierUtils.materialize(composer, headerModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setPolicy, boxPolicy);
                    Updater.set(composer, setLocals, headerLocals);
                    LayoutHelpers.setHashAndApply(headerHash, composer, setHash, composer, update);
                    Updater.set(composer, setModifier, headerMaterialized);
                    // The image is emitted before the gradient box, so the gradient is drawn over
                    // it.
                    PaywallComposables.headerImage(ColorModifiers.fillMaxSize(baseModifier, 1.0F), composer, 6);
                    Modifier4 gradientModifier = ColorModifiers.fillMaxSize(baseModifier, 1.0F);
                    // Three stops: transparent at 0, the background at 35 percent alpha at 0.45,
                    // and the full background at 1, so the image's lower part blends into the
                    // page.
                    ColorStop[] stops = new ColorStop[3];
                    long transparent = ColorValue.TRANSPARENT;
                    ColorValue transparentColor = new ColorValue(transparent);
                    stops[0] = new ColorStop(zero, transparentColor);
                    Float middle = 0.45F;
                    long faded = ColorValue.copyAlpha(PaywallComposables.backgroundColor(composer), 0.35F);
                    ColorValue fadedColor = new ColorValue(faded);
                    stops[1] = new ColorStop(middle, fadedColor);
                    Float end = 1.0F;
                    long background = PaywallComposables.backgroundColor(composer);
                    ColorValue backgroundColor = new ColorValue(background);
                    stops[2] = new ColorStop(end, backgroundColor);
                    Boxes.box(Backgrounds.withBrush(gradientModifier, BrushFactory.verticalGradient(stops, 0.0F, 14), null, 6), composer, 0);
                    BiasAlign bottomCenter = Alignments.BOTTOM_CENTER;
                    // The title column is aligned to the bottom center of the header box.
                    // paddingDefault pads it by 24, and widthInDefault bounds its width between 0
                    // and 520.
                    Modifier4 titleModifier = ColorModifiers.widthInDefault(SizeModifiers.paddingDefault(BoxScopeImpl.INSTANCE.align(baseModifier, bottomCenter), 24.0F, 0.0F, 2), 0.0F, 520.0F, 1);
                    ColumnPolicy titlePolicy = Layout2.columnMeasurePolicy(top, Alignments.START, composer, 0);
                    int titleHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals titleLocals = composer.currentLocals();
                    Modifier4 titleMaterialized = ModifierUtils.materialize(composer, titleModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setPolicy, titlePolicy);
                    Updater.set(composer, setLocals, titleLocals);
                    LayoutHelpers.setHashAndApply(titleHash, composer, setHash, composer, update);
                    Updater.set(composer, setModifier, titleMaterialized);
                    VerticalAlign centerVertically = Alignments.CENTER_VERTICALLY;
                    // The row holds the title and the badge, centered vertically.
                    RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.START, centerVertically, composer, 48);
                    int rowHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals rowLocals = composer.currentLocals();
                    Modifier4 rowMaterialized = ModifierUtils.materialize(composer, baseModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setPolicy, rowPolicy);
                    Updater.set(composer, setLocals, rowLocals);
                    LayoutHelpers.setHashAndApply(rowHash, composer, setHash, composer, update);
                    Updater.set(composer, setModifier, rowMaterialized);
                    String title = StringResources.string(composer, R.string.billing_pro_title);
                    long titleColor = PaywallComposables.titleColor(composer);
                    long titleSize = HeaderUtils.textUnit(4294967296L, 30.599998F);
                    long titleLineHeight = HeaderUtils.textUnit(4294967296L, 36.0F);
                    ValueBox bold = ValueBox.BOLD;
                    TextBlock.text(title, null, titleColor, null, titleSize, null, bold, null, 0L, null, null, titleLineHeight, 0, false, 0, 0, null, null, composer,
                            1597440, 48, 260010);
                    // spacerThenString emits a spacer of 10 and returns the billing_pro_badge
                    // string for the badge text.
                    String badge = LayoutHelpers.spacerThenString(baseModifier, 10.0F, composer, R.string.billing_pro_badge, composer);
                    CompositionLocalKey localColors = ColorDefaults.LOCAL_COLORS;
                    long badgeTextColor = ((TextStyleHolder) composer.consume(localColors)).onPrimary;
                    long badgeSize = HeaderUtils.textUnit(4294967296L, 11.7F);
                    long letterSpacing = HeaderUtils.spFromInt(1);
                    // The badge takes the theme's primary color as a background with corners
                    // rounded by 8, uses onPrimary for its text, and is padded 9 and 3.
                    TextBlock.text(badge, SizeModifiers.paddingPair(Backgrounds.withColor(baseModifier, ((TextStyleHolder) composer.consume(localColors)).primary, Shape2.rounded(8.0F)), 9.0F, 3.0F), badgeTextColor, null, badgeSize, null, bold,
                            null, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer, 102260736, 0, 261800);
                    // endRowThenSpacer closes the row node and adds a spacer of 10 before the
                    // subtitle.
                    LayoutHelpers.endRowThenSpacer(composer, true, baseModifier, 10.0F, composer);
                    TextBlock.text(StringResources.string(composer, R.string.billing_pro_subtitle), null, PaywallComposables.subtitleColor(composer), null,
                            HeaderUtils.textUnit(4294967296L, 17.1F), null, null, null, 0L, null, null, HeaderUtils.textUnit(4294967296L, 23.4F),
                            0, false, 0, 0, null, null, composer, 24576, 48, 260074);
                    // Closes the title column and then the header box, in that order.
                    composer.endGroup(true);
                    composer.endGroup(true);
                    Spacers.spacer(composer, ColorModifiers.height(baseModifier, 28.0F));
                    // The feature list uses the same 24 padding and 520 width cap as the title, so
                    // the two line up.
                    PaywallComposables.featureList(ColorModifiers.fillMaxWidth(ColorModifiers.widthInDefault(SizeModifiers.paddingDefault(baseModifier, 24.0F, 0.0F, 2), 0.0F, 520.0F, 1), 1.0F), composer, 6);
                    Spacers.spacer(composer, ColorModifiers.height(baseModifier, 24.0F));
                    // The plans column repeats the 24 padding and 520 width cap.
                    Modifier4 plansModifier = ColorModifiers.fillMaxWidth(ColorModifiers.widthInDefault(SizeModifiers.paddingDefault(baseModifier, 24.0F, 0.0F, 2), 0.0F, 520.0F, 1), 1.0F);
                    ColumnPolicy plansPolicy = Layout2.columnMeasurePolicy(top, centerHorizontally, composer, 48);
                    int plansHash = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocals plansLocals = composer.currentLocals();
                    Modifier4 plansMaterialized = ModifierUtils.materialize(composer, plansModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, setPolicy, plansPolicy);
                    Updater.set(composer, setLocals, plansLocals);
                    LayoutHelpers.setHashAndApply(plansHash, composer, setHash, composer, update);
                    Updater.set(composer, setModifier, plansMaterialized);
                    // Loading is checked first, so a BillingLoading state shows the spinner even
                    // when the list already holds plans. Otherwise an empty list shows the
                    // unavailable text, and only a non-empty list reaches the plans loop.
                    if (billingState instanceof BillingLoading) {
                        composer.startReplaceGroup(-1620826823);
                        ProgressIndicators.circular(SizeModifiers.paddingDefault(baseModifier, 0.0F, 32.0F, 1), PaywallComposables.titleColor(composer), 0.0F, 0L, 0, 0.0F, composer, 6, 60);
                        composer.endGroup(false);
                    } else if (list.isEmpty()) {
                        composer.startReplaceGroup(1294105032);
                        // The inner replace group wraps only the string lookup, nested inside the
                        // branch's own group.
                        composer.startReplaceGroup(-1620818756);
                        String unavailable = StringResources.string(composer, R.string.billing_plans_unavailable);
                        composer.endGroup(false);
                        long subtitleColor = PaywallComposables.subtitleColor(composer);
                        long smallSize = HeaderUtils.textUnit(4294967296L, 13.5F);
                        TextBlock.text(unavailable, SizeModifiers.paddingDefault(baseModifier, 0.0F, 24.0F, 1), subtitleColor, null, smallSize, null, null, null, 0L, null, new TextAlignment(3),
                                0L, 0, false, 0, 0, null, null, composer, 24624, 0, 261096);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1294579673);
                        composer.startReplaceGroup(-1620807093);
                        // Each plan is marked selected when its id equals the String in stateA; a
                        // null value compares false because equals is called on plan.id.
                        for (Plan plan : (List<Plan>) list) {
                            String planId = plan.id;
                            MutableState2 selectedId = this.stateA;
                            boolean selected = planId.equals((String) selectedId.getValue());
                            // onSelect is remembered per loop pass and rebuilt when that pass's
                            // plan instance changes; PlanSelectLambda gets the plan and stateA.
                            boolean planChanged = composer.changedInstance(plan);
                            Object onSelect = composer.rememberedValue();
                            if (planChanged || onSelect == empty) {
                                onSelect = new PlanSelectLambda(plan, selectedId, 0);
                                composer.updateRememberedValue(onSelect);
                            }
                            PaywallComposables.planOption(plan, selected, (Action) onSelect, composer, 0);
                            Spacers.spacer(composer, ColorModifiers.height(baseModifier, 14.0F));
                        }
                        composer.endGroup(false);
                        Spacers.spacer(composer, ColorModifiers.height(baseModifier, 24.0F));
                        // Created once and attached through onPlaced to the purchase button, so
                        // the button's placement reaches plansTop through StateSetterLambda.
                        Object positionCallback = composer.rememberedValue();
                        if (positionCallback == empty) {
                            positionCallback = new StateSetterLambda(plansTop, 2);
                            composer.updateRememberedValue(positionCallback);
                        }
                        PaywallComposables.purchaseButton(selectedPlan, onPurchase, ModifierUtils.onPlaced(baseModifier, (Function1) positionCallback), composer, 384);
                        Spacers.spacer(composer, ColorModifiers.height(baseModifier, 14.0F));
                        TextBlock.text(StringResources.string(composer, R.string.billing_pro_renews), null, PaywallComposables.subtitleColor(composer), null,
                                HeaderUtils.textUnit(4294967296L, 13.5F), null, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0,
                                0, null, null, composer, 24576, 0, 261098);
                        composer.endGroup(false);
                    }
                    Spacers.spacer(composer, ColorModifiers.height(baseModifier, 16.0F));
                    // The footer lambda is rebuilt when the context instance or the footer action
                    // changes. Code 13 and stateB are passed along unchanged to
                    // ContextActionLambda.
                    boolean footerChanged = composer.changedInstance(context) | composer.changed(onFooterAction);
                    Object footerAction = composer.rememberedValue();
                    if (footerChanged || footerAction == empty) {
                        footerAction = new ContextActionLambda(13, context, onFooterAction, this.stateB);
                        composer.updateRememberedValue(footerAction);
                    }
                    PaywallComposables.footerLinks((Action) footerAction, composer, 0);
                    Spacers.spacer(composer, ColorModifiers.height(baseModifier, 12.0F));
                    // Closes the plans column. The bottom inset spacer then belongs to the outer
                    // scroll column, which the following endGroup closes.
                    composer.endGroup(true);
                    Spacers.spacer(composer, InsetModifiers.bottomInsetHeight(baseModifier));
                    composer.endGroup(true);
                    // The close button is emitted after the scroll column, so it is drawn above
                    // it. It is aligned top end in the constraints scope, below the status bar
                    // padding, then padded 12 and sized 44.
                    Modifier4 closeModifier = ColorModifiers.size(SizeModifiers.paddingAll(InsetModifiers.statusBarsPadding(scope.align(baseModifier, Alignments.TOP_END)), 12.0F), 44.0F);
                    long white = ColorValue.WHITE;
                    // The button's container is white at 22 percent alpha and its content is
                    // white; clicks go to onClose.
                    IconButtons.iconButton(onClose, closeModifier, false, ButtonColors.iconButtonColors(ColorValue.copyAlpha(white, 0.22F), white, 0L, 0L, composer, 12), null, CloseIconContent.INSTANCE, composer, 1572864, 52);
                    composer.startReplaceGroup(-443694044);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
