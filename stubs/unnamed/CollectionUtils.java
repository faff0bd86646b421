package unnamed;

import java.util.List;

/** Hands on to Kotlin's kotlin.collections.CollectionsKt (toList; copyList = toMutableList). */
public final class CollectionUtils {
    private CollectionUtils() {}

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    public static <T> List<T> copyList(java.util.Collection<? extends T> items) {
        return kotlin.collections.CollectionsKt.toMutableList(items);
    }
}
