/*
 * Supplies a value on demand: variant 0 creates an instance of the held Class through its public
 * no-argument constructor, and any other variant returns the value field of a ComponentHolder.
 */
package unnamed;

public final class ReflectiveFactory implements ValueProvider {
    public final int variant;
    public final Object source;

    public ReflectiveFactory(int variant, Object source) {
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object get() {
        int i = this.variant;
        Object source = this.source;
        switch (i) {
            case 0:
                Class<?> cls = (Class) source;
                InstantiableComponent instance = null;
                try {
                    instance = (InstantiableComponent) cls.getConstructor(null).newInstance(null);
                } catch (Exception e) {
                    NavigationState.reportError(e);
                }
                return instance;
            default:
                return ((ComponentHolder) source).value;
        }
    }
}
