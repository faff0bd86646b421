/*
 * Saves the pending edit only when a session exists and passes the result through deliverResult.
 * On success it clears the edit, shows SaveSucceeded and calls onFinished after 700 ms.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/** Save the pending edit, report the result and finish after a short pause; failures show [errorMessage]. */
suspend fun savePendingEdit(
    save: suspend (PendingEdit) -> Unit,
    onFinished: () -> Unit,
    busy: MutableState<Boolean>,
    errorMessage: String,
    sessionId: MutableState<UUID?>,
    pendingEdit: MutableState<PendingEdit?>,
    status: MutableState<Any?>,
    onSaved: (EditSaved) -> Unit,
) {
    if (sessionId.value == null) {
        return
    }
    val edit = pendingEdit.value
    if (edit == null) {
        status.value = NothingToSave
        return
    }
    try {
        save(edit)
        // A false result stops here and leaves the edit and status unchanged.
        if (!deliverResult(busy, onSaved, EditSaved(edit))) {
            return
        }
        pendingEdit.value = null
        status.value = SaveSucceeded
        delay(700L)
        onFinished()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        pendingEdit.value = null
        if (!busy.value) {
            status.value = SaveFailed(errorMessage)
        }
    }
}
