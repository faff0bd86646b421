package unnamed

import java.io.IOException

/** A font file could not be read or written. */
class FontIoException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)
