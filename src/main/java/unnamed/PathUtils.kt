package unnamed

/** Path helpers, written from their callers. */
object PathUtils {
    /** A folder path as the app stores it: with one trailing '/', like "assets://fonts/". */
    @JvmStatic
    fun toFolderPath(path: String): String = if (path.endsWith("/")) path else "$path/"
}
