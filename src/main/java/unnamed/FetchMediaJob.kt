/*
 * Holds two suspending helpers. One merges the state flows of the controllers that apply to a spec
 * and reports each changed combined list to a listener. The other loads the next page of media
 * into the view model's UI state.
 */
package unnamed

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

object FetchMediaJob {
    suspend fun trackConditions(
        tracker: ConditionTracker,
        spec: TaskSpec,
        listener: ConditionListener
    ) {
        // Only controllers that apply to spec are tracked.
        val flows = tracker.controllers
            .filter { it.appliesTo(spec) }
            .map { controller -> flow { emitAll(controller.states) } }
        combine(flows) { states -> states.toList() }
            .distinctUntilChanged()
            .collect { state -> listener.onStateChanged(spec, state) }
    }

    suspend fun fetchNextPage(
        viewModel: MediaViewModel,
        type: KlipyMediaType,
        previousItems: List<KlipyMediaItem>
    ) {
        val state = viewModel.uiState
        state.value = state.value.copy(isLoading = true)
        val result = viewModel.repository.fetchMedia(type, state.value.query, viewModel.page)
        result.onSuccess { response ->
            val items = (previousItems + response.items).distinctBy { it.id }
            state.value = state.value.copy(items = items, isLoading = false)
            viewModel.hasNext = response.hasNext
            // The page only advances on success, so after a failure the next call asks for the
            // same page again.
            viewModel.page++
        }
        result.onFailure {
            state.value = state.value.copy(isLoading = false)
        }
    }
}
