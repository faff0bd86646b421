package unnamed

/** A failed media download (clipboard/ImageDownloadState.exception). */
class DownloadException(message: String? = null) : Exception(message)
