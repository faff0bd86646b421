/*
 * Collects each page's drawing into its own bitmap between startPage and finishPage, then writeTo
 * serialises all pages into a small PDF: catalog, page tree, and for each page a page object, a
 * content stream and an uncompressed RGB image, followed by a cross-reference table. Only one page
 * can be open at a time, because a single current bitmap is held until finishPage moves it into
 * the list.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test stand-in for the platform's PDF writer (android.graphics.pdf.PdfDocument), whose native half
 * the host's graphics lack: pages are drawn into bitmaps and written as a plain PDF with one RGB
 * image per page, so exports can be checked page by page.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /**
     * pages and bitmaps grow together in finishPage, so the same index gives one page's size and
     * its pixels in writeTo.
     */
    private val pages = ArrayList<PdfDocument.PageInfo>()
    private val bitmaps = ArrayList<Bitmap>()
    /**
     * Set by startPage and cleared by finishPage; finishing without a started page fails on the
     * non-null assertion.
     */
    private var current: Bitmap? = null

    @Implementation
    protected fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        val bitmap = Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888)
        current = bitmap
        // Page has no public constructor, so one is built by reflection around a Canvas on the new
        // bitmap, and whatever the caller draws lands in that bitmap.
        val ctor = PdfDocument.Page::class.java.getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
        ctor.isAccessible = true
        return ctor.newInstance(Canvas(bitmap), info)
    }

    @Implementation
    protected fun finishPage(page: PdfDocument.Page) {
        pages.add(page.info)
        bitmaps.add(current!!)
        current = null
    }

    @Implementation
    protected fun getPages(): List<PdfDocument.PageInfo> = pages

    @Implementation
    protected fun close() {
    }

    @Implementation
    protected fun writeTo(out: OutputStream) {
        val body = ByteArrayOutputStream()
        val offsets = ArrayList<Int>()
        // Each object takes the next number (1, 2, 3 …) and its byte offset is recorded before it
        // is written, for the xref table.
        fun obj(text: String, stream: ByteArray? = null) {
            offsets.add(body.size())
            // ISO-8859-1 keeps one byte per character, so body.size() stays equal to the byte
            // offsets the xref table needs.
            body.write("${offsets.size} 0 obj\n$text".toByteArray(Charsets.ISO_8859_1))
            if (stream != null) {
                body.write("\nstream\n".toByteArray()); body.write(stream); body.write("\nendstream".toByteArray())
            }
            body.write("\nendobj\n".toByteArray())
        }
        body.write("%PDF-1.4\n".toByteArray())
        // Numbering: 1 is the catalog, 2 the page tree, then three objects per page from 3 up; the
        // second page (i = 1) is object 6, its content 7 and its image 8.
        val kids = pages.indices.joinToString(" ") { "${3 + it * 3} 0 R" }
        obj("<< /Type /Catalog /Pages 2 0 R >>")
        obj("<< /Type /Pages /Kids [$kids] /Count ${pages.size} >>")
        pages.forEachIndexed { i, info ->
            val w = info.pageWidth
            val h = info.pageHeight
            val page = 3 + i * 3
            obj("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $w $h] /Resources << /XObject << /Im0 ${page + 2} 0 R >> >> /Contents ${page + 1} 0 R >>")
            // The cm matrix stretches the unit-square image to w by h points before it is painted.
            val content = "q $w 0 0 $h 0 0 cm /Im0 Do Q".toByteArray()
            obj("<< /Length ${content.size} >>", content)
            val pixels = IntArray(w * h).also { bitmaps[i].getPixels(it, 0, w, 0, 0, w, h) }
            val rgb = ByteArray(w * h * 3)
            // Shifting and toByte keep the low eight bits of each channel and drop alpha;
            // 0xFF336699 becomes the bytes 0x33, 0x66, 0x99.
            pixels.forEachIndexed { p, c -> rgb[p * 3] = (c shr 16).toByte(); rgb[p * 3 + 1] = (c shr 8).toByte(); rgb[p * 3 + 2] = c.toByte() }
            obj("<< /Type /XObject /Subtype /Image /Width $w /Height $h /ColorSpace /DeviceRGB /BitsPerComponent 8 /Length ${rgb.size} >>", rgb)
        }
        val xref = body.size()
        // Size counts the free object 0 as well as every written object.
        val table = StringBuilder("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n")
        // Each entry is exactly 20 bytes, a ten-digit offset, generation and flag ending in space
        // plus newline, as the xref format requires.
        offsets.forEach { table.append(String.format("%010d 00000 n \n", it)) }
        table.append("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        body.write(table.toString().toByteArray())
        out.write(body.toByteArray())
    }
}
