/*
 * Starts watching the last visible index for a next-page trigger. This happens only when nothing
 * is loading and fewer jobs are held than pageIndex. Each change of the index goes to a
 * NextPageCollector, which is given the direction, the loaded flag, the jobs and the callback.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

object loadMoreAction {
    suspend fun collectNextPages(
        scope: CoroutineScope,
        isLoading: Boolean,
        tlJobs: MutableState<List<Any?>>,
        pageIndex: IntHolder,
        progressStateFlow: ListProgress,
        isReversed: Boolean,
        tlJobsHasLoaded: MutableState<Boolean>,
        onLoadMore: () -> Unit
    ) {
        if (!isLoading) {
            if (tlJobs.value.size < pageIndex.intValue) {
                snapshotFlow { progressStateFlow.lastVisibleIndex }
                    .collect(NextPageCollector(isReversed, scope, tlJobsHasLoaded, tlJobs, onLoadMore))
            }
        }
    }
}
