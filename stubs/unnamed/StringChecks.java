package unnamed;

import java.util.List;

/**
 * Hands on to Kotlin's kotlin.text.StringsKt: isBlank, isNullOrBlank, split, trim, contains,
 * substringBeforeLast, substringAfterLast (delimiter first, as the code calls it), removePrefix, takeLast.
 */
public final class StringChecks {
    private StringChecks() {}

    public static boolean isNullOrBlank(CharSequence s) {
        return s == null || kotlin.text.StringsKt.isBlank(s);
    }

    public static boolean isBlank(CharSequence s) {
        return kotlin.text.StringsKt.isBlank(s);
    }

    public static List<String> split(CharSequence s, char[] delimiters) {
        return kotlin.text.StringsKt.split(s, delimiters, false, 0);
    }

    /**
     * Both int arguments are ignored: the split is always case-sensitive and has no limit.
     */
    public static List<String> split(CharSequence s, String[] delimiters, int ignored, int mask) {
        return kotlin.text.StringsKt.split(s, delimiters, false, 0);
    }

    public static CharSequence trim(CharSequence s) {
        return kotlin.text.StringsKt.trim(s);
    }

    public static boolean contains(CharSequence s, char c) {
        return kotlin.text.StringsKt.contains(s, c, false);
    }

    public static boolean containsChar(CharSequence s, char c) {
        return kotlin.text.StringsKt.contains(s, c, false);
    }

    public static String substringBeforeLast(String s, char delimiter) {
        return kotlin.text.StringsKt.substringBeforeLast(s, delimiter, s);
    }

    /**
     * Unlike StringsKt, substringAfterLast and takeLast take their char or count first.
     */
    public static String substringAfterLast(char delimiter, String s, String missing) {
        return kotlin.text.StringsKt.substringAfterLast(s, delimiter, missing);
    }

    public static String removePrefix(String s, CharSequence prefix) {
        return kotlin.text.StringsKt.removePrefix(s, prefix);
    }

    public static String takeLast(int n, String s) {
        return kotlin.text.StringsKt.takeLast(s, n);
    }
}
