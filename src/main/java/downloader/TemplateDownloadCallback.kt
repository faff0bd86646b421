package downloader

/** Answers of the template feed, on the main thread. */
abstract class TemplateDownloadCallback {
    abstract fun onSuccess(url: String?, responseData: String?)
    abstract fun onError(ex: Throwable)
}
