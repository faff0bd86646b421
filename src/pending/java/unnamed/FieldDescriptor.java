/*
 * Pairs a field name with a map keyed by annotation class; equals and hashCode use both the name
 * and the map, while toString prints only the map's values.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    /**
     * Uses Collections.EMPTY_MAP, so getAnnotation on the result returns null for any class.
     */
    public static final FieldDescriptor ofName(String name) {
        return new FieldDescriptor(name, (Map)Collections.EMPTY_MAP);
    }

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static DescriptorBuilder builder(String name) {
        return new DescriptorBuilder(8, name);
    }

    /**
     * Returns null when nothing is stored for that class; the cast expects every stored value to
     * be an Annotation.
     */
    public final Annotation getAnnotation(Class annotationType) {
        return (Annotation) properties.get(annotationType);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if ((o instanceof FieldDescriptor)) {
            FieldDescriptor descriptor = (FieldDescriptor) o;
            return this.name.equals(descriptor.name) && properties.equals(descriptor.properties);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same two parts equals compares, so equal descriptors always hash alike.
        return 31*name.hashCode() + properties.hashCode();
    }

    @Override
    public final String toString() {
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }
}
