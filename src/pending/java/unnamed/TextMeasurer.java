/*
 * Each instance owns a new TextPaint set to text size 10; threadLocal is one static slot that
 * holds a separate value for each thread.
 */
package unnamed;

import android.text.TextPaint;

public final class TextMeasurer {
   public static final ThreadLocal threadLocal = new ThreadLocal();
   public final TextPaint paint;

   public TextMeasurer() {
      TextPaint textPaint = new TextPaint();
      textPaint.setTextSize(10.0F);
      this.paint = textPaint;
   }
}
