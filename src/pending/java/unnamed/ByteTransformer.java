package unnamed;

public interface ByteTransformer {
    void decodeInto(byte[] data, int offset, int length, ParseOptions options, ResultConsumer consumer);

    /**
     * Decodes from start with default options and collects the results in order.
     */
    default DecodedResult transform(int start, int length, byte[] data) {
        ListBuilder builder = ReversibleList.builder();
        ConsumerAdapter consumer = new ConsumerAdapter(29, builder);
        this.decodeInto(data, start, length, ParseOptions.DEFAULT, consumer);
        return new ListBackedResult(builder.build());
    }

    /**
     * Does nothing unless an implementation overrides it.
     */
    default void reset() {
    }
}
