/*
 * Models a strip of equally sized canvases. Each canvas holds BorderSpec elements, and a separate
 * globalOrder list ranks element ids across the whole strip. Every edit builds a new StripDocument
 * through copy, rebuilding only the lists it changes. An edit returns the current document
 * unchanged when its index or id does not apply. Elements are found by id through indexOfByID,
 * which yields the canvas index. Strip coordinates add canvasIndex times canvas width to an
 * element's local x. addElement, insertAfter, removeElement and removeCanvas update canvases and
 * globalOrder together, while element moves leave globalOrder as it is.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class StripDocument {
    /**
     * The width of one canvas, used to convert between strip x and a canvas index plus local x.
     */
    public final CanvasSize canvasSize;
    public final List canvases;
    /**
     * Element ids in one strip-wide order, kept apart from each canvas's element list.
     */
    public final List globalOrder;

    public StripDocument(CanvasSize canvasSize, List canvases, List globalOrder) {
        this.canvasSize = canvasSize;
        this.canvases = canvases;
        this.globalOrder = globalOrder;
    }

    // Each set bit of the mask keeps the current value: 1 = canvasSize, 2 = canvases, 4 = globalOrder.
    public static StripDocument copy(StripDocument stripDocument, CanvasSize canvasSize, ArrayList arrayList, ArrayList arrayList2, int i) {
        // Example: mask 5 keeps canvasSize and globalOrder and takes only the new canvases.
        // Callers pass null for each argument they keep.
        CanvasSize size = (i & 1) != 0 ? stripDocument.canvasSize : canvasSize;
        List canvases = (i & 2) != 0 ? stripDocument.canvases : arrayList;
        List globalOrder = (i & 4) != 0 ? stripDocument.globalOrder : arrayList2;
        stripDocument.getClass();
        return new StripDocument(size, canvases, globalOrder);
    }

    // Duplicates the element under a new id, slightly shifted, and places the new id right after it in the global order.
    public static StripDocument insertAfter(StripDocument stripDocument, String str, String str2) {
        List list = stripDocument.canvases;
        str.getClass();
        str2.getClass();
        // An id found in no canvas returns the document unchanged.
        Integer indexOfByID = stripDocument.indexOfByID(str);
        if (indexOfByID == null) {
            return stripDocument;
        }
        int canvasIndex = indexOfByID;
        for (BorderSpec findElement : (List<BorderSpec>) ((Canvas2) list.get(canvasIndex)).elements) {
            if (Intrinsics.o(findElement.id, str)) {
                // The shift is about 4.44% of canvas width and applies to both x and y. For
                // example, a width of 1080 gives a shift of 48.
                float shift = stripDocument.canvasSize.width * 0.044444446F;
                Offset2 position = findElement.position;
                BorderSpec duplicate = BorderSpec.copy(findElement, str2, new Offset2(position.x + shift, position.y + shift), null, 0.0f, 0.0f, false, false, null, 252);
                Iterable<Canvas2> iterable = (Iterable) list;
                ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
                int i = 0;
                for (Canvas2 canvas22 : iterable) {
                    int i2 = i + 1;
                    if (i < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    Canvas2 canvas23 = canvas22;
                    if (i == canvasIndex) {
                        // The duplicate is appended to the end of the same canvas's element list.
                        canvas23 = Canvas2.copy(canvas23, CollectionUtils.plus(canvas23.elements, duplicate), 0L, null, 13);
                    }
                    arrayList.add(canvas23);
                    i = i2;
                }
                ArrayList arrayList2 = new ArrayList(stripDocument.globalOrder);
                // If str is not in globalOrder, indexOf gives -1 and the new id goes to the front.
                arrayList2.add(arrayList2.indexOf(str) + 1, str2);
                // Mask 1 keeps canvasSize and replaces both the canvases and globalOrder.
                return copy(stripDocument, null, arrayList, arrayList2, 1);
            }
        }
        // indexOfByID already found the id in this canvas, so this is reached only if the scan
        // fails to match it.
        Errors.noSuchElement("Collection contains no element matching the predicate.");
        return null;
    }

    /**
     * Inserts an empty canvas with id str right after index i, copying duration and background
     * from the canvas at the clamped index i.
     */
    public final StripDocument addCanvas(int i, String str) {
        List list = this.canvases;
        // There is a hard cap of 20 canvases, and at the cap the document is returned unchanged.
        if (list.size() >= 20) {
            return this;
        }
        ArrayList arrayList2 = new ArrayList(list);
        // Example: with 3 canvases and i = 7, the template is canvas 2 and the new canvas goes to
        // index 3, because 8 is clamped to 3.
        Canvas2 canvas2 = (Canvas2) CollectionUtils.getOrNull(MathUtils.coerceIn(i, 0, list.size() - 1), list);
        int insertIndex = MathUtils.coerceIn(i + 1, 0, arrayList2.size());
        // With no template canvas, duration defaults to 0xFFFFFFFF and background to null.
        long j = canvas2 != null ? canvas2.duration : 0xFFFFFFFFL;
        Object obj = canvas2 != null ? canvas2.background : null;
        EmptyItems emptyItems = EmptyItems.INSTANCE;
        arrayList2.add(insertIndex, new Canvas2(str, emptyItems, j, obj));
        return copy(this, null, arrayList2, null, 5);
    }

    public final StripDocument addElement(int i, BorderSpec borderSpec) {
        // A canvas index out of range leaves the document unchanged.
        if (i < 0 || i >= this.canvases.size()) {
            return this;
        }
        Iterable<Canvas2> iterable = this.canvases;
        ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
        int i2 = 0;
        for (Canvas2 canvas2 : iterable) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            Canvas2 canvas22 = canvas2;
            if (i2 == i) {
                canvas22 = Canvas2.copy(canvas2, CollectionUtils.plus(canvas2.elements, borderSpec), 0L, null, 13);
            }
            arrayList.add(canvas22);
            i2 = i3;
        }
        // The new element goes to the end of its canvas, and its id goes to the end of
        // globalOrder.
        return copy(this, null, arrayList, CollectionUtils.plus(this.globalOrder, borderSpec.id), 1);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StripDocument)) {
            return false;
        }
        StripDocument stripDocument = (StripDocument) obj;
        // Equality compares all three fields.
        return this.canvasSize.equals(stripDocument.canvasSize) && this.canvases.equals(stripDocument.canvases) && this.globalOrder.equals(stripDocument.globalOrder);
    }

    /**
     * Scans canvases in order and returns the first element with the id, or null.
     */
    public final BorderSpec findElement(String str) {
        str.getClass();
        for (Object canvas : this.canvases) {
            for (Object element : ((Canvas2) canvas).elements) {
                if (Intrinsics.o(((BorderSpec) element).id, str)) {
                    return (BorderSpec) element;
                }
            }
        }
        return null;
    }

    // Position of the element in strip coordinates, i.e. shifted by the widths of the canvases before it.
    public final Offset2 getPosition(String str) {
        str.getClass();
        Integer indexOfByID = indexOfByID(str);
        if (indexOfByID != null) {
            int canvasIndex = indexOfByID;
            for (BorderSpec borderSpec : (List<BorderSpec>) ((Canvas2) this.canvases.get(canvasIndex)).elements) {
                if (Intrinsics.o(borderSpec.id, str)) {
                    Offset2 offset2 = borderSpec.position;
                    // Example: canvas index 2, width 1080 and local x 100 give strip x 2260; y is
                    // unchanged.
                    return new Offset2(canvasIndex * this.canvasSize.width + offset2.x, offset2.y);
                }
            }
            Errors.noSuchElement("Collection contains no element matching the predicate.");
        }
        // Returns null when no canvas holds the id.
        return null;
    }

    public final int hashCode() {
        // The hash combines the same three fields that equals compares, so equal documents hash
        // the same.
        return this.globalOrder.hashCode() + CoreUtils.combineListHash(this.canvasSize.hashCode() * 31, 31, this.canvases);
    }

    /**
     * Returns the index of the first canvas with an element of this id, or null. An empty element
     * collection is skipped without iterating.
     */
    public final Integer indexOfByID(String str) {
        str.getClass();
        Iterator it = this.canvases.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Object next = it.next();
            int i2 = i + 1;
            // The index can be negative only after int overflow, where the helper throws. Every
            // indexed loop in this class uses the same guard.
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            Canvas2 canvas2 = (Canvas2) next;
            Iterable iterable = canvas2.elements;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                for (BorderSpec borderSpec : (Iterable<BorderSpec>) iterable) {
                    if (Intrinsics.o(borderSpec.id, str)) {
                        return i;
                    }
                }
            }
            i = i2;
        }
    }

    public final StripDocument moveCanvas(int i, int i2) {
        // A same-index move, or a source out of range, returns this; only the target is clamped.
        if (i == i2 || i < 0 || i >= this.canvases.size()) {
            return this;
        }
        ArrayList arrayList = new ArrayList(this.canvases);
        Canvas2 canvas2 = (Canvas2) arrayList.remove(i);
        // Clamping happens after removal, so the target range is 0 to size-1 of the original list.
        // For example, moving index 0 to 10 among 4 canvases puts that canvas last, at index 3.
        arrayList.add(MathUtils.coerceIn(i2, 0, arrayList.size()), canvas2);
        return copy(this, null, arrayList, null, 5);
    }

    // Moves the element to a strip position; the target canvas follows from the x coordinate.
    public final StripDocument moveElement(String str, Offset2 offset2) {
        offset2.getClass();
        float x = offset2.x;
        Integer indexOfByID = indexOfByID(str);
        if (indexOfByID == null) {
            return this;
        }
        int canvasIndex = indexOfByID;
        List list = this.canvases;
        for (BorderSpec findElement : (List<BorderSpec>) ((Canvas2) list.get(canvasIndex)).elements) {
            if (Intrinsics.o(findElement.id, str)) {
                float width = this.canvasSize.width;
                // Example: width 1080 and x 2300 give floor(2.13) = 2 and local x 140.
                // Out-of-strip x is clamped to the first or last canvas, so local x can then fall
                // outside 0 to width.
                int targetIndex = MathUtils.coerceIn((int) (float) Math.floor(x / width), 0, list.size() - 1);
                BorderSpec moved = BorderSpec.copy(findElement, null, new Offset2(x - targetIndex * width, offset2.y), null, 0.0f, 0.0f, false, false, null, 253);
                // When the element stays on the same canvas, it is replaced in place and keeps its
                // list position.
                if (targetIndex == canvasIndex) {
                    return updateElement(str, new ElementArgFunction(1, moved));
                }
                Iterable<Canvas2> iterable = (Iterable) list;
                ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
                int i = 0;
                for (Canvas2 canvas2 : iterable) {
                    int i2 = i + 1;
                    if (i < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    Canvas2 canvas22 = canvas2;
                    // The element is filtered out of its source canvas and appended to the end of
                    // the target canvas.
                    if (i == canvasIndex) {
                        Iterable iterable2 = canvas22.elements;
                        ArrayList arrayList2 = new ArrayList();
                        for (Object obj : iterable2) {
                            if (!Intrinsics.o(((BorderSpec) obj).id, str)) {
                                arrayList2.add(obj);
                            }
                        }
                        canvas22 = Canvas2.copy(canvas22, arrayList2, 0L, null, 13);
                    } else if (i == targetIndex) {
                        canvas22 = Canvas2.copy(canvas22, CollectionUtils.plus(canvas22.elements, moved), 0L, null, 13);
                    }
                    arrayList.add(canvas22);
                    i = i2;
                }
                // Mask 5 leaves globalOrder untouched by the move.
                return copy(this, null, arrayList, null, 5);
            }
        }
        Errors.noSuchElement("Collection contains no element matching the predicate.");
        return null;
    }

    /**
     * Swaps the id with its neighbour in globalOrder: the next one when z is true, the previous
     * one otherwise.
     */
    public final StripDocument moveInOrder(String str, boolean z) {
        str.getClass();
        List list = this.globalOrder;
        int indexOf = list.indexOf(str);
        if (indexOf < 0) {
            return this;
        }
        int i = indexOf + (z ? 1 : -1);
        // An unknown id, or a move past either end, returns this.
        if (i < 0 || i >= list.size()) {
            return this;
        }
        ArrayList arrayList = new ArrayList(list);
        String str2 = (String) arrayList.get(indexOf);
        arrayList.set(indexOf, arrayList.get(i));
        arrayList.set(i, str2);
        // Mask 3 replaces only globalOrder.
        return copy(this, null, null, arrayList, 3);
    }

    public final StripDocument removeCanvas(int i) {
        // The last remaining canvas cannot be removed, and an out-of-range index also returns
        // this.
        if (this.canvases.size() <= 1 || i < 0 || i >= this.canvases.size()) {
            return this;
        }
        Iterable<BorderSpec> elements = ((Canvas2) this.canvases.get(i)).elements;
        ArrayList ids = new ArrayList(ListUtils.collectionSizeOrDefault(elements, 10));
        for (BorderSpec borderSpec : elements) {
            ids.add(borderSpec.id);
        }
        // The removed canvas's element ids go into a set, so globalOrder is filtered in a single
        // pass.
        Set removedIds = CollectionUtils.toSet(ids);
        Iterable<Canvas2> iterable = this.canvases;
        ArrayList arrayList = new ArrayList();
        int i2 = 0;
        for (Canvas2 canvas2 : iterable) {
            int i3 = i2 + 1;
            if (i2 < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            if (i2 != i) {
                arrayList.add(canvas2);
            }
            i2 = i3;
        }
        Iterable iterable2 = this.globalOrder;
        ArrayList arrayList2 = new ArrayList();
        Iterator it = iterable2.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!removedIds.contains((String) next)) {
                arrayList2.add(next);
            }
        }
        return copy(this, null, arrayList, arrayList2, 1);
    }

    /**
     * Drops every element with this id from the first canvas holding it, and every matching id
     * from globalOrder.
     */
    public final StripDocument removeElement(String str) {
        str.getClass();
        Integer indexOfByID = indexOfByID(str);
        if (indexOfByID == null) {
            return this;
        }
        int canvasIndex = indexOfByID;
        Iterable<Canvas2> iterable = this.canvases;
        ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
        int i = 0;
        for (Canvas2 canvas2 : iterable) {
            int i2 = i + 1;
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            Canvas2 canvas22 = canvas2;
            if (i == canvasIndex) {
                Iterable iterable2 = canvas2.elements;
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : iterable2) {
                    if (!Intrinsics.o(((BorderSpec) obj).id, str)) {
                        arrayList2.add(obj);
                    }
                }
                canvas22 = Canvas2.copy(canvas2, arrayList2, 0L, null, 13);
            }
            arrayList.add(canvas22);
            i = i2;
        }
        Iterable iterable3 = this.globalOrder;
        ArrayList arrayList3 = new ArrayList();
        Iterator it = iterable3.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!Intrinsics.o((String) next, str)) {
                arrayList3.add(next);
            }
        }
        return copy(this, null, arrayList, arrayList3, 1);
    }

    /**
     * Gives every canvas the same duration j.
     */
    public final StripDocument setAllCanvasDuration(long j) {
        Iterable<Canvas2> iterable = this.canvases;
        ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
        for (Canvas2 canvas2 : iterable) {
            arrayList.add(Canvas2.copy(canvas2, null, j, null, 11));
        }
        return copy(this, null, arrayList, null, 5);
    }

    /**
     * Applies both the background and duration j to every canvas.
     */
    public final StripDocument setAllCanvasesBackground(EditorBackground editorBackground, long j) {
        Iterable<Canvas2> iterable = this.canvases;
        ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
        for (Canvas2 canvas2 : iterable) {
            arrayList.add(Canvas2.copy(canvas2, null, j, editorBackground, 3));
        }
        return copy(this, null, arrayList, null, 5);
    }

    public final String toString() {
        return "StripDocument(canvasSize=" + this.canvasSize + ", canvases=" + this.canvases + ", globalOrder=" + this.globalOrder + ")";
    }

    /**
     * Applies function1 to each element with this id in the first canvas holding it, keeping list
     * order. Other canvases are carried over as the same objects.
     */
    public final StripDocument updateElement(String str, Function1 function1) {
        str.getClass();
        Integer indexOfByID = indexOfByID(str);
        if (indexOfByID == null) {
            return this;
        }
        int canvasIndex = indexOfByID;
        Iterable<Canvas2> iterable = this.canvases;
        ArrayList arrayList = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
        int i = 0;
        for (Canvas2 canvas2 : iterable) {
            int i2 = i + 1;
            if (i < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            Canvas2 canvas22 = canvas2;
            if (i == canvasIndex) {
                Iterable iterable2 = canvas2.elements;
                ArrayList arrayList2 = new ArrayList(ListUtils.collectionSizeOrDefault(iterable2, 10));
                Iterator it = iterable2.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    BorderSpec borderSpec = (BorderSpec) next;
                    if (Intrinsics.o(borderSpec.id, str)) {
                        borderSpec = (BorderSpec) function1.invoke(borderSpec);
                    }
                    arrayList2.add(borderSpec);
                }
                canvas22 = Canvas2.copy(canvas2, arrayList2, 0L, null, 13);
            }
            arrayList.add(canvas22);
            i = i2;
        }
        // globalOrder is kept, so a function that changes an element's id leaves the old id in the
        // order.
        return copy(this, null, arrayList, null, 5);
    }
}
