/*
 * Packs up to three captured values and a case number into a single two-argument function. invoke
 * switches on that number and casts the values to the types that branch needs. Most branches call
 * one composable, passing the composer from the first parameter. A few branches build layout nodes
 * directly, update list and state values, compute grid spans from constraints, or launch a
 * coroutine. The constructors differ only in which slot each value lands in and whether the case
 * number is fixed.
 */
package unnamed;

import android.content.Context;

import com.welmero.instagrids.MainActivity;
import com.welmero.instagrids.R;

import ist.composable.purchase.data.BillingManager;

import java.io.File;
import java.util.List;
import java.util.ListIterator;

public final class ComposeFunction implements SuspendFunction2 {
    /**
     * Chooses the branch in invoke. Numbers with no case of their own, including 29, run the
     * default branch.
     */
    public final int caseId;
    /**
     * The meaning and type of arg1 to arg3 depend entirely on caseId. A value of the wrong type
     * for its case fails with a ClassCastException when invoke runs.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Fixes caseId at 28 and ignores i. Case 28 reads the String from arg1, the Function1 from
     * arg2 and the Function0 from arg3, matching this argument order.
     */
    public ComposeFunction(Function1 arg2, String arg1, Function0 arg3, int i) {
        this.caseId = 28;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
    }

