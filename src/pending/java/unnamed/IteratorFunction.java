/*
 * Singleton function reference that maps a SequenceSource to its iterator. invoke casts its
 * argument, null-checks it with getClass, and returns source.iterator().
 */
package unnamed;

public final class IteratorFunction extends FunctionReferenceBase implements Function1 {

    public static final IteratorFunction INSTANCE = new IteratorFunction(1, SequenceSource.class, "iterator", "iterator()Ljava/util/Iterator;", 0);

    public IteratorFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        SequenceSource source = (SequenceSource) p0;
        source.getClass();
        return source.iterator();
    }
}
