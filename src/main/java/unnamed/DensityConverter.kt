/*
 * Wraps a Density with a Mutex created locked that acts as a gate: start() or finish() sets its
 * flag and opens the gate, and awaitReady() waits until one of them has.
 */
package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

public class SuspendingDensity(val delegate: Density) : Density by delegate {
    var hasPending = false

    var isClosed = false
    val gate = Mutex(locked = true)

    public fun finish() {
        isClosed = true
        if (gate.isLocked) gate.unlock(null)
    }

    public fun start() {
        hasPending = true
        if (gate.isLocked) gate.unlock(null)
    }


    /**
     * Relocks the gate, suspending while it is held, and clears both flags for the next round.
     */
    suspend fun awaitCompletion() {
        gate.lock()
        hasPending = false
        isClosed = false

    }


    // Waits for start() or finish() to release the gate; reports whether start() was called.
    suspend fun awaitReady(): Boolean {
        if (!hasPending && !isClosed) {
            gate.lock()
            gate.unlock(null)
        }

        return hasPending
    }
}
