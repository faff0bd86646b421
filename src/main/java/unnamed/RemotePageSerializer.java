/*
 * Converts RemotePage to and from kotlinx structured formats through a single descriptor built
 * once in the static block. Decoding reads element indices until DECODE_DONE, notes in a bitmask
 * which fields arrived, and passes that mask with the values to RemotePage's constructor. Encoding
 * always writes both fields, in index order.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * Reads and writes RemotePage as "data" (its items, index 0) and "has_next" (index 1), the way
 * RemoteEnvelopeSerializer handles the envelope (written from RemotePage and RemoteEnvelopeSerializer).
 */
public final class RemotePageSerializer implements GeneratedSerializer {
    public static final RemotePageSerializer INSTANCE = new RemotePageSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{(KSerializer) RemotePage.childSerializers[0].getValue(), BooleanSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        KSerializer items = (KSerializer) RemotePage.childSerializers[0].getValue();
        // Bit 1 marks that data was read and bit 2 that has_next was read. For example, input with
        // only "data" gives 1 and input with both gives 3; the mask goes to the constructor
        // unchanged.
        int seenMask = 0;
        List data = null;
        boolean hasNext = false;
        while (true) {
            int index = input.decodeElementIndex(descriptor);
            if (index == CompositeDecoder.DECODE_DONE) break;
            if (index == 0) {
                // The list already read is passed back as the previous value, so a repeated "data"
                // key is handled by the decoder rather than silently dropped.
                data = (List) input.decodeSerializableElement(descriptor, 0, items, data);
                seenMask |= 1;
            } else if (index == 1) {
                hasNext = input.decodeBooleanElement(descriptor, 1);
                seenMask |= 2;
            } else {
                // An index beyond the two declared elements stops decoding with an error instead
                // of skipping the field.
                throw new UnknownFieldException(index);
            }
        }
        // The structure is closed only after the loop has consumed every element, pairing the
        // beginStructure call above.
        input.endStructure(descriptor);
        return new RemotePage(seenMask, data, hasNext);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        RemotePage page = (RemotePage) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        output.encodeSerializableElement(descriptor, 0, (KSerializer) RemotePage.childSerializers[0].getValue(), page.data);
        output.encodeBooleanElement(descriptor, 1, page.hasNext);
        output.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    static {
        // INSTANCE is declared above this block, so it is already set when passed here. The order
        // of addElement calls fixes indices 0 and 1 for both directions, and false marks each
        // element as not optional.
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("ist.composable.klipypicker.network.RemotePage", INSTANCE, 2);
        builder.addElement("data", false);
        builder.addElement("has_next", false);
        descriptor = builder;
    }
}
