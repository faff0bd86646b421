/*
 * Builds a feedback e-mail from the user's text plus one line describing the device, then lets the
 * user pick a mail app; any result goes back through the launcher the calling activity registered.
 */
package common

import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.welmero.instagrids.R

/** Sends the user's feedback as an e-mail through the mail app the user picks. */
object FeedbackSender {
    @JvmStatic
    fun send(activity: AppCompatActivity, message: String, launcher: ActivityResultLauncher<Intent>) {
        // Adds the maker, model and Android release after a blank line, so "Great app" becomes
        // "Great app", an empty line, then "<maker> <model>, Android <release>".
        val body = message + "\n\n" + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
        // ACTION_SENDTO with a bare mailto: URI matches only apps that handle mailto links, and
        // the recipient goes in EXTRA_EMAIL as a one-element array.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.getString(R.string.feedback_email)))
            .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.feedback_subject, activity.getString(R.string.app_name)))
            .putExtra(Intent.EXTRA_TEXT, body)
        // Wrapping the intent in a chooser shows the app picker every time instead of a remembered
        // default.
        launcher.launch(Intent.createChooser(intent, activity.getString(R.string.send_feedback)))
    }
}
