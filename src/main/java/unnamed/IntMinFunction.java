/*
 * Exposes Math.min on two ints as a Kotlin two-argument function reference, with MIN as the shared
 * instance.
 */
package unnamed;

public final class IntMinFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public static final IntMinFunction MIN = new IntMinFunction(2, Math.class, "min", "min(II)I", 1);

    @Override
    public final Object invoke(Object first, Object second) {
        // Each argument is unboxed through Number, so any numeric box is accepted, and the smaller
        // int is boxed back as an Integer.
        return Integer.valueOf(Math.min(((Number) first).intValue(), ((Number) second).intValue()));
    }

    public IntMinFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
