/*
 * Places content on the system clipboard or in the files/clipboard folder and checks which
 * ClipboardContent resolveClipboardContent returns. A copied layer is kept as clipboard.json, a
 * serialized CanvasObject, beside its media files. Pasting into a design folder with a CanvasInfo
 * and a size copies those files into the design and renames on clashes. Tests that use only the
 * system clipboard pass null for all three arguments. One test serves an image and a page from a
 * local HttpServer to check links without a file extension.
 */
package com.welmero.instagrids.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.SizeF
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CanvasInfo
import unnamed.CanvasObject
import unnamed.EffectLayer
import unnamed.EffectLayerData
import unnamed.MediaLayerData
import unnamed.StickerLayer
import unnamed.TextLayer
import unnamed.TextLayerData

@RunWith(RobolectricTestRunner::class)
class ClipboardViewModelTest {
    /**
     * JUnit creates a new instance for each test, so these fields are read again for each test's
     * application.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    /**
     * The folder that holds a copied object and its files; saveCopied and png write here to set up
     * an earlier copy.
     */
    private val clipboardDir = File(app.filesDir, "clipboard")

    /**
     * Writes an 8 by 6 red PNG and creates the parent folders first; it is used for shared photos,
     * copied stickers and served bytes.
     */
    private fun png(file: File): File {
        val bmp = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.parentFile!!.mkdirs()
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    private fun saveCopied(obj: CanvasObject) {
        clipboardDir.mkdirs()
        // The object is written as JSON through its generated serializer.
        File(clipboardDir, "clipboard.json").writeText(Json.encodeToString(CanvasObject.serializer(), obj))
    }

    @Test
    fun anImageUriOnTheClipboardIsPastedAsAnImage() {
        val uri = Uri.fromFile(png(File(app.cacheDir, "shared/photo.png")))
        // A raw Uri clip must come back as Image with the same Uri, with no design open.
        clipboard.setPrimaryClip(ClipData.newRawUri("photo", uri))

        val content = ClipboardViewModel(app).resolveClipboardContent(null, null, null)

        assertEquals(ClipboardViewModel.ClipboardContent.Image(uri), content)
    }

    @Test
    fun aCopiedStickerLandsInTheDesignFolderBesideAFileOfTheSameName() {
        val sticker = png(File(clipboardDir, "star.png"))
        saveCopied(CanvasObject(StickerLayer(MediaLayerData("star.png"))))
        val design = File(app.filesDir, "projects/p1").apply { mkdirs() }
        // A different file already named star.png in the design must survive the paste unchanged.
        File(design, "star.png").writeText("another layer's file")

        val content = ClipboardViewModel(app).resolveClipboardContent(design, CanvasInfo(), SizeF(1080f, 1080f))

        val layer = (content as ClipboardViewModel.ClipboardContent.StickerObject).canvasObject!!.layer as StickerLayer
        // The clash gives the pasted copy a _1 before its extension, star.png to star_1.png, and
        // the layer points at the new name.
        assertEquals("star_1.png", layer.data.fileName)
        // The same bytes as the clipboard file show a straight copy.
        assertArrayEquals(sticker.readBytes(), File(design, "star_1.png").readBytes())
        assertEquals("another layer's file", File(design, "star.png").readText())
    }

    @Test
    fun anEffectWithoutItsMaskIsNotPasted() {
        // The mask named here is never written to the clipboard folder.
        saveCopied(CanvasObject(EffectLayer(EffectLayerData(maskFileName = "gone.png"))))
        val design = File(app.filesDir, "projects/p2").apply { mkdirs() }

        val content = ClipboardViewModel(app).resolveClipboardContent(design, CanvasInfo(), SizeF(1f, 1f))

        // A missing mask yields Empty rather than a layer without its file.
        assertEquals(ClipboardViewModel.ClipboardContent.Empty, content)
    }

    @Test
    fun clearingTheClipboardForgetsTheCopiedObject() {
        png(File(clipboardDir, "star.png"))
        saveCopied(CanvasObject(StickerLayer(MediaLayerData("star.png"))))
        val model = ClipboardViewModel(app)

        // The same model is reused afterwards, so nothing it held before clearing may bring the
        // object back.
        model.clearClipboard()

        assertFalse(clipboardDir.exists())
        assertEquals(ClipboardViewModel.ClipboardContent.Empty, model.resolveClipboardContent(null, null, null))
    }

    @Test
    fun aLinkWithoutExtensionIsAnImageOnlyWhenTheServerSaysSo() {
        // Port 0 lets the system choose a free port, read back from server.address below.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val bytes = png(File(app.cacheDir, "served.png")).readBytes()
        server.createContext("/photo") { ex ->
            ex.responseHeaders.add("Content-Type", "image/png")
            // HEAD gets headers only; -1 as the length tells sendResponseHeaders that no body
            // follows.
            if (ex.requestMethod == "HEAD") ex.sendResponseHeaders(200, -1)
            else { ex.sendResponseHeaders(200, bytes.size.toLong()); ex.responseBody.write(bytes) }
            ex.close()
        }
        server.createContext("/page") { ex ->
            val page = "<html>hi</html>".toByteArray()
            ex.responseHeaders.add("Content-Type", "text/html")
            if (ex.requestMethod == "HEAD") ex.sendResponseHeaders(200, -1)
            else { ex.sendResponseHeaders(200, page.size.toLong()); ex.responseBody.write(page) }
            ex.close()
        }
        // Both paths have no extension and differ only in the Content-Type they send.
        server.start()
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            val model = ClipboardViewModel(app)

            // Spaces around the link are trimmed, since the expected ImageUrl has none.
            clipboard.setPrimaryClip(ClipData.newPlainText("link", " $base/photo "))
            // With no extension in the path, only the served image/png type makes this an
            // ImageUrl.
            assertEquals(ClipboardViewModel.ClipboardContent.ImageUrl("$base/photo"), model.resolveClipboardContent(null, null, null))

            clipboard.setPrimaryClip(ClipData.newPlainText("link", "$base/page"))
            // The same kind of link served as text/html stays plain Text.
            assertEquals(ClipboardViewModel.ClipboardContent.Text("$base/page"), model.resolveClipboardContent(null, null, null))
        } finally {
            // Runs even when an assertion fails, so the port is freed.
            server.stop(0)
        }
    }

