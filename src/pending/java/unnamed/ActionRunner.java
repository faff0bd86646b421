/*
 * Wraps one Compose render call as a two-argument function. invoke casts its first argument to a
 * Composer and passes it, with six values stored at construction, to either Dimension.render or
 * ViewUtils.render. The second argument is ignored, and Unit is returned.
 */
package unnamed;

public final class ActionRunner implements SuspendFunction2 {
    public final int kind;

    public final ArtworkStoreViewModel scope;
    public final Navigator flow;
    public final boolean flag;
    public final ComposableLambda2 collector;
    public final Function1 transform;
    public final DatabaseHolder handler;

    public ActionRunner(ArtworkStoreViewModel scope,
    boolean flag,
    ComposableLambda2 collector,
    Function1 transform,
    Navigator flow,
    DatabaseHolder handler,
    int kind) {
        // The trailing int argument is not stored; this constructor always sets kind 0, which
        // selects Dimension.render.
        this.kind = 0;
        this.scope = scope;
        this.flag = flag;
        this.collector = collector;
        this.transform = transform;
        this.flow = flow;
        this.handler = handler;
    }

    public ActionRunner(ArtworkStoreViewModel scope,
                 Navigator flow,
                 boolean flag,
                 ComposableLambda2 collector,
                 Function1 transform,
                 DatabaseHolder handler,
                 int kind) {
        // Differs from the first constructor only in parameter order; it sets kind 1 regardless of
        // the int passed, selecting ViewUtils.render.
        this.kind = 1;
        this.scope = scope;
        this.flow = flow;
        this.flag = flag;
        this.collector = collector;
        this.transform = transform;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object p1, Object event) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Only kind 0 picks Dimension.render; any other value falls to ViewUtils.render with the
        // same arguments.
        switch (kind) {
            case 0:
                Composer composer = (Composer) p1;
                Dimension.render(
                        CoreUtilsHolder.updateFlags(1),
                        this.handler,
                        this.scope,
                        this.collector,
                        composer,
                        this.transform,
                        this.flow,
                        this.flag);
                break;
            default:
                Composer p12 = (Composer) p1;
                ViewUtils.render(
                        CoreUtilsHolder.updateFlags(1),
                        this.handler,
                        this.scope,
                        this.collector,
                        p12,
                        this.transform,
                        this.flow,
                        this.flag);
                break;
        }
        return unit;
    }
}
