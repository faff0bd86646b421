/*
 * Coroutine body that keeps mark-mode state in step with changes to an item's selection. When the
 * item is selected and markable, it clears startPoint. When the item goes from selected to
 * unselected while markable and the mode is Mark, it sets markedState to true. Each run ends by
 * storing the current selection in previousSelected, which the next run compares against.
 */
package unnamed;

public final class MarkStateUpdater extends SuspendLambdaBase implements SuspendFunction2 {
    public final boolean selected;
    public final boolean markable;
    public final MutableValue startPoint;
    public final MutableValue previousSelected;
    public final MutableValue markModeState;
    public final MutableValue markedState;

    public MarkStateUpdater(boolean selected, boolean markable, MutableValue startPoint, MutableValue previousSelected,
            MutableValue markModeState, MutableValue markedState, Continuation continuation) {
        super(2, continuation);
        this.selected = selected;
        this.markable = markable;
        this.startPoint = startPoint;
        this.previousSelected = previousSelected;
        this.markModeState = markModeState;
        this.markedState = markedState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableValue markModeState = this.markModeState;
        MutableValue markedState = this.markedState;
        return new MarkStateUpdater(this.selected, this.markable, this.startPoint, this.previousSelected,
                markModeState, markedState, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A fresh copy runs straight through, because invokeSuspend never suspends, so invoke
        // returns Unit directly.
        MarkStateUpdater updater = (MarkStateUpdater) create((CoroutineScope2) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUtils.throwOnFailure(obj);
        boolean markable = this.markable;
        boolean selected = this.selected;
        if (selected && markable) {
            startPoint.setValue(null);
        }
        MutableValue previousSelected = this.previousSelected;
        // previousSelected is read here before it is overwritten below, which is what makes this a
        // selected-to-unselected edge test; it must hold a Boolean on the first run.
        if (!selected && (Boolean) previousSelected.getValue() && markable
                && (SelectionMode) markModeState.getValue() == SelectionMode.Mark) {
            markedState.setValue(Boolean.TRUE);
        }
        previousSelected.setValue(selected);
        return Unit.INSTANCE;
    }
}
