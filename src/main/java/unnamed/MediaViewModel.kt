package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** What the GIF/sticker picker shows: the items so far, whether a page is loading, the search text. */
data class MediaUiState(
    val items: List<KlipyMediaItem> = emptyList(),
    val isLoading: Boolean = false,
    val query: String = "",
)

/** The GIF/sticker picker's state and paging position (written from FetchMediaJob.fetchNextPage). */
class MediaViewModel(val repository: KlipyClient) : ViewModel() {
    val uiState = MutableStateFlow(MediaUiState())
    var page = 1
    var hasNext = true
}
