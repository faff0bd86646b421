package unnamed;

import java.io.IOException;

public final class HttpCodeException extends IOException {
    public final int statusCode;

    public HttpCodeException(int statusCode) {
        // The message is built by concatWithInt with the prefix "HTTP ". statusCode keeps the raw
        // number.
        super(TextHelpers.concatWithInt(statusCode, "HTTP "));
        this.statusCode = statusCode;
    }
}
