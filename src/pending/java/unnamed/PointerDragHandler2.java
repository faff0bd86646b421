/*
 * Pointer input handler that runs the drag gesture loop for a fixed origin, passing the origin,
 * both bound states and both drag callbacks on to a PointerDragBlock. invoke is a suspending entry
 * point written in continuation-passing form.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerDragHandler2 implements PointerInputEventHandler {
    public final float originX;
    public final float originY;
    public final FloatState startBounds;
    public final FloatState endBounds;
    public final MutableState2 onDragStart;
    public final MutableState2 onDragEnd;

    public PointerDragHandler2(float originX, float originY, FloatState startBounds, FloatState endBounds,
            MutableState2 onDragStart, MutableState2 onDragEnd) {
        this.originX = originX;
        this.originY = originY;
        this.startBounds = startBounds;
        this.endBounds = endBounds;
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
    }

    @Override
    public final Object invoke(PointerInputContext scope, Continuation2 continuation) {
        Object result = DragFrame.awaitGestures(scope,
                new PointerDragBlock(this.originX, this.originY, this.startBounds, this.endBounds, this.onDragStart, this.onDragEnd)
                , continuation);
        // If waiting for gestures suspended, the suspension marker is returned so the caller can
        // resume later; otherwise the work finished synchronously and the Unused instance marks
        // completion.
        return result == SuspensionMarker.COROUTINE_SUSPENDED ? result : Unused.INSTANCE;
    }
}
