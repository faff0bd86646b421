package utils

import java.io.File

/** JSON text kept in files (the template feed's cached pages). */
object JsonFileStore {
    @JvmStatic
    fun writeText(data: String, file: File) {
        file.parentFile?.mkdirs()
        file.writeText(data)
    }

    /** The file's text, or null when it cannot be read. */
    @JvmStatic
    fun readText(path: String): String? = try {
        File(path).readText()
    } catch (e: java.io.IOException) {
        null
    }
}
