package unnamed;

public interface PairMatcher {
    Object getFirst();

    Object getSecond();

    /**
     * Order matters: first is checked against getFirst(), second against getSecond(); a null argument
     * throws.
     */
    default boolean matches(Object first, Object second) {
        return first.equals(getFirst()) && second.equals(getSecond());
    }
}
