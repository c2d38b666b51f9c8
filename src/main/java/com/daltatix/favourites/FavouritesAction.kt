/*
 * Closed set of favourites-section actions; OnAdClick carries the ad and its list position.
 */
package com.daltatix.favourites

import com.obrovan.cards.AdCardModel

sealed interface FavouritesAction {
    data object InitFavouritesSection : FavouritesAction
    data object OnSeeAllClick: FavouritesAction
    data class OnAdClick(val ad: AdCardModel, val position: Int): FavouritesAction
}
