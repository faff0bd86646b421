package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.withLock

/** Run [block] on [receiver] under the guard's lock as the current mutation, clearing it when done. */
suspend fun <T, R> MutationGuard.mutateWith(receiver: T, priority: MutationPriority, block: suspend T.() -> R): R =
    coroutineScope {
        val mutation = ActiveMutation(priority, coroutineContext[Job]!!)
        // The mutation is claimed before waiting for the lock.
        claim(mutation)
        mutex.withLock {
            try {
                receiver.block()
            } finally {
                // Clears only if still current, so a later claim is not erased.
                current.compareAndSet(mutation, null)
            }
        }
    }
