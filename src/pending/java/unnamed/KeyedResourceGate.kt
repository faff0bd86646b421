/*
 * Lets one request at a time wait on a key. acquire holds the mutex, publishes the request with
 * its continuation through state, and suspends until outside code resumes that continuation.
 * fetchByKey wraps a key in a Short request.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.suspendCancellableCoroutine

class KeyedResourceGate {
    val lock = Mutex()

    val state: MutableState = StateFactory.create(null)

    companion object {
        suspend fun fetchByKey(gate: KeyedResourceGate, key: String): Any? = gate.acquire(KeyRequest(key, LengthForm.Short))
    }

    suspend fun acquire(request: KeyRequest): Any? {
        this.lock.lock()
        try {
            try {
                return suspendCancellableCoroutine<Any?> { continuation ->
                    this.state.setValue(CancellableContinuationHandle(request, continuation))
                }
            } finally {
                // This runs on resume and on cancellation alike, so state does not keep a handle
                // to a wait that has ended.
                this.state.setValue(null)
            }
        } finally {
            this.lock.unlock()
        }
    }
}
