package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stands for Kotlin's shared empty list (kotlin.collections.EmptyList, CollectionsKt.emptyList()). */
public final class EmptyItems {
    public static final List INSTANCE = CollectionsKt.emptyList();
    public static final List EMPTY = INSTANCE;

    private EmptyItems() {
    }
}
