package com.belvibex.savedsearch.tracking

/**
 * Events of the saved searches: adding, deleting one or all, the alert switch and the empty
 * state's button.
 */
interface SavedSearchTracking {
    fun trackFavouriteEmptyClick()

    fun trackFavouriteSearchAdded()

    fun trackFavouriteSearchDeleted()

    fun trackFavouriteSearchesClear()

    fun trackSearchNotifyClick(notify: Boolean)
}
