package unnamed;

import java.io.Reader;

/** Hands on to Kotlin's kotlin.io.TextStreamsKt.readText. */
public final class StreamUtils {
    private StreamUtils() {}

    public static String readText(Reader reader) {
        return kotlin.io.TextStreamsKt.readText(reader);
    }
}
