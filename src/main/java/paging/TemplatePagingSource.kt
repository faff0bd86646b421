package paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welmero.instagrids.home.templates.model.WebTemplate
import com.welmero.instagrids.templates.TemplateApi

/**
 * Pages (1, 2, ...) of a template category for TemplateViewModel; an empty page ends the list. For a
 * premium user no template stays marked pro.
 */
class TemplatePagingSource(
    private val api: TemplateApi,
    private val category: Int,
    private val premium: Boolean,
) : PagingSource<Int, WebTemplate>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, WebTemplate> {
        val page = params.key ?: 1
        return try {
            val items = api.templates(category, page)
            if (premium) items.forEach { it.pro = false }
            LoadResult.Page(items, if (page == 1) null else page - 1, if (items.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, WebTemplate>): Int? =
        state.anchorPosition?.let { state.closestPageToPosition(it)?.let { p -> p.prevKey?.plus(1) ?: p.nextKey?.minus(1) } }
}
