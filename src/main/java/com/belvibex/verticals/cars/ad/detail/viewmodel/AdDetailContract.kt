/*
 * Defines how an ad detail screen talks to its view model: the screen sends Action values through
 * invokeAction and observes the resulting favourite-change Events on adDetailEvent.
 */
package com.belvibex.verticals.cars.ad.detail.viewmodel

import androidx.lifecycle.LiveData

interface AdDetailContract {

    interface Event {
        data class AdIntoFavourites(val isSuccess: Boolean, val adId: String) : Event
        data class RemovedFromFavourites(val isSuccess: Boolean, val adId: String) : Event
    }

    sealed interface Action {
        data class AddAdToFavourites(val adId: String) : Action
        data class RemoveAdFromFavourites(val adId: String) : Action
    }

    val adDetailEvent: LiveData<Event>

    fun invokeAction(action: Action)
}
