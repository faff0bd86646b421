/*
 * Rewrites a text element's JSON so its style and position suit drawing along an arc. For any mode
 * other than 0, it instead hands the element, its style and the typeface to
 * ProjectConverter.applyTextLayout. In mode 0 it first rescales "linespacing" and "letterspacing"
 * against "fontSize" and the typeface's font spacing. Then, when "circularValue" marks the text as
 * curved, it measures the lines with Android text classes, samples each line's arc for its
 * vertical extent and moves the "location" point's y to match. Both JSON objects are changed in
 * place, and every throwable leaves through rethrow unwrapped.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class ArcTextLayoutAction implements ep2 {
    /**
     * May be null; the spacing-ratio step then keeps its default of 1.15 and the TextPaint gets a
     * null typeface.
     */
    public final Typeface typeface;
    /**
     * 0 selects the arc layout in invoke; every other value delegates to
     * ProjectConverter.applyTextLayout.
     */
    public final int mode;

    public ArcTextLayoutAction(Typeface typeface, int mode) {
        this.mode = mode;
        this.typeface = typeface;
    }

    @Override
    public final Object invoke(Object element, Object style) {
        try {
            switch (mode) {
                case 0: {
                    JSONObject jsonObject = (JSONObject) element;
                    JSONObject styleJson = (JSONObject) style;
                    double[] identityMatrix = ProjectConverter.IDENTITY_MATRIX;
                    // Fails fast with NullPointerException when the style object is null.
                    styleJson.getClass();
                    // The original spacing values are read before the block below rewrites them:
                    // lineSpacing is reused for the arc layout and letterSpacing for widening a
                    // single line.
                    double lineSpacing = styleJson.optDouble("linespacing", 0.0);
                    double letterSpacing = styleJson.optDouble("letterspacing", 0.0);
                    double fontSizeValue = styleJson.optDouble("fontSize", 0.0);
                    // A missing, zero or negative fontSize skips the spacing rescale entirely.
                    Double fontSize = fontSizeValue > 0.0d ? fontSizeValue : null;
                    if (fontSize != null) {
                        double size = fontSize.doubleValue();
                        double currentLineSpacing = styleJson.optDouble("linespacing", 0.0);
                        // Non-negative spacing is kept as an absolute value, while a negative one
                        // is read as a percentage of 1.24 times the size: -10 at size 20 gives
                        // -10/100*1.24*20 = -2.48.
                        double lineSpacingValue = currentLineSpacing >= 0.0d ? currentLineSpacing : currentLineSpacing / 100.0d * 1.24d * size;
                        double spacingRatio = 1.15d;
                        if (typeface != null) {
                            Paint paint = new Paint();
                            paint.setTypeface(typeface);
                            // Measuring at size 100 and dividing by 100 yields font spacing per
                            // unit of text size, so 130 px becomes a ratio of 1.3.
                            paint.setTextSize(100.0f);
                            double fontSpacing = paint.getFontSpacing() / 100.0d;
                            Double positiveSpacing = fontSpacing > 0.0d ? fontSpacing : null;
                            if (positiveSpacing != null) {
                                spacingRatio = positiveSpacing.doubleValue();
                            }
                        }
                        double rawCircularValue = styleJson.optDouble("circularValue", 0.0d);
                        // A circularValue above 1 in magnitude is read as a percentage, so 50
                        // becomes 0.5; the text counts as curved when the scaled magnitude is at
                        // least 0.05.
                        boolean curved = Math.abs(Math.abs(rawCircularValue) > 1.0d ? rawCircularValue / 100.0d : rawCircularValue) >= 0.05d;
                        double spacingDelta = spacingRatio - 1.15d;
                        if (curved) {
                            // Curved text keeps only a negative delta: a ratio of 1.3 gives +0.15,
                            // which drops to 0, while a ratio of 1.1 keeps -0.05.
                            spacingDelta = Math.min(spacingDelta, 0.0d);
                        }
                        // With delta 0.15, size 20 and spacing 2, the stored linespacing becomes
                        // 0.15*20+2 = 5.
                        styleJson.put("linespacing", (spacingDelta * size) + lineSpacingValue);
                        double clampedLetterSpacing = MathUtils.clamp(styleJson.optDouble("letterspacing", 0.0d), -1.0d, 1.0d);
                        // Letter spacing is clamped to [-1, 1] and scaled unevenly: 0.5 at size 20
                        // becomes 0.5*2*20 = 20, while -0.5 becomes -0.5*0.12*20 = -1.2.
                        styleJson.put("letterspacing", (clampedLetterSpacing >= 0.0d ? clampedLetterSpacing * 2.0d : clampedLetterSpacing * 0.12d) * size);
                    }
                    double circularValue = styleJson.optDouble("circularValue", 0.0d);
                    // The same percentage scaling is repeated; a magnitude under 0.05 leaves
                    // location untouched.
                    if (!(Math.abs(circularValue) <= 1.0d)) {
                        circularValue /= 100.0d;
                    }
                    if (!(Math.abs(circularValue) < 0.05d)) {
                        double textSizeValue = styleJson.optDouble("fontSize", 0.0d);
                        Double positiveTextSize = textSizeValue > 0.0d ? textSizeValue : null;
                        if (positiveTextSize != null) {
                            double textSize = positiveTextSize.doubleValue();
                            // A location that parses to null, a non-positive fontSize or blank
                            // content each stops the arc layout, with the JSON left as rescaled so
                            // far.
                            yt4 location = ProjectConverter.parsePoint(jsonObject.optString("location"));
                            if (location != null) {
                                TextPaint textPaint = new TextPaint(1);
                                textPaint.setTypeface(typeface);
                                textPaint.setTextSize((float) textSize);
                                // TextPaint letter spacing is in ems, so the absolute rescaled
                                // value is divided by the text size.
                                textPaint.setLetterSpacing((float) (styleJson.optDouble("letterspacing", 0.0d) / textSize));
                                String nonBlankString = ProjectConverter.optNonBlankString("content", styleJson);
                                if (nonBlankString != null) {
                                    String text = ProjectConverter.applyTextCaps(styleJson.optInt("textcaps", 0), nonBlankString);
                                    // Content is split on newlines; text without one becomes a
                                    // single-element list.
                                    List lines = StringChecks.containsChar(text, '\n') ? StringChecks.split(text, new char[]{'\n'}) : ListUtils.listOf(text);
                                    int lineCount = lines.size();
                                    // The negative-percentage rule is applied to the original
                                    // style spacing, this time with textSize.
                                    if (!(lineSpacing >= 0.0d)) {
                                        lineSpacing = lineSpacing / 100.0d * 1.24d * textSize;
                                    }
                                    Rect rect = new Rect();
                                    textPaint.getTextBounds(text, 0, text.length(), rect);
                                    int width = rect.width();
                                    // The layout is as wide as the bounds of the whole text, at
                                    // least 1 pixel, centered, with the spacing added between
                                    // lines and font padding included.
                                    StaticLayout staticLayout = new StaticLayout(text, textPaint, width < 1 ? 1 : width, Layout.Alignment.ALIGN_CENTER, 1.0f, (float) lineSpacing, true);
                                    double extraHeight = staticLayout.getHeight() - rect.height();
                                    // extraHeight is what the layout adds beyond the tight bounds;
                                    // a per-line share of it, weighted 0.65 for several lines or
                                    // 0.55 for one, is added to the spacing to give lineGap.
                                    double lineGap = lineSpacing + extraHeight / lineCount * (lineCount > 1 ? 0.65d : 0.55d);
                                    double textHeight = rect.height();
                                    // lineOffset is 0 for one line, h/2 for two, and 1.5*h*(n-1)/n
                                    // for n of three or more; three lines with h = 20 give
                                    // 3*20*2*1.5/9 = 20.
                                    double lineOffset = lineCount != 1 ? lineCount != 2 ? lineCount * textHeight * (lineCount - 1) * 1.5d / (lineCount * lineCount) : lineCount * textHeight / 4.0d : 0.0d;
                                    boolean clockwise = circularValue > 0.0d;
                                    // For a positive circularValue the line order is reversed, so
                                    // the widths list and the radius below start from the last
                                    // line.
                                    Iterable iterable = clockwise ? CollectionUtils.reversed(lines) : lines;
                                    ArrayList widths = new ArrayList(ListUtils.collectionSizeOrDefault(iterable, 10));
                                    for (String line : (Iterable<String>) iterable) {
                                        widths.add(Double.valueOf(textPaint.measureText(line)));
                                    }
                                    // Only a single line is widened, by ten times the original
                                    // letterspacing; a non-positive first width skips the rest.
                                    double firstWidth = lineCount == 1 ? letterSpacing * 10.0d + ((Number) widths.get(0)).doubleValue() : ((Number) widths.get(0)).doubleValue();
                                    Double positiveWidth = firstWidth > 0.0d ? firstWidth : null;
                                    if (positiveWidth != null) {
                                        double arcLength = positiveWidth.doubleValue();
                                        double absCircular = Math.abs(circularValue);
                                        // The sweep is the magnitude, capped at 1, times 2π, and
                                        // the radius is chosen so the first width spans it: 0.5
                                        // gives π, and a width of 314 gives a radius of about 100.
                                        double sweep = (absCircular > 1.0d ? 1.0d : absCircular) * 6.283185307179586d;
                                        double radius = arcLength / sweep;
                                        double lineStep = textHeight + lineGap;
                                        // The shift is 0.3*size for positive values and
                                        // 0.1*size+0.4*size-size/1.2 otherwise, with lineGap added
                                        // or subtracted for several lines; at size 20 a single
                                        // line with a negative value gets 2+8-16.67 = -6.67.
                                        double verticalShift = clockwise ? 0.3d * textSize + (lineCount <= 1 ? 0.0d : lineGap) : textSize * 0.1d + (0.4d * textSize - textSize / 1.2d) - (lineCount <= 1 ? 0.0d : lineGap);
                                        double padding = textSize * 0.1d;
                                        double lineHeight = Math.max(textPaint.getFontSpacing(), textSize * 1.15d);
                                        // linespacing is overwritten with the per-line step minus
                                        // the larger of the font spacing and 1.15 times the size.
                                        styleJson.put("linespacing", lineStep - lineHeight);
                                        // A negative step is clamped to 0 so later line radii
                                        // never shrink.
                                        double step = Math.max(lineStep, 0.0d);
                                        double maxY = -Double.MAX_VALUE;
                                        double minY = Double.MAX_VALUE;
                                        int drawnLines = 0;
                                        for (Object value : widths) {
                                            double lineWidth = ((Number) value).doubleValue();
                                            if (!(lineWidth <= 0.0d)) {
                                                // Each drawn line sits one step further out than the
                                                // last; lines of zero or negative width are skipped
                                                // without advancing the count.
                                                double lineRadius = drawnLines * step + radius;
                                                // The first drawn line spans the full sweep; later
                                                // lines take the angle their width covers at their
                                                // larger radius, so a width of 200 at radius 150
                                                // gives about 1.33 radians.
                                                double angle = drawnLines == 0 ? sweep : lineWidth / lineRadius;
                                                // The arc is centered on -π/2 for positive values
                                                // and on π/2 otherwise; negating the angle makes the
                                                // second case sweep backwards from its start, so
                                                // both arcs cover the same span around their center.
                                                double startAngle = clockwise ? -1.5707963267948966d - angle / 2.0d : angle / 2.0d + 1.5707963267948966d;
                                                if (!clockwise) {
                                                    angle = -angle;
                                                }
                                                // Sample the arc to find the vertical extent of this line.
                                                for (int i = 0; i < 65; i++) {
                                                    double sin = Math.sin(i * angle / 64.0d + startAngle);
                                                    double halfHeight = lineHeight / 2.0d;
                                                    // Both the inner and outer edge, half a line height
                                                    // from the line radius, contribute to the y range.
                                                    for (double edgeRadius : new double[]{lineRadius - halfHeight, lineRadius + halfHeight}) {
                                                        double y = edgeRadius * sin;
                                                        minY = Math.min(minY, y);
                                                        maxY = Math.max(maxY, y);
                                                    }
                                                }
                                                drawnLines++;
                                            }
                                        }
                                        // If no line had a positive width, minY and maxY still
                                        // hold their sentinels and location is left unchanged.
                                        if (drawnLines != 0) {
                                            double centerY = (minY + maxY) / 2.0d;
                                            float ascent = textPaint.ascent();
                                            // ascent is negative, so this is the distance from the
                                            // baseline to the midpoint of ascent and descent;
                                            // ascent -18 with descent 5 gives 6.5.
                                            double baselineOffset = -(textPaint.descent() + ascent) / 2.0d;
                                            // Positive values push y down by the line offset,
                                            // padding and radius, and negative ones pull it up by
                                            // them; both add the arc's center y and subtract the
                                            // baseline offset, while x is kept.
                                            double newY = (clockwise
                                                    ? ((Number) location.b).doubleValue() + lineOffset + verticalShift + padding + centerY + radius
                                                    : ((Number) location.b).doubleValue() - lineOffset + verticalShift - padding + centerY - radius)
                                                    - baselineOffset;
                                            jsonObject.put("location", ProjectConverter.formatPair(((Number) location.a).doubleValue(), newY));
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return mf7.a;
                }
                default: {
                    JSONObject jsonObject1 = (JSONObject) element;
                    JSONObject styleJson1 = (JSONObject) style;
                    jsonObject1.getClass();
                    styleJson1.getClass();
                    ProjectConverter.applyTextLayout(jsonObject1, styleJson1, typeface);
                    return mf7.a;
                }
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw statement never runs; it is there only because
            // rethrow is declared to return a value.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
