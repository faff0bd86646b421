package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * The editor's document with its undo and redo history (at most 50 steps each). Written from its
 * callers (EditorScreen, CanvasSizeUi): every committed edit pushes the previous document on
 * undoStack and clears redoStack; undo and redo move the current document between the two.
 */
public final class EditorState {
    public static final int MAX_HISTORY = 50;

    public final ArrayDeque<EditorDocument> undoStack = new ArrayDeque<>();
    public final ArrayDeque<EditorDocument> redoStack = new ArrayDeque<>();
    private EditorDocument document;
    private String selectedId;

    public EditorState(EditorDocument document) {
        this.document = document;
    }

    public EditorDocument getDocument() {
        return document;
    }

    public EditorDocument snapshot() {
        return document;
    }

    /** Makes next the current document as one undoable step; an unchanged document records nothing. */
    public void commit(EditorDocument next) {
        if (next.equals(document)) {
            return;
        }
        undoStack.push(document);
        if (undoStack.size() > MAX_HISTORY) {
            undoStack.removeLast();
        }
        redoStack.clear();
        document = next;
    }

    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    public void undo() {
        if (undoStack.isEmpty()) {
            return;
        }
        redoStack.push(document);
        document = undoStack.pop();
    }

    public void redo() {
        if (redoStack.isEmpty()) {
            return;
        }
        undoStack.push(document);
        document = redoStack.pop();
    }

    public String selectedId() {
        return selectedId;
    }

    public void select(String id) {
        selectedId = id;
    }

    /** The selected layer of the current slide, or null. */
    public EditorObject selectedItem() {
        if (selectedId == null || document.slides.isEmpty()) {
            return null;
        }
        SlideGroup slide = (SlideGroup) document.slides.get(Math.min(document.selectedSlide, document.slides.size() - 1));
        for (Iterator it = slide.items.iterator(); it.hasNext(); ) {
            EditorObject item = (EditorObject) it.next();
            if (item.objectId.equals(selectedId)) {
                return item;
            }
        }
        return null;
    }
}
