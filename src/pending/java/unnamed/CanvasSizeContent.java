/*
 * Builds a custom canvas size panel inside a surface-colored, full-width column. A header row
 * holds a back action, a title and an apply button. A scrollable body holds a help text, width and
 * height text fields and a keep-ratio row with a switch. The text fields show widthState and
 * freeState and are flagged invalid when the matching Integer lies outside validator. The change
 * handlers capture the same shared states, so an edit in one field can update the others.
 * Callbacks are cached with rememberedValue and updateRememberedValue, and the cached slots are
 * read in call order, so adding or reordering these pairs shifts which cached object each call
 * gets back.
 */
package unnamed;

import android.content.Context;

import com.welmero.instagrids.R;

public final class CanvasSizeContent implements SuspendFunction2 {
    public final Function0 content;
    /**
     * Captured by the apply action and passed as the third argument of the apply button's Surface
     * and of its content lambda.
     */
    public final boolean keepRatio;
    public final Context context;
    /**
     * A null value skips the range check, so the field is not flagged.
     */
    public final Integer widthInput;
    public final Integer heightInput;
    public final SuspendFunction2 footer;
    public final MutableState2 ratioState;
    /**
     * Range test for both inputs, applied through contains.
     */
    public final IntProgression validator;
    public final MutableState2 widthState;
    public final MutableState2 keepRatioState;
    public final MutableState2 heightState;
    /**
     * Holds the text shown in the second (height) field; heightState itself is only handed to the
     * callbacks.
     */
    public final MutableState2 freeState;

