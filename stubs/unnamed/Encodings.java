package unnamed;

import java.nio.charset.Charset;

/** Hands on to Kotlin's kotlin.text.Charsets. */
public final class Encodings {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

    private Encodings() {}
}
