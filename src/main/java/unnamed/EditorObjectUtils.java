/*
 * Turns a saved editor document's JSON into an EditorDocument. It reads the slides through
 * SlideFromJsonFunction and fills each missing top-level value with a default: version 3, 1080 by
 * 1350, and no grid.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads an editor document back from the JSON ProjectTextUtils.deckToJson writes (a project's
 * android-editor.json). Written from its caller, ProjectThumbnailLoader.loadProject.
 */
public final class EditorObjectUtils {
    private EditorObjectUtils() {
    }

    public static EditorDocument documentFromJson(JSONObject json) {
        List slides = CanvasUtils.parseArray(json.optJSONArray("slides"), SlideFromJsonFunction.INSTANCE);
        // An empty or missing slides array becomes one blank slide, so the document always has a
        // slide to select.
        if (slides.isEmpty()) {
            slides = java.util.Collections.singletonList(new SlideGroup());
        }
        JSONArray orderJson = json.optJSONArray("globalOrder");
        List<String> order = new ArrayList<>();
        if (orderJson != null) {
            for (int i = 0; i < orderJson.length(); i++) {
                order.add(orderJson.optString(i));
            }
        }
        // Clamps the selection into 0..size-1. For example, selectedSlide 5 with 3 slides gives 2,
        // and -1 gives 0.
        int selected = Math.max(0, Math.min(json.optInt("selectedSlide", 0), slides.size() - 1));
        return new EditorDocument(json.optInt("version", 3), json.optInt("width", 1080), json.optInt("height", 1350),
                selected, slides, order, json.optInt("gridColumns", 0), json.optInt("gridRows", 0),
                json.optString("gridType", ""), json.optString("kind", ""));
    }
}
