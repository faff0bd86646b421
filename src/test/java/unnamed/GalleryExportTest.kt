/*
 * Registers TestMediaStoreProvider under the MediaStore authority, rooted in files/storage, so
 * that GalleryExporter's inserts become rows and files the test can read back. SlideExporter's
 * ExportConfig supplies the folder name Grid Post that appears in each relative path. The progress
 * callback receives a running count for every input file, including one that fails, while the
 * returned URIs cover only the files that were saved.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaScannerConnection

/** Exported files go to the gallery: images under DCIM/<folder>, PDFs under Documents/<folder>, in list order. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryExportTest {
    @Test
    fun savesEachFileToItsGalleryFolder() {
        val context = RuntimeEnvironment.getApplication()
        // The provider stands in for the system media store, so inserted rows land in store.rows
        // keyed by their URI.
        val store = Robolectric.setupContentProvider(TestMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        store.root = File(context.filesDir, "storage")
        // The display name Grid Post, not the id gridpost, becomes the gallery folder name.
        val exporter = SlideExporter(context, null, ExportConfig("gridpost", "Grid Post"))
        val slide = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        val jpeg = File(context.cacheDir, "a.jpg").apply { outputStream().use { slide.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        val png = File(context.cacheDir, "b.png").apply { outputStream().use { slide.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val pdf = File(context.cacheDir, "c.pdf").apply { writeText("%PDF-1.4") }

        val progress = mutableListOf<Int>()
        val uris = runBlocking { GalleryExporter().exportToGallery(exporter, listOf(jpeg, png, pdf)) { progress.add(it) } }

        // Progress runs one-based and in list order, one call per file.
        assertEquals(listOf(1, 2, 3), progress)
        assertEquals(3, uris.size)
        val rows = uris.map { store.rows.getValue(it) }
        assertEquals(listOf("a.jpg", "b.png", "c.pdf"), rows.map { it.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) })
        assertEquals(listOf("image/jpeg", "image/png", "application/pdf"), rows.map { it.getAsString(MediaStore.MediaColumns.MIME_TYPE) })
        // The MIME type picks the folder: both images go to DCIM and the PDF goes to Documents.
        assertEquals(listOf("DCIM/Grid Post", "DCIM/Grid Post", "Documents/Grid Post"), rows.map { it.getAsString(MediaStore.MediaColumns.RELATIVE_PATH) })
        // Every row ends with IS_PENDING at 0, so none is left hidden as still being written.
        assertEquals(listOf(0, 0, 0), rows.map { it.getAsInteger(MediaStore.MediaColumns.IS_PENDING) })
        // Dropping the last path segment, the row id, from the first URI must leave the images
        // collection on the primary external volume.
        assertEquals(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), uris[0].buildUpon().path(uris[0].path!!.substringBeforeLast('/')).build())
        // The PNG's bytes are compared exactly, while the JPEG is checked only by decoding it and
        // reading its width.
        assertArrayEquals(png.readBytes(), store.fileOf(uris[1]).readBytes())
        val saved = store.fileOf(uris[0]).inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(30, saved.width)
        // Each saved file's path is handed to the media scanner, and no other path is.
        assertEquals(uris.map { store.fileOf(it).path }.toSet(), ShadowMediaScannerConnection.getSavedPaths())
    }

    @Test
    fun aFileThatFailsIsDroppedAndTheRestStillSave() {
        val context = RuntimeEnvironment.getApplication()
        val store = Robolectric.setupContentProvider(TestMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        store.root = File(context.filesDir, "storage")
        val exporter = SlideExporter(context, null, ExportConfig("gridpost", "Grid Post"))
        // This file is never created, so saving it cannot succeed.
        val gone = File(context.cacheDir, "gone.png")
        val kept = File(context.cacheDir, "kept.pdf").apply { writeText("%PDF-1.4") }

        val progress = mutableListOf<Int>()
        val uris = runBlocking { GalleryExporter().exportToGallery(exporter, listOf(gone, kept)) { progress.add(it) } }

        // The failed file still counts toward progress, so the count reaches 2 even though only
        // kept.pdf is returned.
        assertEquals(listOf(1, 2), progress)
        assertEquals(listOf("kept.pdf"), uris.map { store.rows.getValue(it).getAsString(MediaStore.MediaColumns.DISPLAY_NAME) })
    }
}
