/*
 * Builds a text dump of a generated message by reflection. printMessage sorts the class's methods
 * into setter names, public no-argument has methods and get methods, decides for each field
 * whether to print it, and passes the value to printField. printField writes one indented line,
 * either "name: value" or a "name { ... }" block, and recurses for lists, maps, map entries and
 * nested messages. Getters are walked in TreeMap order, so fields come out sorted by getter name,
 * and unknown fields follow under their field numbers.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class MessageTextPrinter {
    /** Spaces used to indent nested fields. */
    public static final char[] INDENT_SPACES = new char[80];
    static {
        Arrays.fill(INDENT_SPACES, ' ');
    }

    /**
     * Writes the spaces in chunks of at most 80 from the shared array; a zero or negative indent
     * writes nothing. Example: 170 spaces go out as 80, 80 and 10.
     */
    public static void appendIndent(int indent, StringBuilder appendable) {
        while (indent > 0) {
            int len = Math.min(indent, INDENT_SPACES.length);
            appendable.append(INDENT_SPACES, 0, len);
            indent -= len;
        }
    }

    /**
     * Lists and maps are flattened: each element or entry is printed as a separate field under the
     * same name, so a three-element list produces three lines.
     */
    public static void printField(StringBuilder appendable, int indent, String name, Object field) {
        if (field instanceof List) {
            for (Object value : (List<?>) field) {
                printField(appendable, indent, name, value);
            }
        } else if (field instanceof Map) {
            for (Map.Entry<?, ?> value : ((Map<?, ?>) field).entrySet()) {
                printField(appendable, indent, name, value);
            }
        } else {
            appendable.append('\n');
            appendIndent(indent, appendable);
            // Converts camel case to snake case: the first character is lowercased, and every
            // later upper-case character gets an underscore before it. Example: "PhoneNumber"
            // becomes "phone_number", and "URL" becomes "u_r_l".
            if (!name.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                sb.append(Character.toLowerCase(name.charAt(0)));
                for (int nameIdx = 1; nameIdx < name.length(); ++nameIdx) {
                    char ch = name.charAt(nameIdx);
                    if (Character.isUpperCase(ch)) {
                        sb.append("_");
                    }
                    sb.append(Character.toLowerCase(ch));
                }
                name = sb.toString();
            }
            appendable.append(name);
            if (field instanceof String) {
                appendable.append(": \"");
                // Strings are encoded as UTF-8 and then escaped the same way as byte strings.
                appendable.append(TextEscaper.escape(ByteStrings.fromUtf8((String) field)));
                appendable.append('"');
            } else if (field instanceof ByteStrings) {
                appendable.append(": \"");
                appendable.append(TextEscaper.escape((ByteStrings) field));
                appendable.append('"');
            } else if (field instanceof GeneratedMessage) {
                // Nested messages are printed two spaces deeper, with the closing brace back at
                // this field's indent.
                appendable.append(" {");
                printMessage((GeneratedMessage) field, appendable, indent + 2);
                appendable.append("\n");
                appendIndent(indent, appendable);
                appendable.append("}");
            } else if (field instanceof Map.Entry) {
                // A map entry becomes a nested block holding a key field and a value field.
                appendable.append(" {");
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) field;
                printField(appendable, indent + 2, "key", entry.getKey());
                printField(appendable, indent + 2, "value", entry.getValue());
                appendable.append("\n");
                appendIndent(indent, appendable);
                appendable.append("}");
            } else {
                appendable.append(": ").append(field);
            }
        }
    }

    /**
     * Prints each field of the message that has a value on its own line at the given indent, and
     * then the unknown fields.
     */
    public static void printMessage(GeneratedMessage message, StringBuilder appendable, int indent) {
        Set<String> setters = new HashSet<>();
        Map<String, Method> hazzers = new HashMap<>();
        Map<String, Method> getters = new TreeMap<>();
        for (Method method : message.getClass().getDeclaredMethods()) {
            if (Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            if (method.getName().length() < 3) {
                continue;
            }
            // Setter names are recorded whatever their visibility or parameters; later, a getter
            // is printed only if a matching set method exists.
            if (method.getName().startsWith("set")) {
                setters.add(method.getName());
            } else if (!Modifier.isPublic(method.getModifiers())) {
                // Only public accessors are collected.
                continue;
            } else if (method.getParameterTypes().length != 0) {
                // Only accessors without parameters are collected.
            } else if (method.getName().startsWith("has")) {
                hazzers.put(method.getName(), method);
            } else if (method.getName().startsWith("get")) {
                getters.put(method.getName(), method);
            }
        }

        // Example: the getter getTagsList gives the suffix TagsList. If it returns List, its
        // values are printed under the name "Tags" (snake-cased to "tags"), and the normal path is
        // skipped.
        for (Map.Entry<String, Method> e : getters.entrySet()) {
            String suffix = e.getKey().substring(3);
            // getOrBuilderList-style getters and a getter named exactly getList are excluded from
            // list handling.
            if (suffix.endsWith("List") &&
                    !suffix.endsWith("OrBuilderList") &&
                    !suffix.equals("List")) {
                Method listField = getters.get("get" + suffix);
                if (listField != null &&
                        listField.getReturnType().equals(List.class)) {
                    printField(appendable, indent, suffix.substring(0, suffix.length() - 4),
                            GeneratedMessage.invokeOrDie(listField, message));
                    continue;
                }
            }
            // A map field is printed only when its getter is declared to return Map, is public and
            // is not deprecated; the printed name drops the Map suffix.
            if (suffix.endsWith("Map") &&
                    !suffix.equals("Map")) {
                Method mapField = getters.get("get" + suffix);
                if (mapField != null && mapField.getReturnType().equals(Map.class) &&
                        !mapField.isAnnotationPresent(Deprecated.class) &&
                        Modifier.isPublic(mapField.getModifiers())) {
                    printField(appendable, indent, suffix.substring(0, suffix.length() - 3),
                            GeneratedMessage.invokeOrDie(mapField, message));
                    continue;
                }
            }
            // The remaining getters count as fields only when a matching setter exists, which
            // filters out other get methods.
            if (!setters.contains("set" + suffix)) {
                continue;
            }
            // Example: when both getName and getNameBytes exist, only name is printed.
            if (suffix.endsWith("Bytes") &&
                    getters.containsKey("get" + suffix.substring(0, suffix.length() - 5))) {
                // Skip the Bytes variant of a field that also has a String getter.
                continue;
            }

            Method getter = e.getValue();
            Method hazzer = hazzers.get("has" + suffix);
            if (getter != null) {
                Object field = GeneratedMessage.invokeOrDie(getter, message);
                boolean print;
                // Without a has method, a value is printed only when it differs from its type's
                // default. Example: 0.0f is skipped, but -0.0f is printed because its raw bits are
                // non-zero. Types not tested here, such as Long, are always printed.
                if (hazzer == null) {
                    if (field instanceof Boolean) {
                        print = (boolean) field;
                    } else if (field instanceof Integer) {
                        print = (int) field != 0;
                    } else if (field instanceof Float) {
                        print = Float.floatToRawIntBits((float) field) != 0;
                    } else if (field instanceof Double) {
                        print = Double.doubleToRawLongBits((double) field) != 0;
                    } else if (field instanceof String) {
                        print = !field.equals("");
                    } else if (field instanceof ByteStrings) {
                        print = !field.equals(ByteStrings.EMPTY);
                    } else if (field instanceof MessageLite) {
                        print = field != ((MessageLite) field).getDefaultInstanceForType();
                    } else if (field instanceof Enum) {
                        print = ((Enum<?>) field).ordinal() != 0;
                    } else {
                        print = true;
                    }
                } else {
                    // With a has method, presence is decided only by its result.
                    print = (boolean) GeneratedMessage.invokeOrDie(hazzer, message);
                }
                if (print) {
                    printField(appendable, indent, suffix, field);
                }
            }
        }

        // Each tag is shifted right by three to drop the wire-type bits. Example: tag 26 is
        // printed as field 3.
        UnknownFieldSet unknownFields = message.unknownFields;
        if (unknownFields != null) {
            for (int index = 0; index < unknownFields.count; index++) {
                int tag = unknownFields.tags[index];
                int fieldNumber = tag >>> 3;
                Object field = unknownFields.values[index];
                printField(appendable, indent, String.valueOf(fieldNumber), field);
            }
        }
    }
}
