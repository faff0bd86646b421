/*
 * Callbacks that report a task's start, its result, its cancellation or its failure.
 */
package com.privevel.kotlin.coroutine.async

interface CoroutineTaskCallback<Result> {
    fun onTaskStarted()
    fun onTaskComplete(result: Result)
    fun onTaskCancelled()
    fun onError(e : Exception)
}
