/*
 * Adapts object arrays to a collection codec. Decoding fills an ArrayList builder, then copies it
 * into an array whose runtime element type comes from the class reference, while encoding sizes or
 * iterates an existing Object[]. The getClass calls throw NullPointerException on null arguments.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ObjectArrayListCodec extends CollectionCodec {
    public final ClassReference descriptorHolder;
    public final ArrayDescriptor descriptor;

    public ObjectArrayListCodec(ClassReference descriptorHolder, final AdapterDescriptor element) {
        super(element);
        element.getClass();
        this.descriptorHolder = descriptorHolder;
        // The array descriptor wraps the element's descriptor, which must be non-null.
        this.descriptor = new ArrayDescriptor(Objects.requireNonNull(element.getDescriptor()), 0);
    }

    @Override
    public final Object newBuilder() {
        return new ArrayList();
    }

    @Override
    public final int builderSize(Object o) {
        ArrayList list = (ArrayList)o;
        list.getClass();
        return list.size();
    }

    @Override
    public final Iterator iterator(Object o) {
        Object[] values = (Object[])o;
        values.getClass();
        return new ObjectArrayIterator(values);
    }

    @Override
    public final int arraySize(Object elements) {
        Object[] values = (Object[])elements;
        values.getClass();
        return values.length;
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object toArray(Object builder) {
        ArrayList list = (ArrayList)builder;
        list.getClass();
        // Array.newInstance gives the array the referenced component type, so the result is, for
        // example, a String[] rather than an Object[]; since its length equals the list size,
        // toArray fills and returns it.
        Object array = Array.newInstance(EditorScreen.toJavaClass(descriptorHolder), list.size());
        array.getClass();
        Object result = list.toArray((Object[])array);
        result.getClass();
        return result;
    }

    @Override
    public final void insertAt(Object another, Object o, int i) {
        ArrayList list = (ArrayList)another;
        list.getClass();
        // Elements at index i and after shift right by one; i must lie between 0 and the current
        // size.
        list.add(i, o);
    }

    @Override
    public final Object toImmutable(Object builder) {
        throw null;
    }
}
