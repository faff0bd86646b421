/*
 * Converts one slide's JSON object into a SlideGroup, packaged as a Kotlin single-argument
 * function reference so it can be passed wherever a function value is expected. invoke reads the
 * id and builds an EditorBackground from either a nested "background" object or a flat
 * "backgroundColor" number. It then hands the "objects" array to CanvasUtils.parseArray together
 * with the object parser. Missing fields fall back to defaults instead of failing.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SlideFromJsonFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    /**
     * Shared instance; the constructor arguments give arity 1, the owning class, the function
     * name, its signature string and flags for the Kotlin reference.
     */
    public static final SlideFromJsonFunction INSTANCE = new SlideFromJsonFunction(1, CanvasUtils.class, "slideFromJson", "slideFromJson(Lorg/json/JSONObject;)List/composable/canvascarousel/model/EditorSlide;", 1);

    @Override
    public final Object invoke(Object object) {
        JSONObject jsonObject = (JSONObject) object;
        // getClass dereferences the argument, so a null input fails here with
        // NullPointerException.
        jsonObject.getClass();
        String optString = jsonObject.optString("id");
        optString.getClass();
        // optString returns an empty string for a missing key, so a missing, empty or
        // whitespace-only id gets a fresh random UUID and every parsed slide ends up with a
        // non-blank id.
        String id = kotlin.text.StringsKt.isBlank(optString) ? UUID.randomUUID().toString() : optString;
        JSONObject optJSONObject = jsonObject.optJSONObject("background");
        EditorBackground background;
        if (optJSONObject != null) {
            String kind = optJSONObject.optString("kind");
            kind.getClass();
            FillType kindEnum = null;
            // The first constant whose name matches kind, as judged by contentEquals with its flag
            // set to true, is taken; with no match, including a missing kind read as an empty
            // string, Solid is used below.
            for (FillType fillType : FillType.values()) {
                if (StringPrefixKt.contentEquals(fillType.name(), kind, true)) {
                    kindEnum = fillType;
                    break;
                }
            }
            if (kindEnum == null) {
                kindEnum = FillType.Solid;
            }
            JSONArray optJSONArray = optJSONObject.optJSONArray("colors");
            Object colorValues;
            if (optJSONArray == null) {
                colorValues = EmptyItems.INSTANCE;
            } else {
                List list2 = new java.util.ArrayList();
                int length = optJSONArray.length();
                for (int i = 0; i < length; i++) {
                    // optLong yields 0 for an element that is not a number, so a colors array like
                    // [5, "x"] becomes [5, 0].
                    list2.add(Long.valueOf(optJSONArray.optLong(i)));
                }
                colorValues = list2;
            }
            // An absent or empty colors array becomes a single default color value, so the
            // background always carries at least one color.
            List list = (List) (((Collection) colorValues).isEmpty() ? java.util.Collections.singletonList(Long.valueOf(4294967295L)) : colorValues);
            float optDouble = (float) optJSONObject.optDouble("angle", 90.0);
            float optDouble2 = (float) optJSONObject.optDouble("radius", 1.0);
            String optString2 = optJSONObject.optString("textureAsset");
            optString2.getClass();
            String optString3 = optJSONObject.optString("textureUri");
            optString3.getClass();
            background = new EditorBackground(kindEnum, list, optDouble, optDouble2, optString2, optString3);
        } else {
            // Without a background object, the flat backgroundColor (with the same default when
            // absent) becomes the only color, and the other parameters are left to the constructor
            // defaults chosen by the trailing flag value.
            background = new EditorBackground(null, java.util.Collections.singletonList(Long.valueOf(jsonObject.optLong("backgroundColor", 4294967295L))), 0.0f, 0.0f, null, null, 61);
        }
        return new SlideGroup(id, background, CanvasUtils.parseArray(jsonObject.optJSONArray("objects"), EditorObjectParser.OBJECT_FROM_JSON));
    }

    public SlideFromJsonFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
