/*
 * Forwards a two-argument call to a render step. invoke casts its first argument to the composer
 * and unboxes the second, but does not use that value. It then passes the stored manager, options
 * and content, with flags from ComposeUtilKt.interleaveBits(9), to AsyncOptimization.render and
 * returns the unit value mf7.a.
 */
package unnamed;

public final class ActionLambda implements SuspendFunction2 {
    public final int kind;
    public final FeedbackManager manager;
    public final FeedbackOptions options;
    public final SuspendFunction2 content;

    public ActionLambda(FeedbackManager feedbackManager, FeedbackOptions feedbackOptions, SuspendFunction2 content, int i, int kind) {
        this.kind = kind;
        this.manager = feedbackManager;
        this.options = feedbackOptions;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        mf7 unit = mf7.a;
        SuspendFunction2 content = this.content;
        FeedbackOptions options = this.options;
        FeedbackManager feedbackManager = this.manager;
        b11 composer = (b11) composerArg;
        ((Integer) changedArg).intValue();
        // Both branches make the same render call, so the value of kind does not change what
        // happens.
        switch (kind) {
            case 0:
                int changedFlags = ComposeUtilKt.interleaveBits(9);
                AsyncOptimization.render(feedbackManager, options, content, composer, changedFlags);
                return unit;
            default:
                int defaultFlags = ComposeUtilKt.interleaveBits(9);
                AsyncOptimization.render(feedbackManager, options, content, composer, defaultFlags);
                return unit;
        }
    }
}
