/*
 * Runs the launch-time work, then decides which feedback UI to show. Startup counting, asset
 * preparation and warm-up come first. Next it updates two records: the not-yet-rated launch
 * history in shared preferences and the stored launch counter, which is then saved. Finally it
 * sets the feedback card and the active prompt from config, and it shows the rating prompt only
 * when nothing else is on screen.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Run the startup work, then track launch/rating state and update the feedback card and rating prompt when needed. */
suspend fun FeedbackHost.trackLaunchAndFeedback(
    context: Context,
    assetFile: File,
    ratingStore: RatingStore,
    thresholds: RatingThresholds,
    pendingDialog: MutableState<PendingDialog?>,
    ratingPromptVisible: MutableState<Boolean>,
) {
    try {
        val count = withContext(startupDispatcher) { countStartupItems(context) }
        applyStartupCount(count)
    } catch (ignored: Throwable) {
        // The startup count is optional; a failure must not stop the launch.
    }
    val bundle = AssetBundleLoader.shared.open(context, assetFile, "QVREtnmu24538SSRNU")
    // Preparation runs on the IO dispatcher, and warm-up is queued on the UI scheduler only after
    // prepare returns.
    withContext(Dispatchers.IO) { bundle.prepare() }
    runOnScheduler(uiScheduler) { warmUp() }

    val prefs = ratingStore.sharedPreferences
    if (!prefs.getBoolean("has_rated", false)) {
        val now = System.currentTimeMillis()
        if (prefs.getLong("first_launch_timestamp", 0L) == 0L) {
            prefs.edit().putLong("first_launch_timestamp", now).apply()
        }
        // Launches are counted per calendar day, with the date formatted in the default locale: a
        // matching stored date adds one, and any other date starts the count again at 1.
        val today = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.getDefault()).format(java.util.Date(now))
        if (today == prefs.getString("last_launch_date", "")) {
            prefs.edit().putInt("daily_launch_count", prefs.getInt("daily_launch_count", 0) + 1).apply()
        } else {
            prefs.edit().putString("last_launch_date", today).putInt("daily_launch_count", 1).apply()
        }
    }

    val now = clock()
    val stored = this.stored
    if (stored.startTime == null) {
        stored.startTime = now
    }
    // The counter stops growing at 1000000; save then persists it together with startTime.
    if (stored.count < 1000000) {
        stored.count += 1
    }
    save()

    val config = this.config
    if (getCurrentFeedback() != null) {
        feedbackVisible.value = false
    } else {
        val startTime = stored.startTime
        // Example with minLaunches 5 and days 3: five launches two days after startTime keep the
        // card visible; four days after, the card hides and a FeedbackPrompt is set unless
        // lastSeen is still later than now.
        if (stored.count >= config.minLaunches && startTime != null) {
            val completeAt = startTime + TimeUnit.DAYS.toMillis(config.days.toLong())
            if (now < completeAt) {
                feedbackVisible.value = true
            } else {
                feedbackVisible.value = false
                val lastSeen = stored.lastSeen
                if (lastSeen == null || now >= lastSeen) {
                    skipNextUpdate = false
                    activeFeedback.value = FeedbackPrompt()
                }
            }
        } else {
            feedbackVisible.value = true
        }
    }

    if (getCurrentFeedback() == null && !feedbackVisible.value &&
        (stored.variantFilter == null || stored.allowedVariants.contains(variant)) &&
        PrimaryOverlay.shared.content.value == null &&
        SecondaryOverlay.shared.content.value == null &&
        pendingDialog.value == null
    ) {
        if (!prefs.getBoolean("has_rated", false)) {
            // Too few launches today: only prompt once enough days have passed since the first launch.
            if (prefs.getInt("daily_launch_count", 0) < thresholds.minDailyLaunches) {
                val firstLaunchTime = prefs.getLong("first_launch_timestamp", 0L)
                if (firstLaunchTime == 0L ||
                    System.currentTimeMillis() - firstLaunchTime < thresholds.minDays * 86400000L
                ) {
                    return
                }
            }
            ratingPromptVisible.value = true
        }
    }
}
