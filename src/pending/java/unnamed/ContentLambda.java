/*
 * Adapts one stored composable content lambda to a two-argument call that takes a composer and an
 * integer of change flags, and picks the behaviour by kind. Some kinds forward the content
 * straight to a screen or helper, with flags built by interleaveBits. Others first ask the
 * composer whether to run and, if not, skip to the group end. Two kinds build layout nodes
 * themselves: each emits a node and sets its measure policy, context, hash, initialiser and
 * modifier before rendering the content. Every path returns Unit.INSTANCE.
 */
package unnamed;

public final class ContentLambda implements SuspendFunction2 {
    /**
     * Selects the branch in invoke: values 0 to 13 have their own case, and any other value falls
     * to the default.
     */
    public final int kind;
    public final ComposableLambda2 content;

    /**
     * Takes the kind from its third argument, so ContentLambda(c, x, 3) selects the exportCard
     * branch.
     */
    public ContentLambda(ComposableLambda2 composableLambda2, int i, int i2) {
        this.kind = i2;
        this.content = composableLambda2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        Modifier3 modifier3 = Modifier3.INSTANCE;
        ComposableLambda2 composableLambda2 = this.content;
        // The skip-check cases read the integer argument as change flags, while the forwarding
        // cases unbox it without using the value.
        switch (i) {
            case 0:
                // Renders through ComposeHelper.render, passing flags that interleaveBits derives
                // from 439 rather than the incoming flags.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeHelper.render(composableLambda2, composer, ComposeUtilKt.interleaveBits(439));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // shouldExecute gets the lowest flag bit and whether the two low bits differ from
                // 2. For flags 6 (binary 110) that second argument is false. When shouldExecute
                // returns false, the content is skipped by jumping to the group end.
                if (!((ComposerImpl) composer2).shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    return unit;
                }
                // Cases 1, 2, 8 and 10 are identical: each invokes the content with the composer
                // and zero flags.
                composableLambda2.invoke(composer2, 0);
                return unit;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (!((ComposerImpl) composer3).shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                    return unit;
                }
                composableLambda2.invoke(composer3, 0);
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ExportUiKt.exportCard(composableLambda2, composer4, ComposeUtilKt.interleaveBits(7));
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (!((ComposerImpl) composer5).shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                    return unit;
                }
                // Runs showOutcome with a fixed flags value of 6 after the skip check, whereas
                // case 5 calls it with no check and with interleaved flags.
                OutcomeKt.showOutcome(composableLambda2, composer5, 6);
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                OutcomeKt.showOutcome(composableLambda2, composer6, ComposeUtilKt.interleaveBits(7));
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (!((ComposerImpl) composer7).shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    ((ComposerImpl) composer7).skipToGroupEnd();
                    return unit;
                }
                // Uses the three-argument form, handing DefaultAlignment.INSTANCE to the content
                // as its first argument.
                composableLambda2.invoke(DefaultAlignment.INSTANCE, composer7, 6);
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                CanvasUtils.renderRouteContent(composableLambda2, composer8, ComposeUtilKt.interleaveBits(7));
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (!((ComposerImpl) composer9).shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    ((ComposerImpl) composer9).skipToGroupEnd();
                    return unit;
                }
                composableLambda2.invoke(composer9, 0);
                return unit;
            case 9:
                ComposerImpl composer10 = (ComposerImpl) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (!composer10.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    composer10.skipToGroupEnd();
                    return unit;
                }
                // Builds a node that fills the maximum size, with a box measure policy aligned to
                // TOP_START, then renders the content inside it.
                Modifier4 all = CloseUtils.fillMaxSize(modifier3);
                MeasurePolicy measurePolicy = BoxLayout.measurePolicy(Alignments.TOP_START, false);
                // The hash, context and resolved modifier are all computed before
                // startReusableNode and written into the node afterwards.
                int compoundHash = Long.hashCode(composer10.compoundKeyHash);
                CompositionContext localMap = composer10.compositionContext();
                Modifier4 materialized = ListUtils3.resolveModifier(composer10, all);
                ComposeRoot.ROOT.getClass();
                ComposeNode lambda = ComposeKeys.CONSTRUCTOR;
                composer10.startReusableNode();
                // When the composer is inserting, a new node is built from the constructor key;
                // otherwise the existing node at this position is reused.
                if (composer10.inserting) {
                    composer10.createNode(lambda);
                } else {
                    composer10.useNode();
                }
                // Properties are written in a fixed order: measure policy, context, hash, the init
                // step, then the modifier.
                LineFactory.set(composer10, ComposeKeys.MEASURE_POLICY, measurePolicy);
                LineFactory.set(composer10, ComposeKeys.CONTEXT, localMap);
                LineFactory.setInt(composer10, compoundHash, ComposeKeys.HASH);
                LineFactory.init(composer10, ComposeKeys.INIT);
                LineFactory.set(composer10, ComposeKeys.MODIFIER, materialized);
                // StringBuilderUtil.render receives the content with flags 6 and true, to fill the
                // node just set up.
                StringBuilderUtil.render(6, composableLambda2, composer10, true);
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (!((ComposerImpl) composer11).shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    ((ComposerImpl) composer11).skipToGroupEnd();
                    return unit;
                }
                composableLambda2.invoke(composer11, 0);
                return unit;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeScreen.show(composableLambda2, composer12, ComposeUtilKt.interleaveBits(55));
                return unit;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                PanelHelper.renderPanel(composableLambda2, composer13, ComposeUtilKt.interleaveBits(7));
                return unit;
            case 13:
                ComposerImpl composer14 = (ComposerImpl) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (!composer14.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    composer14.skipToGroupEnd();
                    return unit;
                }
                // Builds a column node with vertical arrangement and centred alignment, nests a
                // box node of size 48 in it, then places the content after that box.
                ColumnMeasurePolicy policy = LayoutHelpers.rememberLayout(Preconditions3.VERTICAL_ARRANGEMENT, Alignments.CENTER, composer14, 0);
                int compoundHash2 = Long.hashCode(composer14.compoundKeyHash);
                CompositionContext localMap2 = composer14.compositionContext();
                Modifier4 baseModifier = ListUtils3.resolveModifier(composer14, modifier3);
                ComposeRoot.ROOT.getClass();
                ComposeNode lambda2 = ComposeKeys.CONSTRUCTOR;
                composer14.startReusableNode();
                if (composer14.inserting) {
                    composer14.createNode(lambda2);
                } else {
                    composer14.useNode();
                }
                LineFactory.set(composer14, ComposeKeys.MEASURE_POLICY, policy);
                LineFactory.set(composer14, ComposeKeys.CONTEXT, localMap2);
                LineFactory.setInt(composer14, compoundHash2, ComposeKeys.HASH);
                LineFactory.init(composer14, ComposeKeys.INIT);
                LineFactory.set(composer14, ComposeKeys.MODIFIER, baseModifier);
                // The inner box applies alpha 1.0 and size 48 to the base modifier and is aligned
                // CENTER_START.
                Modifier4 alphaModifier = ColorModifiers.alpha(modifier3, 1.0f);
                Modifier4 sizedModifier = ColorModifiers.size(alphaModifier, 48.0f);
                MeasurePolicy measurePolicy2 = BoxLayout.measurePolicy(Alignments.CENTER_START, false);
                int compoundHash3 = Long.hashCode(composer14.compoundKeyHash);
                CompositionContext localMap3 = composer14.compositionContext();
                Modifier4 modifier = ListUtils3.resolveModifier(composer14, sizedModifier);
                composer14.startReusableNode();
                if (composer14.inserting) {
                    composer14.createNode(lambda2);
                } else {
                    composer14.useNode();
                }
                LineFactory.set(composer14, ComposeKeys.MEASURE_POLICY, measurePolicy2);
                LineFactory.set(composer14, ComposeKeys.CONTEXT, localMap3);
                // setHashAndInit combines the hash and init writes that the outer node made with
                // two separate calls.
                StringBuilderUtil.setHashAndInit(compoundHash3, composer14, ComposeKeys.HASH, composer14, ComposeKeys.INIT);
                LineFactory.set(composer14, ComposeKeys.MODIFIER, modifier);
                // Draws a Box padded 32 by 4, with a 2 dp value and the current content colour at
                // 40 percent alpha.
                BoxLayout.Box(ExceptionUtil.wrap(ComposeUtils.withColorOverride(ColorModifiers.padding(modifier3, 32.0f, 4.0f), Dimens.dp(2.0f)), ColorValue.withAlpha(((TextStyleHolder) composer14.consume(StyleKeys.CONTENT_COLOR)).color, 0.4f), CoroutineBuildersKt.DEFAULT), composer14, 0);
                // The first endGroup closes the inner box node, so the content invoked next
                // becomes a child of the column; the second endGroup then closes the column.
                composer14.endGroup(true);
                composableLambda2.invoke(ModifierDecorator.INSTANCE, composer14, 6);
                composer14.endGroup(true);
                return unit;
            // Any kind not listed above, including 14, ends in ContentScreen.show.
            default:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                ContentScreen.show(composableLambda2, composer15, ComposeUtilKt.interleaveBits(7));
                return unit;
        }
    }

    /**
     * Stores the content and the kind directly, so ContentLambda(c, 9) selects the full-size box
     * branch.
     */
    public ContentLambda(ComposableLambda2 composableLambda2, int i) {
        this.kind = i;
        this.content = composableLambda2;
    }
}
