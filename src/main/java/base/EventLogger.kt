package base

import android.util.Log

/**
 * The grid editor's analytics events. Analytics (Firebase) is an outside service this build does
 * not carry, so an event is written to the log only.
 */
object EventLogger {
    @JvmStatic
    fun logEvent(name: String, message: String) {
        Log.i("EventLogger", "$name: $message")
    }
}
