/*
 * Declares the load states for one ad, where Success carries the loaded AdItem, plus an event that
 * opens search results.
 */
package com.belvibex.verticals.cars.ad.detail.viewmodel

import com.belvibex.verticals.base.data.ad.AdItem

interface SingleAdLoadableContract {
    sealed interface State {
        object Loading : State
        data class Success(val data: AdItem) : State
        object Error : State
    }

    sealed interface Event {
        object OpenSearchResult : Event
    }
}
