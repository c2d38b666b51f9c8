/*
 * Drives the favourite-ads list. A GraphQL query returns one page of ids by offset and limit, and
 * GetFavouriteAdsUseCase turns those ids into ads. The growing items list goes out as
 * FavouritesState through stateLv, while one-off prompts go through eventLv. loadFavourites resets
 * paging and items and must run before loadMore, which appends the next page. Removals go through
 * RemoveFavouriteUseCase and take the ids out of items, so later states match them.
 */
package com.belvibex.verticals.cars.favourites.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.belvibex.domain.favourites.FavouriteAd
import com.belvibex.domain.favourites.model.FavoriteLoadModel
import com.belvibex.graphql.FavouriteAdsIdsQuery
import com.belvibex.graphql.type.FavouritesPagination
import com.belvibex.infrastructure.favourites.pagination.FavouritesPaginationDataModel
import com.belvibex.infrastructure.favourites.pagination.FavouritesPaginationManager
import com.belvibex.verticals.cars.favourites.usecase.GetFavouriteAdsUseCase
import com.belvibex.verticals.cars.favourites.usecase.RemoveFavouriteUseCase
import com.telnezo.views.fragments.FavouriteAction
import com.telnezo.views.fragments.FavouriteEvent
import com.telnezo.views.fragments.FavouritesState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The favourite-ads list: loads the signed-in user's favourites page by page and removes one or
 * all of them. A signed-out user gets the login wall.
 */
class FavouritesViewModel @Inject constructor(
    private val apolloClient: ApolloClient,
    private val removeFavouriteUseCase: RemoveFavouriteUseCase,
    private val getFavouriteAdsUseCase: GetFavouriteAdsUseCase
) : ViewModel() {

    private val stateLv = MutableLiveData<FavouritesState>()
    private val eventLv = MutableLiveData<FavouriteEvent>()
    private var pagination = FavouritesPaginationManager()
    private val items = mutableListOf<FavouriteAd>()
    /**
     * This is set while a page request runs, and loadMore checks it so that repeated scrolls start
     * no second request.
     */
    private var loading = false
    /**
     * It is kept so a reload can cancel a page still in flight; otherwise that page's result would
     * land on the cleared list.
     */
    private var pageJob: Job? = null

    fun state(): LiveData<FavouritesState> = stateLv

    fun event(): LiveData<FavouriteEvent> = eventLv

    /** Loads the first page again. */
    fun loadFavourites() {
        pageJob?.cancel()
        // A fresh manager restarts paging from the first page.
        pagination = FavouritesPaginationManager()
        items.clear()
        stateLv.value = FavouritesState.Loading
        loadPage(firstPage = true)
    }

    /** Loads the next page, if there is one and none is loading. */
    fun loadMore() {
        if (!loading && pagination.hasMoreData) loadPage(firstPage = false)
    }

    fun invokeAction(action: FavouriteAction) {
        when (action) {
            is FavouriteAction.RemoveById -> viewModelScope.launch {
                // The index is read before removal, so Deleted can tell the list which row went.
                val index = items.indexOf(action.data)
                if (removeFavouriteUseCase(action.data.id)) {
                    items.remove(action.data)
                    stateLv.value = if (items.isEmpty()) FavouritesState.Empty else FavouritesState.Deleted(index)
                } else {
                    stateLv.value = FavouritesState.DeletedFailed
                }
            }
            FavouriteAction.RemoveAllAction -> viewModelScope.launch {
                // Removals run one after another, and the filter keeps only the ads the backend
                // confirmed, so failed ones stay in items. For example, with 3 favourites where 1
                // fails, 2 are removed, 1 remains, and DeletedFailed is posted.
                val removed = items.toList().filter { removeFavouriteUseCase(it.id) }
                items.removeAll(removed)
                stateLv.value = if (items.isEmpty()) FavouritesState.DeletedAll else FavouritesState.DeletedFailed
            }
        }
    }

    /** Asks the screen to confirm removing every favourite. */
    fun onRemoveAllClicked() {
        eventLv.value = FavouriteEvent.ShowRemoveAllDialog
    }

    private fun loadPage(firstPage: Boolean) {
        loading = true
        pageJob = viewModelScope.launch {
            val result = fetch()
            loading = false
            when (result) {
                // A null result means no signed-in viewer, so this answers with the login-wall
                // event instead of a state.
                null -> eventLv.value = FavouriteEvent.ShowLoginWall
                FavoriteLoadModel.Error -> stateLv.value = FavouritesState.ShowError
                FavoriteLoadModel.Empty -> stateLv.value = FavouritesState.Empty
                FavoriteLoadModel.NoMoreData -> stateLv.value = FavouritesState.NoMoreData
                is FavoriteLoadModel.Success -> {
                    items.addAll(result.data)
                    // Copies of items are posted, so later edits to items do not change a state
                    // the screen already holds.
                    stateLv.value = if (firstPage) FavouritesState.ShowItems(items.toList())
                    else FavouritesState.LoadMoreItems(items.toList())
                }
            }
        }
    }

    /** One page of favourites; null when nobody is signed in. */
    private suspend fun fetch(): FavoriteLoadModel? {
        // A thrown ApolloException and a missing list both become Error, while only a missing
        // viewer returns null.
        val list = try {
            val viewer = apolloClient.query(
                FavouriteAdsIdsQuery(Optional.present(FavouritesPagination(pagination.offset, pagination.limit)))
            ).execute().data?.viewer ?: return null
            viewer.favourites?.list?.favouriteAdvertsListResult
        } catch (exception: ApolloException) {
            return FavoriteLoadModel.Error
        } ?: return FavoriteLoadModel.Error
        // The offset is captured before digest, so the checks below use this page's offset
        // whatever digest does to the manager.
        val offset = pagination.offset
        // More pages remain only when this page had ids and offset plus their count is still below
        // totalCount. For example, with offset 20, 10 nodes and a total of 30, 30 < 30 fails, so
        // hasMoreData is false.
        pagination.digest(
            FavouritesPaginationDataModel(
                offset = offset,
                hasMoreData = list.nodes.isNotEmpty() && offset + list.nodes.size < list.totalCount.value
            )
        )
        // An empty page at offset 0 means there are no favourites at all; an empty page at a later
        // offset means the end has been passed.
        return when {
            list.nodes.isNotEmpty() -> FavoriteLoadModel.Success(getFavouriteAdsUseCase(list.nodes))
            offset == 0 -> FavoriteLoadModel.Empty
            else -> FavoriteLoadModel.NoMoreData
        }
    }
}
