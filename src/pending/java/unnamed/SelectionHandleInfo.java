/*
 * Value type for one selection handle: which handle it is, its packed position, its anchor and
 * whether it is visible. Equality, hashing and the text form all cover these four fields.
 */
package unnamed;

public final class SelectionHandleInfo {
    public final SelectionAnchor anchor;
    public final SelectionHandle handle;
    public final long position;
    public final boolean visible;

    public SelectionHandleInfo(SelectionHandle handle, long position, SelectionAnchor anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object other) {
        boolean z;
        if (this == other) {
            z = true;
        } else {
            // handle and anchor are compared with ==, and the position through
            // PackedOffset.equalsOffset instead of raw long equality.
            z = other instanceof SelectionHandleInfo && this.handle == ((SelectionHandleInfo) other).handle && PackedOffset.equalsOffset(this.position, ((SelectionHandleInfo) other).position) && this.anchor == ((SelectionHandleInfo) other).anchor && this.visible == ((SelectionHandleInfo) other).visible;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Folds handle, position, anchor and then visible, in the order equals checks them. handle
        // and anchor must not be null, because their hashCode is called.
        int result = CoreUtils.combineLongHash(this.handle.hashCode() * 31, 31, this.position);
        result = (this.anchor.hashCode() + result) * 31;
        return Boolean.hashCode(this.visible) + result;
    }

    @Override
    public final String toString() {
        final StringBuilder stringBuilder = new StringBuilder("SelectionHandleInfo(handle=");
        stringBuilder.append(this.handle);
        stringBuilder.append(", position=");
        // The position is printed through PackedOffset.describe rather than as the raw long.
        stringBuilder.append((Object) PackedOffset.describe(this.position));
        stringBuilder.append(", anchor=");
        stringBuilder.append(this.anchor);
        stringBuilder.append(", visible=");
        return CodeHelpers.appendBooleanAndClose(stringBuilder, this.visible, ')');
    }
}
