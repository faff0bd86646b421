/*
 * Serializes a holder of a long array element by element, and reads one back by appending each
 * decoded long to a growable builder.
 */
package unnamed;

public final class LongArrayAdapter extends TypeAdapter2 {
    public static final LongArrayAdapter DEFAULT = new LongArrayAdapter(LongArrayDefaults.INSTANCE);

    public LongArrayAdapter(AdapterDescriptor adapterDescriptor) {
        super(adapterDescriptor);
    }

    @Override
    public final void writeContent(WriteStream writeStream, Object obj, int i) {
        // Only the first i values are written; i is expected to be at most the array length, which
        // collectionSize reports.
        long[] values = ((LongArrayHolder) obj).storage;
        for (int i2 = 0; i2 < i; i2++) {
            writeStream.encodeInlineElement(this.descriptor, i2).encodeLong(values[i2]);
        }
    }

    @Override
    public final int collectionSize(Object obj) {
        return ((LongArrayHolder) obj).storage.length;
    }

    @Override
    public final void readElement(ReadStream readStream, int i, Object obj) {
        LongArrayBuilder2 longArrayBuilder2 = (LongArrayBuilder2) obj;
        long value = readStream.decodeInlineElement(this.descriptor, i).decodeLong();
        // Room for one more element is ensured before writing at position, and position then
        // advances by one.
        BuilderChecks.ensureDefaultCapacity(longArrayBuilder2);
        long[] buffer = longArrayBuilder2.buffer;
        int i2 = longArrayBuilder2.position;
        longArrayBuilder2.position = i2 + 1;
        buffer[i2] = value;
    }

    @Override
    public final Object getDefaultValue() {
        return new LongArrayHolder(new long[0]);
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] values = ((LongArrayHolder) obj).storage;
        LongArrayBuilder2 longArrayBuilder2 = new LongArrayBuilder2();
        // The builder starts from the holder's array with position at its end, so later reads
        // append after the existing values.
        longArrayBuilder2.buffer = values;
        longArrayBuilder2.position = values.length;
        longArrayBuilder2.ensureCapacity(10);
        return longArrayBuilder2;
    }
}
