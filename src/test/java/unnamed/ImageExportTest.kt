/*
 * Builds a two-slide design from JSON and requests its export on ExportController. The test then
 * confirms a format through ExportConfirmAction, which closes the format dialog, runs the export
 * and finally stores the list of written files in the result state. The export helper pumps the
 * main looper until that result arrives or ten seconds pass. markPixels detects the watermark by
 * counting non-white pixels in the bottom-right corner. The last two tests show that a second
 * export while one is running returns null, and that confirming with no requested design writes
 * nothing.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The editor's format dialog confirmed: each slide is written as a JPEG or PNG of the design's size
 * into the cache's exports folder, and an unpaid user's images carry the app's mark.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageExportTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun design(): EditorDocument {
        // Each slide has a white background and one circle, with %s as its id and %d as its fill.
        // On a 1080x1350 canvas the circle is centred at x 0.5*1080=540 and y 0.4*1350=540. It is
        // 0.4*1080=432 wide and 0.32*1350=432 high, so pixel 540,540 lies inside it.
        val slide = """{"id":"%s","background":{"kind":"Solid","colors":[4294967295]},"objects":[
            {"id":"dot","type":"Shape","shapeType":"Circle","x":0.5,"y":0.4,"width":0.4,"height":0.32,"fillColor":%d}]}"""
        // The first slide's circle is opaque blue and the second's is opaque red, which lets slide
        // order be checked from pixel colours.
        val json = """{"width":1080,"height":1350,"slides":[${slide.format("a", 0xFF0000FFL)},${slide.format("b", 0xFFFF0000L)}]}"""
        return EditorObjectUtils.documentFromJson(JSONObject(json))
    }

    private fun export(format: ExportFormat, watermarked: Boolean): List<File> {
        val controller = ExportController()
        controller.requestExport(EditorState(design()))
        // Requesting an export only opens the format dialog. Nothing is written until a format is
        // confirmed.
        assertTrue(controller.isFormatDialogOpen)
        val result: MutableState<Any?> = mutableStateOf(null)
        ExportConfirmAction(controller, watermarked, null, context, result).invoke(format)
        assertFalse(controller.isFormatDialogOpen)
        val deadline = System.currentTimeMillis() + 10_000
        // The export finishes off the main thread and hands its result back through the main
        // looper. Each pass runs the queued main-thread tasks and then sleeps briefly, until the
        // result is set or the deadline passes.
        while (result.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        // By the time the result is set, the export progress dialog has been closed.
        assertFalse(controller.isExportDialogOpen)
        @Suppress("UNCHECKED_CAST")
        return result.value as? List<File> ?: run { fail("no export"); emptyList() }
    }

    private fun decode(file: File): Bitmap = file.inputStream().use { BitmapFactory.decodeStream(it) }

    /** Pixels in the bottom-right corner (where the mark goes) that are far from the white background. */
    private fun markPixels(image: Bitmap): Int {
        var count = 0
        // The scan covers the right quarter and bottom tenth of the image. At 1080x1350 that is x
        // 810 to 1079 and y 1215 to 1349, or 270*135=36450 pixels.
        for (x in image.width * 3 / 4 until image.width) for (y in image.height * 9 / 10 until image.height) {
            val p = image.getPixel(x, y)
            // A pixel counts if any channel is below 200, which leaves out both pure white and
            // slight JPEG noise around it.
            if (Color.red(p) < 200 || Color.green(p) < 200 || Color.blue(p) < 200) count++
        }
        return count
    }

    @Test
    fun unpaidJpegExportCarriesTheMark() {
        val files = export(ExportFormat.JPEG, watermarked = true)

        assertEquals(2, files.size)
        assertTrue(files.all { it.parentFile == File(context.cacheDir, "exports") })
        // The names are gridpost, a run of digits, then the one-based slide index, so slide order
        // can be read from the names.
        assertTrue(files.withIndex().all { (i, f) -> f.name.matches(Regex("gridpost-\\d+-${i + 1}\\.jpg")) })
        val head = files[0].readBytes()
        // A JPEG starts with the start-of-image marker FF D8.
        assertTrue("JPEG", head[0] == 0xFF.toByte() && head[1] == 0xD8.toByte())
        val images = files.map(::decode)
        assertEquals(listOf(1080 to 1350, 1080 to 1350), images.map { it.width to it.height })
        // Slides keep their order: the first has the blue dot, the second the red one.
        assertTrue(Color.blue(images[0].getPixel(540, 540)) > 200 && Color.red(images[0].getPixel(540, 540)) < 60)
        assertTrue(Color.red(images[1].getPixel(540, 540)) > 200 && Color.blue(images[1].getPixel(540, 540)) < 60)
        // More than 500 off-white pixels in the corner of every slide show that the mark was
        // drawn.
        assertTrue("watermark drawn", images.all { markPixels(it) > 500 })
    }

    @Test
    fun paidPngExportIsLosslessAndUnmarked() {
        val files = export(ExportFormat.PNG, watermarked = false)

        assertEquals(2, files.size)
        assertTrue(files.withIndex().all { (i, f) -> f.name.matches(Regex("gridpost-\\d+-${i + 1}\\.png")) })
        val head = files[0].readBytes()
        // The first four bytes of the PNG signature.
        assertArrayEquals(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()), head.copyOf(4))
        val image = decode(files[0])
        assertEquals(1080 to 1350, image.width to image.height)
        assertEquals(0, markPixels(image))
        // A pixel in the corner where the mark would sit stays pure white, and PNG keeps the blue
        // circle's centre exact.
        assertEquals(Color.WHITE, image.getPixel(1070, 1340))
        assertEquals(Color.BLUE, image.getPixel(540, 540))
    }

    @Test
    fun aSecondExportWhileOneRunsIsDropped() {
        val controller = ExportController()
        controller.requestExport(EditorState(design()))
        val exporter = SlideExporter(context, null, ExportConfig("gridpost", "Grid Post"))
        val first: MutableState<Any?> = mutableStateOf(null)
        val second: MutableState<Any?> = mutableStateOf(null)

        // export returns the running job. A second call while that job is active returns null and
        // never writes its state.
        val job = controller.export(exporter, ExportFormat.PNG, first)
        assertNull(controller.export(exporter, ExportFormat.JPEG, second))
        assertTrue(controller.isExportDialogOpen)
        val deadline = System.currentTimeMillis() + 10_000
        // The loop waits on the job itself rather than the result, so the check on the second
        // state also covers anything that could arrive late.
        while (job!!.isActive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }

        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("png", "png"), (first.value as List<File>).map { it.extension })
        assertNull(second.value)
    }

    @Test
    fun confirmingWithoutARequestedDesignWritesNothing() {
        val controller = ExportController()
        val result: MutableState<Any?> = mutableStateOf(null)
        // The count is taken first, since earlier tests may already have left files in the exports
        // folder.
        val before = File(context.cacheDir, "exports").list()?.size ?: 0

        // No requestExport came before this confirm, so there is no design to export. The result
        // stays null and the folder keeps its count.
        ExportConfirmAction(controller, true, null, context, result).invoke(ExportFormat.PNG)
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(result.value)
        assertFalse(controller.isExportDialogOpen)
        assertEquals(before, File(context.cacheDir, "exports").list()?.size ?: 0)
    }
}
