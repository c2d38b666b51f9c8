/*
 * Actions the favourites screen sends: remove one ad, or remove all.
 */
package com.telnezo.views.fragments

import com.belvibex.domain.favourites.FavouriteAd

sealed interface FavouriteAction {
    data class RemoveById(val data: FavouriteAd) : FavouriteAction
    object RemoveAllAction : FavouriteAction
}
