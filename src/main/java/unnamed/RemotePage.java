/*
 * Holds one page of remote results, a list of RemoteItem plus a flag for whether another page
 * follows, as a kotlinx.serialization class whose constructor rejects input that lacks either
 * field.
 */
package unnamed;

import java.util.List;

@kotlinx.serialization.Serializable
public final class RemotePage {
    public static final RemotePageCompanion Companion = new RemotePageCompanion();
    /**
     * Entry 0 lazily builds the list serializer for data, and hasNext has no entry.
     */
    public static final kotlin.Lazy[] childSerializers = {kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, () -> kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(RemoteItem.Companion.serializer())), null};
    public final List data;
    public final boolean hasNext;

    /**
     * Bit 0 marks data and bit 1 marks hasNext as present in the input. Both are required, e.g.
     * seenFields = 1 lacks hasNext and fails.
     */
    public RemotePage(int seenFields, List data, boolean hasNext) {
        // Masking with 3 keeps only the two field bits, so extra higher bits do not affect the
        // check.
        if (3 != (seenFields & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 3, RemotePageSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.data = data;
        this.hasNext = hasNext;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemotePage)) {
            return false;
        }
        RemotePage remotePage = (RemotePage) obj;
        return java.util.Objects.equals(this.data, remotePage.data) && this.hasNext == remotePage.hasNext;
    }

    @Override
    public final int hashCode() {
        // For example, an empty list (hash 1) with hasNext false gives 1237 + 31 = 1268.
        return Boolean.hashCode(this.hasNext) + 31 * this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "RemotePage(data=" + this.data + ", hasNext=" + this.hasNext + ")";
    }
}
