package utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welmero.instagrids.R
import com.welmero.instagrids.setting.FeedbackActivity

object ActivityResultRequester {
    private const val PREFS = "feedback_prefs"
    private const val OPENS = "home_opens"

    /**
     * Counts the opens of the calling screen; at the [afterOpens]th open it asks once for
     * feedback, and a yes opens the feedback screen through [launcher].
     */
    @JvmStatic
    fun showFeedbackDialog(activity: AppCompatActivity, afterOpens: Int, launcher: ActivityResultLauncher<Intent>) {
        val prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val opens = prefs.getInt(OPENS, 0) + 1
        prefs.edit().putInt(OPENS, opens).apply()
        if (opens != afterOpens) return
        MaterialAlertDialogBuilder(activity, R.style.Theme_GridPost_App_MaterialAlertDialog)
            .setTitle(R.string.feedback_ask_title)
            .setMessage(R.string.feedback_ask_message)
            .setPositiveButton(R.string.send_feedback) { _, _ -> launcher.launch(Intent(activity, FeedbackActivity::class.java)) }
            .setNegativeButton(R.string.not_now, null)
            .show()
    }
}
