/*
 * Loads the user's first favourites when asked and turns taps into one-off navigation events. The
 * state starts as Loading. InitFavouritesSection runs one query for up to LIMIT favourite ids and
 * hands them to the use case to get the full ads. It then sets Show with those ads, or Hide when
 * none come back. Click actions emit on the event flow and never touch the state.
 */
package com.daltatix.favourites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.belvibex.verticals.cars.favourites.usecase.GetFavouriteAdsUseCase
import com.belvibex.graphql.FavouriteAdsIdsQuery
import com.belvibex.graphql.type.FavouritesPagination
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The favourites section of the home page: the signed-in user's first favourites, hidden when
 * there are none or they cannot be loaded; a tap opens the ad, "see all" the favourites screen.
 */
class HomeFavouritesViewModel @Inject constructor(
    private val apolloClient: ApolloClient,
    private val getFavouriteAdsUseCase: GetFavouriteAdsUseCase
) : ViewModel() {

    private val _state = MutableStateFlow<HomeFavouritesState>(HomeFavouritesState.Loading)
    val state: StateFlow<HomeFavouritesState> = _state

    /**
     * The extra buffer slot lets tryEmit from non-suspending code succeed while a collector is
     * busy. With no collector the event is lost, since there is no replay.
     */
    private val _event = MutableSharedFlow<HomeFavouritesEvent>(extraBufferCapacity = 1)
    val event: SharedFlow<HomeFavouritesEvent> = _event

    fun invokeAction(action: FavouritesAction) {
        when (action) {
            FavouritesAction.InitFavouritesSection -> load()
            FavouritesAction.OnSeeAllClick -> _event.tryEmit(HomeFavouritesEvent.OnSeeAll)
            is FavouritesAction.OnAdClick -> _event.tryEmit(HomeFavouritesEvent.OnClick(action.ad))
        }
    }

    private fun load() {
        viewModelScope.launch {
            // An Apollo failure becomes null, so a network error hides the section just as an
            // empty list does.
            val ids = try {
                apolloClient.query(FavouriteAdsIdsQuery(Optional.present(FavouritesPagination(0, LIMIT))))
                    .execute().data?.viewer?.favourites?.list?.favouriteAdvertsListResult?.nodes
            } catch (exception: ApolloException) {
                null
            }
            val ads = if (ids.isNullOrEmpty()) emptyList() else getFavouriteAdsUseCase(ids)
            _state.value = if (ads.isEmpty()) HomeFavouritesState.Hide else HomeFavouritesState.Show(ads)
        }
    }

    private companion object {
        const val LIMIT = 10
    }
}
