package unnamed;

import java.io.IOException;

public final class HttpCodeException extends IOException {
    public final int statusCode;

    public HttpCodeException(int statusCode) {
        // The message is the prefix "HTTP " and the code. statusCode keeps the raw
        // number.
        super("HTTP " + statusCode);
        this.statusCode = statusCode;
    }
}
