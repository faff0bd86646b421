/*
 * One three-argument callback whose body is picked by kind, with the two captured objects and the
 * boolean cast to different types in each branch. Kinds 0 and 2 to 5 take a composer and an int of
 * changed bits, emit icon buttons or a menu only when S allows it, and return mf7.a. Kind 1
 * measures a single child within sizes read from two ex4 values and lays it out. Kind 6 hands
 * everything to StoreFontsScreenKt.D, and any other kind builds and returns a scrollable modifier
 * from a ScrollerState.
 */
package unnamed;

import ist.composable.fontstore.ui.FontStoreIconConfig;
import ist.composable.fontstore.ui.StoreFontsScreenKt;

import java.util.List;

public final class ComposeContentLambda4 implements ThreeArgFunction {
    /**
     * Despite its name, this holds whatever the selected branch casts it to: a ThreeArgFunction,
     * an ex4, an ActionHandler, a ToolType, a PreferenceKey, a ToolbarItem, a List or a
     * ScrollerState.
     */
    public final Object $menu;
    /**
     * Likewise cast per branch: an oo2 back action, a second ex4, a Bundled, an ActionHandler2, a
     * NavigatorState, a ToolbarModel, a FontStoreIconConfig or an InteractionHolder.
     */
    public final Object $onBackToMenu;
    // Selects which of the lambda bodies in invoke() runs
    public final int kind;
    /**
     * Every branch reads this flag, either to choose which content appears or to pass it on as an
     * argument.
     */
    public final boolean $isVertical;

    /**
     * The three constructors differ only in parameter order; each stores the same two objects, the
     * flag and the branch selector.
     */
    public ComposeContentLambda4(Object obj, boolean z, Object obj2, int kind) {
        this.kind = kind;
        this.$menu = obj;
        this.$isVertical = z;
        this.$onBackToMenu = obj2;
    }

    public ComposeContentLambda4(Object obj, Object obj2, boolean z, int kind) {
        this.kind = kind;
        this.$menu = obj;
        this.$onBackToMenu = obj2;
        this.$isVertical = z;
    }

