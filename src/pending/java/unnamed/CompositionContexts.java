/*
 * Static helpers backed by two ThreadSlot fields, of which only secondaryCache is read here;
 * createProducer wraps a Function0 in a DerivedSnapshotState with a null second argument.
 */
package unnamed;

public abstract class CompositionContexts {
    public static final ThreadSlot primaryCache = new ThreadSlot(23);
    public static final ThreadSlot secondaryCache = new ThreadSlot(23);

    // Returns the list held in secondaryCache, creating and storing it on first use.
    public static final ObjectArrayList2 getOrCreateContext() {
        ThreadSlot cache = secondaryCache;
        ObjectArrayList2 start = (ObjectArrayList2) cache.get();
        if (start == null) {
            start = new ObjectArrayList2(new ContextEntry[0]);
            // Stored back so later calls get this same list instead of a new one.
            cache.set(start);
        }
        return start;
    }

    public static final DerivedSnapshotState createProducer(
            Function0 function0) {
        return new DerivedSnapshotState(function0, null);
    }
}
