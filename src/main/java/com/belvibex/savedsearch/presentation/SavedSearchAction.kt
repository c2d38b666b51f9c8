/*
 * Sealed set of user and system actions for the saved-search screen. They cover fetching, paging,
 * a no-connection signal, deleting one or all, opening home, opening a search with key-value
 * params, and toggling notifications.
 */
package com.belvibex.savedsearch.presentation

sealed interface SavedSearchAction {
    object FetchAction : SavedSearchAction
    object ShowNoInternetConnection : SavedSearchAction
    object FetchAnotherPage : SavedSearchAction
    object DeleteAll : SavedSearchAction
    data class DeleteAction(val id: String, val atlasId: String) : SavedSearchAction
    object OpenHomePage : SavedSearchAction
    data class OpenSearch(val id: String, val atlasId: String, val params:List<Pair<String, String>>) : SavedSearchAction
    data class NotifyAction(val id: String, val atlasId: String, val notify: Boolean) :
        SavedSearchAction

}
