/*
 * One composable lambda type standing in for several UI calls: kind, fixed by the constructor,
 * picks which composable invoke renders, and first, second and third are cast back to the types
 * that branch needs, with flag passed along. Kinds 0, 1, 3, 4, 5 and the default branch forward
 * straight to one render function with fixed changed flags from interleaveBits. Kind 2 builds an
 * icon button itself, choosing between a remembered ResetAction and the caller's onClick. The
 * constructor used must match the kind, because a mismatch makes a cast in invoke throw
 * ClassCastException.
 */
package unnamed;

public final class LambdaDispatcher implements SuspendFunction2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;

    /**
     * Builds kind 5, whose branch reads first as the title, second as a Modifier4 and third as the
     * subtitle.
     */
    public LambdaDispatcher(
            String first, Modifier4 second, String third, boolean flag, int defaults) {
        this.kind = 5;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    /**
     * The caller picks kind; since first is a Function0, this fits the branches that cast first to
     * Function0, namely 0, 2, 3 and the default.
     */
    public LambdaDispatcher(
            Object second, Object third, boolean flag, Function0 first, int defaults, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.first = first;
    }

    /**
     * Builds kind 4: an image source, size and style for ImageRequestUtils.DrawImageContent, with
     * flag as its second argument.
     */
    public LambdaDispatcher(
            ImageSource first, boolean flag, ImageSize second, ImageStyle third, int defaults) {
        this.kind = 4;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds kind 2 with the toggle state, click action and icon used by the icon-button branch.
     */
    public LambdaDispatcher(boolean flag, ToggleState second, Function0 first, IconSpec third) {
        this.kind = 2;
        this.flag = flag;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        // Each branch casts the three stored objects in its own order, so the same field means
        // different things per kind.
        switch (kind) {
            case 0: {
                Function0 action = (Function0) first;
                Function0 secondaryAction = (Function0) second;
                SuspendFunction2 content = (SuspendFunction2) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = ComposeUtilKt.interleaveBits(385);
                ActionRow.render(this.flag, action, secondaryAction, content, composer, changed);
                return unit;
            }
            case 1: {
                Function1 onSelect = (Function1) first;
                Modifier4 modifier = (Modifier4) second;
                ComposableLambda2 content = (ComposableLambda2) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = ComposeUtilKt.interleaveBits(3121);
                ComposeHelpers.DropdownMenuComposable(this.flag, onSelect, modifier, content, composer, changed);
                return unit;
            }
            case 2: {
                ToggleState state = (ToggleState) second;
                Function0 onClick = (Function0) first;
                IconSpec icon = (IconSpec) third;
                Composer composer = (Composer) composerArg;
                int changedValue = (Integer) changedArg;
                boolean shouldCompose = (changedValue & 3) != 2;
                int changedBit = 1 & changedValue;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Composes only when shouldExecute allows; e.g. changedValue 3 gives shouldCompose
                // true, while 2 leaves the composer free to skip.
                if (composerImpl.shouldExecute(changedBit, shouldCompose)) {
                    // flag selects between two replace groups with distinct keys, so flipping flag
                    // swaps the group rather than reusing the other branch's slots.
                    if (this.flag) {
                        composerImpl.startReplaceGroup(278931867);
                        boolean stateChanged = composerImpl.changed(state);
                        Object remembered = composerImpl.rememberedValue();
                        // The ResetAction is rebuilt only when state changed or nothing is
                        // remembered yet, so recompositions with the same state reuse one
                        // instance.
                        if (stateChanged || remembered == ComposeConstants.EMPTY) {
                            remembered = new ResetAction(state, 2);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        // Both branches pass the same button options and differ only in the click
                        // handler and the IconContent index, 4 here and 5 below.
                        EditorScreen.iconButton((Function0) remembered, null, false, null, null,
                                ComposableLambdaFactory.rememberLambda((int) -1884204019, new IconContent(icon, 4), composerImpl),
                                composerImpl, (int) 1572864, (int) 62);
                        // Every startReplaceGroup is closed by endGroup in the same branch,
                        // keeping the composer's group nesting balanced.
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(279255352);
                        EditorScreen.iconButton(onClick, null, false, null, null,
                                ComposableLambdaFactory.rememberLambda((int) -1579174428, new IconContent(icon, 5), composerImpl),
                                composerImpl, (int) 1572864, (int) 62);
                        composerImpl.endGroup(false);
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                ImageRes image = (ImageRes) second;
                String label = (String) third;
                Function0 onClick = (Function0) first;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = ComposeUtilKt.interleaveBits(1);
                BoolUtils.render(image, label, this.flag, onClick, composer, changed);
                return unit;
            }
            case 4: {
                ImageSource source = (ImageSource) first;
                ImageSize size = (ImageSize) second;
                ImageStyle style = (ImageStyle) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = ComposeUtilKt.interleaveBits(1);
                ImageRequestUtils.DrawImageContent(source, this.flag, size, style, composer, changed);
                return unit;
            }
            case 5: {
                String title = (String) first;
                Modifier4 modifier = (Modifier4) second;
                String subtitle = (String) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = ComposeUtilKt.interleaveBits(1);
                ComposeUtilsKt.SubtitledText(title, modifier, subtitle, this.flag, composer, changed);
                return unit;
            }
            // Any kind not listed above, including values passed through the caller-chosen
            // constructors, renders a LabeledRow.
            default: {
                String label = (String) second;
                OptionIcon icon = (OptionIcon) third;
                Function0 onClick = (Function0) first;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed = ComposeUtilKt.interleaveBits(1);
                LabeledRow.render(label, icon, this.flag, onClick, composer, changed);
                return unit;
            }
        }
    }

    /**
     * The caller picks kind, and first must be castable to what that kind's branch expects, e.g. a
     * Function1 for kind 1.
     */
    public LambdaDispatcher(
            boolean flag, FunctionBase first, Object second, SuspendFunction2 third, int defaults, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
