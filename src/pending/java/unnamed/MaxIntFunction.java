/*
 * A shared function-reference instance that returns the larger of two numbers as a boxed Integer.
 */
package unnamed;

public final class MaxIntFunction extends FunctionReferenceBase implements SuspendFunction2 {
    public static final MaxIntFunction INSTANCE = new MaxIntFunction(2, Preconditions3.class, "max", "max(II)I", 1);

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return Integer.valueOf(Math.max(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }

    public MaxIntFunction(int i, Class c, String s, String s1, int i1) {
        super(i, c, s, s1, i1);
    }
}
