/*
 * Screen states where only Success carries data, the list of UI models, while the other four are
 * data-free singletons.
 */
package com.belvibex.savedsearch.presentation

sealed interface SavedSearchState {
    object Empty : SavedSearchState
    object Loading : SavedSearchState
    data class Success(val list:List<SavedSearchUiModel>):SavedSearchState
    object Error: SavedSearchState
    object NoInternet: SavedSearchState
}
