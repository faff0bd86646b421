/*
 * Converts a project folder into a new folder while rewriting its project.json. convertProject
 * mirrors the input tree into the output folder by hard link or copy, then reads project.json and
 * rewrites the background and each object in place. convertObject dispatches on the object's data
 * kind: it turns #AARRGGBB colours into #RRGGBBAA, derives positions and sizes from 2x3 affine
 * matrices, and renders flipped or tinted copies of images into the cache folder through
 * AssetCache. Text objects go through applyTextLayout, which measures glyphs with Android Paint to
 * convert spacing and curved-text values. loadTextItems reads a converted project and builds two
 * layout variants of every text object through buildTextItem. Most helpers return null on bad
 * input instead of throwing, by wrapping caught throwables in Failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.system.Os;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ProjectConverter {
   /**
    * Affine matrices here are six doubles in row order, so transformPoint maps (x, y) to (m0*x +
    * m1*y + m2, m3*x + m4*y + m5). This identity is the fallback when imageData has no usable
    * matrixImage; flipMatrix and the frame composition build new arrays rather than writing into
    * it.
    */
   public static final double[] IDENTITY_MATRIX = {1.0, 0.0, 0.0, 0.0, 1.0, 0.0};

   public static final SplitPattern EMPTY_PATTERN = new SplitPattern("");

   // Accepts RGB, RRGGBB or RRGGBBAA (with or without '#') and returns an ARGB int, or null.
   public static Integer parseColorHex(String hex) {
      // Strips one leading '#' and surrounding whitespace, so "#f80", "f80" and " f80 " all reach
      // the length switch as three digits.
      String trimmed = StringChecks.trim(StringChecks.removePrefix(hex, "#")).toString();
      Object result;
      try {
         switch (trimmed.length()) {
            case 3: {
               // Short form: each digit is doubled, so "f80" gives the channels ff, 88 and 00.
               ArrayList<Integer> channels = new ArrayList<>(trimmed.length());
               for (int i = 0; i < trimmed.length(); i++) {
                  char c = trimmed.charAt(i);
                  String doubled = "" + c + c;
                  CharsKt.checkRadix(16);
                  channels.add(Integer.valueOf(Integer.parseInt(doubled, 16)));
               }
               // Packs the three channels under an opaque alpha byte; "f80" becomes 0xFFFF8800.
               result = ((Number) channels.get(0)).intValue() << 16 | ((Number) channels.get(1)).intValue() << 8
                       | ((Number) channels.get(2)).intValue() | 0xff000000;
               break;
            }
            case 6:
               CharsKt.checkRadix(16);
               // Six digits are always opaque: "336699" becomes 0xFF336699.
               result = Integer.parseInt(trimmed, 16) | 0xff000000;
               break;
            case 8: {
               CharsKt.checkRadix(16);
               // Parsed as a long because an RRGGBBAA value with a high red byte overflows a
               // signed int.
               long value = Long.parseLong(trimmed, 16);
               // Moves the trailing alpha byte to the top. For "11223380": value >>> 8 is 0x112233
               // and (0x80) << 24 is 0x80000000, so the result is 0x80112233.
               result = (int) (value >>> 8 | (0xffL & value) << 24);
               break;
            }
            default:
               // Any other length, including an empty string after trimming, is not a colour.
               result = null;
               break;
         }
      } catch (Throwable e) {
         // A non-hex digit makes the parse throw; the Failure marker turns that into a null return
         // below.
         result = new Failure(e);
      }
      return (Integer) (!(result instanceof Failure) ? result : null);
   }

   /**
    * Rewrites the background JSON object in place; canvasSize holds (width, height) as Numbers and
    * may be null, in which case only the colour fields are normalized.
    */
   public static void applyBackgroundGradient(JSONObject background, Pair canvasSize) throws JSONException {
      if (background != null) {
         normalizeColorField("solidColorHex", background);
         String type = background.optString("type");
         // A blank or "none" type becomes a solid colour and returns before any gradient handling.
         if (StringChecks.isBlank(type) || type.equalsIgnoreCase("none")) {
            background.put("type", "solidColor");
            background.put("solidColorHex", "");
            return;
         }
         JSONArray colors = background.optJSONArray("gradientColorsHex");
         if (colors != null) {
            int size = colors.length();
            for (int i = 0; i < size; i++) {
               // Each stop in #AARRGGBB form is rewritten as #RRGGBBAA; stops in any other form
               // stay untouched.
               String swapped = swapAlphaHex(colors.optString(i));
               if (swapped != null) {
                  colors.put(i, swapped);
               }
            }
         }
         // Resampling needs a gradient type (compared ignoring case), a canvas size and a colour
         // array; otherwise the swapped stops are the only change.
         if (StringPrefixKt.equals(background.optString("type"), "gradient", true) && canvasSize != null && colors != null) {
            int size = colors.length();
            ArrayList<String> rawColors = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
               rawColors.add(colors.optString(i));
            }
            // Stops that parseColorHex rejects are dropped, so the indices of parsed can differ
            // from those in gradientColorsHex.
            ArrayList<Integer> parsed = new ArrayList<>();
            int rawCount = rawColors.size();
            int i = 0;
            while (i < rawCount) {
               String raw = rawColors.get(i);
               i++;
               Integer color = parseColorHex(raw);
               if (color != null) {
                  parsed.add(color);
               }
            }
            // Interpolation needs at least two colours; with fewer the stops are left as they are.
            if (parsed.size() >= 2) {
               double width = ((Number) canvasSize.first).doubleValue();
               double height = ((Number) canvasSize.second).doubleValue();
               // Half the longer canvas side; a 1000x500 canvas gives 500.
               double radialBase = Math.max(width, height) / 2.0;
               String style = background.optString("gradientStyle");
               Locale locale = Locale.US;
               // Style is compared in lower case with Locale.US, so "Linear" and "LINEAR" match.
               String lowerStyle = MiscUtils.toLowerCaseWithLocale(locale, style, locale);
               Function1 profile;
               if (lowerStyle.equals("linear")) {
                  double baseAngle = background.optDouble("linearAngle", 0.0);
                  // The radialRadius value is added onto linearAngle and the sum is written back
                  // before the projection uses it.
                  double angle = background.optDouble("radialRadius", 0.0) + baseAngle;
                  background.put("linearAngle", angle);
                  double radians = Math.toRadians(angle);
                  // Half the canvas extent measured along the gradient direction: a 1000x500
                  // canvas gives 500 at 0 degrees and 250 at 90 degrees.
                  double projected = (Math.abs(Math.sin(radians)) * height + Math.abs(Math.cos(radians)) * width) / 2.0;
                  profile = new GradientCurve(projected, radialBase, 0);
               } else {
                  // Any style other than linear or radial returns here, leaving only the colour
                  // swaps.
                  if (!lowerStyle.equals("radial")) {
                     return;
                  }
                  double maxSize = Math.max(width, height) * 2.0;
                  // radialRadius (default 0.25) scales twice the longer side and is kept at least
                  // 0.1; a 1000x500 canvas with the default gives 500.
                  double radius = Math.max(0.1, background.optDouble("radialRadius", 0.25) * maxSize);
                  profile = new GradientCurve(radialBase, radius, 1);
               }
               // Eight samples per segment plus the end point: three colours give 17 samples.
               int samples = (parsed.size() - 1) * 8 + 1;
               IntRange range = MathUtils.until(0, samples);
               ArrayList<Double> positions = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
               Iterator rangeIterator = range.iterator();
               while (((IntProgressionIterator) rangeIterator).hasNext) {
                  // Sample i sits at the even fraction i/(samples - 1); the curve's output is
                  // clamped into [0, 1] as a stop position.
                  double fraction = ((IntIterator) rangeIterator).nextInt() / (samples - 1.0);
                  positions.add(Double.valueOf(MathUtils.clampDouble(
                          ((Number) profile.invoke(Double.valueOf(fraction))).doubleValue(), 0.0, 1.0)));
               }
               IndexingIterable indexedPositions = IterableExtensions.withIndex(positions);
               // Guards against an empty position list before scanning it.
               if (!((Object) indexedPositions instanceof Collection) || !((Collection) (Object) indexedPositions).isEmpty()) {
                  Iterator indexedIterator = indexedPositions.iterator();
                  IndexedValue entry;
                  int index;
                  // Only rewrite the stops when the curve departs from an even spread.
                  do {
                     // The scan stops at the first sample that is 0.01 or more away from its even
                     // position; if every sample stays closer, the method returns and the stops
                     // keep their current values.
                     IndexingIterator iterator = (IndexingIterator) indexedIterator;
                     if (!iterator.iterator.hasNext()) {
                        return;
                     }
                     entry = (IndexedValue) iterator.next();
                     index = entry.index;
                  } while (Math.abs(((Number) entry.value).doubleValue() - index / (samples - 1.0)) < 0.01);
                  // One output colour per sample, so the rewritten array has (colours - 1) * 8 + 1
                  // entries.
                  ArrayList<String> gradientColors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(positions, 10));
                  int positionCount = positions.size();
                  int p = 0;
                  while (p < positionCount) {
                     double pos = ((Number) positions.get(p)).doubleValue();
                     p++;
                     int count = parsed.size();
                     double lastIndex = count - 1;
                     // Maps the position onto the segment list. With three colours and pos 0.6,
                     // scaled is 1.2, idx0 is 1 and frac is 0.2, blending colours 1 and 2.
                     double scaled = MathUtils.clampDouble(pos * lastIndex, 0.0, lastIndex);
                     // Capping idx0 at count - 2 keeps idx0 + 1 in range at pos 1.0: scaled 2.0
                     // gives idx0 1 and frac 1.0, so the last colour is reached exactly.
                     int idx0 = Math.min((int) scaled, count - 2);
                     double frac = scaled - idx0;
                     int c0 = ((Number) parsed.get(idx0)).intValue();
                     int c1 = ((Number) parsed.get(idx0 + 1)).intValue();
                     // Alpha, red, green and blue are interpolated separately, each clamped to a
                     // byte by lerpChannel.
                     int upper = lerpChannel(c0, frac, c1, 24) << 24 | lerpChannel(c0, frac, c1, 16) << 16
                             | lerpChannel(c0, frac, c1, 8) << 8;
                     int color = lerpChannel(c0, frac, c1, 0) | upper;
                     // Opaque results are formatted from the RGB value alone; translucent ones
                     // also pass the alpha byte.
                     int alpha = color >>> 24;
                     int rgb = color & 0xffffff;
                     gradientColors.add(alpha == 255
                             ? String.format(Locale.US, "", Arrays.copyOf(new Object[]{Integer.valueOf(rgb)}, 1))
                             : String.format(Locale.US, "",
                             Arrays.copyOf(new Object[]{Integer.valueOf(rgb), Integer.valueOf(alpha)}, 2)));
                  }
                  // Replaces the whole stop array with the resampled colours.
                  background.put("gradientColorsHex", new JSONArray(gradientColors));
                  return;
               }
            }
         }
      }
   }

   /**
    * textCaps 1 upper-cases, 2 lower-cases and 3 lower-cases, splits and rejoins the words with
    * single spaces after a per-word transform; any other value returns the content unchanged.
    * Locale.US keeps casing free of locale-specific rules such as the Turkish dotted i.
    */
   public static String applyTextCaps(int textCaps, String content) {
      switch (textCaps) {
         case 1: {
            Locale locale = Locale.US;
            return content.toUpperCase(locale);
         }
         case 2: {
            Locale locale = Locale.US;
            return MiscUtils.toLowerCaseWithLocale(locale, content, locale);
         }
         case 3: {
            Locale locale = Locale.US;
            return IterableExtensions.joinToString(
                    (Iterable) StringChecks.split(MiscUtils.toLowerCaseWithLocale(locale, content, locale), new char[]{}),
                    " ", null, null, new StringTransform(11), 30);
         }
         default:
            return content;
      }
   }

   /**
    * Determinant of the 2x2 linear part of an affine matrix; a negative value means the matrix
    * mirrors, which is how the image branches decide to render a flipped copy.
    */
   public static double determinant(double[] matrix) {
      return matrix[0] * matrix[4] - matrix[1] * matrix[3];
   }

   // Turns #AARRGGBB into #RRGGBBAA; anything else gives null.
   public static String swapAlphaHex(String hex) {
      if (hex != null) {
         // Only a '#' followed by exactly eight characters qualifies: "#80112233" becomes
         // "#11223380", while "#112233" gives null.
         if (!StringPrefixKt.startsWith(hex, "#", false) || hex.length() != 9) {
            hex = null;
         }
         if (hex != null) {
            return TextUtils2.concatThree("#", hex.substring(3), hex.substring(1, 3));
         }
      }
      return null;
   }

   /**
    * Rewrites the field in place only when it holds a nine-character #AARRGGBB value; missing,
    * blank or differently shaped values stay as they are.
    */
   public static void normalizeColorField(String field, JSONObject obj) throws JSONException {
      String swapped = swapAlphaHex(optNonBlankString(field, obj));
      if (swapped != null) {
         obj.put(field, swapped);
      }
   }

   /**
    * Entries that are not numbers become 0.0, so the array keeps the JSON length and callers only
    * need to check that length (six for matrices, four for crop rectangles).
    */
   public static double[] toDoubleArray(JSONArray array) {
      int n = array.length();
      double[] result = new double[n];
      for (int i = 0; i < n; i++) {
         result[i] = array.optDouble(i, 0.0);
      }
      return result;
   }

   public static File findFontFile(File fontsDir, JSONObject textData) {
      String fontName = optNonBlankString("fontname", textData);
      if (fontName != null) {
         String rawPath = optNonBlankString("font_file", textData);
         if (rawPath != null && !StringPrefixKt.startsWith(rawPath, "assets://", false)) {
            // Candidates in order: fontName inside the font_file path treated as a folder, then
            // fontName directly in fontsDir.
            Iterator candidates = ((Iterable) CollectionsKt.listOf(
                    new File[]{new File(rawPath, fontName), new File(fontsDir, fontName)})).iterator();
            File found = null;
            while (candidates.hasNext()) {
               File candidate = (File) candidates.next();
               // A candidate counts only if its canonical path lies below fontsDir, so the
               // font_file folder is used only when it is itself inside fontsDir.
               if (candidate.isFile() && isInside(fontsDir, candidate)) {
                  found = candidate;
                  break;
               }
            }
            if (found == null) {
               // Fallback: walks fontsDir top-down and returns the first regular file whose name
               // equals fontName ignoring case.
               FileWalkConfig walk = new FileWalkConfig(fontsDir, FileWalkDirection.TOP_DOWN, null, null);
               AbstractIterator files = new FileTreeIterator(walk);
               while (files.hasNext()) {
                  File file = (File) files.next();
                  if (file.isFile() && StringPrefixKt.equals(file.getName(), fontName, true)) {
                     return file;
                  }
               }
               return null;
            }
            return found;
         }
      }
      return null;
   }

   /**
    * Expects a normalized #RRGGBBAA string: "#11223300" is fully transparent, while a
    * seven-character "#112233" never is.
    */
   public static boolean isTransparentHex(String hex) {
      return hex.length() == 9 && StringPrefixKt.endsWith(hex, "00", false);
   }

   // Linear interpolation of one 8-bit channel.
   public static final int lerpChannel(int a, double t, int b, int shift) {
      // Extracts the byte at the given shift from both colours and blends them; t = 0 gives a, t =
      // 1 gives b. Blending 0x00 and 0xFF at t = 0.5 gives 127 because the cast truncates 127.5.
      return MathUtils.clampInt((int) ((b >> shift & 0xff) * t + (1.0 - t) * (a >> shift & 0xff)), 0, 255);
   }

   /**
    * Applies the affine matrix to one point; with IDENTITY_MATRIX the point comes back unchanged.
    */
   public static Pair transformPoint(double[] matrix, double x, double y) {
      Double outX = matrix[0] * x + matrix[1] * y + matrix[2];
      Double outY = matrix[3] * x + matrix[4] * y + matrix[5];
      return new Pair(outX, outY);
   }

   // Mirrors the matrix horizontally around an image of the given width.
   public static double[] flipMatrix(double[] matrix, double imageWidth) {
      // Composes the matrix with the mirror x -> imageWidth - x: the new first column is negated
      // and the translation grows by m0*w and m3*w, so pixel x of the mirrored bitmap lands where
      // pixel w - x landed before. Identity with width 100 becomes [-1, 0, 100, 0, 1, 0]; the
      // determinant changes sign, so a mirroring matrix becomes a plain one.
      double m0 = matrix[0];
      double m1 = matrix[1];
      double m2 = m0 * imageWidth + matrix[2];
      double m3 = matrix[3];
      return new double[]{-m0, m1, m2, -m3, matrix[4], m3 * imageWidth + matrix[5]};
   }

   /**
    * Returns null for a missing key, a JSON null, a blank value or the literal text "null".
    */
   public static String optNonBlankString(String key, JSONObject obj) {
      if (obj.has(key) && !obj.isNull(key)) {
         String value = obj.optString(key);
         if (!StringChecks.isBlank(value) && !value.equals("null")) {
            return value;
         }
      }
      return null;
   }

   /**
    * Produces the "{a, b}" text read back by parsePoint, using Java's double formatting, e.g.
    * {12.5, 3.0}.
    */
   public static String formatPair(double a, double b) {
      return "{" + a + ", " + b + "}";
   }

   public static Pair parsePoint(String text) {
      // A null input is scanned as an empty string, which yields no matches and so a null result.
      String input = text == null ? "" : text;
      List values = Sequences.toList(Sequences.map(SplitPattern.findAll(EMPTY_PATTERN, input), new StringTransform(10)));
      // Fewer than two matches give null; any matches after the second are ignored.
      if (values.size() < 2) {
         values = null;
      }
      if (values != null) {
         return new Pair(values.get(0), values.get(1));
      }
      return null;
   }

   /**
    * Converts text spacing into absolute units for the given typeface and, for curved text,
    * rewrites letterspacing, circularValue, linespacing and the object's location. It works in
    * place on obj and textData; any throwable is rethrown unchecked.
    */
   public static void applyTextLayout(JSONObject obj, JSONObject textData, Typeface typeface) {
      try {
         // The original line and letter spacing are kept before textData is rewritten below,
         // because the arc calculation still needs the unconverted values.
         double lineSpacing = textData.optDouble("linespacing", 0.0);
         double letterSpacing = textData.optDouble("letterspacing", 0.0);
         double fontSizeValue = textData.optDouble("fontSize", 0.0);
         // A missing or non-positive font size skips the spacing conversion.
         Double fontSize = fontSizeValue > 0.0 ? Double.valueOf(fontSizeValue) : null;
         if (fontSize != null) {
            double size = fontSize;
            double rawSpacing = textData.optDouble("linespacing", 0.0);
            // A negative value is a percentage of 1.24 times the font size: -50 at size 40 gives
            // -24.8. Non-negative values pass through.
            double spacing = !(rawSpacing >= 0.0) ? rawSpacing / 100.0 * 1.24 * size : rawSpacing;
            Paint paint = new Paint();
            paint.setTypeface(typeface);
            // Metrics are taken at 100 px and divided by 100 to get per-unit ratios independent of
            // the requested size.
            paint.setTextSize(100.0F);
            // New line spacing is the font's ascent-to-descent height ratio minus the larger of
            // its line-spacing ratio and 1.15, times the size, plus the converted spacing.
            textData.put("linespacing",
                    ((paint.descent() - paint.ascent()) / 100.0 - Math.max(paint.getFontSpacing() / 100.0, 1.15))
                    * size + spacing);
            // Letter spacing is clamped to [-1, 1]; positive values become 2 x size and negative
            // ones 0.12 x size: 0.5 at size 40 gives 40, -0.5 gives -2.4.
            double letter = MathUtils.clampDouble(textData.optDouble("letterspacing", 0.0), -1.0, 1.0);
            textData.put("letterspacing", (letter >= 0.0 ? letter * 2.0 : letter * 0.12) * size);
         }
         double circular = textData.optDouble("circularValue", 0.0);
         // Magnitudes above 1 are treated as percentages: 50 becomes 0.5.
         if (!(Math.abs(circular) <= 1.0)) {
            circular /= 100.0;
         }
         // Magnitudes below 0.05 count as straight text and end the method after the spacing
         // conversion.
         if (!(Math.abs(circular) < 0.05)) {
            double arcFontSizeValue = textData.optDouble("fontSize", 0.0);
            Double arcFontSize = arcFontSizeValue > 0.0 ? Double.valueOf(arcFontSizeValue) : null;
            if (arcFontSize != null) {
               double size = arcFontSize;
               Pair location = parsePoint(obj.optString("location"));
               if (location != null) {
                  // Reads the letter spacing already converted above, which is in pixels;
                  // TextPaint expects ems, hence the division by size.
                  double currentLetterSpacing = textData.optDouble("letterspacing", 0.0);
                  TextPaint paint = new TextPaint(1);
                  paint.setTypeface(typeface);
                  paint.setTextSize((float) size);
                  paint.setLetterSpacing((float) (currentLetterSpacing / size));
                  String content = optNonBlankString("content", textData);
                  if (content != null) {
                     String text = applyTextCaps(textData.optInt("textcaps", 0), content);
                     // Text without a newline is measured as one line.
                     List lines = !StringChecks.contains(text, '\n')
                             ? CollectionsKt.singletonList(text) : StringChecks.split(text, new char[]{});
                     int lineCount = lines.size();
                     // Same percentage rule as for the stored spacing, applied to the original
                     // value saved at the start.
                     if (!(lineSpacing >= 0.0)) {
                        lineSpacing = lineSpacing / 100.0 * 1.24 * size;
                     }
                     Rect bounds = new Rect();
                     paint.getTextBounds(text, 0, text.length(), bounds);
                     int boundsWidth = bounds.width();
                     // StaticLayout needs a positive width, so an empty bounds rectangle is
                     // widened to 1.
                     Layout layout = new StaticLayout(text, paint, boundsWidth < 1 ? 1 : boundsWidth,
                             Layout.Alignment.ALIGN_CENTER, 1.0F, (float) lineSpacing, true);
                     double extraHeight = layout.getHeight() - bounds.height();
                     double lineCountValue = lineCount;
                     // Spreads the layout's extra height over the lines, weighted 0.65 for several
                     // lines and 0.55 for one, on top of the line spacing.
                     double lineGap = lineSpacing + extraHeight / lineCountValue * (lineCount > 1 ? 0.65 : 0.55);
                     double textHeight = bounds.height();
                     // Extra radial offset for stacked lines: 0 for one line, h/2 for two (2h/4),
                     // and h for three (3*h*2*1.5/9).
                     double stackOffset = lineCount != 1
                             ? lineCount != 2
                             ? lineCountValue * textHeight * (lineCount - 1) * 1.5 / (lineCount * lineCount)
                             : lineCountValue * textHeight / 4.0
                             : 0.0;
                     // Positive values bend upward with the centre below the text; the lines are
                     // reversed so index 0, which gets the smallest radius, is the bottom line.
                     boolean upward = circular > 0.0;
                     List orderedLines = upward ? IterableExtensions.reversed((Iterable) lines) : lines;
                     Iterable lineIterable = (Iterable) orderedLines;
                     ArrayList<Double> widths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lineIterable, 10));
                     for (String line : (Iterable<String>) lineIterable) {
                        widths.add(Double.valueOf(paint.measureText(line)));
                     }
                     double arcLength;
                     // A single line's arc length adds ten times the original letter spacing to
                     // its width; with several lines only the first ordered line is used.
                     if (lineCount == 1) {
                        arcLength = letterSpacing * 10.0 + ((Number) widths.get(0)).doubleValue();
                     } else {
                        arcLength = ((Number) widths.get(0)).doubleValue();
                     }
                     // A non-positive arc length, such as an empty line, leaves the text without
                     // curve handling.
                     Double positiveArc = arcLength > 0.0 ? Double.valueOf(arcLength) : null;
                     if (positiveArc != null) {
                        double arc = positiveArc;
                        double sweepFraction = Math.abs(circular);
                        double sweep = 6.283185307179586;
                        // The fraction is capped at 1, a full circle. Arc 314 with fraction 0.5
                        // gives a sweep of pi and a radius of about 100.
                        double fullSweep = (sweepFraction > 1.0 ? 1.0 : sweepFraction) * 6.283185307179586;
                        double radius = arc / fullSweep;
                        // Radial distance between neighbouring lines.
                        double lineStep = textHeight + lineGap;
                        double baselineShift = upward
                                ? 0.3 * size + (lineCount <= 1 ? 0.0 : lineGap)
                                : size * 0.1 + (0.4 * size - size / 1.2) - (lineCount <= 1 ? 0.0 : lineGap);
                        double locationY = ((Number) location.second).doubleValue();
                        // The circle's centre lies below the location for upward text and above it
                        // otherwise, pushed further by the stacked-line offset.
                        double centerY = upward ? locationY + radius + stackOffset : locationY - radius - stackOffset;
                        int widthCount = widths.size();
                        double maxX = -1.7976931348623157E308;
                        double minX = Double.MAX_VALUE;
                        double maxY = -1.7976931348623157E308;
                        double minY = Double.MAX_VALUE;
                        // Vertical extent of every line's arc before the spacing is adjusted.
                        for (int lineIndex = 0; lineIndex < widthCount; lineIndex++) {
                           double lineWidth = ((Number) widths.get(lineIndex)).doubleValue();
                           double lineRadius = lineIndex * lineStep + radius;
                           double halfAngle;
                           // The first line spans the whole sweep; later lines span the angle
                           // their own width covers on their larger radius.
                           if (lineIndex == 0) {
                              halfAngle = fullSweep / 2.0;
                           } else {
                              halfAngle = lineWidth / (2.0 * lineRadius);
                           }
                           // Centred at -pi/2 (top of the circle in y-down screen coordinates) for
                           // upward text, at pi/2 (bottom) otherwise.
                           double centerAngle = upward ? -1.5707963267948966 : 1.5707963267948966;
                           // 65 samples split each arc into 64 equal angular steps, endpoints
                           // included.
                           for (int step = 0; step < 65; step++) {
                              double y = Math.sin(2.0 * halfAngle * step / 64.0 + (centerAngle - halfAngle)) * lineRadius
                                      + centerY;
                              minY = Math.min(minY, y);
                              maxY = Math.max(maxY, y);
                           }
                        }
                        // Midpoint of the sampled vertical extent, used for the new location.
                        double midY = (minY + maxY) / 2.0;
                        float ascent = paint.ascent();
                        // Distance from the baseline to the middle of the glyph box, since ascent
                        // is negative.
                        double centerOffset = -(paint.descent() + ascent) / 2.0;
                        double textOffset;
                        if (upward) {
                           textOffset = centerOffset - size * 0.1;
                        } else {
                           textOffset = size / 1.2 - size * 0.1 - centerOffset;
                        }
                        double innerRadius = radius + textOffset;
                        // A non-positive inner radius ends the method, keeping the spacing values
                        // already written.
                        if (innerRadius <= 0.0) {
                           return;
                        }
                        // Lines with zero measured width take no part in the averaging.
                        IntRange indices = CollectionsKt.indices(widths);
                        ArrayList<Object> visible = new ArrayList<>();
                        Iterator indexIterator = indices.iterator();
                        while (((IntProgressionIterator) indexIterator).hasNext) {
                           Object index = ((IntIterator) indexIterator).next();
                           if (((Number) widths.get(((Number) index).intValue())).doubleValue() > 0.0) {
                              visible.add(index);
                           }
                        }
                        ArrayList<Double> ratios = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visible, 10));
                        int visibleCount = visible.size();
                        int v = 0;
                        while (v < visibleCount) {
                           Object index = visible.get(v);
                           v++;
                           // Ratio of the text offset to each visible line's radius; the average
                           // sets how far the first line should grow.
                           ratios.add(Double.valueOf(textOffset / (((Number) index).intValue() * lineStep + radius)));
                        }
                        int ratioCount = 0;
                        double ratioSum = 0.0;
                        for (int r = 0; r < ratios.size(); r++) {
                           ratioSum = ((Number) ratios.get(r)).doubleValue() + ratioSum;
                           ratioCount++;
                        }
                        // NaN marks an empty list.
                        double averageRatio = ratioCount == 0 ? Double.NaN : ratioSum / ratioCount;
                        String firstLine = (String) orderedLines.get(0);
                        // Measuring the first line at the current spacing and at one more pixel
                        // gives the width gained per pixel of letter spacing.
                        double baseWidth = paint.measureText(firstLine);
                        paint.setLetterSpacing((float) ((currentLetterSpacing + 1.0) / size));
                        double widthPerUnit = paint.measureText(firstLine) - baseWidth;
                        // Solves for the spacing at which the first line is (1 + averageRatio)
                        // times the arc length. Arc 300, ratio 0.1, width 310 and 5 per unit add
                        // 4; if spacing changes nothing the value is kept.
                        double adjustedSpacing = currentLetterSpacing
                                + (widthPerUnit > 0.0 ? ((1.0 + averageRatio) * arc - baseWidth) / widthPerUnit : 0.0);
                        paint.setLetterSpacing((float) (adjustedSpacing / size));
                        textData.put("letterspacing", adjustedSpacing);
                        ArrayList<Double> adjustedWidths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(lineIterable, 10));
                        for (String line : (Iterable<String>) lineIterable) {
                           adjustedWidths.add(Double.valueOf(paint.measureText(line)));
                        }
                        // The sweep is recomputed from the adjusted width on the inner radius;
                        // beyond a full circle it stays at 2 pi.
                        double firstSweep = ((Number) adjustedWidths.get(0)).doubleValue() / innerRadius;
                        if (!(firstSweep > 6.283185307179586)) {
                           sweep = firstSweep;
                        }
                        // The stored curve value is scaled by how much the sweep changed, relative
                        // to the sweep computed from the original value.
                        textData.put("circularValue", textData.optDouble("circularValue", 0.0) * sweep / fullSweep);
                        double lineHeight = Math.max(paint.getFontSpacing(), size * 1.15);
                        // Line spacing is stored as the gap left after a line height of at least
                        // 1.15 x size.
                        textData.put("linespacing", lineStep - lineHeight);
                        double step = Math.max(lineStep, 0.0);
                        int drawn = 0;
                        // Horizontal extent of the arcs with the adjusted spacing.
                        for (int w = 0; w < adjustedWidths.size(); w++) {
                           double lineWidth = ((Number) adjustedWidths.get(w)).doubleValue();
                           // Zero-width lines are skipped without advancing drawn, so the radii of
                           // the remaining lines stay contiguous.
                           if (!(lineWidth <= 0.0)) {
                              double lineRadius = drawn * step + innerRadius;
                              double angle;
                              if (drawn == 0) {
                                 angle = sweep;
                              } else {
                                 angle = lineWidth / lineRadius;
                              }
                              double halfAngle = angle / 2.0;
                              // Upward arcs start left of the top; downward arcs start right of
                              // the bottom and run with a negated angle.
                              double startAngle = upward ? -1.5707963267948966 - halfAngle : halfAngle + 1.5707963267948966;
                              if (!upward) {
                                 angle = -angle;
                              }
                              for (int s = 0; s < 65; s++) {
                                 double sin = Math.sin(s * angle / 64.0 + startAngle);
                                 double halfHeight = lineHeight / 2.0;
                                 // Samples both edges of a band one line height thick around the
                                 // line's radius.
                                 double[] radii = {lineRadius - halfHeight, lineRadius + halfHeight};
                                 for (int k = 0; k < 2; k++) {
                                    double x = radii[k] * sin;
                                    minX = Math.min(minX, x);
                                    maxX = Math.max(maxX, x);
                                 }
                              }
                              drawn++;
                           }
                        }
                        // With no line of positive width, the location stays unchanged.
                        if (drawn == 0) {
                           return;
                        }
                        double rotation = Math.toRadians(obj.optDouble("rotationDegrees", 0.0));
                        // Offset from the circle's centre that is applied along the object's
                        // rotation: the new x is shifted by -sin(rotation) x shift, and the new y
                        // is cos(rotation) x shift + midY.
                        double shift = centerY + baselineShift + (minX + maxX) / 2.0 - midY;
                        obj.put("location",
                                formatPair(((Number) location.first).doubleValue() - Math.sin(rotation) * shift,
                                Math.cos(rotation) * shift + midY));
                        return;
                     }
                  }
               }
            }
         }
      } catch (Throwable e) {
         // Rethrows checked exceptions without declaring them.
         throw rethrow(e);
      }
   }

   /**
    * Converts one object in place; the boolean tells convertProject whether to keep it, so false
    * drops the object. Missing files for artwork, images and frames give false; most other gaps
    * return true with the object partly converted.
    */
   public static boolean convertObject(JSONObject obj, AssetCache assets) throws JSONException {
      Context context = assets.context;
      File cacheDir = assets.cacheDir;
      normalizeColorField("color", obj);
      String mode = optNonBlankString("blendMode", obj);
      if (mode != null) {
         // Destination blending is turned into a fully transparent object.
         if (mode.equals("Destination")) {
            obj.put("colorOpacity", 0.0);
         }
         // Spaces are removed first, so "Source Over" maps to Normal as well.
         String normalized = StringPrefixKt.replace(mode, " ", "");
         switch (normalized) {
            case "Source":
            case "SourceOver":
               normalized = "Normal";
               break;
            case "Modulate":
               normalized = "Multiply";
               break;
            default:
               break;
         }
         obj.put("blendMode", normalized);
      }

      JSONObject data = obj.optJSONObject("data");
      if (data != null) {
         // Line objects only get their type tag and stroke colour normalized.
         if (data.has("lineData")) {
            obj.put("objectType", "line");
            JSONObject lineData = data.getJSONObject("lineData");
            normalizeColorField("strokeColor", lineData);
            return true;
         } else if (data.has("textData")) {
            JSONObject textData = data.getJSONObject("textData");
            String fontName = optNonBlankString("fontname", textData);
            // Fonts installed on the device live under the app's files folder.
            File systemFontsDir = new File(context.getFilesDir(), "fonts");
            File fontFile = findFontFile(systemFontsDir, textData);
            // The source path is removed whether or not a file was found.
            textData.remove("font_file");
            if (fontFile != null) {
               File dstDir = new File(cacheDir, "font");
               dstDir.mkdirs();
               File dst = new File(dstDir, fontFile.getName());
               // The font is copied into the output's font folder once; an existing copy with the
               // same name is kept.
               if (!dst.isFile()) {
                  FileUtils.copyFile(fontFile, dst, 6);
               }
            }
            // The typeface may be null when no font is found, and layout then proceeds with the
            // paint's default.
            applyTextLayout(obj, textData, loadTypeface(context, fontName, fontFile, systemFontsDir));
            return true;
         } else if (data.has("shapeData")) {
            JSONObject shapeData = data.getJSONObject("shapeData");
            normalizeColorField("strokeColor", shapeData);
            // A shape with a stroke size but no stroke colour gets a strokeColor value written
            // explicitly.
            if (shapeData.optDouble("strokeSize", 0.0) > 0.0 && optNonBlankString("strokeColor", shapeData) == null) {
               shapeData.put("strokeColor", "");
               return true;
            }
         } else if (data.has("artworkData")) {
            JSONObject artworkData = data.getJSONObject("artworkData");
            String artworkName = optNonBlankString("artworkName", artworkData);
            File artworkFile;
            if (artworkName != null) {
               artworkFile = new File(cacheDir, artworkName);
               // Artwork must resolve to a path below the cache folder; a missing or outside file
               // drops the object.
               if (!isInside(cacheDir, artworkFile)) {
                  artworkFile = null;
               }
            } else {
               artworkFile = null;
            }
            if (artworkFile != null && artworkFile.isFile()) {
               JSONArray matrixImageArr = artworkData.optJSONArray("matrixImage");
               if (matrixImageArr != null) {
                  double[] matrixImage = toDoubleArray(matrixImageArr);
                  if (matrixImage.length < 6) {
                     matrixImage = null;
                  }
                  if (matrixImage != null) {
                     // Mirroring is read from the sign of the matrix's diagonal scale entries.
                     artworkData.put("isHorizontalFlip", matrixImage[0] < 0.0);
                     artworkData.put("isVerticalFlip", matrixImage[4] < 0.0);
                     return true;
                  }
               }
               return true;
            }
            return false;
         } else if (data.has("imageData")) {
            JSONObject imageData = data.getJSONObject("imageData");
            String imageName = optNonBlankString("imageName", imageData);
            if (imageName == null) {
               return false;
            }
            File imageFile = new File(cacheDir, imageName);
            // An image file that is missing or lies outside the cache folder drops the object.
            if (!imageFile.isFile() || !isInside(cacheDir, imageFile)) {
               imageFile = null;
            }
            if (imageFile == null) {
               return false;
            }
            normalizeColorField("borderColor", imageData);
            JSONArray cropArr = imageData.optJSONArray("cropRect");
            if (cropArr == null) {
               return true;
            }
            double[] crop = toDoubleArray(cropArr);
            // The crop needs four values with a positive width and height; otherwise the image is
            // kept without geometry conversion.
            if (crop.length < 4 || !(crop[2] > crop[0]) || !(crop[3] > crop[1])) {
               crop = null;
            }
            if (crop == null) {
               return true;
            }
            JSONArray mainArr = imageData.optJSONArray("matrixMain");
            if (mainArr == null) {
               return true;
            }
            double[] mainMatrix = toDoubleArray(mainArr);
            if (mainMatrix.length < 6) {
               mainMatrix = null;
            }
            if (mainMatrix == null) {
               return true;
            }
            // The size comes from AssetCache and otherwise from bitmapSize, which must be positive
            // on both axes.
            Pair imageSize = assets.sizeOf(imageFile);
            if (imageSize == null) {
               imageSize = parsePoint(imageData.optString("bitmapSize"));
               if (imageSize == null || !(((Number) imageSize.first).doubleValue() > 0.0)
                       || !(((Number) imageSize.second).doubleValue() > 0.0)) {
                  imageSize = null;
               }
               if (imageSize == null) {
                  return true;
               }
            }
            Object bh = imageSize.second;
            Object bw = imageSize.first;
            JSONArray imageArr = imageData.optJSONArray("matrixImage");
            double[] imageMatrix;
            if (imageArr != null) {
               imageMatrix = toDoubleArray(imageArr);
               if (imageMatrix.length < 6) {
                  imageMatrix = null;
               }
               if (imageMatrix == null) {
                  imageMatrix = IDENTITY_MATRIX;
               }
            } else {
               imageMatrix = IDENTITY_MATRIX;
            }
            // Scale is the length of the main matrix's first column, so rotation is factored out:
            // [0.6, -0.8, x, 0.8, 0.6, y] gives 1.
            double objectScale = Math.hypot(mainMatrix[0], mainMatrix[3]);
            double centerU = (crop[0] + crop[2]) / 2.0;
            double centerV = (crop[1] + crop[3]) / 2.0;
            // The crop centre, mapped through the main matrix, becomes the object's new location.
            Pair outPoint = transformPoint(mainMatrix, centerU, centerV);
            double outX = ((Number) outPoint.first).doubleValue();
            double outY = ((Number) outPoint.second).doubleValue();
            double cropWidth = crop[2] - crop[0];
            double cropHeight = crop[3] - crop[1];
            double objectWidth = cropWidth * objectScale;
            double objectHeight = cropHeight * objectScale;
            String objectTint = optNonBlankString("color", obj);
            // A tint applies only with filterType 0 and a '#' colour that is not fully
            // transparent.
            if (objectTint == null || imageData.optInt("filterType", 0) != 0
                    || !StringPrefixKt.startsWith(objectTint, "#", false) || isTransparentHex(objectTint)) {
               objectTint = null;
            }
            double objectAlpha = MathUtils.clampDouble(obj.optDouble("colorOpacity", 1.0), 0.0, 1.0);
            boolean flip = determinant(imageMatrix) < 0.0;
            if (flip || objectTint != null) {
               StringBuilder suffix = new StringBuilder();
               if (flip) {
                  suffix.append("_flip");
               }
               if (objectTint != null) {
                  suffix.append("_tint_");
                  // The last eight hex characters go into the file name, so each tint colour gets
                  // its own cached copy.
                  suffix.append(StringChecks.takeLast(8, StringChecks.removePrefix(objectTint, "#")));
               }
               String suffixText = suffix.toString();
               // On a failed render the original image name and matrix stay in use.
               File rendered = AssetCache.resolve(imageFile,
                       new File(cacheDir, TextUtils2.concatFour(FileUtils.baseName(imageFile), suffixText, ".",
                       FileUtils.extension(imageFile))),
                       new TintFilter(flip, objectTint, objectAlpha));
               if (rendered != null) {
                  imageName = rendered.getName();
                  if (flip) {
                     // After the pixels are mirrored, the matrix is mirrored over the bitmap width
                     // so the image keeps its place and the determinant turns positive.
                     imageMatrix = flipMatrix(imageMatrix, ((Number) bw).doubleValue());
                  }
               }
            }
            double imageScale = Math.hypot(imageMatrix[0], imageMatrix[3]);
            Number bwNumber = (Number) bw;
            double halfWidth = bwNumber.doubleValue() / 2.0;
            Number bhNumber = (Number) bh;
            // Centre of the bitmap expressed in crop coordinates.
            Pair imageCenter = transformPoint(imageMatrix, halfWidth, bhNumber.doubleValue() / 2.0);
            double imageCenterX = ((Number) imageCenter.first).doubleValue();
            double imageCenterY = ((Number) imageCenter.second).doubleValue();
            boolean circle = StringPrefixKt.equals(imageData.optString("cropType"), "circle", true);
            String borderColor = optNonBlankString("borderColor", imageData);
            if (borderColor == null || !(imageData.optDouble("borderSize", 0.0) > 0.0)
                    || !StringPrefixKt.startsWith(borderColor, "#", false) || isTransparentHex(borderColor)) {
               borderColor = null;
            }
            obj.put("objectType", "customFrame");
            obj.put("location", formatPair(outX, outY));
            obj.put("width", objectWidth);
            obj.put("height", objectHeight);
            obj.remove("color");
            // A hidden image becomes fully transparent; otherwise its own opacity replaces the
            // object's.
            obj.put("colorOpacity",
                    imageData.optBoolean("isHidden", false) ? 0.0 : imageData.optDouble("imageOpacity", 1.0));
            JSONObject customFrameData = new JSONObject();
            JSONObject customFrame = new JSONObject();
            customFrame.put("imageName", imageName);
            customFrame.put("isBlank", false);
            customFrame.put("canMove", true);
            // The displayed image size includes both the image matrix scale and the main matrix
            // scale.
            customFrame.put("imageSize",
                    formatPair(bwNumber.doubleValue() * imageScale * objectScale,
                    bhNumber.doubleValue() * imageScale * objectScale));
            customFrame.put("imageOffset",
                    formatPair((imageCenterX - centerU) * objectScale, (imageCenterY - centerV) * objectScale));
            // Rotation in degrees from the angle of the image matrix's first column.
            customFrame.put("imageRotation", Math.toDegrees(Math.atan2(imageMatrix[3], imageMatrix[0])));
            customFrame.put("filterType", imageData.optInt("filterType", 0));
            // Circular crops get a corner radius of half the smaller side.
            customFrame.put("cornerRadius", circle ? Math.min(objectWidth, objectHeight) / 2.0 : 0.0);
            customFrame.put("borderColorHex", borderColor == null ? "" : borderColor);
            // The border size is multiplied by 2.5 and kept only with a usable border colour.
            customFrame.put("borderWidth", borderColor != null ? imageData.optDouble("borderSize", 0.0) * 2.5 : 0.0);
            obj.put("data", customFrameData.put("customFrameData", customFrame));
            return true;
         } else if (data.has("customFrameData")) {
            JSONObject customFrameData = data.getJSONObject("customFrameData");
            normalizeColorField("borderColorHex", customFrameData);
            // The frame's image opacity becomes the object's opacity.
            obj.put("colorOpacity", customFrameData.optDouble("imageOpacity", 1.0));
            double frameWidth = obj.optDouble("width", 0.0);
            double frameHeight = obj.optDouble("height", 0.0);
            String borderColor = optNonBlankString("borderColorHex", customFrameData);
            if (borderColor == null || !StringPrefixKt.startsWith(borderColor, "#", false)
                    || isTransparentHex(borderColor)) {
               borderColor = null;
            }
            double borderWidthValue = customFrameData.optDouble("borderWidth", 0.0);
            Double borderWidth = borderWidthValue;
            // A border counts only with a positive width and a usable colour; otherwise its width
            // is treated as 0.
            if (!(borderWidthValue > 0.0) || borderColor == null) {
               borderWidth = null;
            }
            double frameBorderWidth = borderWidth != null ? borderWidth.doubleValue() : 0.0;
            if (borderColor == null) {
               customFrameData.put("borderWidth", 0.0);
            }
            // Largest radius that fits inside the border, using the width and height before any
            // shrinking below.
            double maxRadius = Math.min(frameWidth - frameBorderWidth, frameHeight - frameBorderWidth) / 2.0;
            Iterable radiusKeys = (Iterable) CollectionsKt.listOf(new String[]{"cornerRadius", "topLeadingRadius",
                    "topTrailingRadius", "bottomTrailingRadius", "bottomLeadingRadius"});
            ArrayList<String> presentKeys = new ArrayList<>();
            for (Object key : radiusKeys) {
               if (customFrameData.has((String) key)) {
                  presentKeys.add((String) key);
               }
            }
            int keyCount = presentKeys.size();
            int k = 0;
            while (k < keyCount) {
               String key = presentKeys.get(k);
               k++;
               // Radii are stored as a percentage of the largest possible radius.
               customFrameData.put(key,
                       Math.max(MathUtils.clampDouble(customFrameData.optDouble(key, 0.0), 0.0, 100.0) / 100.0 * maxRadius
                       - frameBorderWidth / 2.0, 0.0));
            }
            // The object shrinks by twice the border width on each axis only when it is larger
            // than that.
            if (frameBorderWidth > 0.0) {
               double min = Math.min(frameWidth, frameHeight);
               double doubledBorder = 2.0 * frameBorderWidth;
               if (min > doubledBorder) {
                  obj.put("width", frameWidth - doubledBorder);
                  obj.put("height", frameHeight - doubledBorder);
               }
            }
            String imageName = optNonBlankString("imageName", customFrameData);
            File imageFile;
            if (imageName == null || !(imageFile = new File(cacheDir, imageName)).isFile()
                    || !isInside(cacheDir, imageFile)) {
               imageFile = null;
            }
            // A named image that is missing or outside the cache turns the frame blank.
            if (imageName != null && imageFile == null) {
               customFrameData.remove("imageName");
               customFrameData.put("isBlank", true);
               return true;
            }
            if (imageFile == null) {
               return true;
            }
            // Without a location the image offset cannot be computed, so the frame is kept as it
            // is.
            Pair location = parsePoint(obj.optString("location"));
            if (location == null) {
               return true;
            }
            Pair imageSize = assets.sizeOf(imageFile);
            if (imageSize == null) {
               imageSize = parsePoint(customFrameData.optString("bitmapSize"));
               if (imageSize == null || !(((Number) imageSize.first).doubleValue() > 0.0)
                       || !(((Number) imageSize.second).doubleValue() > 0.0)) {
                  imageSize = null;
               }
               if (imageSize == null) {
                  return true;
               }
            }
            Object bh = imageSize.second;
            Object bw = imageSize.first;
            JSONArray matrixImageArr = customFrameData.optJSONArray("matrixImage");
            if (matrixImageArr == null) {
               return true;
            }
            double[] imageMatrix = toDoubleArray(matrixImageArr);
            if (imageMatrix.length < 6) {
               imageMatrix = null;
            }
            if (imageMatrix == null) {
               return true;
            }
            // A mirroring matrix triggers a flipped copy of the image, and the matrix is mirrored
            // to match.
            if (determinant(imageMatrix) < 0.0) {
               File flipped = AssetCache.resolve(imageFile,
                       new File(cacheDir, TextUtils2.concatThree(FileUtils.baseName(imageFile), "_flip.",
                       FileUtils.extension(imageFile))),
                       new FlipAction(20));
               if (flipped != null) {
                  customFrameData.put("imageName", flipped.getName());
                  imageMatrix = flipMatrix(imageMatrix, ((Number) bw).doubleValue());
               }
            }
            double imageScale = Math.hypot(imageMatrix[0], imageMatrix[3]);
            Number bwNumber = (Number) bw;
            double halfWidth = bwNumber.doubleValue() / 2.0;
            Number bhNumber = (Number) bh;
            Pair imageCenter = transformPoint(imageMatrix, halfWidth, bhNumber.doubleValue() / 2.0);
            double imageCenterX = ((Number) imageCenter.first).doubleValue();
            double imageCenterY = ((Number) imageCenter.second).doubleValue();
            customFrameData.put("imageSize",
                    formatPair(bwNumber.doubleValue() * imageScale, bhNumber.doubleValue() * imageScale));
            // The image offset is stored relative to the object's location.
            customFrameData.put("imageOffset",
                    formatPair(imageCenterX - ((Number) location.first).doubleValue(),
                    imageCenterY - ((Number) location.second).doubleValue()));
            customFrameData.put("imageRotation", Math.toDegrees(Math.atan2(imageMatrix[3], imageMatrix[0])));
            return true;
         } else {
            if (!data.has("frameData")) {
               return true;
            }
            JSONObject frameData = data.getJSONObject("frameData");
            // A frame without a folder, frame image or mask, or with files outside the cache,
            // drops the object.
            String frameFolder = optNonBlankString("frameFolder", frameData);
            if (frameFolder == null) {
               return false;
            }
            File frameDir = new File(cacheDir, frameFolder);
            String frameName = optNonBlankString("frameName", frameData);
            if (frameName == null) {
               return false;
            }
            File frameFile = new File(frameDir, frameName);
            if (!frameFile.isFile() || !isInside(cacheDir, frameFile)) {
               frameFile = null;
            }
            if (frameFile == null) {
               return false;
            }
            String maskName = optNonBlankString("maskName", frameData);
            if (maskName == null) {
               return false;
            }
            File maskFile = new File(frameDir, maskName);
            if (!maskFile.isFile() || !isInside(cacheDir, maskFile)) {
               maskFile = null;
            }
            if (maskFile == null) {
               return false;
            }
            JSONArray matrixFrameArr = frameData.optJSONArray("matrixFrame");
            double[] frameMatrix;
            // An identity frame matrix needs no rendering.
            if (matrixFrameArr == null || (frameMatrix = toDoubleArray(matrixFrameArr)).length < 6
                    || Math.abs(frameMatrix[0] - 1.0) < 0.0001 && Math.abs(frameMatrix[1]) < 0.0001
                    && Math.abs(frameMatrix[2]) < 0.01 && Math.abs(frameMatrix[3]) < 0.0001
                    && Math.abs(frameMatrix[4] - 1.0) < 0.0001 && Math.abs(frameMatrix[5]) < 0.01) {
               frameMatrix = null;
            }
            String objectTint = optNonBlankString("color", obj);
            if (objectTint == null || !StringPrefixKt.startsWith(objectTint, "#", false) || isTransparentHex(objectTint)) {
               objectTint = null;
            }
            double baseAlpha = MathUtils.clampDouble(obj.optDouble("colorOpacity", 1.0), 0.0, 1.0);
            // The colour is baked into the frame image only when the object is partly transparent
            // (below 0.999).
            boolean tint = objectTint != null && baseAlpha < 0.999;
            // baseAlpha was read before this line, because the frame's own alpha replaces
            // colorOpacity here.
            obj.put("colorOpacity", frameData.optDouble("imageAlpha", 1.0));
            if (tint) {
               obj.remove("color");
            }
            StringBuilder suffix = new StringBuilder();
            if (frameMatrix != null) {
               suffix.append("_flip");
            }
            if (tint) {
               suffix.append("_tint");
            }
            String suffixText = suffix.toString();
            for (Pair entry : (List<Pair>) CollectionsKt.listOf(new Pair[]{new Pair("frameName", frameFile),
                    new Pair("maskName", maskFile)})) {
               String key = (String) entry.first;
               File src = (File) entry.second;
               // Rendered copies go into the cache root as folder + suffix + "." + source name, so
               // differently processed versions get different names.
               File dst = new File(cacheDir, TextUtils2.concatFour(frameFolder, suffixText, ".", src.getName()));
               if (!isInside(cacheDir, dst)) {
                  return false;
               }
               // Only the frame image is tinted; the mask gets only the matrix transform.
               boolean needsTint = tint && Intrinsics.areEqual(key, "frameName");
               // An existing output file is reused without rendering again.
               if (!dst.isFile()) {
                  if (frameMatrix == null && !needsTint) {
                     FileUtils.copyFile(src, dst, 6);
                  } else if (AssetCache.resolve(src, dst, new FrameTint(frameMatrix, needsTint, objectTint, baseAlpha)) == null) {
                     FileUtils.copyFile(src, dst, 6);
                  }
               }
               frameData.put(key, dst.getName());
            }
            String imageName = optNonBlankString("imageName", frameData);
            if (imageName == null) {
               return true;
            }
            File imageFile = new File(cacheDir, imageName);
            if (!imageFile.isFile() || !isInside(cacheDir, imageFile)) {
               imageFile = null;
            }
            // A missing image only removes the image reference; the frame itself is kept.
            if (imageFile == null) {
               frameData.remove("imageName");
            } else {
               // Frame and image sizes come from AssetCache and otherwise from the JSON sizes,
               // which must be positive.
               Pair frameSize = assets.sizeOf(frameFile);
               if (frameSize == null) {
                  frameSize = parsePoint(frameData.optString("bitmapFrameSize"));
                  if (frameSize == null || !(((Number) frameSize.first).doubleValue() > 0.0)
                          || !(((Number) frameSize.second).doubleValue() > 0.0)) {
                     frameSize = null;
                  }
                  if (frameSize == null) {
                     return true;
                  }
               }
               Pair imageSize = assets.sizeOf(imageFile);
               if (imageSize == null) {
                  imageSize = parsePoint(frameData.optString("bitmapSize"));
                  if (imageSize == null || !(((Number) imageSize.first).doubleValue() > 0.0)
                          || !(((Number) imageSize.second).doubleValue() > 0.0)) {
                     imageSize = null;
                  }
                  if (imageSize == null) {
                     return true;
                  }
               }
               Object bh = imageSize.second;
               Object bw = imageSize.first;
               JSONArray matrixImageArr = frameData.optJSONArray("matrixImage");
               if (matrixImageArr == null) {
                  return true;
               }
               double[] imageMatrix = toDoubleArray(matrixImageArr);
               if (imageMatrix.length < 6) {
                  imageMatrix = null;
               }
               if (imageMatrix == null) {
                  return true;
               }
               JSONArray matrixMainArr = frameData.optJSONArray("matrixMain");
               if (matrixMainArr == null) {
                  return true;
               }
               double[] mainMatrix = toDoubleArray(matrixMainArr);
               if (mainMatrix.length < 6) {
                  mainMatrix = null;
               }
               if (mainMatrix == null) {
                  return true;
               }
               double objectScale = Math.hypot(mainMatrix[0], mainMatrix[3]);
               if (frameMatrix != null) {
                  // Combine the frame matrix with the image matrix.
                  double f0 = frameMatrix[0];
                  double m0 = imageMatrix[0];
                  double f1 = frameMatrix[1];
                  double m3 = imageMatrix[3];
                  double m1 = imageMatrix[1];
                  double m4 = imageMatrix[4];
                  double m2 = imageMatrix[2];
                  double m5 = imageMatrix[5];
                  // The product applies the image matrix first and the frame matrix after it; this
                  // line is its translation.
                  double translateX = f1 * m5 + f0 * m2 + frameMatrix[2];
                  double f3 = frameMatrix[3];
                  double f4 = frameMatrix[4];
                  imageMatrix = new double[]{f1 * m3 + f0 * m0, f1 * m4 + f0 * m1, translateX, m3 * f4 + m0 * f3,
                          m4 * f4 + m1 * f3, f4 * m5 + f3 * m2 + frameMatrix[5]};
               }
               // After combining, a mirroring matrix triggers a flipped image copy as in the other
               // branches.
               if (determinant(imageMatrix) < 0.0) {
                  File flipped = AssetCache.resolve(imageFile,
                          new File(cacheDir, TextUtils2.concatThree(FileUtils.baseName(imageFile), "_flip.",
                          FileUtils.extension(imageFile))),
                          new FlipAction(19));
                  if (flipped != null) {
                     frameData.put("imageName", flipped.getName());
                     imageMatrix = flipMatrix(imageMatrix, ((Number) bw).doubleValue());
                  }
               }
               // Image matrix scale times the object scale from the main matrix.
               double scale = Math.hypot(imageMatrix[0], imageMatrix[3]) * objectScale;
               Number bwNumber = (Number) bw;
               double halfWidth = bwNumber.doubleValue() / 2.0;
               Number bhNumber = (Number) bh;
               Pair imageCenter = transformPoint(imageMatrix, halfWidth, bhNumber.doubleValue() / 2.0);
               double imageCenterX = ((Number) imageCenter.first).doubleValue();
               double imageCenterY = ((Number) imageCenter.second).doubleValue();
               frameData.put("imageSize", formatPair(bwNumber.doubleValue() * scale, bhNumber.doubleValue() * scale));
               // The image offset is measured from the frame bitmap's centre and scaled to output
               // units.
               frameData.put("imageOffset",
                       formatPair((imageCenterX - ((Number) frameSize.first).doubleValue() / 2.0) * objectScale,
                       (imageCenterY - ((Number) frameSize.second).doubleValue() / 2.0) * objectScale));
               // Rotation in degrees from the combined matrix's first column.
               frameData.put("imageRotation", Math.toDegrees(Math.atan2(imageMatrix[3], imageMatrix[0])));
            }
            return true;
         }
      }
      return true;
   }

   /**
    * Builds the output folder from the input folder and then rewrites its project.json; any
    * throwable is rethrown unchecked.
    */
   public static void convertProject(Context context, File inputDir, File outputDir) {
      try {
         // The output folder is emptied first, so links and copies do not collide with old files.
         FileUtils.clearDir(outputDir);
         FileWalkConfig walk = new FileWalkConfig(inputDir, FileWalkDirection.TOP_DOWN, null, null);
         AbstractIterator files = new FileTreeIterator(walk);
         while (files.hasNext()) {
            File src = (File) files.next();
            // The output path mirrors each file's path relative to the input folder.
            String target = FileUtils.relativePath(src, inputDir);
            String path = new File(target).getPath();
            File dst = new File(outputDir, path);
            if (src.isDirectory()) {
               dst.mkdirs();
               continue;
            }
            File parent = dst.getParentFile();
            if (parent != null) {
               parent.mkdirs();
            }
            // Hard-link the file and fall back to copying it.
            Object linkResult;
            try {
               // A hard link shares storage with the input; when linking fails, for example across
               // file systems or onto an existing file, the file is copied.
               Os.link(src.getPath(), dst.getPath());
               linkResult = Unit.INSTANCE;
            } catch (Throwable e) {
               linkResult = new Failure(e);
            }
            if (linkResult instanceof Failure) {
               FileUtils.copyFile(src, dst, 4);
            }
         }
         File projectFile = new File(outputDir, "project.json");
         String projectText = FileUtils.readText(projectFile);
         JSONObject project = new JSONObject(projectText);
         // Deleting the possibly hard-linked file first makes the later write create a new file,
         // so the input's project.json is not changed through the shared link.
         projectFile.delete();
         Pair canvasPoint = parsePoint(project.optString("canvasSize"));
         Pair originalPoint = parsePoint(project.optString("originalCanvasSize"));
         // The longer side of originalCanvasSize is used, else that of canvasSize, else 2048.
         double longSide = originalPoint != null
                 ? Math.max(((Number) originalPoint.first).doubleValue(), ((Number) originalPoint.second).doubleValue())
                 : canvasPoint != null
                 ? Math.max(((Number) canvasPoint.first).doubleValue(), ((Number) canvasPoint.second).doubleValue())
                 : 2048.0;
         AssetCache assets = new AssetCache(outputDir, context, longSide);
         try {
            // Background errors are swallowed so the objects are still converted.
            applyBackgroundGradient(project.optJSONObject("background"), canvasPoint);
         } catch (Throwable e) {
            // a background that cannot be converted is kept as it is
         }
         JSONArray objects = project.optJSONArray("objects");
         if (objects != null) {
            JSONArray kept = new JSONArray();
            int length = objects.length();
            // Entries that are not JSON objects are never added to the new array and so are
            // dropped.
            for (int i = 0; i < length; i++) {
               JSONObject obj = objects.optJSONObject(i);
               if (obj != null) {
                  Object result;
                  try {
                     // A true result or a thrown error keeps the object; only an explicit false
                     // removes it.
                     result = convertObject(obj, assets);
                  } catch (Throwable e) {
                     result = new Failure(e);
                  }
                  // Objects that fail to convert are kept unchanged.
                  if (result instanceof Failure) {
                     result = Boolean.TRUE;
                  }
                  if ((Boolean) result) {
                     kept.put(obj);
                  }
               }
            }
            project.put("objects", kept);
         }
         // The rewritten project replaces the deleted file at the same path.
         FileUtils.writeText(projectFile, project.toString());
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Returns null when the project has no parsable canvas size or no objects array; text objects
    * whose layouts cannot be built are skipped.
    */
   public static TextProject loadTextItems(Context context, File projectDir) {
      try {
         JSONObject project = new JSONObject(FileUtils.readText(new File(projectDir, "project.json")));
         Pair canvas = parsePoint(project.optString("canvasSize"));
         if (canvas != null) {
            JSONArray objects = project.optJSONArray("objects");
            if (objects != null) {
               File systemFontsDir = new File(context.getFilesDir(), "fonts");
               ArrayList<TextEntry> items = new ArrayList<>();
               int length = objects.length();
               for (int i = 0; i < length; i++) {
                  JSONObject objectEntry = objects.optJSONObject(i);
                  if (objectEntry != null) {
                     JSONObject data = objectEntry.optJSONObject("data");
                     if (data != null) {
                        JSONObject textData = data.optJSONObject("textData");
                        if (textData != null) {
                           String fontName = optNonBlankString("fontname", textData);
                           File bundledFont;
                           if (fontName != null) {
                              // A font copied into the project's font folder is preferred, then
                              // the device font folders.
                              bundledFont = new File(new File(projectDir, "font"), fontName);
                              if (!bundledFont.isFile() || !isInside(new File(projectDir, "font"), bundledFont)) {
                                 bundledFont = null;
                              }
                              if (bundledFont == null) {
                                 bundledFont = findFontFile(systemFontsDir, textData);
                              }
                           } else {
                              bundledFont = findFontFile(systemFontsDir, textData);
                           }
                           Typeface typeface = loadTypeface(context, fontName, bundledFont, systemFontsDir);
                           // Two layouts are built with the same typeface, using flag values 0 and
                           // 1; an entry is added only when both succeed.
                           TextItemLayout light = buildTextItem(objectEntry, new ArcTextLayoutAction(typeface, 0));
                           if (light != null) {
                              TextItemLayout bold = buildTextItem(objectEntry, new ArcTextLayoutAction(typeface, 1));
                              if (bold != null) {
                                 items.add(new TextEntry(Objects.requireNonNull(textData.optString("content")), light,
                                         bold));
                              }
                           }
                        }
                     }
                  }
               }
               return new TextProject(((Number) canvas.first).doubleValue(), ((Number) canvas.second).doubleValue(), items);
            }
         }
         return null;
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Works on a copy made by a JSON round trip, so the caller's object is never changed. Returns
    * null when the location cannot be parsed, data or textData is missing, or applyState throws.
    */
   public static final TextItemLayout buildTextItem(JSONObject objectEntry, Function2 applyState) {
      Object result;
      try {
         JSONObject state = new JSONObject(objectEntry.toString());
         JSONObject textData = state.getJSONObject("data").getJSONObject("textData");
         // The action rewrites the copy and its textData before the resulting values are read
         // back.
         applyState.invoke(state, textData);
         Pair location = parsePoint(state.optString("location"));
         if (location == null) {
            result = null;
         } else {
            result = new TextItemLayout(((Number) location.first).doubleValue(), ((Number) location.second).doubleValue(),
                    textData.optDouble("linespacing", 0.0), textData.optDouble("letterspacing", 0.0),
                    textData.optDouble("circularValue", 0.0));
         }
      } catch (Throwable e) {
         result = new Failure(e);
      }
      return (TextItemLayout) (!(result instanceof Failure) ? result : null);
   }

   public static Paint createTintPaint(String colorHex, double opacity) {
      Integer color = parseColorHex(colorHex);
      if (color != null) {
         // Opacity becomes the alpha byte: 0.5 gives 127 after truncation; values outside [0, 1]
         // are clamped.
         int tint = color.intValue() & 0xffffff | MathUtils.clampInt((int) (opacity * 255.0), 0, 255) << 24;
         Paint paint = new Paint(1);
         // SRC_ATOP paints the tint only where the drawn pixels are opaque, keeping their shape.
         paint.setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_ATOP));
         return paint;
      }
      return null;
   }

   /**
    * Order: the given font file; else fonts/<name> from the app assets; else asset_fonts/<name>
    * under fontsDir if it lies inside that folder; else null. Any failure also gives null.
    */
   public static Typeface loadTypeface(Context context, String fontName, File fontFile, File fontsDir) {
      Object result;
      try {
         if (fontFile == null) {
            if (fontName != null) {
               Object fromAsset;
               try {
                  fromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/".concat(fontName));
               } catch (Throwable e) {
                  fromAsset = new Failure(e);
               }
               Typeface typeface = (Typeface) (fromAsset instanceof Failure ? null : fromAsset);
               if (typeface != null) {
                  result = typeface;
               } else {
                  File assetFont = new File(fontsDir, "asset_fonts/".concat(fontName));
                  if (!assetFont.isFile() || !isInside(new File(fontsDir, "asset_fonts"), assetFont)) {
                     assetFont = null;
                  }
                  if (assetFont != null) {
                     result = Typeface.createFromFile(assetFont);
                  } else {
                     result = null;
                  }
               }
            } else {
               result = null;
            }
         } else {
            result = Typeface.createFromFile(fontFile);
         }
      } catch (Throwable e) {
         result = new Failure(e);
      }
      return (Typeface) (!(result instanceof Failure) ? result : null);
   }

   // Whether the file lies below the given base folder.
   private static boolean isInside(File base, File file) {
      try {
         // Canonical paths resolve ".." and symbolic links before the comparison.
         String basePath = base.getCanonicalPath();
         // The trailing separator stops "/data/fonts2/x" from matching base "/data/fonts"; the
         // base folder itself never counts as inside.
         String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
         return file.getCanonicalPath().startsWith(prefix);
      } catch (IOException e) {
         // A path that cannot be resolved is treated as outside.
         return false;
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The unchecked cast lets checked exceptions leave without a throws clause; the return type
      // lets callers write "throw rethrow(e)".
      throw (T) thrown;
   }
}
