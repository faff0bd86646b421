/*
 * TreeSet ordered by the supplied comparator, which also decides duplicates: elements that compare
 * as zero are kept only once.
 */
package unnamed;

import java.util.Comparator;
import java.util.TreeSet;

public final class SortedComparatorSet<T> extends TreeSet<T> {
    public SortedComparatorSet(Comparator<T> comparator) {
        super(comparator);
    }
}
