/*
 * Maps a BorderSpec to a copy whose embedded EditorObject is rebuilt from the captured style. The
 * rebuilt object gets new text, a formatted segment string, the bitmap width and the timestamp.
 * Every other argument to both copy calls is a null, a zero, false or one of the trailing
 * integers.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.List;

public final class  ImageTextUpdater implements Function1 {

    public final BitmapHolder bitmapHolder;
    public final List segments;
    public final FrameInfo frame;
    public final EditorObject style;
    public final String text;
    public final long timestamp;

    public ImageTextUpdater(BitmapHolder bitmapHolder, List segments, FrameInfo frame, EditorObject style, String text, long timestamp) {
        this.bitmapHolder = bitmapHolder;
        this.segments = segments;
        this.frame = frame;
        this.style = style;
        this.text = text;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(Object o) {
        BorderSpec spec = (BorderSpec) o;
        // Width and segment text are computed on each call, from the bitmap and frame bounds held
        // at that moment.
        int width = ((Bitmap) this.bitmapHolder.bitmap).getWidth();
        RectF bounds = this.frame.bounds;
        String segmentText = CloseUtils.formatSegments(this.segments, bounds);
        EditorObject style = this.style;
        String text = this.text;
        // The same text fills two adjacent parameters of the EditorObject copy.
        return BorderSpec.copy(spec, null, null, null, 0.0F, 0.0F, false, false,
                EditorObject.copy(style, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, text, text, 0L, 0L, 0.0F, 0.0F, false, 0.0F, null,
                0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F, null, null, null, null,
                false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F,
                0.0F, null, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null,
                0L, false, 0L, 0.0F, segmentText, width, 0L, this.timestamp, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -769, -1, -1,
                1047871), 127);
    }

}
