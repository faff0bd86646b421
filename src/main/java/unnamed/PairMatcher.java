package unnamed;

public interface PairMatcher {
    Object getFirst();

    Object getSecond();

    /**
     * Order matters: obj is checked against getFirst(), obj2 against getSecond(); a null argument
     * throws.
     */
    default boolean matches(Object obj, Object obj2) {
        return obj.equals(getFirst()) && obj2.equals(getSecond());
    }
}
