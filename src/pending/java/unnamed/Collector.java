/*
 * Single-method callback that takes an emitter and a continuation and returns the collection
 * result.
 */
package unnamed;

public interface Collector {
    Object collect(Emitter emitter, SuspendLambdaBase continuation);
}
