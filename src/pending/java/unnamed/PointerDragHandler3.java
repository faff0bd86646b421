/*
 * Pointer input handler that, inside the pointer scope, launches a DragGestureHandler carrying the
 * start coordinates and the drag start and end callbacks.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerDragHandler3 implements PointerInputEventHandler {
    public final float startX;
    public final float startY;
    public final ex4 onDragStart;
    public final dx4 onDragEnd;

    public PointerDragHandler3(float startX, float startY, ex4 onDragStart, dx4 onDragEnd) {
        this.startX = startX;
        this.startY = startY;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
    }

    @Override
    public final Object invoke(PointerScope scope, Continuation2 continuation) {
        Object launch = PagerUtils.launch(scope, null, null, null, new DragGestureHandler(this.startX, startY, onDragStart, onDragEnd), continuation, 7);
        // A suspended launch is passed up as COROUTINE_SUSPENDED so the caller resumes later;
        // otherwise mf7.a is returned.
        if (launch == o71.COROUTINE_SUSPENDED) {
            return launch;
        }
        return mf7.a;
    }
}
