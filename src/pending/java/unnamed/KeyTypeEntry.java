/*
 * Holds a key function, a factory, a type function and a composable scope. Only the key and type
 * are exposed through the provider interface; the factory and scope are reachable only as public
 * fields.
 */
package unnamed;

public final class KeyTypeEntry implements KeyTypeProvider {
    public final UnaryFunction key;
    public final BinaryFunction factory;
    public final UnaryFunction type;
    public final ComposableLambda2 scope;

    public KeyTypeEntry(UnaryFunction key, BinaryFunction factory, UnaryFunction type, ComposableLambda2 scope) {
        this.key = key;
        this.factory = factory;
        this.type = type;
        this.scope = scope;
    }

    @Override
    public final UnaryFunction getKey() {
        return this.key;
    }

    @Override
    public final UnaryFunction getType() {
        return this.type;
    }
}
