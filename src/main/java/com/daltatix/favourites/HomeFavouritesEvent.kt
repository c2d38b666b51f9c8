/*
 * Closed set of favourites events; only OnClick carries data, the clicked ad.
 */
package com.daltatix.favourites

import com.obrovan.cards.AdCardModel

sealed interface HomeFavouritesEvent {
    data object Default : HomeFavouritesEvent
    data class OnClick(val ad: AdCardModel) : HomeFavouritesEvent
    data object OnSeeAll : HomeFavouritesEvent
}
