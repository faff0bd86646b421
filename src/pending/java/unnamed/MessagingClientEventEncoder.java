/*
 * Encoder that writes a ClientEventHolder's event into a ComponentContainer under the single field
 * descriptor named messagingClientEvent.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements ComponentRegistrar2 {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final FieldDescriptor MESSAGING_CLIENT_EVENT_DESCRIPTOR;

    static {
        // The descriptor's property set holds one TagAnnotation built with argument 1; it is
        // assembled once in the static initializer and shared by every encode call.
        HashMap map = DelayHelper.propertyMap(TagAnnotation.class, new TagAnnotationImpl(1));
        MESSAGING_CLIENT_EVENT_DESCRIPTOR = new FieldDescriptor("messagingClientEvent", DelayHelper.toProperties(map));
    }

    @Override
    public final void encode(Object obj, Object contentObject) throws IOException {
        ((ComponentContainer) contentObject).add(MESSAGING_CLIENT_EVENT_DESCRIPTOR, ((ClientEventHolder) obj).event);
    }
}
