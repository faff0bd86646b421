/*
 * Binding subtype that passes its target and argument slots straight to the Binding constructor
 * and adds nothing.
 */
package unnamed;

public final class ArgumentBinding extends Binding {
    public ArgumentBinding(BindingTarget target, ArgumentSlot[] slots) {
        super(target, slots);
    }
}
