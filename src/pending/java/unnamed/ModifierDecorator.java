/*
 * Appends a FloatFlagElement carrying a fixed value of 1.0 and the caller's fill flag to a
 * modifier chain.
 */
package unnamed;

public final class ModifierDecorator implements WeightScope {
    public static final ModifierDecorator INSTANCE = new ModifierDecorator();

    public final Modifier4 decorate(Modifier4 modifier, boolean fill) {
        return modifier.then(new FloatFlagElement(1.0f, fill));
    }
}
