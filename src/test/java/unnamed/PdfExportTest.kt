/*
 * Builds a two-slide design from JSON and renders the first slide with SlideExporter.renderSlide.
 * It then samples pixels where the image, the circle, the background and the text should land.
 * Both slides are then exported with exportPdf under the shadowed PdfDocument. The file's raw text
 * is read for its header, page count and page box, and the per-page progress calls are checked.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import java.io.File
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A two-slide carousel with an image, a shape and a text is drawn by SlideExporter and written as a PDF. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfDocument::class])
class PdfExportTest {
    @Test
    fun exportsOnePagePerSlide() {
        val context = RuntimeEnvironment.getApplication()
        val photo = File(context.filesDir, "photo.png")
        photo.outputStream().use {
            Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The template's %s is filled with each slide's id. Object x and y are centres given as
        // fractions of the page: the circle is found blue at its x, y point, which would be empty
        // if that point were the corner of its box.
        val slide = """{"id":"%s","background":{"kind":"Solid","colors":[4294967295]},"objects":[
            {"id":"img","type":"Image","x":0.25,"y":0.5,"width":0.5,"height":1.0,"mediaUri":"file://${photo.path}"},
            {"id":"dot","type":"Shape","shapeType":"Circle","x":0.75,"y":0.25,"width":0.3,"height":0.24,"fillColor":4278190335},
            {"id":"txt","type":"Text","content":"HELLO","x":0.75,"y":0.75,"width":0.5,"height":0.2,"fillColor":4278190080,"fontSize":0.08}]}"""
        val json = """{"width":1080,"height":1350,"slides":[${slide.format("a")},${slide.format("b")}]}"""
        val design = EditorObjectUtils.documentFromJson(JSONObject(json))
        val exporter = SlideExporter(context, null, ExportConfig("gridpost", "Grid Post"))

        // The height is requested as 1080, and the width follows the 1080×1350 design: 1080 × 1080
        // / 1350 = 864.
        val page = exporter.renderSlide(design, 0, 1080f)
        assertEquals(864, page.width)
        assertEquals(1080, page.height)
        // The image centre is 0.25 × 864 = 216 by 0.5 × 1080 = 540; the circle centre is 0.75 ×
        // 864 = 648 by 0.25 × 1080 = 270.
        assertEquals(Color.RED, page.getPixel(216, 540))
        assertEquals(Color.BLUE, page.getPixel(648, 270))
        assertEquals(Color.WHITE, page.getPixel(860, 1075))
        var textPixels = 0
        // The box surrounds the text's centre at 0.75 × 864 = 648 by 0.75 × 1080 = 810; more than
        // 50 black pixels show that glyphs were drawn.
        for (x in 440 until 860) for (y in 760 until 860) if (page.getPixel(x, y) == Color.BLACK) textPixels++
        assertTrue("text drawn", textPixels > 50)

        val progress = mutableListOf<Pair<Any?, Any?>>()
        val onPage = { done: Any?, total: Any? -> progress.add(done to total); Unit }
        val pdf = runBlocking { exporter.exportPdf(design, 1234L, ExportFormat.PDF_SMALL, onPage) } as File

        assertEquals(File(context.cacheDir, "exports/gridpost-1234.pdf"), pdf)
        val text = pdf.readBytes().toString(Charsets.ISO_8859_1)
        assertTrue(text.startsWith("%PDF"))
        // The [^s] keeps /Type /Pages, the page tree, from being counted, so only the two page
        // objects match.
        assertEquals(2, Regex("/Type\\s*/Page[^s]").findAll(text).count())
        assertTrue(text.contains("/MediaBox [0 0 864 1080]"))
        // The callback fires after each page with (done, total).
        assertEquals(listOf<Pair<Any?, Any?>>(1 to 2, 2 to 2), progress)
    }
}
