package base

import android.util.Log

/**
 * The grid editor's analytics events. An event is written to the log only: no analytics service
 * (Firebase) is called.
 */
object EventLogger {
    @JvmStatic
    fun logEvent(name: String, message: String) {
        Log.i("EventLogger", "$name: $message")
    }
}
