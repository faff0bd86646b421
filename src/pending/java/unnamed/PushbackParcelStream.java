package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.PushbackInputStream;

/**
 * Pushback stream over a parcel file descriptor that releases its owner's resource when closed.
 */
public final class PushbackParcelStream extends PushbackInputStream {
    public final ParcelOwner owner;

    public PushbackParcelStream(final ParcelOwner owner, final ParcelFileDescriptor.AutoCloseInputStream inputStream) {
        // A one-byte buffer, so at most one byte can be unread at a time.
        super(inputStream, 1);
        this.owner = owner;
    }

    @Override
    public final synchronized void close() throws IOException {
        // The owner's resource is released first. If release throws, super.close is not reached
        // and the stream stays open.
        this.owner.resource.release();
        super.close();
    }
}
