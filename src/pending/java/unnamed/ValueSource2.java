/*
 * Value source that can also hand out a separate source for each index.
 */
package unnamed;

public abstract class ValueSource2 extends ValueSource {
    public abstract ValueSource forIndex(int index);
}