    public ComposeFunction(int caseId, Object arg1, Object arg2, Object arg3) {
        this.caseId = caseId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Fixes caseId at 4. Case 4 reads the Function0 from arg3, the FontListState from arg1 and the
     * Modifier from arg2.
     */
    public ComposeFunction(Function0 arg3, FontListState arg1, Modifier arg2, int i) {
        this.caseId = 4;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Fixes caseId at 7, which reads the dialog width mode from arg1, the Function1 from arg2 and
     * the Function0 from arg3.
     */
    public ComposeFunction(Function0 arg3, Function1 arg2, DialogWidthMode arg1, int i) {
        this.caseId = 7;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.arg1 = arg1;
    }

    /**
     * The int i is ignored; only caseId and the three values are kept.
     */
    public ComposeFunction(Object arg1, Object arg2, Object arg3, int i, int caseId) {
        this.caseId = caseId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    // Same as the five-argument form, but the second and third values go to arg3 and arg2.
    public ComposeFunction(Object arg1, Object arg3, Object arg2, int i, int caseId, boolean z) {
        this.caseId = caseId;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
    }

    /**
     * p1 is usually the composer and p2 an Integer of change flags. Case 11 takes two Integers,
     * case 22 two Floats, and cases 17 and 18 a density converter and Constraints. The result is
     * Unit, except that cases 17 and 18 return a SubcompositionResult and cases 16 and 19 can
     * return null.
     */
    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object p1, Object p2) {
        // z starts false and is set to true only inside branches that test the flag bits. Case 11
        // never changes it, so it always writes false.
        boolean z = false;
        switch (this.caseId) {
            case 0:
                Lifecycle lifecycle = (Lifecycle) this.arg1;
                OutcomeKt.handleEffect(lifecycle, (Function1) this.arg2, (Function0) this.arg3, (Composer) p1, ComposeUtilKt.interleaveBits(1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier = (Modifier) this.arg1;
                MutableState mutableState = (MutableState) this.arg2;
                ComposableLambda content = (ComposableLambda) this.arg3;
                ComposerImpl composerImpl = (ComposerImpl) p1;
                int intValue = (Integer) p2;
                // When the low two bits of the flags are exactly 2 (for example 6 & 3 = 2), z
                // stays false. Any other pattern sets it to true. shouldExecute receives both z
                // and the lowest bit to decide whether to run the body or skip the group.
                if ((intValue & 3) != 2) {
                    z = true;
                }
                if (composerImpl.shouldExecute(intValue & 1, z)) {
                    Object orCreateRememberedValue = composerImpl.rememberedValue();
                    // Empty marks a slot with nothing remembered yet. The StateWriter is created
                    // once and stored, so the same callback object is reused when this code runs
                    // again.
                    if (orCreateRememberedValue == ComposeConstants.Empty) {
                        orCreateRememberedValue = new StateWriter(mutableState, 0);
                        composerImpl.updateRememberedValue(orCreateRememberedValue);
                    }
                    Modifier callbackModifier = ListUtils3.withCallback(modifier, (Function1) orCreateRememberedValue);
                    MeasurePolicy rememberBox = Layouts.rememberBox(Alignments.start, true);
                    int hashCode = Long.hashCode(composerImpl.currentCompoundKeyHash);
                    CompositionContext compositionContext = composerImpl.compositionContext();
                    Modifier nodeModifier = ListUtils3.combine(composerImpl, callbackModifier);
                    ComposeNode composeNode = ComposeKeys.constructor;
                    // Every startNode must be followed either by createNode, while inserting new
                    // content, or by useNode, to reuse the existing node. Doing neither leaves the
                    // composer's node stack out of step.
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(composeNode);
                    } else {
                        composerImpl.useNode();
                    }
                    // The node's measure policy, local map, key hash, init step and modifier are
                    // applied in this order, right after the node is created or reused.
                    LineFactory.set(composerImpl, ComposeKeys.setMeasurePolicy, rememberBox);
                    LineFactory.set(composerImpl, ComposeKeys.setLocalMap, compositionContext);

                    LineFactory.setInt(composerImpl, hashCode, ComposeKeys.setCompositeKeyHash);

                    LineFactory.init(composerImpl, ComposeKeys.applyOnInit);
                    LineFactory.set(composerImpl, ComposeKeys.setModifier, nodeModifier);
                    // The content lambda runs inside the freshly set-up box node.
                    ContentInvoker.invokeAndEnd(0, content, composerImpl, true);
                } else {
                    // When execution is not needed, skipping to the group end keeps the composer's
                    // group structure balanced without running the body.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                CoroutineBuildersKt.Surface((ComposableLambda) this.arg1, (Modifier) this.arg2, (ComposableLambda) this.arg3, (Composer) p1, ComposeUtilKt.interleaveBits(391));
                return Unit.INSTANCE;
            case 3:
                BrandKitComposablesKt.brandNameHeader((BrandKit) this.arg1, (Function0) this.arg3, (FontListState) this.arg2, (Composer) p1, ComposeUtilKt.interleaveBits(1));
                return Unit.INSTANCE;
            case 4:
                BrandKitComposablesKt.brandKitIntro((Function0) this.arg3, (FontListState) this.arg1, (Modifier) this.arg2, (Composer) p1, ComposeUtilKt.interleaveBits(1));
                return Unit.INSTANCE;
            case 5:
                BrandKitComposablesKt.logoItem((File) this.arg1, (FontListState) this.arg2, (Function0) this.arg3, (Composer) p1, ComposeUtilKt.interleaveBits(1));
                return Unit.INSTANCE;
            case 6:
                BrandKitComposablesKt.colorSwatch((String) this.arg1, (FontListState) this.arg2, (Function0) this.arg3, (Composer) p1, ComposeUtilKt.interleaveBits(1));
                return Unit.INSTANCE;
            case 7:
                CanvasSizeUi.ratioDialog((Function0) this.arg3, (Function1) this.arg2, (DialogWidthMode) this.arg1, (Composer) p1, ComposeUtilKt.interleaveBits(7));
                return Unit.INSTANCE;
            case 8:
                // arg1 and arg2 may be null, and each null is shown as 0. With arg1 null, arg2 5
                // and a 1080 by 1920 canvas, the string gets 0, 5, 1080 and 1920.
                Integer num = (Integer) this.arg1;
                Integer num2 = (Integer) this.arg2;
                CanvasSize canvasSize = (CanvasSize) this.arg3;
                ComposerImpl composerImpl2 = (ComposerImpl) p1;
                int intValue2 = (Integer) p2;
                if ((intValue2 & 3) != 2) {
                    z = true;
                }
                if (composerImpl2.shouldExecute(intValue2 & 1, z)) {
                    LanguageDialogKt.Text(ArcTextUtils.getStringWithArgs(R.string.canvas_custom_size_memory_body, new Object[]{Integer.valueOf(num != null ? num.intValue() : 0), Integer.valueOf(num2 != null ? num2.intValue() : 0), Integer.valueOf(canvasSize.width), Integer.valueOf(canvasSize.height)}, composerImpl2), null, ((TextStyleHolder) composerImpl2.consume(StyleKeys.localContentColor)).style, null, HeaderUtils.headerSize(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 24576, 0, 262122);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                ComposableLambda composableLambda = (ComposableLambda) this.arg1;
                DefaultStyles defaultStyles = DefaultStyles.INSTANCE;
                SelectedItem selectedItem = (SelectedItem) this.arg2;
                String str = (String) this.arg3;
                ComposerImpl composerImpl3 = (ComposerImpl) p1;
                int intValue3 = (Integer) p2;
                if ((intValue3 & 3) != 2) {
                    z = true;
                }
                if (composerImpl3.shouldExecute(intValue3 & 1, z)) {
                    ItemSpec spec = selectedItem.spec;
                    // The label match uses the spec's color and the captured string. Its result is
                    // passed on together with the default styles and the spec.
                    composableLambda.invoke(defaultStyles, spec, LabelMatcher.matchLabel(spec.color, str), composerImpl3, 0);
                } else {
                    composerImpl3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                ColorUtils.TextField((Modifier) this.arg1, (ShapeDrawable) this.arg2, (ComposableLambda) this.arg3, (Composer) p1, ComposeUtilKt.interleaveBits(385));
                return Unit.INSTANCE;
            case 11:
                ItemList ui = (ItemList) this.arg1;
                MutableState mutableState2 = (MutableState) this.arg2;
                MutableState mutableState3 = (MutableState) this.arg3;
                int intValue4 = ((Integer) p1).intValue();
                // The new item takes p1 and p2 as its two numbers and is flagged custom, so a
                // later run of this case finds and replaces it.
                Item2 item2 = new Item2(R.string.tmpl_custom, intValue4, ((Integer) p2).intValue(), R.drawable.ic_size_size_custom, "custom", true);
                ListIterator listIterator = ui.listIterator();
                int i = -1;
                int i2 = 0;
                // Finds the index of the first item flagged custom. For [a, customB, c] the index
                // is 1; if no item is custom it stays -1.
                while (true) {
                    if (listIterator.hasNext()) {
                        if (((Item2) listIterator.next()).custom) {
                            i = i2;
                            break;
                        }
                        i2++;
                    } else {
                        break;
                    }
                }
                // A list with no custom item gets the new one at its head; otherwise the existing
                // custom item is replaced in place, so the list never gains a second one from
                // here.
                if (i < 0) {
                    ui.add(0, item2);
                } else {
                    ui.set(i, item2);
                }
                mutableState2.setValue(item2);
                // z is still false at this point, so the second state is always set to false.
                mutableState3.setValue(Boolean.valueOf(z));
                return Unit.INSTANCE;
            case 12:
                ((EditorScreenContent) this.arg1).RenderIcon((MainToolbar) this.arg2, (ComposeHelpers) this.arg3, (Composer) p1, ComposeUtilKt.interleaveBits(9));
                return Unit.INSTANCE;
            case 13:
                PurchaseUi.ProductCard((ProductInfo) this.arg1, (Function1) this.arg2, (Modifier) this.arg3, (Composer) p1, ComposeUtilKt.interleaveBits(385));
                return Unit.INSTANCE;
            case 14:
                ProjectItemsKt.ProjectInfoCard((ProjectSummary) this.arg1, (Modifier) this.arg2, (Function0) this.arg3, (Composer) p1, ComposeUtilKt.interleaveBits(9));
                return Unit.INSTANCE;
            case 15:
                ComposePreviewUtils.ComposeProfileHeader((String) this.arg1, (Function0) this.arg3, (ProfileData) this.arg2, (Composer) p1, ComposeUtilKt.interleaveBits(1));
                return Unit.INSTANCE;
            case 16:
                ColorRole colorRole = (ColorRole) this.arg1;
                ProfileData profileData = (ProfileData) this.arg2;
                Context context = (Context) this.arg3;
                ComposerImpl composerImpl4 = (ComposerImpl) p1;
                int intValue5 = (Integer) p2;
                if ((intValue5 & 3) != 2) {
                    z = true;
                }
                if (composerImpl4.shouldExecute(intValue5 & 1, z)) {
                    ColorUtils colorUtils;
                    // Ordinals 0 to 3 select the primary, secondary, tertiary and quaternary
                    // colors. Any other ordinal logs an error and returns null instead of Unit.
                    int ordinal = colorRole.ordinal();
                    if (ordinal == 0) {
                        colorUtils = profileData.primaryColor;
                    } else if (ordinal == 1) {
                        colorUtils = profileData.secondaryColor;
                    } else if (ordinal != 2) {
                        if (ordinal == 3) {
                            colorUtils = profileData.quaternaryColor;
                        } else {
                            Logger5.logError();
                            return null;
                        }
                    } else {
                        colorUtils = profileData.tertiaryColor;
                    }
                    String string = context.getString(colorRole.resId);
                    // getClass() here only forces a NullPointerException if the string is null;
                    // its result is not used.
                    string.getClass();
                    ComposePreviewUtils.ColorLabel(colorUtils, string, null, 0L, composerImpl4, 0, 12);
                } else {
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Insets padding = (Insets) this.arg1;
                SpanSizer spanSizer = (SpanSizer) this.arg2;
                Arrangement arrangement = (Arrangement) this.arg3;
                DensityConverter density = (DensityConverter) p1;
                Constraints constraints = (Constraints) p2;
                // An unbounded width (Integer.MAX_VALUE) cannot be split into columns, so the
                // precondition helper is called with this message first.
                if (Constraints.widthOf(constraints.value) == Integer.MAX_VALUE) {
                    Preconditions2.check("LazyVerticalStaggeredGrid's width should be bound by parent.");
                }
                LayoutDirection layoutDirection = LayoutDirection.Ltr;
                // Layout direction is fixed to left-to-right for the padding. The start and end
                // paddings are summed before one toPx conversion.
                float calculateStart = PaddingUtils.calculateStart(padding, layoutDirection);
                int paddingPx = density.toPx(PaddingUtils.calculateEnd(padding, layoutDirection) + calculateStart);
                // Usable width is the maximum width minus the padding in pixels. If the padding
                // converts to 64 on a 1080 maximum, size is 1016.
                int size = Constraints.widthOf(constraints.value) - paddingPx;

                // The span sizer turns the usable width and pixel spacing into per-lane sizes.
                // arrange then fills a same-length array, so spans and sizes line up index by
                // index.
                int[] sizes = spanSizer.calculate(density, size, density.toPx(arrangement.spacing()));
                int[] spans = new int[sizes.length];
                arrangement.arrange(density, size, sizes, layoutDirection, spans);
                return new SubcompositionResult(spans, sizes);
            case 18:
                Insets padding2 = (Insets) this.arg1;
                RowSpanSizer rowSpanSizer = (RowSpanSizer) this.arg2;
                VerticalArrangement verticalArrangement = (VerticalArrangement) this.arg3;
                DensityConverter density2 = (DensityConverter) p1;
                Constraints constraints2 = (Constraints) p2;

                // Same checks and steps as case 17, but along the height with top and bottom
                // padding, so no layout direction is involved.
                if (Constraints.heightOf(constraints2.value) == Integer.MAX_VALUE) {
                    Preconditions2.check("LazyHorizontalStaggeredGrid's height should be bound by parent.");
                }
                float top = padding2.top;
                int paddingPx2 = density2.toPx(top + padding2.bottom);
                int size2 = Constraints.heightOf(constraints2.value) - paddingPx2;

                // Lane sizes here come from the row sizer's stored sizes list rather than a call
                // on the sizer.
                int[] sizes2 = ColorUtils.calculateSpans(size2, rowSpanSizer.sizes, density2.toPx(verticalArrangement.spacing()));
                int[] spans2 = new int[sizes2.length];
                verticalArrangement.arrange(density2, size2, sizes2, spans2);
                return new SubcompositionResult(spans2, sizes2);

            case 19:

                CacheOwner cacheOwner = (CacheOwner) this.arg1;
                ThemeRepository repo = (ThemeRepository) this.arg2;
                Context activity = (MainActivity) this.arg3;
                ComposerImpl composerImpl5 = (ComposerImpl) p1;
                int intValue6 = (Integer) p2;
                int invalidation = MainActivity.defaultValue;

                if ((intValue6 & 3) != 2) {
                    z = true;
                }
                if (composerImpl5.shouldExecute(intValue6 & 1, z)) {
                    Object orCreateRememberedValue2 = composerImpl5.rememberedValue();
                    EmptyMarker empty = ComposeConstants.Empty;
                    // The billing manager is read once from PurchaseModule.instance and
                    // remembered. If the module has no instance yet, a warning is logged and the
                    // branch returns null before anything else is composed.
                    if (orCreateRememberedValue2 == empty) {
                        Context applicationContext = activity.getApplicationContext();
                        applicationContext.getClass();
                        orCreateRememberedValue2 = PurchaseModule.instance;
                        if (orCreateRememberedValue2 == null) {
                            Logger5.logWarning("PurchaseModule must be initialized with init() first");
                            return null;
                        }
                        composerImpl5.updateRememberedValue(orCreateRememberedValue2);
                    }
                    BillingManager billingManager = (BillingManager) orCreateRememberedValue2;

                    BooleanState billingState = GestureMetrics.collectAsState(billingManager.getBillingState(), composerImpl5);
                    BooleanState productState = GestureMetrics.collectAsState(BillingStates.purchaseFlow, composerImpl5);
                    boolean busy;
                    // busy is true while billing is Loading or Ready, or while the product state
                    // is ProductLoading. It is false in every other combination.
                    if (!((BillingState) billingState.getValue() instanceof Loading) && !((BillingState) billingState.getValue() instanceof Ready)
                            && !((ProductState) productState.getValue() instanceof ProductLoading)) {
                        busy = false;
                    } else {
                        busy = true;
                    }
                    boolean changed = composerImpl5.changed(busy);
                    Object orCreateRememberedValue3 = composerImpl5.rememberedValue();
                    // The FloatBinding is rebuilt whenever busy differs from the last run, so the
                    // registered condition always reflects the current value.
                    if (changed || orCreateRememberedValue3 == empty) {
                        orCreateRememberedValue3 = new FloatBinding(busy);
                        composerImpl5.updateRememberedValue(orCreateRememberedValue3);
                    }
                    BooleanSupplier keepCondition = (BooleanSupplier) orCreateRememberedValue3;
                    ((CacheHolder) cacheOwner.cache).register(keepCondition);
                    // The main screen appears only when billing is neither Loading nor Ready and
                    // the product state is ProductReady. Every other combination shows the
                    // centered box instead.
                    if (!((BillingState) billingState.getValue() instanceof Loading) && !((BillingState) billingState.getValue() instanceof Ready)
                            && (ProductState) productState.getValue() instanceof ProductReady) {
                        composerImpl5.startReplaceGroup(819060472);
                        MainScreenContent.MainScreen(billingManager, repo, composerImpl5, BillingManager.$stable | 64);
                        composerImpl5.endGroup(false);
                    } else {
                        composerImpl5.startReplaceGroup(819053317);
                        Modifier fillModifier = ColorModifiers.alpha(Modifier3.companion, 1.0f);
                        MeasurePolicy rememberBox2 = Layouts.rememberBox(Alignments.center, false);
                        int hashCode2 = Long.hashCode(composerImpl5.currentCompoundKeyHash);
                        CompositionContext compositionContext2 = composerImpl5.compositionContext();
                        Modifier nodeModifier2 = ListUtils3.combine(composerImpl5, fillModifier);
                        ComposeNode composeNode2 = ComposeKeys.constructor;
                        composerImpl5.startNode();
                        if (composerImpl5.inserting) {
                            composerImpl5.createNode(composeNode2);
                        } else {
                            composerImpl5.useNode();
                        }
                        LineFactory.set(composerImpl5, ComposeKeys.setMeasurePolicy, rememberBox2);

                        LineFactory.set(composerImpl5, ComposeKeys.setLocalMap, compositionContext2);

                        LineFactory.setInt(composerImpl5, hashCode2, ComposeKeys.setCompositeKeyHash);

                        LineFactory.init(composerImpl5, ComposeKeys.applyOnInit);

                        LineFactory.set(composerImpl5, ComposeKeys.setModifier, nodeModifier2);
                        // Only ProductLoading adds the loading indicator. Both paths open a
                        // replace group with their own key, so the structure differs per state.
                        if ((ProductState) productState.getValue() instanceof ProductLoading) {
                            composerImpl5.startReplaceGroup(-1893912736);
                            LoadingIndicator.show(null, 0L, 0.0f, 0L, 0, 0.0f, composerImpl5, 0, 63);
                        } else {
                            composerImpl5.startReplaceGroup(1408743133);
                        }
                        // The three endGroup calls close, in order, the inner replace group, the
                        // box node and the outer replace group. Removing or reordering one
                        // unbalances the composer.
                        composerImpl5.endGroup(false);
                        composerImpl5.endGroup(true);
                        composerImpl5.endGroup(false);
                    }
                    // The brand image and the prompt content are composed after either branch, so
                    // they appear in both states.
                    UiHelpers.brandImage(ColorValue.splashBackground, R.drawable.splash_brand, composerImpl5, 6);
                    MainScreenContent.PromptContent(composerImpl5, 0);
                } else {
                    composerImpl5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                String label = (String) this.arg1;
                ButtonStyles buttonStyles = (ButtonStyles) this.arg2;
                Function0 onClick = (Function0) this.arg3;
                ComposerImpl composerImpl6 = (ComposerImpl) p1;
                int intValue7 = (Integer) p2;
                if ((intValue7 & 3) != 2) {
                    z = true;
                }
                if (composerImpl6.shouldExecute(intValue7 & 1, z)) {
                    EditorScreenContent defaultContent = EditorScreenContent.defaultContent;
                    List presets = ButtonStyles.presets;
                    Button.invoke(label, buttonStyles, onClick, defaultContent, composerImpl6, 0);
                } else {
                    composerImpl6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                BoxHelper.Box((BackStackEntry) this.arg1, (ModifierSet) this.arg2, (ComposableLambda) this.arg3, (Composer) p1, ComposeUtilKt.interleaveBits(385));
                return Unit.INSTANCE;
            case 22:
                // Only the first Float is used; the second is unboxed and discarded. The job
                // captures that value along with the progress state and back stack entry.
                float floatValue = ((Float) p1).floatValue();
                ((Float) p2).floatValue();
                CoroutineLauncher.launch((CoroutineScope2) this.arg1, null, new ProgressJob(floatValue, (ProgressState) this.arg2, (BackStackEntry) this.arg3, null), 3);
                return Unit.INSTANCE;
            case 23:
                BackgroundUiKt.BackgroundPicker((ItemPickerState) this.arg1, (Function0) this.arg3, (ItemList) this.arg2, (Composer) p1, ComposeUtilKt.interleaveBits(1));
                return Unit.INSTANCE;
            case 24:
                BackgroundUiKt.BackgroundList((List) this.arg1, (Function1) this.arg2, (Function1) this.arg3, (Composer) p1, ComposeUtilKt.interleaveBits(1));
                return Unit.INSTANCE;
            case 25:
                BackgroundUiKt.BackgroundFileItem((ItemPickerState) this.arg1, (Function0) this.arg3, (File) this.arg2, (Composer) p1, ComposeUtilKt.interleaveBits(1));
                return Unit.INSTANCE;
            case 26:
                ToolbarItem toolbarItem = (ToolbarItem) this.arg1;
                Function0 function0 = (Function0) this.arg2;
                // arg3 goes in as the second argument and arg2 as the third, the reverse of their
                // slot order.
                ToolbarItemsKt.ToolbarButton(toolbarItem, (Function0) this.arg3, function0, (Composer) p1, ComposeUtilKt.interleaveBits(49));
                return Unit.INSTANCE;
            case 27:
                // The second string comes from arg3 and the Function1 from arg2.
                AdjustPanelKt.AdjustField((String) this.arg1, (String) this.arg3, (Function1) this.arg2, (Composer) p1, ComposeUtilKt.interleaveBits(1));
                return Unit.INSTANCE;
            case 28:
                Dialogs.ConfirmDialog((Function1) this.arg2, (String) this.arg1, (Function0) this.arg3, (Composer) p1, ComposeUtilKt.interleaveBits(385));
                return Unit.INSTANCE;
            default:
                // Reached for case 29 and for any caseId without its own branch.
                Dialogs.LabeledIcon((String) this.arg1, (ImageRes) this.arg2, (Function0) this.arg3, (Composer) p1, ComposeUtilKt.interleaveBits(1));
                return Unit.INSTANCE;
        }
    }
}
