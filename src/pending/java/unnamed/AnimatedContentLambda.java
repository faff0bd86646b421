/*
 * Composable lambda that, unless the composer skips it, resolves a primary and a secondary style
 * key, provides the primary one through TextBlock.LOCAL and runs a remembered AnimatedContentBody
 * inside that provided scope. The body receives the stored content, transitionSpec and contentKey
 * together with the secondary style and the startTime and duration values. When shouldExecute says
 * nothing needs doing, it skips to the end of the group instead.
 */
package unnamed;

public final class AnimatedContentLambda implements SuspendFunction2 {
    public final SuspendFunction2 content;
    public final ComposableLambda2 transitionSpec;
    public final SuspendFunction2 contentKey;
    public final long startTime;
    public final long duration;

    public AnimatedContentLambda(
            SuspendFunction2 content, ComposableLambda2 transitionSpec, SuspendFunction2 contentKey, long startTime, long duration) {
        this.content = content;
        this.transitionSpec = transitionSpec;
        this.contentKey = contentKey;
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int i = ((Number)changedArg).intValue();
        // Only the low two bits matter: e.g. i = 6 gives 6 & 3 = 2 so shouldCompose is false,
        // while i = 7 gives 3 so it is true; bit 0 is passed on separately as changedBit.
        boolean shouldCompose = (i & 3) != 2;
        int changedBit = i & 1;
        ComposerImpl composerImpl = (ComposerImpl)composer;
        if (composerImpl.shouldExecute(changedBit, shouldCompose)) {
            StyleKey style = StyleKeyResolver.resolve(ListUtils2.PRIMARY, composerImpl);
            StyleKey innerStyle = StyleKeyResolver.resolve(ListUtils2.SECONDARY, composerImpl);
            ProvidedStyle providedStyle = TextBlock.LOCAL.provides(style);
            long startTime = this.startTime;
            long duration = this.duration;
            SuspendFunction2 content = this.content;
            ComposableLambda2 transitionSpec = this.transitionSpec;
            SuspendFunction2 contentKey = this.contentKey;
            ComposeUtils.runStateBlock(providedStyle, ComposableLambdaFactory.rememberLambda((int)969655473, new AnimatedContentBody(content, transitionSpec, contentKey, innerStyle, startTime, duration), composerImpl), composerImpl, (int)56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
