/*
 * Immutable copy of one back-gesture event: the constructor takes the touch position, progress,
 * swipe edge and frame time from a RawBackEvent, and toString prints them in a fixed order.
 */
package unnamed;

public final class BackEventData {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;
    public final long frameTimeMillis;

    public BackEventData(RawBackEvent rawEvent) {
        this.touchX = rawEvent.touchX;
        this.touchY = rawEvent.touchY;
        this.progress = rawEvent.progress;
        this.swipeEdge = rawEvent.swipeEdge;
        this.frameTimeMillis = rawEvent.frameTimeMillis;
    }

    @Override
    public final String toString() {
        // The frame time is not appended here; it is passed to StringBuilders.finish together with
        // the closing parenthesis.
        return StringBuilders.finish(new StringBuilder("BackEventCompat(touchX=").append(this.touchX).append(", touchY=").append(this.touchY)
                .append(", progress=").append(this.progress).append(", swipeEdge=").append(this.swipeEdge).append(", frameTimeMillis="), this.frameTimeMillis, ')');
    }
}
