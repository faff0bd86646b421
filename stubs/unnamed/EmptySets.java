package unnamed;

import java.util.Set;

/** Kotlin's kotlin.collections.EmptySet under the code's name: the one shared empty set (what emptySet() returns). */
public final class EmptySets {
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    private EmptySets() {}
}
