/*
 * Runs PixabayClient against the shared ContentServer: paged searches on both providers, a topic
 * search, then downloads through PhotoDownloadJob. The server counts requests per path in hits,
 * which shows how often an endpoint or file was fetched. Downloads go into a folder under filesDir
 * and are named provider_id.
 */
package unnamed

import android.graphics.BitmapFactory
import contentserver.ContentServer
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** Stock photos: search Unsplash and Pixabay page by page, pick one and download the file the design uses. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StockPhotosTest {
    private val server = ContentServer.shared()
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Getters build a fresh client on the current application each time; FileSource takes two
     * provider keys and the app name that later appears in author links.
     */
    private val client get() = PixabayClient(FileSource("unsplash-key", "pixabay-key", "GridPost"), context.cacheDir)

    @Test
    fun searchPickAndDownload() = runBlocking {
        val client = client
        val first = client.searchImages(ProviderType.Unsplash, "sunset beach", 1, SearchOptions(), SearchCallback())
        // The first page holds 30 photos with more to come; page 3 is the last and holds only 10.
        assertEquals(30, first.photos.size)
        assertTrue(first.hasMore)
        val last = client.searchImages(ProviderType.Unsplash, "sunset beach", 3, SearchOptions(), SearchCallback())
        assertEquals(10, last.photos.size)
        assertFalse(last.hasMore)
        val photo = first.photos[0]
        assertEquals("sunset-beach-1", photo.id)
        // The full-size URL gets a query capping both sides at 2048 and asking for JPEG at quality
        // 85.
        assertTrue(photo.fullUrl.endsWith("?w=2048&h=2048&fit=max&fm=jpg&q=85"))
        // Author links carry referral parameters naming the app from FileSource's third argument.
        assertEquals("https://unsplash.com/@ann?utm_source=GridPost&utm_medium=referral", photo.authorUrl)
        // An empty query with a topic searches that topic, and the photo ids carry its slug as a
        // prefix.
        val topic = client.searchImages(ProviderType.Unsplash, "", 2, SearchOptions(),
            SearchCallback(category = UnsplashTopicJson("nature", "nature", "Nature")))
        assertTrue(topic.photos.first().id.startsWith("nature-"))

        val hits = client.searchImages(ProviderType.Pixabay, "cats", 1, SearchOptions(colors = listOf(PixabayColor.Red)), SearchCallback())
        // The broken hit (id 0) is dropped; 75 hits make more pages.
        assertEquals(29, hits.photos.size)
        assertTrue(hits.hasMore)
        // The chosen colour appears in the file name the server returns for the first kept hit.
        assertTrue(hits.photos[0].fullUrl.endsWith("pixabay_cats-red_2_1280.jpg"))
        assertEquals("https://pixabay.com/users/bob-42/", hits.photos[0].authorUrl)

        // Picking the Unsplash photo downloads it once and tells Unsplash it was used.
        val dir = File(context.filesDir, "stock")
        var progress = 0f
        val request = PhotoRequest(photo.source, photo.id, photo.fullUrl, photo.downloadLocation)
        // The job reports progress through the callback, reaching exactly 1 when the file is
        // complete.
        val file = PhotoDownloadJob(dir, request, client) { progress = it }.run()
        assertEquals("unsplash_sunset-beach-1.jpg", file.name)
        assertEquals(64, file.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }.width)
        assertEquals(1f, progress)
        // Unsplash's download endpoint is called once for the pick.
        assertEquals(1, server.hits["/unsplash/photos/sunset-beach-1/download"])
        PhotoDownloadJob(dir, request, client) {}.run()
        // A second run for the same request does not fetch the file again, because it is already
        // in the folder.
        assertEquals(1, server.hits["/files/unsplash_sunset-beach-1.jpg"])
    }

    @Test
    fun busyServerIsRetriedAndFailuresLeaveNoPartFile() = runBlocking {
        val dir = File(context.filesDir, "stock-errors")
        val busy = PhotoRequest(ProviderType.Pixabay, "7", server.baseUrl() + "files/busy_7.jpg", null)
        // The busy path fails at first; a non-empty result shows the job retried until the file
        // came.
        assertTrue(PhotoDownloadJob(dir, busy, client) {}.run().length() > 0)
        val missing = PhotoRequest(ProviderType.Pixabay, "8", server.baseUrl() + "files/nothing_8.txt", null)
        try {
            PhotoDownloadJob(dir, missing, client) {}.run()
            fail("downloaded a missing file")
        } catch (e: IOException) {
            // A 404 surfaces as an IOException whose message is the status.
            assertEquals("HTTP 404", e.message)
        }
        // Only the successful download remains, so the failed one left no partial file behind.
        assertEquals(listOf("pixabay_7.jpg"), dir.list()!!.toList())
    }
}
