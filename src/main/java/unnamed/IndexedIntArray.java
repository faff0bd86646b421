/*
 * Pairs a replaceable int array with a separately given, fixed count.
 */
package unnamed;

public final class IndexedIntArray {
    public final int count;
    public int[] values;

    public IndexedIntArray(int[] values, int count) {
        this.count = count;
        this.values = values;
    }
}
