/*
 * A pointer input handler that passes the pointer scope to ItemVisitor.awaitGesture, together with
 * a DragGestureBlock built from the stored state and offset.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerDragHandler implements PointerInputEventHandler {
    public final DragState state;
    public final float offset;

    public PointerDragHandler(DragState state, float offset) {
        this.state = state;
        this.offset = offset;
    }

    @Override
    public final Object invoke(PointerScope scope, Continuation2 continuation) {
        float offset = this.offset;
        DragState state = this.state;
        Object result = ItemVisitor.awaitGesture(scope, new DragGestureBlock(state, offset, null), continuation);
        // The suspension marker is passed back unchanged so the coroutine can resume later; any
        // other result is replaced by unit.
        if(result == o71.COROUTINE_SUSPENDED) {
            return result;
        }
        return mf7.a;
    }
}
