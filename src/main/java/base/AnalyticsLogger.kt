package base

import android.util.Log

/**
 * Analytics events of the View-based screens. Analytics (Firebase) is an outside service this
 * build does not carry, so an event is written to the log only.
 */
object AnalyticsLogger {
    @JvmStatic
    fun log(name: String, message: String) {
        Log.i("AnalyticsLogger", "$name: $message")
    }

    @JvmStatic
    fun logEvent(name: String, message: String) = log(name, message)
}
