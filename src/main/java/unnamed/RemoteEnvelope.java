/*
 * Deserialized envelope that pairs a boolean result flag with a RemotePage payload, built by the
 * generated serializer. The constructor takes a bit mask of the fields the decoder saw and rejects
 * input missing either one; equality, hash and text form all use both fields.
 */
package unnamed;

@kotlinx.serialization.Serializable
public final class RemoteEnvelope {
    public static final RemoteEnvelopeCompanion Companion = new RemoteEnvelopeCompanion();
    public final boolean result;
    public final RemotePage data;

    public RemoteEnvelope(int seen, boolean result, RemotePage data) {
        // Bit 0 marks result and bit 1 marks data as seen. With seen = 1 only result arrived, so 1
        // & 3 = 1 differs from 3 and the missing field exception is raised.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, RemoteEnvelopeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.result = result;
        this.data = data;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteEnvelope)) {
            return false;
        }
        RemoteEnvelope remoteEnvelope = (RemoteEnvelope) other;
        if (this.result != remoteEnvelope.result) {
            return false;
        }
        if (!java.util.Objects.equals(this.data, remoteEnvelope.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.result) * 31;
        return this.data.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "RemoteEnvelope(result=" + this.result + ", data=" + this.data + ")";
    }
}
