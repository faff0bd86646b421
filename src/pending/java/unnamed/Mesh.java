/*
 * Wraps a native ink mesh and reads its metadata once at construction. The native pointer lives in
 * a dr0 holder paired with MeshNative.free, and getNativePointer reads it back for each native
 * call. For every attribute the constructor fetches offset and scale pairs and stores them, one
 * x74 per attribute, in attributes.
 */
package unnamed;

import androidx.ink.geometry.MeshNative;

import java.util.ArrayList;
import java.util.Iterator;

public final class Mesh {
    /**
     * Property metadata for nativePointer, looked up by getNativePointer.
     */
    public static final uj3[] nativePointerProperties = {new cm5(Mesh.class, "nativePointer", "getNativePointer()J", 0)};
    public final dr0 nativeHandle;
    public final dw6 bounds;
    public final y74 boundsLazy;
    public final ArrayList attributes;
    public final int vertexCount;
    public static final o52 unitSize = new o52(7);

    public Mesh(vu1 handle) {
        MeshNative meshNative = MeshNative.a;
        // MeshNative.free is handed to the holder together with the handle, tying the pointer to
        // its release.
        this.nativeHandle = new dr0(handle, new d0(1, meshNative, MeshNative.class, "free", "free(J)V", 0, 22));

        c12 companion = y74.b;
        u74 lazyInitializer = new u74(this, 0);
        companion.getClass();
        this.boundsLazy = new y74(lazyInitializer);

        // vertexCount is read once here and not refreshed later.
        vertexCount = meshNative.getVertexCount(getNativePointer());
        meshNative.getVertexStride(getNativePointer());
        meshNative.getTriangleCount(getNativePointer());
        u74 boundsInitializer = new u74(this, 1);
        this.bounds = new dw6(boundsInitializer);
        int attributeCount = meshNative.getAttributeCount(getNativePointer());

        jd3 range = it9.K(0, attributeCount);
        ArrayList attributes = new ArrayList(ju0.u(range, 10));

        for (Iterator iterator = range.iterator();
             ((kd3) iterator).c; ) {
            int attributeIndex = ((dd3) iterator).nextInt();

            // Four slots are offered to the native call, which returns how many it filled.
            float[] offsets = new float[4];
            float[] scales = new float[4];
            int filled = meshNative.fillAttributeUnpackingParams(getNativePointer(), attributeIndex, offsets, scales);

            // Both arrays are cut to it9.K(0, filled) and then paired index by index into w74
            // values, giving one list per attribute.
            float[] usedOffsets = om.r0(offsets, it9.K(0, filled));
            float[] usedScales = om.r0(scales, it9.K(0, filled));

            if (usedOffsets.length != usedScales.length) {
                ze0.k(bj2.h(usedOffsets.length, "Given ", " offsets and ", usedScales.length, " scales but those should be the same size."));
                throw null;
            }

            int minAttributeUnpackingParamsSize = Math.min(usedOffsets.length, usedScales.length);
            ArrayList minAttributeUnpackingParamList = new ArrayList(minAttributeUnpackingParamsSize);

            for (int i = 0; i < minAttributeUnpackingParamsSize; i++) {
                float offset = usedOffsets[i];
                float scale = usedScales[i];
                minAttributeUnpackingParamList.add(new w74(offset, scale));
            }

            attributes.add(new x74(minAttributeUnpackingParamList));
        }

        this.attributes = attributes;
    }

    public final long getNativePointer() {
        // Only the holder's b value is returned; the property entry and holder are just
        // null-checked.
        uj3 property = nativePointerProperties[0];
        dr0 holder = this.nativeHandle;
        holder.getClass();
        property.getClass();
        return holder.b;
    }

    @Override
    public String toString() {
        // The text covers bounds, vertexCount and the raw pointer but not attributes.
        return "Mesh(" +
            "bounds=" + this.bounds.getValue() + ", " +
            "vertexCount=" + this.vertexCount + ", " +
            "nativePointer=" + getNativePointer() + ")";
    }
}
