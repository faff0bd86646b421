/*
 * Two composable functions for tooltips. TooltipSurface resolves the shape, colours, arrow size
 * and modifier, wraps the caller's content with the arrow size and container colour, and draws it
 * through ExposureIconCache.Surface. TooltipTransition drives a transition from state.target,
 * remembers a state holder across recompositions and hands wrapped anchor and tooltip content to
 * TooltipPopup.PopUp. Each function opens a restart group and, on closing it, registers an update
 * lambda that can rerun the call with the values it resolved.
 */
package unnamed;

public abstract class TooltipDefaults {
    public static final PaddingValues DefaultPadding = new PaddingValues(8.0F, 4.0F, 8.0F, 4.0F);

    public static final void TooltipSurface(TooltipStateHolder state, Modifier2 modifier, float arrowSize, Shape shape, long containerColor, long contentColor, ComposableLambda2 content, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Must stay paired with the endRestartGroup call below; an unbalanced group corrupts the
        // composer's slot table.
        composerImpl.startRestartGroup(-343758958);
        // Compose change flags: each parameter owns a few bits marking whether it changed or uses its default
        int dirty;
        if ((changed & 6) == 0) {
            // Compares state only when the caller has not already reported its status; the result
            // ORs in 4 when it changed and 2 when it did not.
            dirty = (((changed & 8) == 0 ? composerImpl.changed(state) : composerImpl.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Only state and content are ever passed to changed(); the other parameters get constant
        // bits instead of a comparison.
        int dirtyWithDefaults = dirty | 0xdb0;
        if ((changed & 0x6000) == 0) {
            dirtyWithDefaults = dirty | 0x2db0;
        }
        if ((0x30000 & changed) == 0) {
            dirtyWithDefaults |= 0x10000;
        }
        int flags = 0x6c00000 | ((0x180000 & changed) == 0 ? dirtyWithDefaults | 0x80000 : dirtyWithDefaults);
        if ((0x30000000 & changed) == 0) {
            flags |= composerImpl.changedInstance(content) ? 536870912 : 268435456;
        }
        Modifier2 resolvedModifier;
        Shape resolvedShape;
        if (composerImpl.shouldExecute(flags & 1, (0x12492493 & flags) != 306783378)) {
            composerImpl.startDefaults();
            int defaultsFlags;
            // With bit 1 set and no skipping, the caller's values are kept. The else branch
            // replaces arrowSize, shape, both colours and modifier with token and default values,
            // whatever the caller passed.
            if ((changed & 1) != 0 && !composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                defaultsFlags = flags & ~0x3fe000;
                resolvedModifier = modifier;
                resolvedShape = shape;
            } else {
                arrowSize = TooltipDimens.ArrowSize;
                resolvedShape = MaterialShapes.get(ShapeTokens.ContainerShape, composerImpl);
                containerColor = LocalContentColor.resolve(ShapeTokens.ContainerColor, composerImpl);
                contentColor = LocalContentColor.resolve(ShapeTokens.ContentColor, composerImpl);
                defaultsFlags = flags & ~0x3fe000;
                resolvedModifier = FillModifier.Default;
            }
            composerImpl.endDefaults();
            composerImpl.startReplaceableGroup(-1719831991);
            composerImpl.endReplaceableGroup(false);
            ComposableLambda2 surfaceContent = ComposableLambdaKt.composableLambda(-1573998995, new TooltipSurfaceContent(arrowSize, containerColor, content), composerImpl);
            // Shifts the flags right by nine and masks them, so only the slices Surface reads are
            // forwarded.
            int shiftedFlags = defaultsFlags >> 9;
            ExposureIconCache.Surface(resolvedModifier, resolvedShape, contentColor, 0L, 0.0F, 0.0F, surfaceContent, composerImpl, 0xe000 & shiftedFlags | 0xc00000 | shiftedFlags & 0x70000, 72);
        } else {
            composerImpl.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedShape = shape;
        }
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The replay uses the resolved modifier, shape, arrow size and colours, together with
            // the original changed value.
            endRestartGroup.updateScope = new TooltipSurfaceUpdate(state, resolvedModifier, arrowSize, resolvedShape, containerColor, contentColor, content, changed);
        }
    }

    public static final void TooltipTransition(TooltipScope scope, ComposableLambda2 anchorContent, ResetState state, Modifier2 modifier, boolean enter, ComposableLambda2 tooltip, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-293753984);
        // Compose change flags: each parameter owns a few bits marking whether it changed or uses its default
        int dirty;
        if ((changed & 6) == 0) {
            // scope is compared only with changed(); state uses bit 0x200 to choose between
            // changed() and changedInstance().
            dirty = (composerImpl.changed(scope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(anchorContent) ? 32 : 16;
        }
        int flags = ((changed & 0x180) == 0 ? dirty | (((changed & 0x200) == 0 ? composerImpl.changed(state) : composerImpl.changedInstance(state)) ? 256 : 128) : dirty) | 0xdb6c00;
        if ((0x6000000 & changed) == 0) {
            flags |= composerImpl.changedInstance(tooltip) ? 67108864 : 33554432;
        }
        if (composerImpl.shouldExecute(flags & 1, (0x2492493 & flags) != 38347922)) {
            TransitionState transition = TransitionUtils.updateTransition(state.target, "tooltip transition", composerImpl, 48);
            // Slots are read by position: the first rememberedValue call yields the MutableState
            // and the second the TooltipStateHolder, so reordering these calls swaps them.
            Object remembered = composerImpl.rememberedValue();
            SentinelValue empty = Composer2.Empty;
            // On first composition, Composer2.Empty is returned, so the state is created once and
            // stored; later recompositions reuse it.
            if (remembered == empty) {
                remembered = MutableStateFactory.mutableStateOf(null);
                composerImpl.updateRememberedValue(remembered);
            }
            MutableState readySnapshot = (MutableState) remembered;
            Object rememberedHolder = composerImpl.rememberedValue();
            if (rememberedHolder == empty) {
                new StateCallback(readySnapshot, 7);
                rememberedHolder = new TooltipStateHolder();
                composerImpl.updateRememberedValue(rememberedHolder);
            }
            TooltipStateHolder tooltipState = (TooltipStateHolder) rememberedHolder;
            ComposableLambda2 tooltipContent = ComposableLambdaKt.composableLambda(-23901870, new StateContentLambda(readySnapshot, tooltip, 12), composerImpl);
            TooltipPopup.PopUp(scope, ComposableLambdaKt.composableLambda(-527401546, new TransitionContentLambda(5, anchorContent, transition, tooltipState), composerImpl), state, tooltipContent, composerImpl,
                    flags & 0xe | 0x6000030 | flags & 0x380 | flags & 0x1c00 | 0xe000 & flags | 0x70000 & flags | 0x380000 & flags
                    | 0x1c00000 & flags);
            // These assignments make the restart lambda capture FillModifier.Default and true
            // rather than the caller's modifier and enter.
            modifier = FillModifier.Default;
            enter = true;
        } else {
            composerImpl.skipToGroupEnd();
        }
        Modifier2 resolvedModifier = modifier;
        RecomposeScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new TooltipTransitionUpdate(scope, anchorContent, state, resolvedModifier, enter, tooltip, changed);
        }
    }
}
