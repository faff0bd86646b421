package unnamed;

import java.util.List;

/** Hands on to Kotlin's kotlin.text.StringsKt (isBlank, isNullOrBlank, split, trim). */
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

    public static CharSequence trim(CharSequence s) {
        return kotlin.text.StringsKt.trim(s);
    }
}
