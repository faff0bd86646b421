/*
 * Composable body with four variants chosen by switchId, each run by the composer with a Composer
 * and an int of change flags. Variant 0 lays out a column with an icon and a feedback button,
 * variant 1 a sized box around an icon button, variant 2 wrap-and-fill options for an editor
 * object, and any other value a tint tool item. The scope and state fields carry variant-specific
 * objects that each branch casts back, so a constructor and switchId must agree on their types.
 * Every branch skips its work and jumps to the group end when the composer reports that nothing
 * needs to run.
 */
package unnamed;

import com.welmero.instagrids.R;

public final class FeedbackButtonLambda implements SuspendFunction2 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 pick their own cases and any other value reaches
     * the default tint item; the Modifier4 constructor fixes it at 1 and the onSelect constructor
     * at 3.
     */
    public final int switchId;
    /**
     * Holds a FeedbackState, Modifier4, EditorObject or Function1 depending on switchId; it is
     * cast without checks, so a mismatched type throws ClassCastException in invoke.
     */
    public final Object scope;
    public final boolean enabled;
    public final boolean showBadge;
    /**
     * Paired with scope: the click Function0, the change Function1, the ItemPickerState or the
     * SuspendFunction2 that builds the tool modifier.
     */
    public final Object state;

    /**
     * Builds variant 1, the sized icon button, storing the modifier as scope and onChange as
     * state.
     */
    public FeedbackButtonLambda(Modifier4 modifier, boolean enabled, Function1 onChange, boolean showBadge) {
        this.switchId = 1;
        this.scope = modifier;
        this.enabled = enabled;
        this.state = onChange;
        this.showBadge = showBadge;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier3 modifier3 = Modifier3.INSTANCE;
        EmptyMarker emptyMarker = ComposeConstants.EMPTY;
        boolean enabled = this.enabled;
        Unit unit = Unit.INSTANCE;
        Object state = this.state;
        Object scope = this.scope;
        switch (this.switchId) {
            case 0 -> {
                FeedbackState feedbackState = (FeedbackState) scope;
                Function0 onClick = (Function0) state;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // shouldRun is false only when the low two flag bits are exactly 2, e.g. flags 2
                // gives false while 0, 1 and 3 give true; shouldExecute combines it with bit 0 to
                // decide between composing and skipping to the group end.
                boolean shouldRun = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    ColumnMeasurePolicy columnPolicy = MeasurePolicies.rememberColumnPolicy(Preconditions3.DEFAULT_ARRANGEMENT, Alignments.COLUMN_ALIGNMENT, composerImpl, 0);
                    int compoundHash = Long.hashCode(composerImpl.compoundKey);
                    CompositionContext compositionContext = composerImpl.compositionContext();
                    Modifier3 modifier = Modifier3.INSTANCE;
                    Modifier4 materializedModifier = ListUtils3.materialize(composerImpl, modifier);
                    ComposeRoot.INSTANCE.getClass();
                    ComposeNode composeNode = ComposeKeys.CONSTRUCTOR;
                    // A new layout node is created only while inserting, otherwise the existing
                    // one is reused; the setters below then update it before endGroup(true) closes
                    // it.
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(composeNode);
                    } else {
                        composerImpl.useNode();
                    }
                    LineFactory.set(composerImpl, ComposeKeys.MEASURE_POLICY, columnPolicy);
                    LineFactory.set(composerImpl, ComposeKeys.CONTEXT, compositionContext);
                    LineFactory.setInt(composerImpl, compoundHash, ComposeKeys.COMPOUND_HASH);
                    LineFactory.init(composerImpl, ComposeKeys.INIT);
                    LineFactory.set(composerImpl, ComposeKeys.MODIFIER, materializedModifier);
                    // The icon container is emitted before the button, so it sits above it in the
                    // column.
                    CloseUtils.IconContainer(feedbackState, PaddingUtils.padding(modifier, 0.0f, 0.0f, 0.0f, 16.0f, 7), composerImpl, 48);
                    int groupKey;
                    int labelRes;
                    // SENT wins over enabled, so a sent state with enabled true still shows the
                    // sent label; otherwise enabled picks continue and disabled picks submit. Each
                    // label has its own group key, so the resource lookup keeps a distinct slot
                    // per choice.
                    if (Intrinsics.areEqual(feedbackState, FeedbackStatus.SENT)) {
                        groupKey = 2055164225;
                        labelRes = R.string.feedback_kit_action_sent;
                    } else if (enabled) {
                        groupKey = 2055167109;
                        labelRes = R.string.feedback_kit_action_continue;
                    } else {
                        groupKey = 2055169868;
                        labelRes = R.string.feedback_kit_action_submit_feedback;
                    }
                    String label = StringBuilderUtil.stringResource(composerImpl, groupKey, labelRes, composerImpl, false);
                    boolean submitted = feedbackState.isSubmitted();
                    // submitted comes from the state itself, independent of which label was picked
                    // above.
                    PaddingUtils.FeedbackButton(label, this.showBadge, submitted, onClick, null, composerImpl, 0);
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 1 -> {
                Modifier4 modifier = (Modifier4) scope;
                Function1 onChange = (Function1) state;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                boolean shouldRun = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    // The outer box gets a required size of 39 by 24, while the button inside is
                    // given 52 by 32 further down.
                    Modifier4 sizedModifier = ColorModifiers.requiredSize(modifier, 39.0f, 24.0f);
                    Painter boxPolicy = PainterFactory.create(Alignments.BOX_ALIGNMENT, false);
                    int compoundHash = Long.hashCode(composerImpl.compoundKey);
                    CompositionContext compositionContext = composerImpl.compositionContext();
                    Modifier4 materializedModifier = ListUtils3.materialize(composerImpl, sizedModifier);
                    ComposeRoot.INSTANCE.getClass();
                    ComposeNode composeNode = ComposeKeys.CONSTRUCTOR;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(composeNode);
                    } else {
                        composerImpl.useNode();
                    }
                    LineFactory.set(composerImpl, ComposeKeys.MEASURE_POLICY, boxPolicy);
                    LineFactory.set(composerImpl, ComposeKeys.CONTEXT, compositionContext);
                    LineFactory.setInt(composerImpl, compoundHash, ComposeKeys.COMPOUND_HASH);
                    LineFactory.init(composerImpl, ComposeKeys.INIT);
                    LineFactory.set(composerImpl, ComposeKeys.MODIFIER, materializedModifier);
                    Modifier4 buttonModifier = ColorModifiers.size(modifier3, 52.0f, 32.0f);
                    // NavigatorFactory(24) has no inputs, so it is built on the first composition
                    // only and the same instance is reused afterward.
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == emptyMarker) {
                        remembered = new NavigatorFactory(24);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Modifier4 buttonModifierWithProperties = SubscriptionKt.withProperties(buttonModifier, (Function1) remembered);
                    FeedbackIconButton.Button(this.enabled, onChange, buttonModifierWithProperties, this.showBadge, null, composerImpl, 384, 104);
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 2 -> {
                EditorObject editorObject = (EditorObject) scope;
                ItemPickerState itemPickerState = (ItemPickerState) state;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                boolean shouldRun = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    // Three outcomes: a non-null object with enabled shows the options with
                    // showBadge first and true third; a non-null object without enabled shows them
                    // with true first and false third; a null object emits only an empty group.
                    // Each path opens exactly one replaceable group, so the endGroup(false) after
                    // them stays balanced.
                    if (editorObject == null || !enabled) {
                        if (editorObject != null) {
                            composerImpl.startReplaceableGroup(-895502354);
                            boolean wrapText = editorObject.textBackgroundWrapText;
                            // The DocumentAction is rebuilt whenever itemPickerState changes, so
                            // the callback refers to the current picker; kind 3 here versus kind 2
                            // in the enabled branch.
                            boolean changed = composerImpl.changed(itemPickerState);
                            Object remembered = composerImpl.rememberedValue();
                            if (changed || remembered == emptyMarker) {
                                remembered = new DocumentAction(itemPickerState, 3);
                                composerImpl.updateRememberedValue(remembered);
                            }
                            BorderStyleSection.WrapAndFillOptions(true, wrapText, false, (Function1) remembered, composerImpl, 390);
                        } else {
                            composerImpl.startReplaceableGroup(-905747730);
                        }
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceableGroup(-896182928);
                        boolean wrapText = editorObject.textBackgroundWrapText;
                        boolean changed = composerImpl.changed(itemPickerState);
                        Object remembered = composerImpl.rememberedValue();
                        if (changed || remembered == emptyMarker) {
                            remembered = new DocumentAction(itemPickerState, 2);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        BorderStyleSection.WrapAndFillOptions(this.showBadge, wrapText, true, (Function1) remembered, composerImpl, 384);
                        composerImpl.endGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default -> {
                // Default variant, reached with switchId 3 from the onSelect constructor or any
                // other unmatched value.
                Function1 onSelect = (Function1) scope;
                SuspendFunction2 modifierFactory = (SuspendFunction2) state;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                boolean shouldRun = (flags & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(flags & 1, shouldRun)) {
                    ImageRes icon = ImageResources.imageResource(composerImpl, R.drawable.color);
                    // Frame tint label only when both enabled and showBadge are true, e.g. enabled
                    // true with showBadge false still reads tint.
                    String label = ArcTextUtils.stringResource(composerImpl, enabled && this.showBadge ? R.string.tool_frame_tint : R.string.tool_tint);
                    // The caller's factory decides the item's modifier, invoked with the base
                    // modifier and the FrameTint key.
                    Modifier4 modifier = (Modifier4) modifierFactory.invoke(modifier3, PreferenceKey.FrameTint);
                    boolean changed = composerImpl.changed(onSelect);
                    Object remembered = composerImpl.rememberedValue();
                    // ClickLambda(onSelect, 26) is remembered and rebuilt only when onSelect
                    // changes.
                    if (changed || remembered == emptyMarker) {
                        remembered = new ClickLambda(onSelect, 26);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ToolMenuComponents.ToolItem(icon, label, 0L, modifier, (Function0) remembered, composerImpl, 0, 4);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * General constructor; the only one that can produce variants 0 and 2.
     */
    public FeedbackButtonLambda(Object scope, boolean enabled, boolean showBadge, Object state, int switchId) {
        this.switchId = switchId;
        this.scope = scope;
        this.enabled = enabled;
        this.showBadge = showBadge;
        this.state = state;
    }

    /**
     * Builds the default tint-item variant with switchId 3.
     */
    public FeedbackButtonLambda(boolean enabled, boolean showBadge, Function1 onSelect, SuspendFunction2 modifierFactory) {
        this.switchId = 3;
        this.enabled = enabled;
        this.showBadge = showBadge;
        this.scope = onSelect;
        this.state = modifierFactory;
    }
}
