package unnamed;

/**
 * VALUE is always 0. The static block only forces SharedConstants to initialize.
 */
public abstract class Defaults2 {

    public static final int VALUE;

    static {
        VALUE = 0;
        // Forces SharedConstants to initialize first.
        int resourceId = SharedConstants.VALUE;
    }
}
