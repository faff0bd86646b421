/*
 * Abstract base type that adds no members of its own to the remote stub it extends.
 */
package unnamed;

public abstract class ClientCallbackBase extends RemoteStub {
}
