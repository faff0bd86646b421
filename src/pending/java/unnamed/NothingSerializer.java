/*
 * Serializer for kotlin.Nothing, a type with no values: deserialize and serialize both end in an
 * exception. The shared INSTANCE and descriptor are set once in the static initializer.
 */
package unnamed;

public final class NothingSerializer implements vj3
{
    public static final bl4 descriptor;
    public static final NothingSerializer INSTANCE;
    
    @Override
    public final Object deserialize(final ag1 decoder) {
        throw new bb6("'kotlin.Nothing' does not have instances");
    }
    
    @Override
    public final ta6 getDescriptor() {
        return NothingSerializer.descriptor;
    }
    
    @Override
    public final void serialize(final iz1 encoder, final Object o) {
        ((Void)o).getClass();
        throw new bb6("'kotlin.Nothing' cannot be serialized");
    }
    
    static {
        INSTANCE = new NothingSerializer();
        descriptor = bl4.a;
    }
}
