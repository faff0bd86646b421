package unnamed

import java.io.File
import java.io.FileOutputStream

/** Writes values to [file] through the serializer and syncs the file descriptor before the stream is closed. */
class SyncedFileWriter<T>(file: File, serializer: ValueSerializer<T>) : FileScope<T>(file, serializer) {
    suspend fun write(value: T) {
        // Writing after close fails.
        if (closed.get()) {
            error("This scope has already been closed.")
        }
        FileOutputStream(file).use { output ->
            serializer.write(value, NonClosingOutputStream(output))
            // Syncing forces the bytes to storage before use closes the stream.
            output.fd.sync()
        }
    }
}
