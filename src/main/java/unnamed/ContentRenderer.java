/*
 * Rebuilds a SettingsState from the feedback prompt JSON by mapping each stored key onto a field.
 * The dates and the version label stay null when their key is absent, the two counters default to
 * 0, and the list of versions already asked becomes an ordered set.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads the feedback prompt state that FeedbackManager.save writes (the same JSON keys). */
public final class ContentRenderer {
    private ContentRenderer() {}

    public static SettingsState parsePromptState(JSONObject json) throws JSONException {
        SettingsState state = new SettingsState();
        // The code checks has and then calls getLong, so a key that is present but holds a
        // non-numeric value throws JSONException rather than falling back to null.
        state.startTime = json.has("firstLaunchDate") ? json.getLong("firstLaunchDate") : null;
        state.version = json.optInt("launchCount", 0);
        state.endTime = json.has("nextFeedbackEligibleDate") ? json.getLong("nextFeedbackEligibleDate") : null;
        state.label = json.has("reviewCandidateAppVersion") ? json.getString("reviewCandidateAppVersion") : null;
        state.count = json.optInt("meaningfulEventCount", 0);
        state.firstSeen = json.has("reviewEligibleDate") ? json.getLong("reviewEligibleDate") : null;
        state.lastSeen = json.has("reviewNotBeforeDate") ? json.getLong("reviewNotBeforeDate") : null;
        JSONArray versions = json.optJSONArray("reviewRequestedAppVersions");
        Set<String> tags = new LinkedHashSet<>();
        // A missing array leaves tags empty. Repeated versions collapse into one entry, and
        // first-seen order is kept.
        for (int i = 0; versions != null && i < versions.length(); i++) {
            tags.add(versions.getString(i));
        }
        state.tags = tags;
        state.enabled = json.optBoolean("reviewOptedOut", false);
        return state;
    }
}
