/*
 * States for the favourites screen: loading, error, empty, the first items or more items, end of
 * data, and the results of single or bulk deletion.
 */
package com.telnezo.views.fragments

import com.belvibex.domain.favourites.FavouriteAd

sealed class FavouritesState {
    object Loading : FavouritesState()
    object ShowError : FavouritesState()
    object Empty : FavouritesState()
    data class ShowItems(val list: List<FavouriteAd>) : FavouritesState()
    data class LoadMoreItems(val list: List<FavouriteAd>) : FavouritesState()
    object NoMoreData : FavouritesState()
    /**
     * Carries the position of the removed item.
     */
    data class Deleted(val index: Int) : FavouritesState()
    object DeletedFailed : FavouritesState()
    object DeletedAll : FavouritesState()
}
