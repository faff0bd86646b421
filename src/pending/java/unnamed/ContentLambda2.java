/*
 * Function object of two arguments that keeps a content function, a state holder and a flag word,
 * and on each call hands them, with the composer from the first argument, to BlurIconCache.render.
 */
package unnamed;

public final class ContentLambda2 extends LambdaBase implements SuspendFunction2 {
    public final Function1 content;
    public final Modifier4 stateHolder;
    public final int changedFlags;

    public ContentLambda2(Function1 content, Modifier4 stateHolder, int changedFlags) {
        this.content = content;
        this.stateHolder = stateHolder;
        this.changedFlags = changedFlags;
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        BlurIconCache.render(ComposeUtilKt.interleaveBits(this.changedFlags | 1), composer, this.content, this.stateHolder);
        return Unit.INSTANCE;
    }
}
