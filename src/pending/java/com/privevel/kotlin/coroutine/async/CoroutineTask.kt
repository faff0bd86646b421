package com.privevel.kotlin.coroutine.async

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CoroutineTaskStatus

/**
 * Single-use task: each instance runs doInBackground at most once and reports through the open
 * callbacks.
 */
abstract class CoroutineTask<Params : Any?, Progress : Any?, Result : Any?> {
    private var job: Job? = null

    /**
     * Notes the current status of the task
     */
    @Volatile
    var status = CoroutineTaskStatus.PENDING
        private set

    abstract suspend fun doInBackground(vararg params: Params?): Result

    /**
     * Executes the task. The background methods will run on background thread while others on UI thread
     */
    fun execute(vararg params: Params?) {
        // A second execute throws IllegalStateException, even after the task has finished, been
        // cancelled or failed.
        check(status == CoroutineTaskStatus.PENDING) { "Task can only be executed once, then you need to re-initialize it" }
        status = CoroutineTaskStatus.RUNNING
        // Runs synchronously on the thread that called execute, after status is already RUNNING.
        onPreExecute()
        // Each execute creates its own scope; the job is kept so cancel can reach it.
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                val result: Result = doInBackground(*params)
                withContext(Dispatchers.Main) {
                    // Set on Main just before onPostExecute, so the callback already sees
                    // isFinished as true.
                    status = CoroutineTaskStatus.FINISHED
                    onPostExecute(result)
                }
            } catch (e: CancellationException) {
                // The job is already cancelled, so the callback must not be cancellable itself
                withContext(NonCancellable + Dispatchers.Main) { onCancelled() }
            } catch (e: Exception) {
                // Status is left as it is here; only the success path sets FINISHED.
                withContext(Dispatchers.Main) { onError(e) }
            }
        }
    }

    /**
     *  Cancel a task. It will be cancelled if it is still running
     */
    fun cancel() {
        // Has no effect before execute, since job is still null then, or after FINISHED.
        if (status == CoroutineTaskStatus.RUNNING) job?.cancel()
    }

    /**
     * Method invoked on the UI thread before the task is executed.
     * This method can be used to prepare to start the task
     */
    open fun onPreExecute() { }

    /**
     * Runs on the UI thread after [doInBackground].
     *
     * @param [result] The result of the operation computed by [doInBackground].
     */
    open fun onPostExecute(result: Result) { }

    /**
     * Runs on the UI thread when [publishProgress] is invoked.
     */
    open fun onProgressUpdate(values: Progress) { }

    /**
     * Publishes the progress to [onProgressUpdate] on the main thread
     */
    suspend fun publishProgress(values: Progress) = withContext(Dispatchers.Main) {
        onProgressUpdate(values)
    }

    /**
     * Runs on the UI thread aka main thread after the task is cancelled
     */
    open fun onCancelled() { }

    /**
     * Runs on the main thread if [doInBackground] throws an exception
     */
    open fun onError(exception: Exception) { }

    /**
     * Check whether the task is running
     */
    val isRunning: Boolean
        get() = status == CoroutineTaskStatus.RUNNING

    /**
     * Check whether the task is cancelled
     */
    val isCancelled: Boolean
        get() = job?.isCancelled == true

    /**
     * True only once the success path has run; cancellation and errors never set FINISHED.
     */
    val isFinished: Boolean
        get() = status == CoroutineTaskStatus.FINISHED
}
