package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable document snapshot. Equality covers all ten fields, and the hash uses the same fields,
 * so equal documents hash alike.
 */
public final class EditorDocument {
    public final int version;
    public final int width;
    public final int height;
    public final int selectedSlide;
    public final List slides;
    public final List globalOrder;
    public final int gridColumns;
    public final int gridRows;
    public final String gridType;
    public final String kind;

    // Each set bit of defaults replaces the matching argument with its default value.
    public EditorDocument(int width, int height, List slides, ArrayList globalOrder, int gridColumns, int gridRows, String gridType, String kind, int defaults) {
        // Version is always 3 and selectedSlide always 0 here. Bits 16 to 512 map in order to
        // slides, globalOrder, gridColumns, gridRows, gridType and kind. Width and height have no
        // default bit.
        this(3, width, height, 0, (defaults & 16) != 0 ? java.util.Collections.singletonList(new SlideGroup()) : slides,
                (defaults & 32) != 0 ? EmptyItems.INSTANCE : globalOrder,
                (defaults & 64) != 0 ? 0 : gridColumns, (defaults & 128) != 0 ? 0 : gridRows,
                (defaults & 256) != 0 ? "" : gridType, (defaults & 512) != 0 ? "" : kind);
    }

    public EditorDocument(int i, int i2, int i3, int i4, List list, List list2, int i5, int i6, String str, String str2) {
        // getClass() on a null reference throws NullPointerException, so a null list or string
        // fails construction immediately.
        list.getClass();
        list2.getClass();
        str.getClass();
        str2.getClass();
        this.version = i;
        this.width = i2;
        this.height = i3;
        this.selectedSlide = i4;
        this.slides = list;
        this.globalOrder = list2;
        this.gridColumns = i5;
        this.gridRows = i6;
        this.gridType = str;
        this.kind = str2;
    }

    /**
     * Each set bit of i6 keeps the existing field instead of the argument: 2 width, 4 height, 8
     * selectedSlide, 16 slides, 32 globalOrder, 64 gridColumns, 128 gridRows, 256 gridType, 512
     * kind. Version is always carried over. For example, i6 = 6 keeps width and height and takes
     * everything else from the arguments.
     */
    public static EditorDocument copy$default(EditorDocument editorDocument, int i, int i2, int i3, List list, List list2, int i4, int i5, String str, String str2, int i6) {
        int i7 = editorDocument.version;
        if ((i6 & 2) != 0) {
            i = editorDocument.width;
        }
        if ((i6 & 4) != 0) {
            i2 = editorDocument.height;
        }
        if ((i6 & 8) != 0) {
            i3 = editorDocument.selectedSlide;
        }
        if ((i6 & 16) != 0) {
            list = editorDocument.slides;
        }
        if ((i6 & 32) != 0) {
            list2 = editorDocument.globalOrder;
        }
        if ((i6 & 64) != 0) {
            i4 = editorDocument.gridColumns;
        }
        if ((i6 & 128) != 0) {
            i5 = editorDocument.gridRows;
        }
        if ((i6 & 256) != 0) {
            str = editorDocument.gridType;
        }
        if ((i6 & 512) != 0) {
            str2 = editorDocument.kind;
        }
        String str3 = str2;
        String str4 = str;
        List list3 = list2;
        List list4 = list;
        int i8 = i5;
        int i9 = i3;
        int i10 = i;
        int i11 = i2;
        int i12 = i4;
        // Same null checks as the constructor, applied after the defaults are merged.
        editorDocument.getClass();
        list4.getClass();
        list3.getClass();
        str4.getClass();
        str3.getClass();
        return new EditorDocument(i7, i10, i11, i9, list4, list3, i12, i8, str4, str3);
    }

    public final kotlin.Pair getCanvasSize() {
        // "square" gives a 1080 by 1080 canvas. Any other gridType, including the empty default,
        // gives 1015 by 1350.
        return kotlin.text.StringsKt.equals(this.gridType, "square", true) ? new kotlin.Pair(1080, 1080) : new kotlin.Pair(1015, 1350);
    }

    public final boolean isGridEnabled() {
        // Both counts must be positive, so the zero defaults from the convenience constructor
        // leave the grid disabled.
        return this.gridColumns > 0 && this.gridRows > 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditorDocument)) {
            return false;
        }
        EditorDocument editorDocument = (EditorDocument) obj;
        return this.version == editorDocument.version && this.width == editorDocument.width && this.height == editorDocument.height && this.selectedSlide == editorDocument.selectedSlide && java.util.Objects.equals(this.slides, editorDocument.slides) && java.util.Objects.equals(this.globalOrder, editorDocument.globalOrder) && this.gridColumns == editorDocument.gridColumns && this.gridRows == editorDocument.gridRows && java.util.Objects.equals(this.gridType, editorDocument.gridType) && java.util.Objects.equals(this.kind, editorDocument.kind);
    }

    public final int hashCode() {
        return java.util.Objects.hash(this.version, this.width, this.height, this.selectedSlide, this.slides, this.globalOrder, this.gridColumns, this.gridRows, this.gridType, this.kind);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("EditorDocument(version=").append(this.version).append(", width=").append(this.width).append(", height=");
        builder.append(this.height).append(", selectedSlide=").append(this.selectedSlide).append(", slides=");
        builder.append(this.slides);
        builder.append(", globalOrder=");
        builder.append(this.globalOrder);
        builder.append(", gridColumns=");
        builder.append(this.gridColumns).append(", gridRows=").append(this.gridRows).append(", gridType=");
        return builder.append(this.gridType).append(", kind=").append(this.kind).append(")").toString();
    }
}
