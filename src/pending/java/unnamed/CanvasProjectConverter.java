/*
 * Converts a project JSON document into a new project layout holding a single canvas of items.
 * convert first requires a positive canvasSize and returns null without one. It then walks the
 * objects array, drops entries of unsupported type or without a location or data, rewrites
 * type-specific data (shapes and lines only in legacy mode), and emits one item with a fresh
 * random id per kept object. Name, type, background and grid settings are normalized at the top
 * level, and the items and their order are wrapped into a payload. parsePoint, driven by the
 * shared numeric pattern, turns strings such as "{320, 480}" into points.
 */
package unnamed;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CanvasProjectConverter {
    /**
     * When true, convert also rewrites shape and line data; the other object types are handled the
     * same either way.
     */
    public final boolean legacyMode;

    /**
     * Maps the legacy star shape names to "star"; names not in the map are kept unchanged during
     * legacy conversion.
     */
    public static final Map<String, String> shapeTypeAliases;
    /**
     * convert drops any object whose objectType is not in this set.
     */
    public static final Set<String> supportedObjectTypes;
    /**
     * Output types that get an extra "opacity" key equal to colorOpacity.
     */
    public static final Set<String> imageLikeTypes;
    /**
     * Matches signed decimal numbers with an optional exponent; parsePoint uses it to pull
     * coordinates out of free-form strings.
     */
    public static final SplitPattern numberPattern;

    public CanvasProjectConverter(File outputDir, boolean legacyMode) {
        this.legacyMode = legacyMode;
    }

    /**
     * Finds every number in the string in order and uses the first two as x and y, ignoring any
     * extras. For example "{12.5, -3}" gives (12.5, -3), while "{7}" or a null value, which
     * becomes an empty string, gives null because fewer than two numbers are found.
     */
    public static FloatPoint parsePoint(String value) {
        String s = value == null ? "" : value;
        List<Float> numbers = CollectionUtils2.toList(
                CollectionUtils2.map(SplitPattern.findAll(numberPattern, s),
                        new IndexedFunction(29)));
        if (numbers.size() < 2) {
            numbers = null;
        }
        if (numbers == null) {
            return null;
        }
        return new FloatPoint(
                ((Number) numbers.get(0)).floatValue(),
                ((Number) numbers.get(1)).floatValue()
        );
    }

    /**
     * Objects are processed in input order. For text, artwork, frame and legacy shape or line
     * entries, the nested data objects are edited in place, so the input JSON is modified too.
     */
    public final JSONObject convert(JSONObject input) throws JSONException {
        FloatPoint canvasSize;
        {
            String cs = input.optString("canvasSize");
            canvasSize = parsePoint(cs);
            // Both components must be strictly positive, so "{0, 480}" is rejected the same way as
            // a missing value.
            if (canvasSize == null ||
                    (canvasSize.x > 0.0f && canvasSize.y > 0.0f) == false) {
                canvasSize = null;
            }
        }
        if (canvasSize == null) {
            Logger2.warn("project.json has no canvasSize");
            return null;
        }

        FloatPoint originalCanvasSize;
        {
            String ocs = input.optString("originalCanvasSize");
            originalCanvasSize = parsePoint(ocs);
            if (originalCanvasSize == null ||
                    (originalCanvasSize.x > 0.0f && originalCanvasSize.y > 0.0f) == false) {
                originalCanvasSize = null;
            }
            // A missing or invalid originalCanvasSize falls back to canvasSize instead of aborting
            // the conversion.
            if (originalCanvasSize == null) {
                originalCanvasSize = canvasSize;
            }
        }

        // outItems and globalItemOrder are filled together, one item and its id per kept object,
        // so they keep the same order.
        JSONArray outItems = new JSONArray();
        JSONArray globalItemOrder = new JSONArray();

        Iterable<JSONObject> objectsSeq;
        {
            JSONArray objectsJsonArray = input.optJSONArray("objects");
            Iterable<JSONObject> seq;
            // Without an objects array the loop runs over an empty sequence and the canvas ends up
            // with no items. Array entries that are not objects are skipped.
            if (objectsJsonArray == null) {
                seq = (Iterable<JSONObject>) EmptyItems.INSTANCE;
            } else {
                FontFamilyState builder = ListBuilders.newBuilder();
                int len = objectsJsonArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject item = objectsJsonArray.optJSONObject(i);
                    if (item != null) {
                        builder.add(item);
                    }
                }
                seq = ListBuilders.build(builder);
            }
            objectsSeq = seq;
        }

        for (JSONObject cobj : objectsSeq) {
            String objectType = cobj.optString("objectType");
            // A missing objectType reads as an empty string, which is not in the set, so the
            // object is skipped.
            String objectType2 = supportedObjectTypes.contains(objectType) ? objectType : null;
            if (objectType2 == null) continue;

            String objectType3 = objectType;

            // Objects whose location does not hold at least two numbers are dropped.
            FloatPoint position = parsePoint(cobj.optString("location"));
            if (position == null) continue;

            JSONObject dataObj = cobj.optJSONObject("data");
            if (dataObj == null) continue;

            double rawWidth = cobj.optDouble("width", 0.0);
            // Sizes below 1 are raised to 1, and a missing size defaults to 0 and so becomes 1;
            // for example a width of 0.4 becomes 1.0.
            double width = rawWidth < 1.0 ? 1.0 : rawWidth;
            double rawHeight = cobj.optDouble("height", 0.0);
            double height = rawHeight < 1.0 ? 1.0 : rawHeight;
            double rotationDegrees = cobj.optDouble("rotationDegrees", 0.0);

            String rawColor = JsonHelpers.stringOrNull("color", cobj);
            String colorHex;
            // A color is kept only if it starts with "#" and is not a nine-character value ending
            // in "00". So "#FF0000" is kept, while "red" and "#FF000000" make colorHex null.
            if (rawColor != null && (!StringPrefixKt.startsWith(rawColor, "#", false) ||
                    (rawColor.length() == 9 && StringPrefixKt.endsWith(rawColor, "00", false)))) {
                colorHex = null;
            } else {
                colorHex = rawColor;
            }

            double colorOpacity = cobj.optDouble("colorOpacity", 1.0);
            // Clamped to the range 0 to 1; a missing value means 1.0.
            colorOpacity = RangeMath.clamp(colorOpacity, 0.0, 1.0);

            // Special-case: text normalization
            if (objectType3.equals("text")) {
                JSONObject textData = dataObj.optJSONObject("textData");
                if (textData != null) {
                    String content = JsonHelpers.stringOrNull("content", textData);
                    if (content != null) {
                        // CRLF pairs are replaced before lone CRs, so "\r\n" becomes one LF and
                        // not two.
                        String normalized = StringPrefixKt.replace(content, "\r\n", "\n").replace('\r', '\n');
                        textData.put("content", normalized);
                    }
                }
                // dataObj kept as-is (same ref)
            } else if (objectType3.equals("artwork") && colorHex != null) {
                JSONObject artworkData = dataObj.optJSONObject("artworkData");
                if (artworkData != null) {
                    artworkData.put("tintHex", colorHex);
                    // artworkData mutated in place, dataObj same ref
                }
            } else if (objectType3.equals("frame") && colorHex != null) {
                JSONObject frameData = dataObj.optJSONObject("frameData");
                if (frameData != null) {
                    frameData.put("frameTintHex", colorHex);
                }
            } else if (legacyMode && objectType3.equals("shape")) {
                JSONObject shapeData = dataObj.optJSONObject("shapeData");
                if (shapeData != null) {
                    String shapeType = shapeData.optString("shapeType");
                    shapeData.put("legacyShapeType", shapeType);
                    String mapped = shapeTypeAliases.get(shapeType);
                    shapeData.put("shapeType", mapped != null ? mapped : shapeType);
                    shapeData.put("cornerRadius", 0.0);
                }
            } else if (legacyMode && objectType3.equals("line")) {
                JSONObject lineData = dataObj.optJSONObject("lineData");
                if (lineData != null) {
                    lineData.put("style", "solid");
                    lineData.put("startEndpoint", "none");
                    lineData.put("endEndpoint", "none");
                    lineData.put("roundedEnds", false);
                    if (colorHex != null) {
                        lineData.put("strokeColor", colorHex);
                    }
                }
            } else if (objectType3.equals("image")) {
                JSONObject imageData = dataObj.optJSONObject("imageData");
                if (imageData != null) {
                    JSONObject wrappedData = new JSONObject();
                    dataObj = wrappedData;

                    objectType3 = "customFrame";

                    FloatPoint imageCenter = parsePoint(imageData.optString("imageCenter"));

                    String imageName = JsonHelpers.stringOrNull("imageName", imageData);
                    double borderSize = imageData.optDouble("borderSize", 0.0);
                    String borderColor = JsonHelpers.stringOrNull("borderColor", imageData);
                    String effectiveBorderColor;
                    // A border is kept only when it has a positive size and a color starting with
                    // "#"; otherwise the placeholder color and zero width are written below.
                    if (borderColor != null && borderSize > 0.0 &&
                            StringPrefixKt.startsWith(borderColor, "#", false)) {
                        effectiveBorderColor = borderColor;
                    } else {
                        effectiveBorderColor = null;
                    }

                    JSONObject cfData = new JSONObject();
                    if (imageName != null) {
                        cfData.put("imageName", imageName);
                    }
                    // isBlank is true exactly when no imageName is present.
                    cfData.put("isBlank", imageName == null);
                    cfData.put("canMove", true);
                    cfData.put("imageSize", imageData.optString("imageSize", "{0, 0}"));
                    // The offset is the image centre minus half the item size: centre (100, 50) in
                    // a 200 by 80 item gives "{0.0, 10.0}". Without a parsable centre the offset
                    // is "{0, 0}".
                    String imageOffset = (imageCenter == null)
                            ? "{0, 0}"
                            : "{" + (imageCenter.x - width / 2.0) + ", " + (imageCenter.y - height / 2.0) + "}";
                    cfData.put("imageOffset", imageOffset);
                    // imageAngleDiff is read as radians and stored in degrees.
                    cfData.put("imageRotation",
                            Math.toDegrees(imageData.optDouble("imageAngleDiff", 0.0)));
                    cfData.put("filterType", imageData.optInt("filterType", 0));
                    // A crop type matching "Circle" gets a corner radius of half the shorter side,
                    // so a 120 by 80 item gets 40.
                    cfData.put("cornerRadius",
                            StringPrefixKt.textEquals(imageData.optString("cropType"), "Circle", true)
                                    ? Math.min(width, height) / 2.0 : 0.0);
                    cfData.put("borderColorHex", effectiveBorderColor == null ? "#00000000" : effectiveBorderColor);
                    cfData.put("borderWidth", effectiveBorderColor != null ? borderSize : 0.0);
                    dataObj.put("customFrameData", cfData);

                    double imageOpacity = imageData.optDouble("imageOpacity", 1.0);
                    // Image opacity multiplies the object opacity: 0.5 times 0.8 gives 0.4. A
                    // hidden image forces 0.
                    colorOpacity = RangeMath.clamp(imageOpacity, 0.0, 1.0) * colorOpacity;
                    boolean isHidden = imageData.optBoolean("isHidden", false);
                    if (isHidden) colorOpacity = 0.0;
                }
            }

            String finalType = objectType3;

            // Build output item
            JSONObject newItem = new JSONObject();
            // Ids are random, so converting the same input twice yields different ids.
            String id = UUID.randomUUID().toString();
            newItem.put("id", id);
            newItem.put("objectType", finalType);
            newItem.put("positionX", position.x);
            newItem.put("positionY", position.y);
            newItem.put("width", width);
            newItem.put("height", height);
            // The input gives degrees; the output stores radians.
            newItem.put("rotation", Math.toRadians(rotationDegrees));
            if (colorHex != null) {
                newItem.put("colorHex", colorHex);
            }
            // Shapes always carry a colorHex, falling back to the "#00000000" placeholder when no
            // usable color exists.
            if (finalType.equals("shape") && colorHex == null) {
                newItem.put("colorHex", "#00000000");
            }
            newItem.put("colorOpacity", colorOpacity);
            if (imageLikeTypes.contains(finalType)) {
                newItem.put("opacity", colorOpacity);
            }
            newItem.put("isLock", cobj.optBoolean("isLock", false));
            String blendMode = cobj.optString("blendMode");
            // A blank or missing blend mode defaults to "normal".
            if (StringChecks.isBlank(blendMode)) {
                blendMode = "normal";
            }
            newItem.put("blendMode", blendMode);
            newItem.put("data", dataObj);

            outItems.put(newItem);
            globalItemOrder.put(id);
        }

        JSONObject result = new JSONObject();
        {
            String name = input.optString("name");
            // A blank or missing name gets a fixed default.
            if (StringChecks.isBlank(name)) {
                name = "GridPost Template";
            }
            result.put("name", name);
        }
        {
            String t = input.optString("type");
            // Any type other than "grid", including a missing one, becomes "design".
            String normalizedType = Equality.areEqual(t, "grid") ? "grid" : "design";
            result.put("type", normalizedType);
        }
        result.put("projectType", "carousel");
        // canvasSize keeps float formatting such as "{320.0, 480.0}", while originalCanvasSize
        // below is built from integer-truncated values.
        result.put("canvasSize",
                "{" + canvasSize.x + ", " + canvasSize.y + "}");
        result.put("originalCanvasSize",
                TextUtils2.concatFive((int) originalCanvasSize.x, "{", ", ", (int) originalCanvasSize.y, "}"));

        {
            JSONObject editor = new JSONObject();

            JSONObject bgSource = input.optJSONObject("background");
            JSONObject bg;
            if (bgSource != null) {
                // The background is deep-copied through its string form, so the defaults written
                // below never change the input document.
                bg = new JSONObject(bgSource.toString());
            } else {
                bg = new JSONObject();
            }
            String type = bg.optString("type");
            // A blank type, "none", or a solid color without a hex is replaced by solid white.
            if (StringChecks.isBlank(type) ||
                    type.equals("none") ||
                    (type.equals("solidColor") && JsonHelpers.stringOrNull("solidColorHex", bg) == null)) {
                bg.put("type", "solidColor");
                bg.put("solidColorHex", "#FFFFFF");
            }
            editor.put("backgroundModel", bg);

            result.put("editor", editor);
        }

        // Grid settings are copied, through their string form, only for grid projects that have
        // them.
        if (Equality.areEqual(input.optString("type"), "grid")) {
            JSONObject gridSettingsSrc = input.optJSONObject("gridSettings");
            if (gridSettingsSrc != null) {
                JSONObject gridSettingsClone = new JSONObject(gridSettingsSrc.toString());
                result.put("gridSettings", gridSettingsClone);
            }
        }

        // All items go into one canvas, which gets its own random id.
        JSONArray canvasesArray = new JSONArray();
        {
            JSONObject canvasObj = new JSONObject();
            String newId = UUID.randomUUID().toString();
            canvasObj.put("id", newId);
            canvasObj.put("items", outItems);
            canvasesArray.put(canvasObj);
        }
        JSONObject payloadObj = new JSONObject();
        payloadObj.put("canvases", canvasesArray);
        payloadObj.put("globalItemOrder", globalItemOrder);
        result.put("payload", payloadObj);

        return result;
    }

    static {
        shapeTypeAliases = ContentRenderer.mapOf(
                new ValuePair("hexastar", "star"),
                new ValuePair("heptastar", "star"),
                new ValuePair("octastar", "star"),
                new ValuePair("nonastar", "star"),
                new ValuePair("decastar", "star"),
                new ValuePair("hendecastar", "star"),
                new ValuePair("dodecastar", "star")
        );

        supportedObjectTypes = ArrayHelpers.toSet(new String[]{
                "text", "image", "frame", "artwork", "shape", "customFrame", "line"
        });

        imageLikeTypes = ArrayHelpers.toSet(new String[]{
                "image", "frame", "artwork", "customFrame"
        });

        numberPattern = new SplitPattern("[-+]?(?:\\d*\\.)?\\d+(?:[eE][-+]?\\d+)?");
    }
}
