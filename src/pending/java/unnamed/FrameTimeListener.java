/*
 * Supplies empty default handlers for frame-draw and time-change callbacks, so implementers may
 * override either one or neither.
 */
package unnamed;

public interface FrameTimeListener extends TimeSource, FrameSource {
    default void onFrameEvent(DrawScope drawScope) {

    }

    @Override
    default void onTimeChanged(long time) {

    }
}
