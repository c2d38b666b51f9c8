/*
 * One scoped holder of the last saved-search list; each set replaces the whole list, and get
 * returns it.
 */
package com.belvibex.savedsearch.domain

import com.belvibex.savedsearch.GetAllSavedSearchResultData
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SavedSearchManagerImpl @Inject constructor() : SavedSearchManager {

    /**
     * Makes a list set on one thread visible to readers on other threads without locking.
     */
    @Volatile
    private var savedSearches: List<GetAllSavedSearchResultData> = emptyList()

    override fun getSavedSearches(): List<GetAllSavedSearchResultData> = savedSearches

    override fun setSavedSearchesCounter(savedSearches: List<GetAllSavedSearchResultData>) {
        // toList() keeps a snapshot that later changes to the caller's list do not reach.
        this.savedSearches = savedSearches.toList()
    }
}
