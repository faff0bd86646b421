package com.privevel.kotlin.coroutine.async

/**
 * Status values as plain Int constants, moving from PENDING to RUNNING to FINISHED.
 */
class AsyncTaskCoroutinesStatus {
    companion object {

        /**
         * Indicates that the task has not been executed yet.
         */
        const val PENDING = 0

        /**
         * Indicates that the task is running.
         */
        const val RUNNING = 1

        /**
         * Indicates that the task has finished.
         */
        const val FINISHED = 2
    }
}
