/*
 * Turns an Android Movie into a sequence of bitmaps sampled 15 times per second. The frame count
 * comes from the movie duration, and getFrame renders the requested time into one reused ARGB
 * bitmap, which close recycles.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Movie;

public final class MovieFrameSource implements AnimationFrames {
    public final Movie movie;
    public final int durationMs;

    public final int frameCount;
    public Bitmap frameBitmap;

    public MovieFrameSource(Movie movie) {
        this.movie = movie;
        // A zero or negative duration is treated as 1 ms, so the modulo in getFrame never uses
        // zero.
        int dur = movie.duration();
        if (dur < 1) {
            dur = 1;
        }
        this.durationMs = dur;
        // A 2000 ms movie gives 30 frames, and a movie shorter than about 67 ms still yields 1
        // frame.
        int cnt = (int)(15.0f * this.durationMs / 1000.0f);
        if (cnt < 1) {
            cnt = 1;
        }
        this.frameCount = cnt;
        this.frameBitmap = null;
    }

    @Override
    public int getFrameCount() {
        return this.frameCount;
    }

    @Override
    public float getFrameDuration() {
        return 15.0f;
    }

    @Override
    public Bitmap getFrame(int index) {
        Movie m = this.movie;
        int w = m.width();
        int h = m.height();
        // A movie without a positive width and height produces no frame.
        if (w <= 0 || h <= 0) return null;

        Bitmap bmp = this.frameBitmap;
        if (bmp == null) {
            Object r;
            // Any allocation failure, including an out-of-memory error, yields null; since null is
            // stored, creation is tried again on the next call.
            try {
                Bitmap created = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                r = created;
            } catch (Throwable t) {
                r = new Failure(t);
            }
            bmp = null;
            if (!(r instanceof Failure)) {
                bmp = (Bitmap) r;
            }
            this.frameBitmap = bmp;
            if (bmp == null) return null;
        }

        // The same bitmap is cleared and returned on each call, so a frame handed out earlier is
        // overwritten by the next one.
        bmp.eraseColor(Color.TRANSPARENT);
        // Index 20 maps to 1333 ms, which wraps to 333 ms in a 1000 ms movie.
        int ms = (int)(index * 1000.0f / 15.0f) % this.durationMs;
        m.setTime(ms);
        Canvas canvas = new Canvas(bmp);
        m.draw(canvas, 0.0f, 0.0f);
        return bmp;
    }

    @Override
    public void close() {
        // After close, the next getFrame allocates a new bitmap.
        Bitmap bmp = this.frameBitmap;
        if (bmp != null) {
            bmp.recycle();
        }
        this.frameBitmap = null;
    }
}
