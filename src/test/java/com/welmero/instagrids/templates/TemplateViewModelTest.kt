/*
 * Robolectric tests of template loading from the shared ContentServer. They cover the home feeds
 * through ApiClient, category 2 paged through TemplateViewModel, and the error a paging source
 * returns for an unknown category. The paging test collects the view model's flow into a
 * PagingDataPresenter on the main dispatcher. It drives the work by idling Robolectric's main
 * looper, where main-thread work queued by the test waits until idled. Reading the last loaded
 * item makes the next page load, until all 45 items arrive. A second flow with the premium flag
 * set checks that no item comes back marked pro.
 */
package com.welmero.instagrids.templates

import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import kotlinx.coroutines.flow.Flow
import androidx.paging.PagingDataPresenter
import com.welmero.instagrids.home.templates.model.WebTemplate
import com.welmero.instagrids.network.retrofit.ApiClient
import contentserver.ContentServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowLooper

/** Templates load from the template server: the home feeds, and a category paged by TemplateViewModel. */
@RunWith(RobolectricTestRunner::class)
class TemplateViewModelTest {
    /**
     * Calling ContentServer.shared() when the test class is built makes sure the server exists
     * before any request.
     */
    private val server = ContentServer.shared()

    @Test
    fun homeFeedsDecode() = runBlocking {
        val designs = ApiClient.instance.getDesigns()
        assertEquals(listOf("Minimal", "Bold", "Retro"), designs.data.templates!!.map { it.title })
        assertEquals(6, designs.data.templates!![0].templates!!.size)
        assertEquals(2.44, designs.data.events!![0].ratio, 0.0)
        val grids = ApiClient.instance.getGrids()
        assertEquals(3, grids.data.tags!!.size)
        // Past the last page the server sends an empty page.
        assertTrue(ApiClient.instance.getGridsByTag("Bold", 9).data.isEmpty())
    }

    @Test
    fun categoryPagesThroughAndPremiumUnlocks() {
        val vm = TemplateViewModel(TemplateApi())
        // presentPagingDataEvent does nothing, because the test only reads size, items and
        // snapshot.
        val presenter = object : PagingDataPresenter<WebTemplate>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<WebTemplate>) {}
        }
        val scope = kotlinx.coroutines.CoroutineScope(Dispatchers.Main)
        // The cast gives collectLatest the flow's type; collectLatest drops an older PagingData
        // when a newer one arrives.
        val job = scope.launch { (vm.loadTemplates(2, false) as Flow<PagingData<WebTemplate>>).collectLatest { presenter.collectFrom(it) } }
        // Idles the main looper every 10 ms for up to 10 s and returns whether or not check ever
        // holds.
        fun idleUntil(check: () -> Boolean) {
            val end = System.currentTimeMillis() + 10_000
            while (!check() && System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(10) }
        }
        // The first load must bring at least 20 items.
        idleUntil { presenter.size >= 20 }
        // Reading near the end asks for the next pages, until the category's 45 are in.
        while (presenter.size < 45) {
            val before = presenter.size
            // Reading the last index marks it as accessed, which makes the presenter load the next
            // page; with 20 items it reads index 19.
            presenter[presenter.size - 1]
            idleUntil { presenter.size > before }
            // Stops if no new page came, so the size assertion fails instead of the loop spinning
            // forever.
            if (presenter.size == before) break
        }
        val items = presenter.snapshot().items
        assertEquals(45, items.size)
        assertEquals(2001, items.first().id)
        assertTrue(items.first { it.id == 2003 }.pro)
        assertTrue(items.first().zip.endsWith("template_2001.zip"))
        // Stopping the first collection before the second starts keeps the two presenters from
        // loading at the same time.
        job.cancel()

        // A premium user sees no template locked.
        val premium = object : PagingDataPresenter<WebTemplate>(Dispatchers.Main) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<WebTemplate>) {}
        }
        val job2 = scope.launch { (vm.loadTemplates(2, true) as Flow<PagingData<WebTemplate>>).collectLatest { premium.collectFrom(it) } }
        idleUntil { premium.size >= 20 }
        assertFalse(premium.snapshot().items.any { it.pro })
        job2.cancel()
    }

    @Test
    fun unknownCategoryGivesAnErrorPage() = runBlocking {
        val result = paging.TemplatePagingSource(TemplateApi(), 99, false)
            .load(androidx.paging.PagingSource.LoadParams.Refresh(null, 20, false))
        assertTrue(result is androidx.paging.PagingSource.LoadResult.Error)
        // The error carries Retrofit's HttpException, whose code is the server's 404.
        assertEquals(404, ((result as androidx.paging.PagingSource.LoadResult.Error).throwable as retrofit2.HttpException).code())
    }
}
