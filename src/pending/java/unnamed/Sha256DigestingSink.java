/*
 * Sink wrapper that folds each written byte range into a SHA-256 digest before it forwards the
 * same write to its delegate, so the digest covers exactly the bytes that pass through.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Sha256DigestingSink extends DelegatingSink {
    public final MessageDigest digest;

    public Sha256DigestingSink(CacheErrorSink delegate) throws NoSuchAlgorithmException {
        super(delegate);
        MessageDigest instance = MessageDigest.getInstance("SHA-256");
        instance.getClass();
        this.digest = instance;
    }

    @Override
    public final void write(SegmentBuffer source, long byteCount) {
        source.getClass();
        // Rejects a byteCount larger than the source's buffered size before any byte is hashed.
        OffsetChecks.checkOffsetAndCount(source.size, 0L, byteCount);
        BufferSegment nextPtr = source.head;
        nextPtr.getClass();
        long bytesRead = 0;
        // Feed every segment's readable bytes to the digest before forwarding
        while (bytesRead < byteCount) {
            // Each step hashes the smaller of the bytes still needed and the segment's readable
            // bytes between pos and limit; for example, byteCount 10 over segments with 6 and 8
            // readable bytes hashes 6 and then 4. Positions are not advanced, so the delegate
            // still receives the full data.
            int min = (int) Math.min(byteCount - bytesRead, (long) (nextPtr.limit - nextPtr.pos));
            this.digest.update(nextPtr.data, nextPtr.pos, min);
            bytesRead += min;
            nextPtr = nextPtr.next;
            nextPtr.getClass();
        }
        this.delegate.write(source, byteCount);
    }
}
