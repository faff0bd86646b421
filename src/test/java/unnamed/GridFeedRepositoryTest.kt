package unnamed

import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The grid feed: the home and a category page come from the feed server, are cached as files and parsed. */
@RunWith(RobolectricTestRunner::class)
class GridFeedRepositoryTest {
    private val server = ContentServer.shared()
    private val context get() = RuntimeEnvironment.getApplication()
    private val source = FeedSource("grids")

    @Test
    fun homeAndCategoryFromServer() = runBlocking {
        GridFeedRepository.clearCaches(context)
        val raw = GridFeedRepository.postRequest(System.getProperty("gridpost.feed.url")!!)
        GridFeedRepository.getHomeFile(context, source).writeText(raw)
        val home = GridFeedRepository.fetchHome(context, source)!!
        assertEquals(listOf("Minimal", "Bold", "Retro"), home.categories.map { it.title })
        assertEquals(4, home.categories[0].templates.size)
        assertEquals(2.44f, home.events[0].ratio)
        // A second fetch while the first is on record is refused; the cached home is served.
        assertNull(GridFeedRepository.fetchHome(context, source))
        assertEquals(home, GridFeedRepository.loadHome(context, source))

        // The category's own page replaces the home's first templates.
        val bold = home.categories[1]
        val page = GridFeedRepository.postRequest(server.baseUrl() + "gridpost-feed/category?id=2&page=1")
        GridFeedRepository.getGridFile(context, bold).writeText(page)
        val grid = GridFeedRepository.refreshGrid(context, bold)!!
        assertEquals(20, grid.templates.size)
        assertTrue(grid.templates.first().zip.endsWith("template_2001.zip"))
        assertTrue(grid.templates.first { it.id == 2003 }.pro)
        assertTrue(grid.loading)
    }

    @Test
    fun serverErrorsAndHtmlAreRejected() {
        for (path in listOf("no-such-feed", "maintenance")) {
            try {
                GridFeedRepository.postRequest(server.baseUrl() + path)
                fail("accepted $path")
            } catch (e: IllegalStateException) {
            }
        }
        // A home file without data parses as an empty home.
        assertEquals(HomeData(), GridFeedRepository.parseHome("{}", source))
    }
}
