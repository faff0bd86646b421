/*
 * Calls the artwork and frame APIs through Retrofit against the shared content server, and checks
 * the groups, items, pages and pictures they return. Each API takes its base URL from a system
 * property and uses the app's OkHttp client. Downloaded pictures are decoded to check their size
 * and their transparency.
 */
package unnamed

import android.graphics.BitmapFactory
import com.welmero.instagrids.network.retrofit.ApiClient
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Artwork and frame stores: browse a group, pick an item and fetch the picture the design places. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArtworkAndFrameStoreTest {
    private val server = ContentServer.shared()

    /**
     * The !! fails at once if the system property is unset. The JSON converter ignores keys that
     * the models lack.
     */
    private fun <T> api(type: Class<T>, setting: String): T = Retrofit.Builder()
        .baseUrl(System.getProperty(setting)!!)
        .client(ApiClient.okHttpClient)
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .build().create(type)

    /**
     * Runs the request synchronously on the test thread and closes the response through use after
     * decoding.
     */
    private fun picture(url: String) = ApiClient.okHttpClient.newCall(Request.Builder().url(url).build()).execute().use {
        BitmapFactory.decodeStream(it.body!!.byteStream())
    }

    @Test
    fun pickArtworkAndFrame() = runBlocking {
        val artworks = api(ArtworkApi::class.java, "gridpost.artworks.api")
        val groups = artworks.getArtworkGroups()
        assertEquals(listOf("Shapes", "Badges"), groups.map { it.title })
        assertTrue(groups[1].pro)
        val items = artworks.getArtworks(groups[0].id)
        assertEquals(6, items.size)
        assertTrue(items[3].pro)
        val logos = artworks.getLogoMetadata().categories
        assertEquals(4, artworks.getLogoArtworksByCategory(logos[1].id).size)
        assertEquals(4, artworks.getRecentArtworks(2).size)
        // Recent artworks hold four items on page 2, and page 3 comes back empty at the end of the
        // list.
        assertTrue(artworks.getRecentArtworks(3).isEmpty())
        val art = picture(items[0].original)
        assertEquals(64, art.width)

        val frames = api(FramesApi::class.java, "gridpost.frames.api")
        val categories = frames.getFrames()
        assertEquals(3, categories.size)
        // Page 2 of the third frame category holds five frames, all with parentId 3, and its page
        // 3 is empty.
        val page2 = frames.getFramesById(categories[2].id, 2)
        assertEquals(5, page2.size)
        assertTrue(page2.all { it.parentId == 3 })
        assertTrue(frames.getFramesById(categories[2].id, 3).isEmpty())
        assertEquals(5, frames.getRecentFrames(1).size)
        val frame = picture(page2[0].original)
        // The drawn frame is a disc on a transparent square.
        assertEquals(0, frame.getPixel(0, 0) ushr 24)
        assertEquals(255, frame.getPixel(32, 32) ushr 24)
    }
}
