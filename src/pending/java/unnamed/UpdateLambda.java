/*
 * Compose function object that re-invokes BorderStyleSection.IconPairRow with its saved arguments.
 */
package unnamed;

public final class UpdateLambda implements ep2 {
    public final int kind;
    public final boolean force;
    public final sy0 content;
    public final sy0 otherContent;
    public final int changed;

    public UpdateLambda(boolean force, sy0 content, sy0 otherContent, int changed, int kind) {
        this.kind = kind;
        this.force = force;
        this.content = content;
        this.otherContent = otherContent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        mf7 unit = mf7.a;
        int i2 = this.changed;
        sy0 composableLambdaImpl = this.otherContent;
        sy0 composableLambdaImpl2 = this.content;
        boolean z = this.force;
        // The second argument must be a non-null Integer, checked below, and its value is not
        // used.
        b11 composer = (b11) obj;
        ((Integer) obj2).getClass();
        // Both branches make the identical call, so kind does not change the outcome.
        switch (i) {
            case 0:
                // changed is OR-ed with 1 before lr5.p, so the value passed in always has its
                // lowest bit set.
                BorderStyleSection.IconPairRow(z, composableLambdaImpl2, composableLambdaImpl, composer, lr5.p(i2 | 1));
                return unit;
            default:
                BorderStyleSection.IconPairRow(z, composableLambdaImpl2, composableLambdaImpl, composer, lr5.p(i2 | 1));
                return unit;
        }
    }
}
