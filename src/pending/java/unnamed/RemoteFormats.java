/*
 * Serializable holder of three remote format entries, mp4, gif and webp, with value equality and a
 * readable toString. Instances come from a constructor that checks a bit mask of the fields seen
 * during deserialization; only mp4 is optional.
 */
package unnamed;

@SerializableModel
public final class RemoteFormats {
    public final RemoteFormat mp4;
    public final RemoteFormat gif;
    public final RemoteFormat webp;

    public static final RemoteFormatsCompanion Companion = new RemoteFormatsCompanion();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj instanceof RemoteFormats) {
                RemoteFormats other = (RemoteFormats) obj;
                if (Equality.areEqual(this.mp4, other.mp4) && Equality.areEqual(this.gif, other.gif) && Equality.areEqual(this.webp, other.webp)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        RemoteFormat mp4 = this.mp4;
        int mp4Hash = mp4 == null ? 0 : mp4.hashCode();
        // Combines the three hashes in the order mp4, gif, webp with factor 31. A null mp4 hashes
        // as 0, while gif and webp are required by the constructor.
        return this.webp.hashCode() + (this.gif.hashCode() + mp4Hash * 31) * 31;
    }

    @Override
    public String toString() {
        RemoteFormat mp4 = this.mp4;
        RemoteFormat gif = this.gif;
        RemoteFormat webp = this.webp;
        StringBuilder builder = new StringBuilder("RemoteFormats(mp4=");
        builder.append(mp4);
        builder.append(", gif=");
        builder.append(gif);
        builder.append(", webp=");
        builder.append(webp);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Bits 1 and 2 (mask 6) cover gif and webp, which are required; if either is missing, the
     * missing fields are reported and construction throws. Bit 0 decides mp4: seen 6 gives a null
     * mp4, and seen 7 keeps the value passed in.
     */
    public RemoteFormats(
            int seen,
            RemoteFormat mp4,
            RemoteFormat gif,
            RemoteFormat webp
    ) {
        if (6 != (seen & 6)) {
            BoxHelper.throwMissingFields(seen, 6, RemoteFormatsSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            if ((seen & 1) == 0) {
                this.mp4 = null;
            } else {
                this.mp4 = mp4;
            }

            this.gif = gif;
            this.webp = webp;
        }
    }

}
