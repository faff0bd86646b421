package unnamed;

/** Kotlin's kotlin.Result.Failure under its obfuscated name pz5: the value a failed runCatching holds. */
public final class pz5 {
    public final Throwable a;

    public pz5(Throwable exception) {
        this.a = exception;
    }
}
