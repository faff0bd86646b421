package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the parts of the editor's project JSON that several parsers share (crop, adjustments,
 * gradients, object arrays). Written from its callers (EditorObjectParser, SlideFromJsonFunction);
 * the keys are the model's field names, as the writer ProjectTextUtils puts them.
 */
public final class CanvasUtils {
    private CanvasUtils() {
    }

    /** A missing object gives the neutral crop. */
    public static BorderStyle parseCrop(JSONObject json) {
        if (json == null) {
            return new BorderStyle(0f, 0f, 0f, 0f, 63);
        }
        return new BorderStyle((float) json.optDouble("scale", 1.0), (float) json.optDouble("offsetX", 0.0),
                (float) json.optDouble("offsetY", 0.0), (float) json.optDouble("rotation", 0.0),
                json.optBoolean("flipHorizontal", false), json.optBoolean("flipVertical", false));
    }

    /** Every numeric key becomes a named amount; a missing object gives ColorProvider2.DEFAULT. */
    public static ColorProvider2 parseAdjustments(JSONObject json) {
        if (json == null || json.length() == 0) {
            return ColorProvider2.DEFAULT;
        }
        Map<String, Float> values = new LinkedHashMap<>();
        JSONArray names = json.names();
        for (int i = 0; i < names.length(); i++) {
            String name = names.optString(i);
            double v = json.optDouble(name, Double.NaN);
            if (!Double.isNaN(v)) {
                values.put(name, (float) v);
            }
        }
        return new ColorProvider2(values);
    }

    /** A missing object gives the inactive default gradient. */
    public static SpanStyle parseGradient(JSONObject json) {
        if (json == null) {
            return new SpanStyle();
        }
        JSONArray array = json.optJSONArray("colors");
        List<Long> colors = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                colors.add(array.optLong(i));
            }
        }
        GradientType type = GradientType.Linear;
        for (GradientType t : GradientType.values()) {
            if (t.name().equalsIgnoreCase(json.optString("type"))) {
                type = t;
            }
        }
        return new SpanStyle(type, Collections.unmodifiableList(colors),
                (float) json.optDouble("angle", 90.0), (float) json.optDouble("radius", 1.0));
    }

    /** Maps each object entry of the array through parse; a missing array gives an empty list. */
    public static List parseObjectList(JSONArray array, Function1 parse) {
        if (array == null) {
            return Collections.emptyList();
        }
        List out = new ArrayList(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONObject entry = array.optJSONObject(i);
            if (entry != null) {
                out.add(parse.invoke(entry));
            }
        }
        return out;
    }

    public static List parseArray(JSONArray array, Function1 parse) {
        return parseObjectList(array, parse);
    }
}
