/*
 * Runs one of eight UI bodies through a single three-argument invoke, picked by the variant fixed
 * at construction. Each constructor writes its arguments into the untyped slots first to fifth,
 * and the slot an argument lands in differs by constructor. invoke casts the slots back by that
 * same mapping, so a constructor and its case must be changed together. Six bodies are composable:
 * they read the arguments as a layout scope, a composer and an int of change bits, emit nodes and
 * remembered values through the composer, and return Unit. Cases 4 and 5 instead read the
 * arguments as plain data and hand a new job to CommonCalls.launch on a stored scope.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.welmero.instagrids.R;

import java.io.File;
import java.util.List;

/**
 * Composable and callback bodies shared by several screens; {@code variant} selects which one runs.
 */
public final class ComposeContentLambda3 implements Function3 {
    /**
     * Set once by a constructor and never changed. invoke runs cases 0 to 6 for matching values
     * and the default body for anything else, including the 7 set by the first constructor.
     */
    public final int variant;
    /**
     * Untyped slots shared by every variant. Each case casts them back to the types its
     * constructor stored, so the slot a constructor writes must match the slot its case reads.
     */
    public final Object first, third, second, fourth, fifth;

    /**
     * Selects the default body. navigator goes to first, onSuccess to third, the two state holders
     * to second and fourth, and marketingCallback to fifth, which is the order the default case
     * casts them back.
     */
    public ComposeContentLambda3(SheetContent marketingCallback, LaunchScope navigator, Function0 onSuccess, MutableValueState snackbarHostState, MutableValueState snackbarController) {
        this.variant = 7;
        this.first = navigator;
        this.third = onSuccess;
        this.second = snackbarHostState;
        this.fourth = snackbarController;
        this.fifth = marketingCallback;
    }

    /**
     * Selects case 1. The callbacks are stored crosswise, onBack in third and onItemChange in
     * first, which is how case 1 reads them.
     */
    public ComposeContentLambda3(Function0 onBack, Function1 onItemChange, Function0[] items, MutableValueState layers, MutableValueState options) {
        this.variant = 1;
        this.third = onBack;
        this.first = onItemChange;
        this.second = items;
        this.fourth = layers;
        this.fifth = options;
    }

    /**
     * Selects case 2, storing the arguments in plain first-to-fifth order.
     */
    public ComposeContentLambda3(ItemPickerState state, Function1 onLayerSelected, Function0 onClose, Function1 content, LayerHandler layerHandler) {
        this.variant = 2;
        this.first = state;
        this.second = onLayerSelected;
        this.third = onClose;
        this.fourth = content;
        this.fifth = layerHandler;
    }

    /**
     * Selects case 6, storing the arguments in plain first-to-fifth order.
     */
    public ComposeContentLambda3(Uri uri, ImageFetcher imageLoader, Function0 onDismiss, Function1 onResult, Uri currentUri) {
        this.variant = 6;
        this.first = uri;
        this.second = imageLoader;
        this.third = onDismiss;
        this.fourth = onResult;
        this.fifth = currentUri;
    }