    public CanvasSizeContent(Function0 content, boolean keepRatio, Context context, Integer widthInput, Integer heightInput, SuspendFunction2 footer, MutableState2 ratioState, IntProgression validator, MutableState2 widthState, MutableState2 keepRatioState, MutableState2 heightState, MutableState2 freeState) {
        this.content = content;
        this.keepRatio = keepRatio;
        this.context = context;
        this.widthInput = widthInput;
        this.heightInput = heightInput;
        this.footer = footer;
        this.ratioState = ratioState;
        this.validator = validator;
        this.widthState = widthState;
        this.keepRatioState = keepRatioState;
        this.heightState = heightState;
        this.freeState = freeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // shouldRender is false only when the two low bits are exactly 2. For example, flags 6
        // give 6 & 3 = 2 and so false, while flags 7 give 3 and so true. shouldStart uses this to
        // decide between emitting and skipping to the end of the group.
        boolean shouldRender = (changedFlags & 3) != 2;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldStart(changedFlags & 1, shouldRender)) {
            Modifier4 fillModifier = ColorModifiers.fillFraction(Modifier3.INSTANCE, 1.0f);
            long surfaceColor = BoolUtils.surfaceColor(composerImpl);
            BackgroundShape backgroundShape = CoroutineBuildersKt.backgroundShape;
            Modifier4 background = ExceptionUtil.background(fillModifier, surfaceColor, backgroundShape);
            Modifier4 fillMaxWidth = CloseableUtils.fillMaxWidth(CloseableUtils.padding(CloseableUtils.clip(background)));
            ColumnMeasurePolicy columnMeasurePolicy = ColumnPolicies.rememberColumnMeasurePolicy0(Arrangements.top, Alignments.start, composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compositionKey);
            CompositionContext compositionContext = composerImpl.currentCompositionContext();
            Modifier4 modifierMaterialize = ContentRenderer.materialize(composerImpl, fillMaxWidth);
            ComposeRoot.INSTANCE.getClass();
            NodeFactory nodeFactory = ComposeKeys.nodeFactory;
            // On first composition a fresh node is created from the factory; on recomposition the
            // existing one is reused. The setters that follow apply the measure policy, context,
            // key hash and modifier to whichever node is current. The same sequence repeats for
            // every layout below.
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            LineFactory.set(composerImpl, ComposeKeys.setMeasurePolicy, columnMeasurePolicy);
            LineFactory.set(composerImpl, ComposeKeys.setCompositionContext, compositionContext);
            LineFactory.setBoxed(composerImpl, Integer.valueOf(keyHash), ComposeKeys.setKeyHash);
            LineFactory.update(composerImpl, ComposeKeys.nodeUpdate);
            LineFactory.set(composerImpl, ComposeKeys.setModifier, modifierMaterialize);
            // Header row: back button, title and apply button
            Modifier4 modifier4PaddingHV = PaddingUtils.paddingHV(ColorModifiers.fillMaxWidth(Modifier3.INSTANCE, 1.0f), 8.0f, 6.0f);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            HorizontalArrangement startArrangement = Arrangements.start;
            RowMeasurePolicy rowMeasurePolicy = RowPolicies.rememberMeasure(startArrangement, centerVertically, composerImpl, 48);
            int keyHash2 = Long.hashCode(composerImpl.compositionKey);
            CompositionContext compositionContext2 = composerImpl.currentCompositionContext();
            Modifier4 modifierMaterialize2 = ContentRenderer.materialize(composerImpl, modifier4PaddingHV);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            LineFactory.set(composerImpl, ComposeKeys.setMeasurePolicy, rowMeasurePolicy);
            LineFactory.set(composerImpl, ComposeKeys.setCompositionContext, compositionContext2);
            StringBuilderUtil.setHashCode(keyHash2, composerImpl, ComposeKeys.setKeyHash, composerImpl, ComposeKeys.nodeUpdate);
            LineFactory.set(composerImpl, ComposeKeys.setModifier, modifierMaterialize2);
            // The back action receives the content callback passed in from outside.
            ContentRenderer.Surface(this.content, null, false, null, null, null, CanvasSizeSingletons.headerIcon, composerImpl, 805306368, 510);
            TextBlock.text(ArcTextUtils.getStringRes(composerImpl, R.string.canvas_custom_size), new FloatFlagElement(1.0f, true), BoolUtils.primaryTextColor(composerImpl), null, HeaderUtils.sp(18), null, ValueBox.titleWeight, null, 0L, null, new ScopeValue(3), 0L, 0, false, 0, 0, null, null, composerImpl, 1597440, 0, 261032);
            boolean keepRatio = this.keepRatio;
            Context context = this.context;
            Integer widthInput = this.widthInput;
            Integer heightInput = this.heightInput;
            SuspendFunction2 footer = this.footer;
            // Uses the non-short-circuit | so every changed() check runs on each pass, keeping the
            // comparison slots in the same order whatever the outcome.
            boolean zChanged = composerImpl.changed(keepRatio) | composerImpl.changedInstance(context) | composerImpl.changed(widthInput) | composerImpl.changed(heightInput) | composerImpl.changed(footer);
            Object objRememberedValue = composerImpl.rememberedValue();
            EmptyMarker emptyMarker = ComposeConstants.EMPTY;
            // The apply action is rebuilt on first composition (EMPTY marker) or when any captured
            // value changes, so it never applies stale sizes.
            if (zChanged || objRememberedValue == emptyMarker) {
                ApplyCustomSizeAction applyAction = new ApplyCustomSizeAction(keepRatio, context, widthInput, heightInput, footer, this.ratioState);
                composerImpl.updateRememberedValue(applyAction);
                objRememberedValue = applyAction;
            }
            ContentRenderer.Surface((Function0) objRememberedValue, null, keepRatio, null, null, null, ComposableLambdas.rememberComposableLambda(-449703622, new BooleanContent(keepRatio, 2), composerImpl), composerImpl, 805306368, 506);
            // Closes the header row started above.
            composerImpl.end(true);
            // Scrollable body with the size inputs
            Modifier4 modifier4PaddingHV2 = PaddingUtils.paddingHV(CloseableKt.verticalScroll(ColorModifiers.fillMaxWidth(Modifier3.INSTANCE, 1.0f), CloseableKt.rememberScrollState(0, 1, composerImpl), true), 20.0f, 8.0f);
            ColumnMeasurePolicy columnMeasurePolicy2 = ColumnPolicies.rememberColumnMeasurePolicy0(Arrangements.top, Alignments.start, composerImpl, 0);
            int keyHash3 = Long.hashCode(composerImpl.compositionKey);
            CompositionContext compositionContext3 = composerImpl.currentCompositionContext();
            Modifier4 modifierMaterialize3 = ContentRenderer.materialize(composerImpl, modifier4PaddingHV2);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            LineFactory.set(composerImpl, ComposeKeys.setMeasurePolicy, columnMeasurePolicy2);
            LineFactory.set(composerImpl, ComposeKeys.setCompositionContext, compositionContext3);
            StringBuilderUtil.setHashCode(keyHash3, composerImpl, ComposeKeys.setKeyHash, composerImpl, ComposeKeys.nodeUpdate);
            LineFactory.set(composerImpl, ComposeKeys.setModifier, modifierMaterialize3);
            // The limits shown here are literals, so changing validator does not update this text.
            TextBlock.text(ArcTextUtils.getStringWithArgs(R.string.canvas_custom_size_free_body, new Object[]{90, 8000}, composerImpl), null, BoolUtils.secondaryTextColor(composerImpl), null, HeaderUtils.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262122);
            ImageResources.spacer(composerImpl, ColorModifiers.height(Modifier3.INSTANCE, 20.0f));
            MutableState2 widthState = this.widthState;
            String widthText = (String) widthState.getValue();
            IntProgression validator = this.validator;
            // For example, a widthInput outside validator marks the field as an error, while null
            // never does.
            boolean widthInvalid = widthInput != null && !validator.contains(widthInput);
            ContentAlignment contentAlignment = new ContentAlignment(0, 3, 0, 123);
            Modifier4 modifierFillMaxWidth = ColorModifiers.fillMaxWidth(Modifier3.INSTANCE, 1.0f);
            Object objRememberedValue2 = composerImpl.rememberedValue();
            // Cached only once with no changed() check, because it captures state holders rather
            // than plain values and always reads their current contents.
            if (objRememberedValue2 == emptyMarker) {
                objRememberedValue2 = new SizeInputChange(widthState, this.keepRatioState, this.heightState, this.freeState, 0);
                composerImpl.updateRememberedValue(objRememberedValue2);
            }
            BoolUtils.TextField(widthText, (Function1) objRememberedValue2, modifierFillMaxWidth, false, false, null, CanvasSizeSingletons.widthLabel, null, null, null, null, CanvasSizeSingletons.widthSuffix, null, widthInvalid, null, contentAlignment, null, true, 0, 0, null, null, composerImpl, 1573296, 12779568, 8214456);
            ImageResources.spacer(composerImpl, ColorModifiers.height(Modifier3.INSTANCE, 14.0f));
            String heightText = (String) this.freeState.getValue();
            boolean heightInvalid = heightInput != null && !validator.contains(heightInput);
            ContentAlignment contentAlignment2 = new ContentAlignment(0, 3, 0, 123);
            Modifier4 modifierFillMaxWidth2 = ColorModifiers.fillMaxWidth(Modifier3.INSTANCE, 1.0f);
            Object objRememberedValue3 = composerImpl.rememberedValue();
            if (objRememberedValue3 == emptyMarker) {
                // Mirrors the width handler: freeState and widthState swap places and kind 1
                // selects the height branch.
                objRememberedValue3 = new SizeInputChange(this.freeState, this.keepRatioState, this.heightState, widthState, 1);
                composerImpl.updateRememberedValue(objRememberedValue3);
            }
            BoolUtils.TextField(heightText, (Function1) objRememberedValue3, modifierFillMaxWidth2, false, false, null, CanvasSizeSingletons.heightLabel, null, null, null, null, CanvasSizeSingletons.heightSuffix, null, heightInvalid, null, contentAlignment2, null, true, 0, 0, null, null, composerImpl, 1573296, 12779568, 8214456);
            ImageResources.spacer(composerImpl, ColorModifiers.height(Modifier3.INSTANCE, 18.0f));
            // Keep-ratio row with its switch
            Modifier4 modifier4Background = ExceptionUtil.background(ComposeUtils.withColorOverride(ColorModifiers.fillMaxWidth(Modifier3.INSTANCE, 1.0f), CornerShapes.rounded(14.0f)), BoolUtils.cardColor(composerImpl), backgroundShape);
            // Rebuilt when either input changes, since the toggle action captures both values
            // directly.
            boolean zChanged2 = composerImpl.changed(widthInput) | composerImpl.changed(heightInput);
            Object objRememberedValue4 = composerImpl.rememberedValue();
            if (zChanged2 || objRememberedValue4 == emptyMarker) {
                MultiActionTask toggleAction = new MultiActionTask(this.keepRatioState, widthInput, heightInput, this.heightState, 5);
                composerImpl.updateRememberedValue(toggleAction);
                objRememberedValue4 = toggleAction;
            }
            // The whole card is clickable and runs the toggle action; the Switch below has its own
            // handler.
            Modifier4 modifier4PaddingHV3 = PaddingUtils.paddingHV(SubscriptionKt.clickable(modifier4Background, false, null, null, (Function0) objRememberedValue4, 15), 16.0f, 10.0f);
            RowMeasurePolicy rowMeasurePolicy2 = RowPolicies.rememberMeasure(startArrangement, centerVertically, composerImpl, 48);
            int keyHash4 = Long.hashCode(composerImpl.compositionKey);
            CompositionContext compositionContext4 = composerImpl.currentCompositionContext();
            Modifier4 modifierMaterialize4 = ContentRenderer.materialize(composerImpl, modifier4PaddingHV3);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            LineFactory.set(composerImpl, ComposeKeys.setMeasurePolicy, rowMeasurePolicy2);
            LineFactory.set(composerImpl, ComposeKeys.setCompositionContext, compositionContext4);
            StringBuilderUtil.setHashCode(keyHash4, composerImpl, ComposeKeys.setKeyHash, composerImpl, ComposeKeys.nodeUpdate);
            LineFactory.set(composerImpl, ComposeKeys.setModifier, modifierMaterialize4);
            FloatFlagElement floatFlagElement = new FloatFlagElement(1.0f, true);
            ColumnMeasurePolicy columnMeasurePolicy3 = ColumnPolicies.rememberColumnMeasurePolicy0(Arrangements.top, Alignments.start, composerImpl, 0);
            int keyHash5 = Long.hashCode(composerImpl.compositionKey);
            CompositionContext compositionContext5 = composerImpl.currentCompositionContext();
            Modifier4 modifierMaterialize5 = ContentRenderer.materialize(composerImpl, floatFlagElement);
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            LineFactory.set(composerImpl, ComposeKeys.setMeasurePolicy, columnMeasurePolicy3);
            LineFactory.set(composerImpl, ComposeKeys.setCompositionContext, compositionContext5);
            StringBuilderUtil.setHashCode(keyHash5, composerImpl, ComposeKeys.setKeyHash, composerImpl, ComposeKeys.nodeUpdate);
            LineFactory.set(composerImpl, ComposeKeys.setModifier, modifierMaterialize5);
            TextBlock.text(ArcTextUtils.getStringRes(composerImpl, R.string.canvas_custom_keep_ratio), null, BoolUtils.primaryTextColor(composerImpl), null, HeaderUtils.sp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262122);
            TextBlock.text(ArcTextUtils.getStringRes(composerImpl, R.string.canvas_custom_keep_ratio_detail), null, BoolUtils.secondaryTextColor(composerImpl), null, HeaderUtils.sp(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 24576, 0, 262122);
            // Closes the two-line text column inside the keep-ratio row.
            composerImpl.end(true);
            // Unboxing throws if the state holds null, so keepRatioState must always contain a
            // Boolean.
            boolean keepRatioChecked = (Boolean) this.keepRatioState.getValue();
            boolean zChanged3 = composerImpl.changed(widthInput) | composerImpl.changed(heightInput);
            Object objRememberedValue5 = composerImpl.rememberedValue();
            if (zChanged3 || objRememberedValue5 == emptyMarker) {
                StatefulLambda checkedChange = new StatefulLambda(widthInput, heightInput, this.heightState, this.keepRatioState, 4);
                composerImpl.updateRememberedValue(checkedChange);
                objRememberedValue5 = checkedChange;
            }
            ToggleControls.Switch(keepRatioChecked, (Function1) objRememberedValue5, null, false, null, composerImpl, 0, 124);
            // Three nodes are still open here (the keep-ratio row, the body column and the outer
            // column), one per flag passed.
            CoreUtils.writeBooleans(composerImpl, true, true, true);
        } else {
            // Nothing is emitted; the earlier output of this group is left as it was.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
