/*
 * Wraps an HTTP connection's body as an InputStream, reads the error stream when the normal body
 * throws, and disconnects the connection when the stream is closed.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpResponseStream extends FilterInputStream {
    public final HttpURLConnection connection;

    public HttpResponseStream(HttpURLConnection connection) throws IOException {
        // openStream runs before the field is set, so when it throws no wrapper exists, and the
        // connection was already disconnected if it had no error stream.
        super(openStream(connection));
        this.connection = connection;
    }

    // Falls back to the error stream when the response body cannot be read.
    private static InputStream openStream(HttpURLConnection connection) throws IOException {
        try {
            return connection.getInputStream();
        } catch (IOException e) {
            InputStream error = connection.getErrorStream();
            if (error == null) {
                // With no error body to read, the connection is dropped and the original
                // IOException is rethrown.
                connection.disconnect();
                throw e;
            }
            return error;
        }
    }

    @Override
    public final void close() throws IOException {
        // The wrapped stream is closed first, and only then is the connection disconnected.
        super.close();
        this.connection.disconnect();
    }
}
