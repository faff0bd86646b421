package unnamed

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Before the check has answered: the licence dialog is not shown yet. */
object InFlightState

/** The licence verdict: [code] is the licensing server's response (256 licensed, 291 retry, 561 not licensed). */
class LicenceState(@JvmField val code: Int) {
    override fun toString() = "LicenceState($code)"

    companion object {
        const val LICENSED = 256
        const val RETRY = 291
        const val NOT_LICENSED = 561

        @JvmField
        val ALLOWED = LicenceState(LICENSED)
    }
}

/**
 * Asks the licensing server whether this install is licensed. Only a licensed answer signed with the
 * app's public key counts; every other answer (and any answer while no key is present) is a refusal,
 * shown by the licence dialog. A licensed install is remembered ("purchase"/"is_licence_checked").
 */
object LicenceCheck {
    /** The app's licensing public key. There is none, so no answer can be verified. */
    @JvmField
    val keyBytes: ByteArray? = null

    /** InFlightState until the check answers, then a LicenceState. */
    @JvmField
    val state = AtomicInt(InFlightState)

    /** The running check, or null. */
    @JvmField
    @Volatile
    var inFlight: Job? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun start(context: Context) {
        val appContext = context.applicationContext
        state.setValue(InFlightState)
        inFlight = scope.launch {
            val answer = try {
                withContext(Dispatchers.IO) { LicenceServer.check(appContext.packageName) }
            } catch (e: Exception) {
                Log.w("_TAG_LicenceCheck", "licence server unreachable", e)
                LicenceServer.Answer(LicenceState.RETRY, null)
            }
            val key = keyBytes
            val verdict = if (answer.code == LicenceState.LICENSED && key != null && LicenceServer.verify(answer, key)) {
                appContext.getSharedPreferences("purchase", 0).edit().putBoolean("is_licence_checked", true).apply()
                LicenceState.ALLOWED
            } else if (answer.code == LicenceState.RETRY) {
                LicenceState(LicenceState.RETRY)
            } else {
                LicenceState(LicenceState.NOT_LICENSED)
            }
            Log.d("_TAG_LicenceCheck", "verdict $verdict")
            state.setValue(verdict)
            inFlight = null
        }
    }

    @JvmStatic
    fun cancel() {
        inFlight?.cancel()
        inFlight = null
    }
}
