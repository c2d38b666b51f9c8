/*
 * Sealed result of loading favourites: nothing found, a failure, no further data, or a list of
 * favourite ads.
 */
package com.belvibex.domain.favourites.model

import com.belvibex.domain.favourites.FavouriteAd

sealed class FavoriteLoadModel {
    object Empty : FavoriteLoadModel()
    object Error : FavoriteLoadModel()
    object NoMoreData : FavoriteLoadModel()
    data class Success(val data: List<FavouriteAd>) : FavoriteLoadModel()
}
