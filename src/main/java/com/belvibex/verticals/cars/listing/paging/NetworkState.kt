/*
 * Load states of a paged listing; every state but LOADED shows a footer.
 */
package com.belvibex.verticals.cars.listing.paging

enum class NetworkState {
    LOADING,
    LOADED,
    FAILED,
    SERVER_FAIL,
    EMPTY_RESPONSE
}
