/*
 * Builds one EditorObject from a JSONObject and gives every field a default, so sparse or partial
 * JSON still yields a complete object. Scalars come from the org.json opt getters with literal
 * fallbacks. Each enum field is resolved by a case-insensitive scan over that enum's values, with
 * a fixed fallback constant. Shadow and filter sub-objects are read inline, while crop, gradient,
 * adjustments and stroke data go to CanvasUtils helpers, and several values are clamped into
 * ranges along the way. As a Kotlin one-argument function reference, the parser can be passed
 * around as a function value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extending FunctionReferenceImpl and implementing Function1 lets an instance stand wherever a
 * one-argument Kotlin function is expected. The reference metadata points at
 * CanvasUtils.objectFromJson.
 */
public final class EditorObjectParser extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
   /**
    * Shared instance. Arity 1 matches the single argument of invoke, which is where calls through
    * this reference land.
    */
   public static final EditorObjectParser OBJECT_FROM_JSON = new EditorObjectParser(1, CanvasUtils.class, "objectFromJson", "objectFromJson(Lorg/json/JSONObject;)List/composable/canvascarousel/model/EditorObject;", 1);

    /**
     * The argument must be a JSONObject, and any other type fails the cast. The result is never
     * null: every field either has a default or falls back to an enum constant.
     */
    @Override
    public final Object invoke(Object object) {
        JSONObject json = (JSONObject)object;
        // Acts as a null check, so a null argument throws NullPointerException here before any
        // field is read.
        json.getClass();

        String rawId = json.optString("id");
        // optString gives "" for a missing key, so isBlank covers both absent and whitespace-only
        // ids. For example, "id":"  " gets a fresh random UUID, while "id":"a1" is kept as "a1".
        // Objects parsed without ids therefore still get distinct ids.
        String id = kotlin.text.StringsKt.isBlank(rawId) ? UUID.randomUUID().toString() : rawId;
        id.getClass();

        String typeName = json.optString("type");
        typeName.getClass();

        // Enum values are matched by name ignoring case; unknown names fall back to a default
        LayerType[] layerTypes = LayerType.values();
        // The loop returns the first constant whose name equals typeName ignoring case, so "TEXT"
        // and "text" both select LayerType.Text. The scan leaves type null when nothing matches,
        // which includes the "" that a missing key produces.
        int l = layerTypes.length;
        LayerType type;
        int count= 0;
        while(true) {
            if (count >= l) {
                type = null;
                break;
            }

            type = layerTypes[count];
            if (StringPrefixKt.equalsIgnoreCase(type.name(), typeName, true)) {
                break;
            }

            ++count;
        }

        // Missing or unrecognised type names become Text rather than failing the parse.
        if (type == null) {
            type = LayerType.Text;
        }

        // When the keys are absent, position defaults to 0.5, 0.5, size to 0.35 by 0.18, and
        // rotation to 0.
        float x = (float)json.optDouble("x", (double)0.5F);
        float y = (float)json.optDouble("y", (double)0.5F);
        float width = (float)json.optDouble("width", 0.35);
        float height = (float)json.optDouble("height", 0.18);
        float rotation = (float)json.optDouble("rotation", (double)0.0F);
        String content = json.optString("content");
        content.getClass();
        String previewUri = json.optString("previewUri");
        previewUri.getClass();
        String mediaUri = json.optString("mediaUri");
        mediaUri.getClass();

        String shapeName = json.optString("shape");
        shapeName.getClass();
        // Uses the same name scan as the layer type, and unknown or missing names fall back to
        // ShapeType.Rectangle.
        ShapeType[] shapeArray = ShapeType.values();
        int c = shapeArray.length;

        ShapeType shapeType;
         count = 0 ;
        while(true) {
            if (count >= c) {
                shapeType = null;
                break;
            }

            shapeType = shapeArray[count];
            if (StringPrefixKt.equalsIgnoreCase(shapeType.name(), shapeName, true)) {
                break;
            }

            ++count;
        }

        if (shapeType == null) {
            shapeType = ShapeType.Rectangle;
        }

        // Fill falls back to a fixed constant when absent, and stroke color to 0.
        long fillColor = json.optLong("fillColor", 4288585380L);
        long strokeColor = json.optLong("strokeColor", 0L);
        float strokeWidth = (float)json.optDouble("strokeWidth", (double)0.0F);
        float borderBlur = (float)json.optDouble("borderBlur", (double)0.0F);
        // borderEnabled defaults to true, unlike most flags in this method, which default to
        // false.
        boolean borderEnabled = json.optBoolean("borderEnabled", true);
        float borderOpacity = (float)json.optDouble("borderOpacity", (double)1.0F);
        String strokeStyleName = json.optString("strokeStyle");
        strokeStyleName.getClass();
        // Stroke style names are matched the same way, with StrokeStyle.Solid as the fallback.
        StrokeStyle[] strokeStyleArray = StrokeStyle.values();
        int strokSize = strokeStyleArray.length;

        StrokeStyle styleType;
        int count3 = 0;
        while(true) {
            if (count3 >= strokSize) {
                styleType = null;
                break;
            }

            styleType = strokeStyleArray[count3];
            if (StringPrefixKt.equalsIgnoreCase(styleType.name(), strokeStyleName, true)) {
                break;
            }

            ++count3;
        }

        if (styleType == null) {
            styleType = StrokeStyle.Solid;
        }

        float cornerRadius = (float)json.optDouble("cornerRadius", (double)0.0F);
        // The four per-corner radii are read whether or not cornersIndependent is set, and each
        // defaults to 0.
        boolean cornersIndependent = json.optBoolean("cornersIndependent", false);
        float tl = (float)json.optDouble("cornerTopLeft", (double)0.0F);
        float tr = (float)json.optDouble("cornerTopRight", (double)0.0F);
        float br = (float)json.optDouble("cornerBottomRight", (double)0.0F);
        float bl = (float)json.optDouble("cornerBottomLeft", (double)0.0F);
        // Opacity is clamped to 0..1, so 1.7 becomes 1.0 and -0.2 becomes 0.0.
        float opacity = kotlin.ranges.RangesKt.coerceIn((float)json.optDouble("opacity", (double)1.0F), (float)0.0F, (float)1.0F);
        boolean locked = json.optBoolean("locked", false);
        boolean positionLocked = json.optBoolean("positionLocked", false);
        String blendModeName = json.optString("blendMode");
        blendModeName.getClass();
        // Blend mode names fall back to BlendMode2.Normal.
        BlendMode2[] blendModeArray = BlendMode2.values();
        int blendSize = blendModeArray.length;

        BlendMode2 blendType;
         count3 = 0;
        while(true) {
            if (count3 >= blendSize) {
                blendType = null;
                break;
            }

            blendType = blendModeArray[count3];
            if (StringPrefixKt.equalsIgnoreCase(blendType.name(), blendModeName, true)) {
                break;
            }

            ++count3;
        }

        if (blendType == null) {
            blendType = BlendMode2.Normal;
        }

        String imageFilter = json.optString("imageFilter");
        imageFilter.getClass();
        // The TextMode scan compares against the value under the "shapeType" key, which is
        // separate from the "shape" key used for ShapeType. Its fallback is TextMode.Rectangle.
        String shapeTypeName = json.optString("shapeType");
        shapeTypeName.getClass();
        TextMode[] modeArray = TextMode.values();
        int textSize = modeArray.length;

        TextMode textType;
        int textCount = 0;
        while(true) {
            if (textCount >= textSize) {
                textType = null;
                break;
            }

            textType = modeArray[textCount];
            if (StringPrefixKt.equalsIgnoreCase(textType.name(), shapeTypeName, true)) {
                break;
            }

            ++textCount;
        }

        if (textType == null) {
            textType = TextMode.Rectangle;
        }

        String legacyShapeType = json.optString("legacyShapeType");
        legacyShapeType.getClass();

        // optJSONObject yields null when "adjustments" is absent or is not an object, and that
        // null is passed straight to parseAdjustments.
        ColorProvider2 adjustments = CanvasUtils.parseAdjustments(json.optJSONObject("adjustments"));
        JSONObject shadowJson = json.optJSONObject("shadow");

        // A missing "shadow" object and a present one lacking a key give the same values:
        // disabled, the fixed default color, opacity 0.25, blur 20, distance 10 and angle 90.
        boolean shadowEnabled = false;
        long shadowColorValue;
        if (shadowJson != null) {
            shadowEnabled = shadowJson.optBoolean("enabled", false);
            shadowColorValue = shadowJson.optLong("color", 4278190080L);
        } else {
            shadowColorValue = 4278190080L;
        }

        long shadowColor = shadowColorValue;
        float shadowOpacity = 0.25F;
        if (shadowJson != null) {
            shadowOpacity = (float) shadowJson.optDouble("opacity", (double) 0.25F);
        }

        float blur = 20.0F;
        if (shadowJson != null) {
            blur = (float) shadowJson.optDouble("blur", (double) 20.0F);
        }

        float distance = 10.0F;
        if (shadowJson != null) {
            distance = (float) shadowJson.optDouble("distance", (double) 10.0F);
        }

        float angle = 90.0F;
        if (shadowJson != null) {
            angle = (float) shadowJson.optDouble("angle", (double) 90.0F);
        }

        // Constructor order is enabled, color, opacity, blur, distance, angle.
        ShadowStyle shadow = new ShadowStyle(shadowEnabled, shadowColor, shadowOpacity, blur, distance, angle);
        BorderStyle crop = CanvasUtils.parseCrop(json.optJSONObject("crop"));
        float mediaAspect = (float)json.optDouble("mediaAspect", (double)0.0F);
        boolean isArtwork = json.optBoolean("isArtwork", false);
        JSONObject filterJson = json.optJSONObject("filter");

        // Filter defaults, whether "filter" is missing or partial, are preset 0, brightness 0,
        // contrast 1, saturation 1 and warmth 0.
        int filterPreset = 0;
        if (filterJson != null) {
            filterPreset = filterJson.optInt("preset", 0);
        }

        float filBright = 0.0F;
        if (filterJson != null) {
            filBright = (float) filterJson.optDouble("brightness", (double) 0.0F);
        }

        float filCont = 1.0F;
        if (filterJson != null) {
            filCont = (float) filterJson.optDouble("contrast", (double) 1.0F);
        }

        float filSat = 1.0F;
        if (filterJson != null) {
            filSat = (float) filterJson.optDouble("saturation", (double) 1.0F);
        }

        float filWarm = 0.0F;
        if (filterJson != null) {
            filWarm = (float) filterJson.optDouble("warmth", (double) 0.0F);
        }

        // Preset is read first but passed last to Filter.
        Filter filter = new Filter(filBright, filCont, filSat, filWarm, filterPreset);
        boolean muted = json.optBoolean("muted", false);
        // Volume is clamped to 0..1 and speed to 0.1..4. For example, speed 0 becomes 0.1 and
        // speed 10 becomes 4.
        float volume = kotlin.ranges.RangesKt.coerceIn((float)json.optDouble("volume", (double)1.0F), (float)0.0F, (float)1.0F);
        float speed = kotlin.ranges.RangesKt.coerceIn((float)json.optDouble("speed", (double)1.0F), (float)0.1F, (float)4.0F);
        long rawTrimStartMs = json.optLong("trimStartMs", 0L);
        // Negative millisecond values are raised to 0, so -500 becomes 0. The same applies to trim
        // end and duration below.
        long trimStartMs = rawTrimStartMs < 0L ? 0L : rawTrimStartMs;
        long rawTrimEndMs = json.optLong("trimEndMs", 0L);
        long trimEndMs = rawTrimEndMs < 0L ? 0L : rawTrimEndMs;
        long rawDurationMs = json.optLong("durationMs", 0L);
        long durationMs = rawDurationMs < 0L ? 0L : rawDurationMs;
        // The two-argument optString returns "sans-serif" only when the key is absent.
        String fontName = json.optString("fontName", "sans-serif");
        fontName.getClass();
        float fontSize = (float)json.optDouble("fontSize", 0.055);
        float baseWidth = (float)json.optDouble("baseWidth", (double)0.0F);
        // Negative widths are raised to 0, and the same holds for straightWidth.
        if (baseWidth < 0.0F) {
           baseWidth = 0.0F;
        }

        float straightWidth = (float)json.optDouble("straightWidth", (double)0.0F);
        if (straightWidth < 0.0F) {
           straightWidth = 0.0F;
        }

        // Font weight defaults to 400 when absent.
        int fontWeight = json.optInt("fontWeight", 400);

        String textAlign = json.optString("textAlignment");
        textAlign.getClass();
        TextAlignment[] textAlignmentArray = TextAlignment.values();
        int alignCount = textAlignmentArray.length;
        int num = 0;

        TextAlignment textAlignment;
        while(true) {
            if (num >= alignCount) {
               textAlignment = null;
               break;
            }

            textAlignment = textAlignmentArray[num];
            if (StringPrefixKt.equalsIgnoreCase(textAlignment.name(), textAlign, true)) {
               break;
            }

            ++num;
        }

        if (textAlignment == null) {
            // Unknown or missing alignment names center the text.
            textAlignment = TextAlignment.Center;
        }

        float letterSpacing = (float)json.optDouble("letterSpacing", (double)0.0F);
        float lineSpacing = (float)json.optDouble("lineSpacing", (double)0.0F);
        int textCaps = json.optInt("textCaps", 0);
        boolean textItalic = json.optBoolean("textItalic", false);
        boolean textUnderline = json.optBoolean("textUnderline", false);
        boolean textStrikethrough = json.optBoolean("textStrikethrough", false);
        // The three font adjustment axes are each clamped to -100..100, so 150 becomes 100.
        float fontAdjustWeight = kotlin.ranges.RangesKt.coerceIn((float)json.optDouble("fontAdjustWeight", (double)0.0F), (float)-100.0F, (float)100.0F);
        float fontAdjustWidth = kotlin.ranges.RangesKt.coerceIn((float)json.optDouble("fontAdjustWidth", (double)0.0F), (float)-100.0F, (float)100.0F);
        float fontAdjustSlant = kotlin.ranges.RangesKt.coerceIn((float)json.optDouble("fontAdjustSlant", (double)0.0F), (float)-100.0F, (float)100.0F);
        float perspectiveX = (float)json.optDouble("perspectiveX", (double)0.0F);
        float perspectiveY = (float)json.optDouble("perspectiveY", (double)0.0F);
        // Curve is clamped to -1..1.
        float curve = kotlin.ranges.RangesKt.coerceIn((float)json.optDouble("curve", (double)0.0F), (float)-1.0F, (float)1.0F);
        boolean textBackgroundEnabled = json.optBoolean("textBackgroundEnabled", false);
        // Text background color falls back to a fixed constant, padding to 0.02, and wrapping to
        // true.
        long textBackgroundColor = json.optLong("textBackgroundColor", 4294933109L);
        float textBackgroundOpacity = (float)json.optDouble("textBackgroundOpacity", (double)1.0F);
        float textBackgroundPadding = (float)json.optDouble("textBackgroundPadding", 0.02);
        float textBackgroundCornerRadius = (float)json.optDouble("textBackgroundCornerRadius", (double)0.0F);
        boolean textBackgroundWrapText = json.optBoolean("textBackgroundWrapText", true);
        boolean textBackgroundInverted = json.optBoolean("textBackgroundInverted", false);
        // The background gradient is parsed by the same helper as the main gradient further down.
        SpanStyle textBackgroundGradient = CanvasUtils.parseGradient(json.optJSONObject("textBackgroundGradient"));

        String lineStartStr = json.optString("lineStart");
        lineStartStr.getClass();
        LineEnd[] lineEndArray = LineEnd.values();
        int lineEndSize = lineEndArray.length;
        int lineEndCount = 0;
        LineEnd lineStart;
        while(true) {
            if (lineEndCount >= lineEndSize) {
               lineStart = null;
               break;
            }

            lineStart = lineEndArray[lineEndCount];
            if (StringPrefixKt.equalsIgnoreCase(lineStart.name(), lineStartStr, true)) {
               break;
            }

            ++lineEndCount;
        }

        // LineEnd.None is the shared fallback for both lineStart and lineEnd.
        LineEnd end = LineEnd.None;

        if (lineStart == null) {
           lineStart = end;
        }

        String lineEndStr = json.optString("lineEnd");
        lineEndStr.getClass();

        // This is a second scan over the same LineEnd values, matched against the "lineEnd" key.
        LineEnd[] lineEndAry = LineEnd.values();
        int sizeEnd = lineEndAry.length;
        int countEnd = 0;
        LineEnd lineEnd;
        while(true) {
            if (countEnd >= sizeEnd) {
               lineEnd = null;
               break;
            }

            lineEnd = lineEndAry[countEnd];
            if (StringPrefixKt.equalsIgnoreCase(lineEnd.name(), lineEndStr, true)) {
               break;
            }

            ++countEnd;
        }

        if (lineEnd == null) {
           lineEnd = end;
        }

        // Rounded line ends default to true, with dash length 8 and gap 6.
        boolean roundedLineEnds = json.optBoolean("roundedLineEnds", true);
        float lineDashLength = (float)json.optDouble("lineDashLength", (double)8.0F);
        float lineDashGap = (float)json.optDouble("lineDashGap", (double)6.0F);

        String frameMediaKindStr = json.optString("frameMediaKind");
        frameMediaKindStr.getClass();
        MediaType2[] mediaTypeArray = MediaType2.values();
        int mediaSize = mediaTypeArray.length;

        MediaType2 frameMediaKind;
        int mediaCount = 0;
        while(true) {
            if (mediaCount >= mediaSize) {
              frameMediaKind = null;
              break;
            }

            frameMediaKind = mediaTypeArray[mediaCount];
            if (StringPrefixKt.equalsIgnoreCase(frameMediaKind.name(), frameMediaKindStr, true)) {
              break;
            }

            ++mediaCount;
        }

        // MediaType2.None is reused as the fallback for the frame media kind and for each puzzle
        // piece's kind.
        MediaType2 mediaType = MediaType2.None;

        if (frameMediaKind == null) {
          frameMediaKind = mediaType;
        }

        String frameMediaUri = json.optString("frameMediaUri");
        frameMediaUri.getClass();
        String maskUri = json.optString("maskUri");
        maskUri.getClass();

        // Each side of the frame padding is read separately and defaults to 0.
        float framePaddingLeft =(float) json.optDouble("framePaddingLeft", (double)0.0F);
        float framePaddingTop =(float) json.optDouble("framePaddingTop", (double)0.0F);
        float framePaddingRight =(float) json.optDouble("framePaddingRight", (double)0.0F);
        float framePaddingBottom =(float) json.optDouble("framePaddingBottom", (double)0.0F);

        float frameDefaultAngle = (float)json.optDouble("frameDefaultAngle", (double)0.0F);
  
        String bgOriginalUri = json.optString("bgOriginalUri");
        bgOriginalUri.getClass();

        String bgCutoutUri = json.optString("bgCutoutUri");
        bgCutoutUri.getClass();

        String bgCutoutTrimmedUri = json.optString("bgCutoutTrimmedUri");
        bgCutoutTrimmedUri.getClass();

        boolean bgRemoveEnabled = json.optBoolean("bgRemoveEnabled", false);
        boolean bgTrimEnabled = json.optBoolean("bgTrimEnabled", false);

        String eraserOriginalUri = json.optString("eraserOriginalUri");
        eraserOriginalUri.getClass();
        
        String eraseMaskUri = json.optString("eraseMaskUri");
        eraseMaskUri.getClass();

        float eraseMaskRefWidth = (float)json.optDouble("eraseMaskRefWidth", (double)0.0F);
        float eraseMaskRefHeight = (float)json.optDouble("eraseMaskRefHeight", (double)0.0F);
        float eraseMaskRefFont = (float)json.optDouble("eraseMaskRefFont", (double)0.0F);

        // The erase mask's reference crop is parsed by the same parseCrop used for crop and
        // frameCrop.
        BorderStyle eraseMaskRefCrop = CanvasUtils.parseCrop(json.optJSONObject("eraseMaskRefCrop"));

        SpanStyle gradient = CanvasUtils.parseGradient(json.optJSONObject("gradient"));
        String framePreviewUri = json.optString("framePreviewUri");
        framePreviewUri.getClass();
        long frameTintColor = json.optLong("frameTintColor", 0L);
        boolean tintEnabled = json.optBoolean("tintEnabled", false);
        long tintColor = json.optLong("tintColor", 0L);
        // Tint alpha defaults to 0.5 and is clamped to 0..1.
        float tintAlpha = kotlin.ranges.RangesKt.coerceIn((float)json.optDouble("tintAlpha", (double)0.5F), (float)0.0F, (float)1.0F);
        BorderStyle frameCrop = CanvasUtils.parseCrop(json.optJSONObject("frameCrop"));
        float framePadding = (float)json.optDouble("framePadding", (double)0.0F);
        
        // The mapper passed to parseObjectList returns each element unchanged.
        List drawingStrokes = CanvasUtils.parseObjectList(json.optJSONArray("drawingStrokes"), (kotlin.jvm.functions.Function1) stroke -> stroke);
        // Ink strokes stay as a raw string, defaulting to "", with no parsing here.
        String inkStrokes = json.optString("inkStrokes", "");
        inkStrokes.getClass();
        int inkRasterWidth = json.optInt("inkRasterWidth", 0);
        long inkPickedColor = json.optLong("inkPickedColor", 0L);
        long inkColor = json.optLong("inkColor", 0L);
        int puzzleKind = json.optInt("puzzleKind", 0);
        int puzzleTheme = json.optInt("puzzleTheme", 0);
        int puzzlePieceCount = json.optInt("puzzlePieceCount", 0);
        // Both paddings default to 4. With only puzzlePadding set to 6, both become 6; with only
        // puzzleLayoutPadding set to 2, they are 4 and 2.
        float puzzlePadding = (float)json.optDouble("puzzlePadding", (double)4.0F);
        // The layout padding falls back to the plain puzzle padding
        float puzzleLayoutPadding = (float)json.optDouble("puzzleLayoutPadding", json.optDouble("puzzlePadding", 4.0));
        float puzzleCorner = (float)json.optDouble("puzzleCorner", (double)0.0F);
        long puzzleBgColor = json.optLong("puzzleBgColor", 0L);
        float puzzleBgCorner = (float)json.optDouble("puzzleBgCorner", (double)0.0F);

        JSONArray lineOffsetsJson = json.optJSONArray("puzzleLineOffsets");
        // A single empty list serves as the value for both absent puzzle arrays.
        List offsets = EmptyItems.EMPTY;

        List lineOffsets;
        if (lineOffsetsJson != null) {
           int lineCount = lineOffsetsJson.length();
           // The list is presized to the array length. Entries that cannot be read as numbers
           // become 0, so [1, "x", 2.5] gives [1.0, 0.0, 2.5].
           ArrayList offsetList = new ArrayList(lineCount);
           lineOffsets = offsetList;

           for(int i = 0; i < lineCount; ++i) {
              offsetList.add((float)lineOffsetsJson.optDouble(i, (double)0.0F));
           }
        } else {
           lineOffsets = offsets;
        }

        // Each element of "puzzlePieces" may be an object holding full piece settings or a plain
        // string.
        JSONArray puzzleArray = json.optJSONArray("puzzlePieces");
        List puzzlePieces;
        if (puzzleArray !=null) {
          List pieceList = new ArrayList();
          int pieceCount = puzzleArray.length();

          for(int i = 0; i < pieceCount; ++i) {
              JSONObject pieceJson = puzzleArray.optJSONObject(i);
              if (pieceJson != null) {
                   String pieceMediaUri = pieceJson.optString("mediaUri");
                   pieceMediaUri.getClass();
      
                   String piecePreviewUri = pieceJson.optString("previewUri");
                   piecePreviewUri.getClass();

                  String pieceMediaKindName = pieceJson.optString("mediaKind");
                  pieceMediaKindName.getClass();
                  MediaType2[] media2TypeArray = MediaType2.values();
                  int media2Size = media2TypeArray.length;

                  MediaType2 pieceMediaKind;
                  int kindIndex = 0;
                  while(true) {
                      if (kindIndex >= media2Size) {
                        pieceMediaKind = null;
                        break;
                      }

                      pieceMediaKind = media2TypeArray[kindIndex];
                      if (StringPrefixKt.equalsIgnoreCase(pieceMediaKind.name(), pieceMediaKindName, true)) {
                        break;
                      }

                      ++kindIndex;
                  }

                  if (pieceMediaKind == null) {
                     pieceMediaKind = mediaType;
                  }

                  // When absent, the piece aspect defaults to 0.
                  float pieceMediaAspect = (float)pieceJson.optDouble("mediaAspect", 0.0);
                  BorderStyle pieceCrop = CanvasUtils.parseCrop(pieceJson.optJSONObject("crop"));
                  String pieceImageFilter = pieceJson.optString("imageFilter");
                  pieceImageFilter.getClass();

                  ColorProvider2 pieceAdjustments = CanvasUtils.parseAdjustments(pieceJson.optJSONObject("adjustments"));
                  // Piece corner radius defaults to -1, not 0, when absent.
                  float pieceCornerRadius = (float)pieceJson.optDouble("cornerRadius", -1.0F);

                  // Pieces keep the array's order; skipped entries do not occur, since non-object
                  // elements take the string branch.
                  pieceList.add(new ButtonState(pieceMediaUri, piecePreviewUri, pieceMediaKind, pieceMediaAspect, pieceCrop, pieceImageFilter, pieceAdjustments, pieceCornerRadius));
              } else {
                  // A plain string entry is used as both media and preview URI
                  String pieceUri = puzzleArray.optString(i);
                  pieceUri.getClass();
                  // Any non-object element reaches this branch, and optString supplies its string
                  // form.
                  pieceList.add(new ButtonState(pieceUri, pieceUri, null, 0.0F, 0.0F, 252));
              }
          }

          // Callers cannot add or remove pieces through the returned list, whereas lineOffsets is
          // returned as a plain ArrayList.
          puzzlePieces = java.util.Collections.unmodifiableList(pieceList);

        } else {
           // When "puzzlePieces" is absent, the same shared empty list used for offsets is
           // returned.
           puzzlePieces = offsets;
        }

        // Arguments are positional, and many neighbours share a type (float, String, long), so
        // changing the order compiles but assigns values to the wrong fields.
        return new EditorObject(id, type, x, y, width, height, rotation, content, previewUri, mediaUri, shapeType,
            fillColor, strokeColor, strokeWidth, borderBlur, borderEnabled, borderOpacity,
            styleType, cornerRadius, cornersIndependent, tl, tr, br, bl, opacity,
            locked, positionLocked, blendType, shadow, crop, mediaAspect, isArtwork,
            filter, imageFilter, textType, legacyShapeType, adjustments, muted, volume, speed,
            trimStartMs, trimEndMs, durationMs, fontName, fontSize, baseWidth, straightWidth, fontWeight,
            textAlignment, letterSpacing, lineSpacing, textCaps, textItalic, textUnderline,
            textStrikethrough, fontAdjustWeight, fontAdjustWidth, fontAdjustSlant, perspectiveX,
            perspectiveY, curve, textBackgroundEnabled, textBackgroundColor, textBackgroundOpacity,
            textBackgroundPadding, textBackgroundCornerRadius, textBackgroundWrapText,
            textBackgroundInverted, textBackgroundGradient,
            lineStart, lineEnd, roundedLineEnds,
            lineDashLength, lineDashGap, frameMediaKind, frameMediaUri, maskUri, framePaddingLeft, framePaddingTop,
            framePaddingRight, framePaddingBottom,  frameDefaultAngle, bgOriginalUri, bgCutoutUri, bgCutoutTrimmedUri, bgRemoveEnabled,
            bgTrimEnabled, eraserOriginalUri, eraseMaskUri, eraseMaskRefWidth, eraseMaskRefHeight,
            eraseMaskRefFont, eraseMaskRefCrop,
            gradient, framePreviewUri, frameTintColor, tintEnabled, tintColor, tintAlpha, frameCrop, framePadding, drawingStrokes,
            inkStrokes, inkRasterWidth, inkPickedColor, inkColor, puzzleKind, puzzleTheme, puzzlePieceCount, puzzlePadding,
            puzzleLayoutPadding, puzzleCorner, puzzleBgColor, puzzleBgCorner, lineOffsets, puzzlePieces);
    }

   /**
    * Forwards the reference metadata to FunctionReferenceImpl. OBJECT_FROM_JSON is the instance
    * built here.
    */
   public EditorObjectParser(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }
}
