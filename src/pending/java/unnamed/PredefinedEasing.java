/*
 * Named easing presets keyed by integer value. Each constructor registers itself in a shared map,
 * which keeps the values unique, and the static block creates seven presets from LINEAR (0) to
 * STEP_END (6), keeping EASE_OUT in a field.
 */
package unnamed;

public final class PredefinedEasing extends EasingFunction {
    public final String name;
    public static final IntKeyedMap registry;
    public static final PredefinedEasing easeOut;

    public PredefinedEasing(final int value, String name) {
        super(new EasingSpec(value, 1));
        this.name = name;
        // A value already in the registry makes construction fail, so each value maps to exactly
        // one preset.
        if (registry.containsKey(value)) {
            Preconditions4.fail(StringConcat.surround(value, "Duplicate Predefined value: ", "."));
            throw null;
        }
        registry.set(value, this);
    }

    // EasingFunction.Predefined.name
    @Override
    public String toString() {
        return TextUtils2.concatTwo("EasingFunction.Predefined.", name);
    }

    static {
        // The registry has to exist before any preset is built, because each constructor reads and
        // writes it.
        registry = new IntKeyedMap();
        new PredefinedEasing(0, "LINEAR");
        new PredefinedEasing(1, "EASE");
        new PredefinedEasing(2, "EASE_IN");
        easeOut = new PredefinedEasing(3, "EASE_OUT");
        new PredefinedEasing(4, "EASE_IN_OUT");
        new PredefinedEasing(5, "STEP_START");
        new PredefinedEasing(6, "STEP_END");
    }
}
