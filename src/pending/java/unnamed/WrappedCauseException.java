/*
 * Unchecked exception that carries an error origin alongside its cause; getCause returns the
 * stored cause field.
 */
package unnamed;

public final class WrappedCauseException extends RuntimeException {

    public final ErrorOrigin wrapper;
    public final Throwable cause;

    public WrappedCauseException(ErrorOrigin origin, Throwable th) {
        // super(th) also sets the message to th.toString() when th is non-null.
        super(th);
        this.wrapper = origin;
        this.cause = th;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
