package unnamed

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import org.robolectric.Shadows.shadowOf

/**
 * Test-only stand-in for the platform media store ("media" authority): keeps each inserted row in
 * memory and stores its bytes (written through openOutputStream) in a file named after RELATIVE_PATH/DISPLAY_NAME under root.
 */
class TestMediaStoreProvider : ContentProvider() {
    val rows = LinkedHashMap<Uri, ContentValues>()
    lateinit var root: File

    override fun onCreate(): Boolean = true

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentUris.withAppendedId(uri, rows.size + 1L)
        rows[row] = ContentValues(values)
        // Robolectric cannot close a provider's file descriptor on JDK 17, so the bytes go through
        // an output stream registered on the resolver.
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(row) {
            FileOutputStream(fileOf(row).apply { parentFile!!.mkdirs() })
        }
        return row
    }

    fun fileOf(row: Uri): File = rows.getValue(row).let {
        File(root, it.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) + "/" + it.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        rows[uri]?.putAll(values) ?: return 0
        return 1
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(arrayOf(MediaStore.MediaColumns.DATA))
        if (uri in rows) cursor.addRow(arrayOf(fileOf(uri).path))
        return cursor
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int = if (rows.remove(uri) != null) 1 else 0
    override fun getType(uri: Uri): String? = rows[uri]?.getAsString(MediaStore.MediaColumns.MIME_TYPE)
}
