/*
 * Bundles the arguments of one of three composable calls so they can be replayed later through
 * invoke(composer, flags). switchIndex picks the target: 0 forwards to ListUtils3.contentWrapper,
 * 1 to CoroutineLauncher.launchPrimary, and any other value to CoroutineLauncher.launchSecondary.
 * The Object-typed fields are cast back to each target's parameter types inside invoke, so the
 * constructor used must match the branch it will reach. Every branch returns mf7.a.
 */
package unnamed;

public final class ComposeContentWrapper implements ep2 {
    /**
     * Selects the branch in invoke; the first constructor fixes it at 0, and the second takes it
     * from the caller.
     */
    public final int switchIndex;
    public final Object owner;
    public final rs4 layoutState;
    public final Object contentState;
    public final Object previewState;
    public final Object actionState;
    public final boolean enabled;
    public final Object paramsState;
    public final ap2 flowState;
    public final int changedFlags;
    public final int defaultFlags;
    public final Modifier4 modifier;

    /**
     * Builds the case-0 wrapper; its argument types match the casts in case 0, and because
     * switchIndex is fixed at 0 no other branch can be reached from here.
     */
    public ComposeContentWrapper(oo2 owner, Modifier4 modifier, boolean enabled,
                                 xd6 contentState, PreviewHolder previewState, ActionHolder actionState,
                                 y50 paramsState, rs4 layoutState, ThreeArgFunction flowState,
                                 int changedFlags, int defaultFlags) {
        this.switchIndex = 0;
        this.owner = owner;
        this.modifier = modifier;
        this.enabled = enabled;
        this.contentState = contentState;
        this.previewState = previewState;
        this.actionState = actionState;
        this.paramsState = paramsState;
        this.layoutState = layoutState;
        this.flowState = flowState;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Builds the wrapper for case 1 or the default branch; switchIndex must not be 0 here, or case
     * 0 would cast a Grid owner to oo2 and throw ClassCastException.
     */
    public ComposeContentWrapper(Modifier4 modifier, Grid owner, rs4 layoutState,
                                 Object contentState, Object previewState, SlotHolder actionState,
                                 boolean enabled, StyleModel paramsState, qo2 flowState,
                                 int changedFlags, int defaultFlags, int switchIndex) {
        this.switchIndex = switchIndex;
        this.modifier = modifier;
        this.owner = owner;
        this.layoutState = layoutState;
        this.contentState = contentState;
        this.previewState = previewState;
        this.actionState = actionState;
        this.enabled = enabled;
        this.paramsState = paramsState;
        this.flowState = flowState;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (switchIndex) {
            case 0: {
                oo2 screenOwner = (oo2) owner;
                xd6 colorScheme = (xd6) contentState;
                PreviewHolder previewHolder = (PreviewHolder) previewState;
                ActionHolder actionHolder = (ActionHolder) actionState;
                y50 alignment = (y50) paramsState;
                ThreeArgFunction flowFunc = (ThreeArgFunction) flowState;
                b11 composer = (b11) p1;
                ((Integer) p2).intValue();

                // Bit 0 is forced on before interleaveBits, so changedFlags 6 is passed on as 7
                // and changedFlags 7 stays 7.
                int combinedFlags = ComposeUtilKt.interleaveBits(changedFlags | 1);
                // Argument order differs from the other two branches: the owner comes before the
                // modifier here.
                ListUtils3.contentWrapper(screenOwner, modifier, enabled, colorScheme,
                        previewHolder, actionHolder, alignment, layoutState,
                        flowFunc, composer, combinedFlags, defaultFlags);
                return mf7.a;
            }

            case 1: {
                Grid grid1 = (Grid) owner;
                ScrollHolder scrollHolder = (ScrollHolder) contentState;
                ArrangeHolder arrangeHolder = (ArrangeHolder) previewState;
                SlotHolder slotHolder1 = (SlotHolder) actionState;
                StyleModel model1 = (StyleModel) paramsState;
                qo2 lambdaHolder = (qo2) flowState;
                b11 composer = (b11) p1;
                ((Integer) p2).intValue();

                int combinedFlags = ComposeUtilKt.interleaveBits(changedFlags | 1);
                // Same forwarding as case 0, but the modifier comes first and a Grid takes the
                // owner slot; contentState and previewState are read as scroll and arrange
                // holders.
                CoroutineLauncher.launchPrimary(modifier, grid1, layoutState,
                        scrollHolder, arrangeHolder, slotHolder1, enabled, model1,
                        lambdaHolder, composer, combinedFlags, defaultFlags);
                return mf7.a;
            }

            default: {
                // Reached for every switchIndex other than 0 and 1; contentState and previewState
                // are read as style and label holders here.
                Grid grid2 = (Grid) owner;
                StyleHolder styleHolder = (StyleHolder) contentState;
                LabelHolder labelHolder = (LabelHolder) previewState;
                SlotHolder slotHolder2 = (SlotHolder) actionState;
                StyleModel model2 = (StyleModel) paramsState;
                qo2 lambdaHolder = (qo2) flowState;
                b11 composer = (b11) p1;
                ((Integer) p2).intValue();

                int combinedFlags = ComposeUtilKt.interleaveBits(changedFlags | 1);
                CoroutineLauncher.launchSecondary(modifier, grid2, layoutState,
                        styleHolder, labelHolder, slotHolder2, enabled, model2,
                        lambdaHolder, composer, combinedFlags, defaultFlags);
                return mf7.a;
            }
        }
    }
}
