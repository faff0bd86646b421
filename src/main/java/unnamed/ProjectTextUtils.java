/*
 * Builds the JSON tree from the top down. deckToJson writes the document's scalar fields and calls
 * slideToJson for each slide. slideToJson writes the background inline and calls objectToJson for
 * each item. objectToJson uses cropToJson, adjustmentsToJson and gradientToJson for its nested
 * parts and writes the puzzle pieces inline. Every method is static and keeps no state, so calls
 * can come in any order and each call returns a fresh JSONObject. Enum values are stored by
 * name(), so renaming an enum constant changes what is written. Any JSONException thrown by a put
 * goes to the caller unchanged.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes an editor document as the JSON that a project's android-editor.json holds (the caller,
 * ProjectFileWorker, writes it with an indent of 2). Written from its callers; the keys are the
 * ones EditorObjectParser, SlideFromJsonFunction and EditorObjectUtils read back.
 */
public final class ProjectTextUtils {
    /**
     * Holds only static methods, so it is never instantiated.
     */
    private ProjectTextUtils() {
    }

    /**
     * Writes the scalar document fields, then the slides in list order, so each slide's index in
     * the array matches its position in document.slides.
     */
    public static JSONObject deckToJson(EditorDocument document) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("version", document.version);
        json.put("width", document.width);
        json.put("height", document.height);
        json.put("selectedSlide", document.selectedSlide);
        JSONArray slides = new JSONArray();
        // Each element must be a SlideGroup; any other element makes the cast throw
        // ClassCastException, and no JSON is returned.
        for (Object slide : document.slides) {
            slides.put(slideToJson((SlideGroup) slide));
        }
        json.put("slides", slides);
        // Copies the order list into a JSON array element by element; an empty list gives [].
        json.put("globalOrder", new JSONArray(document.globalOrder));
        json.put("gridColumns", document.gridColumns);
        json.put("gridRows", document.gridRows);
        json.put("gridType", document.gridType);
        json.put("kind", document.kind);
        return json;
    }

    public static JSONObject slideToJson(SlideGroup slide) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", slide.id);
        // The background is written inline, not through a helper. bg and bg.kind must be non-null,
        // or this throws NullPointerException.
        EditorBackground bg = slide.background;
        JSONObject background = new JSONObject();
        background.put("kind", bg.kind.name());
        background.put("colors", new JSONArray(bg.colors));
        background.put("angle", bg.angle);
        background.put("radius", bg.radius);
        background.put("textureAsset", bg.textureAsset);
        background.put("textureUri", bg.textureUri);
        json.put("background", background);
        JSONArray objects = new JSONArray();
        // Items are written in list order, each through objectToJson, and each must be an
        // EditorObject.
        for (Object item : slide.items) {
            objects.put(objectToJson((EditorObject) item));
        }
        json.put("objects", objects);
        return json;
    }

    /**
     * Writes one object with each property flat under its own key. The exceptions are shadow and
     * filter, which are nested objects built inline, and the crops, adjustments and gradients,
     * which go through the private helpers. Every enum field, and the shadow, filter, crops,
     * adjustments and gradients read here, must be non-null, because each is dereferenced without
     * a check.
     */
    public static JSONObject objectToJson(EditorObject o) throws JSONException {
        JSONObject j = new JSONObject();
        j.put("id", o.objectId);
        j.put("type", o.type.name());
        // The position fields are stored under the short keys x and y, and objectId under id.
        // These key strings must match what the readers look up, or the values are lost on reload.
        j.put("x", o.positionX);
        j.put("y", o.positionY);
        j.put("width", o.width);
        j.put("height", o.height);
        j.put("rotation", o.rotation);
        // A string field that is null, such as content, previewUri or mediaUri, leaves no key at
        // all, because org.json removes a key whose put value is null. A reader then finds the key
        // missing rather than null.
        j.put("content", o.content);
        j.put("previewUri", o.previewUri);
        j.put("mediaUri", o.mediaUri);
        j.put("shape", o.shape.name());
        j.put("fillColor", o.fillColor);
        j.put("strokeColor", o.strokeColor);
        j.put("strokeWidth", o.strokeWidth);
        j.put("borderBlur", o.borderBlur);
        j.put("borderEnabled", o.borderEnabled);
        j.put("borderOpacity", o.borderOpacity);
        j.put("strokeStyle", o.strokeStyle.name());
        j.put("cornerRadius", o.cornerRadius);
        j.put("cornersIndependent", o.cornersIndependent);
        j.put("cornerTopLeft", o.cornerTopLeft);
        j.put("cornerTopRight", o.cornerTopRight);
        j.put("cornerBottomRight", o.cornerBottomRight);
        j.put("cornerBottomLeft", o.cornerBottomLeft);
        j.put("opacity", o.opacity);
        j.put("locked", o.locked);
        j.put("positionLocked", o.positionLocked);
        j.put("blendMode", o.blendMode.name());
        JSONObject shadow = new JSONObject();
        shadow.put("enabled", o.shadow.enabled);
        shadow.put("color", o.shadow.color);
        shadow.put("opacity", o.shadow.opacity);
        shadow.put("blur", o.shadow.blur);
        shadow.put("distance", o.shadow.distance);
        shadow.put("angle", o.shadow.angle);
        j.put("shadow", shadow);
        // cropToJson is used for crop, eraseMaskRefCrop, frameCrop and each puzzle piece's crop,
        // so all four get the same six keys.
        j.put("crop", cropToJson(o.crop));
        j.put("mediaAspect", o.mediaAspect);
        j.put("isArtwork", o.isArtwork);
        JSONObject filter = new JSONObject();
        filter.put("preset", o.filter.preset);
        filter.put("brightness", o.filter.brightness);
        filter.put("contrast", o.filter.contrast);
        filter.put("saturation", o.filter.saturation);
        filter.put("warmth", o.filter.warmth);
        j.put("filter", filter);
        j.put("imageFilter", o.imageFilter);
        j.put("shapeType", o.shapeType.name());
        j.put("legacyShapeType", o.legacyShapeType);
        j.put("adjustments", adjustmentsToJson(o.adjustments));
        j.put("muted", o.muted);
        j.put("volume", o.volume);
        j.put("speed", o.speed);
        j.put("trimStartMs", o.trimStartMs);
        j.put("trimEndMs", o.trimEndMs);
        j.put("durationMs", o.durationMs);
        j.put("fontName", o.fontName);
        j.put("fontSize", o.fontSize);
        j.put("baseWidth", o.baseWidth);
        j.put("straightWidth", o.straightWidth);
        j.put("fontWeight", o.fontWeight);
        j.put("textAlignment", o.textAlignment.name());
        j.put("letterSpacing", o.letterSpacing);
        j.put("lineSpacing", o.lineSpacing);
        j.put("textCaps", o.textCaps);
        j.put("textItalic", o.textItalic);
        j.put("textUnderline", o.textUnderline);
        j.put("textStrikethrough", o.textStrikethrough);
        j.put("fontAdjustWeight", o.fontAdjustWeight);
        j.put("fontAdjustWidth", o.fontAdjustWidth);
        j.put("fontAdjustSlant", o.fontAdjustSlant);
        j.put("perspectiveX", o.perspectiveX);
        j.put("perspectiveY", o.perspectiveY);
        j.put("curve", o.curve);
        j.put("textBackgroundEnabled", o.textBackgroundEnabled);
        j.put("textBackgroundColor", o.textBackgroundColor);
        j.put("textBackgroundOpacity", o.textBackgroundOpacity);
        j.put("textBackgroundPadding", o.textBackgroundPadding);
        j.put("textBackgroundCornerRadius", o.textBackgroundCornerRadius);
        j.put("textBackgroundWrapText", o.textBackgroundWrapText);
        j.put("textBackgroundInverted", o.textBackgroundInverted);
        // The text background gradient and the main gradient both go through gradientToJson, so
        // both get the same four keys.
        j.put("textBackgroundGradient", gradientToJson(o.textBackgroundGradient));
        j.put("lineStart", o.lineStart.name());
        j.put("lineEnd", o.lineEnd.name());
        j.put("roundedLineEnds", o.roundedLineEnds);
        j.put("lineDashLength", o.lineDashLength);
        j.put("lineDashGap", o.lineDashGap);
        j.put("frameMediaKind", o.frameMediaKind.name());
        j.put("frameMediaUri", o.frameMediaUri);
        j.put("maskUri", o.maskUri);
        j.put("framePaddingLeft", o.framePaddingLeft);
        j.put("framePaddingTop", o.framePaddingTop);
        j.put("framePaddingRight", o.framePaddingRight);
        j.put("framePaddingBottom", o.framePaddingBottom);
        j.put("frameDefaultAngle", o.frameDefaultAngle);
        j.put("bgOriginalUri", o.bgOriginalUri);
        j.put("bgCutoutUri", o.bgCutoutUri);
        j.put("bgCutoutTrimmedUri", o.bgCutoutTrimmedUri);
        j.put("bgRemoveEnabled", o.bgRemoveEnabled);
        j.put("bgTrimEnabled", o.bgTrimEnabled);
        j.put("eraserOriginalUri", o.eraserOriginalUri);
        j.put("eraseMaskUri", o.eraseMaskUri);
        j.put("eraseMaskRefWidth", o.eraseMaskRefWidth);
        j.put("eraseMaskRefHeight", o.eraseMaskRefHeight);
        j.put("eraseMaskRefFont", o.eraseMaskRefFont);
        j.put("eraseMaskRefCrop", cropToJson(o.eraseMaskRefCrop));
        j.put("gradient", gradientToJson(o.gradient));
        j.put("framePreviewUri", o.framePreviewUri);
        j.put("frameTintColor", o.frameTintColor);
        j.put("tintEnabled", o.tintEnabled);
        j.put("tintColor", o.tintColor);
        j.put("tintAlpha", o.tintAlpha);
        j.put("frameCrop", cropToJson(o.frameCrop));
        j.put("framePadding", o.framePadding);
        // drawingStrokes is copied element by element into an array, while inkStrokes is put as a
        // single value.
        j.put("drawingStrokes", new JSONArray(o.drawingStrokes));
        j.put("inkStrokes", o.inkStrokes);
        j.put("inkRasterWidth", o.inkRasterWidth);
        j.put("inkPickedColor", o.inkPickedColor);
        j.put("inkColor", o.inkColor);
        j.put("puzzleKind", o.puzzleKind);
        j.put("puzzleTheme", o.puzzleTheme);
        j.put("puzzlePieceCount", o.puzzlePieceCount);
        j.put("puzzlePadding", o.puzzlePadding);
        j.put("puzzleLayoutPadding", o.puzzleLayoutPadding);
        j.put("puzzleCorner", o.puzzleCorner);
        j.put("puzzleBgColor", o.puzzleBgColor);
        j.put("puzzleBgCorner", o.puzzleBgCorner);
        j.put("puzzleLineOffsets", new JSONArray(o.puzzleLineOffsets));
        JSONArray pieces = new JSONArray();
        // Each piece must be a ButtonState. A piece gets only its media fields, crop, filter,
        // adjustments and corner radius, not the full set of object properties.
        for (Object p : o.puzzlePieces) {
            ButtonState piece = (ButtonState) p;
            JSONObject pj = new JSONObject();
            pj.put("mediaUri", piece.mediaUri);
            pj.put("previewUri", piece.previewUri);
            pj.put("mediaKind", piece.mediaKind.name());
            pj.put("mediaAspect", piece.mediaAspect);
            pj.put("crop", cropToJson(piece.crop));
            pj.put("imageFilter", piece.imageFilter);
            pj.put("adjustments", adjustmentsToJson(piece.adjustments));
            pj.put("cornerRadius", piece.cornerRadius);
            pieces.put(pj);
        }
        j.put("puzzlePieces", pieces);
        return j;
    }

    /**
     * Writes the six crop fields as one flat object; crop must be non-null.
     */
    private static JSONObject cropToJson(BorderStyle crop) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("scale", crop.scale);
        json.put("offsetX", crop.offsetX);
        json.put("offsetY", crop.offsetY);
        json.put("rotation", crop.rotation);
        json.put("flipHorizontal", crop.flipHorizontal);
        json.put("flipVertical", crop.flipVertical);
        return json;
    }

    /**
     * Each map entry becomes one key with its float value, so the keys follow whatever adjustments
     * the map holds. An empty map gives {}, and an entry with a null value leaves no key. A NaN or
     * infinite value makes put throw JSONException.
     */
    private static JSONObject adjustmentsToJson(ColorProvider2 adjustments) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Float> e : adjustments.values.entrySet()) {
            json.put(e.getKey(), e.getValue());
        }
        return json;
    }

    /**
     * The type enum is stored by name, and colors goes through a raw List cast, so colors must be
     * a List; an empty list gives [].
     */
    private static JSONObject gradientToJson(SpanStyle gradient) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", gradient.type.name());
        json.put("colors", new JSONArray((List) gradient.colors));
        json.put("angle", gradient.angle);
        json.put("radius", gradient.radius);
        return json;
    }
}
