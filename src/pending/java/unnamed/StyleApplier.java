/*
 * Applies style changes to the selected text object of an editor in two ways. applyTo commits at
 * once through replaceState. update previews through setState and keeps the earlier state in
 * pendingStyle, and clearPending hands that state back.
 */
package unnamed;

public final class StyleApplier {

    public final ItemPickerState editor;

    public final AndroidFontLoader styleSource;

    public StripDocument pendingStyle;

    public StyleApplier(ItemPickerState editor, AndroidFontLoader styleSource) {
        this.editor = editor;
        this.styleSource = styleSource;
    }

    public final void applyTo(qo2 styleChange) {
        StripDocument edited = buildEdit(styleChange);
        if (edited != null) {
            editor.replaceState(edited);
        }
    }

    /**
     * Returns null unless the selection is an EditorObject of type Text; otherwise the change,
     * that object, this applier and the selected item go into one element update.
     */
    public final StripDocument buildEdit(qo2 styleChange) {
        ItemPickerState picker = editor;
        BorderSpec selected = picker.getSelectedItem();
        if (selected != null) {
            Object content = selected.content;
            EditorObject editorObject;
            if (content instanceof EditorObject) {
                editorObject = (EditorObject) content;
            } else {
                editorObject = null;
            }
            if (editorObject != null && editorObject.type == LayerType.Text) {
                return picker.getState().updateElement(selected.id, new StatefulLambda(styleChange, editorObject, this, selected, 22));
            }
        }
        return null;
    }

    /**
     * Passes any saved state to previewState and always forgets it, so the next update takes a
     * fresh snapshot.
     */
    public final void clearPending() {
        StripDocument saved = pendingStyle;
        if (saved != null) {
            editor.previewState(saved);
        }
        pendingStyle = null;
    }

    // Remembers the state before the first live edit so clearPending can restore it
    public final void update(qo2 styleChange) {
        StripDocument saved = pendingStyle;
        ItemPickerState picker = editor;
        if (saved == null) {
            pendingStyle = picker.getState();
        }
        StripDocument edited = buildEdit(styleChange);
        if (edited != null) {
            picker.setState(edited);
        }
    }
}
