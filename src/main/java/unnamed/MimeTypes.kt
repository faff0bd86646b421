package unnamed

import java.io.File

/** Written from its caller, GalleryExporter: the MIME type of an exported file, by its extension. */
object MimeTypes {
    fun forFile(file: File): String = when (file.extension.lowercase()) {
        "jpg", "jpeg" -> "image/jpeg"
        "png" -> "image/png"
        "gif" -> "image/gif"
        "mp4" -> "video/mp4"
        "pdf" -> "application/pdf"
        else -> "application/octet-stream"
    }
}
