package unnamed

import com.welmero.instagrids.network.retrofit.ApiClient
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.zip.ZipInputStream

/** The carousel template feed: the home and a category's pages come from their servers and a template opens as a design. */
@RunWith(RobolectricTestRunner::class)
class CarouselFeedTest {
    private val server = ContentServer.shared()
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun feedTemplateOpensAsDesign() = runBlocking {
        FeedManager.resetCache(context)
        val feed = FeedManager.getFeed(context)
        assertEquals(listOf("Minimal", "Bold", "Retro"), feed.tabs.map { it.title })
        assertEquals(6, feed.tabs[0].templates.size)
        assertEquals(listOf("thumb_1001.png"), feed.tabs[0].templates[0].thumbs.map { it.substringAfterLast("/files/") })
        assertTrue(File(FeedManager.feedDir(context), "home.json").isFile)

        // Pages of 20 until a short page ends the category; templates already held are not repeated.
        val bold = feed.tabs[1]
        assertEquals(20, FeedManager.loadCategory(context, bold).items.size)
        assertEquals(40, FeedManager.loadCategory(context, bold).items.size)
        val last = FeedManager.loadCategory(context, bold)
        assertEquals(45, last.items.map { it.id }.toSet().size)
        assertTrue(last.isLoaded)
        // Once ended, the category is served from memory; after a restart, from its cache file.
        val hits = server.hits["/carouselpostapi/android/templatesbycategory"]
        assertEquals(last, FeedManager.loadCategory(context, bold))
        assertEquals(hits, server.hits["/carouselpostapi/android/templatesbycategory"])
        FeedManager.cache.clear()
        assertEquals(last, FeedManager.getCachedPack(context, bold))

        // The template's zip holds its project; opened in the editor, the design holds the template's picture and title.
        val template = last.items.first { it.id == 2001 }
        assertEquals(listOf("thumb_2001.png"), template.thumbs.map { it.substringAfterLast("/files/") })
        val dir = File(context.filesDir, "projects/template_${template.id}")
        ApiClient.okHttpClient.newCall(Request.Builder().url(template.zipUrl).build()).execute().use { response ->
            ZipInputStream(response.body!!.byteStream()).use { zip ->
                generateSequence { zip.nextEntry }.forEach { entry ->
                    File(dir, entry.name).apply { parentFile!!.mkdirs() }.outputStream().use { zip.copyTo(it) }
                }
            }
        }
        val design = TemplateCanvasParser(dir).parseDocument(JSONObject(File(dir, "project.json").readText()), 1080, 1350)
        val editor = EditorState(design)
        editor.select("i1")
        assertTrue(editor.selectedItem()!!.mediaUri.endsWith("media/background.png"))
        editor.select("t1")
        assertEquals("Template 2001", editor.selectedItem()!!.content)
    }

    @Test
    fun refreshReplacesChangedHomeOnce() = runBlocking {
        FeedManager.resetCache(context)
        FeedManager.getFeed(context)
        val stale = File(FeedManager.feedDir(context), "category_9.json").apply { writeText("{}") }
        // The server's home is unchanged: nothing is rewritten.
        assertNull(FeedManager.refreshFeed(context))
        assertTrue(stale.isFile)
        // A held home that differs is replaced and the other cache files go, but only on the first refresh.
        FeedManager.resetCache(context)
        val home = File(FeedManager.feedDir(context), "home.json")
        home.writeText("{\"code\":\"200\",\"data\":{\"categories\":[]}}")
        stale.writeText("{}")
        assertEquals(3, FeedManager.refreshFeed(context)!!.tabs.size)
        assertFalse(stale.exists())
        home.writeText("{}")
        assertNull(FeedManager.refreshFeed(context))
    }

    @Test
    fun serverRefusalsCarryItsMessage() {
        try {
            FeedManager.httpRequest(server.baseUrl() + "carouselpostapi/android/templatesbycategory", "category=77&page=1")
            fail("accepted an unknown category")
        } catch (e: IllegalStateException) {
            assertEquals("No such templates", e.message)
        }
        try {
            FeedManager.httpRequest(server.baseUrl() + "maintenance", null)
            fail("accepted an HTML page")
        } catch (e: IllegalStateException) {
            assertEquals("Unexpected HTML response", e.message)
        }
    }
}
