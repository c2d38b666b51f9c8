/*
 * Holds the saved-searches list for the screen. fetch loads pages into the in-memory savedSearches
 * list, each mutation changes that list only after the server reports success, and publish maps
 * the list into the state the screen collects. event carries one-off signals, which stay set until
 * the screen calls onEventConsumed. Each page request uses the list's current size as its offset,
 * and the hasNext and loading flags decide when another page may be requested. The saved-search
 * counter is refreshed after a single delete and after delete all.
 */
package com.belvibex.savedsearch.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.belvibex.graphql.type.SavedSearchesUpdateNotify
import com.belvibex.savedsearch.GetAllSavedSearchResultData
import com.belvibex.savedsearch.domain.GetAllSavedSearchesUseCase
import com.belvibex.savedsearch.domain.SavedSearchManager
import com.belvibex.savedsearch.impl.SavedSearchDeleteMutation
import com.belvibex.savedsearch.impl.SavedSearchesDeleteAllMutation
import com.belvibex.savedsearch.impl.UpdateNotifyMutation
import com.belvibex.savedsearch.presentation.mapper.SavedSearchFetchModelToUiModelMapper
import com.belvibex.savedsearch.tracking.SavedSearchTracking
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The saved-searches list: loads the user's saved searches page by page, opens one, switches its
 * alert, deletes one or all. The saved-search counter follows every change.
 */
class SavedSearchViewModel @Inject constructor(
    private val getAllSavedSearchesUseCase: GetAllSavedSearchesUseCase,
    private val savedSearchManager: SavedSearchManager,
    private val apolloClient: ApolloClient,
    private val mapper: SavedSearchFetchModelToUiModelMapper,
    private val tracking: SavedSearchTracking
) : ViewModel() {

    private val _state = MutableStateFlow<SavedSearchState>(SavedSearchState.Loading)
    val state: StateFlow<SavedSearchState> = _state

    /**
     * A StateFlow drops a value equal to its current one, so the same event sent twice in a row
     * would be seen once. Resetting to Default in onEventConsumed lets a repeated event show
     * again.
     */
    private val _event = MutableStateFlow<SavedSearchEvent>(SavedSearchEvent.Default)
    val event: StateFlow<SavedSearchEvent> = _event

    /**
     * The source of truth for the list across pages; every state the screen receives is mapped
     * from this list in publish.
     */
    private val savedSearches = mutableListOf<GetAllSavedSearchResultData>()
    private var hasNext = false
    private var loading = false

    fun invokeAction(action: SavedSearchAction) {
        when (action) {
            SavedSearchAction.FetchAction -> fetch(reset = true)
            // Ignored while a fetch is running or after a page reported no more results. This is
            // how repeated end-of-list triggers are held back, whereas FetchAction always runs.
            SavedSearchAction.FetchAnotherPage -> if (hasNext && !loading) fetch(reset = false)
            SavedSearchAction.ShowNoInternetConnection -> _state.value = SavedSearchState.NoInternet
            // Only records the click; the screen performs the navigation to the home page itself.
            SavedSearchAction.OpenHomePage -> tracking.trackFavouriteEmptyClick()
            is SavedSearchAction.OpenSearch ->
                _event.value = SavedSearchEvent.OpenSearch(action.id, action.atlasId, action.params)
            is SavedSearchAction.NotifyAction -> updateNotify(action)
            is SavedSearchAction.DeleteAction -> delete(action)
            SavedSearchAction.DeleteAll -> deleteAll()
        }
    }

    /** The screen has handled the last event. */
    fun onEventConsumed() {
        _event.value = SavedSearchEvent.Default
    }

    private fun fetch(reset: Boolean) {
        loading = true
        // Only a reset shows the full-screen Loading state; a later page keeps the current list on
        // screen while it loads.
        if (reset) _state.value = SavedSearchState.Loading
        viewModelScope.launch {
            // With 20 searches already loaded, the next page asks for offset 20; a reset always
            // asks for offset 0.
            val result = getAllSavedSearchesUseCase(if (reset) 0 else savedSearches.size)
            loading = false
            // The list is cleared only once the response has arrived, so a reset replaces the old
            // entries in one step instead of leaving a gap.
            if (reset) savedSearches.clear()
            savedSearches.addAll(result.data)
            hasNext = result.hasNext
            publish()
        }
    }

    private fun updateNotify(action: SavedSearchAction.NotifyAction) {
        // The action carries the current setting, so the requested value is its opposite: a search
        // with notify true is switched off.
        val notify = !action.notify
        tracking.trackSearchNotifyClick(notify)
        viewModelScope.launch {
            // runCatching turns a thrown network or parse error into false, and the null-safe
            // chain does the same for any missing level; both paths end in the error event.
            val success = runCatching {
                apolloClient.mutation(UpdateNotifyMutation(SavedSearchesUpdateNotify(action.id, notify, action.atlasId)))
                    .execute().data?.viewer?.savedSearches?.updateNotify?.success == true
            }.getOrDefault(false)
            if (success) {
                // Changes matching entries in place, then publishes, so the switch position
                // follows the server's confirmation rather than the tap.
                savedSearches.filter { it.id == action.id }.forEach { it.notify = notify }
                publish()
                _event.value = if (notify) SavedSearchEvent.ShowSnackBarSuccessEnabled
                else SavedSearchEvent.ShowSnackBarSuccessDisabled
            } else {
                _event.value = SavedSearchEvent.ShowSnackBarError
            }
        }
    }

    private fun delete(action: SavedSearchAction.DeleteAction) {
        viewModelScope.launch {
            val success = runCatching {
                apolloClient.mutation(SavedSearchDeleteMutation(action.id, action.atlasId))
                    .execute().data?.viewer?.savedSearches?.delete?.success == true
            }.getOrDefault(false)
            if (success) {
                tracking.trackFavouriteSearchDeleted()
                // Removes by id, so every entry with that id goes; the counter is then computed
                // from the list after removal.
                savedSearches.removeAll { it.id == action.id }
                savedSearchManager.setSavedSearchesCounter(savedSearches)
                publish()
                _event.value = SavedSearchEvent.ShowSnackBarDeleted
            } else {
                _event.value = SavedSearchEvent.ShowSnackBarError
            }
        }
    }

    private fun deleteAll() {
        viewModelScope.launch {
            val success = runCatching {
                apolloClient.mutation(SavedSearchesDeleteAllMutation())
                    .execute().data?.viewer?.savedSearches?.deleteAll?.success == true
            }.getOrDefault(false)
            if (success) {
                tracking.trackFavouriteSearchesClear()
                savedSearches.clear()
                // With everything gone there is nothing left to page through, so FetchAnotherPage
                // is ignored until the next full fetch sets hasNext again.
                hasNext = false
                savedSearchManager.setSavedSearchesCounter(savedSearches)
                publish()
            } else {
                _event.value = SavedSearchEvent.ShowSnackBarError
            }
        }
    }

    private fun publish() {
        // An empty list, whether it came from the server or was left after deletions, shows the
        // Empty state instead of a Success with no rows.
        _state.value = if (savedSearches.isEmpty()) SavedSearchState.Empty
        else SavedSearchState.Success(mapper.mapFrom(savedSearches))
    }
}
