/*
 * Continuation-backed lambda that fixes its arity at construction and returns it from getArity;
 * its string form depends on whether a completion is attached.
 */
package unnamed;

public abstract class LambdaContinuation extends ContinuationImpl implements FunctionLambda {
    public final int arity;

    public LambdaContinuation(int i, Continuation2 completion) {
        super(completion);
        this.arity = i;
    }

    @Override // unnamed.FunctionLambda
    public final int getArity() {
        return this.arity;
    }

    @Override // unnamed.ContinuationImpl
    public final String toString() {
        // Without a completion, the name comes from LambdaNames rather than from the
        // ContinuationImpl text.
        if (getCompletion() == null) {
            ClassNames.INSTANCE.getClass();
            return LambdaNames.nameOf(this);
        }
        return super.toString();
    }
}
