/*
 * Wraps a serial descriptor to present the nullable form of the same type. The name gains a
 * trailing question mark and isNullable reports true. Kind, elements, annotations and the inline
 * flag are passed to the wrapped descriptor unchanged. The name and the element-name set are
 * computed once in the constructor. Equality and hashing depend only on the wrapped descriptor, so
 * two wrappers of equal inner descriptors compare equal.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class NullableDescriptor implements SerialDescriptorBase, ElementNamesCache {

    public final SerialDescriptorBase inner;
    public final String nullableName;
    public final Set elementNames;

    public NullableDescriptor(SerialDescriptorBase inner) {
        // Forces a NullPointerException on a null inner before its name is read.
        inner.getClass();
        this.inner = inner;
        // An inner serial name of Point yields Point? here.
        this.nullableName = inner.serialName() + "?";
        Set value = ComposePreviewUtils.toStringSet(inner);
        this.elementNames = value;
    }

    @Override
    public final String serialName() {
        return this.nullableName;
    }

    @Override
    public final Set elementNames() {
        return this.elementNames;
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final int getElementIndex(String name) {
        // Rejects a null name before delegating the lookup.
        name.getClass();
        return this.inner.getElementIndex(name);
    }

    @Override
    public final DescriptorKind kind() {
        return this.inner.kind();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof NullableDescriptor)) {
            return false;
        }
        else {
            SerialDescriptorBase other2 = ((NullableDescriptor) other).inner;
            if (!Equality.areEqual(this.inner, other2)) {
                return false;
            }
            else {
                return true;
            }
        }
    }

    @Override
    public final int elementsCount() {
        return this.inner.elementsCount();
    }

    @Override
    public final String getElementName(int index) {
        return this.inner.getElementName(index);
    }

    @Override
    public final List getAnnotations() {
        return this.inner.getAnnotations();
    }

    @Override
    public final List getElementAnnotations(int index) {
        return this.inner.getElementAnnotations(index);
    }

    @Override
    public final int hashCode() {
        // Derived only from inner, which keeps it consistent with equals; an inner hash of 5 gives
        // 155.
        return this.inner.hashCode() * 31;
    }

    @Override
    public final SerialDescriptorBase getElementDescriptor(int index) {
        return this.inner.getElementDescriptor(index);
    }

    @Override
    public final boolean isInline() {
        return this.inner.isInline();
    }

    @Override
    public final boolean isElementOptional(int index) {
        return this.inner.isElementOptional(index);
    }

    @Override
    public final String toString() {
        // Uses the inner descriptor's toString, which need not equal its serial name, so this can
        // differ from serialName.
        return this.inner + "?";
    }
}
