/*
 * Immutable value of scroll, center, size and rotation with field-by-field equality.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedFrameSnapshot {

    public final int scroll;

    public final Offset2 center;

    public final CanvasSize size;

    public final float rotation;

    public SelectedFrameSnapshot(int scroll, Offset2 offset, CanvasSize canvasSize, float rotation) {
        // A null size fails here with a NullPointerException.
        canvasSize.getClass();
        this.scroll = scroll;
        this.center = offset;
        this.size = canvasSize;
        this.rotation = rotation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SelectedFrameSnapshot) {
                SelectedFrameSnapshot other = (SelectedFrameSnapshot) obj;
                // Float.compare treats two NaN rotations as equal and 0.0f against -0.0f as
                // different, unlike ==.
                if (this.scroll == other.scroll && this.center.equals(other.center) && Intrinsics.areEqual(this.size, other.size) && Float.compare(this.rotation, other.rotation) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields combine in declaration order with multiplier 31: ((scroll * 31 + center hash) *
        // 31 + size hash) * 31 + rotation hash.
        return Float.hashCode(this.rotation) + ((this.size.hashCode() + ((this.center.hashCode() + (Integer.hashCode(this.scroll) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        int i = this.scroll;
        Offset2 offset = this.center;
        CanvasSize canvasSize = this.size;
        float rotation = this.rotation;
        StringBuilder sb = new StringBuilder("SelectedFrameSnapshot(scroll=");
        sb.append(i);
        sb.append(", center=");
        sb.append(offset);
        sb.append(", size=");
        sb.append(canvasSize);
        sb.append(", rotation=");
        sb.append(rotation);
        sb.append(")");
        return sb.toString();
    }
}
