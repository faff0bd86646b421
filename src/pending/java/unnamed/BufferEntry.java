/*
 * Value holder that pairs a buffer provider with a mutable availability flag and a release fence
 * that starts out null. Equality, hashing and text output all take in the same three fields.
 */
package unnamed;

public final class BufferEntry {
    public final BufferProvider bufferProvider;
    public boolean isAvailable;
    public BufferCallback releaseFence;

    public BufferEntry(BufferProvider bufferProvider, boolean isAvailable) {
        this.bufferProvider = bufferProvider;
        this.releaseFence = null;
        this.isAvailable = isAvailable;
    }

    /**
     * bufferProvider is dereferenced without a check, so an entry with a null provider throws from
     * equals and hashCode.
     */
    public final boolean equals(Object other) {
        return this == other || ((other instanceof BufferEntry) && this.bufferProvider.equals(((BufferEntry) other).bufferProvider) && RuntimeChecks.areEqual(this.releaseFence, ((BufferEntry) other).releaseFence) && this.isAvailable == ((BufferEntry) other).isAvailable);
    }

    public final int hashCode() {
        // The hash mixes provider, fence (0 when null) and flag with multiplier 31, so changing
        // isAvailable or releaseFence alters the hash of an entry already held in a hashed
        // collection.
        int hashCode = this.bufferProvider.hashCode() * 31;
        BufferCallback bufferCallback = this.releaseFence;
        return Boolean.hashCode(this.isAvailable) + ((hashCode + (bufferCallback == null ? 0 : bufferCallback.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Entry(bufferProvider=");
        sb.append(this.bufferProvider);
        sb.append(", releaseFence=");
        sb.append(this.releaseFence);
        sb.append(", isAvailable=");
        sb.append(this.isAvailable);
        sb.append(')');
        return sb.toString();
    }
}
