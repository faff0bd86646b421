package unnamed

import android.util.Log
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Keeps the session configs in memory and persists updates to the config store.
 */
class CachedSettingsController(
    context: CoroutineContext,
    private val clock: TimeProvider,
    private val configStore: ConfigStore,
) {
    private val cachedSettings = AtomicReference<PassthroughState?>()

    init {
        // Load the initial configs in the background
        CoroutineScope(context).launch {
            // compareAndSet from null means a value already stored by getCachedSettings is never
            // overwritten; whichever load finishes first wins.
            cachedSettings.compareAndSet(null, configStore.data.first())
        }
    }

    /**
     * Cached configs if available, otherwise loads them blocking.
     */
    fun getCachedSettings(): PassthroughState {
        if (cachedSettings.get() == null) {
            // This blocks the calling thread until the store emits its first value.
            val settings = runBlocking { configStore.data.first() }
            cachedSettings.compareAndSet(null, settings)
        }
        // Nothing in this class sets the reference back to null, so it is non-null after the
        // compareAndSet.
        return cachedSettings.get()!!
    }

    /**
     * True if the cached configs lack timing values or have expired. False otherwise.
     */
    fun shouldFetchSettings(): Boolean {
        val cacheUpdatedTime = getCachedSettings().cacheUpdatedTime
        val cacheDuration = getCachedSettings().cacheDuration

        if (cacheUpdatedTime != null && cacheDuration != null) {
            // The cache is fresh while elapsed < duration. With updated 1000 and duration 3600,
            // time 4599 gives 3599 and no fetch, while 4600 triggers a fetch.
            if (clock.currentTime().timestamp - cacheUpdatedTime < cacheDuration) {
                return false
            }
        }
        return true
    }

    /**
     * Persists the given configs; failures are logged.
     */
    suspend fun updateConfigValues(configs: PassthroughState) {
        try {
            configStore.updateData { configs }
        } catch (e: IOException) {
            // Only IOException is caught; other exceptions propagate.
            Log.w("FirebaseSessions", "Failed to update config values: $e")
        }
    }
}
