/*
 * Holds one SavedSearchesListState in a view model, which outlives the fragment's recreation, so
 * the list state can be read back afterwards, for example after a rotation.
 */
package com.belvibex.verticals.cars.favourites.viewmodel.stateviewmodels

import android.app.Application
import com.belvibex.verticals.cars.favourites.viewmodel.state.SavedSearchesListState
import com.belvibex.verticals.cars.mvvm.viewmodel.MvvmViewModel
import javax.inject.Inject

/**
 * Keeps the saved-searches list state of the favourites screen across fragment recreation.
 */
class StateFavouritesViewModel @Inject constructor(
    application: Application,
) : MvvmViewModel(application) {

    /**
     * It starts as a default state until the fragment stores its own.
     */
    private var listState = SavedSearchesListState()

    fun getSavedSearchesListState(): SavedSearchesListState = listState

    fun setSavedSearchesListState(state: SavedSearchesListState) {
        listState = state
    }
}
