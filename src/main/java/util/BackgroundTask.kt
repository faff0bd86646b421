package util

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The grid editor's background job in the shape of AsyncTask: onPreExecute and onPostExecute run
 * on the main thread, doInBackground on a worker thread; a cancelled task skips onPostExecute's
 * work through isCancelled.
 */
abstract class BackgroundTask<Params, Progress, Result> {
    @Volatile
    var status: TaskStatus = TaskStatus.PENDING
        private set

    @Volatile
    var isCancelled: Boolean = false
        private set

    private var future: Future<*>? = null
    private val main = Handler(Looper.getMainLooper())

    open fun onPreExecute() {}
    abstract fun doInBackground(vararg params: Params?): Result?
    open fun onPostExecute(result: Result?) {}

    fun execute(vararg params: Params?): BackgroundTask<Params, Progress, Result> {
        check(status == TaskStatus.PENDING) { "A task runs once" }
        status = TaskStatus.RUNNING
        onPreExecute()
        future = executor.submit {
            val result = try {
                doInBackground(*params)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            main.post {
                status = TaskStatus.FINISHED
                onPostExecute(result)
            }
        }
        return this
    }

    fun cancel(mayInterrupt: Boolean): Boolean {
        isCancelled = true
        return future?.cancel(mayInterrupt) ?: false
    }

    companion object {
        private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    }
}
