/*
 * Composable body with two variants selected by kind, invoked with a scope object, a Composer and
 * change flags. Kind 0, made by the Grid constructor, launches navigator content with a remembered
 * state-update callback; kind 1, made by the other constructor, lays out the plan row, an optional
 * upgrade row and a restore row inside a row scope. The Object fields carry different types per
 * kind and each branch casts them back, so the constructor decides which casts succeed.
 */
package unnamed;

import com.welmero.instagrids.R;

import java.util.List;

public final class PlanSettingsLambda implements ThreeArgFunction {
    /**
     * 0 selects the navigator branch and any other value the settings rows; set only by the
     * constructors.
     */
    public final int kind;
    /**
     * The fields from onAction to planFlow are reused: kind 0 keeps the grid, restore handler,
     * repository, list, font state and flow in them, kind 1 the action callback, coroutine scope,
     * two strings, a state and a gate.
     */
    public final Object onAction;
    public final boolean isPremium;
    public final Object onRestore;
    public final Object planName;
    public final Object planDetail;
    public final Object showPlanState;
    public final Function0 onUpgrade;
    public final Object planFlow;
    public final MutableState2 planState;

    /**
     * Kind 1 constructor for the settings rows.
     */
    public PlanSettingsLambda(boolean isPremium, Function0 onUpgrade, Function0 onAction, CoroutineScope2 coroutineScope, String planName, String planDetail, MutableState2 planState, MutableState2 showPlanState, KeyedResourceGate keyedResourceGate) {
        this.kind = 1;
        this.isPremium = isPremium;
        this.onUpgrade = onUpgrade;
        this.onAction = onAction;
        this.onRestore = coroutineScope;
        this.planName = planName;
        this.planDetail = planDetail;
        this.planState = planState;
        this.showPlanState = showPlanState;
        this.planFlow = keyedResourceGate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        EmptyMarker emptyMarker = ComposeConstants.EMPTY;
        Object planFlow = this.planFlow;
        Object showPlanState = this.showPlanState;
        Object planDetail = this.planDetail;
        Object planName = this.planName;
        Object onRestore = this.onRestore;
        Object onAction = this.onAction;
        switch (this.kind) {
            case 0: {
                Grid grid = (Grid) onAction;
                RestoreHandler restoreHandler = (RestoreHandler) onRestore;
                BrandKitRepository brandKitRepository = (BrandKitRepository) planName;
                List list = (List) planDetail;
                FontListState fontListState = (FontListState) showPlanState;
                PlanFlow flow = (PlanFlow) planFlow;
                Navigator navigator = (Navigator) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                navigator.getClass();
                // When neither bit 1 nor bit 2 is set, no change info was given for navigator, so
                // it is computed here: 4 if changed, 2 if not.
                if ((flags & 6) == 0) {
                    flags |= ((ComposerImpl) composer).changed(navigator) ? 4 : 2;
                }
                // shouldRun is false only when the masked bits equal 18, that is bits 1 and 4 set
                // and bit 0 clear; e.g. flags 18 gives false, while 20 (navigator changed) gives
                // true.
                boolean shouldRun = (flags & 0x13) != 18;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    Modifier4 modifier = CloseUtils.wrapModifier(PaddingUtils.scopeModifier(ColorModifiers.fillFraction(Modifier3.INSTANCE, 1.0f), navigator));
                    boolean isPremium = this.isPremium;
                    // Non-short-circuit | so each changed call runs even after an earlier one
                    // returns true; any change rebuilds the callback.
                    boolean inputsChanged = composerImpl.changedBoolean(isPremium) | composerImpl.changedInstance(restoreHandler) | composerImpl.changedInstance(brandKitRepository) | composerImpl.changedInstance(list) | composerImpl.changed(fontListState);
                    Function0 onUpgrade = this.onUpgrade;
                    boolean anyChanged = inputsChanged | composerImpl.changed(onUpgrade);
                    Object remembered = composerImpl.rememberedValue();
                    if (anyChanged || remembered == emptyMarker) {
                        remembered = new StateUpdateLambda(isPremium, list, restoreHandler, brandKitRepository, flow, onUpgrade, fontListState, this.planState);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    // flags << 6 & 0x380 moves the navigator change bits 1 to 3 up to bits 7 to 9,
                    // e.g. flags 4 becomes 256.
                    CoroutineLauncher.Launch(modifier, grid, navigator, null, null, null, false, null, (Function1) remembered, composerImpl, flags << 6 & 0x380, 504);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Function0 onActionCallback = (Function0) onAction;
                CoroutineScope2 coroutineScope = (CoroutineScope2) onRestore;
                String planNameText = (String) planName;
                String planDetailText = (String) planDetail;
                MutableState2 showState = (MutableState2) showPlanState;
                KeyedResourceGate keyedResourceGate = (KeyedResourceGate) planFlow;
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int flags = (Integer) obj3;
                rowScope.getClass();
                // Here the mask is 0x11: shouldRun is false only when bit 4 is set and bit 0
                // clear, e.g. 16 but not 17.
                boolean shouldRun = (flags & 0x11) != 16;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    String planTitle = ArcTextUtils.stringResource(composerImpl, R.string.settings_plan);
                    boolean isPremium = this.isPremium;
                    String detail = ArcTextUtils.stringResource(composerImpl,
                            isPremium ? R.string.settings_plan_premium_detail : R.string.settings_plan_free_detail);
                    ImageRes planIcon = ImageResources.imageResource(composerImpl, R.drawable.ic_settings_your_plan);
                    // Trailing content is kept under the fixed key -83249435 and captures only
                    // isPremium.
                    ComposableLambda2 trailingContent = ComposableLambdaFactory.rememberLambda(-83249435, new ToolbarContentLambda(isPremium, 12, (byte) 0), composerImpl);
                    Object remembered = composerImpl.rememberedValue();
                    // PlanStateCallback has no inputs, so it is built on the first composition
                    // only and reused afterward.
                    if (remembered == emptyMarker) {
                        remembered = new PlanStateCallback(this.planState, 3);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ComposeUtils2.OptionalSection(planTitle, null, detail, planIcon, false, false, false, null, trailingContent, (Function0) remembered, composerImpl, 906166272, 210);
                    // Both branches open one replaceable group with distinct keys, closed by the
                    // shared endGroup(false); only the non-premium path emits the upgrade row,
                    // which calls onUpgrade.
                    if (!isPremium) {
                        composerImpl.startReplaceableGroup(450257000);
                        ComposeUtils2.OptionalSection(ArcTextUtils.stringResource(composerImpl, R.string.settings_upgrade), null,
                                ArcTextUtils.stringResource(composerImpl, R.string.settings_upgrade_detail),
                                ImageResources.imageResource(composerImpl, R.drawable.ic_settings_upgrade_to_premium), false, false, false, null,
                                null, this.onUpgrade, composerImpl, 0, 498);
                    } else {
                        composerImpl.startReplaceableGroup(441385017);
                    }
                    composerImpl.endGroup(false);
                    String restoreTitle = ArcTextUtils.stringResource(composerImpl, R.string.settings_restore);
                    String restoreDetail = ArcTextUtils.stringResource(composerImpl, R.string.settings_restore_detail);
                    ImageRes restoreIcon = ImageResources.imageResource(composerImpl, R.drawable.ic_settings_restore_purchases);
                    boolean notPremium = !isPremium;
                    // The show state is read on every run of this branch, and the restore row
                    // receives its negation along with !isPremium.
                    boolean notShowing = !(Boolean) showState.getValue();
                    // RestoreCallback is rebuilt when the callback, scope, premium flag or either
                    // plan string changes; showState and the gate are passed in but not compared.
                    boolean changed = composerImpl.changed(onActionCallback) | composerImpl.changedInstance(coroutineScope) | composerImpl.changedBoolean(isPremium) | composerImpl.changed(planNameText) | composerImpl.changed(planDetailText);
                    Object rememberedAction = composerImpl.rememberedValue();
                    if (changed || rememberedAction == emptyMarker) {
                        RestoreCallback action = new RestoreCallback(onActionCallback, coroutineScope, showState, keyedResourceGate, isPremium, planNameText, planDetailText);
                        composerImpl.updateRememberedValue(action);
                        rememberedAction = action;
                    }
                    ComposeUtils2.OptionalSection(restoreTitle, null, restoreDetail, restoreIcon, notShowing, false, notPremium, null, null, (Function0) rememberedAction, composerImpl, 196608, 386);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Kind 0 constructor; the Grid goes into onAction and the PlanFlow into planFlow.
     */
    public PlanSettingsLambda(Grid grid, boolean isPremium, RestoreHandler restoreHandler, BrandKitRepository brandKitRepository, List list, FontListState fontListState, Function0 onUpgrade, PlanFlow planFlow, MutableState2 planState) {
        this.kind = 0;
        this.onAction = grid;
        this.isPremium = isPremium;
        this.onRestore = restoreHandler;
        this.planName = brandKitRepository;
        this.planDetail = list;
        this.showPlanState = fontListState;
        this.onUpgrade = onUpgrade;
        this.planFlow = planFlow;
        this.planState = planState;
    }
}
