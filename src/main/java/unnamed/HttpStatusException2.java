/*
 * IOException that carries an HTTP status code, with the message "HTTP " plus the code, so 404
 * gives "HTTP 404".
 */
package unnamed;

import java.io.IOException;

public final class HttpStatusException2 extends IOException {

    private final int code;

    public HttpStatusException2(int code) {
        super("HTTP " + code);
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
