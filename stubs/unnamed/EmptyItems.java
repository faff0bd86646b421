package unnamed;

import java.util.List;

/** Kotlin's kotlin.collections.EmptyList (the decompiled code reads its INSTANCE). */
public final class EmptyItems {
    public static final List<Object> INSTANCE = kotlin.collections.CollectionsKt.emptyList();
    public static final List<Object> EMPTY = INSTANCE;

    private EmptyItems() {}
}
