/*
 * Declares two untyped operations: one started with a Kotlin continuation and an argument, one
 * applied to a single value.
 */
package unnamed;

public interface SuspendActionPair {
    Object start(kotlin.coroutines.Continuation arg1, Object arg2);

    Object apply(Object arg1);
}
