/*
 * Drives SlideExportViewModel.export with small designs built from JSON and follows each export to
 * the intent it starts or the toast it shows, then opens the exported files through the content
 * resolver and compares sizes, types and pixels. design() gives every slide or grid cell a known
 * colour, so a decoded pixel identifies which cell a file holds. settle() pumps the main looper
 * until a result appears, since export results only arrive as the looper runs. mediaStore() and
 * installInstagram() prepare the saving and app-resolution paths that the Instagram and TikTok
 * targets take.
 */
package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.welmero.instagrids.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The export hub (SlideExportViewModel): a design rendered and handed to the system share sheet,
 * Instagram or TikTok (the Share Kit stand-in), a grid design cut into its cells, and the hub's
 * rules (one export at a time, a format change drops the cached renders, PDF goes to a file share).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfDocument::class])
class ShareHubTest {
    /**
     * JUnit creates a new test object for each test, so every test gets a fresh hub; the project
     * id "p1" is reused deliberately by the same-project test.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val app = shadowOf(context)
    private val hub = SlideExportViewModel(context, "p1", AspectRatio("4:5", 4, 5), ExportConfig("gridpost", "Grid Post"))
    /**
     * Slide s, cell k is filled with colors[(s + k) % 6], so on slide 0 cell k has colors[k],
     * which the grid assertions rely on.
     */
    private val colors = listOf(0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00, 0xFF00FFFF, 0xFFFF00FF)

    /** FileProvider keeps each authority's roots in a static map; each test's own folders must be read afresh. */
    @Before
    @After
    fun forgetFileProviderRoots() {
        // The field is private and static, so it is reached by reflection and read with a null
        // receiver.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /** One slide per colour given, each a full-slide rectangle; rows x columns > 0 makes it a grid of coloured cells. */
    private fun design(slides: Int, rows: Int = 0, columns: Int = 0): EditorDocument {
        // With no grid the single shape covers the whole slide; otherwise there is one shape per
        // cell, numbered row by row.
        val cells = if (rows > 0) rows * columns else 1
        val slideJson = (0 until slides).joinToString(",") { s ->
            val shapes = (0 until cells).joinToString(",") { cell ->
                val c = if (rows > 0) cell % columns else 0
                // x and y are the cell's centre as fractions of the slide; in a 2×3 grid cell 4
                // has column 1 and row 1, so x = 1.5/3 = 0.5 and y = 1.5/2 = 0.75.
                val r = if (rows > 0) cell / columns else 0
                val w = if (rows > 0) 1.0 / columns else 1.0
                val h = if (rows > 0) 1.0 / rows else 1.0
                """{"id":"o$cell","type":"Shape","x":${(c + 0.5) * w},"y":${(r + 0.5) * h},"width":$w,"height":$h,"fillColor":${colors[(s + cell) % colors.size]}}"""
            }
            """{"id":"s$s","background":{"kind":"Solid","colors":[4294967295]},"objects":[$shapes]}"""
        }
        // Every design is 300×200, and the grid fields are 0 when no grid is asked for.
        return EditorObjectUtils.documentFromJson(JSONObject(
            """{"width":300,"height":200,"gridRows":$rows,"gridColumns":$columns,"slides":[$slideJson]}"""))
    }

    /** Runs the main looper until the hub starts an activity or shows a toast. */
    private fun settle(): Intent? {
        // A ten-second wall-clock limit with 5 ms sleeps lets work finish off the main thread
        // while each pass drains the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // peek leaves the queue alone when nothing was started; nextStartedActivity then
            // removes the intent it returns.
            app.peekNextStartedActivity()?.let { return app.nextStartedActivity }
            // A toast ends the wait with null; callers read ShadowToast for its text.
            if (ShadowToast.shownToastCount() > 0) return null
            Thread.sleep(5)
        }
        return null
    }

    /**
     * ACTION_SEND carries one stream URI and the other branch reads a list, so both shapes come
     * back as a list.
     */
    private fun streams(intent: Intent): List<Uri> =
        if (intent.action == Intent.ACTION_SEND) listOf(intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!)
        else intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!

    /**
     * The chooser wraps the real send intent in EXTRA_INTENT; the assertion fails if something
     * other than a chooser was started.
     */
    private fun sheet(chooser: Intent?): Intent {
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    /**
     * Saves to MediaStore land in this provider, with files under filesDir/storage; tests read its
     * rows and files to see what was saved.
     */
    private fun mediaStore() = Robolectric.setupContentProvider(TestMediaStoreProvider::class.java, MediaStore.AUTHORITY)
        .apply { root = File(context.filesDir, "storage") }

    private fun installInstagram() {
        val share = ComponentName(SlideExporter.INSTAGRAM_PACKAGE, "com.instagram.share.handleractivity.ShareHandlerActivity")
        shadowOf(context.packageManager).addActivityIfNotPresent(share)
        shadowOf(context.packageManager).addIntentFilterForActivity(share, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("image/*") })
    }

