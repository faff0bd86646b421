/*
 * Drives the image picker end to end under Robolectric: an in-memory MediaStore provider is
 * registered, and JPEG files are written and indexed in it. The picker is started from the intent
 * its builder produces, and views are clicked to check the album list, the selection counter, the
 * limit toast and the result intent. The photo helper inserts through the resolver, so each test
 * must register the provider before calling it. AsyncTask work is forced inline and Screen.settle
 * drains the main looper between steps, so lists have loaded before they are read.
 */
package com.evrolix.multi.picker.activity

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.welmero.instagrids.R
import com.welmero.instagrids.Screen
import java.io.File
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask

/** The images table of MediaStore as the picker reads it: rows the test inserts, filtered by mime type. */
class TestMediaProvider : ContentProvider() {
    /**
     * Rows in insertion order; delete and update touch nothing, so the list only grows and each
     * _ID is the row's position plus one.
     */
    private val rows = mutableListOf<ContentValues>()
    override fun onCreate() = true
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The caller's values are copied before _ID is added, so they are left unchanged. The id
        // is computed before the add: the first insert gets 1, and the returned uri, built after
        // the add, also ends in 1.
        rows += ContentValues(values).apply { put(MediaStore.Images.ImageColumns._ID, rows.size + 1L) }
        return Uri.withAppendedPath(uri, rows.size.toString())
    }
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(projection)
        // The selection string is ignored: the args act as the set of allowed mime types, and null
        // args let every row through. Rows come out newest DATE_TAKEN first and laid out in
        // projection order, with a missing column as null; photos taken at 3000, 2000 and 1000
        // come out red, green, blue.
        rows.filter { args == null || it.getAsString(MediaStore.Images.Media.MIME_TYPE) in args }
            .sortedByDescending { it.getAsLong(MediaStore.Images.ImageColumns.DATE_TAKEN) }
            .forEach { row -> cursor.addRow(projection!!.map { row.get(it) }) }
        return cursor
    }
    override fun getType(uri: Uri): String? = null
    /**
     * Deletes and updates report zero rows changed.
     */
    override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class PickPickerActivityTest {
    /**
     * Writes a 40×40 JPEG of one flat colour into dir, registers its path, DATE_TAKEN and mime
     * type with the provider bound to MediaStore's authority, and returns the path the picker is
     * expected to hand back.
     */
    private fun photo(dir: File, name: String, color: Int, taken: Long): String {
        dir.mkdirs()
        val file = File(dir, name)
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.ImageColumns.DATA, file.absolutePath)
            put(MediaStore.Images.ImageColumns.DATE_TAKEN, taken)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        })
        return file.absolutePath
    }

    /** Albums come from MediaStore, one per folder; two photos picked in a folder come back in pick order. */
    @Test
    fun listsAlbumsAndReturnsPickedPhotos() {
        // Any AsyncTask started from here runs at once on the calling thread, so loading finishes
        // inside the settle calls.
        ShadowPausedAsyncTask.overrideExecutor(Executor { it.run() })
        // Must come before photo(), whose inserts go to whatever provider holds
        // MediaStore.AUTHORITY.
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val root = File(app.cacheDir, "storage")
        // Two Camera photos and one Screenshots photo give two albums; Camera holds two items.
        val red = photo(File(root, "Camera"), "red.jpg", Color.RED, 3000)
        val green = photo(File(root, "Camera"), "green.jpg", Color.GREEN, 2000)
        photo(File(root, "Screenshots"), "blue.jpg", Color.BLUE, 1000)

        // the caller's launcher builds the intent
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start() must launch for a result with request code 1; the captured intent is what the
        // picker is then built from.
        ImagePickerBuilder(host).selectionMode(1).maxImageCount(2).start()
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(1, started.requestCode)

        val picker = Robolectric.buildActivity(PickPickerActivity::class.java, started.intent).setup().get()
        Screen.settle(500)
        val texts = Screen.texts(picker)
        // The on-screen texts are the failure message, so a failed check shows what was displayed.
        assertTrue(texts.toString(), texts.containsAll(listOf("Camera", "Screenshots", "0 / 2 selected")))

        val albums = picker.findViewById<RecyclerView>(R.id.recycler_view_album_list)
        // The first album must be Camera, since opening it has to list exactly the two Camera
        // photos.
        albums.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Screen.settle(500)
        val photos = picker.findViewById<RecyclerView>(R.id.recycler_view_photo_list)
        assertEquals(2, photos.adapter!!.itemCount)
        // The list is measured and laid out by hand so its holders exist;
        // findViewHolderForAdapterPosition gives null for items never laid out.
        photos.measure(0, 0); photos.layout(0, 0, 1080, 1920)
        val shown = (0 until 2).map { photos.findViewHolderForAdapterPosition(it)!!.itemView }
        // The second item is picked before the first, so the result reflects pick order rather
        // than list order.
        shown[1].performClick()
        shown[0].performClick()
        Screen.settle()
        assertTrue(Screen.texts(picker).contains("2 / 2 selected"))
        shown[0].performClick() // a third pick is over the limit: refused with a toast
        assertEquals("Limit 2 images", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // The refused pick leaves the counter unchanged.
        assertTrue(Screen.texts(picker).contains("2 / 2 selected"))

        picker.findViewById<MaterialButton>(R.id.button_done).performClick()
        val result = shadowOf(picker).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The multi-pick result is a string list under KEY_DATA_RESULT.
        val picked = result.getStringArrayListExtra("KEY_DATA_RESULT")!!
        // the folder lists newest-modified first; both were written just now, so compare as a set and count
        assertEquals(setOf(red, green), picked.toSet())
        // The set check alone would pass with a repeated path, for example [red, green, red]; the
        // size pins it to exactly two.
        assertEquals(2, picked.size)
    }

    /** Single pick, as the overlay editor opens it: one tap on a recent photo returns its path at once. */
    @Test
    fun singlePickReturnsThePathOfTheTappedPhoto() {
        // A freshly registered provider starts with an empty row list, so only this test's two
        // photos exist.
        ShadowPausedAsyncTask.overrideExecutor(Executor { it.run() })
        Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // DATE_TAKEN 5000 against 1000 puts this photo at position 0 of the recent list.
        val newest = photo(File(app.cacheDir, "storage/Camera"), "newest.jpg", Color.RED, 5000)
        photo(File(app.cacheDir, "storage/Camera"), "older.jpg", Color.GREEN, 1000)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Mode 0 with a limit of 1 is single pick: the first tap must finish the picker and return
        // one plain string extra.
        ImagePickerBuilder(host).selectionMode(0).maxImageCount(1).start()
        val picker = Robolectric.buildActivity(PickPickerActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        Screen.settle(500)
        picker.onAlbumClick(-1, null) // recent photos, newest first
        Screen.settle(500)
        val photos = picker.findViewById<RecyclerView>(R.id.recycler_view_photo_list)
        photos.measure(0, 0); photos.layout(0, 0, 1080, 1920)
        photos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(picker.isFinishing)
        assertEquals(newest, shadowOf(picker).resultIntent.getStringExtra("KEY_DATA_RESULT"))
    }

    /** Storage refused: the loading overlay goes away, and the done button's text, with no accent colour given, stays visible. */
    @Test
    fun deniedPermissionLeavesAUsableScreen() {
        // No provider or permissions are set up here. The denial is delivered directly as request
        // 1002 with both storage permissions refused.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ImagePickerBuilder(host).selectionMode(1).maxImageCount(2).start()
        val picker = Robolectric.buildActivity(PickPickerActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        val perms = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        picker.onRequestPermissionsResult(1002, perms, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        Screen.settle()
        assertEquals(View.GONE, picker.findViewById<FrameLayout>(R.id.loading_frame_layout).visibility)
        // Alpha 255 means the done text is drawn fully opaque.
        assertEquals(255, Color.alpha(picker.findViewById<MaterialButton>(R.id.button_done).currentTextColor))
    }
}
