/*
 * An InputStream whose subclasses must also write themselves to an ma2 sink.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public abstract class StreamingBody extends InputStream {
    public abstract void writeTo(ma2 sink) throws IOException;
}
