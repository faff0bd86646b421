package unnamed;

import kotlin.text.StringsKt;

/** Stands for kotlin.text.StringsKt.equals(String, String, ignoreCase). */
public final class StringPrefixKt {
    private StringPrefixKt() {
    }

    public static boolean equalsIgnoreCase(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean contentEquals(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
