package unnamed;

/**
 * A nonzero kind redoes one history step and kind 0 undoes one. The selection is cleared first
 * either way, even when owner is null.
 */
public final class UndoRedoAction implements Function0 {
    public final int kind;
    public final MaskEditor owner;
    public final MutableState2 selectionState;

    public UndoRedoAction(MaskEditor owner, MutableState2 state, int value) {
        this.kind = value;
        this.owner = owner;
        this.selectionState = state;
    }

    @Override
    public final Object invoke() {
        if(this.kind != 0)
        {MutableState2 selectionState = this.selectionState;
            selectionState.setValue(false);
            MaskEditor view = this.owner;
            if(view != null) {
                IntState redoStack = view.itemsCount;
                // itemsCount counts the applied history entries. Redo is possible only while it is
                // below the entry count.
                if(redoStack.get() < view.getItems().size()) {
                    redoStack.set(redoStack.get() + 1);
                    // After the increment, the entry at count - 1 is the one just reapplied.
                    if(MaskEditor.isVisibleItem((HistoryEntry)view.getItems().get(redoStack.get() - 1))) {
                        view.renderPreview();
                    }
                    view.redrawAll();
                }
            }

            return Unit.INSTANCE;
        }

        MutableState2 selectionState = this.selectionState;
        selectionState.setValue(false);
        MaskEditor view =this.owner;
        if(view != null) {
            IntState redoStack  = view.itemsCount;
            if(redoStack.get() > 0) {
                redoStack.set(redoStack.get() - 1);
                // After the decrement, the entry at count is the one just undone.
                if(MaskEditor.isVisibleItem((HistoryEntry)view.getItems().get(redoStack.get()))) {
                    view.renderPreview();
                }
                view.redrawAll();
            }
        }

        return Unit.INSTANCE;
    }
}
