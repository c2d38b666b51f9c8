/*
 * Holds mutable state for a list of ObservedSearch items: a row total, a next-data URL, a
 * Parcelable list view state and an initial-load flag. clearState sets every field back to its
 * constructor default.
 */
package com.belvibex.verticals.cars.favourites.viewmodel.state

import android.os.Parcelable

import com.belvibex.verticals.base.data.observed.ObservedSearch

import java.util.ArrayList

data class SavedSearchesListState(
    var data: ArrayList<ObservedSearch> = ArrayList(),
    var totalRows: Int = 0,
    var nextDataUrl: String? = null,
    var listViewState: Parcelable? = null,
    var isInitialDataLoaded: Boolean = false) {

    /**
     * This assigns a new ArrayList instead of clearing the old one, so a caller still holding the
     * previous list keeps its contents.
     */
    fun clearState() {
        data = ArrayList()
        totalRows = 0
        nextDataUrl = null
        listViewState = null
        isInitialDataLoaded = false
    }
}
