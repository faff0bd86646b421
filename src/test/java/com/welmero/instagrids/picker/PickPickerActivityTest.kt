/*
 * Robolectric tests of PickPickerActivity against a fake MediaStore provider whose queries always
 * return the same three images. Before each test, FakeMediaStore is registered under
 * MediaStore.AUTHORITY and READ_MEDIA_IMAGES is granted, so the picker's query reaches the fake.
 * open passes a maximum photo count and polls until the list holds three items and three child
 * views, because tapPhoto clicks children by position. The tests cover a multi-pick limit with
 * ordered results on submit, and a single pick that returns at once.
 */
package com.welmero.instagrids.picker

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmero.instagrids.R
import com.welmero.instagrids.Screen
import com.welmero.instagrids.picker.activity.PickPickerActivity
import com.welmero.instagrids.picker.model.MediaStoreImage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The device's photos: three images the test puts in MediaStore, newest first. */
class FakeMediaStore : ContentProvider() {
    /**
     * Returning true reports the provider as loaded.
     */
    override fun onCreate() = true
    /**
     * Ignores projection, selection, args and sort: every query gets these two columns and three
     * rows. The tests rely on the picker showing them in this order, so position 0 is id 30 and
     * position 2 is id 10.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val cursor = MatrixCursor(arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE))
        cursor.addRow(arrayOf<Any>(30L, "image/jpeg"))
        cursor.addRow(arrayOf<Any>(20L, "image/png"))
        cursor.addRow(arrayOf<Any>(10L, "image/jpeg"))
        return cursor
    }
    override fun getType(uri: Uri): String? = null
    /**
     * Writes do nothing: insert returns no URI, and delete and update report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class PickPickerActivityTest {
    @Before
    fun photos() {
        // This must run before any activity is built so its query reaches this fake.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    /**
     * Returns the activity even if the list never fills after 50 tries, and leaves the failure to
     * the assertions.
     */
    private fun open(count: Int): PickPickerActivity {
        // The limit is nested in a Bundle under "_photo_bundle_" instead of being set as a direct
        // extra.
        val bundle = Bundle().apply { putInt("_maximum_photo_count_", count) }
        val intent = Intent(RuntimeEnvironment.getApplication(), PickPickerActivity::class.java).putExtra("_photo_bundle_", bundle)
        val activity = Robolectric.buildActivity(PickPickerActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewPhotoList)!!
        repeat(50) {
            // Child views are required as well, since getChildAt gives null before layout and
            // tapPhoto would fail.
            if (list.adapter!!.itemCount == 3 && list.childCount == 3) return activity
            Thread.sleep(20)
            Screen.settle(50)
        }
        return activity
    }

    private fun tapPhoto(activity: Activity, position: Int) {
        // With all three rows laid out, the child index equals the adapter position.
        activity.findViewById<RecyclerView>(R.id.recyclerViewPhotoList)!!.getChildAt(position).performClick()
        Screen.settle()
    }

    @Test
    fun listsThePhotosAndReturnsTheChosenOnesInOrder() {
        val activity = open(2)
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.recyclerViewPhotoList)!!.adapter!!.itemCount)
        // Taps at positions 2 and 0 pick ids 10 and 30; the third tap, on id 20, would exceed the
        // limit of 2 and is refused with a toast.
        tapPhoto(activity, 2)
        tapPhoto(activity, 0)
        tapPhoto(activity, 1)
        assertEquals("Limit 2 images", ShadowToast.getTextOfLatestToast())
        assertEquals("2 / 2 selected", activity.findViewById<android.widget.TextView>(R.id.textCount)!!.text.toString())

        activity.findViewById<View>(R.id.buttonSubmit)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val chosen = shadowOf(activity).resultIntent.getParcelableArrayListExtra<MediaStoreImage>("KEY_LIST_RESULT")!!
        // The result follows tap order, not list order: 10 comes before 30.
        assertEquals(listOf(10L, 30L), chosen.map { it.id })
        // The content URI is the MediaStore external images URI with the id appended.
        assertEquals("content://media/external/images/media/10", chosen[0].contentUri.toString())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun singlePickReturnsTheTappedPhotoAtOnce() {
        val activity = open(1)
        // With a limit of 1 there is no submit step: tapping position 1 (id 20) returns at once,
        // as one parcelable under KEY_DATA_RESULT.
        tapPhoto(activity, 1)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val image = shadowOf(activity).resultIntent.getParcelableExtra<MediaStoreImage>("KEY_DATA_RESULT")!!
        assertEquals(20L, image.id)
        assertTrue(activity.isFinishing)
    }
}
