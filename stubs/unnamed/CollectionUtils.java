/*
 * Unlike Kotlin's CollectionsKt, getOrNull takes the index first and addAll takes the array first
 * and the target collection second.
 */
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

/**
 * Hands on to Kotlin's kotlin.collections.CollectionsKt: toList, copyList (= toMutableList), plus,
 * plusAll, getOrNull (index first, as the code calls it), first/firstOrNull, last/lastOrNull, sortedWith,
 * toSet, toLongArray, addAll (array into collection).
 */
public final class CollectionUtils {
    private CollectionUtils() {}

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    public static <T> List<T> copyList(Collection<? extends T> items) {
        return kotlin.collections.CollectionsKt.toMutableList(items);
    }

    public static <T> List<T> plus(Collection<? extends T> items, T element) {
        return kotlin.collections.CollectionsKt.plus(items, element);
    }

    public static <T> List<T> plusAll(Iterable<? extends T> items, Collection<? extends T> more) {
        return kotlin.collections.CollectionsKt.plus(items, more);
    }

    public static <T> T getOrNull(int index, List<? extends T> items) {
        return kotlin.collections.CollectionsKt.getOrNull(items, index);
    }

    public static <T> T first(List<? extends T> items) {
        return kotlin.collections.CollectionsKt.first(items);
    }

    public static <T> T firstOrNull(List<? extends T> items) {
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }

    public static <T> T last(List<? extends T> items) {
        return kotlin.collections.CollectionsKt.last(items);
    }

    public static <T> T lastOrNull(List<? extends T> items) {
        return kotlin.collections.CollectionsKt.lastOrNull(items);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> order) {
        return kotlin.collections.CollectionsKt.sortedWith(items, order);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    public static long[] toLongArray(Collection<Long> items) {
        return kotlin.collections.CollectionsKt.toLongArray(items);
    }

    public static <T> boolean addAll(T[] items, Collection<? super T> into) {
        return kotlin.collections.CollectionsKt.addAll(into, items);
    }
}
