package unnamed

import android.content.Context
import android.net.Uri
import ist.composable.fontstore.data.db.FontDao
import ist.composable.fontstore.data.model.Font
import ist.composable.fontstore.ui.DownloadCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class FontRepository(
    val api: FontApi,
    val fontDao: FontDao,
    val dispatchers: DispatcherProvider,
    val context: Context,
    val preferences: JsonConfig,
    val cacheDir: File,
    val fontKey: String,
) {

    /**
     * This switches to Dispatchers.IO directly, not through the injected dispatchers. The download
     * runs inside a FontDownloadContinuation.
     */
    suspend fun downloadFont(font: Font, callback: DownloadCallback): Result<Any?> {
        return withContext(Dispatchers.IO) {
            FontDownloadContinuation(this@FontRepository, font, callback)()
        }
    }

    suspend fun importFont(
        uri: Uri
    ): Result<Any?> {
        // The import also runs on Dispatchers.IO, through FontFileImporter.
        return withContext(Dispatchers.IO) { FontFileImporter(this@FontRepository, uri)() }
    }
}
