package unnamed;

public interface ValueSource2 extends ValueSource {
    /**
     * Gives a ValueSource for the given index.
     */
    ValueSource forIndex(int index);
}
