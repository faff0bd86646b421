/*
 * Reader over a ByteSource that creates its character decoder lazily. The first read wraps the
 * source's input stream in an InputStreamReader, using the charset returned by
 * CharsetUtils.detectCharset for the source and the configured charset. close marks the reader
 * closed. It closes that decoder, which closes the stream it wraps, or closes the source directly
 * if no read ever happened.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public final class SourceReader extends Reader {
    public final ByteSource source;
    public final Charset charset;
    public boolean closed;
    public InputStreamReader delegate;

    public SourceReader(ByteSource byteSource, Charset charset) {
        // A null source or charset fails here with NullPointerException rather than at the first
        // read.
        byteSource.getClass();
        charset.getClass();
        this.source = byteSource;
        this.charset = charset;
    }

    @Override
    public final void close() throws IOException {
        this.closed = true;
        Reader reader = this.delegate;
        if (reader != null) {
            reader.close();
            return;
        }
        this.source.close();
    }

    @Override
    public final int read(char[] buffer, int offset, int length) throws IOException {
        buffer.getClass();
        if (this.closed) {
            Errors.ioError("Stream closed");
            return 0;
        }
        InputStreamReader inputStreamReader = this.delegate;
        if (inputStreamReader == null) {
            inputStreamReader = new InputStreamReader(this.source.inputStream(), CharsetUtils.detectCharset(this.source, this.charset));
            this.delegate = inputStreamReader;
        }
        return inputStreamReader.read(buffer, offset, length);
    }
}
