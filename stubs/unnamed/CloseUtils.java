package unnamed;

import java.io.Closeable;

/** Hands on to Kotlin's kotlin.io.CloseableKt.closeFinally (what `use {}` compiles to). */
public final class CloseUtils {
    private CloseUtils() {}

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
