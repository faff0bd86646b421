package unnamed;

import kotlinx.serialization.KSerializer;

/** RemotePage's companion: hands out its serializer (kotlinx finds it through the Companion field). */
public final class RemotePageCompanion {
    public final KSerializer serializer() {
        return RemotePageSerializer.INSTANCE;
    }
}
