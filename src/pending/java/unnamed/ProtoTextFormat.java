/*
 * Renders a protobuf-style message as indented text by reflecting over the methods its class
 * declares. appendMessage pairs getters with setters and hazzers to find fields, skips fields left
 * at their defaults, and passes each remaining value to appendField. appendField writes a
 * snake_case name and the value, recursing into lists, maps, map entries and nested messages, two
 * spaces deeper per nesting level. Unknown fields are written last, named by their field numbers.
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

public abstract class ProtoTextFormat {
    /**
     * Shared blank buffer that appendIndent copies from in chunks, so any indent works without
     * building new strings.
     */
    public static final char[] spaces = new char[80];

    static {
        Arrays.fill(spaces, ' ');
    }

    /**
     * Example: an indent of 170 appends 80, 80, then 10 spaces; zero or a negative indent appends
     * nothing.
     */
    public static final void appendIndent(int indent, StringBuilder builder) {
        while (indent > 0) {
            int numSpaces = Math.min(indent, 80);
            builder.append(spaces, 0, numSpaces);
            indent -= numSpaces;
        }
    }

    /**
     * Every scalar or block starts with a newline and the indent, so callers close a block with
     * their own newline and indent. Lists and maps write one entry per element under the same
     * name, and an empty list or map writes nothing.
     */
    public static final void appendField(StringBuilder builder, int indent, String str, Object value) {
        if (value instanceof List) {
            for (Object obj : (List) value) {
                appendField((StringBuilder) builder, indent, str, obj);
            }
        } else if (value instanceof Map) {
            for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
                appendField((StringBuilder) builder, indent, str, (Object) entry);
            }
        } else {
            builder.append('\n');
            appendIndent(indent, builder);
            // Field names are written in snake_case
            if (str.length() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(Character.toLowerCase(str.charAt(0)));
                int length = str.length();
                // Each uppercase letter after the first gets a leading underscore, so "fooBarBaz"
                // becomes "foo_bar_baz" and "URLValue" becomes "u_r_l_value"; digit names from
                // unknown fields pass through unchanged.
                for (int i = 1; i < length; i++) {
                    char ch = str.charAt(i);
                    if (Character.isUpperCase(ch)) {
                        stringBuilder.append("_");
                    }
                    stringBuilder.append(Character.toLowerCase(ch));
                }
                str = stringBuilder.toString();
            }
            builder.append(str);
            // Strings are encoded with TextEncoding.charset and escaped the same way as byte
            // strings, inside double quotes.
            if (value instanceof String) {
                builder.append(": \"");
                String stringValue = (String) value;
                ByteString2 byteStringOf = ByteString2.EMPTY;
                byte[] bytes = stringValue.getBytes(TextEncoding.charset);
                builder.append(BackgroundEditorKt.escapeByteString(new ByteString2(bytes)));
                builder.append('\"');
            } else if (value instanceof ByteString2) {
                builder.append(": \"");
                ByteString2 byteString = (ByteString2) value;
                builder.append(BackgroundEditorKt.escapeByteString(byteString));
                builder.append('\"');
            } else if (value instanceof ProtoMessage) {
                builder.append(" {");
                appendMessage((ProtoMessage) value, builder, indent + 2);
                builder.append("\n");
                appendIndent(indent, builder);
                builder.append("}");
            } else if (value instanceof Map.Entry) {
                builder.append(" {");
                int newIndent = indent + 2;
                appendField(builder, newIndent, "key", ((Map.Entry) value).getKey());
                appendField(builder, newIndent, "value", ((Map.Entry) value).getValue());
                builder.append("\n");
                appendIndent(indent, builder);
                builder.append("}");
            } else {
                // Numbers, booleans, enums and any other values are written through their string
                // form after ": ".
                builder.append(": ");
                builder.append(value);
            }
        }
    }

    public static final void appendMessage(ProtoMessage message, StringBuilder builder, int indent) {
        Set<String> setters = new HashSet<>();
        HashMap<String, Method> hazzers = new HashMap<>();
        // The TreeMap sorts getters by name, so fields print in alphabetical order of their getter
        // names rather than by field number.
        TreeMap<String, Method> getters = new TreeMap<>();
        for (Method m : message.getClass().getDeclaredMethods()) {
            // 8 is the Modifier.STATIC bit, so static methods are ignored, as are names shorter
            // than three characters. Setters are collected whatever their visibility or
            // parameters, while hazzers and getters must be public and take no arguments.
            if (!((m.getModifiers() & 8) != 0)) {
                String name = m.getName();
                if (name.length() >= 3) {
                    if (name.startsWith("set")) {
                        setters.add(name);
                    } else {
                        if ((Modifier.isPublic(m.getModifiers())) && m.getParameterTypes().length == 0) {
                            if (name.startsWith("has")) {
                                hazzers.put(name, m);
                            } else if (name.startsWith("get")) {
                                getters.put(name, m);
                            }
                        }
                    }
                }
            }
        }
        for (Map.Entry<String, Method> entry : getters.entrySet()) {
            String suffix = entry.getKey().substring(3);
            // getXxxList returning List is written as a repeated field named Xxx; "OrBuilderList"
            // getters and a bare getList are excluded. If the return type is not List, the getter
            // falls through to the normal path below.
            if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
                Method listGetter = entry.getValue();
                if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
                    appendField(builder, indent, suffix.substring(0, suffix.length() - 4), ProtoMessage.invokeMethod(listGetter, message));
                    continue;
                }
            }
            // A public, non-deprecated getXxxMap returning Map is written as a map field named
            // Xxx.
            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                Method mapGetter = entry.getValue();
                if (mapGetter != null && mapGetter.getReturnType().equals(Map.class)
                        && !mapGetter.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(mapGetter.getModifiers())) {
                    appendField(builder, indent, suffix.substring(0, suffix.length() - 3), ProtoMessage.invokeMethod(mapGetter, message));
                    continue;
                }
            }
            // Any other getter counts as a field only when the matching setter exists. getXxxBytes
            // is skipped when getXxx also exists, so a string field with both getters is written
            // once.
            String setterName = "set".concat(suffix);
            if (!setters.contains(setterName)
                    || suffix.endsWith("Bytes") && getters.containsKey("get".concat(suffix.substring(0, suffix.length() - 5)))) {
                continue;
            }
            Method getter2 = entry.getValue();
            Method hazzer = hazzers.get("has".concat(suffix));
            if (getter2 != null) {
                Object value = ProtoMessage.invokeMethod(getter2, message);
                boolean shouldAppend;
                if (hazzer == null) {
                    // Without a hazzer only values that differ from the field's default are written
                    boolean isDefault;
                    // Floats and doubles compare raw bits, so -0.0 counts as set. A message counts
                    // as default only when it is the very object returned by dynamicMethod(6), and
                    // an enum only at ordinal 0. Other types, such as Long, are always written.
                    if (value instanceof Boolean) {
                        isDefault = !(Boolean) value;
                    } else if (value instanceof Integer) {
                        isDefault = ((Integer) value).intValue() == 0;
                    } else if (value instanceof Float) {
                        isDefault = Float.floatToRawIntBits(((Float) value).floatValue()) == 0;
                    } else if (value instanceof Double) {
                        isDefault = Double.doubleToRawLongBits(((Double) value).doubleValue()) == 0L;
                    } else if (value instanceof String) {
                        isDefault = value.equals("");
                    } else if (value instanceof ByteString2) {
                        isDefault = value.equals(ByteString2.EMPTY);
                    } else if (value instanceof ProtoMessageBase) {
                        isDefault = value == (ProtoMessage) ((ProtoMessage) (ProtoMessageBase) value).dynamicMethod(6);
                    } else if (value instanceof Enum) {
                        isDefault = ((Enum) value).ordinal() == 0;
                    } else {
                        isDefault = false;
                    }
                    shouldAppend = !isDefault;
                } else {
                    // With a hazzer, its result alone decides, so a field explicitly set to its
                    // default value is still written.
                    shouldAppend = (Boolean) ProtoMessage.invokeMethod(hazzer, message);
                }
                if (shouldAppend) {
                    appendField((StringBuilder) builder, indent, suffix, value);
                }
            }
        }
        UnknownFields unknownFields = message.unknownFields;
        if (unknownFields != null) {
            int count = unknownFields.count;
            for (int i = 0; i < count; i++) {
                // The three low wire-type bits are shifted off the tag; for example, tag 42 is
                // written under the name "5".
                appendField((StringBuilder) builder, indent, String.valueOf(unknownFields.tags[i] >>> 3), unknownFields.values[i]);
            }
        }
    }
}
