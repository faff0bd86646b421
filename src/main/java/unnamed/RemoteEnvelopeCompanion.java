package unnamed;

import kotlinx.serialization.KSerializer;

/** RemoteEnvelope's companion: hands out its serializer (kotlinx finds it through the Companion field). */
public final class RemoteEnvelopeCompanion {
    public final KSerializer serializer() {
        return RemoteEnvelopeSerializer.INSTANCE;
    }
}
