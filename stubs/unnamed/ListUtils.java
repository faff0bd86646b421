package unnamed;

import java.util.List;

/** Hands on to Kotlin's kotlin.collections.CollectionsKt (listOf, collectionSizeOrDefault). */
public final class ListUtils {
    private ListUtils() {}

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> items, int fallback) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback);
    }
}
