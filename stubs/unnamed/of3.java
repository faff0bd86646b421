package unnamed;

/** Hands on to Kotlin's Intrinsics under the obfuscated name of3: o = areEqual, L = throwUninitializedPropertyAccessException. */
public final class of3 {
    private of3() {}

    public static boolean o(Object a, Object b) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a, b);
    }

    public static void L(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
