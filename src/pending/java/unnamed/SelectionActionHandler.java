/*
 * Implements a one-argument callback whose behavior is set by the branch value given at
 * construction; the three holders carry different types in each branch. Branch 0 re-anchors the
 * editor's selected panel to the grid cell most in view and stores a new cursor value. Branch 1
 * completes a drag by swapping the contents of two slots. Branch 2 applies a center, pan, zoom and
 * rotation transform to the items listed by filterExistingIds. Any other branch applies a
 * float-driven style change to the selected object. Branches 0 and 1 clear valueHolder after use,
 * and every branch returns the same shared result object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionActionHandler implements qo2 {

    public final int branch;

    public final MutableState2 valueHolder;

    public final ItemPickerState editor;

    public final MutableState2 cursorHolder;

    public SelectionActionHandler(MutableState2 valueHolder, ItemPickerState editor, MutableState2 cursorHolder, int branch) {
        this.valueHolder = valueHolder;
        this.editor = editor;
        this.cursorHolder = cursorHolder;
        this.branch = branch;
    }

    /**
     * Shortcut for branch 0; here the editor comes first, while the four-argument constructor
     * takes valueHolder first.
     */
    public SelectionActionHandler(ItemPickerState editor, MutableState2 valueHolder, MutableState2 cursorHolder) {
        branch = 0;
        this.editor = editor;
        this.valueHolder = valueHolder;
        this.cursorHolder = cursorHolder;
    }

    @Override
    public final Object invoke(Object o) {
        int branch = this.branch;
        StripDocument edited = null;
        mf7 unit = mf7.a;
        // i serves as the cursor counter in branch 0 and as the loop index in branch 2, and both
        // uses rely on it starting at 0.
        int i = 0;
        MutableState2 cursorHolder = this.cursorHolder;
        ItemPickerState editor = this.editor;
        MutableState2 valueHolder = this.valueHolder;
        switch (branch) {
            case 0: {
                // Branch 0: the Boolean decides whether the editor first takes the pending
                // document; without a pending EditorState nothing changes and the holder is left
                // as it is.
                boolean flag = (Boolean) o;
                EditorState value = (EditorState) valueHolder.getValue();
                if (value != null) {
                    Grid grid = value.grid;
                    List cells;
                    List list = cells = grid.getLayoutInfo().visibleItems;
                    Iterator iterator = ((Iterable) cells).iterator();
                    // First visible cell of which at least half is on screen
                    Object next;
                    Cell cell;
                    Cell candidate;
                    // A cell of size 100 at offset -60 is skipped because -60 < -50, while one at
                    // offset -40 ends the loop.
                    do {
                        if (!iterator.hasNext()) {
                            next = null;
                            break;
                        }
                        next = iterator.next();
                        cell = candidate = (Cell) next;
                    } while (((CellBounds) candidate).offset < -((CellBounds) cell).size / 2);
                    Cell anchor = (Cell) next;
                    // When every visible cell is more than half hidden, the first visible cell is
                    // used, and with no visible cells the grid's first visible index is used.
                    if (anchor == null) {
                        anchor = (Cell) CollectionUtils.firstOrNull(list);
                    }
                    int index;
                    if (anchor != null) {
                        index = ((CellBounds) anchor).index;
                    } else {
                        index = grid.getFirstVisibleIndex();
                    }
                    // The selection carries across by panel id rather than by index; an index past
                    // the document's panels yields null, so selectedId is null.
                    ElementType2 element = (ElementType2) CollectionUtils.getOrNull(index, value.getDocument().panels);
                    String selectedId = element != null ? element.id : null;
                    // Replacing the state before the search means that, when flag is true, the id
                    // is looked up in the same document it came from.
                    if (flag) {
                        editor.replaceState(value.getDocument());
                    }
                    // Linear search for the id; -1 when it is absent, which then becomes null.
                    Iterator panelIterator = editor.getState().panels.iterator();
                    int position = 0;
                    while (true) {
                        if (!panelIterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((ElementType2) panelIterator.next()).id, selectedId)) {
                            break;
                        }
                        position++;
                    }
                    Integer found = position;
                    if (position < 0) {
                        found = null;
                    }
                    int newIndex;
                    if (found != null) {
                        newIndex = found;
                    } else {
                        // When the id is not found, the grid index is clamped into the editor's
                        // panel range: index 7 with 5 panels gives 4, and with no panels the range
                        // collapses to 0.
                        int last = editor.getState().panels.size() - 1;
                        newIndex = MathUtils.clamp(index, 0, last < 0 ? 0 : last);
                    }
                    editor.selectedIndex.setValue(newIndex);
                    // The first component of the stored pair is a counter: a previous value of 3
                    // gives the new pair (4, newIndex), and with no previous pair the counter
                    // starts at 1.
                    yt4 previous = (yt4) cursorHolder.getValue();
                    if (previous != null) {
                        i = ((Number) previous.a).intValue();
                    }
                    i++;
                    Integer counter = i;
                    Integer target = newIndex;
                    cursorHolder.setValue(new yt4(counter, target));
                    // Clearing the pending value means each pending value is acted on once.
                    valueHolder.setValue(null);
                    return unit;
                }
                return unit;
            }
            case 1: {
                ((BorderSpec) o).getClass();
                // Branch 1: the argument is only null-checked, and the drag itself is read from
                // valueHolder.
                DragState value = (DragState) valueHolder.getValue();
                if (value != null) {
                    SlotRef source = value.dragged;
                    SlotRef target = value.dropTarget;
                    SlotContent sourceContent = FontLoader.contentAt(editor.getState(), source);
                    String sourceId = source.id;
                    // No swap happens when the drop target is missing, when it equals the source,
                    // or when the source slot is empty.
                    if (target != null) {
                        String targetId = target.id;
                        if (!target.equals(source) && sourceContent != null) {
                            // Swap the contents of both slots
                            SlotContent targetContent = FontLoader.contentAt(editor.getState(), target);
                            // The inner withContent writes the source content into the target, and
                            // the outer one writes the target's earlier content, possibly null,
                            // into the source.
                            editor.replaceState(FontLoader.withContent(FontLoader.withContent(editor.getState(), target, sourceContent), source, targetContent));
                            yt4 cursor = (yt4) cursorHolder.getValue();
                            Integer sourceIndex = source.index;
                            // The cursor follows the moved content only when it equals the source
                            // slot's pair and both slots share one id; the comparison uses equals,
                            // not identity.
                            if (Intrinsics.areEqual(cursor, new yt4(sourceId, sourceIndex)) && Intrinsics.areEqual(targetId, sourceId)) {
                                Integer targetIndex = target.index;
                                if (targetIndex != null) {
                                    cursorHolder.setValue(new yt4(targetId, targetIndex));
                                }
                            }
                        }
                    }
                }
                // Cleared on every path, including when no drag was pending.
                valueHolder.setValue(null);
                return unit;
            }
            case 2: {
                // Branch 2: positions and items are always read from the document in valueHolder,
                // not from the editor's current state.
                TextParams transform = (TextParams) o;
                transform.getClass();
                StripDocument value = (StripDocument) valueHolder.getValue();
                if (value != null) {
                    ArrayList ids = EditorScreenKt.filterExistingIds(cursorHolder, editor);
                    CanvasSize canvas = value.canvasSize;
                    float canvasHeight = canvas.height;
                    float canvasWidth = canvas.width;
                    int size = ids.size();
                    // Zoom limits derived from the visible, unlocked items
                    float maxZoom = Float.MAX_VALUE;
                    int index = 0;
                    float minZoom = 0.0F;
                    while (index < size) {
                        Object id = ids.get(index);
                        index++;
                        BorderSpec item = value.getItem((String) id);
                        if (item == null) {
                            continue;
                        }
                        CanvasSize itemSize = item.size;
                        if (!item.hidden && !item.locked) {
                            float width = itemSize.width;
                            float heightDivisor = 0.01F;
                            if (width < 0.01F) {
                                width = 0.01F;
                            }
                            // The minimum zoom keeps each item at least 16 units wide, so width 32
                            // gives 0.5; widths under 0.01 count as 0.01 to avoid dividing by
                            // zero.
                            minZoom = Math.max(minZoom, 16.0F / width);
                            float widthLimit = canvasWidth * 4.0F;
                            float widthDivisor = itemSize.width;
                            if (widthDivisor < 0.01F) {
                                widthDivisor = 0.01F;
                            }
                            float zoomByWidth = widthLimit / widthDivisor;
                            float heightLimit = canvasHeight * 4.0F;
                            float rawHeight = itemSize.height;
                            if (!(rawHeight < 0.01F)) {
                                heightDivisor = rawHeight;
                            }
                            // The maximum zoom keeps each item within four times the canvas in
                            // both directions: width 200 on a canvas 1000 wide allows 20, and the
                            // smaller of the width and height limits wins.
                            maxZoom = Math.min(maxZoom, Math.min(zoomByWidth, heightLimit / heightDivisor));
                        }
                    }
                    // Both bounds are widened to include 1, so zoom 1 is always allowed and a
                    // minimum of 2 becomes 1; with no eligible item the bounds stay 0 and
                    // Float.MAX_VALUE.
                    float lowerBound = minZoom > 1.0F ? 1.0F : minZoom;
                    float upperBound = maxZoom < 1.0F ? 1.0F : maxZoom;
                    float rotation;
                    TextParams clamped = new TextParams(transform.center, transform.pan, MathUtils.clamp(transform.zoom, lowerBound, upperBound), rotation = transform.rotation);
                    Config config = new Config((byte) 0, 8);
                    double radians = Math.toRadians(rotation);
                    float cos = (float) Math.cos(radians);
                    float sin = (float) Math.sin(radians);
                    int count = ids.size();
                    StripDocument updated = value;
                    // i is still 0 here, so this second pass covers the same ids; only visible,
                    // unlocked items with a known position are moved.
                    while (i < count) {
                        Object entry = ids.get(i);
                        i++;
                        String id = (String) entry;
                        BorderSpec item = value.getItem(id);
                        if (item != null && !item.hidden && !item.locked) {
                            Offset position = value.getPosition(id);
                            if (position != null) {
                                // Scale and rotate around the center, then pan and keep inside the canvas
                                float px = position.x;
                                Offset center = clamped.center;
                                float cx = center.x;
                                float zoom = clamped.zoom;
                                float dx = (px - cx) * zoom;
                                float py = position.y;
                                float cy = center.y;
                                float dy = (py - cy) * zoom;
                                Offset pan = clamped.pan;
                                // Example: position (150, 100) about center (100, 100) at zoom 2
                                // and 90 degrees gives dx 100 and dy 0, so about (100, 200) before
                                // the pan.
                                float newX = dx * cos + cx - dy * sin + pan.x;
                                float newY = dy * cos + (dx * sin + cy) + pan.y;
                                // The horizontal range spans all panels side by side, and the
                                // vertical range is one canvas height.
                                float totalWidth = value.panels.size() * canvasWidth;
                                updated = updated.withPosition(id, new Offset(MathUtils.clamp(newX, 0.0F, totalWidth), MathUtils.clamp(newY, 0.0F, canvasHeight))).updateElement(id, new DispatchLambda(12, config, item, clamped));
                            }
                        }
                    }
                    // The moved positions and per-item updates are merged onto the snapshot,
                    // normalized, and stored in a single setState call.
                    editor.setState(DrawImageContentKt.normalize(EditorScreenKt.mergeEdits(value, updated)));
                }
                return unit;
            }
            default: {
                // Default branch: the Float drives a StyleCopyLambda change, and cursorHolder
                // holds a StripDocument here.
                float floatValue = (Float) o;
                StyleCopyLambda styleUpdate = new StyleCopyLambda(floatValue, valueHolder, 0);
                // Only the first call stores the editor state, so later calls keep the state from
                // before any change.
                if ((StripDocument) cursorHolder.getValue() == null) {
                    cursorHolder.setValue(editor.getState());
                }
                BorderSpec selected = editor.getSelectedItem();
                if (selected != null) {
                    Object content = selected.content;
                    EditorObject editorObject;
                    // Only content that is an EditorObject is changed; otherwise edited stays null
                    // and setState is skipped.
                    if (content instanceof EditorObject) {
                        editorObject = (EditorObject) content;
                    } else {
                        editorObject = null;
                    }
                    if (editorObject != null) {
                        edited = editor.getState().updateElement(selected.id, new DispatchLambda2(styleUpdate, editorObject, 15));
                    }
                }
                if (edited != null) {
                    editor.setState(edited);
                }
                return unit;
            }
        }
    }
}
