/*
 * EditorScreen subtype adding one mutable long frame-time field.
 */
package unnamed;

public final class TimedFrameState extends EditorScreen {
    public long frameTimeNanos;
}
