/*
 * Holds an editor document's version, pixel width and height, selected slide index, slide list,
 * global ordering list, grid counts and the gridType and kind strings, all in final fields.
 * Callers build one with the full constructor or the bitmask constructor and get changed versions
 * through copy$default, never by assigning fields. getCanvasSize chooses the canvas dimensions
 * from gridType alone, ignoring width and height, and isGridEnabled reads only the two grid
 * counts. equals, hashCode and toString each cover all ten fields, so documents with equal field
 * values compare equal and hash alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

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
        // Version is fixed at 3 and selectedSlide at 0 whatever the bits say, and width and height
        // are never defaulted. With bit 16 set, slides becomes a one-element list holding a new
        // SlideGroup, and with bits 64 and 128 the grid counts drop to 0, which makes
        // isGridEnabled false. For example, defaults = 48 replaces slides and globalOrder but
        // keeps the given grid values and strings.
        this(3, width, height, 0, (defaults & 16) != 0 ? java.util.Collections.singletonList(new SlideGroup()) : slides,
                (defaults & 32) != 0 ? EmptyItems.INSTANCE : globalOrder,
                (defaults & 64) != 0 ? 0 : gridColumns, (defaults & 128) != 0 ? 0 : gridRows,
                (defaults & 256) != 0 ? "" : gridType, (defaults & 512) != 0 ? "" : kind);
    }

    /**
     * The four reference arguments are null-checked through getClass, which throws
     * NullPointerException on null before any field is set. The lists are stored as given, with no
     * copy, so later changes to a passed list show through this document.
     */
    public EditorDocument(int version, int width, int height, int selectedSlide, List slides, List globalOrder, int gridColumns, int gridRows, String gridType, String kind) {
        slides.getClass();
        globalOrder.getClass();
        gridType.getClass();
        kind.getClass();
        this.version = version;
        this.width = width;
        this.height = height;
        this.selectedSlide = selectedSlide;
        this.slides = slides;
        this.globalOrder = globalOrder;
        this.gridColumns = gridColumns;
        this.gridRows = gridRows;
        this.gridType = gridType;
        this.kind = kind;
    }

    /**
     * Each set bit of keep keeps the existing field instead of the argument: 2 width, 4 height, 8
     * selectedSlide, 16 slides, 32 globalOrder, 64 gridColumns, 128 gridRows, 256 gridType, 512
     * kind. Version is always carried over. For example, keep = 6 keeps width and height and takes
     * everything else from the arguments.
     */
    public static EditorDocument copy$default(EditorDocument editorDocument, int width, int height, int selectedSlide, List slides, List globalOrder, int gridColumns, int gridRows, String gridType, String kind, int keep) {
        int version = editorDocument.version;
        if ((keep & 2) != 0) {
            width = editorDocument.width;
        }
        if ((keep & 4) != 0) {
            height = editorDocument.height;
        }
        if ((keep & 8) != 0) {
            selectedSlide = editorDocument.selectedSlide;
        }
        if ((keep & 16) != 0) {
            slides = editorDocument.slides;
        }
        if ((keep & 32) != 0) {
            globalOrder = editorDocument.globalOrder;
        }
        if ((keep & 64) != 0) {
            gridColumns = editorDocument.gridColumns;
        }
        if ((keep & 128) != 0) {
            gridRows = editorDocument.gridRows;
        }
        if ((keep & 256) != 0) {
            gridType = editorDocument.gridType;
        }
        if ((keep & 512) != 0) {
            kind = editorDocument.kind;
        }
        // Null checks run only after the keep bits are applied, so a null argument whose keep bit
        // is set is replaced by the existing field first and passes. For example, null slides with
        // keep = 16 succeeds, while null slides with keep = 0 throws.
        editorDocument.getClass();
        slides.getClass();
        globalOrder.getClass();
        gridType.getClass();
        kind.getClass();
        return new EditorDocument(version, width, height, selectedSlide, slides, globalOrder, gridColumns, gridRows, gridType, kind);
    }

    public final kotlin.Pair getCanvasSize() {
        // The match ignores case, so "Square" and "SQUARE" also give 1080 by 1080; any other
        // gridType, including the empty default, gives 1015 by 1350.
        return kotlin.text.StringsKt.equals(this.gridType, "square", true) ? new kotlin.Pair(1080, 1080) : new kotlin.Pair(1015, 1350);
    }

    public final boolean isGridEnabled() {
        // Both counts must be positive, so a grid of 3 columns and 0 rows counts as disabled.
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
