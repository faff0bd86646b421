/*
 * Builds a block of app version, device build details and, on API 23 and up, storage permission
 * state when the screen is created. On the send tap it adds the user's trimmed message and
 * launches a plain-text send intent to a fixed support address. If the Gmail package is present,
 * the intent is aimed at a matching Gmail activity; otherwise the user picks an app from a
 * chooser. A returning result with the matching request code shows a toast and closes the screen.
 * onCreate must fill the buffer before sendFeedback reads it.
 */
package com.welmero.instagrids.activity

import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.welmero.instagrids.R
import java.util.Locale

/**
 * Activity with send email option including some user and device information.
 */
class FeedbackActivity : AppCompatActivity() {
    /**
     * Passed to startActivityForResult in both send branches; onActivityResult reacts only when
     * the returned code equals this value.
     */
    private val requestCode = 4
    /**
     * onCreate fills this with app and device lines, and sendFeedback puts the user's message
     * after them in the mail body.
     */
    private val messageBuffer = StringBuilder()

    /**
     * Returns true only when the package lookup succeeds; NameNotFoundException is the only
     * failure treated as "not installed", and any other exception propagates.
     */
    private fun isGmailInstalled(): Boolean {
        var isInstalled: Boolean
        val feedbackObj = this.applicationContext
        val pm = feedbackObj.packageManager
        try {
            //Check For Gmail Application Package Name
            pm.getPackageInfo("com.google.android.gm", PackageManager.GET_ACTIVITIES)
            isInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
            isInstalled = false
        }

        return isInstalled
    }

    private fun sendFeedback() {
        val messageView = findViewById<AppCompatEditText>(R.id.editTextMessage)
        // Trimming drops every character with code at or below a space, so a message of only
        // spaces or newlines counts as empty and shows the toast instead.
        val message = messageView!!.text.toString().trim { it <= ' ' }
        if (message.isNotEmpty()) {
            // Copies the buffer so repeated taps never pile messages into messageBuffer; because
            // the buffer already ends in a newline, the extra newline leaves one blank line before
            // "Message:".
            val mailText = StringBuilder(messageBuffer).append("\n").append("Message: ").append(message).toString()
            val subject = "Android: Request - " + getString(R.string.app_name)
            if (this.isGmailInstalled()) {
                var emailIntent = android.content.Intent(android.content.Intent.ACTION_SEND)
                emailIntent.type = "text/plain"
                val pm = packageManager
                // Flags of 0 return every activity that accepts a text/plain send, not only
                // Gmail's.
                val matches = pm.queryIntentActivities(emailIntent, 0)
                var best: ResolveInfo? = null
                val iterator: Iterator<*> = matches.iterator()

                // The last Gmail activity found is used as the explicit target
                while (iterator.hasNext()) {
                    // An activity matches if its package name contains ".gm" or its activity name,
                    // lowercased, contains "gmail".
                    val info = iterator.next() as ResolveInfo
                    if (info.activityInfo.packageName.contains(".gm") || info.activityInfo.name.lowercase(
                            Locale.getDefault()
                        ).contains("gmail")
                    ) {
                        best = info
                    }
                }

                // With no match, the intent stays implicit and is sent without a chooser title.
                if (best != null) {
                    emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name)
                }

                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject)
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, mailText)
                this.startActivityForResult(emailIntent, requestCode)
            } else {
                val intent = android.content.Intent(android.content.Intent.ACTION_SEND)
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf<String>("support@mail.example"))
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject)
                intent.putExtra(android.content.Intent.EXTRA_TEXT, mailText)
                intent.type = "text/plain"
                // The chooser lists every app that handles the send, under the txt_mail title.
                this.startActivityForResult(android.content.Intent.createChooser(intent, getString(R.string.txt_mail)), requestCode)
            }
        } else {
            Toast.makeText(applicationContext, R.string.enter_valid_message, Toast.LENGTH_SHORT).show()
        }

    }

    override fun onActivityResult(incomingRequestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(incomingRequestCode, resultCode, data)

        try {
            // Result code and data are not checked, so a cancelled send also shows the response
            // toast and finishes the screen.
            if (incomingRequestCode == requestCode) {
                Toast.makeText(applicationContext, R.string.str_feedback_response, Toast.LENGTH_SHORT).show()
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        val editMessage = findViewById<AppCompatEditText>(R.id.editTextMessage)
        editMessage!!.setFocusable(true)
        // The field is looked up again by the same id; focusing it puts the cursor in the message
        // box when the screen opens.
        findViewById<AppCompatEditText>(R.id.editTextMessage)!!.requestFocus()
        findViewById<AppCompatTextView>(R.id.textViewSendMail)!!.setOnClickListener({ v -> sendFeedback() })
        findViewById<AppCompatImageView>(R.id.imageViewBack)!!.setOnClickListener({ v -> this.finish() })

        try {
            val pInfo = packageManager.getPackageInfo(
                packageName,
                0
            )
            val versionName = pInfo.versionName
            var versionCode: Long
            // API 28 and up read longVersionCode, since the int versionCode is deprecated there;
            // older releases widen the int to Long.
            if (Build.VERSION.SDK_INT >= 28) {
                versionCode = pInfo.longVersionCode
            } else {
                versionCode = pInfo.versionCode.toLong()
            }

            messageBuffer.append("App: ").append(applicationContext.getString(R.string.app_name)).append("\n")
            messageBuffer.append("Version: ").append(versionName).append("\n")
            messageBuffer.append("Version Code: ").append(versionCode).append("\n")
            messageBuffer.append("MODEL: ").append(Build.MODEL).append("\n")
            messageBuffer.append("Manufacture: ").append(Build.MANUFACTURER).append("\n")
            messageBuffer.append("Brand: ").append(Build.BRAND).append("\n")
            messageBuffer.append("SDK: ").append(Build.VERSION.SDK_INT).append("\n")
            messageBuffer.append("BOARD: ").append(Build.BOARD).append("\n")
            messageBuffer.append("Android Version Code: ").append(Build.VERSION.RELEASE).append("\n")
            if (Build.VERSION.SDK_INT >= 23) {
                var granted: Boolean
                // checkSelfPermission exists only from API 23, and 0 is
                // PackageManager.PERMISSION_GRANTED; below 23 no permission lines are added.
                if (this.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    granted = true
                } else {
                    granted = false
                }

                messageBuffer.append("Permission Write: ").append(granted).append("\n")
                if (this.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == 0) {
                    granted = true
                } else {
                    granted = false
                }

                messageBuffer.append("Permission Read: ").append(granted).append("\n")
            }
        } catch (e: Exception) {
            // If the package lookup fails, the buffer stays empty, and sendFeedback still sends
            // the message without the app and device lines.
            e.printStackTrace()
        }

    }
}
