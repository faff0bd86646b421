/*
 * A value object holding one to four mesh attribute components. Equality, hashing and toString all
 * come from the stored component list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class MeshAttributeUnpackingParams {
    public final List components;

    /**
     * Sizes 1 through 4 are accepted. A size of 0 or 5 logs an error built from the size, then
     * throw null raises NullPointerException, so no instance is returned.
     */
    public MeshAttributeUnpackingParams(ArrayList list) {
        this.components = CollectionUtils.copyOf(list);
        int size = list.size();
        if (1 > size || size >= 5) {
            Logger5.error(CoreUtils.joinIntString(list.size(), "Given ", " components but there should be between 1 and 4."));
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MeshAttributeUnpackingParams)) {
            return false;
        }
        return this.components.equals(((MeshAttributeUnpackingParams) obj).components);
    }

    @Override
    public final int hashCode() {
        return this.components.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the component count in brackets, followed by the list itself.
        return "MeshAttributeUnpackingParams[" + this.components.size() + "](components=" + this.components + ")";
    }
}
