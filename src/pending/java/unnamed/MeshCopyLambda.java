/*
 * Deferred native mesh call: kind 0 asks MeshNative for a new copy of the mesh's format and any
 * other kind for its bounds, both through the mesh's native pointer.
 */
package unnamed;

import androidx.ink.geometry.MeshNative;

public final class MeshCopyLambda implements Function0 {
    public final int kind;
    public final Mesh meshHolder;

    public MeshCopyLambda(Mesh mesh, int kind) {
        this.kind = kind;
        this.meshHolder = mesh;
    }

    @Override
    public final Object invoke() {
        Mesh meshHolder = this.meshHolder;
        switch (this.kind) {
            case 0:
                return MeshNative.INSTANCE.newCopyOfFormat(meshHolder.getNativePointer());
            default:
                return MeshNative.INSTANCE.createBounds(meshHolder.getNativePointer());
        }
    }
}
