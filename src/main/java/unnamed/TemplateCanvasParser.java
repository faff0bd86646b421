/*
 * Converts a template document held in JSON into an EditorDocument of slide groups, each holding a
 * background and a sorted list of EditorObject items. parseDocument reads the canvas size, the
 * background and the global item order, then hands every canvas item to parseObject. parseObject
 * builds a base object and picks a per-type builder by objectType; several builders live in
 * separate methods. Pixel values are turned into fractions of the canvas size or rescaled through
 * CanvasScale, and small static parsers fall back to defaults on missing or malformed input. Media
 * names are looked up in a map of the files under baseDir, built once on first use; canvas-wide
 * erase masks are cut to each item and written as PNGs under baseDir/media.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Result.Failure;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TemplateCanvasParser {
    /**
     * Matches one signed decimal number with an optional fraction and exponent, such as "-3", ".5"
     * or "1e2". parseSize relies on it to pull the first two numbers out of strings such as
     * "{120.5, 80}", whatever brackets or separators surround them.
     */
    public static final kotlin.text.Regex NUMBER_PATTERN = new kotlin.text.Regex("[-+]?(?:\\d*\\.)?\\d+(?:[eE][-+]?\\d+)?");

    /**
     * Lower-case extensions that mediaTypeOf treats as video. The lookup is exact, so the
     * extension must be lower-cased first, as mediaTypeOf does with Locale.US.
     */
    public static final Set VIDEO_EXTENSIONS = kotlin.collections.SetsKt.setOf(new String[]{"mp4", "mov", "m4v", "3gp", "webm", "mkv"});

    /**
     * Filter names indexed by the JSON "filterType" integer, so the position of each entry
     * matters: inserting or reordering entries changes which filter every stored index selects.
     * Index 0 is "none", which filterName turns into an empty string.
     */
    public static final List FILTER_NAMES = java.util.Arrays.asList(new String[]{"none", "transfer", "chrome", "sepia", "process", "instant", "fade", "srgbLinear", "srgbToneCurve", "falseColor", "posterize", "dotScreen", "noir", "mono", "tonal", "minComponent", "maxComponent", "basic20", "new1", "basicNew5", "basicNew4", "basicNew19", "basicNew20", "basicNew22", "new27", "new31", "new32", "new35", "new36", "new43", "new45", "new33", "new28", "new24", "new22", "new21", "new20", "basic136", "basic138", "new8", "new6", "new15", "basic31", "basicNew2", "basicNew8", "basicNew9", "basicNew13", "basicNew14", "basicNew16", "basicNew17", "new13", "new12", "new10", "new9", "new26", "new4", "basicNew23", "new5"});

    /**
     * Root directory that listMediaFiles walks to find media, and under whose "media" subdirectory
     * renderEraseMask writes mask PNGs.
     */
    public final File baseDir;

    // Lazily built map from lower-case file name to media file.
    public final kotlin.Lazy mediaFilesByName;

    /**
     * The media map is not built here. The lazy wrapper defers the directory walk in
     * listMediaFiles until the first lookup, from resolveMedia or the canvas-mask branch of
     * parseDocument, and reuses the result after that. Files added under baseDir later, including
     * masks written by renderEraseMask, do not appear in it.
     */
    public TemplateCanvasParser(File baseDir) {
        this.baseDir = baseDir;
        kotlin.jvm.functions.Function0 lambda = this::listMediaFiles;
        this.mediaFilesByName = kotlin.LazyKt.lazy(lambda);
    }

    /**
     * Returns width divided by height, or 0 when the size is null or either side is not positive,
     * so callers get 0 rather than an infinite or negative ratio. For example, 1920 by 1080 gives
     * about 1.778, while 1920 by 0 gives 0.
     */
    public static float aspectRatio(FloatSize size) {
        float ratio = 0.0F;
        if (size != null) {
            if (!(size.width > 0.0F) || !(size.height > 0.0F)) {
                size = null;
            }
            if (size != null) {
                ratio = size.width / size.height;
            }
        }
        return ratio;
    }

    /**
     * Picks the media type from the text after the last dot, lower-cased. "gif" is checked first,
     * so a GIF stays Gif even when forceVideo is set. A name with no dot has an empty extension
     * and becomes Image, or Video when forceVideo is true; for example "clip.MP4" gives Video and
     * "photo" gives Image.
     */
    public static MediaType2 mediaTypeOf(String name, boolean forceVideo) {
        String extension = kotlin.text.StringsKt.substringAfterLast(name, '.', "").toLowerCase(Locale.US);
        if (extension.equals("gif")) {
            return MediaType2.Gif;
        }
        if (!VIDEO_EXTENSIONS.contains(extension) && !forceVideo) {
            return MediaType2.Image;
        }
        return MediaType2.Video;
    }

    // Parses #RGB, #RRGGBB or #RRGGBBAA into ARGB; falls back on missing or invalid input.
    public static long parseColor(long fallback, String hex) {
        // Null, blank or "#"-only input skips parsing and returns fallback unchanged. Only the
        // leading "#" is removed before trimming, so surrounding spaces are tolerated.
        if (hex != null) {
            String digits = kotlin.text.StringsKt.trim((CharSequence) kotlin.text.StringsKt.removePrefix(hex, "#")).toString();
            if (digits != null) {
                if (digits.length() <= 0) {
                    digits = null;
                }
                if (digits != null) {
                    Object result;
                    try {
                        // Each branch builds an ARGB long. Any other digit count returns fallback,
                        // and a non-hex digit makes Long.parseLong throw, which the catch below
                        // turns into the fallback too.
                        int length = digits.length();
                        long color;
                        // Short form: each digit is doubled and alpha is forced to FF, so "f80"
                        // becomes red ff, green 88 and blue 00, giving 0xFFFF8800.
                        if (length == 3) {
                            String red = "" + digits.charAt(0) + digits.charAt(0);
                            kotlin.text.CharsKt.checkRadix(16);
                            long redValue = Long.parseLong(red, 16);
                            String green = "" + digits.charAt(1) + digits.charAt(1);
                            kotlin.text.CharsKt.checkRadix(16);
                            long greenValue = Long.parseLong(green, 16);
                            String blue = "" + digits.charAt(2) + digits.charAt(2);
                            kotlin.text.CharsKt.checkRadix(16);
                            color = redValue << 16 | 0xff000000L | greenValue << 8 | Long.parseLong(blue, 16);
                        } else if (length == 6) {
                            kotlin.text.CharsKt.checkRadix(16);
                            color = Long.parseLong(digits, 16) | 0xff000000L;
                        } else if (length == 8) {
                            kotlin.text.CharsKt.checkRadix(16);
                            long rgba = Long.parseLong(digits, 16);
                            color = rgba >>> 8 | (0xffL & rgba) << 24;
                        } else {
                            color = fallback;
                        }
                        result = color;
                    } catch (Throwable e) {
                        result = new Failure(e);
                    }
                    // The caught Throwable is wrapped in a Failure marker, so any parse error, not
                    // only a number format error, resolves to the fallback here.
                    Long fallbackValue = fallback;
                    fallback = ((Number) (result instanceof Failure ? fallbackValue : result)).longValue();
                }
            }
        }
        return fallback;
    }

    /**
     * Builds a crop whose scale is the smaller of the media-to-frame ratios when that is at least
     * 1, and 1 otherwise. Offsets are divided by the frame size, so they become fractions of the
     * frame. For example, a 200 by 100 frame with 400 by 300 media gives min(2, 3) = 2, and an X
     * offset of 50 becomes 0.25. Callers keep the frame sides at or above 1 so these divisions
     * stay finite.
     */
    public static BorderStyle cropFor(float frameWidth, float frameHeight, FloatSize mediaSize, Float offsetX, Float offsetY, float rotation) {
        float scale = 1.0F;
        if (mediaSize != null) {
            if (!(mediaSize.width > 0.0F) || !(mediaSize.height > 0.0F)) {
                mediaSize = null;
            }
            if (mediaSize != null) {
                float min = Math.min(mediaSize.width / frameWidth, mediaSize.height / frameHeight);
                if (!(min < 1.0F)) {
                    scale = min;
                }
            }
        }
        return new BorderStyle(scale, (offsetX != null ? offsetX.floatValue() : 0.0F) / frameWidth, (offsetY != null ? offsetY.floatValue() : 0.0F) / frameHeight, rotation, 48);
    }

    /**
     * getOrNull makes an index outside the list, including a negative one, behave like "none", so
     * every unknown filterType yields an empty string rather than an exception.
     */
    public static String filterName(JSONObject object) {
        String name = (String) kotlin.collections.CollectionsKt.getOrNull(FILTER_NAMES, object.optInt("filterType", 0));
        if (name == null || name.equals("none")) {
            name = null;
        }
        return name == null ? "" : name;
    }

    /**
     * Matches the value case-insensitively against the LineEnd constant names through a linear
     * scan. A null or unmatched value returns LineEnd.None; for example "Arrow" would select a
     * constant named Arrow, if one exists.
     */
    public static LineEnd parseLineEnd(String value) {
        String key = (value == null ? "" : value).toLowerCase(Locale.US);
        Iterator iterator = java.util.Arrays.asList(LineEnd.values()).iterator();
        Object match;
        String candidate;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
            candidate = ((LineEnd) match).name().toLowerCase(Locale.US);
        } while (!candidate.equals(key));
        LineEnd lineEnd = (LineEnd) match;
        if (lineEnd == null) {
            return LineEnd.None;
        }
        return lineEnd;
    }

    /**
     * With no shadow object, every field takes a fixed default: disabled, opacity 0.25, blur 20,
     * distance 10 and angle 90. These defaults are used as they are and not passed through
     * scale.scaleValue. With an object present, blur and distance are rescaled, a negative scaled
     * blur becomes 0, and opacity is clamped to 0 to 1.
     */
    public static ShadowStyle parseShadow(JSONObject object, CanvasScale scale) {
        boolean enabled = object != null ? object.optBoolean("isEnabled", false) : false;
        long color = parseColor(4278190080L, object != null ? optStringOrNull("color", object) : null);
        float blur = 0.0F;
        float opacity = object != null ? kotlin.ranges.RangesKt.coerceIn((float) object.optDouble("opacity", 0.25), 0.0F, 1.0F) : 0.25F;
        if (object != null) {
            float scaledBlur = scale.scaleValue(object.optDouble("blur", 20.0));
            if (!(scaledBlur < 0.0F)) {
                blur = scaledBlur;
            }
        } else {
            blur = 20.0F;
        }
        float distance = object != null ? scale.scaleValue(object.optDouble("distance", 10.0)) : 10.0F;
        float angle = object != null ? (float) object.optDouble("angle", 90.0) : 90.0F;
        return new ShadowStyle(enabled, color, opacity, blur, distance, angle);
    }

    /**
     * Returns null unless at least two numbers are found; any numbers after the first two are
     * ignored. For example "{1e2, -3, 7}" gives 100 by -3. Negative or zero sides pass through, so
     * callers check positivity themselves.
     */
    public static FloatSize parseSize(String value) {
        List numbers = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map(NUMBER_PATTERN.findAll(value == null ? "" : value, 0), match -> Float.parseFloat(((kotlin.text.MatchResult) match).getValue())));
        if (numbers.size() >= 2) {
            return new FloatSize(((Number) numbers.get(0)).floatValue(), ((Number) numbers.get(1)).floatValue());
        }
        return null;
    }

    /**
     * Returns null when payload or canvases are missing or empty, or when no canvas entry is an
     * object. width and height are the fallback canvas size and the default output size; a usable
     * originalCanvasSize replaces the output size. The whole parse runs synchronously and may walk
     * baseDir and write mask files, so it does I/O.
     */
    public final EditorDocument parseDocument(JSONObject document, int width, int height) throws IOException {
        JSONObject payload = document.optJSONObject("payload");
        if (payload != null) {
            JSONArray canvases = payload.optJSONArray("canvases");
            if (canvases != null && canvases.length() != 0) {
                // The document's own canvasSize wins when both sides are positive. Otherwise the
                // caller's width and height stand in, so aspect below never divides by zero unless
                // the caller passes a zero height.
                FloatSize canvasSize = parseSize(optStringOrNull("canvasSize", document));
                resolveCanvasSize: {
                    if (canvasSize != null) {
                        if (!(canvasSize.width > 0.0F) || !(canvasSize.height > 0.0F)) {
                            canvasSize = null;
                        }
                        if (canvasSize != null) {
                            break resolveCanvasSize;
                        }
                    }
                    canvasSize = new FloatSize(width, height);
                }
                float aspect = canvasSize.width / canvasSize.height;
                // The original size is only used when its aspect ratio is within 5% of the canvas.
                FloatSize originalSize = parseSize(optStringOrNull("originalCanvasSize", document));
                // The tolerance is 5% of the canvas aspect. For a 1080 by 1920 canvas, aspect
                // 0.5625 allows a difference of up to about 0.028, so an original of 1000 by 1800,
                // with aspect 0.5556, is accepted and becomes the output size. An original of 1000
                // by 1000 is rejected.
                if (originalSize != null) {
                    if (!(originalSize.width > 0.0F) || !(originalSize.height > 0.0F)) {
                        originalSize = null;
                    }
                    if (originalSize == null || !(Math.abs(originalSize.width / originalSize.height - aspect) <= aspect * 0.05F)) {
                        originalSize = null;
                    }
                }
                if (originalSize != null) {
                    // Truncation to int is floored at 1 on each side so the target size handed to
                    // CanvasScale is never zero.
                    width = (int) originalSize.width;
                    if (width < 1) {
                        width = 1;
                    }
                    int originalHeight = (int) originalSize.height;
                    height = originalHeight < 1 ? 1 : originalHeight;
                }
                // The CanvasScale pairs the source canvas size with the output size. Every item
                // parser receives it and uses it to convert JSON pixel values.
                CanvasScale scale = new CanvasScale(canvasSize, new FloatSize(width, height));
                JSONObject editor = document.optJSONObject("editor");
                JSONObject backgroundModel = editor != null ? editor.optJSONObject("backgroundModel") : null;
                EditorBackground background;
                // With no backgroundModel, the background is built from defaults alone. The
                // trailing integer arguments of the EditorBackground and EditorObject constructors
                // and copyWith calls in this method select which of the passed values apply, so
                // they must change together with the argument list.
                if (backgroundModel == null) {
                    background = new EditorBackground(null, null, 0.0F, 0.0F, null, null, 63);
                } else {
                    String type = (backgroundModel.optString("type")).toLowerCase(Locale.US);
                    String gradientStyle = backgroundModel.optString("gradientStyle").toLowerCase(Locale.US);
                    // Gradient colors are parsed up front for every branch, and an unparsable
                    // entry is replaced by the fallback rather than dropped, so the list keeps one
                    // color for each non-null hex string.
                    Iterable colorHexes = (Iterable) toStringList(backgroundModel.optJSONArray("gradientColorsHex"));
                    ArrayList gradientColors = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(colorHexes, 10));
                    for (String colorHex : (Iterable<String>) colorHexes) {
                        gradientColors.add(Long.valueOf(parseColor(4294967295L, colorHex)));
                    }
                    // Background kinds are tried in a fixed order: texture, then gradient, then
                    // solid. A type string that matches none of them becomes a gradient only when
                    // at least two gradient colors exist, and a solid color otherwise. The
                    // matching is by substring, so "texturegradient" would count as texture.
                    if (kotlin.text.StringsKt.contains(type, "texture", false)) {
                        String texture = optStringOrNull("texture", backgroundModel);
                        String trimmed = kotlin.text.StringsKt.trim((CharSequence) texture == null ? "" : texture).toString();
                        // The texture name always gets a ".jpg" extension in place of any existing
                        // one: "paper.png" and "paper" both become "paper.jpg". A missing or blank
                        // texture yields an empty name.
                        String textureName = kotlin.text.StringsKt.isBlank(trimmed) ? "" : kotlin.text.StringsKt.substringBeforeLast(trimmed, '.', trimmed).concat(".jpg");
                        List solidColors = java.util.Collections.singletonList(parseColor(4294967295L, optStringOrNull("solidColorHex", backgroundModel)));
                        background = new EditorBackground(FillType.Texture, solidColors, 0.0F, 0.0F, textureName, null, 44);
                    } else {
                        boolean gradient = kotlin.text.StringsKt.contains(type, "gradient", false);
                        FillType linear = FillType.LinearGradient;
                        FillType radial = FillType.RadialGradient;
                        if (gradient) {
                            FillType fillType = kotlin.text.StringsKt.contains(gradientStyle, "radial", false) ? radial : linear;
                            // An explicit gradient type with no colors falls back to a fixed
                            // two-color list, so the background always has at least two stops. The
                            // angle prefers linearAngle, then angularAngle, then 90.
                            List colors = (List) (gradientColors.isEmpty()
                                    ? java.util.Arrays.asList(new Long[]{Long.valueOf(4294967295L), Long.valueOf(4278190080L)}) : gradientColors);
                            float angle = (float) backgroundModel.optDouble("linearAngle", backgroundModel.optDouble("angularAngle", 90.0));
                            float radius = (float) backgroundModel.optDouble("gradientRadius", 1.0);
                            background = new EditorBackground(fillType, colors, angle, radius, null, null, 48);
                        } else {
                            background = kotlin.text.StringsKt.contains(type, "solid", false)
                                    ? new EditorBackground(null, java.util.Collections.singletonList(Long.valueOf(parseColor(4294967295L, optStringOrNull("solidColorHex", backgroundModel)))), 0.0F, 0.0F, null, null, 61)
                                    : gradientColors.size() > 1
                                    ? new EditorBackground(kotlin.text.StringsKt.contains(gradientStyle, "radial", false) ? radial : linear, gradientColors, (float) backgroundModel.optDouble("linearAngle", backgroundModel.optDouble("angularAngle", 90.0)), (float) backgroundModel.optDouble("gradientRadius", 1.0), null, null, 48)
                                    : new EditorBackground(null, java.util.Collections.singletonList(Long.valueOf(parseColor(4294967295L, optStringOrNull("solidColorHex", backgroundModel)))), 0.0F, 0.0F, null, null, 61);
                        }
                    }
                }
                Iterable itemOrder = (Iterable) toStringList(payload.optJSONArray("globalItemOrder"));
                // Maps each item id to its position in globalItemOrder. When an id repeats, the
                // later put overwrites the earlier one, so its last position wins. The capacity
                // arithmetic only presizes the map.
                Iterable indexedOrder = kotlin.collections.CollectionsKt.withIndex(itemOrder);
                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(indexedOrder, 10));
                LinkedHashMap orderIndex = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                Iterator orderIterator = indexedOrder.iterator();
                while (true) {
                    Iterator indexing = orderIterator;
                    if (!indexing.hasNext()) {
                        break;
                    }
                    kotlin.collections.IndexedValue entry = (kotlin.collections.IndexedValue) indexing.next();
                    orderIndex.put(entry.getValue(), entry.getIndex());
                }
                List groups = new ArrayList();
                int length = canvases.length();
                // Array entries that are not JSON objects are skipped without producing a group. A
                // skipped canvas also leaves no trace in the group count used by the empty check
                // further down.
                for (int i = 0; i < length; i++) {
                    JSONObject canvas = canvases.optJSONObject(i);
                    if (canvas != null) {
                        Iterable itemObjects = (Iterable) toObjectList(canvas.optJSONArray("items"));
                        ArrayList items = new ArrayList<>();
                        for (JSONObject itemObject : (Iterable<JSONObject>) itemObjects) {
                            // parseObject returns null for an unknown objectType. Such items are
                            // dropped, and the gradient and mask steps below are skipped for them.
                            EditorObject item = parseObject(itemObject, scale);
                            if (item != null) {
                                JSONObject fillGradient = itemObject.optJSONObject("fillGradient");
                                if (fillGradient != null) {
                                    // Only linear, radial and sweep are recognised, compared in
                                    // lower case. Any other type leaves the item's fill unchanged.
                                    String gradientName = (fillGradient.optString("type")).toLowerCase(Locale.US);
                                    GradientType gradientType;
                                    switch (gradientName) {
                                        case "linear":
                                            gradientType = GradientType.Linear;
                                            break;
                                        case "radial":
                                            gradientType = GradientType.Radial;
                                            break;
                                        case "sweep":
                                            gradientType = GradientType.Sweep;
                                            break;
                                        default:
                                            gradientType = null;
                                            break;
                                    }
                                    if (gradientType != null) {
                                        Iterable gradientHexes = (Iterable) toStringList(fillGradient.optJSONArray("colors"));
                                        ArrayList gradientColors = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(gradientHexes, 10));
                                        for (String colorHex : (Iterable<String>) gradientHexes) {
                                            gradientColors.add(Long.valueOf(parseColor(4278190080L, colorHex)));
                                        }
                                        // A gradient needs at least two colors and keeps at most
                                        // the first six. Color entries that fail to parse become
                                        // the fallback color rather than disappearing, so they
                                        // still count toward the minimum.
                                        if (gradientColors.size() >= 2) {
                                            item = EditorObject.copyWith(item, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F, false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, new SpanStyle(gradientType, kotlin.collections.CollectionsKt.take(gradientColors, 6), (float) fillGradient.optDouble("angle", 0.0), (float) fillGradient.optDouble("radius", 50.0)), null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1, -1, -536870913, 1048575);
                                        }
                                    }
                                }
                                // A per-item erase mask is resolved through the media map or taken
                                // as a remote or content URI. When present it replaces the
                                // canvas-wide mask entirely, so the cropping branch below is
                                // skipped.
                                String eraseMask = resolveMedia(optStringOrNull("eraseMaskName", itemObject));
                                if (kotlin.text.StringsKt.isBlank(eraseMask)) {
                                    eraseMask = null;
                                }
                                if (eraseMask != null) {
                                    item = EditorObject.copyWith(item, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F, false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null, null, null, null, false, false, null, eraseMask, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1, -1, -16777217, 1048575);
                                } else {
                                    // A canvas-wide erase mask is cropped to the item's own area.
                                    String canvasMask = optStringOrNull("canvasEraseMaskName", itemObject);
                                    // The canvas mask is looked up by its lower-cased file name
                                    // only, with any directory part ignored. A name that matches
                                    // no file under baseDir leaves the item without a mask.
                                    if (canvasMask != null) {
                                        Map mediaFiles = (Map) mediaFilesByName.getValue();
                                        String maskKey = kotlin.text.StringsKt.substringAfterLast(canvasMask, '/', canvasMask).toLowerCase(Locale.US);
                                        File file = (File) mediaFiles.get(maskKey);
                                        if (file != null) {
                                            Object rendered;
                                            // Any error while decoding, drawing or writing the
                                            // mask is caught here, so a broken mask file removes
                                            // only the mask and not the item. A null result, for
                                            // an undecodable or fully transparent mask, is treated
                                            // the same way.
                                            try {
                                                rendered = renderEraseMask(item, file, scale);
                                            } catch (Throwable e) {
                                                rendered = new Failure(e);
                                            }
                                            if (rendered instanceof Failure) {
                                                rendered = null;
                                            }
                                            String maskUri = (String) rendered;
                                            if (maskUri != null) {
                                                // Alongside the mask URI, the item's size is
                                                // converted from canvas fractions back to canvas
                                                // pixels. For example, width 0.25 on a 1080-wide
                                                // canvas passes 270. The current font size and crop
                                                // are carried over.
                                                float itemWidth = item.width;
                                                FloatSize size = scale.canvasSize;
                                                item = EditorObject.copyWith(item, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, 0L, 0.0F, 0.0F, false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null, null, null, null, false, false, null, maskUri, itemWidth * size.width, item.height * size.height, item.fontSize, item.crop, null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1, -1, -520093697, 1048575);
                                            }
                                        }
                                    }
                                }
                            }
                            if (item != null) {
                                items.add(item);
                            }
                        }
                        // Items are ordered by their rank in orderIndex; an item missing from it goes last.
                        List sortedItems = kotlin.collections.CollectionsKt.sortedWith(items, (a, b) -> Integer.compare((Integer) orderIndex.getOrDefault(((EditorObject) a).objectId, Integer.MAX_VALUE), (Integer) orderIndex.getOrDefault(((EditorObject) b).objectId, Integer.MAX_VALUE)));
                        String id = optStringOrNull("id", canvas);
                        // A canvas without an id gets a random UUID, so repeated parses of the
                        // same document produce different group ids for such canvases.
                        groups.add(new SlideGroup(id == null ? java.util.UUID.randomUUID().toString() : id, background, sortedItems));
                    }
                }
                List builtGroups = groups;
                // Reached when every canvas entry was a non-object. A canvas object with no items
                // still yields a group with an empty item list.
                if (builtGroups.isEmpty()) {
                    return null;
                }
                JSONObject gridSettings = document.optJSONObject("gridSettings");
                int columns;
                // Negative column and row counts are clamped to 0; a missing gridSettings gives 0
                // columns, 0 rows and an empty grid type.
                if (gridSettings != null) {
                    int optInt = gridSettings.optInt("customColumns", 0);
                    columns = optInt < 0 ? 0 : optInt;
                } else {
                    columns = 0;
                }
                int rows;
                if (gridSettings != null) {
                    int optInt = gridSettings.optInt("customRow", 0);
                    rows = optInt < 0 ? 0 : optInt;
                } else {
                    rows = 0;
                }
                String gridType = gridSettings != null ? gridSettings.optString("type") : null;
                if (gridType == null) {
                    gridType = "";
                }
                String documentType = (document.optString("type")).toLowerCase(Locale.US);
                // Keep only the ordered ids that belong to a parsed item.
                ArrayList usedOrder = new ArrayList<>();
                // For each id in globalItemOrder, the loop scans every group and appends the id on
                // its first match. Ids with no parsed item, such as items of unknown type, are
                // left out. A repeated id is appended once per occurrence, because each entry is
                // checked separately.
                orderLoop: for (Object entry : itemOrder) {
                    String itemId = (String) entry;
                    if (builtGroups.isEmpty()) {
                        continue;
                    }
                    ListIterator groupIterator = builtGroups.listIterator(0);
                    while (true) {
                        ListIterator groupIt = groupIterator;
                        if (!groupIt.hasNext()) {
                            break;
                        }
                        Iterable groupItems = (Iterable) ((SlideGroup) groupIt.next()).items;
                        if (groupItems instanceof Collection && ((Collection) groupItems).isEmpty()) {
                            continue;
                        }
                        for (EditorObject groupItem : (Iterable<EditorObject>) groupItems) {
                            if (java.util.Objects.equals(groupItem.objectId, itemId)) {
                                usedOrder.add(entry);
                                continue orderLoop;
                            }
                        }
                    }
                }
                return new EditorDocument(width, height, builtGroups, usedOrder, columns, rows, gridType, documentType, 9);
            }
        }
        return null;
    }

    /**
     * Cuts the part of a canvas-sized mask image that lies under one item into its own bitmap and
     * saves it. The bitmap is centred on the item and aligned with the item's rotation. Returns
     * the file URI of the saved PNG, or null when the source cannot be decoded, the crop is fully
     * transparent, or the target path leaves the media directory. The item's position, size and
     * rotation must already be canvas fractions and degrees, as parseObject produces them.
     */
    public final String renderEraseMask(EditorObject editorObject, File file, CanvasScale canvasScale) throws IOException {
        Bitmap source = BitmapFactory.decodeFile(file.getPath());
        if (source == null) {
            return null;
        }
        try {
            FloatSize size = canvasScale.canvasSize;
            float canvasWidth = size.width;
            float canvasHeight = size.height;
            float itemWidth = editorObject.width * canvasWidth;
            float itemHeight = editorObject.height * canvasHeight;
            // Padding of twice the item diagonal on each axis leaves room for the rotated item.
            // For an item of 0.2 by 0.1 on a 1000 by 2000 canvas, the item is 200 by 200 pixels,
            // the diagonal is about 282.8, and padded sides are about 765.7.
            float padding = (float) Math.hypot(itemWidth, itemHeight) * 2.0F;
            float paddedWidth = itemWidth + padding;
            float paddedHeight = itemHeight + padding;
            // The factor caps the longer side at 1024 pixels and never exceeds the source's own
            // resolution relative to the canvas. Continuing the example with a 500-pixel-wide
            // source: min(1024 / 765.7, 500 / 1000) = 0.5, giving a 382 by 382 mask. The 0.01
            // floor and the 1-pixel minimum keep Bitmap.createBitmap from receiving zero sizes.
            float min = Math.min(1024.0F / Math.max(paddedWidth, paddedHeight), source.getWidth() / canvasWidth);
            if (min < 0.01F) {
                min = 0.01F;
            }
            int maskWidth = (int) (paddedWidth * min);
            int maskHeight = (int) (paddedHeight * min);
            Bitmap mask = Bitmap.createBitmap(maskWidth < 1 ? 1 : maskWidth, maskHeight >= 1 ? maskHeight : 1, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mask);
            // The transforms apply to drawing in reverse order: the item's centre is moved to the
            // origin, rotated back by the item's rotation, placed at the centre of the padded
            // area, and then scaled. The result is a bitmap in the item's own frame. Reordering
            // these calls would shift or tilt the cropped mask.
            canvas.scale(min, min);
            canvas.translate(paddedWidth / 2.0F, paddedHeight / 2.0F);
            canvas.rotate(-editorObject.rotation);
            canvas.translate(-editorObject.positionX * canvasWidth, -editorObject.positionY * canvasHeight);
            // The whole source image is stretched over the full canvas rectangle, so the mask file
            // is assumed to cover the canvas, whatever its own pixel size.
            canvas.drawBitmap(source, null, new RectF(0.0F, 0.0F, canvasWidth, canvasHeight), new Paint(2));
            int pixelCount = mask.getWidth() * mask.getHeight();
            int[] pixels = new int[pixelCount];
            mask.getPixels(pixels, 0, mask.getWidth(), 0, 0, mask.getWidth(), mask.getHeight());
            // Skip masks without any visible pixel.
            boolean visible = false;
            for (int i = 0; i < pixelCount; i++) {
                // The top byte of each ARGB pixel is its alpha. A crop counts as visible once any
                // pixel's alpha exceeds 5, and the scan stops at the first such pixel.
                if (pixels[i] >>> 24 > 5) {
                    visible = true;
                    break;
                }
            }
            if (!visible) {
                return null;
            }
            File mediaDir = new File(this.baseDir, "media");
            mediaDir.mkdirs();
            File maskFile = new File(mediaDir, "erasemask_" + editorObject.objectId + ".png");
            // The canonical parent is compared with the canonical media directory. An objectId
            // containing path separators or ".." would put the file elsewhere, and in that case
            // nothing is written and null is returned.
            File maskParent = maskFile.getCanonicalFile().getParentFile();
            if (maskParent == null || !maskParent.equals(mediaDir.getCanonicalFile())) {
                return null;
            }
            // On a compress error the stream is closed with the error attached, and the error is
            // rethrown to the caller's catch in parseDocument. The outer finally always recycles
            // the decoded source bitmap.
            FileOutputStream stream = new FileOutputStream(maskFile);
            try {
                mask.compress(Bitmap.CompressFormat.PNG, 100, stream);
            } catch (Throwable e) {
                kotlin.io.CloseableKt.closeFinally(stream, e);
                throw e;
            }
            stream.close();
            mask.recycle();
            return maskFile.toURI().toString();
        } finally {
            source.recycle();
        }
    }

    /**
     * Turns the item into an Image layer showing the resolved artwork, with the flip flags written
     * into its crop. A tint value of exactly 0, whether missing, invalid or "#00000000", counts as
     * no tint, and in that case the item's previous tint color and alpha are kept. Otherwise
     * tintOpacity is clamped to 0 to 1. A blank artwork gives MediaType2.None.
     */
    public final EditorObject applyArtwork(EditorObject editorObject, JSONObject object) {
        String artwork = resolveMedia(optStringOrNull("artworkName", object));
        long tint = parseColor(0L, optStringOrNull("tintHex", object));
        MediaType2 mediaType = kotlin.text.StringsKt.isBlank(artwork) ? MediaType2.None : mediaTypeOf(artwork, false);
        BorderStyle crop = BorderStyle.copy$default(editorObject.crop, 0.0F, 0.0F, 0.0F, 0.0F, object.optBoolean("isHorizontalFlip", false), object.optBoolean("isVerticalFlip", false), 15);
        boolean hasTint = tint != 0L;
        long tintColor = tint == 0L ? editorObject.tintColor : tint;
        float tintOpacity = tint != 0L ? kotlin.ranges.RangesKt.coerceIn((float) object.optDouble("tintOpacity", 1.0), 0.0F, 1.0F) : editorObject.tintAlpha;
        return EditorObject.copyWith(editorObject, null, LayerType.Image, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, artwork, artwork, 0L, 0L, 0.0F, 0.0F, false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, crop, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, mediaType, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, hasTint, tintColor, tintOpacity, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, 1610611965, -1, -1025, 1048568);
    }

    /**
     * Builds a CustomFrame layer. A resolved imageName takes precedence over video data, and the
     * preview prefers the video thumbnail, falling back to the media itself. When the media came
     * from video data, mediaTypeOf is forced toward Video; a GIF name still gives Gif. size is the
     * item's pixel size: the crop uses it clamped to at least 1, while the corner radii receive it
     * unclamped.
     */
    public final EditorObject applyCustomFrame(EditorObject editorObject, JSONObject object, CanvasScale canvasScale, FloatSize size) {
        JSONObject videoData = object.optJSONObject("videoData");
        String imageName = resolveMedia(optStringOrNull("imageName", object));
        String media = videoData != null ? resolveVideoName(videoData) : null;
        if (media == null) {
            media = "";
        }
        if (!kotlin.text.StringsKt.isBlank(imageName)) {
            media = imageName;
        }
        String thumbnail = resolveMedia(videoData != null ? optStringOrNull("thumbnailName", videoData) : null);
        String preview = kotlin.text.StringsKt.isBlank(thumbnail) ? media : thumbnail;
        FloatSize offset = parseSize(optStringOrNull("imageOffset", object));
        FloatSize imageSize = parseSize(optStringOrNull("imageSize", object));
        boolean individualCorners = object.optBoolean("usesIndividualCorners", false);
        MediaType2 mediaType = kotlin.text.StringsKt.isBlank(media) ? MediaType2.None : kotlin.text.StringsKt.isBlank(imageName) ? mediaTypeOf(media, true) : mediaTypeOf(media, false);
        float aspect = aspectRatio(imageSize);
        // The lock is only ever added here: an item already locked through isPositionLocked stays
        // locked even if canMove is true.
        boolean locked = editorObject.positionLocked || !object.optBoolean("canMove", true);
        float frameWidth = size.width;
        float frameHeight = size.height;
        BorderStyle crop = cropFor(frameWidth < 1.0F ? 1.0F : frameWidth, frameHeight < 1.0F ? 1.0F : frameHeight, imageSize, offset != null ? Float.valueOf(offset.width) : null, offset != null ? Float.valueOf(offset.height) : null, (float) object.optDouble("imageRotation", 0.0));
        String filter = filterName(object);
        ColorProvider2 adjustments = CanvasUtils.parseAdjustments(object.optJSONObject("adjustments"));
        float cornerRadius = CanvasScale.relativeRadius(object.optDouble("cornerRadius", 0.0), frameWidth, frameHeight);
        float topLeading = CanvasScale.relativeRadius(object.optDouble("topLeadingRadius", 0.0), frameWidth, frameHeight);
        float topTrailing = CanvasScale.relativeRadius(object.optDouble("topTrailingRadius", 0.0), frameWidth, frameHeight);
        float bottomTrailing = CanvasScale.relativeRadius(object.optDouble("bottomTrailingRadius", 0.0), frameWidth, frameHeight);
        float bottomLeading = CanvasScale.relativeRadius(object.optDouble("bottomLeadingRadius", 0.0), frameWidth, frameHeight);
        long borderColor = parseColor(0L, optStringOrNull("borderColorHex", object));
        // Border width and the shadow are rescaled through canvasScale, while the radii are made
        // relative to the frame size by CanvasScale.relativeRadius, so the two kinds of value use
        // different units.
        float borderWidth = canvasScale.scaleValue(object.optDouble("borderWidth", 0.0));
        ShadowStyle shadow = parseShadow(object.optJSONObject("shadow"), canvasScale);
        return EditorObject.copyWith(editorObject, null, LayerType.CustomFrame, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, preview, media, 0L, borderColor, borderWidth, 0.0F, false, 0.0F, null, cornerRadius, individualCorners, topLeading, topTrailing, bottomTrailing, bottomLeading, 0.0F, false, locked, null, shadow, crop, aspect, filter, null, null, adjustments, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, mediaType, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1962685187, -19, -1025, 1048575);
    }

    /**
     * Builds a CustomFrame layer from a grid entry, using a single image. Candidate names come
     * first from gridImages objects, then from the plain imageNames array. The first one that
     * resolves is used, and the rest are ignored. With no resolvable name the media is empty and
     * the type is None.
     */
    public final EditorObject applyGrid(EditorObject editorObject, JSONObject object, CanvasScale canvasScale, FloatSize size) {
        List names = new ArrayList();
        for (JSONObject gridImage : (List<JSONObject>) toObjectList(object.optJSONArray("gridImages"))) {
            String imageName = optStringOrNull("imageName", gridImage);
            if (imageName != null) {
                names.add(imageName);
            }
        }
        names.addAll((Collection) toStringList(object.optJSONArray("imageNames")));
        // The first image that resolves to a media file is used.
        ListIterator iterator = names.listIterator(0);
        String media;
        // The loop resets media to null before each check, so it ends either with the first
        // non-blank resolved name or with null once the list is exhausted.
        do {
            ListIterator it = iterator;
            boolean hasNext = it.hasNext();
            media = null;
            if (!hasNext) {
                break;
            }
            String resolved = resolveMedia((String) it.next());
            if (!kotlin.text.StringsKt.isBlank(resolved)) {
                media = resolved;
            }
        } while (media == null);
        if (media == null) {
            media = "";
        }
        MediaType2 mediaType = kotlin.text.StringsKt.isBlank(media) ? MediaType2.None : mediaTypeOf(media, false);
        float cornerRadius = CanvasScale.relativeRadius(object.optDouble("cornerRadius", 0.0), size.width, size.height);
        String backgroundHex = optStringOrNull("backgroundColor", object);
        // The grid's background color falls back to the item's existing fill color, while a
        // missing border color becomes 0.
        long backgroundColor = parseColor(editorObject.fillColor, backgroundHex);
        long borderColor = parseColor(0L, optStringOrNull("borderColor", object));
        float borderWidth = canvasScale.scaleValue(object.optDouble("borderWidth", 0.0));
        return EditorObject.copyWith(editorObject, null, LayerType.CustomFrame, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, media, media, backgroundColor, borderColor, borderWidth, 0.0F, false, 0.0F, null, cornerRadius, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, mediaType, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -277251, -1, -1025, 1048575);
    }

    /**
     * Builds a base object shared by every type, then returns the per-type result from the switch;
     * an unknown objectType returns null. Geometry is stored as fractions of the canvas size: for
     * example, a width of 540 on a 1080-wide canvas becomes 0.5, and a missing position defaults
     * to the centre, 0.5. Missing width and height default to 35% and 18% of the canvas.
     */
    public final EditorObject parseObject(JSONObject object, CanvasScale canvasScale) throws IOException {
        FloatSize targetSize = canvasScale.targetSize;
        FloatSize canvasSize = canvasScale.canvasSize;
        String objectType = (object.optString("objectType")).toLowerCase(Locale.US);
        JSONObject data = object.optJSONObject("data");
        if (data == null) {
            data = new JSONObject();
        }
        String id = optStringOrNull("id", object);
        String objectId = id == null ? java.util.UUID.randomUUID().toString() : id;
        float canvasWidth = canvasSize.width;
        float canvasHeight = canvasSize.height;
        double widthPx = object.optDouble("width", canvasWidth * 0.35);
        double canvasHeightD = canvasHeight;
        double heightPx = object.optDouble("height", 0.18 * canvasHeightD);
        double canvasWidthD = canvasWidth;
        // Width is clamped to 0.005 to 24 and height to 0.005 to 4 canvas units, so tiny or huge
        // values cannot collapse or explode the layout. A zero canvas side would still divide by
        // zero here.
        float width = kotlin.ranges.RangesKt.coerceIn((float) (widthPx / canvasWidthD), 0.005F, 24.0F);
        float height = kotlin.ranges.RangesKt.coerceIn((float) (heightPx / canvasHeightD), 0.005F, 4.0F);
        float positionX = (float) (object.optDouble("positionX", canvasWidthD / 2.0) / canvasWidthD);
        float positionY = (float) (object.optDouble("positionY", canvasHeightD / 2.0) / canvasHeightD);
        // Rotation arrives in radians and is stored in degrees, which renderEraseMask later passes
        // to Canvas.rotate.
        float rotation = (float) Math.toDegrees(object.optDouble("rotation", 0.0));
        String colorHex = optStringOrNull("colorHex", object);
        long color = parseColor(objectType.equals("text") ? 4278190080L : 4288585380L, colorHex);
        double colorOpacity = kotlin.ranges.RangesKt.coerceIn(object.optDouble("colorOpacity", 1.0), 0.0, 1.0);
        if (!(colorOpacity >= 1.0)) {
            // Scale the alpha channel by the color opacity.
            color = color & 0xffffffL | kotlin.ranges.RangesKt.coerceIn((long) ((color >>> 24 & 0xffL) * colorOpacity), 0L, 255L) << 24;
        }
        float opacity = kotlin.ranges.RangesKt.coerceIn((float) object.optDouble("opacity", 1.0), 0.0F, 1.0F);
        boolean locked = object.optBoolean("isLock", false);
        boolean positionLocked = object.optBoolean("isPositionLocked", false);
        String blendName = optStringOrNull("blendMode", object);
        if (blendName == null) {
            blendName = "";
        }
        StringBuilder letters = new StringBuilder();
        int blendLength = blendName.length();
        // The blend mode name is reduced to its letters before matching, so "soft-light" and "Soft
        // Light" both become "softlight". That key is compared with the lower-cased BlendMode2
        // names, and no match gives Normal.
        for (int i = 0; i < blendLength; i++) {
            char c = blendName.charAt(i);
            if (Character.isLetter(c)) {
                letters.append(c);
            }
        }
        String blendKey = (letters.toString()).toLowerCase(Locale.US);
        Iterator blendModes = java.util.Arrays.asList(BlendMode2.values()).iterator();
        Object match;
        String candidate;
        do {
            if (!blendModes.hasNext()) {
                match = null;
                break;
            }
            match = blendModes.next();
            candidate = ((BlendMode2) match).name().toLowerCase(Locale.US);
        } while (!candidate.equals(blendKey));
        BlendMode2 found = (BlendMode2) match;
        BlendMode2 blendMode = found == null ? BlendMode2.Normal : found;
        LayerType textLayer = LayerType.Text;
        // The base object is typed as Text. Every case below replaces the layer type except
        // "text", which keeps it. The trailing integer arguments select which constructor and
        // copyWith values apply and must match the positions changed.
        EditorObject editorObject = new EditorObject(objectId, textLayer, positionX, positionY, width, height, rotation, null, null, null, color, 0L, 0.0F, null, opacity, locked, positionLocked, blendMode, 0.0F, false, null, null, 0L, 0L, null, null, null, null, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, 0, 0, 0, 0, null, -251660416, -1, -1, 1048575);
        float sizeWidth = (float) widthPx;
        float sizeHeight = (float) heightPx;
        // The pixel size from the JSON, before normalisation, is what the frame, crop and radius
        // helpers receive; the normalised width and height are already stored on editorObject.
        FloatSize size = new FloatSize(sizeWidth, sizeHeight);
        StrokeStyle solid = StrokeStyle.Solid;
        StrokeStyle dotted = StrokeStyle.Dotted;
        StrokeStyle dashed = StrokeStyle.Dashed;
        MediaType2 noMedia = MediaType2.None;
        LayerType imageLayer = LayerType.Image;
        switch (objectType) {
            case "customframe": {
                JSONObject customFrameData = data.optJSONObject("customFrameData");
                // Each compound type reads its fields from a nested object such as customFrameData
                // when present, and otherwise from data itself, so both layouts parse.
                return applyCustomFrame(editorObject, customFrameData != null ? customFrameData : data, canvasScale, size);
            }
            case "artwork": {
                JSONObject artworkData = data.optJSONObject("artworkData");
                return applyArtwork(editorObject, artworkData != null ? artworkData : data);
            }
            case "grid": {
                JSONObject gridData = data.optJSONObject("gridData");
                return applyGrid(editorObject, gridData != null ? gridData : data, canvasScale, size);
            }
            case "line": {
                JSONObject lineData = data.optJSONObject("lineData");
                if (lineData != null) {
                    data = lineData;
                }
                String style = (data.optString("style", "solid")).toLowerCase(Locale.US);
                // "dash" is tested before "dot", so a style such as "dashdot" becomes dashed for
                // both the text mode and the stroke style.
                boolean isDashed = kotlin.text.StringsKt.contains(style, "dash", false);
                boolean isDotted = kotlin.text.StringsKt.contains(style, "dot", false);
                TextMode textMode = isDashed ? TextMode.DashedLine : isDotted ? TextMode.DottedLine : TextMode.Line;
                String strokeHex = optStringOrNull("strokeColor", data);
                long strokeColor = parseColor(editorObject.fillColor, strokeHex);
                float scaledStroke = canvasScale.scaleValue(data.optDouble("strokeWidth", 10.0));
                // Stroke width is rescaled and then kept at 1 or more, so a zero or tiny width
                // still draws. The dash and gap lengths are rescaled but not clamped.
                float strokeWidth = scaledStroke < 1.0F ? 1.0F : scaledStroke;
                StrokeStyle strokeStyle = isDashed ? dashed : isDotted ? dotted : solid;
                LineEnd startEnd = parseLineEnd(optStringOrNull("startEndpoint", data));
                LineEnd endEnd = parseLineEnd(optStringOrNull("endEndpoint", data));
                boolean roundedEnds = data.optBoolean("roundedEnds", true);
                float dashLength = canvasScale.scaleValue(data.optDouble("dashLength", 24.0));
                float gapLength = canvasScale.scaleValue(data.optDouble("gapLength", 12.0));
                return EditorObject.copyWith(editorObject, null, LayerType.Shape, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, strokeColor, strokeWidth, 0.0F, false, 0.0F, strokeStyle, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F, null, textMode, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, startEnd, endEnd, roundedEnds, dashLength, gapLength, null, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -143363, -5, -993, 1048575);
            }
            case "text": {
                JSONObject textData = data.optJSONObject("textData");
                if (textData != null) {
                    data = textData;
                }
                int alignmentValue = data.optInt("alignment", 1);
                // Alignment 0 maps to Start and 2 to End; every other value, including the default
                // 1, maps to Center.
                TextAlignment alignment = alignmentValue != 0 ? alignmentValue != 2 ? TextAlignment.Center : TextAlignment.End : TextAlignment.Start;
                String content = optStringOrNull("content", data);
                if (content == null) {
                    content = optStringOrNull("text", data);
                    if (content == null) {
                        content = "Text";
                    }
                }
                float fontSize = (float) data.optDouble("fontSize", 24.0);
                float canvasHeightForFont = canvasSize.height;
                float relativeFontSize = fontSize / (canvasHeightForFont < 1.0F ? 1.0F : canvasHeightForFont);
                // Line count is the number of newline characters plus one. Each line is estimated
                // at 1.15 times the font size plus the line spacing: with fontSize 40, no extra
                // spacing and two lines, 92 pixels, or about 0.048 of a 1920-high canvas. The box
                // only grows to fit this, never shrinks.
                int lines = 0;
                for (int i = 0; i < content.length(); i++) {
                    if (content.charAt(i) == '\n') {
                        lines++;
                    }
                }
                lines++;
                float textHeightPx = (fontSize * 1.15F + (float) data.optDouble("linespacing", 0.0)) * lines;
                float canvasHeightForText = canvasSize.height;
                float textHeight = textHeightPx / (canvasHeightForText < 1.0F ? 1.0F : canvasHeightForText);
                float boxHeight = Math.max(editorObject.height, textHeight);
                int textCaps = data.optInt("textcaps", 0);
                String fontName = optStringOrNull("font_file", data);
                if (fontName == null) {
                    fontName = optStringOrNull("fontname", data);
                    if (fontName == null) {
                        fontName = "sans-serif";
                    }
                }
                float clampedFontSize = kotlin.ranges.RangesKt.coerceIn(relativeFontSize, 0.008F, 4.0F);
                int fontWeight = kotlin.ranges.RangesKt.coerceIn(data.optInt("fontWeight", 400), 100, 900);
                // Letter and line spacing are converted by the ratio of target height to canvas
                // height, unlike the box height above, which uses the raw line spacing in canvas
                // pixels.
                float letterSpacing = (float) (data.optDouble("letterspacing", 0.0) * targetSize.height / canvasSize.height);
                float lineSpacing = (float) (data.optDouble("linespacing", 0.0) * targetSize.height / canvasSize.height);
                // Values outside [-1, 1] are given in percent.
                double circularValue = data.optDouble("circularValue", 0.0);
                // For example, 50 becomes 0.5, while 0.3 stays 0.3. Values beyond ±100 are then
                // clamped to ±1.
                float circular = kotlin.ranges.RangesKt.coerceIn((float) (!(Math.abs(circularValue) <= 1.0) ? circularValue / 100.0 : circularValue), -1.0F, 1.0F);
                // Background padding is rescaled and then divided by 100, and the background
                // corner radius is divided by 100 and clamped to 0 to 1. Any backgroundMode other
                // than exactly "fillBox" sets the wrap-text flag.
                return EditorObject.copyWith(editorObject, null, textLayer, 0.0F, 0.0F, 0.0F, boxHeight, 0.0F, content, null, null, 0L, parseColor(0L, optStringOrNull("strokeColor", data)), canvasScale.scaleValue(data.optDouble("strokeSize", 0.0)), 0.0F, false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, null, null, 0.0F, null, null, null, null, false, 0.0F, 0.0F, 0L, 0L, 0L, fontName, clampedFontSize, 0.0F, fontWeight, alignment, letterSpacing, lineSpacing, textCaps, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, circular, data.optBoolean("backgroundEnabled", false), parseColor(4294933109L, optStringOrNull("backgroundColor", data)), kotlin.ranges.RangesKt.coerceIn((float) data.optDouble("backgroundOpacity", 1.0), 0.0F, 1.0F), canvasScale.scaleValue(data.optDouble("backgroundPadding", 0.0)) / 100.0F, kotlin.ranges.RangesKt.coerceIn((float) (data.optDouble("backgroundCornerRadius", 0.0) / 100.0), 0.0F, 1.0F), !java.util.Objects.equals(data.optString("backgroundMode", "wrapText"), "fillBox"), false, null, null, null, false, 0.0F, 0.0F, null, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -12451, 267413503, -8, 1048575);
            }
            case "frame": {
                String videoName = "";
                JSONObject frameData = data.optJSONObject("frameData");
                if (frameData != null) {
                    data = frameData;
                }
                JSONObject videoData = data.optJSONObject("videoData");
                String frameName = resolveMedia(optStringOrNull("frameName", data));
                String imageName = resolveMedia(optStringOrNull("imageName", data));
                String resolvedVideo = videoData != null ? resolveVideoName(videoData) : null;
                if (resolvedVideo != null) {
                    videoName = resolvedVideo;
                }
                // As in applyCustomFrame, an image takes precedence over video data. The type is
                // derived from the video name only when there is no image but a video is present;
                // in every other case, including no media at all, the type is Image.
                String media = kotlin.text.StringsKt.isBlank(imageName) ? videoName : imageName;
                String thumbnail = resolveMedia(videoData != null ? optStringOrNull("thumbnailName", videoData) : null);
                String preview = kotlin.text.StringsKt.isBlank(thumbnail) ? media : thumbnail;
                FloatSize offset = parseSize(optStringOrNull("imageOffset", data));
                FloatSize imageSize = parseSize(optStringOrNull("imageSize", data));
                String maskName = resolveMedia(optStringOrNull("maskName", data));
                long frameTint = parseColor(0L, optStringOrNull("frameTintHex", data));
                MediaType2 mediaType = kotlin.text.StringsKt.isBlank(imageName) && !kotlin.text.StringsKt.isBlank(videoName) ? mediaTypeOf(videoName, true) : MediaType2.Image;
                float aspect = aspectRatio(imageSize);
                boolean frameLocked = editorObject.positionLocked || !data.optBoolean("canMove", true);
                // Frame offsets are taken as given, unlike the image and video cases, which
                // convert a centre point into an offset from the frame centre.
                BorderStyle crop = cropFor(sizeWidth < 1.0F ? 1.0F : sizeWidth, sizeHeight < 1.0F ? 1.0F : sizeHeight, imageSize, offset != null ? Float.valueOf(offset.width) : null, offset != null ? Float.valueOf(offset.height) : null, (float) data.optDouble("imageRotation", 0.0));
                String filter = filterName(data);
                ColorProvider2 adjustments = CanvasUtils.parseAdjustments(data.optJSONObject("adjustments"));
                // frameName is passed in two argument positions of copyWith, and the mask name and
                // frame tint ride along with it.
                return EditorObject.copyWith(editorObject, null, imageLayer, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, preview, media, 0L, 0L, 0.0F, 0.0F, false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, frameLocked, null, parseShadow(data.optJSONObject("shadow"), canvasScale), crop, aspect, filter, null, null, adjustments, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, mediaType, frameName, maskName, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, frameName, frameTint, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1946157827, -19, 1073734655, 1048575);
            }
            case "image": {
                JSONObject imageData = data.optJSONObject("imageData");
                if (imageData != null) {
                    data = imageData;
                }
                String imageName = resolveMedia(optStringOrNull("imageName", data));
                FloatSize imageSize = parseSize(optStringOrNull("imageSize", data));
                FloatSize imageCenter = parseSize(optStringOrNull("imageCenter", data));
                // The frame size is kept at 1 or more before the crop, so cropFor never divides by
                // zero. The cases below that still read sizeWidth and sizeHeight are never reached
                // after this one returns.
                if (sizeWidth < 1.0F) {
                    sizeWidth = 1.0F;
                }
                if (sizeHeight < 1.0F) {
                    sizeHeight = 1.0F;
                }
                boolean hidden = data.optBoolean("isHidden", false);
                float imageOpacity = kotlin.ranges.RangesKt.coerceIn((float) data.optDouble("imageOpacity", 1.0), 0.0F, 1.0F);
                MediaType2 mediaType = !kotlin.text.StringsKt.isBlank(imageName) ? mediaTypeOf(imageName, false) : noMedia;
                float aspect = aspectRatio(imageSize);
                // A hidden image gets alpha 0. Otherwise the object opacity and imageOpacity are
                // multiplied, so 0.8 × 0.5 gives 0.4.
                float imageAlpha = hidden ? 0.0F : kotlin.ranges.RangesKt.coerceIn(editorObject.opacity * imageOpacity, 0.0F, 1.0F);
                // imageCenter is converted into an offset from the frame centre: a centre of (300,
                // 200) in a 400 by 300 frame gives an offset of (100, 50). The angle difference
                // arrives in radians and is converted to degrees.
                BorderStyle crop = cropFor(sizeWidth, sizeHeight, imageSize, imageCenter != null ? Float.valueOf(imageCenter.width - sizeWidth / 2.0F) : null, imageCenter != null ? Float.valueOf(imageCenter.height - sizeHeight / 2.0F) : null, (float) Math.toDegrees(data.optDouble("imageAngleDiff", 0.0)));
                String filter = filterName(data);
                ColorProvider2 adjustments = CanvasUtils.parseAdjustments(data.optJSONObject("adjustments"));
                return EditorObject.copyWith(editorObject, null, imageLayer, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, imageName, imageName, 0L, parseColor(0L, optStringOrNull("borderColor", data)), canvasScale.scaleValue(data.optDouble("borderSize", 0.0)), 0.0F, false, 0.0F, null, 0.0F, false, 0.0F, 0.0F, 0.0F, 0.0F, imageAlpha, false, false, null, null, crop, aspect, filter, null, null, adjustments, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, mediaType, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1627403011, -19, -1025, 1048575);
            }
            case "shape": {
                JSONObject shapeData = data.optJSONObject("shapeData");
                if (shapeData != null) {
                    data = shapeData;
                }
                String shapeType = optStringOrNull("shapeType", data);
                // Underscores are removed and the key is lower-cased, so "rounded_rectangle"
                // matches a TextMode named RoundedRectangle. Any key ending in "star" becomes Star
                // before the name scan. An unknown shape becomes Rectangle.
                String shapeKey = (StringPrefixKt.replace(shapeType == null ? "" : shapeType, "_", "")).toLowerCase(Locale.US);
                TextMode textMode;
                if (!StringPrefixKt.endsWith(shapeKey, "star", false)) {
                    Iterator shapes = java.util.Arrays.asList(TextMode.values()).iterator();
                    Object shapeMatch;
                    String shapeCandidate;
                    do {
                        if (!shapes.hasNext()) {
                            shapeMatch = null;
                            break;
                        }
                        shapeMatch = shapes.next();
                        shapeCandidate = ((TextMode) shapeMatch).name().toLowerCase(Locale.US);
                    } while (!shapeCandidate.equals(shapeKey));
                    textMode = (TextMode) shapeMatch;
                    if (textMode == null) {
                        textMode = TextMode.Rectangle;
                    }
                } else {
                    textMode = TextMode.Star;
                }
                String legacyShapeType = optStringOrNull("legacyShapeType", data);
                String legacyShape = legacyShapeType == null ? "" : legacyShapeType;
                float cornerRadius = CanvasScale.relativeRadius(data.optDouble("cornerRadius", 0.0), size.width, size.height);
                long strokeColor = parseColor(0L, optStringOrNull("strokeColor", data));
                float strokeSize = canvasScale.scaleValue(data.optDouble("strokeSize", 0.0));
                String strokeStyleName = optStringOrNull("strokeStyle", data);
                String strokeKey = (strokeStyleName == null ? "" : strokeStyleName).toLowerCase(Locale.US);
                // As for lines, "dash" wins over "dot", and anything else, including a missing
                // style, gives Solid.
                StrokeStyle strokeStyle = kotlin.text.StringsKt.contains(strokeKey, "dash", false) ? dashed : kotlin.text.StringsKt.contains(strokeKey, "dot", false) ? dotted : solid;
                ShadowStyle shadow = parseShadow(data.optJSONObject("shadow"), canvasScale);
                return EditorObject.copyWith(editorObject, null, LayerType.Shape, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0L, strokeColor, strokeSize, 0.0F, false, 0.0F, strokeStyle, cornerRadius, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, shadow, null, 0.0F, null, textMode, legacyShape, null, false, 0.0F, 0.0F, 0L, 0L, 0L, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, null, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -268840963, -13, -1, 1048575);
            }
            case "video": {
                JSONObject videoData = data.optJSONObject("videoData");
                if (videoData != null) {
                    data = videoData;
                }
                String videoName = resolveVideoName(data);
                String thumbnail = resolveMedia(optStringOrNull("thumbnailName", data));
                FloatSize videoSize = parseSize(optStringOrNull("videoSize", data));
                FloatSize videoCenter = parseSize(optStringOrNull("videoCenter", data));
                float frameWidth = sizeWidth < 1.0F ? 1.0F : sizeWidth;
                float frameHeight = sizeHeight < 1.0F ? 1.0F : sizeHeight;
                // Times are given in seconds and stored in milliseconds.
                double durationSeconds = data.optDouble("duration", 0.0);
                long duration = (long) ((durationSeconds < 0.0 ? 0.0 : durationSeconds) * 1000.0);
                long endTime;
                if (data.has("endTime") && !data.isNull("endTime")) {
                    double endSeconds = data.optDouble("endTime", 0.0);
                    endTime = (long) ((endSeconds < 0.0 ? 0.0 : endSeconds) * 1000.0);
                } else {
                    endTime = duration;
                }
                String preview = kotlin.text.StringsKt.isBlank(thumbnail) ? videoName : thumbnail;
                MediaType2 mediaType = !kotlin.text.StringsKt.isBlank(videoName) ? mediaTypeOf(videoName, true) : noMedia;
                float aspect = aspectRatio(videoSize);
                boolean muted = data.optBoolean("isMuted", false);
                float volume = kotlin.ranges.RangesKt.coerceIn((float) data.optDouble("volume", 1.0), 0.0F, 1.0F);
                // Speed is clamped to 0.1 to 4 and volume to 0 to 1. The video centre is turned
                // into a crop offset from the frame centre, as for images.
                float speed = kotlin.ranges.RangesKt.coerceIn((float) data.optDouble("speed", 1.0), 0.1F, 4.0F);
                double startSeconds = data.optDouble("startTime", 0.0);
                long startTime = (long) ((startSeconds < 0.0 ? 0.0 : startSeconds) * 1000.0);
                BorderStyle crop = cropFor(frameWidth, frameHeight, videoSize, videoCenter != null ? Float.valueOf(videoCenter.width - frameWidth / 2.0F) : null, videoCenter != null ? Float.valueOf(videoCenter.height - frameHeight / 2.0F) : null, (float) Math.toDegrees(data.optDouble("videoAngleDiff", 0.0)));
                String filter = filterName(data);
                ColorProvider2 adjustments = CanvasUtils.parseAdjustments(data.optJSONObject("adjustments"));
                // The corner radius uses the pixel size without the clamp to 1 applied for the
                // crop above.
                float cornerRadius = CanvasScale.relativeRadius(data.optDouble("cornerRadius", 0.0), sizeWidth, sizeHeight);
                return EditorObject.copyWith(editorObject, null, imageLayer, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, preview, videoName, 0L, parseColor(0L, optStringOrNull("borderColor", data)), canvasScale.scaleValue(data.optDouble("borderSize", 0.0)), 0.0F, false, 0.0F, null, cornerRadius, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, false, null, parseShadow(data.optJSONObject("shadow"), canvasScale), crop, aspect, filter, null, null, adjustments, muted, volume, speed, startTime, endTime, duration, null, 0.0F, 0.0F, 0, null, 0.0F, 0.0F, 0, false, false, false, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, false, 0L, 0.0F, 0.0F, 0.0F, false, false, null, null, null, false, 0.0F, 0.0F, mediaType, null, null, null, null, null, false, false, null, null, 0.0F, 0.0F, 0.0F, null, null, null, 0L, false, 0L, 0.0F, null, 0, 0L, 0L, 0, 0, 0, 0.0F, 0.0F, 0.0F, 0L, 0.0F, null, null, -1879323395, -2035, -1025, 1048575);
            }
            default:
                break;
        }
        return null;
    }

    // Returns remote and content URIs unchanged; otherwise looks the file name up among the media files.
    public final String resolveMedia(String name) {
        // Null, blank, and the literal string "null" all give an empty string, which callers test
        // with isBlank to mean "no media".
        if (name != null) {
            boolean blank = kotlin.text.StringsKt.isBlank(name);
            String uriString = null;
            if (blank || name.equals("null")) {
                name = null;
            }
            if (name != null) {
                if (StringPrefixKt.startsWith(name, "http://", false) || StringPrefixKt.startsWith(name, "https://", false) || StringPrefixKt.startsWith(name, "content://", false)) {
                    return name;
                }
                // Both forward slashes and backslashes are stripped, and the result is lower-cased
                // before lookup, so "folder\\Img.PNG" looks up "img.png". A name with no matching
                // file under baseDir gives an empty string rather than the raw name.
                String afterSlash = kotlin.text.StringsKt.substringAfterLast(name, '/', name);
                String fileName = kotlin.text.StringsKt.substringAfterLast(afterSlash, '\\', afterSlash);
                Map mediaFiles = (Map) mediaFilesByName.getValue();
                String key = fileName.toLowerCase(Locale.US);
                File file = (File) mediaFiles.get(key);
                if (file != null) {
                    URI uri = file.toURI();
                    if (uri != null) {
                        uriString = uri.toString();
                    }
                }
                if (uriString != null) {
                    return uriString;
                }
            }
        }
        return "";
    }

    /**
     * When mediaKind equals "animated", an animated image name is preferred if it resolves to a
     * file or URI. Otherwise, or when it does not resolve, videoName is used, which may also
     * resolve to an empty string.
     */
    public final String resolveVideoName(JSONObject object) {
        if (StringPrefixKt.stringEquals(optStringOrNull("mediaKind", object), "animated", true)) {
            String animated = resolveMedia(optStringOrNull("animatedImageName", object));
            if (!kotlin.text.StringsKt.isBlank(animated)) {
                return animated;
            }
        }
        return resolveMedia(optStringOrNull("videoName", object));
    }

    /** The string at key, or null when the key is missing or holds JSON null. */
    private static String optStringOrNull(String key, JSONObject object) {
        // org.json's optString turns a non-string value such as a number or boolean into its text
        // form, so numeric ids come back as strings.
        return object.has(key) && !object.isNull(key) ? object.optString(key) : null;
    }

    /**
     * A null array yields an empty list, and JSON null entries are skipped, so the list can be
     * shorter than the array and indexes do not line up with it.
     */
    private static List toStringList(JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++) {
            if (!array.isNull(i)) {
                list.add(array.optString(i));
            }
        }
        return list;
    }

    /**
     * Entries that are not JSON objects, including nulls, nested arrays and strings, are dropped;
     * a null array yields an empty list.
     */
    private static List toObjectList(JSONArray array) {
        ArrayList list = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /** Every file under baseDir by its lower-cased name (the first one found wins). */
    private Map listMediaFiles() {
        // The walk visits baseDir itself and every nested directory, but only regular files are
        // stored. Two files with the same name in different folders collide, and only the one the
        // walk reaches first can be resolved.
        LinkedHashMap files = new LinkedHashMap();
        for (File file : kotlin.sequences.SequencesKt.asIterable(kotlin.io.FilesKt.walk(this.baseDir, kotlin.io.FileWalkDirection.TOP_DOWN))) {
            if (file.isFile()) {
                files.putIfAbsent(file.getName().toLowerCase(Locale.US), file);
            }
        }
        return files;
    }
}
