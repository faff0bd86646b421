/*
 * Callback contract that receives a failure together with the execution context it occurred in.
 */
package unnamed;

public interface AsyncExceptionHandler extends IncrementScope {
    void handleException(ExecutionContext context, Throwable throwable);
}
