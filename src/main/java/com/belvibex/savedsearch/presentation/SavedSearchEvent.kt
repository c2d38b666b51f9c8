/*
 * Screen events: Default, OpenSearch with the same fields as the matching action, and four
 * snackbar signals for error, deletion and notifications enabled or disabled.
 */
package com.belvibex.savedsearch.presentation

sealed interface SavedSearchEvent {
    object Default : SavedSearchEvent
    data class OpenSearch(val id: String, val atlasId: String, val params:List<Pair<String, String>>) : SavedSearchEvent
    object ShowSnackBarError : SavedSearchEvent
    object ShowSnackBarSuccessDisabled : SavedSearchEvent
    object ShowSnackBarSuccessEnabled : SavedSearchEvent
    object ShowSnackBarDeleted : SavedSearchEvent
}
