package gallery

import android.content.ContentUris
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.welmero.instagrids.picker.model.MediaStoreImage
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * Reads the device's photos from MediaStore, newest first, on a background thread and hands them
 * to [callback] on the main thread. A cancelled load reports nothing.
 */
class AlbumLoader(private val context: Context, private val callback: AlbumLoadCallback) {
    private val main = Handler(Looper.getMainLooper())
    private var task: Future<*>? = null
    @Volatile
    private var cancelled = false

    fun execute() {
        callback.onLoadStart()
        task = EXECUTOR.submit {
            try {
                val images = query()
                main.post { if (!cancelled) callback.onAlbumsLoaded(images) }
            } catch (e: Exception) {
                main.post { if (!cancelled) callback.onLoadError(e) }
            }
        }
    }

    fun cancel(mayInterrupt: Boolean) {
        cancelled = true
        task?.cancel(mayInterrupt)
    }

    private fun query(): ArrayList<MediaStoreImage> {
        val images = ArrayList<MediaStoreImage>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE)
        context.contentResolver.query(collection, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val mimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
            while (cursor.moveToNext() && !cancelled) {
                val id = cursor.getLong(idColumn)
                images.add(MediaStoreImage(id, ContentUris.withAppendedId(collection, id), cursor.getString(mimeColumn)))
            }
        }
        return images
    }

    private companion object {
        val EXECUTOR = Executors.newSingleThreadExecutor()
    }
}
