package com.belvibex.verticals.cars.favourites.view.fragments

/**
 * Selects the saved searches tab when saved searches exist or the arguments ask to start there.
 */
internal suspend fun FavoritesTabFragment.selectSavedSearchesTabIfNeeded(counter: Int) {
    // A nonzero counter skips the search-count check, but the arguments flag still forces the
    // switch.
    if ((counter == 0 && observedSearchCounter() > 0) || startInSavedSearchesFromArguments) {
        dataBinding.pager.currentItem = 1
    }
}
