package com.privevel.kotlin.coroutine.async

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CoroutineTaskSingleStatus

/**
 * Single-parameter variant of CoroutineTask; param may be null and is passed to doInBackground
 * unchanged.
 */
abstract class CoroutineTaskSingle<Param : Any?, Progress : Any?, Result : Any?> {

    private var job: Job? = null
    /**
     * Notes the current status of the task
     */
    @Volatile
    var status = CoroutineTaskSingleStatus.PENDING
        private set

    abstract suspend fun doInBackground(param: Param?): Result

    /**
     * Executes the task. The background methods will run on background thread while others on UI thread
     */
    fun execute(param: Param?) {
        // A second execute throws IllegalStateException whatever the earlier outcome was.
        check(status == CoroutineTaskSingleStatus.PENDING) { "Task can only be executed once, then you need to re-initialize it" }
        status = CoroutineTaskSingleStatus.RUNNING
        // Runs synchronously on the calling thread, after status is already RUNNING.
        onPreExecute()
        // A fresh IO scope per execute; the job is stored so cancel can stop it.
        job = CoroutineScope(Dispatchers.IO).launch {
            try {
                val result: Result = doInBackground(param)
                withContext(Dispatchers.Main) {
                    // Set on Main before onPostExecute, so the callback already sees isFinished as
                    // true.
                    status = CoroutineTaskSingleStatus.FINISHED
                    onPostExecute(result)
                }
            } catch (e: CancellationException) {
                // The job is already cancelled, so the callback must not be cancellable itself
                withContext(NonCancellable + Dispatchers.Main) { onCancelled() }
            } catch (e: Exception) {
                // Any other exception thrown by doInBackground ends up here; status is not
                // changed.
                withContext(Dispatchers.Main) { onError(e) }
            }
        }
    }

    /**
     *  Cancel a task. It will be cancelled if it is still running
     */
    fun cancel() {
        // Ignored unless RUNNING; before execute job is null anyway.
        if (status === CoroutineTaskSingleStatus.RUNNING) job?.cancel()
    }


    /**
     * Method invoked on the UI thread before the task is executed.
     * This method can be used to prepare to start the task
     */
    open fun onPreExecute() {}

    /**
     * Runs on the UI thread after [doInBackground].
     *
     * @param [result] The result of the operation computed by [doInBackground].
     */
    open fun onPostExecute(result: Result) {}

    /**
     * Runs on the UI thread when [publishProgress] is invoked.
     */
    open fun onProgressUpdate(value: Progress) {}

    /**
     * Publishes the progress to [onProgressUpdate] on the main thread
     */
    suspend fun publishProgress(value: Progress) = withContext(Dispatchers.Main) {
        onProgressUpdate(value)
    }

    /**
     * Runs on the UI thread aka main thread after the task is cancelled
     */
    open fun onCancelled() {}

    /**
     * Runs on the main thread if [doInBackground] throws an exception
     */
    open fun onError(exception: Exception) {}

    /**
     * Check whether the task is running
     */
    val isRunning: Boolean
        get() = status === CoroutineTaskSingleStatus.RUNNING

    /**
     * Check whether the task is cancelled
     */
    val isCancelled: Boolean
        get() = job?.isCancelled == true

    /**
     * True only after the success path; the cancel and error paths never assign FINISHED.
     */
    val isFinished: Boolean
        get() = status === CoroutineTaskSingleStatus.FINISHED
}
