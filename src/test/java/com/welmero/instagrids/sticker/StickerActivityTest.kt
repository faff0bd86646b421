/*
 * Robolectric tests of StickerActivity against a local GridPostApiServer. Its base URL is handed
 * over through a system property before each test and cleared after. Setup also hosts
 * FileDownloader's separate-process service inside the test and binds it through the application
 * shadow, so downloads started by the activity run in this process. openCategory waits for two
 * categories, taps one and waits for three stickers. The tests then check either a downloaded file
 * returned as the result, or a jump to the upgrade screen for a premium category. A third test
 * selects a category whose name holds a percent sign by calling the activity directly.
 */
package com.welmero.instagrids.sticker

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.StickerApi
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.MessageSnapshotGate
import com.liulishuo.filedownloader.message.MessageSnapshotFlow
import com.liulishuo.filedownloader.services.FileDownloadService
import com.welmero.instagrids.R
import com.welmero.instagrids.Screen
import com.welmero.instagrids.upgrade.UpgradeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.GridPostApiServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StickerActivityTest {
    /**
     * Created in start and closed in stop, so each test gets its own server.
     */
    private lateinit var server: GridPostApiServer

    @Before
    fun start() {
        server = GridPostApiServer()
        // Set before any activity is built, so the StickerApi setting points at this test's
        // server.
        System.setProperty(StickerApi.BASE_URL_SETTING, server.apiBaseUrl())
        // FileDownloader runs its downloads in its own service; host it in this test process.
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, FileDownloadService.SeparateProcessService::class.java)
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java, intent).create().get()
        // Binding this intent returns the service's own binder, so no other process is started.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, service.javaClass), service.onBind(intent))
        // FileDownloader is a process-wide singleton: drop a connection left by an earlier test, and
        // (service and app share this JVM) hand its progress back to the app side again.
        if (FileDownloader.getImpl().isServiceConnected) FileDownloader.getImpl().unBindService()
        MessageSnapshotFlow.getImpl().setReceiver(MessageSnapshotGate())
    }

    @After
    fun stop() {
        // Clearing the property and closing the server keep one test's server out of the next.
        System.clearProperty(StickerApi.BASE_URL_SETTING)
        server.close()
    }

    /**
     * Like the other polling helpers, but with 200 tries, because a test here may wait on a
     * download before the condition holds.
     */
    private fun waitFor(check: () -> Boolean): Boolean {
        repeat(200) {
            if (check()) return true
            Thread.sleep(20)
            Screen.settle(20)
        }
        return check()
    }

    private fun openCategory(activity: Activity, position: Int): RecyclerView {
        val categories = activity.findViewById<RecyclerView>(R.id.recyclerViewStickerCategoryList)!!
        // Waits for both category rows before clicking, since getChildAt gives null until they are
        // laid out.
        assertTrue(waitFor { categories.childCount == 2 })
        categories.getChildAt(position).performClick()
        val stickers = activity.findViewById<RecyclerView>(R.id.recyclerViewStickerList)!!
        assertTrue(waitFor { stickers.childCount == 3 })
        return stickers
    }

    @Test
    fun downloadsThePickedStickerAndHandsBackItsFile() {
        val activity = Robolectric.buildActivity(StickerActivity::class.java).setup().get()
        // Taps the third sticker of the first category, which finishes the activity once the
        // download is done.
        openCategory(activity, 0).getChildAt(2).performClick()
        assertTrue(waitFor { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val file = File(shadowOf(activity).resultIntent.getStringExtra("sticker_path")!!)
        assertEquals("art_33.png", file.name)
        assertEquals("Love", file.parentFile!!.name)
        // A non-empty file shows the download actually wrote data.
        assertTrue(file.length() > 0)
    }

    @Test
    fun premiumStickersAskForTheUpgradeWhenUnpaid() {
        val activity = Robolectric.buildActivity(StickerActivity::class.java).setup().get()
        val stickers = openCategory(activity, 1)
        // The premium category shows the download layout before any tap.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutDownloadSticker)!!.visibility)
        stickers.getChildAt(0).performClick()
        assertEquals(UpgradeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The activity stays open, unlike a free pick, which finishes it.
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun aCategoryNamedWithAPercentSignOpensItsStickers() {
        val activity = Robolectric.buildActivity(StickerActivity::class.java).setup().get()
        // Called directly with a category built in the test; the percent sign must show in the
        // dialog text unchanged, and the stickers must still load.
        activity.onCategorySelected(model.StickerCategory("3", "100% Love", 0, null), 0)
        assertEquals("Getting 100% Love artwork…", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.textMessage)!!.text.toString())
        assertTrue(waitFor { activity.findViewById<RecyclerView>(R.id.recyclerViewStickerList)!!.childCount == 3 })
    }
}
