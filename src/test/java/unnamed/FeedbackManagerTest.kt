/*
 * Seeds the feedbackkit shared preferences with a JSON state, builds a FeedbackManager, and reads
 * back what its constructor normalised and rewrote. A changed app version resets the event count
 * and eligibility date but keeps the launch count and past review versions. The active prompt is
 * cleared and the next feedback date moves forward only when the id passed to onFeedbackSent
 * matches the active prompt's id. Stored text that is not JSON is replaced by a fresh state
 * carrying schemaVersion.
 */
package unnamed

import android.content.Context
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The feedback prompt's stored state: a new app version starts the review count afresh; an answered prompt sets the cooldown. */
@RunWith(RobolectricTestRunner::class)
class FeedbackManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("feedbackkit", Context.MODE_PRIVATE)
    /**
     * The first test shows how these values come back adjusted: cooldownDays becomes 36500 and
     * maximumMeaningfulEvents becomes 1. With the blank key, the state lands under
     * feedbackkit.prompt.state.
     */
    private val config = FeedbackConfig(0, 3, 40000, 7, 5, 2, "  ")

    @Test
    fun newVersionResetsCountAndKeepsLaunches() {
        prefs.edit().putString("feedbackkit.prompt.state", JSONObject()
            .put("launchCount", 9).put("meaningfulEventCount", 4).put("reviewEligibleDate", 123L)
            .put("reviewCandidateAppVersion", "0.9").put("reviewRequestedAppVersions", org.json.JSONArray().put("0.9"))
            .toString()).commit()

        // The constructor alone reads, updates and saves the stored state. No other call is needed
        // before the checks below.
        val manager = FeedbackManager(app, config)

        assertEquals(36500, manager.config.cooldownDays)
        assertEquals(1, manager.config.maximumMeaningfulEvents)
        val saved = JSONObject(prefs.getString("feedbackkit.prompt.state", null)!!)
        // The stored candidate version 0.9 differs from the current one. It is replaced, the event
        // count 4 drops to 0 and the eligible date is removed. Launch count 9 and the
        // requested-versions list are left untouched.
        assertEquals(manager.appVersion, saved.getString("reviewCandidateAppVersion"))
        assertEquals(0, saved.getInt("meaningfulEventCount"))
        assertFalse(saved.has("reviewEligibleDate"))
        assertEquals(9, saved.getInt("launchCount"))
        assertEquals("0.9", saved.getJSONArray("reviewRequestedAppVersions").getString(0))
    }

    @Test
    fun onlyTheActivePromptsAnswerSetsTheCooldown() {
        // This config uses the key state, so the saved JSON is read back from that key.
        val manager = FeedbackManager(app, FeedbackConfig(10, 3, 7, 7, 5, 2, "state"))
        val prompt = FeedbackPrompt()
        manager.activeFeedback.value = prompt

        // An id that is not the active prompt's id is ignored: the prompt stays current.
        manager.onFeedbackSent(UUID.randomUUID())
        assertEquals(prompt, manager.currentFeedback)

        val before = System.currentTimeMillis()
        manager.onFeedbackSent(prompt.id)
        assertNull(manager.currentFeedback)
        val next = JSONObject(prefs.getString("state", null)!!).getLong("nextFeedbackEligibleDate")
        // The new eligible date is compared with a time taken just before the call, so it must lie
        // at least seven days past that moment.
        assertTrue(next >= before + TimeUnit.DAYS.toMillis(7))
    }

    @Test
    fun unreadableStoredStateStartsFresh() {
        // Text that is not JSON does not stop the constructor. The state starts at version 0 and
        // is saved back as valid JSON.
        prefs.edit().putString("feedbackkit.prompt.state", "{not json").commit()
        val manager = FeedbackManager(app, config)
        assertEquals(0, manager.storedState.version)
        assertTrue(JSONObject(prefs.getString("feedbackkit.prompt.state", null)!!).has("schemaVersion"))
    }
}
