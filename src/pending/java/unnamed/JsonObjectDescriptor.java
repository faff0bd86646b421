/*
 * Describes a JSON object to the serialization layer as a map. Element lookups go to the
 * descriptor of a map serializer built from the key and value serializers.
 */
package unnamed;

import java.util.List;

public final class  JsonObjectDescriptor implements SerialDescriptorBase {
    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String SERIAL_NAME = "kotlinx.serialization.json.JsonObject";
    public final ElementDescriptor delegate = ComposeHelpers.mapSerializer(KeySerializer.INSTANCE, ValueSerializer.INSTANCE).descriptor;

    public JsonObjectDescriptor() {
    }

    @Override
    public final String getSerialName() {
        return SERIAL_NAME;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final int getElementIndex(String name) {
        return delegate.getElementIndex(name);
    }

    @Override
    public final RectFactory getKind() {
        return StructureKinds.MAP;
    }

    @Override
    public final int getElementsCount() {
        // Reports two elements; getElementName turns any index into its decimal string, so 1
        // becomes "1".
        return 2;
    }

    @Override
    public final String getElementName(int index) {
        return String.valueOf(index);
    }

    @Override
    public final List getElementAnnotations(int index) {
        // The delegate is still called, so any index checking it does applies, but the answer is
        // always the empty list.
        delegate.getElementAnnotations(index);
        return EmptyItems.INSTANCE;
    }

    @Override
    public final SerialDescriptorBase getElementDescriptor(int index) {
        return delegate.getElementDescriptor(index);
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final boolean isElementOptional(int index) {
        // Same pattern: the delegate is consulted, but elements are never reported optional.
        delegate.isElementOptional(index);
        return false;
    }

    @Override
    public final List getAnnotations() {
        return EmptyItems.INSTANCE;
    }
}
