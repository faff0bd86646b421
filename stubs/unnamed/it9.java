package unnamed;

/** Hands on to Kotlin's kotlin.ranges.RangesKt under the obfuscated name it9: u = coerceIn(int, min, max). */
public final class it9 {
    private it9() {}

    public static int u(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
