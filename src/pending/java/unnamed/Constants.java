/*
 * Builds shared static values once, when the class loads.
 */
package unnamed;

public abstract class Constants {
    public static final wx2 first = new wx2(IntMinFunction.MIN);
    public static final ek7 second = new ek7(DefaultValueFunction.INSTANCE);
    public static final StyleKey2 third;

    static {
        e8.v(new PointerKind(12));
        third = new StyleKey2(1, new DefaultLocalProvider(6));
    }

}
