/*
 * Collects text style attributes in which -1, null, Float.MAX_VALUE or a cleared has-flag marks a
 * value as unset, and merges another style's values into only the unset ones, so values already
 * set on this instance are never overwritten.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle {
    public float fontSize;
    public int fontSizeUnit = -1;
    public int verticalAlign = -1;
    public RubyAnnotation rubyAnnotation;
    public int textCombine = -1;
    public int underline = -1;
    public int lineThrough = -1;
    public float lineHeight = Float.MAX_VALUE;
    public boolean hasBackgroundColor;
    public int textDirection = -1;
    public int backgroundColor;
    public int bold = -1;
    public int italic = -1;
    public Layout.Alignment textAlignment;
    public Layout.Alignment paragraphAlignment;
    public String language;
    public String fontFamily;

    public boolean hasColor;
    public int color;

    public final void mergeFrom(TextStyle other) {
        // A null source leaves this style unchanged.
        if (other == null) return;

        if (!hasColor && other.hasColor) {
            color = other.color;
            hasColor = true;
        }

        // Example: bold -1 here and 1 in other becomes 1; bold 0 here stays 0 whatever other
        // holds.
        if (bold == -1) bold = other.bold;
        if (italic == -1) italic = other.italic;
        if (fontFamily == null && other.fontFamily != null) fontFamily = other.fontFamily;

        if (underline == -1) underline = other.underline;
        if (lineThrough == -1) lineThrough = other.lineThrough;
        if (textDirection == -1) textDirection = other.textDirection;

        if (textAlignment == null && other.textAlignment != null) textAlignment = other.textAlignment;
        if (paragraphAlignment == null && other.paragraphAlignment != null) paragraphAlignment = other.paragraphAlignment;
        if (verticalAlign == -1) verticalAlign = other.verticalAlign;

        // The unit is the unset marker for both fields: when it is -1 the size is copied with it,
        // replacing any fontSize held here.
        if (fontSizeUnit == -1) {
            fontSizeUnit = other.fontSizeUnit;
            fontSize = other.fontSize;
        }

        if (rubyAnnotation == null) rubyAnnotation = other.rubyAnnotation;
        if (lineHeight == Float.MAX_VALUE) lineHeight = other.lineHeight;

        if (!hasBackgroundColor && other.hasBackgroundColor) {
            backgroundColor = other.backgroundColor;
            hasBackgroundColor = true;
        }

        // The extra check only skips copying another -1, so the outcome matches the simpler rule
        // used for the other int fields.
        if (textCombine == -1 && other.textCombine != -1) textCombine = other.textCombine;
    }
}
