/*
 * Implements one composable callback in four cases chosen by the constructor that ran, each
 * rendering content from a text and a Function0. Cases 0 and 3 delegate straight to label and
 * header helpers, and they ignore the second argument. Cases 1 and 2 read change flags from that
 * argument: when the composer says to run, they build child composable lambdas with fixed keys and
 * pass them to a section or toolbar helper; otherwise they skip the group.
 */
package unnamed;

public final class StringContentLambda implements SuspendFunction2 {
    public final int caseId;
    public final String text;
    public final Function0 scopeHolder;

    /**
     * Selects case 1, the section with a title lambda.
     */
    public StringContentLambda(Function0 function0, String string) {
        this.caseId = 1;
        this.scopeHolder = function0;
        this.text = string;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unit;
        switch (this.caseId) {
            case 0 -> {
                Composer composer = (Composer)p1;
                NavGraphBuilderHelper.renderLabel(ComposeUtilKt.interleaveBits(7), composer, this.scopeHolder, this.text);
                unit = Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer)p1;
                // For example, flags 2 pass (0, false) to shouldExecute, and flags 3 pass (1,
                // true); that result decides between rendering and skipToGroupEnd.
                int i = (int)p2;
                boolean invert;
                if ((i & 0x3) != 0x2) {
                    invert = true;
                } else {
                    invert = false;
                }
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute((i & 0x1), invert)) {
                    // Builds the title from the text with TitleLambda selector 2, keyed so the
                    // same lambda instance can be reused across recompositions, then renders it in
                    // a section whose other parameters are null or false.
                    ComposableLambda2 content = ComposableLambdaFactory.create(-689053937, new TitleLambda(this.text, 2), composerImpl);
                    ListUtils3.renderSection(this.scopeHolder, null, false, null, null, null, content, composerImpl, 805306368, 510);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
            }
            case 2 -> {
                Composer composer = (Composer)p1;
                int i = (int)p2;
                boolean invert;
                if ((i & 0x3) != 0x2) {
                    invert = true;
                } else {
                    invert = false;
                }
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if (composerImpl.shouldExecute((i & 0x1), invert)) {
                    // The title shows the text, and the navigation slot is a ButtonLambda that
                    // receives the Function0. The remaining toolbar parameters are left null, or
                    // 0f for the single float.
                    ComposableLambda2 title = ComposableLambdaFactory.create(2115310605, new TextContentLambda(this.text, 15), composerImpl);
                    ComposableLambda2 nav = ComposableLambdaFactory.create(612212299, new ButtonLambda(17, this.scopeHolder), composerImpl);
                    EditorBarsKt.ToolbarPanelWithTitle(title, null, nav, null, 0f, null, null, composerImpl, 390, 250);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                unit = Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer)p1;
                MathUtils.renderHeader(ComposeUtilKt.interleaveBits(1), composer, this.scopeHolder, this.text);
                unit = Unit.INSTANCE;
            }
        }
        return unit;
    }


    /**
     * The int argument is never read; it only makes this overload distinct, and selects case 0.
     */
    public StringContentLambda(Function0 function0, String string, int i) {
        this.caseId = 0;
        this.scopeHolder = function0;
        this.text = string;
    }

    /**
     * With the String first, this selects case 2, the toolbar.
     */
    public StringContentLambda(String string, Function0 function0) {
        this.caseId = 2;
        this.text = string;
        this.scopeHolder = function0;
    }

    /**
     * Selects case 3, which invoke handles in its default branch.
     */
    public StringContentLambda(String string, Function0 function0, int i) {
        this.caseId = 3;
        this.text = string;
        this.scopeHolder = function0;
    }
}
