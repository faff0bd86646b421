/*
 * Receives a single result payload through its one method.
 */
package unnamed;

public interface ResultCallback {

    void deliver(CallbackPayload result);
}
