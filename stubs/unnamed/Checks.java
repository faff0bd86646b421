package unnamed;

/** Hands on to Kotlin's Intrinsics: throwUninitialized = throwUninitializedPropertyAccessException. */
public final class Checks {
    private Checks() {}

    public static void throwUninitialized(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
