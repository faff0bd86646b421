/*
 * Registers named elements into four parallel lists (names, elements, elementLists, optionalFlags)
 * that share one index per element, and uses nameSet to reject a repeated name. The debug name
 * appears only in the duplicate-name error.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ElementRegistry {
    public final String name;
    public List items = EmptyList.INSTANCE;
    public final ArrayList names = new ArrayList<>();
    public final HashSet nameSet = new HashSet<>();
    public final ArrayList elements = new ArrayList<>();
    public final ArrayList elementLists = new ArrayList<>();
    public final ArrayList optionalFlags = new ArrayList<>();

    public ElementRegistry(String debugName) {
        this.name = debugName;
    }

    /**
     * HashSet.add returns false for a name seen before. That check runs before any list grows, so
     * a rejected call leaves all four lists the same length.
     */
    public static void element(ElementRegistry registry, String elementName, ElementDescriptor descriptor) {
        if (!registry.nameSet.add(elementName)) {
            String message = PathBuilderStarter.startBuilder("Element with name '", elementName, "' is already registered in ").append(registry.name).toString();
            throw new IllegalArgumentException(message.toString());
        }
        registry.names.add(elementName);
        registry.elements.add(descriptor);
        registry.elementLists.add(EmptyList.INSTANCE);
        registry.optionalFlags.add(Boolean.valueOf(false));
    }
}
