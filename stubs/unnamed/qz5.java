package unnamed;

/** Kotlin's kotlin.Result helpers under the obfuscated name qz5: b = exceptionOrNull. */
public final class qz5 {
    private qz5() {}

    public static Throwable b(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : result instanceof Failure ? ((Failure) result).exception : null;
    }
}
