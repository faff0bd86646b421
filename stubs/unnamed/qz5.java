package unnamed;

/** Kotlin's kotlin.Result helpers under the obfuscated name qz5: b = exceptionOrNull. */
public final class qz5 {
    private qz5() {}

    public static Throwable b(Object result) {
        return result instanceof pz5 ? ((pz5) result).a : result instanceof Failure ? ((Failure) result).exception : null;
    }
}