    /**
     * The only constructor that can select variants 0, 3, 4 and 5, or any other value, which falls
     * to the default body. It swaps its middle arguments: the third goes into fourth and the
     * fourth into third, so callers must order arguments to suit the target case's casts.
     */
    public ComposeContentLambda3(Object rateTapCount, Object reviewManager, Object reduceMotion, Object activity, Object navigator, int i) {
        this.variant = i;
        this.first = rateTapCount;
        this.second = reviewManager;
        this.fourth = reduceMotion;
        this.third = activity;
        this.fifth = navigator;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object n) {
        int i2 = this.variant;
        ModifierCompanion modifier = ModifierCompanion.INSTANCE;
        EmptyMarker emptyMarker = ComposeConstants.EMPTY;
        // Shared by the composable cases. It starts false and becomes true unless the masked
        // change bits equal the pattern the case tests: 18 under mask 19, or 16 under mask 17 in
        // case 6.
        boolean z = false;
        Unit unit = Unit.INSTANCE;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (i2) {
            case 0: {
                BrandInfo brandInfo = (BrandInfo) first;
                BrandKitRepository brandKitRepository = (BrandKitRepository) second;
                SizeSpec size = (SizeSpec) fourth;
                Function0 onIndustryClick = (Function0) third;
                FontListState state = (FontListState) fifth;
                Navigator boxOrNull = (Navigator) scope;
                Composer composer2 = (Composer) composer;
                int intValue = ((Integer) n).intValue();
                // Called only for its side effect: a null scope throws NullPointerException here,
                // before any composition work starts.
                boxOrNull.getClass();
                // When neither bit of mask 6 is set, the scope bits are filled in from f: 4 if f
                // returns true, else 2. For example, n = 0 with f true gives intValue 4.
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) composer2).f(boxOrNull) ? 4 : 2;
                }
                // Mask 19 keeps bits 16, 2 and 1, so z stays false only for exactly 18. With
                // intValue 4 from the example above, 4 & 19 = 4, so z becomes true.
                if ((intValue & 19) != 18) {
                    z = true;
                }
                ComposerImpl composer3 = (ComposerImpl) composer2;
                // S gets bit 1 of the flags and z. When it returns false, none of the form is
                // emitted and only V runs.
                if (composer3.S(intValue & 1, z)) {
                    // Modifiers are built inside out: fill the size, apply the scope's padding
                    // values, scroll vertically with a remembered scroll state, consume and pad
                    // the insets, then apply side paddings of 28, 34, 28 and 44.
                    Modifier columnModifier = PaddingUtils.paddingSides(InsetsModifiers.insetsPadding(PaddingUtils.consumeInsets(ScrollModifiers.verticalScroll(PaddingUtils.paddingValues(ColorModifiers.fillMaxSize(modifier, 1.0f), boxOrNull), ScrollModifiers.rememberScrollState(0, 1, composer3), true), boxOrNull)), 28.0f, 34.0f, 28.0f, 44.0f);
                    VerticalArrangement verticalArrangement = Arrangements.top;
                    HorizontalAlignment horizontalStart = Alignments.horizontalStart;
                    ColumnMeasurePolicy columnPolicy = PolicyFactory.column(verticalArrangement, horizontalStart, composer3, 0);
                    int keyHash = Long.hashCode(composer3.T);
                    CompositionLocals locals = composer3.l();
                    Modifier materialized = ModifierMaterializer.materialize(composer3, columnModifier);
                    ComposeRoot.instance.getClass();
                    NodeFactory composeNode = ComposeKeys.nodeConstructor;
                    // Every layout node below is emitted in the same sequence. f0 runs first, then
                    // k with the node factory when S is true or o0 otherwise, then the measure
                    // policy, locals, key hash, deactivation check and modifier are set in that
                    // order.
                    composer3.f0();
                    if (composer3.S) {
                        composer3.k(composeNode);
                    } else {
                        composer3.o0();
                    }
                    UpdaterKey updaterKey = ComposeKeys.setMeasurePolicy;
                    ComposeUpdater.set(composer3, updaterKey, columnPolicy);
                    UpdaterKey updaterKey2 = ComposeKeys.setLocals;
                    ComposeUpdater.set(composer3, updaterKey2, locals);
                    Integer valueOf = keyHash;
                    UpdaterKey updaterKey3 = ComposeKeys.setKeyHash;
                    ComposeUpdater.setKeyHash(composer3, valueOf, updaterKey3);
                    ModifierKey modifierKey = ComposeKeys.deactivatedCheck;
                    ComposeUpdater.applyCheck(composer3, modifierKey);
                    UpdaterKey updaterKey4 = ComposeKeys.setModifier;
                    ComposeUpdater.set(composer3, updaterKey4, materialized);
                    TextComposables.text(StringResources.string(composer3, R.string.feature_brandkit_tell_us), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, NavGraphBuilderHelper.typography(composer3).headline, composer3, 0, 0, 131070);
                    BasicComposables.spacer(composer3, ColorModifiers.height(modifier, 48.0f));
                    String str = brandInfo.businessName;
                    String str2 = brandInfo.industry;
                    // The setBusinessName reference is rebuilt only when h reports a different
                    // repository or the slot still holds the empty marker. Otherwise the stored
                    // instance is reused, keeping the callback object the same across passes.
                    boolean repositoryChanged = composer3.h(brandKitRepository);
                    Object setBusinessName = composer3.P();
                    if (repositoryChanged || setBusinessName == emptyMarker) {
                        setBusinessName = new MethodReferenceLambda(1, brandKitRepository, BrandKitRepository.class, "setBusinessName", "setBusinessName(Ljava/lang/String;)V", 0, 2);
                        composer3.l0(setBusinessName);
                    }
                    CallableReference functionReference = (CallableReference) setBusinessName;
                    ImeOptions imeOptions = new ImeOptions(2, 0, 0, 126);
                    Modifier fieldModifier = ColorModifiers.fillMaxWidth(modifier, 1.0f);
                    // The field's value comes from brandInfo.businessName and its edits go to the
                    // repository setter. It uses the shape passed in as size, the same shape the
                    // industry box below uses.
                    BoolUtils.textField(str, (Function1) functionReference, fieldModifier, false, false, null, UiHelpers.businessNameLabel, null, null, null, null, null, null, false, null, imeOptions, null, true, 0, 0, size, null, composer3, 1573248, 12779520, 6127544);
                    BasicComposables.spacer(composer3, ColorModifiers.height(modifier, 30.0f));
                    // This one flag decides both the text and the colour of the industry value. A
                    // blank industry shows the choose-industry prompt in mutedText; otherwise the
                    // resolved industry label shows in the text colour.
                    boolean isBlank = StringChecks.isBlank(str2);
                    // Full width and at least 64 tall, clipped to size and given a 1-wide outline
                    // border in the same shape. It is clickable to onIndustryClick and padded 16
                    // and 10 symmetrically.
                    Modifier industryModifier = PaddingUtils.paddingSymmetric(ClickModifiers.clickable(BorderModifiers.border(UiHelpers.clip(ColorModifiers.heightIn(ColorModifiers.fillMaxWidth(modifier, 1.0f), 64.0f, 0.0f, 2), size), 1.0f, NavGraphBuilderHelper.colors(composer3).outline, size), false, null, null, onIndustryClick, 15), 16.0f, 10.0f);
                    // Inner column that stacks the caption above the value row, with 4 between
                    // them.
                    ColumnMeasurePolicy industryPolicy = PolicyFactory.column(new SpacedArrangement(4.0f, true, new ArrangementAlignment(2)), horizontalStart, composer3, 6);
                    int keyHash2 = Long.hashCode(composer3.T);
                    CompositionLocals locals2 = composer3.l();
                    Modifier materialized2 = ModifierMaterializer.materialize(composer3, industryModifier);
                    composer3.f0();
                    if (composer3.S) {
                        composer3.k(composeNode);
                    } else {
                        composer3.o0();
                    }
                    ComposeUpdater.set(composer3, updaterKey, industryPolicy);
                    ComposeUpdater.set(composer3, updaterKey2, locals2);
                    ComposeInlineHelpers.setKeyHashAndCheck(keyHash2, composer3, updaterKey3, composer3, modifierKey);
                    ComposeUpdater.set(composer3, updaterKey4, materialized2);
                    String industryTitle = StringResources.string(composer3, R.string.feature_brandkit_industry);
                    TextStyle textStyle = NavGraphBuilderHelper.typography(composer3).label;
                    TextComposables.text(industryTitle, null, NavGraphBuilderHelper.colors(composer3).mutedText, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer3, 0, 0, 131066);
                    VerticalAlignment verticalCenter = Alignments.verticalCenter;
                    // Row holding the industry text and a 24-sized icon box, centred vertically.
                    LayoutMeasurePolicy rowPolicy = RowFactory.row(Arrangements.start, verticalCenter, composer3, 48);
                    int keyHash3 = Long.hashCode(composer3.T);
                    CompositionLocals locals3 = composer3.l();
                    Modifier materialized3 = ModifierMaterializer.materialize(composer3, modifier);
                    composer3.f0();
                    if (composer3.S) {
                        composer3.k(composeNode);
                    } else {
                        composer3.o0();
                    }
                    ComposeUpdater.set(composer3, updaterKey, rowPolicy);
                    ComposeUpdater.set(composer3, updaterKey2, locals3);
                    ComposeInlineHelpers.setKeyHashAndCheck(keyHash3, composer3, updaterKey3, composer3, modifierKey);
                    ComposeUpdater.set(composer3, updaterKey4, materialized3);
                    String industryLabel;
                    // Each branch opens a group under its own key with b0 and closes it with
                    // p(false). Switching between blank and non-blank therefore changes which
                    // group is present.
                    if (!isBlank) {
                        composer3.b0(1569163936);
                        industryLabel = BrandKitContent.industryLabel(brandInfo, composer3);
                        composer3.p(false);
                    } else {
                        industryLabel = ComposeInlineHelpers.groupedString(composer3, 1569165821, R.string.feature_brandkit_choose_industry, composer3, false);
                    }
                    TextStyle textStyle2 = NavGraphBuilderHelper.typography(composer3).body;
                    long industryColor;
                    if (!isBlank) {
                        composer3.b0(1569172333);
                        industryColor = NavGraphBuilderHelper.colors(composer3).text;
                        composer3.p(false);
                    } else {
                        composer3.b0(1569174420);
                        industryColor = NavGraphBuilderHelper.colors(composer3).mutedText;
                        composer3.p(false);
                    }
                    // Weight 1 lets the text take the row width left over after the 24-sized icon
                    // box.
                    TextComposables.text(industryLabel, new WeightModifier(1.0f, true), industryColor, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle2, composer3, 0, 24960, 110584);
                    Modifier iconBoxModifier = ColorModifiers.size(modifier, 24.0f);
                    BoxMeasurePolicy iconBoxPolicy = Measurements.box(Alignments.center, false);
                    int keyHash4 = Long.hashCode(composer3.T);
                    CompositionLocals locals4 = composer3.l();
                    Modifier materialized4 = ModifierMaterializer.materialize(composer3, iconBoxModifier);
                    composer3.f0();
                    if (composer3.S) {
                        composer3.k(composeNode);
                    } else {
                        composer3.o0();
                    }
                    ComposeUpdater.set(composer3, updaterKey, iconBoxPolicy);
                    ComposeUpdater.set(composer3, updaterKey2, locals4);
                    ComposeInlineHelpers.setKeyHashAndCheck(keyHash4, composer3, updaterKey3, composer3, modifierKey);
                    ComposeUpdater.set(composer3, updaterKey4, materialized4);
                    // The icon comes from state.icon and is tinted mutedText, like the blank-state
                    // prompt.
                    VectorIcon.icon(state.icon, null, null, NavGraphBuilderHelper.colors(composer3).mutedText, composer3, 48, 4);
                    // The three flags match the three nodes opened since the industry column: the
                    // icon box, the row and the inner column.
                    NodeGroups.endNodes(composer3, true, true, true);
                    // Only the exact, case-sensitive string "Other" reveals a second field. It is
                    // bound to setOtherIndustry with the same remember-and-rebuild rule as the
                    // business name field.
                    if (str2.equals("Other")) {
                        composer3.b0(-1525726492);
                        BasicComposables.spacer(composer3, ColorModifiers.height(modifier, 30.0f));
                        String str3 = brandInfo.otherIndustry;
                        boolean repositoryChanged2 = composer3.h(brandKitRepository);
                        Object setOtherIndustry = composer3.P();
                        if (repositoryChanged2 || setOtherIndustry == emptyMarker) {
                            setOtherIndustry = new MethodReferenceLambda(1, brandKitRepository, BrandKitRepository.class, "setOtherIndustry", "setOtherIndustry(Ljava/lang/String;)V", 0, 3);
                            composer3.l0(setOtherIndustry);
                        }
                        CallableReference otherIndustryReference = (CallableReference) setOtherIndustry;
                        ImeOptions otherImeOptions = new ImeOptions(2, 0, 0, 126);
                        Modifier otherFieldModifier = ColorModifiers.fillMaxWidth(modifier, 1.0f);
                        BoolUtils.textField(str3, (Function1) otherIndustryReference, otherFieldModifier, false, false, null, UiHelpers.otherIndustryLabel, null, null, null, null, null, null, false, null, otherImeOptions, null, true, 0, 0, size, null, composer3, 1573248, 12779520, 6127544);
                    } else {
                        // The empty branch still opens a keyed group, so the shared p(false) after
                        // the if/else always has a group to close.
                        composer3.b0(-1532014408);
                    }
                    composer3.p(false);
                    // Closes the outer scrolling column opened at the start of this case.
                    composer3.p(true);
                } else {
                    composer3.V();
                }
                return unit;
            }
            case 1: {
                Function0 onBack = (Function0) third;
                Function1 onItemChange = (Function1) first;
                Function0[] items = (Function0[]) second;
                MutableValueState layers = (MutableValueState) fourth;
                ValueState options = (MutableValueState) fifth;
                Navigator it = (Navigator) scope;
                Composer content = (Composer) composer;
                int intValue2 = ((Integer) n).intValue();
                it.getClass();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((ComposerImpl) content).f(it) ? 4 : 2;
                }
                if ((intValue2 & 19) != 18) {
                    z = true;
                }
                ComposerImpl contentImpl = (ComposerImpl) content;
                if (contentImpl.S(intValue2 & 1, z)) {
                    // Remembered with no dependency check, so the back callback keeps the layers
                    // holder it captured on the first pass.
                    Object onBackPressed = contentImpl.P();
                    if (onBackPressed == emptyMarker) {
                        onBackPressed = new ComposeHelpersLambda(layers, 9);
                        contentImpl.l0(onBackPressed);
                    }
                    ComposableLambdaFactory.handleBack(false, (Function0) onBackPressed, contentImpl, 48, 1);
                    // The screen receives whatever file the options holder contains at the time
                    // this body runs.
                    File selectedFile = (File) options.getValue();
                    boolean itemsChanged = contentImpl.h(items);
                    Object handleImport = contentImpl.P();
                    // Rebuilt when h reports a different items array, so the import callback
                    // always wraps the current array.
                    if (itemsChanged || handleImport == emptyMarker) {
                        handleImport = new ArrayCallbackLambda(18, items);
                        contentImpl.l0(handleImport);
                    }
                    // intValue2 & 14 forwards only bits 2, 4 and 8 of the flags computed above.
                    SetupGridScreens.screen(it, selectedFile, onBack, onItemChange, (Function1) handleImport, contentImpl, intValue2 & 14);
                } else {
                    contentImpl.V();
                }
                return unit;
            }
            case 2: {
                ItemPickerState state2 = (ItemPickerState) first;
                Function1 onLayerSelected = (Function1) second;
                Function0 onClose = (Function0) third;
                Function1 content2 = (Function1) fourth;
                LayerHandler layerHandler = (LayerHandler) fifth;
                ColumnContentScope column = (ColumnContentScope) scope;
                Composer row = (Composer) composer;
                int intValue = ((Integer) n).intValue();
                column.getClass();
                if ((intValue & 6) == 0) {
                    intValue |= ((ComposerImpl) row).f(column) ? 4 : 2;
                }
                if ((intValue & 19) != 18) {
                    z = true;
                }
                ComposerImpl composer4 = (ComposerImpl) row;
                if (composer4.S(intValue & 1, z)) {
                    // A new LazyItems wraps the state's item list on each pass. It is one of the
                    // inputs compared before the list content is rebuilt.
                    List items2 = state2.getState().items;
                    LazyItems lazyItems = new LazyItems(items2);
                    ListScrollState listState = ListScrollStates.remember(composer4);
                    // Three holders that start at null and are created only on the first pass.
                    // They are then passed unchanged into LayerListContent.
                    Object next = composer4.P();
                    if (next == emptyMarker) {
                        next = StateFactory.mutableStateOf(null);
                        composer4.l0(next);
                    }
                    MutableValueState drawingItem = (MutableValueState) next;
                    Object next2 = composer4.P();
                    if (next2 == emptyMarker) {
                        next2 = StateFactory.mutableStateOf(null);
                        composer4.l0(next2);
                    }
                    MutableValueState jsonItem = (MutableValueState) next2;
                    Object next3 = composer4.P();
                    if (next3 == emptyMarker) {
                        next3 = StateFactory.mutableStateOf(null);
                        composer4.l0(next3);
                    }
                    MutableValueState textItem = (MutableValueState) next3;
                    // The move callback is rebuilt only when f reports a change in state2, and the
                    // pager is built from it and the list state.
                    boolean stateChanged = composer4.f(state2);
                    Object onMove = composer4.P();
                    if (stateChanged || onMove == emptyMarker) {
                        onMove = new ItemsSnapshotLambda(state2, null, 1);
                        composer4.l0(onMove);
                    }
                    Pager pager = FlowBuilders.rememberPager(listState, (Function2) onMove, composer4);
                    Modifier headerModifier = ColorModifiers.fillMaxWidth(modifier, 1.0f);
                    // Header box filling the width; the title and the close button are aligned
                    // inside it independently.
                    BoxMeasurePolicy rowMeasurePolicy = Measurements.box(Alignments.topStart, false);
                    int keyHash5 = Long.hashCode(composer4.T);
                    CompositionLocals compositionLocals = composer4.l();
                    Modifier rowModifier = ModifierMaterializer.materialize(composer4, headerModifier);
                    ComposeRoot.instance.getClass();
                    NodeFactory composeNode2 = ComposeKeys.nodeConstructor;
                    composer4.f0();
                    if (composer4.S) {
                        composer4.k(composeNode2);
                    } else {
                        composer4.o0();
                    }
                    UpdaterKey measurePolicyKey = ComposeKeys.setMeasurePolicy;
                    ComposeUpdater.set(composer4, measurePolicyKey, rowMeasurePolicy);
                    UpdaterKey localsKey = ComposeKeys.setLocals;
                    ComposeUpdater.set(composer4, localsKey, compositionLocals);
                    Integer valueOf2 = keyHash5;
                    UpdaterKey content3 = ComposeKeys.setKeyHash;
                    ComposeUpdater.setKeyHash(composer4, valueOf2, content3);
                    ModifierKey modifier2 = ComposeKeys.deactivatedCheck;
                    ComposeUpdater.applyCheck(composer4, modifier2);
                    UpdaterKey updaterKey5 = ComposeKeys.setModifier;
                    ComposeUpdater.set(composer4, updaterKey5, rowModifier);
                    String layersTitle = StringResources.string(composer4, R.string.editor_layers);
                    long titleColor = BoolUtils.primaryTextColor(composer4);
                    long titleSize = HeaderUtils.sp(18);
                    FontWeights titleWeight = FontWeights.titleWeight;
                    BoxAlignment center = Alignments.center;
                    BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
                    // Title centred with 20 above and 12 below, at 18sp in the title weight.
                    TextComposables.text(layersTitle, PaddingUtils.paddingDefaults(boxScope.align(modifier, center), 0.0f, 20.0f, 0.0f, 12.0f, 5), titleColor, null, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 1597440, 0, 262056);
                    // Close button aligned top-end with 8 of padding, 44 in size, coloured from
                    // the palette's buttonContainer and the primary text colour.
                    InteractionComposables.iconButton(onClose, ColorModifiers.size(PaddingUtils.paddingDefaults(boxScope.align(modifier, Alignments.topEnd), 0.0f, 8.0f, 8.0f, 0.0f, 9), 44.0f), false, NavGraphBuilderHelper.iconButtonColors(((ColorPalette) composer4.j(StyleKeys.LOCAL_COLORS)).buttonContainer, BoolUtils.primaryTextColor(composer4), 0L, 0L, composer4, 12), null, LayerPanelSlots.closeIcon, composer4, 1572864, 52);
                    // Closes the header box before the spacer and the list area.
                    composer4.p(true);
                    BasicComposables.spacer(composer4, ColorModifiers.height(modifier, 4.0f));
                    // Created once, so the list's nested scroll keeps the same link across passes.
                    Object next4 = composer4.P();
                    if (next4 == emptyMarker) {
                        next4 = new NestedScrollLink();
                        composer4.l0(next4);
                    }
                    NestedScrollLink scrollLink = (NestedScrollLink) next4;
                    // An empty item list shows a placeholder column instead of the list.
                    if (lazyItems.isEmpty()) {
                        composer4.b0(1663308846);
                        // Placeholder column padded 32 and 40 and centred horizontally.
                        Modifier emptyModifier = PaddingUtils.paddingSymmetric(ColorModifiers.fillMaxWidth(modifier, 1.0f), 32.0f, 40.0f);
                        HorizontalAlignment horizontalCenter = Alignments.horizontalCenter;
                        ColumnMeasurePolicy emptyPolicy = PolicyFactory.column(Arrangements.top, horizontalCenter, composer4, 48);
                        int keyHash6 = Long.hashCode(composer4.T);
                        CompositionLocals compositionLocals2 = composer4.l();
                        Modifier emptyListModifier = ModifierMaterializer.materialize(composer4, emptyModifier);
                        composer4.f0();
                        if (composer4.S) {
                            composer4.k(composeNode2);
                        } else {
                            composer4.o0();
                        }
                        ComposeUpdater.set(composer4, measurePolicyKey, emptyPolicy);
                        ComposeUpdater.set(composer4, localsKey, compositionLocals2);
                        ComposeInlineHelpers.setKeyHashAndCheck(keyHash6, composer4, content3, composer4, modifier2);
                        ComposeUpdater.set(composer4, updaterKey5, emptyListModifier);
                        // A 72-sized circle filled with the surface colour, with a 34-sized layers
                        // icon centred inside it.
                        Modifier iconCircle = BackgroundModifiers.background(UiHelpers.clip(ColorModifiers.size(modifier, 72.0f), ShapeFactory.circle), BoolUtils.surfaceColor(composer4), ShapeDefaults.rectangle);
                        BoxMeasurePolicy iconPolicy = Measurements.box(center, false);
                        int keyHash7 = Long.hashCode(composer4.T);
                        CompositionLocals compositionLocals3 = composer4.l();
                        Modifier iconModifier = ModifierMaterializer.materialize(composer4, iconCircle);
                        composer4.f0();
                        if (composer4.S) {
                            composer4.k(composeNode2);
                        } else {
                            composer4.o0();
                        }
                        ComposeUpdater.set(composer4, measurePolicyKey, iconPolicy);
                        ComposeUpdater.set(composer4, localsKey, compositionLocals3);
                        ComposeInlineHelpers.setKeyHashAndCheck(keyHash7, composer4, content3, composer4, modifier2);
                        ComposeUpdater.set(composer4, updaterKey5, iconModifier);
                        ImagePainter layersPainter = BasicComposables.painter(composer4, R.drawable.layers);
                        long iconTint = BoolUtils.secondaryTextColor(composer4);
                        PainterIcon.icon(layersPainter, null, ColorModifiers.size(modifier, 34.0f), iconTint, composer4, 432, 0);
                        ComposeInlineHelpers.endNodeWithSpacer(composer4, true, modifier, 16.0f, composer4);
                        TextComposables.text(StringResources.string(composer4, R.string.layers_empty_title), null, BoolUtils.primaryTextColor(composer4), null, HeaderUtils.sp(17), null, titleWeight, null, 0L, null, new TextAlignValue(3), 0L, 0, false, 0, 0, null, null, composer4, 1597440, 0, 261034);
                        BasicComposables.spacer(composer4, ColorModifiers.height(modifier, 6.0f));
                        TextComposables.text(StringResources.string(composer4, R.string.layers_empty_message), null, BoolUtils.secondaryTextColor(composer4), null, HeaderUtils.sp(14), null, null, null, 0L, null, new TextAlignValue(3), HeaderUtils.sp(20), 0, false, 0, 0, null, null, composer4, 24576, 48, 259050);
                        BasicComposables.spacer(composer4, ColorModifiers.height(modifier, 24.0f));
                        // p(true) closes the placeholder column and p(false) closes the group
                        // opened for this branch.
                        composer4.p(true);
                        composer4.p(false);
                    } else {
                        // This branch opens and immediately closes its keyed group, then emits the
                        // list after it.
                        composer4.b0(1655019446);
                        composer4.p(false);
                        Modifier listBase = ColorModifiers.fillMaxWidth(modifier, 1.0f);
                        // The list takes the space left in the panel column through weightFill and
                        // uses the nested scroll link remembered above.
                        Modifier listModifier = ComposeHelpers.nestedScroll(((ColumnContentScopeImpl) column).weightFill(listBase, false), scrollLink, null);
                        PaddingValues contentPadding = PaddingUtils.paddingValuesOf(0.0f, 0.0f, 0.0f, 24.0f, 7);
                        // Uses | rather than || so every h and f check runs on each pass instead
                        // of stopping at the first change. A change in any of the seven inputs
                        // rebuilds LayerListContent.
                        boolean listChanged = composer4.h(lazyItems) | composer4.f(state2) | composer4.f(pager) | composer4.f(onLayerSelected) | composer4.f(onClose) | composer4.f(content2) | composer4.h(layerHandler);
                        Object content4 = composer4.P();
                        if (listChanged || content4 == emptyMarker) {
                            // Argument order differs from creation order: jsonItem and textItem
                            // come before layerHandler, and drawingItem comes last.
                            content4 = new LayerListContent(lazyItems, state2, pager, onLayerSelected, onClose, content2, jsonItem, textItem, layerHandler, drawingItem);
                            composer4.l0(content4);
                        }
                        CommonCalls.lazyColumn(listModifier, listState, contentPadding, null, null, null, false, null, (Function1) content4, composer4, 384, 504);
                    }
                } else {
                    composer4.V();
                }
                return unit;
            }
            case 3: {
                IntState stateForUndo = (IntState) first;
                LocalValueSource component2 = (LocalValueSource) second;
                RenderOptions renderOptions = (RenderOptions) fourth;
                RenderState renderState = (RenderState) third;
                RenderActions renderActions = (RenderActions) fifth;
                AnimatedScope visibilityScope = (AnimatedScope) scope;
                Composer col = (Composer) composer;
                ((Integer) n).intValue();
                visibilityScope.getClass();
                ComposerImpl composerImpl = (ComposerImpl) col;
                // The semantics lambda is built once around stateForUndo and never rebuilt.
                Object next5 = composerImpl.P();
                if (next5 == emptyMarker) {
                    next5 = new IntStateLambda(stateForUndo, 7);
                    composerImpl.l0(next5);
                }
                Modifier clickableNoRipple = InteractionComposables.semantics(modifier, (Function1) next5);
                BoxMeasurePolicy boxMeasurePolicy = Measurements.box(Alignments.topStart, false);
                int keyHash8 = Long.hashCode(composerImpl.T);
                CompositionLocals compositionLocals4 = composerImpl.l();
                Modifier boxModifier = ModifierMaterializer.materialize(composerImpl, clickableNoRipple);
                ComposeRoot.instance.getClass();
                NodeFactory composeNode3 = ComposeKeys.nodeConstructor;
                composerImpl.f0();
                if (composerImpl.S) {
                    composerImpl.k(composeNode3);
                } else {
                    composerImpl.o0();
                }
                ComposeUpdater.set(composerImpl, ComposeKeys.setMeasurePolicy, boxMeasurePolicy);
                ComposeUpdater.set(composerImpl, ComposeKeys.setLocals, compositionLocals4);
                ComposeUpdater.setKeyHash(composerImpl, keyHash8, ComposeKeys.setKeyHash);
                ComposeUpdater.applyCheck(composerImpl, ComposeKeys.deactivatedCheck);
                ComposeUpdater.set(composerImpl, ComposeKeys.setModifier, boxModifier);
                // Makes component2 the value of ContentLocals.current for the wrapped content,
                // which receives the three render objects.
                UiHelpers.provideLocal(ContentLocals.current.provides(component2), ComposableLambdaFactory.composableLambda(704571559, new ProvidedContentLambda(renderOptions, renderState, renderActions, 1), composerImpl), composerImpl, 56);
                // Closes the box opened above.
                composerImpl.p(true);
                return unit;
            }
            case 4: {
                Context context = (Context) first;
                LaunchScope scope2 = (LaunchScope) second;
                MediaRepository provider = (MediaRepository) fourth;
                ActivityHolder activityProvider = (ActivityHolder) third;
                ItemPickerState state4 = (ItemPickerState) fifth;
                // The three arguments are data here: a URL string, a media kind and a payload.
                String url = (String) scope;
                MediaKind onResult = (MediaKind) composer;
                Payload payload = (Payload) n;
                // Both getClass calls reject null by throwing NullPointerException before the
                // toast or the job.
                url.getClass();
                onResult.getClass();
                // Duration 0 is Toast.LENGTH_SHORT. The toast is shown before the job is launched,
                // so it appears whatever the download's outcome.
                Toast.makeText(context, R.string.paste_link_downloading, 0).show();
                // The job gets the stored context, repository, activity holder and picker state
                // plus all three arguments; the last argument is null.
                PasteLinkDownloader downloader = new PasteLinkDownloader(url, provider, context, activityProvider, state4, onResult, payload, null);
                CommonCalls.launch(scope2, null, downloader, 3);
                return unit;
            }
            case 5: {
                LaunchScope scope3 = (LaunchScope) first;
                MediaRepository provider2 = (MediaRepository) second;
                ItemPickerState state5 = (ItemPickerState) fourth;
                Function0 onResult2 = (Function0) third;
                Context layers2 = (Context) fifth;
                // Data arguments again: a source Uri, an error message string and a payload.
                // Unlike case 4, no toast is shown.
                Uri url2 = (Uri) scope;
                String onErrorMsg = (String) composer;
                Payload payload2 = (Payload) n;
                url2.getClass();
                onErrorMsg.getClass();
                // The message comes first in the argument list, ahead of the repository and the
                // Uri.
                ImageImportCoroutine result2 = new ImageImportCoroutine(onErrorMsg, provider2, url2, state5, payload2, onResult2, layers2, null);
                CommonCalls.launch(scope3, null, result2, 3);
                return unit;
            }
            case 6: {
                Uri uri = (Uri) first;
                ImageFetcher imageLoader = (ImageFetcher) second;
                Function0 onDismiss = (Function0) third;
                Function1 onResult3 = (Function1) fourth;
                Uri currentUri = (Uri) fifth;
                ColumnContentScope BackgroundRemovalOverlay = (ColumnContentScope) scope;
                Composer composer5 = (Composer) composer;
                int intValue4 = ((Integer) n).intValue();
                BackgroundRemovalOverlay.getClass();
                // Unlike the other composable cases, there is no mask-6 fill-in. z is false only
                // when intValue4 & 17 equals 16: 16 gives false, while 0 or 17 give true.
                if ((intValue4 & 17) != 16) {
                    z = true;
                }
                ComposerImpl composer5Impl = (ComposerImpl) composer5;
                if (composer5Impl.S(intValue4 & 1, z)) {
                    // The current view comes from the AndroidLocals view local. The ViewLambda is
                    // rebuilt whenever h reports a different view and is passed to sideEffect.
                    View view2 = (View) composer5Impl.j(AndroidLocals.localView);
                    boolean viewChanged = composer5Impl.h(view2);
                    Object next6 = composer5Impl.P();
                    if (viewChanged || next6 == emptyMarker) {
                        next6 = new ViewLambda(9, view2);
                        composer5Impl.l0(next6);
                    }
                    BlurIconCache.sideEffect((Function0) next6, composer5Impl);
                    // The overlay fills the size with edge insets padding and receives both the
                    // uri and currentUri.
                    StringUtilsHelper.show(uri, imageLoader, onDismiss, onResult3, InsetsModifiers.edgeInsetsPadding(ColorModifiers.fillMaxSize(modifier, 1.0f)), currentUri, composer5Impl, 0);
                } else {
                    composer5Impl.V();
                }
                return unit;
            }
            default: {
                LaunchScope scope4 = (LaunchScope) first;
                Function0 snapshot = (Function0) third;
                MutableValueState player = (MutableValueState) second;
                MutableValueState legacyEffect = (MutableValueState) fourth;
                SheetContent content5 = (SheetContent) fifth;
                AnimatedScope recordPlacement = (AnimatedScope) scope;
                Composer composer6 = (Composer) composer;
                ((Integer) n).intValue();
                recordPlacement.getClass();
                ComposerImpl composer7 = (ComposerImpl) composer6;
                // Animatable that starts at 0f and is created once. It drives the sheet offset and
                // is also passed to the drag-stop handler.
                Object next7 = composer7.P();
                if (next7 == emptyMarker) {
                    next7 = BoolUtils.animatable(0.0f);
                    composer7.l0(next7);
                }
                FloatAnimatable tapFlow = (FloatAnimatable) next7;
                Object next8 = composer7.P();
                // Counter that starts at 0 and is created once. It feeds the semantics lambda and
                // is also passed to the drag-stop handler.
                if (next8 == emptyMarker) {
                    next8 = new IntState(0);
                    composer7.l0(next8);
                }
                IntState playbackError = (IntState) next8;
                // Both arguments give the sheet the same 28 rounding.
                SizeSpec sizeSpec = ShapeFactory.rounded(28.0f, 28.0f);
                long sheetColor = ((ColorPalette) composer7.j(StyleKeys.LOCAL_COLORS)).sheetBackground;
                Modifier baseModifier = ColorModifiers.fillMaxWidth(modifier, 1.0f);
                Object next9 = composer7.P();
                if (next9 == emptyMarker) {
                    next9 = new IntStateLambda(playbackError, 10);
                    composer7.l0(next9);
                }
                Modifier positionedModifier = InteractionComposables.semantics(baseModifier, (Function1) next9);
                boolean animatableChanged = composer7.h(tapFlow);
                Object next10 = composer7.P();
                if (animatableChanged || next10 == emptyMarker) {
                    // The offset lambda is rebuilt only when h reports a different animatable.
                    next10 = new AnimatableLambda(tapFlow, 2);
                    composer7.l0(next10);
                }
                Modifier tapModifier = ExposureIconCache.offset(positionedModifier, (Function1) next10);
                boolean changed = composer7.h(scope4) | composer7.h(tapFlow);
                Object next11 = composer7.P();
                // The seek callback is rebuilt when either the launch scope or the animatable
                // changes.
                if (changed || next11 == emptyMarker) {
                    next11 = new ScopedAnimatableLambda(scope4, tapFlow, 29);
                    composer7.l0(next11);
                }
                Function1 onSeek = (Function1) next11;
                DragDefaults dragDefaults = DraggableModifiers.defaults;
                // The drag state is created once, so it cannot capture onSeek directly. Its delta
                // callback reads onSeekRef instead, which rememberUpdatedState refreshes with the
                // latest onSeek on each pass.
                MutableValueState onSeekRef = StateFactory.rememberUpdatedState(onSeek, composer7);
                Object next12 = composer7.P();
                if (next12 == emptyMarker) {
                    UpdatedStateLambda onDelta = new UpdatedStateLambda(onSeekRef, 21);
                    DefaultDragState dragState = new DefaultDragState(onDelta);
                    composer7.l0(dragState);
                    next12 = dragState;
                }
                DragState gestureState = (DragState) next12;
                boolean changed2 = composer7.h(tapFlow) | composer7.h(scope4) | composer7.f(snapshot);
                Object next13 = composer7.P();
                if (changed2 || next13 == emptyMarker) {
                    // Rebuilt when tapFlow, scope4 or snapshot changes. player and legacyEffect
                    // are passed in as holders but are not compared.
                    next13 = new DragStopLambda(tapFlow, scope4, playbackError, player, snapshot, legacyEffect, null);
                    composer7.l0(next13);
                }
                Function3 onDragStopped = (Function3) next13;
                // Vertically draggable surface with the rounded shape and the palette's sheet
                // colour. Its content is SheetContentLambda wrapping content5.
                Surfaces.surface(DraggableModifiers.draggable(tapModifier, gestureState, DragOrientation.Vertical, false, null, false, onDragStopped, false, 188), sizeSpec, sheetColor, 0L, 0.0f, 0.0f, ComposableLambdaFactory.composableLambda(-393955724, new SheetContentLambda(content5, 13), composer7), composer7, 12582912, 120);
                return unit;
            }
        }
    }
}
