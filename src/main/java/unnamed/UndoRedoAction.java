/*
 * Steps a MaskEditor's history one entry back or forward, chosen by kind: 0 undoes and any other
 * value redoes. Both paths first set the selection state to false. They then move usedItemsCount
 * by one within 0..items.size(), rebuild the mask bitmap when the entry crossed is a visible
 * SelectionCheck, and redraw.
 */
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class UndoRedoAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MaskEditor owner;
    public final MutableState selectionState;

    public UndoRedoAction(MaskEditor owner, MutableState state, int value) {
        this.kind = value;
        this.owner = owner;
        this.selectionState = state;
    }

    @Override
    public final Object invoke() {
        // Any nonzero kind takes the redo path.
        if(this.kind != 0)
        {MutableState selectionState = this.selectionState;
            selectionState.setValue(false);
            MaskEditor view = this.owner;
            // With a null owner, only the selection state changes.
            if(view != null) {
                MutableIntState redoStack = view.getUsedItemsCount();
                // usedItemsCount counts the applied history entries. Redo is possible only while it is
                // below the entry count.
                if(redoStack.getIntValue() < view.getItems().size()) {
                    redoStack.setIntValue(redoStack.getIntValue() + 1);
                    // After the increment, the entry just re-applied is at count - 1. For example,
                    // 2 of 3 becomes 3 and items[2] is checked.
                    if(view.getItems().get(redoStack.getIntValue() - 1) instanceof SelectionCheck && ((SelectionCheck) view.getItems().get(redoStack.getIntValue() - 1)).isVisible()) {
                        view.buildMaskBitmap();
                    }
                    view.redrawAll();
                }
            }

            return Unit.INSTANCE;
        }

        MutableState selectionState = this.selectionState;
        selectionState.setValue(false);
        MaskEditor view =this.owner;
        if(view != null) {
            MutableIntState redoStack  = view.getUsedItemsCount();
            // At 0 there is nothing to undo, so no redraw happens.
            if(redoStack.getIntValue() > 0) {
                redoStack.setIntValue(redoStack.getIntValue() - 1);
                // After the decrement, the count equals the index of the entry just undone. For
                // example, 3 becomes 2 and items[2] is checked.
                if(view.getItems().get(redoStack.getIntValue()) instanceof SelectionCheck && ((SelectionCheck) view.getItems().get(redoStack.getIntValue())).isVisible()) {
                    view.buildMaskBitmap();
                }
                view.redrawAll();
            }
        }

        return Unit.INSTANCE;
    }
}
