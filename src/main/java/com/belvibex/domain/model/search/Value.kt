package com.belvibex.domain.model.search

/**
 * One selectable value of a filter; searchKey is what goes into the search query.
 */
interface Value {
    val key: String
    val name: String
    val searchKey: String
}
