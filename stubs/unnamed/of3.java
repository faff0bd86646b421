package unnamed;

/** Hands on to Kotlin's Intrinsics: L = throwUninitializedPropertyAccessException (obfuscated name of3). */
public final class of3 {
    private of3() {}

    public static void L(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
