/*
 * Serializes a binary image record into an encoder context as four named fields: base address and
 * size as longs, name as an object and uuid as bytes. Callers share one singleton instance and the
 * static field descriptors.
 */
package unnamed;

import java.io.IOException;

public final class BinaryImageEncoder implements ComponentRegistrar2 {
    public static final BinaryImageEncoder instance = new BinaryImageEncoder();
    public static final EncoderField baseAddressDescriptor = EncoderField.of("baseAddress");
    public static final EncoderField sizeDescriptor = EncoderField.of("size");
    public static final EncoderField nameDescriptor = EncoderField.of("name");
    public static final EncoderField uuidDescriptor = EncoderField.of("uuid");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        BinaryImage binaryImage = (BinaryImage) obj;
        ComponentContainer objectEncoderContext = (ComponentContainer) obj2;
        objectEncoderContext.addLong(baseAddressDescriptor, ((BinaryImageRecord) binaryImage).baseAddress);
        objectEncoderContext.addLong(sizeDescriptor, ((BinaryImageRecord) binaryImage).size);
        objectEncoderContext.addObject(nameDescriptor, ((BinaryImageRecord) binaryImage).name);
        String d = ((BinaryImageRecord) binaryImage).uuid;
        // A null uuid is passed on as null; otherwise the string is encoded as its UTF-8 bytes.
        objectEncoderContext.addObject(uuidDescriptor, d != null ? d.getBytes(TextCharsets.UTF8) : null);
    }
}