    @Test
    fun theImageUrlOfASearchResultLinkIsTakenWithoutAsking() {
        // The imgurl query value is taken as the image; its upper-case .JPG still counts, and the
        // trailing &w=1 is not part of it.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://search.example/imgres?imgurl=https://cdn.example/a/cat.JPG&w=1"))

        val content = ClipboardViewModel(app).resolveClipboardContent(null, null, null)

        assertEquals(ClipboardViewModel.ClipboardContent.ImageUrl("https://cdn.example/a/cat.JPG"), content)
    }

    @Test
    fun aCopiedTextBringsItsFontIntoTheDesignUnlessTheAppHoldsIt() {
        // A font that lives outside the app's assets, in a downloads folder under the cache.
        val userFonts = File(app.cacheDir, "downloads").apply { mkdirs() }
        File(userFonts, "Hand.ttf").writeText("font bytes")
        saveCopied(CanvasObject(TextLayer(TextLayerData(userFonts.absolutePath, "Hand.ttf"))))
        val design = File(app.filesDir, "projects/p3").apply { mkdirs() }
        val model = ClipboardViewModel(app)

        val pasted = model.resolveClipboardContent(design, CanvasInfo(), SizeF(1f, 1f))

        val font = ((pasted as ClipboardViewModel.ClipboardContent.StickerObject).canvasObject!!.layer as TextLayer).data
        // The font is copied into the design's font folder, and fontPath keeps a trailing slash.
        assertEquals(File(design, "font").absolutePath + "/", font.fontPath)
        assertEquals("font bytes", File(font.fontPath, font.fontName).readText())

        saveCopied(CanvasObject(TextLayer(TextLayerData("assets://fonts/", "Roboto.ttf"))))
        val bundled = model.resolveClipboardContent(design, CanvasInfo(), SizeF(1f, 1f))
        assertEquals("assets://fonts/", (((bundled as ClipboardViewModel.ClipboardContent.StickerObject).canvasObject!!.layer) as TextLayer).data.fontPath)
    }
}