    @Test
    fun textTakesTheFontTheStoreInstalled() {
        // The file sits in a store folder and is named after the fontName the text uses; it is
        // copied from the host's font directory, so that file must exist on the machine running
        // the test.
        val font = File(context.filesDir, "fonts/store/7/DejaVuSansMono.ttf").apply { parentFile!!.mkdirs() }
        File("/usr/share/fonts/truetype/dejavu/DejaVuSansMono.ttf").copyTo(font, overwrite = true)
        val doc = EditorObjectUtils.documentFromJson(JSONObject("""{"width":300,"height":200,"slides":[{"id":"s",
            "background":{"kind":"Solid","colors":[4294967295]},"objects":[{"id":"t","type":"Text","content":"iiii",
            "x":0.5,"y":0.5,"width":1.0,"height":0.5,"fillColor":4278190080,"fontSize":0.2,"fontName":"DejaVuSansMono"}]}]}"""))
        hub.export(doc, ExportTarget.Share, Event.Normal, null, ExportFormat.PNG)

        val image = context.contentResolver.openInputStream(streams(sheet(settle())).single())!!.use { BitmapFactory.decodeStream(it) }
        // Rendering the same document with a loader that always returns the installed file must
        // match the exported image pixel for pixel, which shows the export used that font.
        val inFont = SlideExporter(context, { _: Any? -> Typeface.createFromFile(font) }, ExportConfig("gridpost", "Grid Post"))
        assertTrue(inFont.renderSlide(doc, 0, 300f).sameAs(image))
    }

