package com.privevel.kotlin.coroutine.async

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs [doInBackground] on a background thread and reports its outcome to the
 * given callbacks on the scope's own context.
 */
fun <R> CoroutineScope.executeAsyncTaskWithResult(
    onPreExecute: (() -> Unit)?,
    doInBackground: () -> R,
    onPostExecute: ((R) -> Unit)?,
    onCancelled: ((CancellationException) -> Unit)?,
    onError: ((Exception) -> Unit)?
): Job =
    launch {
        onPreExecute?.invoke()
        // CancellationException is itself an Exception, so its catch must stay first or
        // cancellations would reach onError.
        try {
            // Only doInBackground moves to IO; its thrown exception resurfaces here, and every
            // callback runs on the scope's own dispatcher.
            val result = withContext(Dispatchers.IO) { doInBackground() }
            onPostExecute?.invoke(result)
        } catch (e: CancellationException) {
            onCancelled?.invoke(e)
        } catch (e: Exception) {
            onError?.invoke(e)
        }
    }
