/*
 * Sets a fixed line height on a text line by rescaling the font metrics so that descent minus
 * ascent equals the line height rounded up, keeping descent's share of the original height.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FixedLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;

    public FixedLineHeightSpan(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
        int originalHeight = fm.descent - fm.ascent;
        // Skipping a zero or negative height avoids dividing by zero in the ratio below.
        if (originalHeight <= 0) {
            return;
        }
        int targetHeight = (int) (float) Math.ceil(this.lineHeight);
        // Example: ascent -30, descent 10 and lineHeight 50.2 give a target of 51 and descent
        // ceil(10 × 51 / 40) = 13, so ascent becomes -38 and the line is exactly 51 tall.
        int scale = (int) Math.ceil((double) fm.descent * (((float) targetHeight) * 1.0f / ((float) originalHeight)));
        fm.descent = scale;
        fm.ascent = scale - targetHeight;
    }
}
