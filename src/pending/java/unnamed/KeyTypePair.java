/*
 * An immutable bundle of key, type, default value and parser. Through tp3 it exposes only the key
 * and type; defaultValue and parser are public fields.
 */
package unnamed;

public final class KeyTypePair implements tp3 {

    public final qo2 key;
    public final qo2 type;
    public final qo2 defaultValue;
    public final ComposableLambda2 parser;

    public KeyTypePair(qo2 key, qo2 type, qo2 defaultValue, ComposableLambda2 parser) {
        this.key = key;
        this.type = type;
        this.defaultValue = defaultValue;
        this.parser = parser;
    }

    @Override
    public qo2 getKey() {
        return this.key;
    }

    @Override
    public qo2 getType() {
        return this.type;
    }
}
