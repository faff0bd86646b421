/*
 * Opens InstagramPreviewActivity for a TemplatesItem whose image and zip URLs point at a local
 * GridPostApiServer and checks what tapping edit does. A paid item with no purchase must lead to
 * UpgradeActivity. A free one must be downloaded, unpacked and handed to the template editor with
 * its folder path. Before each test FileDownloader's service is hosted inside the test process so
 * downloads can run, and the server is closed after each test.
 */
package com.welmero.instagrids.app

import android.content.ComponentName
import android.content.Intent
import android.view.View
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.MessageSnapshotGate
import com.liulishuo.filedownloader.message.MessageSnapshotFlow
import com.liulishuo.filedownloader.services.FileDownloadService
import com.welmero.instagrids.R
import com.welmero.instagrids.Screen
import com.welmero.instagrids.support.beans.TemplatesItem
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
import stubserver.GridPostApiServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class InstagramPreviewActivityTest {
    private lateinit var server: GridPostApiServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = GridPostApiServer()
        // FileDownloader runs its downloads in its own service; host it in this test process.
        val intent = Intent(app, FileDownloadService.SeparateProcessService::class.java)
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java, intent).create().get()
        // From now on, binding this service intent returns the in-process service's binder instead
        // of starting another process.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, service.javaClass), service.onBind(intent))
        // The downloader is shared by the whole process, so a connection from an earlier test is
        // dropped and the next bind reaches this test's service.
        if (FileDownloader.getImpl().isServiceConnected) FileDownloader.getImpl().unBindService()
        // With service and app in one JVM, MessageSnapshotGate passes download progress back to
        // the app side.
        MessageSnapshotFlow.getImpl().setReceiver(MessageSnapshotGate())
    }

    @After
    fun stop() = server.close()

    /**
     * id picks the server files art_<id>.png and template_<id>.zip; paid is the item's second
     * value, 1 and 0 in the tests below.
     */
    private fun preview(id: Int, paid: Int): InstagramPreviewActivity {
        val item = TemplatesItem(id, paid, server.baseUrl() + "files/art_$id.png", server.baseUrl() + "files/template_$id.zip")
        val intent = Intent(app, InstagramPreviewActivity::class.java)
            .putExtra("thumb_image", item.image_url).putExtra("grid_count", 2).putExtra("template_item", item)
        return Robolectric.buildActivity(InstagramPreviewActivity::class.java, intent).setup().get()
    }

    @Test
    fun aPaidTemplateAsksForTheUpgradeWhenUnpaid() {
        // Template 203 is passed as paid, and no purchase has been recorded.
        val activity = preview(203, 1)
        activity.findViewById<View>(R.id.btnEditTemplate)!!.performClick()
        assertEquals(UpgradeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFreeTemplateIsDownloadedUnpackedAndOpenedInTheTemplateEditor() {
        val activity = preview(201, 0)
        assertEquals("Edit template", (activity.findViewById<View>(R.id.btnEditTemplate) as android.widget.TextView).text.toString())
        activity.findViewById<View>(R.id.btnEditTemplate)!!.performClick()
        var editor: Intent? = null
        // Up to 200 passes of a 20 ms sleep plus a settle, at least four seconds in all if no
        // intent arrives; once one is seen, the remaining passes do nothing.
        repeat(200) {
            if (editor == null) {
                Thread.sleep(20)
                Screen.settle(20)
                editor = shadowOf(activity).nextStartedActivity
            }
        }
        // The editor is named by its class name string rather than by a class reference.
        assertEquals("com.welmero.instagrids.editTemplate.EditTemplateActivity", editor!!.component!!.className)
        assertEquals(2, editor!!.getIntExtra("numRows", 0))
        // template_zip holds the folder the archive was unpacked into, named template_201 after
        // the zip.
        val folder = File(editor!!.getStringExtra("template_zip")!!)
        assertEquals("template_201", folder.name)
        // A non-empty background file inside the folder shows the archive was unpacked and not
        // only downloaded.
        assertTrue(File(folder, "postermaker_project_bg.png").length() > 0)
    }
}
