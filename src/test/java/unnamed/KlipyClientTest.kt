/*
 * Exercises KlipyClient against the shared ContentServer: paged GIF and sticker searches, how one
 * result maps to an id, URLs and sizes, a file download with progress, and the selection report,
 * counted through the server's per-path hits. Failures are checked as Result values that carry
 * EmptyResponse or an HttpStatusException2 code. MediaViewModel is driven through
 * FetchMediaJob.fetchNextPage to show that pages append without duplicates and that a failed fetch
 * leaves the page and the loading flag as they were.
 */
package unnamed

import android.graphics.BitmapFactory
import contentserver.ContentServer
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** GIFs and stickers from Klipy: search page by page, pick one, download its file and report the pick. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KlipyClientTest {
    private val server = ContentServer.shared()
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Each test builds its own client, and the key argument lets a test swap in a key the server
     * refuses.
     */
    private fun client(key: String = "klipy-key") = KlipyClient(KlipyConfiguration(key, "customer-1", "en"))

    @Test
    fun searchPickAndDownloadGif() = runBlocking {
        val client = client()
        val first = client.fetchMedia(KlipyMediaType.GIF, "happy cat", 0).getOrThrow()
        // Items without files are dropped (the 10th and 20th of 24).
        assertEquals(22, first.items.size)
        assertTrue(first.hasNext)
        // Page 3 of the same query is the last one, so it reports no further page.
        val last = client.fetchMedia(KlipyMediaType.GIF, "happy cat", 3).getOrThrow()
        assertFalse(last.hasNext)
        val gif = first.items[0]
        assertEquals("GIF-happy-cat-1", gif.id)
        assertTrue(gif.mediumUrl.endsWith("gif_happy-cat-1_large.gif"))
        assertTrue(gif.smallUrl.endsWith("gif_happy-cat-1_tiny.gif"))
        assertEquals(256, gif.width)
        val stickers = client.fetchMedia(KlipyMediaType.STICKER, "", 1).getOrThrow()
        assertEquals(KlipyMediaType.STICKER, stickers.items[0].mediaType)
        assertEquals(2f, stickers.items[0].aspectRatio)

        var progress = 0f
        // The progress callback's last value is checked below: it must reach exactly 1f once the
        // whole file is written.
        val file = client.downloadFile(gif.mediumUrl, File(context.cacheDir, "pick.gif")) { progress = it }.getOrThrow()
        // The width comes from the decoded bytes on disk, not from the listing, so this checks the
        // downloaded file itself.
        assertEquals(64, file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.width)
        assertEquals(1f, progress)
        client.trackSelection(gif)
        // The server counts requests per path, so exactly one share request must have reached it
        // for this id.
        assertEquals(1, server.hits["/klipy/api/v1/klipy-key/gifs/share/happy-cat-1"])
    }

    @Test
    fun failuresComeBackAsResults() = runBlocking {
        assertTrue(client().fetchMedia(KlipyMediaType.GIF, "nothing", 1).exceptionOrNull() is EmptyResponse)
        assertEquals(401, (client("").fetchMedia(KlipyMediaType.GIF, "cat", 1).exceptionOrNull() as HttpStatusException2).code)
        val missing = client().downloadFile(server.baseUrl() + "files/none.txt", File(context.cacheDir, "none.gif"))
        assertEquals(404, (missing.exceptionOrNull() as HttpStatusException2).code)
    }

    @Test
    fun pickerPagesOnAndKeepsItsPlaceOnFailure() = runBlocking {
        val vm = MediaViewModel(client())
        vm.uiState.value = vm.uiState.value.copy(query = "dog")
        FetchMediaJob.fetchNextPage(vm, KlipyMediaType.GIF, vm.uiState.value.items)
        FetchMediaJob.fetchNextPage(vm, KlipyMediaType.GIF, vm.uiState.value.items)
        assertEquals(44, vm.uiState.value.items.size)
        // Two pages of 22 give 44 items and 44 distinct ids, so the second page is appended
        // without repeating the first.
        assertEquals(44, vm.uiState.value.items.map { it.id }.toSet().size)
        // The page starts at 1 and goes up by one per successful fetch, so two fetches leave it at
        // 3.
        assertEquals(3, vm.page)
        assertTrue(vm.hasNext)
        assertFalse(vm.uiState.value.isLoading)

        val broken = MediaViewModel(client(""))
        FetchMediaJob.fetchNextPage(broken, KlipyMediaType.GIF, emptyList())
        // After the refused request the page stays at 1 and loading is switched off again, so a
        // retry asks for the same page.
        assertEquals(1, broken.page)
        assertFalse(broken.uiState.value.isLoading)
    }
}
