/*
 * Closed set of favourites-section states: loading, hidden, or shown with its list of FavouriteAd.
 */
package com.daltatix.favourites

import com.belvibex.domain.favourites.FavouriteAd

sealed interface HomeFavouritesState {
    data object Loading : HomeFavouritesState
    data object Hide : HomeFavouritesState
    data class Show(val list: List<FavouriteAd>) : HomeFavouritesState
}
