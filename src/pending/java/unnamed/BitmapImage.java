/*
 * Wraps an Android Bitmap as an ErrorInfo image whose size, byte cost and drawing all come from
 * that bitmap. byteCount asks for the allocation size and estimates from the pixel format if that
 * call throws. The image always reports itself shareable, and equality and hashing depend only on
 * the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapImage implements ErrorInfo {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override // unnamed.ErrorInfo
    public int getWidth() {
        return this.bitmap.getWidth();
    }

    @Override // unnamed.ErrorInfo
    public int getHeight() {
        return this.bitmap.getHeight();
    }

    @Override // unnamed.ErrorInfo
    public boolean getShareable() {
        return true;
    }

    @Override // unnamed.ErrorInfo
    public long byteCount() {
        // A recycled bitmap is rejected up front with an IllegalStateException naming its size and
        // config, so neither the allocation query nor the estimate runs on it.
        Bitmap bitmap = this.bitmap;
        if (bitmap.isRecycled()) {
            throw new IllegalStateException(("Cannot obtain size for recycled bitmap: " + bitmap + " [" + bitmap.getWidth() + " x " + bitmap.getHeight() + "] + " + bitmap.getConfig()).toString());
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (Exception unused) {
        }
        // Fall back to an estimate from the pixel count and bytes per pixel.
        int width = bitmap.getWidth() * bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        // The variable named width holds the pixel count. Bytes per pixel are 1 for ALPHA_8, 2 for
        // RGB_565 and ARGB_4444, 8 for RGBA_F16 and 4 otherwise: a 100 x 50 ARGB_8888 bitmap gives
        // 5000 * 4 = 20000.
        return width * (config == Bitmap.Config.ALPHA_8 ? 1 : (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) ? 2 : config == Bitmap.Config.RGBA_F16 ? 8 : 4);
    }

    @Override // unnamed.ErrorInfo
    public void draw(Canvas canvas) {
        canvas.drawBitmap(this.bitmap, 0.0f, 0.0f, null);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof BitmapImage) && Intrinsics.areEqual(this.bitmap, ((BitmapImage) obj).bitmap);
    }

    public int hashCode() {
        // The constant true term stands for the fixed shareable flag, so only the bitmap varies
        // the hash, matching equals.
        return Boolean.hashCode(true) + (this.bitmap.hashCode() * 31);
    }

    public String toString() {
        return "BitmapImage(bitmap=" + this.bitmap + ", shareable=true)";
    }
}