    public ComposeContentLambda4(boolean z, Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.$isVertical = z;
        this.$menu = obj;
        this.$onBackToMenu = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                // Branch 0 runs the function held in $menu first, then adds a back button or
                // fallback content after it.
                ThreeArgFunction threeArgFunction = (ThreeArgFunction) this.$menu;
                oo2 onBack = (oo2) this.$onBackToMenu;
                ContentLambda contentLambda = ColorListContainerKt.fallbackContent;
                ComposeScope composeScope = (ComposeScope) obj;
                b11 composer = (b11) obj2;
                int changed = (Integer) obj3;
                // When bits 1 and 2 of changed are both clear, they are filled from
                // f(composeScope): 4 if it returns true, 2 otherwise. For example, changed 0 with
                // f returning true becomes 4.
                if ((changed & 6) == 0) {
                    changed |= ((aq2) composer).f(composeScope) ? 4 : 2;
                }
                aq2 composerImpl = (aq2) composer;
                // The second argument to S is false only when changed & 19 equals 18; continuing
                // the example, 4 & 19 is 4, so it is true. When S returns false, V runs and
                // nothing else is emitted.
                if (composerImpl.S(changed & 1, (changed & 19) != 18)) {
                    // changed & 14 forwards only bits 1 to 3 to the nested function.
                    threeArgFunction.invoke(composeScope, composerImpl, changed & 14);
                    // With a back action, a button built from buttonContent is shown; without one,
                    // fallbackContent is invoked instead. Each path pairs its own b0 key with
                    // p(false).
                    if (onBack != null) {
                        composerImpl.b0(-1972088820);
                        ContentLambda buttonContent = ColorListContainerKt.buttonContent;
                        EditorScreen.iconButton(onBack, null, this.$isVertical, null, null, buttonContent, composerImpl, 1572864, 58);
                        composerImpl.p(false);
                    } else {
                        composerImpl.b0(-1971850492);
                        contentLambda.invoke(composerImpl, Integer.valueOf(0));
                        composerImpl.p(false);
                    }
                } else {
                    composerImpl.V();
                }
                return mf7.a;
            }
            case 1: {
                ex4 intState = (ex4) this.$menu;
                ex4 intState2 = (ex4) this.$onBackToMenu;
                MeasureScope2 measureScope2 = (MeasureScope2) obj;
                s34 measurable = (s34) obj2;
                f41 constraints = (f41) obj3;
                // Width and height come from the two ex4 values, clamped by constrainWidth and
                // constrainHeight against the incoming constraint value.
                long value = constraints.a;
                int width = SizeMath.constrainWidth(intState.e(), value);
                int height = SizeMath.constrainHeight(intState2.e(), value);
                // When $isVertical is true, min and max width both equal the clamped width, fixing
                // the child's width; otherwise the range comes from f41.j and f41.h of the
                // incoming value. Height may run from 0 up to the clamped height.
                int minWidth = this.$isVertical ? width : f41.j(value);
                int maxWidth = !this.$isVertical ? f41.h(value) : width;
                ImageSize x = measurable.x(f41.a(constraints.a, minWidth, maxWidth, 0, height, 4));
                // The layout uses the measured child's own width and height and places it through
                // a PlacementAction.
                return measureScope2.layout(x.width, x.height, EmptyMapHolder.EMPTY, new PlacementAction(x, 8));
            }
            case 2: {
                ActionHandler actionHandler = (ActionHandler) this.$menu;
                Bundled bundled = (Bundled) this.$onBackToMenu;
                b11 composer = (b11) obj2;
                int changed = (Integer) obj3;
                aq2 composerImpl = (aq2) composer;
                // This branch has no scope bits to fill in, so the check compares changed & 17
                // with 16 instead.
                if (composerImpl.S(changed & 1, (changed & 17) != 16)) {
                    // The button appears only in vertical mode; the other path still calls b0 with
                    // its own key, so both reach the shared p(false).
                    if (this.$isVertical) {
                        composerImpl.b0(1760334049);
                        boolean handlerChanged = composerImpl.h(actionHandler);
                        Object remembered = composerImpl.P();
                        // The ActionBinding is rebuilt only when h reports that actionHandler
                        // changed or P returns the empty marker, and is then stored with l0 so
                        // later calls reuse it.
                        if (handlerChanged || remembered == ComposerCompanion.empty) {
                            remembered = new ActionBinding(actionHandler, 1);
                            composerImpl.l0(remembered);
                        }
                        EditorScreen.iconButton((oo2) remembered, null, false, null, null, ComposableLambdaFactory.rememberLambda(602172578, new FrameStoreActionHandler(bundled, 0), composerImpl), composerImpl, 1572864, 62);
                    } else {
                        composerImpl.b0(1754806439);
                    }
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return mf7.a;
            }
            case 3: {
                ToolType toolType = (ToolType) this.$menu;
                ActionHandler2 actionHandler2 = (ActionHandler2) this.$onBackToMenu;
                ComposeScope composeScope = (ComposeScope) obj;
                b11 composer = (b11) obj2;
                int changed = (Integer) obj3;
                if ((changed & 6) == 0) {
                    changed |= ((aq2) composer).f(composeScope) ? 4 : 2;
                }
                aq2 composerImpl = (aq2) composer;
                if (composerImpl.S(changed & 1, (changed & 19) != 18)) {
                    // The adjustment menu is shown only for the Adjust tool when $isVertical is
                    // false; every other combination only calls b0.
                    if (toolType == ToolType.Adjust && !this.$isVertical) {
                        composerImpl.b0(690509143);
                        AdjustPanelKt.AdjustmentMenu(composeScope, actionHandler2, composerImpl, changed & 14);
                    } else {
                        composerImpl.b0(-89103349);
                    }
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return mf7.a;
            }
            case 4: {
                PreferenceKey key = (PreferenceKey) this.$menu;
                NavigatorState navigatorState = (NavigatorState) this.$onBackToMenu;
                b11 composer = (b11) obj2;
                int changed = (Integer) obj3;
                aq2 composerImpl = (aq2) composer;
                if (composerImpl.S(changed & 1, (changed & 17) != 16)) {
                    // Undo and redo buttons need the Mask key, a non-null navigatorState and
                    // $isVertical false; both fallback paths use the same b0 key.
                    if (key == PreferenceKey.Mask && navigatorState != null) {
                        ex4 revision = navigatorState.revision;
                        if (!this.$isVertical) {
                            composerImpl.b0(-850214059);
                            boolean stateChanged = composerImpl.h(navigatorState);
                            Object remembered = composerImpl.P();
                            if (stateChanged || remembered == ComposerCompanion.empty) {
                                // Besides the method name, the final constructor argument, 0 here
                                // and 1 for redo, is the only difference between the two
                                // dispatchers.
                                ActionDispatcher undoAction = new ActionDispatcher(0, navigatorState, NavigatorState.class, "undo", "undo()V", 0, 0);
                                composerImpl.l0(undoAction);
                                remembered = undoAction;
                            }
                            ClickableAction clickableAction = (ClickableAction) remembered;
                            revision.e();
                            // The undo button is enabled only while undoStack holds entries;
                            // revision.e() is called just before this check.
                            boolean canUndo = !navigatorState.undoStack.isEmpty();
                            Modifier3 modifier = Modifier3.INSTANCE;
                            Modifier4 p = ColorModifiers.size(modifier, 34.0f);
                            EditorScreen.iconButton((oo2) clickableAction, p, canUndo, null, null, NavGraphBuilderHelper.undoContent, composerImpl, 1572912, 56);
                            boolean stateChanged2 = composerImpl.h(navigatorState);
                            Object remembered2 = composerImpl.P();
                            if (stateChanged2 || remembered2 == ComposerCompanion.empty) {
                                ActionDispatcher redoAction = new ActionDispatcher(0, navigatorState, NavigatorState.class, "redo", "redo()V", 0, 1);
                                composerImpl.l0(redoAction);
                                remembered2 = redoAction;
                            }
                            ClickableAction clickableAction2 = (ClickableAction) remembered2;
                            revision.e();
                            // Likewise the redo button is enabled only while redoStack is
                            // non-empty.
                            boolean canRedo = !navigatorState.redoStack.isEmpty();
                            Modifier4 p2 = ColorModifiers.size(modifier, 34.0f);
                            EditorScreen.iconButton((oo2) clickableAction2, p2, canRedo, null, null, NavGraphBuilderHelper.redoContent, composerImpl, 1572912, 56);
                        } else {
                            composerImpl.b0(-877347522);
                        }
                    } else {
                        composerImpl.b0(-877347522);
                    }
                    composerImpl.p(false);
                } else {
                    composerImpl.V();
                }
                return mf7.a;
            }
            case 5: {
                ToolbarItem toolbarItem = (ToolbarItem) this.$menu;
                ToolbarModel toolbarModel = (ToolbarModel) this.$onBackToMenu;
                b11 composer = (b11) obj2;
                int changed = (Integer) obj3;
                aq2 composerImpl = (aq2) composer;
                if (composerImpl.S(changed & 1, (changed & 17) != 16)) {
                    // The primary action button appears only in vertical mode, while the secondary
                    // button below is emitted whenever S returns true.
                    if (this.$isVertical) {
                        composerImpl.b0(975384108);
                        EditorScreen.iconButton(toolbarItem.primaryAction, null, false, null, null, ComposableLambdaFactory.rememberLambda(-1245408021, new ToolbarContent(toolbarModel, 2), composerImpl), composerImpl, 1572864, 62);
                    } else {
                        composerImpl.b0(968759408);
                    }
                    composerImpl.p(false);
                    EditorScreen.iconButton(toolbarItem.secondaryAction, null, false, null, null, ToolbarSingletons.trailingContent, composerImpl, 1572864, 62);
                } else {
                    composerImpl.V();
                }
                return mf7.a;
            }
            case 6: {
                List list = (List) this.$menu;
                FontStoreIconConfig fontStoreIconConfig = (FontStoreIconConfig) this.$onBackToMenu;
                int intValue = (Integer) obj3;
                // Only unpacks the arguments and returns whatever D returns.
                return StoreFontsScreenKt.D(this.$isVertical, list, fontStoreIconConfig, (ComposeScope) obj, (b11) obj2, intValue);
            }
            default: {
                // Any kind outside 0 to 6 lands here; unlike the other branches it calls b0
                // without an S check and returns the built modifier.
                ScrollerState scrollerState = (ScrollerState) this.$menu;
                ValueHolder orientationState = scrollerState.orientationState;
                InteractionHolder interactionHolder = (InteractionHolder) this.$onBackToMenu;
                b11 composer = (b11) obj2;
                aq2 composerImpl = (aq2) composer;
                composerImpl.b0(-2137546592);
                // rtl is 1 for a right-to-left layout direction and 0 otherwise.
                int rtl = composerImpl.j(CompositionLocals.layoutDirection) == LayoutDir.Rtl ? 1 : 0;
                // reverse is false only for a horizontal orientation under right-to-left layout; a
                // Vertical orientation, or any non-RTL direction, makes it true.
                boolean reverse = (Axis) orientationState.getValue() == Axis.Vertical || rtl == 0;
                boolean stateChanged = composerImpl.f(scrollerState);
                Object remembered = composerImpl.P();
                if (stateChanged || remembered == ComposerCompanion.empty) {
                    remembered = new StateLambda(25, scrollerState);
                    composerImpl.l0(remembered);
                }
                StateRef updated = StateUtils.rememberUpdated((OneArgFunction) remembered, composerImpl);
                Object remembered2 = composerImpl.P();
                // Created only when P returns the empty marker and never rebuilt afterwards; it is
                // given the updated reference rather than the remembered lambda itself.
                if (remembered2 == ComposerCompanion.empty) {
                    DeltaLambda deltaLambda = new DeltaLambda(updated, 12);
                    DeltaScrollState deltaScrollState = new DeltaScrollState(deltaLambda);
                    composerImpl.l0(deltaScrollState);
                    remembered2 = deltaScrollState;
                }
                ScrollTarget scrollTarget = (ScrollTarget) remembered2;
                // The single | makes f run on both scrollTarget and scrollerState every time, so
                // neither check is skipped.
                boolean changedAny = composerImpl.f(scrollTarget) | composerImpl.f(scrollerState);
                Object remembered3 = composerImpl.P();
                if (changedAny || remembered3 == ComposerCompanion.empty) {
                    remembered3 = new ScrollerController(scrollTarget, scrollerState);
                    composerImpl.l0(remembered3);
                }
                // Scrolling is enabled only when $isVertical is true and scrollerState.extent.e()
                // is non-zero.
                Modifier4 modifier = ScrollModifiers.scrollable((ScrollerController) remembered3, (Axis) orientationState.getValue(), this.$isVertical && scrollerState.extent.e() != 0.0F, reverse, interactionHolder);
                composerImpl.p(false);
                return modifier;
            }
        }
    }
}
