/*
 * Runs TemplateActivity against a local GridPostApiServer. A system property points
 * TemplateDownloader at that server, and FileDownloader's download service is hosted in the test
 * process. The tests cover the template list per grid size, the offline retry and the crop-type
 * sheet that routes through the photo picker to each editor. They also cover shared images and
 * template downloads, including a paid one and a failed one. Most steps are asynchronous, so
 * waitFor polls with Screen.settle between tries. Started activities are read from the activity's
 * shadow, which hands each one out only once.
 */
package com.welmero.instagrids.home

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.MessageSnapshotGate
import com.liulishuo.filedownloader.message.MessageSnapshotFlow
import com.liulishuo.filedownloader.services.FileDownloadService
import com.welmero.instagrids.R
import com.welmero.instagrids.Screen
import com.welmero.instagrids.collage.CollageActivity
import com.welmero.instagrids.editGrid.GridEditingActivity
import com.welmero.instagrids.editTemplate.EditTemplateActivity
import com.welmero.instagrids.freestyle.FreeStyleActivity
import com.welmero.instagrids.panorama.PanoramaActivity
import com.welmero.instagrids.picker.model.MediaStoreImage
import com.welmero.instagrids.upgrade.UpgradeActivity
import com.welmero.instagrids.view.MyStickerView
import downloader.TemplateDownloader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.GridPostApiServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TemplateActivityTest {
    /**
     * A new server for each test, closed again in stop().
     */
    private lateinit var server: GridPostApiServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = GridPostApiServer()
        // Set before any activity is built, so the downloader uses this test's server address.
        System.setProperty(TemplateDownloader.BASE_URL_SETTING, server.templatesBaseUrl())
        // Granted in advance, because Robolectric starts with no runtime permissions granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // FileDownloader runs its downloads in its own service; host it in this test process.
        val intent = Intent(app, FileDownloadService.SeparateProcessService::class.java)
        // The service is created here, and its binder is registered for the same Intent, so
        // binding that Intent yields this in-process binder.
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java, intent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, service.javaClass), service.onBind(intent))
        // A connection left by an earlier test is dropped, so the next use binds again and reaches
        // this test's service.
        if (FileDownloader.getImpl().isServiceConnected) FileDownloader.getImpl().unBindService()
        // Download messages are routed to a MessageSnapshotGate receiver.
        MessageSnapshotFlow.getImpl().setReceiver(MessageSnapshotGate())
    }

    @After
    fun stop() {
        // Cleared so that a later test does not reach a closed server.
        System.clearProperty(TemplateDownloader.BASE_URL_SETTING)
        server.close()
    }

    /**
     * Up to 200 tries, 20 ms apart, with Screen.settle between them. Instead of throwing, it
     * returns the result of one last check, so callers wrap it in assertTrue.
     */
    private fun waitFor(check: () -> Boolean): Boolean {
        repeat(200) {
            if (check()) return true
            Thread.sleep(20)
            Screen.settle(20)
        }
        return check()
    }

    /**
     * Writes a blank 30 x 30 PNG to the cache and returns its file Uri. Each call overwrites the
     * same file.
     */
    private fun photo(): Uri {
        val file = File(app.cacheDir, "photo.png")
        android.graphics.Bitmap.createBitmap(30, 30, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, file.outputStream())
        return Uri.fromFile(file)
    }

    /**
     * Defaults to a plain launch; a test passes its own Intent to simulate a share.
     */
    private fun home(intent: Intent = Intent(app, TemplateActivity::class.java)): TemplateActivity =
        Robolectric.buildActivity(TemplateActivity::class.java, intent).setup().get()

    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.recyclerView)!!

    @Test
    fun listsTemplatesPerGridSize() {
        val activity = home()
        val list = list(activity)
        // 3 x 3 first: the header and the feed's first page of six templates.
        assertTrue(waitFor { list.adapter!!.itemCount == 7 })
        assertEquals(3, (list.adapter as adapter.TemplateAdapter).gridCount())

        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)!!
        // Tab index 3 is labelled 3 x 1. After it is selected, the list reloads to the same 7
        // items and the adapter's grid count becomes 1.
        tabs.selectTab(tabs.getTabAt(3))
        assertEquals("3 x 1", tabs.getTabAt(3)!!.text.toString())
        assertTrue(waitFor { list.adapter!!.itemCount == 7 })
        assertEquals(1, (list.adapter as adapter.TemplateAdapter).gridCount())
    }

    @Test
    fun offlineTheHomeOffersTryAgainWhichLoadsTheTemplatesOnceOnline() {
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        // The current network info is kept so it can be restored later in the test.
        val online = cm.activeNetworkInfo
        // With a null active network, the home starts offline: its empty view shows and the list
        // stays empty.
        shadowOf(cm).setActiveNetworkInfo(null)
        val activity = home()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyView)!!.visibility)
        assertEquals(0, list(activity).adapter!!.itemCount)

        shadowOf(cm).setActiveNetworkInfo(online)
        // Try again must hide the empty view at once, before any template has arrived.
        activity.findViewById<View>(R.id.buttonTryAgain)!!.performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyView)!!.visibility)
        assertTrue(waitFor { list(activity).adapter!!.itemCount == 7 })
    }

    /**
     * Opens the crop-type sheet from the floating button and taps option in the latest dialog. It
     * returns the activity that choice started, or null if none was started.
     */
    private fun chooseFromSheet(activity: TemplateActivity, option: Int): Intent? {
        activity.findViewById<View>(R.id.floatingSelectImage)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(option)!!.performClick()
        Screen.settle()
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Checks that the picker was asked for a single photo and answers it with a fresh PNG under
     * KEY_DATA_RESULT. It then waits for the editor the home starts next.
     */
    private fun pickPhoto(activity: TemplateActivity, pickerIntent: Intent): Intent {
        assertEquals("com.welmero.instagrids.picker.activity.PickPickerActivity", pickerIntent.component!!.className)
        assertEquals(1, pickerIntent.getBundleExtra("_photo_bundle_")!!.getInt("_maximum_photo_count_"))
        val result = Intent().putExtra("KEY_DATA_RESULT", MediaStoreImage(0, photo(), "image/png"))
        shadowOf(activity).receiveResult(pickerIntent, Activity.RESULT_OK, result)
        var editor: Intent? = null
        // The assignment inside the check keeps the Intent, since nextStartedActivity hands each
        // one out only once.
        assertTrue(waitFor { editor = shadowOf(activity).nextStartedActivity; editor != null })
        return editor!!
    }

    @Test
    fun cropTypeSheetOpensGridPanoramaFreestyleAndCollage() {
        val activity = home()
        val grid = pickPhoto(activity, chooseFromSheet(activity, R.id.textViewGrids)!!)
        assertEquals(GridEditingActivity::class.java.name, grid.component!!.className)
        assertEquals("GRID", grid.getStringExtra("actionType"))
        // image_path holds a file Uri string, and the file it names must exist.
        assertTrue(File(Uri.parse(grid.getStringExtra("image_path")).path!!).exists())

        val panorama = pickPhoto(activity, chooseFromSheet(activity, R.id.textViewPanorama)!!)
        assertEquals(PanoramaActivity::class.java.name, panorama.component!!.className)
        assertEquals("PANORAMA", panorama.getStringExtra("actionType"))

        // Freestyle and collage start their screens directly, with no picker round trip.
        assertEquals(FreeStyleActivity::class.java.name, chooseFromSheet(activity, R.id.textViewFreestyle)!!.component!!.className)
        assertEquals(CollageActivity::class.java.name, chooseFromSheet(activity, R.id.textViewCollage)!!.component!!.className)
    }

    @Test
    fun anImageSharedFromAnotherAppOpensTheEditor() {
        // ACTION_SEND with an image in EXTRA_STREAM is the shape of a share from another app.
        val shared = Intent(app, TemplateActivity::class.java).setAction(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, photo())
        // The home opens the editor by itself from the shared stream, with no picker step.
        val activity = home(shared)
        var editor: Intent? = null
        assertTrue(waitFor { editor = shadowOf(activity).nextStartedActivity; editor != null })
        assertEquals(GridEditingActivity::class.java.name, editor!!.component!!.className)
        assertTrue(File(Uri.parse(editor!!.getStringExtra("image_path")).path!!).exists())
    }

    /**
     * Scrolls the position into view and settles the layout first, because
     * findViewHolderForAdapterPosition finds only rows that are laid out.
     */
    private fun tap(list: RecyclerView, position: Int) {
        list.scrollToPosition(position)
        Screen.settle()
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aTemplateIsDownloadedAndOpenedAndAPaidOneAsksForTheUpgrade() {
        val activity = home()
        val list = list(activity)
        assertTrue(waitFor { list.adapter!!.itemCount == 7 })

        // Position 3 is template 303, every third template is paid.
        tap(list, 3)
        // The paid template's Upgrade screen is read at once, without waiting for any download.
        assertEquals(UpgradeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Position 1 is template 301, a free one. Its zip is downloaded before the editor starts,
        // hence the wait.
        tap(list, 1)
        var editor: Intent? = null
        assertTrue(waitFor { editor = shadowOf(activity).nextStartedActivity; editor != null })
        assertEquals(EditTemplateActivity::class.java.name, editor!!.component!!.className)
        // The template_zip extra is a directory path named after the template.
        val folder = File(editor!!.getStringExtra("template_zip")!!)
        assertEquals("template_301", folder.name)
        assertEquals(3, editor!!.getIntExtra("numRows", 0))
        // The editor shows the downloaded template: its background and a photo slot per window.
        val edit = Robolectric.buildActivity(EditTemplateActivity::class.java, editor).setup().get()
        val slots = edit.findViewById<MyStickerView>(R.id.stickerView)!!
        // Slots are added asynchronously: three of them, tagged mask_1 to mask_3 in order.
        assertTrue(waitFor { slots.stickerList.size == 3 })
        assertEquals(listOf("mask_1", "mask_2", "mask_3"), slots.stickerList.map { it.tag })
        assertFalse(edit.isFinishing)
        assertNotNull(edit.findViewById<ImageView>(R.id.templateImage)!!.drawable)
    }

    @Test
    fun afterAFailedTemplateDownloadBackLeavesTheHome() {
        val activity = home()
        // The URL points at a zip the server has no file for; the position argument is 1.
        activity.onTemplateClick(model.TemplateItem(zipUrl = server.baseUrl() + "files/template_none.zip"), 1)
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "Problem downloading the template" })
        // Back after the failed download finishes the activity rather than staying on the home.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
