package unnamed;

/** kotlinx.coroutines' StateFlowKt under an obfuscated name: g = MutableStateFlow(value). */
public final class BoolUtils {
    private BoolUtils() {}

    public static AtomicInt g(Object initial) {
        return new AtomicInt(initial);
    }
}