    @Test
    fun gridDesignIsCutIntoItsCellsRowByRow() {
        // A 2×3 grid on a 300×200 design gives six 100×100 tiles, and their centre pixels must
        // follow the colour list in row order.
        hub.export(design(1, rows = 2, columns = 3), ExportTarget.Share, Event.Normal, null, ExportFormat.PNG)

        val send = sheet(settle())
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals("image/png", send.type)
        val tiles = streams(send).map { uri -> context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) } }
        assertEquals(6, tiles.size)
        assertTrue(tiles.all { it.width == 100 && it.height == 100 })
        assertEquals(colors.map { it.toInt() }, tiles.map { it.getPixel(50, 50) })
    }

    @Test
    fun singleImageGoesToTheShareSheetThroughTheFileProvider() {
        // High quality doubles the design size here: 300×200 becomes 600×400.
        hub.export(design(1), ExportTarget.Share, Event.High, null, ExportFormat.JPEG)

        val send = sheet(settle())
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/jpeg", send.type)
        // Without the read grant the receiving app could not open the content URI.
        assertTrue(send.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        val uri = streams(send).single()
        // The authority shows the file is shared through the app's FileProvider rather than the
        // media store.
        assertEquals("com.welmero.instagrids.files", uri.authority)
        val image = context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(600 to 400, image.width to image.height)
    }

    @Test
    fun instagramGetsTheSavedImage() {
        val store = mediaStore()
        installInstagram()
        hub.export(design(1), ExportTarget.Instagram, Event.Normal, null, ExportFormat.PNG)

        // A null result here means a toast was shown instead, and its text is put into the failure
        // message.
        val send = settle() ?: error("no intent; toast: " + ShadowToast.getTextOfLatestToast())
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(SlideExporter.INSTAGRAM_PACKAGE, send.`package`)
        assertEquals("image/*", send.type)
        // The shared URI is the only row's key, so Instagram receives the saved copy, placed under
        // DCIM in a folder named by ExportConfig's second argument.
        assertEquals(store.rows.keys.single(), streams(send).single())
        assertEquals("DCIM/Grid Post", store.rows.values.single().getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
    }

    @Test
    fun withoutInstagramTheUserIsTold() {
        // The media store is present but no Instagram activity is registered, so the hub can only
        // show the missing-app toast.
        mediaStore()
        hub.export(design(1), ExportTarget.Instagram, Event.Normal, null, ExportFormat.PNG)

        assertNull(settle())
        assertEquals(context.getString(R.string.export_instagram_missing), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tiktokShareKitIsAskedAndItsAbsenceReleasesTheAdSkip() {
        mediaStore()
        // An activity is set as current so that the TikTok path has one to start from; the last
        // assertion shows nothing was started on it.
        CarouselAdLauncher.currentActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
        hub.export(design(1), ExportTarget.TikTok, Event.Normal, null, ExportFormat.PNG)

        assertNull(settle())
        assertEquals(context.getString(R.string.export_tiktok_missing), ShadowToast.getTextOfLatestToast())
        assertFalse(AppOpenAdManager.handOffArmed)
        assertNull(shadowOf(CarouselAdLauncher.currentActivity).nextStartedActivity)
    }

    @Test
    fun aSecondExportWhileOneRunsIsDropped() {
        hub.export(design(2), ExportTarget.Share, Event.Normal, null, ExportFormat.PNG)
        // The second call is made before the looper has run the first export.
        hub.export(design(2), ExportTarget.Download, Event.Normal, null, ExportFormat.PNG)

        assertNotNull(settle())
        // One more idle lets any work from the second call finish; it must produce neither an
        // intent nor a toast.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(app.nextStartedActivity)
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun aFormatChangeDropsTheCachedRenders() {
        val doc = design(2)
        hub.export(doc, ExportTarget.Share, Event.Normal, null, ExportFormat.PNG)
        val first = streams(sheet(settle()))
        hub.export(doc, ExportTarget.Share, Event.Normal, null, ExportFormat.PNG)
        // Identical URIs for an unchanged format show that the renders were reused, not redone.
        assertEquals(first, streams(sheet(settle())))

        hub.export(doc, ExportTarget.Share, Event.Normal, null, ExportFormat.JPEG)
        val send = sheet(settle())
        assertEquals("image/jpeg", send.type)
        // After the switch to JPEG every shared file is a .jpg, so nothing rendered as PNG was
        // reused.
        assertTrue(streams(send).all { it.path!!.endsWith(".jpg") })
    }

    @Test
    fun aQualityChangeRendersAfresh() {
        hub.export(design(1), ExportTarget.Share, Event.Normal, null, ExportFormat.PNG)
        settle()
        hub.export(design(1), ExportTarget.Share, Event.High, null, ExportFormat.PNG)
        val uri = streams(sheet(settle())).single()
        val image = context.contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        // 600×400 is the High size, so the earlier Normal render was not reused.
        assertEquals(600 to 400, image.width to image.height)
    }

    @Test
    fun pdfOutputGoesStraightToAFileShare() {
        val store = mediaStore()
        installInstagram()
        // Even with Instagram installed, PDF output goes to the chooser as one application/pdf
        // file and leaves the media store empty.
        hub.export(design(2), ExportTarget.Instagram, Event.Normal, null, ExportFormat.PDF_SMALL)

        val send = sheet(settle())
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        assertTrue(streams(send).single().path!!.endsWith(".pdf"))
        assertTrue(store.rows.isEmpty())
    }

    @Test
    fun oneGridCellGoesToInstagramAndIsMarkedPosted() {
        val store = mediaStore()
        installInstagram()
        // In design()'s numbering cell k of slide 0 is colors[k]; passing 5 shares the cell
        // coloured colors[4], and afterwards selectedSlidesFlow holds exactly 5.
        hub.export(design(1, rows = 2, columns = 3), ExportTarget.Instagram, Event.Normal, 5, ExportFormat.PNG)

        val send = settle() ?: error("no intent; toast: " + ShadowToast.getTextOfLatestToast())
        assertEquals(SlideExporter.INSTAGRAM_PACKAGE, send.`package`)
        // fileOf maps the shared URI to the file the provider stored, so its pixels can be
        // decoded.
        val saved = store.fileOf(streams(send).single()).inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(colors[4].toInt(), saved.getPixel(50, 50))
        assertEquals(setOf(5), hub.selectedSlidesFlow.value)
    }

    @Test
    fun anotherHubOfTheSameProjectReusesTheStoredRenders() {
        val doc = design(2)
        hub.export(doc, ExportTarget.Share, Event.Normal, null, ExportFormat.PNG)
        val first = streams(sheet(settle()))

        // A new hub for the same project id returns the first hub's URIs, so renders are found in
        // storage rather than in the first hub's memory.
        SlideExportViewModel(context, "p1", AspectRatio("4:5", 4, 5), ExportConfig("gridpost", "Grid Post"))
            .export(doc, ExportTarget.Share, Event.Normal, null, ExportFormat.PNG)
        assertEquals(first, streams(sheet(settle())))
        SlideExportViewModel(context, "p1", AspectRatio("4:5", 4, 5), ExportConfig("gridpost", "Grid Post"))
            .export(doc, ExportTarget.Share, Event.High, null, ExportFormat.PNG)
        // At a different quality no earlier URI is reused.
        assertTrue(streams(sheet(settle())).none { it in first })
    }

    @Test
    fun savingTheSameFilesAgainOnlySaysTheyAreSaved() {
        val store = mediaStore()
        val file = File(context.cacheDir, "one.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        // saveToDevice is a suspend function, so it is run to completion here.
        runBlocking { hub.saveToDevice(listOf(file)) }
        assertEquals(context.resources.getQuantityString(R.plurals.export_saved_images, 1, 1), ShadowToast.getTextOfLatestToast())
        runBlocking { hub.saveToDevice(listOf(file)) }
        assertEquals(context.resources.getQuantityString(R.plurals.export_already_saved_images, 1, 1), ShadowToast.getTextOfLatestToast())
        // Saving the same file twice leaves a single row; the second call only reports that the
        // file is already saved.
        assertEquals(1, store.rows.size)
    }
}
