package unnamed

/** A download gave no body to read. */
class DownloadFailedException(message: String? = null) : Exception(message)
