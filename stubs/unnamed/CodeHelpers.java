package unnamed;

/**
 * Kotlin's compiled string templates (StringBuilder chains) under the code's name: builderOf starts a builder
 * with its parts, concat joins two strings, appendStringAndClose appends a string and a char and ends the builder.
 */
public final class CodeHelpers {
    private CodeHelpers() {}

    public static StringBuilder builderOf(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String appendStringAndClose(StringBuilder builder, String s, char c) {
        return builder.append(s).append(c).toString();
    }
}
