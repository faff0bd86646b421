/*
 * Exception that wraps another exception together with an integer code passed to ExceptionBase.
 */
package unnamed;

public final class WrappedException extends ExceptionBase {

    public WrappedException(Exception e, int code) {
        super(e, code);
    }
}
