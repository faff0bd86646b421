package unnamed;

/** Kotlin's kotlin.Result.Failure (internal in Kotlin): the value a failed runCatching holds. */
public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
