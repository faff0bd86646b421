/*
 * Converts RemoteEnvelope to and from kotlinx.serialization formats as a structure with a boolean
 * "result" element at index 0 and a RemotePage "data" element at index 1. Both directions share
 * the descriptor built in the static block. The element indices used in serialize and deserialize
 * must stay in that declaration order.
 */
package unnamed;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class RemoteEnvelopeSerializer implements GeneratedSerializer {
   /**
    * This instance is created before the static block runs, and that block passes it to the
    * descriptor, so this field must stay declared above the block.
    */
   public static final RemoteEnvelopeSerializer INSTANCE = new RemoteEnvelopeSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final KSerializer[] childSerializers() {
      return new KSerializer[]{BooleanSerializer.INSTANCE, RemotePageSerializer.INSTANCE};
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = RemoteEnvelopeSerializer.descriptor;
      CompositeDecoder input = decoder.beginStructure(descriptor);
      boolean reading = true;
      // Bit 1 records that result was read and bit 2 that data was read; RemoteEnvelope receives
      // this mask along with the values.
      int seenMask = 0;
      boolean result = false;
      RemotePage data = null;

      while(reading) {
         // -1 means the decoder has no more elements and ends the loop; any index other than 0 or
         // 1 throws UnknownFieldException.
         int index = input.decodeElementIndex(descriptor);
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  throw new UnknownFieldException(index);
               }

               // The previously decoded data is passed back in, so a repeated data element is
               // decoded with the earlier value available.
               data = (RemotePage)input.decodeSerializableElement(descriptor, 1, RemotePageSerializer.INSTANCE, data);
               seenMask |= 2;
            } else {
               result = input.decodeBooleanElement(descriptor, 0);
               seenMask |= 1;
            }
         } else {
            reading = false;
         }
      }

      input.endStructure(descriptor);
      return new RemoteEnvelope(seenMask, result, data);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      RemoteEnvelope envelope = (RemoteEnvelope)value;
      envelope.getClass();
      SerialDescriptor descriptor = RemoteEnvelopeSerializer.descriptor;
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // Both elements are written on every call, in index order.
      output.encodeBooleanElement(descriptor, 0, envelope.result);
      output.encodeSerializableElement(descriptor, 1, RemotePageSerializer.INSTANCE, envelope.data);
      output.endStructure(descriptor);
   }

   @Override
   public final KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("ist.composable.klipypicker.network.RemoteEnvelope", INSTANCE, 2);
      // false marks each element as not optional.
      builder.addElement("result", false);
      builder.addElement("data", false);
      descriptor = builder;
   }
}
